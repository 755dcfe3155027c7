/*
 * Starts the app as a visitor from the launcher and follows it to the main screen. It then reaches
 * each home component's fragment by its menu code through the home page of the view pager, and
 * checks what the fragment shows and which screen its taps open. home() waits for the menu input,
 * component() waits until a code's fragment has a view, and searchBar() also seeds the city and
 * waits for its weather. Most tests read views off a fragment's data binding and follow started
 * activities through the driver. The last test calls the elapsed-time formatter directly, without
 * the app.
 */
package com.brameza.mobilegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.campus.core.common.AppEvents;
import app.common.session.AppSession;
import app.hms.util.HmsUtils;
import app.news.NewsBindings;
import app.shared.core.common.bean.ToolbarAction;

import com.brameza.mobilegroup.common.busevent.CityNameInfoEvent;
import com.brameza.mobilegroup.common.nettestapi.bean.AppMessageBean;
import com.brameza.mobilegroup.common.nettestapi.bean.NoticeBean;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.launcher.OneSplashActivity;
import com.brameza.mobilegroup.lib_main_home_apps.databinding.FragmentMainHomeAppsListBinding;
import com.brameza.mobilegroup.lib_main_home_apps.inner.AppListFragment;
import com.brameza.mobilegroup.lib_main_home_auth.CodeBarListFragment;
import com.brameza.mobilegroup.lib_main_home_auth.databinding.FragmentAuthListBinding;
import com.brameza.mobilegroup.lib_main_home_news.NewsAdapter;
import com.brameza.mobilegroup.lib_main_home_news.NewsFragment;
import com.brameza.mobilegroup.lib_main_home_news.databinding.FragmentMainHomeNewsBinding;
import com.brameza.mobilegroup.lib_main_home_news.scroll.ScrollSpeedLinearLayoutManager;
import com.brameza.mobilegroup.lib_main_home_notice.NoticeAdapter;
import com.brameza.mobilegroup.lib_main_home_notice.NoticeFragment;
import com.brameza.mobilegroup.lib_main_home_notice.databinding.FragmentMainHomeNoticeBinding;
import com.brameza.mobilegroup.lib_main_home_searchbar.SearchBarFragment;
import com.brameza.mobilegroup.lib_main_home_searchbar.databinding.SearchBarFragmentBinding;
import com.brameza.mobilegroup.main.MainActivity;
import com.brameza.mobilegroup.main.adapter.MainViewPager2Adapter;
import com.brameza.mobilegroup.main.databinding.ActivityMainMainBinding;
import com.brameza.mobilegroup.main_home.MainHomeFragment;
import com.brameza.mobilegroup.main_home.components.BaseComponentView;
import com.brameza.mobilegroup.main_home.components.SmartComponentView;
import com.brameza.mobilegroup.main_home.pageruniversal.MainHomeComponentsParentLayout;
import com.brameza.mobilegroup.scan.ScanDoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The home tab's components (search bar, app grid, code bar, notices, news), as the home tab of the
 * main screen that a visitor reaches from the launcher hosts them, fed by the stand-in's menu.
 */
public class HomeComponentsTest extends AppTestBase {
    /**
     * Set by home(); find() reads through it, so home() must run before component() or find().
     */
    public MainActivity main;

    /** A visitor's start to the main screen, until the menu's home input is in. */
    public void home() throws Exception {
        main = startAsVisitor();
        // A non-null raw input shows the menu has been loaded into the main view model; the tests
        // wait on it before looking for any component.
        assertTrue(app.idleUntil(() -> main.mainViewModel.rawInput.getValue() != null, 10_000));
    }

