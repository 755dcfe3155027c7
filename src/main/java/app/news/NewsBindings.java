package app.news;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brameza.mobilegroup.common.nettestapi.bean.AppMessageBean;
import com.brameza.mobilegroup.lib_main_home_news.NewsAdapter;
import com.brameza.mobilegroup.lib_main_home_news.scroll.ScrollSpeedLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class NewsBindings {
    /**
     * Shared by every binding. Clearing it below also cancels the scroll loop of any other bound
     * list.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    @BindingAdapter("newsComponentData")
    public static void bindNewsData(RecyclerView recyclerView, List<AppMessageBean.DataBean.RecordsBean> list) {
        if (recyclerView == null) {
            return;
        }

        // An empty or null list hides the whole news section and stops any auto-scroll.
        if (list == null || list.size() <= 0) {
            recyclerView.getRootView().findViewById(IdResources.newsLayout).setVisibility(View.GONE);
            mainHandler.removeCallbacksAndMessages(null);
            return;
        } else {
            View newsLayout = recyclerView.getRootView().findViewById(IdResources.newsLayout);
            newsLayout.setVisibility(View.VISIBLE);
        }

        // Cancels any earlier AutoScrollTask, so rebinding never leaves two loops running.
        mainHandler.removeCallbacksAndMessages(null);

        NewsAdapter newsAdapter = ((NewsAdapter)recyclerView.getAdapter());
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapter();
            recyclerView.setAdapter(newsAdapter);
        }

        // Two items or fewer use a plain manager with no auto-scroll. Three or more start
        // scrolling after 3000 ms.
        if (list.size() <= 2) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        } else {
            recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManager(recyclerView.getContext()));
            mainHandler.postDelayed(new AutoScrollTask(recyclerView, mainHandler), 3000);
        }
        ArrayList<AppMessageBean.DataBean.RecordsBean> newsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AppMessageBean.DataBean.RecordsBean recordsBean = list.get(i);
            // Prefixes each record's content in place with its index, so the third record "x"
            // becomes "2=--=x". Binding the same records again replaces the earlier prefix.
            recordsBean.content = i+"=--="+recordsBean.content.replaceFirst("^\\d+=--=", "");
            newsList.add(recordsBean);
        }
        newsAdapter.dataList = newsList;
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls three items ahead every three seconds while a layout manager is set and the list is
     * attached to its window.
     */
    public static class AutoScrollTask implements Runnable {
        public final RecyclerView recyclerView;
        public final Handler handler;

        public AutoScrollTask(RecyclerView recyclerView, Handler handler) {
            this.recyclerView = recyclerView;
            this.handler = handler;
        }

        @Override
        public void run() {
            LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());
            if (layoutManager != null && recyclerView.isAttachedToWindow()) {
                // If no item is fully visible, the first position is -1 and the target becomes 2.
                // The loop stops once the layout manager is null, the list has left its window (its
                // screen is closed) or its callback is removed.
                recyclerView.smoothScrollToPosition(layoutManager.findFirstCompletelyVisibleItemPosition() + 3);
                handler.postDelayed(this, 3000);
            }
        }
    }
}
