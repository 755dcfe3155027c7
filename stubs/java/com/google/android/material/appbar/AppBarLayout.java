// Stand-in for Material Components' AppBarLayout (com.google.android.material), whose resources do not
// link with this build's aapt: only the members SmartRefreshLayout's kernel names (it looks for an app
// bar in a CoordinatorLayout around its content; the app has none).
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
