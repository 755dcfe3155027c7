/*
 * Shows news records as single TextView rows. onCreateViewHolder inflates item_main_home_news,
 * whose root must be a TextView for the cast to hold. onBindViewHolder keeps only the part of each
 * record's content after the first SEPARATOR.
 */
package com.brameza.mobilegroup.lib_main_home_news;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brameza.mobilegroup.R;
import com.brameza.mobilegroup.common.nettestapi.bean.AppMessageBean;

import java.util.List;

/**
 * The news ticker's lines: each record's content after the "N=--=" index prefix NewsBindings gives it.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    public static final String SEPARATOR = "=--=";

    /**
     * Set from outside without notifying; a null list counts as empty.
     */
    public List<AppMessageBean.DataBean.RecordsBean> dataList;

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_home_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        String content = dataList.get(position).content;
        // Example: "3=--=Library closed" gives indexOf 1, plus length 4 is 5, leaving "Library
        // closed". Only the first separator is cut, and later ones stay in the text.
        holder.text.setText(content.substring(content.indexOf(SEPARATOR) + SEPARATOR.length()));
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public NewsViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
