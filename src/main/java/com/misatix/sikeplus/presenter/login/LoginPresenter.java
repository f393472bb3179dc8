/*
 * Sends the login request and hands the complete UserEntity to the LoginContract.View. The request
 * runs on the io scheduler and the result arrives on the main thread. A thrown error is shown as a
 * toast of its message.
 */
package com.misatix.sikeplus.presenter.login;

import android.content.Context;

import com.misatix.sikeplus.bean.UserEntity;
import com.misatix.sikeplus.rxjava.RetrofitUtil;
import com.misatix.sikeplus.rxjava.basenet.BaseObserver;
import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter implements LoginContract.presenter {

    private Context mContext;
    private LoginContract.View view;

    public LoginPresenter(Context mContext, LoginContract.View view) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void getLogin(String nickname, String avatar, String login_key, String third_channel) {

        // The four arguments are passed to getLogins in the same order that the contract declares
        // them.
        RetrofitUtil.getInstance().initRetrofit().getLogins(nickname, avatar, login_key, third_channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(UserEntity loginEntity) throws Exception {

                        // Unlike the banner and sign presenters, this does not check ret. The view
                        // gets the whole entity and must judge success itself.
                        view.setLogin(loginEntity);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        // Shows the throwable's message, so the toast text depends on what failed.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }
}
