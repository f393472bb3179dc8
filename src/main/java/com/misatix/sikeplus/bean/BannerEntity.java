/*
 * Response model for the banner slides: ret and msg, then data holding a list of slides. Each
 * slide has image, url and target, and all three are Strings.
 */
package com.misatix.sikeplus.bean;

import java.util.List;

/**
 * 轮播图 Launch.SlideShow
 */
public class BannerEntity {

    /**
     * Field names have to match the JSON keys, because these fields are filled by name and have no
     * setters.
     */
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One slide; target is text such as "1", not a number.
         */
        public static class ListBean {
            private String image;
            private String url;
            /**
             * "1" opens url in the app's web page.
             */
            private String target;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public String getTarget() {
                return target;
            }
        }
    }
}
