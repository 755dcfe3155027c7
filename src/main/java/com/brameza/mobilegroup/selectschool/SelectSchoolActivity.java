package com.brameza.mobilegroup.selectschool;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.campus.core.common.AppEvents;
import app.common.api.ApiServiceFactory;
import app.common.service.NavigationService;
import app.common.session.AppSession;
import app.hms.util.HmsUtils;
import app.indexbar.IndexBarScrollListener;
import app.indexbar.SearchTextWatcher;
import app.logging.core.Logger;
import app.main.modules.base.service.LoginService;
import app.main.modules.school.SchoolIds;
import app.network.RequestManager;
import app.network.observer.ModelCallback;
import app.network.observer.RequestTask;
import app.ui.click.IndexClickListener;

import com.brameza.mobilegroup.R;
import com.brameza.mobilegroup.common.busevent.CityNameInfoEvent;
import com.brameza.mobilegroup.common.nettestapi.bean.SchoolListBean;
import com.brameza.mobilegroup.lib_suspentionindexbar.indexbar.widget.IndexBar;
import com.brameza.mobilegroup.selectschool.adapter.SchoolListAdapter;
import com.brameza.mobilegroup.selectschool.divider.HorizontalDividerItemDecoration;

/**
 * The school list: the backend's schools with a search box and an index bar. A pick makes the
 * school the current one (its city goes to the home search bar) and returns to the screen that
 * asked; when the launch asked, it has gone by then, so the pick goes on where the launch leads.
 */
public class SelectSchoolActivity extends AppCompatActivity implements IndexClickListener.IndexClickCallback {
    public SchoolListAdapter adapter;
    public IndexBar indexBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_school);
        RecyclerView list = findViewById(R.id.selectSchoolList);
        EditText search = findViewById(R.id.selectSchoolSearch);
        indexBar = findViewById(SchoolIds.select_school_indexBar_id);
        adapter = new SchoolListAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addItemDecoration(new HorizontalDividerItemDecoration.Config(getColor(R.color.school_line), 1)
                .margin(getResources().getDimensionPixelSize(R.dimen.school_item_padding),
                        getResources().getDimensionPixelSize(R.dimen.school_index_width)).build());
        indexBar.list = list;
        list.addOnScrollListener(new IndexBarScrollListener(indexBar));
        search.addTextChangedListener(new SearchTextWatcher(adapter, search));
        RequestManager.create(ApiServiceFactory.class).getSchoolList()
                .subscribe(new RequestTask(RequestManager.getInstance(), new ModelCallback<SchoolListBean>(null) {
                    @Override
                    public void onSuccess(SchoolListBean result) {
                        adapter.setSchools(result.data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.error("school list: " + throwable);
                    }
                }));
    }

    @Override
    public void onIndexClick(int index, View view) {
        SchoolListBean.SchoolListItem school = adapter.shown.get(index);
        AppSession.getInstance().setCurrentSchool(school);
        AppEvents.SelectedCityInfoNotifyEvent.Holder.INSTANCE.setValue(new CityNameInfoEvent(school.cityCode, school.city));
        if (isTaskRoot()) {
            // The launch asked and has gone: a visitor goes on to the main screen, anyone else to
            // the login page, as the launcher routes them.
            if (AppSession.getInstance().preferences.getBoolean("user_openapp_visitor", false)) {
                HmsUtils.loadService(NavigationService.class).openMain(this);
            } else {
                HmsUtils.loadService(LoginService.class).openWebView(this, HmsUtils.getLoginUrl(), "", true);
            }
        }
        finish();
    }
}
