package app.update.force;

import android.app.Activity;

import app.framework.update.listener.ForceUpdateListener;
import b.n.b.j.c_2;

import com.brameza.mobilegroup.main.update.UpdateApkManager.UpdateLogger;

/**
 * Shows the mandatory-update dialog. It has only two outcomes: start the update, or close the
 * current screen.
 */
public class ForceUpdatePrompt implements ForceUpdateListener {
    public final UpdateLogger manager;

    public ForceUpdatePrompt(UpdateLogger manager) {
        this.manager = manager;
    }

    @Override
    public void showForceUpdate() {
        // The same false value goes to both builder flags, so one edit here changes both.
        Boolean cancelable = false;
        b.p.a.e_2.a("在这里强制更新！", new Object[0]);
        // The dialog is built on manager.activity, the same activity that cancelling finishes.
        b.n.b.e_2.a builder = new b.n.b.e_2.a(manager.activity);
        builder.a.c = cancelable;
        builder.a.b = cancelable;
        // The title is empty. The buttons are cancel then confirm. The trailing false and n()
        // complete the call chain on the builder.
        builder.a("", "本次更新为强制更新更新成最新版本再是使用", "取消", "确认", new c_2() {
                    @Override
                    public void onConfirm() {
                        // Confirm hands the same activity to the update manager. The screen stays
                        // open while the update runs.
                        manager.updateApkManager.startUpdate(manager.activity);

                    }
                }, new b.n.b.j.a() {
                    @Override
                    public void onCancel() {
                        // Declining a forced update closes the screen.
                        ((Activity) manager.activity).finish();

                    }
                }, false).n();
    }
}
