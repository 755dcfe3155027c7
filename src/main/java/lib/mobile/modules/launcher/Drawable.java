/*
 * Holds copies of the launcher module's drawable resource ids, so code can refer to them through
 * this class rather than through R.
 */
package lib.mobile.modules.launcher;

import com.brameza.mobilegroup.launcher.R;

/**
 * Final and made only of static constants, so it acts purely as a name space.
 */
public final class Drawable {
    /**
     * The seven guidance_element ids are separate constants, so choosing one by its number needs
     * an explicit mapping.
     */
    public static final int guidance_element1 = R.drawable.guidance_element1;
    public static final int guidance_element2 = R.drawable.guidance_element2;
    public static final int guidance_element3 = R.drawable.guidance_element3;
    public static final int guidance_element4 = R.drawable.guidance_element4;
    public static final int guidance_element5 = R.drawable.guidance_element5;
    public static final int guidance_element6 = R.drawable.guidance_element6;
    public static final int guidance_element7 = R.drawable.guidance_element7;
    public static final int banner_selector_point_solid = R.drawable.banner_selector_point_solid;
}
