package com.brameza.mobilegroup.common.nettestapi.bean;

/**
 * The main screen's theme; the app's default theme until the backend gives another.
 */
public class CurrentThemeBean {
}
