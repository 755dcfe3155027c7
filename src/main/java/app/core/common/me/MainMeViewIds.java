/*
 * Copies the view ids of the Me page's layouts from the R class into constants for code in other
 * packages.
 */
package app.core.common.me;

import com.brameza.mobilegroup.R;

/**
 * The Me page's view ids.
 */
public final class MainMeViewIds {
    /**
     * Money, integration and coupon each have a value id and a unit id, with mainMeLine1 and
     * mainMeLine2 declared between the three pairs.
     */
    public static final int mainMeRestMoney = R.id.mainMeRestMoney;
    public static final int mainMeRestMoneyUnit = R.id.mainMeRestMoneyUnit;
    public static final int mainMeLine1 = R.id.mainMeLine1;
    public static final int mainMeRestIntegration = R.id.mainMeRestIntegration;
    public static final int mainMeRestIntegrationUnit = R.id.mainMeRestIntegrationUnit;
    public static final int mainMeLine2 = R.id.mainMeLine2;
    public static final int mainMeRestCoupon = R.id.mainMeRestCoupon;
    public static final int mainMeRestCouponUnit = R.id.mainMeRestCouponUnit;
    /**
     * The head banner and function list ids come next; mainMeFunctionIcon and mainMeFunctionName
     * are the icon and name ids the functions entries are named for.
     */
    public static final int mainMeHeadBanner = R.id.mainMeHeadBanner;
    public static final int mainMeFunctions = R.id.mainMeFunctions;
    public static final int mainMeFunctionIcon = R.id.mainMeFunctionIcon;
    public static final int mainMeFunctionName = R.id.mainMeFunctionName;
}
