/*
 * Copies five layout resource ids of the Me page from the R class into constants: the activity,
 * the fragment, and the head, account-info and functions item layouts.
 */
package app.core.common.me;

import com.brameza.mobilegroup.R;

/**
 * The Me page's layouts.
 */
public final class MainMeLayoutIds {
    public static final int activity_main_me = R.layout.activity_main_me;
    public static final int item_main_me_account_info = R.layout.item_main_me_account_info;
    public static final int item_main_me_functions = R.layout.item_main_me_functions;
    public static final int item_main_me_head = R.layout.item_main_me_head;
    public static final int main_me_fragment = R.layout.main_me_fragment;
}
