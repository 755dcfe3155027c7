package app.mobile.common.push;

import com.brameza.mobilegroup.R;

/**
 * The push demo screen's view ids.
 */
public final class ViewIds {
    public static final int tv_huawei = R.id.tv_huawei;
    public static final int xiaomi = R.id.xiaomi;
}
