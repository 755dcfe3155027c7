package app.webview.dispatch.error;

public enum WebErrorType {
    ERROR_UNKNOWN_NORMAL(101,false,"未知错误"),
    ERROR_NO_NET_WORK(102, false, "网络未连接"),


    ERROR_UNKNOWN_HTTP(201, true, "未知错误"),
    ERROR_401_Or_CONNECTION_REFUSED(202, true, "禁止访问"),
    ERROR_404(203, true, "找不到网页"),
    ERROR_404_FAVICON_ICO(204, true, "FAVICON_ICO加载错误"),
    ERROR_500(205, true, "服务器异常"),
    ERROR_TimeOut(206, true, "加载失败-连接超时");

    /**
     * True for every 2xx code and false for the 1xx ones; description is what the page's error view
     * says.
     */
    public boolean retryable;
    public String description;

    WebErrorType(int code, boolean retryable, String description) {
        this.retryable = retryable;
        this.description = description;
    }


}
