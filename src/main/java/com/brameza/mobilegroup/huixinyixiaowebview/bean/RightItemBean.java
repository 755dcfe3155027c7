package com.brameza.mobilegroup.huixinyixiaowebview.bean;

/**
 * One right-hand toolbar item a page asked for: its title, icon URL, and the JS callback or the
 * URL its click runs.
 */
public class RightItemBean {
    public String title;
    public String icon;
    public String jsFunc;
    public String loadURL;

    public RightItemBean(String title, String icon, String jsFunc, String loadURL) {
        this.title = title;
        this.icon = icon;
        this.jsFunc = jsFunc;
        this.loadURL = loadURL;
    }
}
