package com.brameza.mobilegroup.common.divider.itemdecoration2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line under each item of a vertical list, its colour, thickness and side margins given by the
 * builder's providers.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Builder builder;
    public final Paint paint = new Paint();

    public HorizontalDividerItemDecoration(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, builder.sizeProvider.dividerSize(parent.getChildAdapterPosition(view), parent));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            paint.setColor(builder.colorProvider.dividerColor(position, parent));
            int top = child.getBottom();
            c.drawRect(parent.getPaddingLeft() + builder.marginProvider.dividerLeftMargin(position, parent), top,
                    parent.getWidth() - parent.getPaddingRight() - builder.marginProvider.dividerRightMargin(position, parent),
                    top + builder.sizeProvider.dividerSize(position, parent), paint);
        }
    }

    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    public static class Builder {
        public final Context context;
        public ColorProvider colorProvider;
        public SizeProvider sizeProvider;
        public MarginProvider marginProvider;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
