/*
 * Covers school selection. list() waits until SelectSchoolActivity's adapter holds the backend's
 * sixteen schools and its index bar has a current letter. pick() finds a school by name in the
 * adapter's shown list and taps its row. The list is reached from the launcher with the
 * select-school property on, from the router-provided service over the main screen, and opened
 * directly. Checks cover the login page, the current school in SchoolConfig and AppSession, the
 * home search bar's city and weather, and search filtering with index-bar updates.
 */
package com.brameza.mobilegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.campus.core.common.AppEvents;
import app.common.session.AppSession;
import app.hms.util.HmsUtils;

import common.launch.LaunchState;

import com.brameza.mobilegroup.common.arouter.selectschool.ISelectSchoolService;
import com.brameza.mobilegroup.common.busevent.CityNameInfoEvent;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.lib_main_home_searchbar.SearchBarFragment;
import com.brameza.mobilegroup.main.MainActivity;
import com.brameza.mobilegroup.main.adapter.MainViewPager2Adapter;
import com.brameza.mobilegroup.main.databinding.ActivityMainMainBinding;
import com.brameza.mobilegroup.main_home.MainHomeFragment;
import com.brameza.mobilegroup.main_home.components.SmartComponentView;
import com.brameza.mobilegroup.selectschool.SelectSchoolActivity;

import lib.mobile.modules.base.config.SchoolConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * School selection: the school service at its router path, its list with search and index bar, and
 * the pick that makes a school the current one.
 */
public class SchoolTest extends AppTestBase {

    /** The school list once the backend's schools are in. */
    public SelectSchoolActivity list(Object screen) {
        SelectSchoolActivity list = (SelectSchoolActivity) screen;
        // Sixteen is the full list from the test backend; waiting also for a current letter means
        // the index bar has been filled, not just the adapter.
        assertTrue(app.idleUntil(() -> list.adapter.getItemCount() == 16 && list.indexBar.current != null, 10_000));
        return list;
    }