    /** The page of the home component `code`, as the home tab hosts it. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T component(String code) {
        // find() returns null until the home page and the component both exist, so this polls it;
        // if the fragment has no view within 10 seconds, the assert fails.
        assertTrue(app.idleUntil(() -> find(code) != null && find(code).getView() != null, 10_000));
        // Lets queued main-thread work run for another 100 ms before the fragment is read.
        app.idle(100);
        // The cast is unchecked: if the caller's type does not match the fragment class behind
        // code, a ClassCastException is thrown where the result is assigned.
        return (T) find(code);
    }

    public Fragment find(String code) {
        MainViewPager2Adapter pages = (MainViewPager2Adapter) ((ActivityMainMainBinding) main.binding).viewPager.getAdapter();
        // Returns null while the pager has no adapter, no pages, or a home page without a view, so
        // callers can poll instead of failing.
        if (pages == null || pages.mFragments.isEmpty() || pages.mFragments.get(0).getView() == null) {
            return null;
        }
        // The first pager page is taken to be the home tab.
        MainHomeComponentsParentLayout home = ((MainHomeFragment) pages.mFragments.get(0)).parentLayout;
        // The quick layout is searched first, so a code present in both layouts resolves to its
        // quick view.
        BaseComponentView view = home.quickContentLayout.componentViews.get(code);
        if (view == null) {
            view = home.contentLayout.componentViews.get(code);
        }
        // Null when neither layout holds a view for the code.
        return view == null ? null : ((SmartComponentView) view).fragment;
    }

    public SearchBarFragmentBinding searchBar() throws Exception {
        home();
        // the city event outlives a test's app: the bar starts from the school's city, as on a fresh start
        AppEvents.SelectedCityInfoNotifyEvent.Holder.INSTANCE.setValue(new CityNameInfoEvent("330100", "杭州"));
        // The menu code "seachBar" is used exactly as it is spelled.
        SearchBarFragment bar = component("seachBar");
        // Waits until the weather fetched for the seeded city reaches the view model.
        assertTrue(app.idleUntil(() -> "25℃ 晴".equals(bar.viewModel.weatherText.getValue()), 10_000));
        app.idle(50);
        return (SearchBarFragmentBinding) bar.binding;
    }

    public String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void searchBarShowsTheSchoolsCityItsWeatherAndTheMenusSlots() throws Exception {
        SearchBarFragmentBinding bar = searchBar();
        assertEquals("杭州", bar.cityNameView.getText().toString());
        assertEquals("25℃ 晴", bar.weatherTextView.getText().toString());
        assertEquals(View.VISIBLE, bar.visibilityView.getVisibility());
        assertEquals(View.VISIBLE, bar.searchContainer.getVisibility());
        assertEquals(View.VISIBLE, bar.businessContainer.getVisibility());
        assertEquals(View.VISIBLE, bar.searchBarDynamicAppWeather.getVisibility());
        // No other item is set yet, so the dynamic slot shows weather and hides its icon.
        assertEquals(View.GONE, bar.searchBarDynamicAppIcon.getVisibility());
    }

    @Test
    public void aScanSlotStartsTheScannerAndTheSearchSlotOpensItsAppsPage() throws Exception {
        SearchBarFragmentBinding bar = searchBar();
        ToolbarAction scan = new ToolbarAction();
        scan.appCode = "scan";
        // An other item with app code "scan" switches the dynamic slot from weather to an icon, as
        // the next assert checks.
        bar.getViewModel().otherItem.setValue(scan);
        app.idle(50);
        assertEquals(View.VISIBLE, bar.searchBarDynamicAppIcon.getVisibility());
        // The weather container hosts that slot, so a tap on it starts the scanner.
        bar.weatherContainer.performClick();
        assertTrue(app.follow() instanceof ScanDoActivity);

        bar.searchContainer.performClick();
        WebViewMainActivity page = (WebViewMainActivity) app.follow();
        // The search page's URL is the backend's base URL plus a redirect path that carries the
        // app id and type.
        assertEquals(AppDriver.backend.baseUrl() + "/berserker-base/redirect?appId=21&type=app",
                page.getIntent().getStringExtra("url"));
        assertEquals("搜索", page.getIntent().getStringExtra("title"));
    }

    @Test
    public void aWeatherServiceErrorKeepsTheShownWeather() throws Exception {
        SearchBarFragmentBinding bar = searchBar();
        // clearSettings removes this campus.* property after the test, so later tests use the
        // usual weather URL again.
        System.setProperty("campus.weather_url", AppDriver.backend.baseUrl() + "/down/");
        // postValue queues delivery to the main looper, which idleUntil then runs; the new city
        // triggers a weather request against the failing URL.
        AppEvents.SelectedCityInfoNotifyEvent.Holder.INSTANCE.postValue(new CityNameInfoEvent("320500", "苏州"));
        // Waits until the weather error has been logged under the "campus" tag.
        assertTrue(app.idleUntil(() -> ShadowLog.getLogsForTag("campus").stream()
                .anyMatch(log -> log.msg.startsWith("getGaoDeWeather异常")), 10_000));
        app.idle(50);
        assertEquals("苏州", bar.cityNameView.getText().toString());
        // The city name follows the new event, while the weather text keeps the value shown for
        // the earlier city.
        assertEquals("25℃ 晴", bar.weatherTextView.getText().toString());
    }

    @Test
    public void appGridShowsTheComponentsAppsAndATapOpensTheAppsPage() throws Exception {
        home();
        AppListFragment apps = component("appViewUser");
        RecyclerView grid = ((FragmentMainHomeAppsListBinding) apps.binding).appList;
        // The grid for this component is expected to hold exactly four apps.
        assertTrue(app.idleUntil(() -> grid.getChildCount() == 4, 5_000));
        assertEquals("课程表", text(grid.getChildAt(1), R.id.homeAppName));
        // Tapping the second app opens its page, with a URL built from the backend base URL and a
        // title taken from the app's name.
        grid.getChildAt(1).performClick();
        WebViewMainActivity page = (WebViewMainActivity) app.follow();
        assertEquals(AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=url&url=timetable",
                page.getIntent().getStringExtra("url"));
        assertEquals("课程表", page.getIntent().getStringExtra("title"));
    }

    @Test
    public void codeBarShowsItsItemsAndItsScanOpensTheScanScreen() throws Exception {
        home();
        CodeBarListFragment codeBar = component("codeBar");
        RecyclerView list = ((FragmentAuthListBinding) codeBar.binding).authList;
        // The code bar is expected to show three items.
        assertTrue(app.idleUntil(() -> list.getChildCount() == 3, 5_000));
        assertEquals(View.VISIBLE, codeBar.getView().getVisibility());
        assertEquals("校园卡", text(list.getChildAt(0), R.id.authPictureTitle));
        ((View) list.getChildAt(1).findViewById(R.id.authPictureTitle).getParent()).performClick();
        assertTrue(app.follow() instanceof ScanDoActivity);
    }

    @Test
    public void noticesShowEachRecordInTheLayoutOfItsShowType() throws Exception {
        home();
        NoticeFragment notices = component("noticeUser");
        assertTrue(app.idleUntil(() -> notices.viewModel.notices.getValue() != null, 10_000));
        List<NoticeBean.DataBean.RecordsBean> records = notices.viewModel.notices.getValue().data.records;
        List<Integer> types = new ArrayList<>();
        records.forEach(record -> types.add(record.type));
        // show types 1, 3 (one image), 2, 3 (three images)
        assertEquals(List.of(1, 2, 3, 4), types);
        // The first record's time is checked as the formatted elapsed-time text.
        assertEquals("2小时前", records.get(0).time);
        assertEquals(3, records.get(3).titleImageUrlList.size());

        RecyclerView list = ((FragmentMainHomeNoticeBinding) notices.binding).noticeList;
        NoticeAdapter adapter = (NoticeAdapter) list.getAdapter();
        assertTrue(app.idleUntil(() -> list.getChildCount() > 0, 5_000));
        assertEquals("关于2027年寒假放假安排的通知", text(list.getChildAt(0), R.id.noticeTitle));
        // Building and binding a holder by hand checks row 3 regardless of which rows the list has
        // laid out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(3));
        adapter.bindViewHolder((NoticeAdapter.NoticeViewHolder) row, 3);
        assertEquals("新学期社团招新", text(row.itemView, R.id.noticeTitle));
        // Only the multi-image layout is expected to carry a second image view.
        assertTrue(row.itemView.findViewById(R.id.noticeImage2) != null);
    }

    @Test
    public void newsTickerScrollsTheSchoolsNewsAndARefreshWithoutNewsHidesIt() throws Exception {
        home();
        NewsFragment news = component("news");
        FragmentMainHomeNewsBinding binding = (FragmentMainHomeNewsBinding) news.binding;
        assertTrue(app.idleUntil(() -> binding.newsLayout.getVisibility() == View.VISIBLE, 10_000));
        NewsAdapter adapter = (NewsAdapter) binding.newsList.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertTrue(binding.newsList.getLayoutManager() instanceof ScrollSpeedLinearLayoutManager);
        assertTrue(app.idleUntil(() -> binding.newsList.getChildCount() > 0, 5_000));
        assertEquals("我校在全国大学生数学建模竞赛中获一等奖", ((TextView) binding.newsList.getChildAt(0)).getText().toString());

        // the same records bound again keep one index prefix each
        binding.invalidateAll();
        app.idle(50);
        // The index prefix for position 0 is "0=--=", and it appears once even after the binding
        // is redone.
        assertEquals("0=--=我校在全国大学生数学建模竞赛中获一等奖", adapter.dataList.get(0).content);

        System.setProperty("campus.uni_id", "1002");
        // With school id 1002, reloading the menu gives a news list that is empty.
        main.mainViewModel.loadMenu(true);
        // find() is called again on every poll because the reload can replace the news fragment.
        assertTrue(app.idleUntil(() -> find("news") != null && find("news").getView() != null
                && ((NewsFragment) find("news")).viewModel.news.getValue() != null
                && ((NewsFragment) find("news")).viewModel.news.getValue().isEmpty(), 10_000));
        app.idle(50);
        assertEquals(View.GONE, ((FragmentMainHomeNewsBinding) ((NewsFragment) find("news")).binding).newsLayout.getVisibility());
    }

    @Test
    public void newsTickerStopsWhenItsNewsAreGoneOrItsScreenCloses() throws Exception {
        home();
        NewsFragment news = component("news");
        FragmentMainHomeNewsBinding binding = (FragmentMainHomeNewsBinding) news.binding;
        assertTrue(app.idleUntil(() -> binding.newsLayout.getVisibility() == View.VISIBLE, 10_000));
        List<AppMessageBean.DataBean.RecordsBean> records = news.viewModel.news.getValue();
        // a scroll step waits on the ticker's handler while it runs
        assertTrue(NewsBindings.mainHandler.hasMessages(0));
        // An empty list stops the ticker; idling past 3 seconds lets any step already queued run,
        // after which none is queued again.
        news.viewModel.news.setValue(new ArrayList<>());
        app.idle(3100);
        assertFalse(NewsBindings.mainHandler.hasMessages(0));

        // Restoring the records starts the ticker again.
        news.viewModel.news.setValue(records);
        app.idle(50);
        assertTrue(NewsBindings.mainHandler.hasMessages(0));
        // Drives the main activity through destroy; the ticker must then leave no step queued on
        // its handler.
        app.controller.pause().stop().destroy();
        app.idle(3100);
        assertFalse(NewsBindings.mainHandler.hasMessages(0));
    }

    @Test
    public void elapsedTimeCountsDaysHoursMinutesOrJustNow() throws Exception {
        // The pattern used to write the timestamps the formatter is given.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        assertEquals("刚刚", HmsUtils.formatElapsedTime(format.format(new Date(now - 20_000L))));
        // Each offset adds 5 seconds so that a reading rounded down stays in the expected unit; 5
        // minutes 5 seconds, for example, gives 5 minutes.
        assertEquals("5分", HmsUtils.formatElapsedTime(format.format(new Date(now - 5 * 60_000L - 5_000L))));
        assertEquals("3小时", HmsUtils.formatElapsedTime(format.format(new Date(now - 3 * 3_600_000L - 5_000L))));
        assertEquals("2天", HmsUtils.formatElapsedTime(format.format(new Date(now - 2 * 86_400_000L - 5_000L))));
    }
}
