/*
 * Response model for feedback: ret and msg at the top, plus a code and message of its own inside
 * data.
 */
package com.misatix.sikeplus.bean;

/**
 * 意见反馈 User.SubmitSuggest
 */
public class FeedBackEntity {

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
         * This code and message are separate from ret and msg above.
         */
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
