/*
 * Response model carrying a coin count, used by two calls; it has no msg field.
 */
package com.misatix.sikeplus.bean;

/**
 * 次数 User.UserInfo、User.ShareCallback
 */
public class JinBiEntity {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * coin is a String, so a numeric use has to parse it first.
         */
        private String coin;

        public String getCoin() {
            return coin;
        }
    }
}
