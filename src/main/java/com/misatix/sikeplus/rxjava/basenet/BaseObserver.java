/*
 * Provides an RxJava Observer base that wraps a request in an optional loading dialog and sorts
 * errors into network and other failures. When isLoad is true, the constructor creates and shows
 * the dialog, and onSubscribe sets its label. Either onComplete or onError then dismisses the
 * dialog and drops it. Subclasses supply onSuccess and onFailure, and any exception they throw is
 * printed and not passed on. onRequestStart and onRequestEnd are protected, so subclasses can
 * override them.
 */
package com.misatix.sikeplus.rxjava.basenet;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import com.misatix.mylib.util.LoadingDialog;
import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> implements Observer<T> {
    protected Context mContext;
    private boolean isLoad;
    /**
     * Created lazily by showLoadingDialog and set back to null by onRequestEnd, so a finished
     * observer holds no dialog.
     */
    private LoadingDialog loadingDialog;
    private String labelTxt;

    public BaseObserver(Context context, boolean isLoad) {
        this.mContext = context;
        this.isLoad = isLoad;
        if (isLoad) {
            // The dialog is shown while the observer is being built, before onSubscribe, so it
            // appears even if subscription happens later.
            showLoadingDialog();
        }
    }

    public BaseObserver(Context context, boolean isLoad, String txt) {
        this.mContext = context;
        this.isLoad = isLoad;
        this.labelTxt = txt;
        if (isLoad) {
            showLoadingDialog();
        }
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (isLoad) {
            onRequestStart();
        }
    }

    @Override
    public void onNext(T t) {
        // A failure inside onSuccess is only printed: onError is not called, and the dialog stays
        // until onComplete.
        try {
            onSuccess(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (isLoad) {
            // The dialog is dismissed before onFailure runs, so subclass error handling sees no
            // open dialog.
            onRequestEnd();
        }
        try {
            // Only these five types count as network errors: onFailure gets true and a toast is
            // shown. All others get false.
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                onFailure(e, true);
                ToastUtil.showShortToast("请检查网络链接");
            } else {
                onFailure(e, false);
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        if (isLoad) {
            onRequestEnd();
        }
    }

    /**
     * 返回成功
     *
     * @param t
     * @throws Exception
     */
    protected abstract void onSuccess(T t) throws Exception;

    /**
     * 返回失败
     *
     * @param e
     * @param isNetWorkError 是否是网络错误
     * @throws Exception
     */
    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;

    /**
     * 请求开始
     */
    protected void onRequestStart() {
        if (loadingDialog != null) {
            // A null or empty label falls back to the default loading text.
            if (!TextUtils.isEmpty(labelTxt)) {
                loadingDialog.getTv_content().setText(labelTxt);
            } else {
                loadingDialog.getTv_content().setText("正在加载中,稍等片刻...");
            }
        }
    }

    /**
     * 请求结束
     */
    protected void onRequestEnd() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
