package b.app.core.home.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brameza.mobilegroup.R;

/**
 * How the home page places its component views and its background image.
 */
public final class ComponentStyles {

    /** A component of the fixed top area: full width, as tall as it needs. */
    public static void applyTopStyle(View view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** A component of the scrolling column: full width less the column's margins, apart from the one above it. */
    public static void applyBottomStyle(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = view.getResources().getDimensionPixelSize(R.dimen.home_component_margin);
        params.setMargins(margin, margin, margin, 0);
        view.setLayoutParams(params);
    }

    /** The background image grows downwards from its top edge as the pull header scales it. */
    public static void applyImageStyle(ImageView view) {
        view.setPivotX(view.getResources().getDisplayMetrics().widthPixels / 2f);
        view.setPivotY(0);
    }
}
