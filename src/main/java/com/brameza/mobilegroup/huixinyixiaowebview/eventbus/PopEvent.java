package com.brameza.mobilegroup.huixinyixiaowebview.eventbus;

/**
 * Asks the web view screen to close.
 */
public class PopEvent {
}
