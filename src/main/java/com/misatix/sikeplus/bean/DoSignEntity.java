/*
 * Response model for signing in: ret and msg, then data holding one ad_info with a link and a
 * type.
 */
package com.misatix.sikeplus.bean;

/**
 * 签到 User.DoSign：签到后要看的广告
 */
public class DoSignEntity {

    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * ad_info keeps the key's underscore name, so the JSON key and the field name match.
         */
        private AdInfoBean ad_info;

        public AdInfoBean getAd_info() {
            return ad_info;
        }

        public static class AdInfoBean {
            /**
             * ad_link and ad_type are both Strings; the type is compared as text.
             */
            private String ad_link;
            /**
             * "2" is a video.
             */
            private String ad_type;

            public String getAd_link() {
                return ad_link;
            }

            public String getAd_type() {
                return ad_type;
            }
        }
    }
}
