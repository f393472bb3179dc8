/*
 * Launch screen that fetches start-up settings from the server and then sends the user onward. On
 * success it clears the cached app data and stores the returned agreement texts, sign-in switch,
 * share info, banner and ad info. It then opens AdvActivity when a splash ad picture URL is
 * present, or MainActivity otherwise. On failure it goes straight to MainActivity. It finishes
 * itself on both paths, so pressing Back on the next screen does not return here.
 */
package com.misatix.sikeplus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseActivity;
import com.misatix.sikeplus.bean.InitAppBean;
import com.misatix.sikeplus.cache.V_Cache;
import com.misatix.sikeplus.rxjava.RetrofitUtil;
import com.misatix.sikeplus.rxjava.basenet.BaseObserver;
import com.misatix.sikeplus.util.SystemUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 启动界面
 */
public class StartActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置 Activity 全屏
        setContentView(R.layout.activty_start);
        ButterKnife.bind(this);
        initDate();
    }

    private void initDate() {
        // The request sends the device model and the fixed platform string "android". The reply
        // reaches the observer on the main thread, where starting activities is allowed.
        RetrofitUtil.getInstance().initRetrofit().getInitAPP(SystemUtil.getSystemModel(), "android").subscribeOn(Schedulers.io())// 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程取去结果
                .subscribe(new BaseObserver<InitAppBean>(mContext, false) {
                               @Override
                               protected void onSuccess(InitAppBean bean) throws Exception {
                                   V_Cache.cleanAppData(mContext);
                                   V_Cache.setYsXieYi(bean.getData().getYs_xieyi_html(), mContext);
                                   V_Cache.setXieYi(bean.getData().getYh_xieyi_html(), mContext);
                                   V_Cache.setQianDao(bean.getData().getIs_open_qd(), mContext);
                                   V_Cache.setShare(bean.getData().getShare_info(), mContext);
                                   V_Cache.sethomeBane(bean.getData().getSmall_banner_ad(), mContext);
                                   V_Cache.setAdInfo(bean.getData().getAd_info(), mContext);
                                   // A blank picture URL skips the ad screen. Otherwise the URL is
                                   // passed as the "adv_url" extra, which AdvActivity reads.
                                   if (!StringUtils.isBlankString(bean.getData().getFm_ad_pic())) {
                                       Intent intent = new Intent(mContext, AdvActivity.class);
                                       intent.putExtra("adv_url", bean.getData().getFm_ad_pic());
                                       startActivity(intent);
                                   } else {
                                       startActivity(new Intent(mContext, MainActivity.class));
                                   }


                                   finish();
                               }

                               @Override
                               protected void onFailure(Throwable e, boolean isNetError) throws Exception {

                                   // Any failure, whether a network error or not, still lets the
                                   // user into the app, but the cache is not refreshed on this
                                   // path.
                                   startActivity(new Intent(mContext, MainActivity.class));
                                   finish();


                               }
                           }
                );
    }

    @Override
    public String pageName() {
        return null;
    }
}
