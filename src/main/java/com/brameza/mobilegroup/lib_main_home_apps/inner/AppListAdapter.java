/*
 * Backs a RecyclerView with a list of ToolbarAction entries. setItems diffs the shown list against
 * the new one and sends only the changes. onBindViewHolder fills each cell's name and icon and
 * wires a click to open. open looks up a LoginService through HmsUtils and passes it the app's
 * redirect URL and name, or shows a toast when no service is found.
 */
package com.brameza.mobilegroup.lib_main_home_apps.inner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.hms.util.HmsUtils;
import app.main.modules.base.service.LoginService;
import app.shared.core.common.bean.ToolbarAction;
import lib.mobile.group.apps.AppsLayout;

import com.brameza.mobilegroup.R;
import com.brameza.mobilegroup.common.recyclerview.AppByComIdDataAdapterDiffCallback;

import java.util.List;

/**
 * The home app grid: one icon and name per app; a tap opens the app's page in the web view.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    /**
     * Public and mutable; a null list counts as empty in getItemCount. Assigning it directly skips
     * the diff, so the adapter is then not told about the change.
     */
    public List<ToolbarAction> items;

    /**
     * Shows new apps, updating only the cells that differ from the ones shown.
     */
    public void setItems(List<ToolbarAction> newItems) {
        // The callback receives the current list before it is replaced, so it compares old against
        // new; the old list is null on the first call unless items was set earlier.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new AppByComIdDataAdapterDiffCallback(items, newItems));
        items = newItems;
        // The swap comes first so that, as the inserts, removals and moves are replayed, the
        // adapter's count and positions already reflect newItems.
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppsLayout.item_main_home_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        ToolbarAction app = items.get(position);
        holder.name.setText(app.appName);
        HmsUtils.loadImageUrl(holder.icon, app.iconUrl);
        // The listener holds this position's app, so rebinding the holder for another position
        // replaces it.
        holder.itemView.setOnClickListener(view -> open(view, app));
    }

    /**
     * Static, so callers outside the adapter can open an app too; the title flag is true only when
     * showTitle equals 1, and any other value counts as false.
     */
    public static void open(View view, ToolbarAction app) {
        LoginService web = HmsUtils.loadService(LoginService.class);
        if (web != null) {
            web.openWebView(view.getContext(), HmsUtils.toRedirectUrl(app.url), app.appName, app.showTitle == 1);
        } else HmsUtils.showToast("未找到WebView服务：请切换到集成开发模式或检查组件是否依赖！");
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.homeAppIcon);
            name = itemView.findViewById(R.id.homeAppName);
        }
    }
}
