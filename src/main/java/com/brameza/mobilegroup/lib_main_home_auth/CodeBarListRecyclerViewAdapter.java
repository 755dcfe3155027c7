/*
 * Adapts a list of ToolbarAction items to a RecyclerView, giving each row a new
 * CodeBarPictureTitleView wrapped in a BaseViewHolder and handing it its item on bind.
 */
package com.brameza.mobilegroup.lib_main_home_auth;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.common.bean.ToolbarAction;

import com.brameza.mobilegroup.base.recyclerview.BaseViewHolder;

import java.util.List;

public class CodeBarListRecyclerViewAdapter extends RecyclerView.Adapter {
    public List<ToolbarAction> items;
    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so items need not be set before the first layout
        // pass.
        if(items!=null && items.size()>0){
            return items.size();
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only BaseViewHolder instances.
        BaseViewHolder viewHolder =(BaseViewHolder) holder;
        ToolbarAction item= items.get(position);
        viewHolder.customView.setData(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CodeBarPictureTitleView codeBarPictureTitleView = new CodeBarPictureTitleView(parent.getContext());
        return new BaseViewHolder(codeBarPictureTitleView);
    }
}
