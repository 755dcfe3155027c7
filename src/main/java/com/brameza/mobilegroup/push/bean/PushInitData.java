/*
 * Holds push setup values for two vendor channels, each group in its own nested object, and either
 * reference may be null. The toString methods print every field, key and secret strings included.
 * The outer one nests the inner results, so a missing group prints as null.
 */
package com.brameza.mobilegroup.push.bean;

/**
 * @Description: 推送配置信息
 */
public class PushInitData {

    public MiInitData miInitData;
    public OppoInitData oppoInitData;

    public static class MiInitData {
        public String app_id_mi;
        public String app_key_mi;

        @Override
        public String toString() {
            return "MiInitData{" +
                    "app_id_mi='" + app_id_mi + '\'' +
                    ", app_key_mi='" + app_key_mi + '\'' +
                    '}';
        }
    }

    public static class OppoInitData {
        public String app_key_oppo;
        public String app_secret_oppo;

        @Override
        public String toString() {
            return "OppoInitData{" +
                    "app_key_oppo='" + app_key_oppo + '\'' +
                    ", app_secret_oppo='" + app_secret_oppo + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "PushInitData{" +
                "miInitData=" + miInitData +
                ", oppoInitData=" + oppoInitData +
                '}';
    }
}
