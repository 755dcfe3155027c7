package com.brameza.mobilegroup.common.busevent;

import java.util.ArrayList;
import java.util.List;

/**
 * The desktop shortcuts to set, posted on EventBus: each an app's code, address and labels.
 */
public class ShortcutsBeanEvent {
    public List<ParamBean> param = new ArrayList<>();

    public static class ParamBean {
        public String code;
        public String url;
        public String shortLabel;
        public String longLabel;

        public ParamBean(String code, String url, String shortLabel, String longLabel) {
            this.code = code;
            this.url = url;
            this.shortLabel = shortLabel;
            this.longLabel = longLabel;
        }
    }
}
