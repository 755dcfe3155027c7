package com.brameza.mobilegroup.huixinyixiaowebview.privacy;

import androidx.fragment.app.DialogFragment;

/**
 * The web view's privacy dialog. Its callback (ui.privacy.PrivacyDialogListener) has no members
 * the app calls.
 */
public class MyPrivacyDialogFragment extends DialogFragment {

    public interface PrivacyCallback {
    }
}
