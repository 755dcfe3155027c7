/*
 * Provider for FlexibleDividerDecoration whose constructor keeps nothing from the decoration
 * passed in.
 */
package app.divider;

import com.brameza.mobilegroup.selectschool.divider.FlexibleDividerDecoration;

public class DividerProvider implements FlexibleDividerDecoration.Provider {
    public DividerProvider(FlexibleDividerDecoration decoration) {}
}
