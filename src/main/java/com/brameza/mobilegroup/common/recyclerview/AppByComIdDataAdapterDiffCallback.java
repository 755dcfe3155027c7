/*
 * Tells DiffUtil how two ToolbarAction lists differ, so a RecyclerView adapter can update only the
 * rows that changed. Items count as the same row when their runtime classes match, and their
 * contents count as equal when state, title and code all match.
 */
package com.brameza.mobilegroup.common.recyclerview;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import app.shared.core.common.bean.ToolbarAction;

import java.util.List;

public class AppByComIdDataAdapterDiffCallback extends DiffUtil.Callback {
    public List<ToolbarAction> oldList;
    public List<ToolbarAction> newList;

    public AppByComIdDataAdapterDiffCallback(List<ToolbarAction> oldList, List<ToolbarAction> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so DiffUtil treats every item of the other list as inserted
        // or removed.
        if (oldList == null || oldList.size() == 0) {
            return 0;
        }
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        if (newList == null || newList.size() == 0) {
            return 0;
        }
        return newList.size();
    }


    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // With a null list the matching size getter returns 0, so DiffUtil has no position to ask
        // about on that side.
        if (oldList == null || newList == null) { // 做一个保护
            return false;
        }
        ToolbarAction oldData = oldList.get(oldItemPosition);
        ToolbarAction newData = newList.get(newItemPosition);
        // Any two items of one class match. For example, when every item shares a class, rows pair
        // up in order, and a changed title shows as a content change rather than a removal plus an
        // insertion.
        return oldData.getClass().equals(newData.getClass());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldList == null || newList == null) { // 做一个保护
            return false;
        }
        ToolbarAction oldData = oldList.get(oldItemPosition);
        ToolbarAction newData = newList.get(newItemPosition);
        // TextUtils.equals treats two nulls as equal, so a missing title or code on both sides
        // still counts as unchanged.
        return oldData.state == newData.state
                && TextUtils.equals(oldData.title, newData.title)
                && TextUtils.equals(oldData.code, newData.code);
    }
}
