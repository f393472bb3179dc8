/*
 * Fetches banner data for a BannerContract.View. The request runs on the io scheduler and its
 * result is delivered on the Android main thread. A ret of 200 passes the data part to the view,
 * and any other code shows the server message as a toast.
 */
package com.misatix.sikeplus.presenter.banner;

import android.content.Context;

import com.misatix.sikeplus.bean.BannerEntity;
import com.misatix.sikeplus.rxjava.RetrofitUtil;
import com.misatix.sikeplus.rxjava.basenet.BaseObserver;
import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BannerPresenter implements BannerContract.presenter {

    /**
     * The context is handed to each BaseObserver that is created.
     */
    private Context mContext;
    private BannerContract.View view;

    public BannerPresenter(Context mContext, BannerContract.View view) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void getBanner() {

        // The work is subscribed on the io scheduler and observed on the main thread, so setBanner
        // and the toast both run on the UI thread.
        RetrofitUtil.getInstance().initRetrofit().getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BannerEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(BannerEntity bannerEntity) throws Exception {

                        // A ret of 200 marks success. Any other value leaves the view unchanged
                        // and shows the msg field instead.
                        if (200 == bannerEntity.getRet()) {

                            view.setBanner(bannerEntity.getData());
                        } else {
                            ToastUtil.showShortToast(bannerEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


}
