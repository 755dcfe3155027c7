package lib.app.mobile.common.divider.provider;

import androidx.recyclerview.widget.RecyclerView;

import com.brameza.mobilegroup.common.divider.itemdecoration2.HorizontalDividerItemDecoration;

/**
 * One colour for every divider.
 */
public class FixedColorProvider implements HorizontalDividerItemDecoration.ColorProvider {
    public final int color;

    public FixedColorProvider(HorizontalDividerItemDecoration.Builder builder, int color) {
        this.color = color;
    }

    @Override
    public int dividerColor(int position, RecyclerView parent) {
        return color;
    }
}
