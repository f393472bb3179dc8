/*
 * Response model for sign-in state: the counts of days signed and needed, the rewards for each
 * day, the tip and rule text, and whether today is already signed.
 */
package com.misatix.sikeplus.bean;

import java.util.List;

/**
 * 签到信息 User.StartSign
 */
public class SignEntity {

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
         * These day counts are plain ints, so a missing key reads as 0.
         */
        private int have_sign_day;
        private int need_sign_day;
        private List<AwardListBean> award_list;
        private String tip_msg;
        /**
         * rule_list holds one String, not a list.
         */
        private String rule_list;
        /**
         * had_sign is false when the key is missing.
         */
        private boolean had_sign;

        public int getHave_sign_day() {
            return have_sign_day;
        }

        public int getNeed_sign_day() {
            return need_sign_day;
        }

        public List<AwardListBean> getAward_list() {
            return award_list;
        }

        public String getTip_msg() {
            return tip_msg;
        }

        public String getRule_list() {
            return rule_list;
        }

        public boolean isHad_sign() {
            return had_sign;
        }

        public static class AwardListBean {
            /**
             * Each reward pairs a day_number with a time_number; both are ints.
             */
            private int day_number;
            private int time_number;

            public int getDay_number() {
                return day_number;
            }

            public int getTime_number() {
                return time_number;
            }
        }
    }
}
