package app.mobile.base.biometric.callback;

/**
 * The answer of one biometric prompt.
 */
public interface BiometricCallback {
    void onSucceeded();

    void onFailed();

    void onError(int error, String reason);

    void onCancel();

    void onUsePassword();
}
