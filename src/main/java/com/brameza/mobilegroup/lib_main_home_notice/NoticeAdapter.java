/*
 * Turns a list of notice records into RecyclerView rows whose layout depends on each record's
 * type. getItemViewType passes the record's type to onCreateViewHolder, which inflates the
 * matching layout from LAYOUTS. onBindViewHolder then fills whichever title, time and image views
 * that layout contains. The records list is assigned from outside by the notice binding, which
 * calls notifyDataSetChanged after each assignment.
 */
package com.brameza.mobilegroup.lib_main_home_notice;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.hms.util.HmsUtils;
import app.notice2.BindingAdapters;

import com.brameza.mobilegroup.R;
import com.brameza.mobilegroup.common.nettestapi.bean.NoticeBean;

import java.util.List;

/**
 * The notice list: each record in the item layout of its type (NoticeCallback sets it from the
 * show type): 1 text, 2 text with its title image, 3 a large image, 4 a row of its title images;
 * any other type shows as text.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
    /**
     * Maps a record type to its item layout. A type with no entry falls back to the text layout in
     * onCreateViewHolder, so type 7 inflates item_main_home_notice_text.
     */
    public static final SparseIntArray LAYOUTS = new SparseIntArray();
    /**
     * Ids of up to three row images. The array index is passed as that image's position in the
     * record's title image list, so noticeImage1 gets index 1.
     */
    public static final int[] ROW_IMAGES = {R.id.noticeImage0, R.id.noticeImage1, R.id.noticeImage2};

    static {
        LAYOUTS.put(1, R.layout.item_main_home_notice_text);
        LAYOUTS.put(2, R.layout.item_main_home_notice_image);
        LAYOUTS.put(3, R.layout.item_main_home_notice_large);
        LAYOUTS.put(4, R.layout.item_main_home_notice_images);
    }

    public List<NoticeBean.DataBean.RecordsBean> records;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can sit on the list before any notices
        // arrive.
        return records == null ? 0 : records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only called for positions below getItemCount, so records is non-null here.
        return records.get(position).type;
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The second argument is the fallback used when viewType has no entry in LAYOUTS.
        int layout = LAYOUTS.get(viewType, R.layout.item_main_home_notice_text);
        return new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        NoticeBean.DataBean.RecordsBean record = records.get(position);
        holder.title.setText(record.title);
        holder.time.setText(record.time);
        // Only layouts with a noticeImage view get the title image; in the others the holder's
        // image is null and this step is skipped.
        if (holder.image != null) {
            HmsUtils.loadImageUrl(holder.image, record.titleImageUrls);
        }
        for (int i = 0; i < ROW_IMAGES.length; i++) {
            // Looked up on each bind because only some layouts have these ids. Where an id is
            // missing, findViewById returns null and that slot is skipped.
            ImageView image = holder.itemView.findViewById(ROW_IMAGES[i]);
            if (image != null) {
                // app:noticeItemImages / app:noticeImageIndex
                BindingAdapters.setNoticeImages(image, record.titleImageUrlList, i);
            }
        }
    }

    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView time;
        public final ImageView image;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.noticeTitle);
            time = itemView.findViewById(R.id.noticeTime);
            // Any of these three is null when the inflated layout lacks that id.
            image = itemView.findViewById(R.id.noticeImage);
        }
    }
}
