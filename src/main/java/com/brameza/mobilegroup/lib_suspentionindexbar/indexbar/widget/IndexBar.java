/*
 * Draws one row per distinct index tag down the bar and highlights the current tag. refresh must
 * be called after the list's data or scroll position changes. It rebuilds the tags from the
 * adapter, which has to implement IndexSource, and finds the first visible item's tag through a
 * LinearLayoutManager. It then invalidates the view so onDraw repaints. indexTag is the helper an
 * adapter can use to derive a tag from text.
 */
package com.brameza.mobilegroup.lib_suspentionindexbar.indexbar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brameza.mobilegroup.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The index letters of a list, top to bottom beside it, the letter of its first visible item
 * marked. The list's adapter tells each item's letter (IndexSource); refresh() reads them again.
 */
public class IndexBar extends View {
    /**
     * ICU transliterator that turns Han characters into Latin pinyin and then strips accents to
     * plain ASCII, so indexTag can take the first letter.
     */
    public static final Transliterator PINYIN = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public interface IndexSource {
        String getIndexTag(int position);
    }

    public RecyclerView list;
    public final List<String> indexes = new ArrayList<>();
    public String current;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled by the display density, so on a density of 3 the text is 36 px tall.
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    /**
     * The index letter of a text: the first letter of its pinyin, upper case; "#" for any other.
     */
    public static String indexTag(String text) {
        String pinyin = PINYIN.transliterate(text == null ? "" : text).trim();
        // A text whose pinyin starts with z gives "Z"; a leading digit or symbol, and a null or
        // empty text, give "#".
        char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public void refresh() {
        indexes.clear();
        current = null;
        if (list == null || list.getAdapter() == null) {
            invalidate();
            return;
        }
        // Both casts require the list's adapter to implement IndexSource and its layout manager to
        // be a LinearLayoutManager.
        IndexSource source = (IndexSource) list.getAdapter();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String tag = source.getIndexTag(i);
            // Keeps the first occurrence of each tag, so the bar follows the adapter's order;
            // items tagged A, A, B, A give A, B.
            if (!indexes.contains(tag)) {
                indexes.add(tag);
            }
        }
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // NO_POSITION (-1) when nothing is laid out; current then stays null and no tag is
        // highlighted.
        if (first != RecyclerView.NO_POSITION && first < list.getAdapter().getItemCount()) {
            current = source.getIndexTag(first);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexes.isEmpty()) {
            return;
        }
        // Each row gets at most a 26th of the height. With 5 tags on a 520 px view, rows are 20 px
        // and space is left below; with 30 tags, rows are 520/30 px.
        float height = (float) getHeight() / Math.max(indexes.size(), 26);
        for (int i = 0; i < indexes.size(); i++) {
            String tag = indexes.get(i);
            paint.setColor(getContext().getColor(tag.equals(current) ? R.color.school_index_current : R.color.school_index));
            paint.setFakeBoldText(tag.equals(current));
            // Baseline at three quarters of the row height, so with 20 px rows row 0 draws at 15
            // px and row 1 at 35 px.
            canvas.drawText(tag, getWidth() / 2f, height * (i + 0.75f), paint);
        }
    }
}
