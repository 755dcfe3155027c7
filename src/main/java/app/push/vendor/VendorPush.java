/*
 * Base for per-brand push setup; each subclass registers with its SDK.
 */
package app.push.vendor;

import android.content.Context;

public abstract class VendorPush {

    /**
     * 初始化推送通知
     */
    public abstract void initialize(Context context);
}
