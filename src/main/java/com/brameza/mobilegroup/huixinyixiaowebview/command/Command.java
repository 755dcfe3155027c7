package com.brameza.mobilegroup.huixinyixiaowebview.command;

import app.webview.WebViewCallback;

import java.util.Map;

public interface Command {
    /**
     * 执行方法
     *
     * @param param    参数
     * @param callback 读写JSON返回数据
     */
    void execute(Map param, WebViewCallback callback);

    /**
     * 当前执行命令的名字
     *
     * @return name
     */
    String name();
}
