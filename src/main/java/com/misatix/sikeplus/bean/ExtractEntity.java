/*
 * Response model whose data holds two lists: p_list entries pair a name with an icon, and q_list
 * entries pair a title with an answer.
 */
package com.misatix.sikeplus.bean;

import java.util.List;

/**
 * 提取视频页 Launch.StartPickVideo：支持的平台和常见问题
 */
public class ExtractEntity {

    /**
     * ret, msg and data are read only through getters and have no setters.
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
        /**
         * The field names p_list and q_list must match the JSON keys as they are.
         */
        private List<PListBean> p_list;
        private List<QListBean> q_list;

        public List<PListBean> getP_list() {
            return p_list;
        }

        public List<QListBean> getQ_list() {
            return q_list;
        }

        public static class PListBean {
            private String name;
            private String icon;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }

        /**
         * Each entry is one question with its answer, both plain Strings.
         */
        public static class QListBean {
            private String title;
            private String answer;

            public String getTitle() {
                return title;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
