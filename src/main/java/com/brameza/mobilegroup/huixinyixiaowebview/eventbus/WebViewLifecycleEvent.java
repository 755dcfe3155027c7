package com.brameza.mobilegroup.huixinyixiaowebview.eventbus;

/**
 * Posted when the web view screen pauses.
 */
public class WebViewLifecycleEvent {
}
