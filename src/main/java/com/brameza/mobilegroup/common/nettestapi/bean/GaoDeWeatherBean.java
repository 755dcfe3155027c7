package com.brameza.mobilegroup.common.nettestapi.bean;

import java.util.List;

/**
 * The weather service's answer: status "1" with the live weather of the asked city, else an error
 * (status "0", info) without lives.
 */
public class GaoDeWeatherBean {
    public String status;
    public String info;
    public List<LivesBean> lives;

    public static class LivesBean {
        public String city;
        public String adcode;
        public String weather;
        public String temperature;
    }

    @Override
    public String toString() {
        return "GaoDeWeatherBean{status=" + status + ", info=" + info + ", lives=" + (lives == null ? 0 : lives.size()) + "}";
    }
}
