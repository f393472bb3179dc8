/*
 * Runs two independent requests for a SignContract.View: one loads the sign-in state and one
 * performs the sign-in. Each runs on the io scheduler and reports on the main thread through its
 * own BaseObserver. A ret of 200 passes the data part to the matching view callback, and any other
 * code shows the server message. The presenter does not enforce any call order, so the view
 * decides when to request the state and when to sign in.
 */
package com.misatix.sikeplus.presenter.sign;

import android.content.Context;

import com.misatix.sikeplus.bean.DoSignEntity;
import com.misatix.sikeplus.bean.SignEntity;
import com.misatix.sikeplus.rxjava.RetrofitUtil;
import com.misatix.sikeplus.rxjava.basenet.BaseObserver;
import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SignPresenter implements SignContract.presenter {
    private Context mContext;
    private SignContract.View view;

    public SignPresenter(Context mContext, SignContract.View view) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void getStartSign() {

        // The state request fills the view through setStartSign.
        RetrofitUtil.getInstance().initRetrofit().getStartSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SignEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(SignEntity signEntity) throws Exception {

                        // Only ret 200 reaches the view. Any other code shows msg, and
                        // setStartSign is not called.
                        if (200 == signEntity.getRet()) {
                            view.setStartSign(signEntity.getData());
                        } else {
                            ToastUtil.showShortToast(signEntity.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A failed state request shows the throwable's message as a toast.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });

    }

    @Override
    public void getDoSign() {

        // The sign-in request fills the view through setDoSign, separately from the state request.
        RetrofitUtil.getInstance().initRetrofit().getDoSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DoSignEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(DoSignEntity doSignEntity) throws Exception {

                        // Only ret 200 reaches setDoSign. Any other code shows the server message
                        // instead.
                        if (200 == doSignEntity.getRet()) {
                            view.setDoSign(doSignEntity.getData());
                        } else {
                            ToastUtil.showShortToast(doSignEntity.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });

    }
}
