/*
 * Draws a horizontal line under each visible row of a vertical list, using the paint and height
 * set up by FlexibleDividerDecoration. Each line's left and right ends are inset by the list's
 * padding plus the spacing its SpacingSource gives for that row. Config collects colour, height
 * and spacing; margin sets the spacing and build creates the decoration.
 */
package com.brameza.mobilegroup.selectschool.divider;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.divider.SpacingProvider;

/**
 * Horizontal divider lines across a vertical list, each kept clear of the list's sides by the
 * spacing its SpacingSource gives for that item.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    /**
     * Gives per-row insets, so one list can indent its dividers differently from row to row.
     */
    public interface SpacingSource {
        int getLeftSpacing(int position, RecyclerView parent);

        int getRightSpacing(int position, RecyclerView parent);
    }

    public final SpacingSource spacing;

    public HorizontalDividerItemDecoration(Config config) {
        super(config.color, config.size);
        this.spacing = config.spacing;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only children attached right now are drawn; rows scrolled off screen get no line.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // For a child being removed this can be RecyclerView.NO_POSITION, and that value is
            // passed on to the spacing source unchanged.
            int position = parent.getChildAdapterPosition(child);
            // Adding translationY makes the line move with a row during item animations.
            float top = child.getBottom() + child.getTranslationY();
            // For example, with width 1080, no padding, left spacing 48 and right spacing 24, the
            // line runs from x 48 to 1056, and its top is the row's bottom plus the height
            // inherited from the parent.
            canvas.drawRect(parent.getPaddingLeft() + spacing.getLeftSpacing(position, parent), top,
                    parent.getWidth() - parent.getPaddingRight() - spacing.getRightSpacing(position, parent), top + size, paint);
        }
    }

    /**
     * The divider's colour and height, and its spacing from the list's sides (margin).
     */
    public static class Config {
        public final int color;
        public final int size;
        /**
         * This is set only by margin; build passes on whatever is set at that point.
         */
        public SpacingSource spacing;

        public Config(int color, int size) {
            this.color = color;
            this.size = size;
        }

        public Config margin(int left, int right) {
            spacing = new SpacingProvider(this, left, right);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
