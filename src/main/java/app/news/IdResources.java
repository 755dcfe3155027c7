package app.news;

import com.brameza.mobilegroup.R;

/**
 * The news ticker's view ids.
 */
public final class IdResources {
    public static final int newsLayout = R.id.newsLayout;
}
