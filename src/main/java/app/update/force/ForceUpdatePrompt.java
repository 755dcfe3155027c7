package app.update.force;

import android.app.Activity;

import app.framework.update.listener.ForceUpdateListener;
import app.logging.core.Logger;

import com.brameza.mobilegroup.main.update.UpdateCheckListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Shows the mandatory-update dialog. It has only two outcomes: start the update, or close the
 * current screen.
 */
public class ForceUpdatePrompt implements ForceUpdateListener {
    public final UpdateCheckListener manager;

    public ForceUpdatePrompt(UpdateCheckListener manager) {
        this.manager = manager;
    }

    @Override
    public void showForceUpdate() {
        // The same false value goes to both builder flags, so one edit here changes both.
        boolean cancelable = false;
        Logger.log("在这里强制更新！");
        // The dialog is built on manager.context, the same activity that cancelling finishes.
        XPopup.Builder builder = new XPopup.Builder(manager.context);
        builder.dismissOnTouchOutside(cancelable);
        builder.dismissOnBackPressed(cancelable);
        // The title is empty. The buttons are cancel then confirm. The trailing false and show()
        // complete the call chain on the builder.
        builder.asConfirm("", "本次更新为强制更新更新成最新版本再是使用", "取消", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm hands the same activity to the update manager. The screen stays
                        // open while the update runs.
                        manager.updateApkManager.startUpdate(manager.context);

                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Declining a forced update closes the screen.
                        ((Activity) manager.context).finish();

                    }
                }, false).show();
    }
}
