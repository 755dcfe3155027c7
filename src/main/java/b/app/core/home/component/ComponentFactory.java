package b.app.core.home.component;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brameza.mobilegroup.main_home.components.SmartComponentView;
import com.brameza.mobilegroup.main_home.components.UserInfoFragment;

/**
 * The view of a home component by its code, hosting that component's page; null for a code the
 * app has no page for.
 */
public final class ComponentFactory {

    public static SmartComponentView create(Context context, FragmentManager fragmentManager, String code) {
        Fragment fragment;
        switch (code) {
            case "userInfo":
                fragment = new UserInfoFragment();
                break;
            default:
                return null;
        }
        return new SmartComponentView(context, fragmentManager, fragment);
    }
}
