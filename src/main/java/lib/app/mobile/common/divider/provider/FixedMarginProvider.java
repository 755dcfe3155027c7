package lib.app.mobile.common.divider.provider;

import androidx.recyclerview.widget.RecyclerView;

import com.brameza.mobilegroup.common.divider.itemdecoration2.HorizontalDividerItemDecoration;

/**
 * The same left and right margins (pixels) for every divider.
 */
public class FixedMarginProvider implements HorizontalDividerItemDecoration.MarginProvider {
    public final int leftMargin;
    public final int rightMargin;

    public FixedMarginProvider(HorizontalDividerItemDecoration.Builder builder, int leftMargin, int rightMargin) {
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return leftMargin;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return rightMargin;
    }
}
