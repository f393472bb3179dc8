/*
 * Response model for third-party login: ret and msg, then data holding user_info with the token,
 * nickname and avatar.
 */
package com.misatix.sikeplus.bean;

/**
 * 登录 UserLogin.ThirdPartLogin
 */
public class UserEntity {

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
        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public static class UserInfoBean {
            /**
             * These fields are public and have no getters, so callers read them directly.
             */
            public String login_token;
            public String user_nickname;
            public String avatar;
        }
    }
}
