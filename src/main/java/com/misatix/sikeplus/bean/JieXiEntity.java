/*
 * Response model for parsing a video: ret and msg, then data holding one url String.
 */
package com.misatix.sikeplus.bean;

/**
 * 解析视频 DealFile.PickVideo
 */
public class JieXiEntity {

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
         * The result address; it is null if the key is absent.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
