/*
 * Wraps the platform BiometricPrompt for one AppCompatActivity: isAvailable asks the system
 * whether biometry can authenticate, and Impl.authenticate shows the prompt and maps each system
 * result to exactly one BiometricCallback method. authenticate uses Android 9 APIs with no version
 * check of its own, so callers gate it on isAvailable. Every callback runs on the activity's main
 * executor.
 */
package app.mobile.base.biometric;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.appcompat.app.AppCompatActivity;

import app.mobile.base.biometric.callback.BiometricCallback;

/**
 * The system's biometric prompt over a screen: available when the device can authenticate the
 * user by biometry.
 */
public class BiometricManager {
    public final AppCompatActivity activity;
    public final Impl impl = new Impl();

    public BiometricManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public boolean isAvailable() {
        // canAuthenticate() on the platform manager exists only from Android 10 (Q), so older
        // devices report unavailable without calling it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        android.hardware.biometrics.BiometricManager manager = activity.getSystemService(android.hardware.biometrics.BiometricManager.class);
        // A missing service or any result other than BIOMETRIC_SUCCESS, such as no hardware or
        // nothing enrolled, counts as unavailable.
        return manager != null && manager.canAuthenticate() == android.hardware.biometrics.BiometricManager.BIOMETRIC_SUCCESS;
    }

    public class Impl {
        public void authenticate(CancellationSignal cancel, BiometricCallback callback) {
            new BiometricPrompt.Builder(activity)
                    .setTitle("身份验证")
                    .setNegativeButton("使用密码", activity.getMainExecutor(), (dialog, which) -> callback.onUsePassword())
                    .build()
                    .authenticate(cancel, activity.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                            callback.onSucceeded();
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            // A reading that did not match; the prompt stays open, so this can
                            // fire several times before a success or an error.
                            callback.onFailed();
                        }

                        @Override
                        public void onAuthenticationError(int error, CharSequence reason) {
                            // User and system cancellations both end in onCancel; every other code
                            // reaches onError with the system's reason text, or "null" when it
                            // gave none.
                            if (error == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED || error == BiometricPrompt.BIOMETRIC_ERROR_CANCELED) {
                                callback.onCancel();
                            } else {
                                callback.onError(error, String.valueOf(reason));
                            }
                        }
                    });
        }
    }
}
