/*
 * Response model for app start; unlike the other models it has only data, with no ret or msg.
 */
package com.misatix.sikeplus.bean;

/**
 * 启动信息 Launch.InitApp
 */
public class InitAppBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both fields are HTML text held as Strings.
         */
        private String ys_xieyi_html;
        private String yh_xieyi_html;
        /**
         * "false" hides the sign-in entry.
         */
        private String is_open_qd;
        /**
         * A single picture address held as a String.
         */
        private String fm_ad_pic;
        /**
         * Title, content and link for sharing, each with a getter.
         */
        private ShareInfoBean share_info;
        private SmallBannerAdBean small_banner_ad;
        private AdInfoBean ad_info;

        public String getYs_xieyi_html() {
            return ys_xieyi_html;
        }

        public String getYh_xieyi_html() {
            return yh_xieyi_html;
        }

        public String getIs_open_qd() {
            return is_open_qd;
        }

        public String getFm_ad_pic() {
            return fm_ad_pic;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public SmallBannerAdBean getSmall_banner_ad() {
            return small_banner_ad;
        }

        public AdInfoBean getAd_info() {
            return ad_info;
        }

        public static class ShareInfoBean {
            private String share_title;
            private String share_content;
            private String share_link;

            public String getShare_title() {
                return share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public String getShare_link() {
                return share_link;
            }
        }

        /**
         * 首页小广告
         */
        public static class SmallBannerAdBean {
            /**
             * These fields are private and have no getters, so only reflection fills or reads
             * them.
             */
            private String image;
            private String url;
        }

        /**
         * 广告信息
         */
        public static class AdInfoBean {
            /**
             * Like SmallBannerAdBean, these fields are private and have no getters.
             */
            private String ad_link;
            private String ad_type;
        }
    }
}
