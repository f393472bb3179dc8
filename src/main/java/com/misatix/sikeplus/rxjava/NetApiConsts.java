package com.misatix.sikeplus.rxjava;

/**
 * 接口类
 */

public class NetApiConsts {
      /**
     * 基本请求地址
     */
    public static final String BASE_URL = "https://media-server.example";

    /**
     * 启动页图片(广告图)
     */
    public static final String ADV_URL = "/?s=Launch.InitApp";
    /**
     * 广告页图片(Banner图)
     */
    public static final String BANNER_URL = "/?s=Launch.SlideShow";
    /**
     * 解析视频
     */
    public static final String JIEXI_MPSI_URL = "/?s=DealFile.PickVideo";
    /**
     * 从第三方登陆
     */
    public static final String LOGIN_URL = "/?s=UserLogin.ThirdPartLogin";
    /**
     * 图片上传的接口
     */
    public static final String SC_URL = "/?s=DealFile.UploadFile";

    /**
     * 开始提取视频
     */
    public static final String TIQU_MPSI_URL = "/?s=Launch.StartPickVideo";

    /**
     * 查看个人信息
     */
    public static final String CHAJIN_URL = "/?s=User.UserInfo";

    /**
     * 开始签到
     */
    public static final String START_SIGN_URL = "/?s=User.StartSign";
    /**
     * 签到
     */
    public static final String DO_SIGN_URL = "/?s=User.DoSign";
    /**
     * 分享成功回调
     */
    public static final String FX_URL = "/?s=User.ShareCallback";

    /**
     * 意见反馈
     */
    public static final String YIJIAN_URL = "/?s=User.SubmitSuggest";

    /**
     * 教程视频
     */
    public static final String VIDEO_JIAOCHENG = "/?s=Launch.Course";

}
