/*
 * Immutable value for one guide page. It is Serializable, so it can be written into a Bundle.
 */
package lib.mobile.modules.launcher.guide;

import java.io.Serializable;

/**
 * One guide page: its picture, title and text.
 */
public class GuidanceItem implements Serializable {
    /**
     * The tag is untyped, and it must itself be serializable for the whole item to serialize.
     */
    public final Object tag;
    public final int drawable;
    public final String title;
    public final String text;

    public GuidanceItem(Object tag, int drawable, String title, String text) {
        this.tag = tag;
        this.drawable = drawable;
        this.title = title;
        this.text = text;
    }
}
