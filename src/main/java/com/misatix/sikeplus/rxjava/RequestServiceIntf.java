package com.misatix.sikeplus.rxjava;

import com.misatix.sikeplus.bean.BannerEntity;
import com.misatix.sikeplus.bean.DoSignEntity;
import com.misatix.sikeplus.bean.ExtractEntity;
import com.misatix.sikeplus.bean.FeedBackEntity;
import com.misatix.sikeplus.bean.InitAppBean;
import com.misatix.sikeplus.bean.JieXiEntity;
import com.misatix.sikeplus.bean.JinBiEntity;
import com.misatix.sikeplus.bean.SignEntity;
import com.misatix.sikeplus.bean.TeachEntity;
import com.misatix.sikeplus.bean.UpLoadImageBean;
import com.misatix.sikeplus.bean.UserEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit API
 *
 */

public interface RequestServiceIntf {

    /**
     * 上传图片到服务
     */
    @Multipart
    @POST(NetApiConsts.SC_URL)
    Observable<UpLoadImageBean> upLoadImage(@Part MultipartBody.Part image);


    /**
     * 开始提取视频
     */
    @GET(NetApiConsts.TIQU_MPSI_URL)
    Observable<ExtractEntity> getTiQu();

    /**
     * Banner图 --->get请求
     */
    @GET(NetApiConsts.BANNER_URL)
    Observable<BannerEntity> getBanner();

    /**
     * 解析视频地址
     */
    @GET(NetApiConsts.JIEXI_MPSI_URL)
    Observable<JieXiEntity> getJieXi(@Query("need_pick_url") String need_pick_url);


    /**
     * 从第三方登陆
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    @POST(NetApiConsts.LOGIN_URL)
    Observable<UserEntity> getLogin(@FieldMap Map<String,Object> stringStringMap);

    /**
     * 从第三方登陆 --->get请求
     */
    @GET(NetApiConsts.LOGIN_URL)
    Observable<UserEntity> getLogins(@Query("nickname") String nickname, @Query("avatar") String touxiang,
                                     @Query("login_key") String login_key, @Query("third_channel") String third_channel);

    /**
     * 查看个人信息---->get请求
     */
    @GET(NetApiConsts.CHAJIN_URL)
    Observable<JinBiEntity> getJb();

    /**
     * 查看个人后台数据，开始签到---->get请求
     */
    @GET(NetApiConsts.START_SIGN_URL)
    Observable<SignEntity> getStartSign();

    /**
     * 查看个人后台数据，点击签到---->get请求
     */
    @GET(NetApiConsts.DO_SIGN_URL)
    Observable<DoSignEntity> getDoSign();

    /**
     * 查看个人后台数据，分享成功---->get请求
     */
    @GET(NetApiConsts.FX_URL)
    Observable<JinBiEntity> getFx();

    /**
     * 查看个人后台数据，意见反馈---->get请求
     */
    @GET(NetApiConsts.YIJIAN_URL)
    Observable<FeedBackEntity> getYijian(@Query("submit_content") String submit_content);

    /**
     * 查看教程视频
     */

    @GET(NetApiConsts.VIDEO_JIAOCHENG)
    Observable<TeachEntity> getJiaoCheng();

    /**
     * 启动页广告信息
     */
    @GET(NetApiConsts.ADV_URL)
    Observable<InitAppBean> getInitAPP(@Query("device_model") String device_model,@Query("sys_type") String sys_type);


}
