/*
 * Lazily created singleton that builds the Retrofit service for RequestServiceIntf and loads
 * images into ImageViews through Glide. initRetrofit builds the service once, using the shared
 * OkHttp client, Gson conversion and RxJava 2 call adapters. The base URL comes from the system
 * property if set, otherwise from NetApiConsts. The image loaders share one Glide setup: cache the
 * transformed result, optional placeholder and error drawables, a tenth-size thumbnail and no
 * animation. loadPic and loadHead pass fixed drawables to loadImg.
 */
package com.misatix.sikeplus.rxjava;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.rxjava.network.MyOkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络层 提供者
 */

public class RetrofitUtil {
    /**
     * Volatile so that, with the double-checked lock below, other threads never see a partly
     * constructed instance.
     */
    private static volatile RetrofitUtil mInstance;

    /**
     * The setting that points the app at another server: a Java system property whose value
     * replaces NetApiConsts.BASE_URL, for example http://127.0.0.1:8080.
     */
    public static final String BASE_URL_PROPERTY = "sikeplus.base_url";

    /**
     * Built on the first initRetrofit call and reused after that.
     */
    private RequestServiceIntf allApi;

    public static RetrofitUtil getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitUtil.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtil();
                }
            }
        }
        return mInstance;
    }



    public  RequestServiceIntf initRetrofit(){
        // The system property is read only when the service is first built, so changing it later
        // has no effect on this instance.
        if (allApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(MyOkHttpClient.getInstance().getOkHttpClient())
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, NetApiConsts.BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
            allApi = retrofit.create(RequestServiceIntf.class);
        }
        return allApi;
    }

    /**
     * 加载并设置图片
     */
    public  void loadPic(final Context context, String url, final ImageView iv_image) {
        loadImg(context, url, iv_image, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
    }
    /**
     * 加载并设置图片 ：头像
     */
    public  void loadHead(final Context context, String url, final ImageView iv_image) {
        loadImg(context, url, iv_image, R.mipmap.icon_head, R.mipmap.icon_head);
    }

    /**
     * 加载并设置图片，占位图设为背景，按fitCenter显示
     */
    public  void loadFenImg(final Context context,String url, final  ImageView iv_image, int placeholder, int errorImage) {
        // The background placeholder is set only when there is a view and a non-empty URL. A
        // placeholder of zero or less falls back to the launcher icon.
        if (iv_image != null && !TextUtils.isEmpty(url)) {
            if (placeholder > 0) {
                iv_image.setBackgroundResource(placeholder);
            } else {
                iv_image.setBackgroundResource(R.mipmap.ic_launcher);
            }
        }
        DrawableTypeRequest<String> dtr = Glide.with(context).load(url);
        // RESULT caches the decoded, transformed image rather than the downloaded source.
        dtr.diskCacheStrategy(DiskCacheStrategy.RESULT);
        if (placeholder > 0) {
            dtr.placeholder(placeholder);
        }
        if (errorImage > 0) {
            dtr.error(errorImage);
        }
        // Loads a version at one tenth of the size first and shows it until the full image
        // arrives.
        dtr.thumbnail(0.1f);
        // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
        dtr.dontAnimate().fitCenter();
        dtr.into(iv_image);
    }
    /**
     * 加载并设置图片，占位图设为前景
     */
    public  void loadImg(final Context context,String url, final  ImageView iv_image, int placeholder, int errorImage) {
        // Unlike loadFenImg, this puts the placeholder in the foreground image and does not check
        // the view for null first. A value of zero or less shows the launcher icon.
        if (placeholder > 0) {
            iv_image.setImageResource(placeholder);
        } else {
            iv_image.setImageResource(R.mipmap.ic_launcher);
        }
        DrawableTypeRequest<String> dtr = Glide.with(context).load(url);
        dtr.diskCacheStrategy(DiskCacheStrategy.RESULT);
        if (placeholder > 0) {
            dtr.placeholder(placeholder);
        }
        if (errorImage > 0) {
            dtr.error(errorImage);
        }
        dtr.thumbnail(0.1f);
        dtr.dontAnimate();
        dtr.into( iv_image);
    }
}
