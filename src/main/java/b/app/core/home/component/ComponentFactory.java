/*
 * Maps a home component code to a new fragment of that component and wraps it in a
 * SmartComponentView with the given FragmentManager. Each call makes a new fragment, so no two
 * views share one.
 */
package b.app.core.home.component;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brameza.mobilegroup.lib_main_home_apps.inner.AppListFragment;
import com.brameza.mobilegroup.lib_main_home_auth.CodeBarListFragment;
import com.brameza.mobilegroup.lib_main_home_news.NewsFragment;
import com.brameza.mobilegroup.lib_main_home_notice.NoticeFragment;
import com.brameza.mobilegroup.lib_main_home_searchbar.SearchBarFragment;
import com.brameza.mobilegroup.main_home.components.SmartComponentView;
import com.brameza.mobilegroup.main_home.components.UserInfoFragment;

/**
 * The view of a home component by its code, hosting that component's page; null for a code the
 * app has no page for.
 */
public final class ComponentFactory {

    public static SmartComponentView create(Context context, FragmentManager fragmentManager, String code) {
        Fragment fragment;
        // Codes must match exactly, spelling included ("seachBar"); a null code throws
        // NullPointerException, as a switch on a null String does.
        switch (code) {
            case "seachBar":
                fragment = new SearchBarFragment();
                break;
            case "codeBar":
                fragment = new CodeBarListFragment();
                break;
            case "appViewUser":
                fragment = new AppListFragment();
                break;
            case "noticeUser":
                fragment = new NoticeFragment();
                break;
            case "news":
                fragment = new NewsFragment();
                break;
            case "userInfo":
                fragment = new UserInfoFragment();
                break;
            default:
                // Any other code, such as "pullModule", yields null, so callers must check for
                // null before adding the view.
                return null;
        }
        return new SmartComponentView(context, fragmentManager, fragment);
    }
}
