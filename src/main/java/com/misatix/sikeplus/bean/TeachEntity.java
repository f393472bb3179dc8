/*
 * Response model for the tutorials: data holds two lists that share the same entry type, each
 * entry pairing a cover URL with a video URL.
 */
package com.misatix.sikeplus.bean;

import java.util.List;

/**
 * 教程视频 Launch.Course
 */
public class TeachEntity {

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
        private List<QsyListBean> qsy_list;
        /**
         * edit_list reuses QsyListBean, so both lists are read the same way.
         */
        private List<QsyListBean> edit_list;

        public List<QsyListBean> getQsy_list() {
            return qsy_list;
        }

        public List<QsyListBean> getEdit_list() {
            return edit_list;
        }

        public static class QsyListBean {
            /**
             * fm_url and video_url are both Strings.
             */
            private String fm_url;
            private String video_url;

            public String getFm_url() {
                return fm_url;
            }

            public String getVideo_url() {
                return video_url;
            }
        }
    }
}
