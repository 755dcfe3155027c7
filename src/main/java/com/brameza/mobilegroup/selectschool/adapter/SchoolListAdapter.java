/*
 * Holds the full school list and the filtered view the list shows. setSchools replaces and sorts
 * the full list and shows all of it. The filter builds a matching sublist off the UI thread and
 * publishes it into shown. Every lookup by position, including index tags and the click callback,
 * reads shown, so positions stay tied to what is on screen.
 */
package com.brameza.mobilegroup.selectschool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.IndexClickListener;

import com.brameza.mobilegroup.R;
import com.brameza.mobilegroup.common.nettestapi.bean.SchoolListBean;
import com.brameza.mobilegroup.lib_suspentionindexbar.indexbar.widget.IndexBar;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The schools in the order of their names' pinyin, each with its city. Its filter shows those whose
 * name holds the search text; a tap on a school hands its position to the callback.
 */
public class SchoolListAdapter extends RecyclerView.Adapter<SchoolListAdapter.SchoolViewHolder>
        implements Filterable, IndexBar.IndexSource {
    /**
     * Gets the tapped row's position. SelectSchoolActivity reads that position back from shown.
     */
    public final IndexClickListener.IndexClickCallback callback;
    public final List<SchoolListBean.SchoolListItem> schools = new ArrayList<>();
    /**
     * This starts as the same list object as schools and stays so until a filter publishes its own
     * list.
     */
    public List<SchoolListBean.SchoolListItem> shown = schools;

    public final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence text) {
            List<SchoolListBean.SchoolListItem> found = new ArrayList<>();
            for (SchoolListBean.SchoolListItem school : schools) {
                // The search text is trimmed before matching, so text that is empty or only spaces
                // matches every school. Matching is case sensitive.
                if (school.uniName.contains(text.toString().trim())) {
                    found.add(school);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence text, FilterResults results) {
            // Filter publishes its results on the main thread, so shown is swapped there before
            // the list redraws.
            shown = (List<SchoolListBean.SchoolListItem>) results.values;
            notifyDataSetChanged();
        }
    };

    public SchoolListAdapter(IndexClickListener.IndexClickCallback callback) {
        this.callback = callback;
    }

    public void setSchools(List<SchoolListBean.SchoolListItem> list) {
        // The list is replaced rather than added to, so a second load does not duplicate schools.
        schools.clear();
        schools.addAll(list);
        // Schools are ordered by the pinyin transliteration of their names, which groups them to
        // match the index bar's letters.
        schools.sort(Comparator.comparing(school -> IndexBar.PINYIN.transliterate(school.uniName)));
        // Any active filter is dropped. The full list shows even if the search box still holds
        // text, until the text changes again.
        shown = schools;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public String getIndexTag(int position) {
        // The tag is taken from the shown list, so the index bar matches the filtered rows.
        return IndexBar.indexTag(shown.get(position).uniName);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @NonNull
    @Override
    public SchoolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SchoolViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_school, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SchoolViewHolder holder, int position) {
        SchoolListBean.SchoolListItem school = shown.get(position);
        holder.name.setText(school.uniName);
        holder.city.setText(school.city);
        // The position is fixed when the row is bound. It indexes shown at that moment, which
        // matches the row as long as the list has not changed since.
        holder.itemView.setOnClickListener(new IndexClickListener(callback, position));
    }

    public static class SchoolViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView city;

        public SchoolViewHolder(View item) {
            super(item);
            name = item.findViewById(R.id.selectSchoolItemName);
            city = item.findViewById(R.id.selectSchoolItemCity);
        }
    }
}
