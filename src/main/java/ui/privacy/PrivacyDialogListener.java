/*
 * Implements the privacy dialog fragment's callback type and keeps the auth manager, dialog
 * fragment and activity passed to its constructor in final fields; it declares no members besides
 * these and the constructor.
 */
package ui.privacy;

import androidx.appcompat.app.AppCompatActivity;

import com.brameza.mobilegroup.huixinyixiaowebview.privacy.MyPrivacyDialogFragment;
import com.brameza.mobilegroup.huixinyixiaowebview.privacy.PrivacyAuthManager;

public class PrivacyDialogListener implements MyPrivacyDialogFragment.PrivacyCallback {

  public final PrivacyAuthManager privacyAuthManager;
  public final AppCompatActivity activity;
  public final MyPrivacyDialogFragment dialogFragment;

  public PrivacyDialogListener(PrivacyAuthManager privacyAuthManager,
      MyPrivacyDialogFragment dialogFragment, AppCompatActivity activity) {
    this.privacyAuthManager = privacyAuthManager;
    this.dialogFragment = dialogFragment;
    this.activity = activity;
  }

}
