package lib.mobile.modules.launcher.guide;

import java.io.Serializable;

/**
 * Handed to the guide page in its arguments; the guide builds its pages when it has one.
 */
public class GuidanceFactory implements Serializable {
}