    /** Taps the school of that name in the list. */
    public void pick(SelectSchoolActivity list, String name) {
        RecyclerView items = list.findViewById(R.id.selectSchoolList);
        // Finds the first shown school with that uniName; get() throws NoSuchElementException if
        // none matches.
        int position = list.adapter.shown.indexOf(list.adapter.shown.stream().filter(s -> s.uniName.equals(name)).findFirst().get());
        // findViewHolderForAdapterPosition gives null for a row not laid out, so the school must
        // be on screen for the tap.
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void newUsersLaunchPassesThroughTheSchoolListBeforeTheLoginPage() throws Exception {
        // Turns on the school-list step in the launch route before launching.
        System.setProperty("campus.select_school_enabled", "true");
        routeFromLauncher();
        SelectSchoolActivity list = list(app.follow());
        pick(list, "北方师范大学");
        assertTrue(list.isFinishing());
        WebViewMainActivity login = (WebViewMainActivity) app.follow();
        // After the pick the login page opens at the HMS login URL, and the picked school becomes
        // SchoolConfig's school.
        assertEquals(HmsUtils.getLoginUrl(), login.getIntent().getStringExtra("url"));
        assertEquals("北方师范大学", SchoolConfig.Holder.INSTANCE.getSchoolName());

        // the next launch keeps the picked school, not the build's own
        LaunchState next = new LaunchState();
        // A new LaunchState with fresh LiveData runs the next launch; its school data is ready
        // once schoolDataPrepared turns true, and the current school must then have uniId 1003.
        next.configPrepared = new MutableLiveData<>();
        next.schoolDataPrepared = new MutableLiveData<>();
        next.start();
        assertTrue(app.idleUntil(() -> Boolean.TRUE.equals(next.schoolDataPrepared.getValue()), 10_000));
        assertEquals(1003, AppSession.getInstance().getCurrentSchool().uniId);
    }

    @Test
    public void changeUniversityOpensTheListAndAPickChangesTheHomeCityAndItsWeather() throws Exception {
        // the city event outlives a test's app: the bar starts from the school's city, as on a fresh start
        AppEvents.SelectedCityInfoNotifyEvent.Holder.INSTANCE.setValue(new CityNameInfoEvent("330100", "杭州"));
        MainActivity main = startAsVisitor();
        MainViewPager2Adapter pages = (MainViewPager2Adapter) ((ActivityMainMainBinding) main.binding).viewPager.getAdapter();
        // Waits for the home fragment's layout and its "seachBar" component, a key used exactly as
        // spelled here.
        assertTrue(app.idleUntil(() -> !pages.mFragments.isEmpty() && ((MainHomeFragment) pages.mFragments.get(0)).parentLayout != null
                && ((MainHomeFragment) pages.mFragments.get(0)).parentLayout.quickContentLayout.componentViews.get("seachBar") != null, 10_000));
        SearchBarFragment bar = (SearchBarFragment) ((SmartComponentView) ((MainHomeFragment) pages.mFragments.get(0))
                .parentLayout.quickContentLayout.componentViews.get("seachBar")).fragment;
        // For Hangzhou's city code the backend's weather is "25℃ 晴".
        assertTrue(app.idleUntil(() -> bar.viewModel != null && "25℃ 晴".equals(bar.viewModel.weatherText.getValue()), 10_000));

        // as the page command application.changeUniversity calls it
        HmsUtils.navigateToProvider(ISelectSchoolService.class, "/selectSchool/selectschool_service").selectSchool();
        // followOver takes the list screen opened over the main screen, which stays below it.
        SelectSchoolActivity list = list(app.followOver());
        pick(list, "北方师范大学");
        assertTrue(list.isFinishing());
        // Going back after the pick must return to the main screen.
        assertTrue(app.back() instanceof MainActivity);
        // The pick changes the bar's weather to "12℃ 阴" and its city to "北京", and sets the
        // session's current school.
        assertTrue(app.idleUntil(() -> "12℃ 阴".equals(bar.viewModel.weatherText.getValue()), 10_000));
        assertEquals("北京", bar.viewModel.cityName.getValue());
        assertEquals("北方师范大学", AppSession.getInstance().getCurrentSchool().uniName);
    }

    @Test
    public void searchNarrowsTheListScrollingMovesTheIndexBarAndNoMatchEmptiesIt() throws Exception {
        SelectSchoolActivity list = list(app.show(SelectSchoolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectSchoolActivity.class)));
        RecyclerView items = list.findViewById(R.id.selectSchoolList);
        EditText search = list.findViewById(R.id.selectSchoolSearch);
        // Unfiltered, the sixteen schools fall under 14 index letters, and the first one, "A", is
        // current.
        assertEquals("A", list.indexBar.current);
        assertEquals(14, list.indexBar.indexes.size());

        // "大学" narrows the list to 8 schools with one index letter each; the first, "B", becomes
        // current.
        search.setText("大学");
        assertTrue(app.idleUntil(() -> list.adapter.getItemCount() == 8, 10_000));
        app.idle(100);
        assertEquals(Arrays.asList("B", "H", "J", "K", "L", "Q", "S", "X"), list.indexBar.indexes);
        assertEquals("B", list.indexBar.current);

        search.setText("");
        assertTrue(app.idleUntil(() -> list.adapter.getItemCount() == 16, 10_000));
        // Scrolling one screen height puts a later item first, and the bar's current letter
        // follows that item's index tag.
        items.scrollBy(0, items.getHeight());
        app.idle(100);
        int first = ((LinearLayoutManager) items.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        assertEquals(list.adapter.getIndexTag(first), list.indexBar.current);

        // A search with no match empties the list and the index bar and clears the current letter.
        search.setText("没有这所学校");
        assertTrue(app.idleUntil(() -> list.adapter.getItemCount() == 0, 10_000));
        app.idle(100);
        assertEquals(0, items.getChildCount());
        assertTrue(list.indexBar.indexes.isEmpty());
        assertNull(list.indexBar.current);
    }
}
