package lib.app.mobile.common.divider.provider;

import androidx.recyclerview.widget.RecyclerView;

import com.brameza.mobilegroup.common.divider.itemdecoration2.HorizontalDividerItemDecoration;

/**
 * One thickness (pixels) for every divider.
 */
public class FixedSizeProvider implements HorizontalDividerItemDecoration.SizeProvider {
    public final int size;

    public FixedSizeProvider(HorizontalDividerItemDecoration.Builder builder, int size) {
        this.size = size;
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        return size;
    }
}
