package com.brameza.mobilegroup.huixinyixiaowebview.privacy;

/**
 * The privacy authorisation that the privacy dialog's callback holds; no member is called.
 */
public class PrivacyAuthManager {
}
