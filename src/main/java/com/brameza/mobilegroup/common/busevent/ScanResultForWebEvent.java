package com.brameza.mobilegroup.common.busevent;

/**
 * A scan's text for the web page that asked for it, posted on EventBus.
 */
public class ScanResultForWebEvent {
    public String result;

    public ScanResultForWebEvent(String result) {
        this.result = result;
    }
}
