package com.brameza.mobilegroup.selectschool.divider;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.divider.DividerProvider;

/**
 * A divider line below each item of a list: its paint and its height, which each item leaves free
 * below itself. It starts with its provider (DividerProvider), which asks nothing of the list.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    public interface Provider {
    }

    public final Paint paint = new Paint();
    public final int size;
    public final Provider provider = new DividerProvider(this);

    public FlexibleDividerDecoration(int color, int size) {
        paint.setColor(color);
        this.size = size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, size);
    }
}
