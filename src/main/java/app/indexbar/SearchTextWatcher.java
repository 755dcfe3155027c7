/*
 * Filters the school list as the user types in a search field, then asks the index bar in the
 * field's hosting activity to refresh.
 */
package app.indexbar;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.main.modules.school.SchoolIds;

import com.brameza.mobilegroup.lib_suspentionindexbar.indexbar.widget.IndexBar;
import com.brameza.mobilegroup.selectschool.adapter.SchoolListAdapter;

public final class SearchTextWatcher implements TextWatcher {
    public final RecyclerView.Adapter adapter;
    public final EditText searchEdit;

    public SearchTextWatcher(RecyclerView.Adapter adapter, EditText searchEdit) {
        this.adapter = adapter;
        this.searchEdit = searchEdit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every text change. The adapter must be a SchoolListAdapter and the field's context
     * an Activity, or the casts throw ClassCastException.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((SchoolListAdapter) adapter).getFilter().filter(s);
        IndexBar bar = ((Activity) searchEdit.getContext())
                .findViewById(SchoolIds.select_school_indexBar_id);
        // The bar is looked up by id on each change, and the refresh is skipped when the activity
        // has no such view.
        if (bar != null) {
            bar.refresh();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
