/*
 * Handles the server's latest-version answer. onMessage parses it, compares its version code with
 * the installed one and stores the download address in updateApkManager.config. It then either
 * hands itself to the forced-update prompt or builds the optional dialog. That dialog's confirm
 * button calls startUpdate with the listener's context.
 */
package com.brameza.mobilegroup.main.update;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.base.util.JsonUtil;
import app.logging.core.Logger;
import app.update.force.ForceUpdatePrompt;
import lib.app.core.update.checker.callback.VersionCheckListener;

import com.brameza.mobilegroup.common.nettestapi.bean.LatestVersionBean;
import com.brameza.mobilegroup.main.R;
import com.brameza.mobilegroup.main.databinding.LayoutUpdateBinding;

public class UpdateCheckListener implements VersionCheckListener {

    public final UpdateApkManager updateApkManager;
    public final Context context;

    public UpdateCheckListener(UpdateApkManager updateApkManager, Context context) {
        this.updateApkManager = updateApkManager;
        this.context = context;
    }

    /**
     * A version newer than the installed one opens the forced-update prompt or, when not forced,
     * the update dialog (layout_update); an older or unreadable answer is only logged.
     */
    @Override
    public void onMessage(String message) {
        Logger.log("" + message);
        LatestVersionBean answer = JsonUtil.fromJson(message, LatestVersionBean.class);
        // Example: with 12 installed, an answer of 12 does nothing and an answer of 13 is shown.
        // Because installedVersionCode returns 0 when the package is not found, any positive code
        // then counts as newer.
        if (answer == null || answer.data == null || answer.data.versionCode <= installedVersionCode()) {
            return;
        }
        // Written before either prompt appears, so the address is already in the config before any
        // prompt can start the update.
        updateApkManager.config.downloadUrl = answer.data.downloadUrl;
        if (answer.data.forceUpdate) {
            new ForceUpdatePrompt(this).showForceUpdate();
        } else {
            showUpdateDialog(answer.data);
        }
    }

    public void showUpdateDialog(LatestVersionBean.DataBean version) {
        Dialog dialog = new Dialog(context);
        // Inflated without a parent; the binding's root then becomes the dialog's content view.
        LayoutUpdateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_update, null, false);
        binding.titleText.setText(version.title);
        binding.messageText.setText(version.content);
        binding.confirmButton.setOnClickListener(v -> {
            // The dialog closes first, and only then does the update start with the listener's
            // context.
            dialog.dismiss();
            updateApkManager.startUpdate(context);
        });
        binding.closeImage.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
