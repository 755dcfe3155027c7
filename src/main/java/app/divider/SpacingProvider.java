/*
 * Supplies fixed left and right spacing to the horizontal divider decoration; both values are set
 * once in the constructor and never change.
 */
package app.divider;

import androidx.recyclerview.widget.RecyclerView;

import com.brameza.mobilegroup.selectschool.divider.HorizontalDividerItemDecoration;

public class SpacingProvider implements HorizontalDividerItemDecoration.SpacingSource {
    public final int leftSpacing;
    public final int rightSpacing;

    public SpacingProvider(HorizontalDividerItemDecoration.Config config, int leftSpacing, int rightSpacing) {
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
    }

    /**
     * Returns the same value for every row, since neither position nor parent is consulted.
     */
    @Override
    public int getLeftSpacing(int position, RecyclerView parent) {
        return leftSpacing;
    }

    @Override
    public int getRightSpacing(int position, RecyclerView parent) {
        return rightSpacing;
    }
}
