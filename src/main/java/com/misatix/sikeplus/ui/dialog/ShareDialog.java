/*
 * Bottom-anchored dialog fragment that shares the cached share link, title and text to WeChat
 * chat, WeChat moments, QQ chat or Qzone. Clicks bound by ButterKnife arrive in onViewClicked.
 * WeChat targets first check that the client is installed, then build a webpage message and send
 * it through MyApplication.mWxApi. QQ targets build a Bundle and post shareToQQ onto the main
 * handler. When the cached agent has a non-blank login_token, every share also fires a getFx
 * request whose result is ignored. The QQ result returns through onActivityResult to the Tencent
 * SDK, which invokes qqShareListener, and that listener closes the dialog.
 */
package com.misatix.sikeplus.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatix.mylib.util.H_log;
import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.MyApplication;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.bean.JinBiEntity;
import com.misatix.sikeplus.cache.V_Cache;
import com.misatix.sikeplus.rxjava.RetrofitUtil;
import com.misatix.sikeplus.rxjava.basenet.BaseObserver;
import com.misatix.sikeplus.util.ThreadManager;
import com.misatix.sikeplus.util.WXutil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//fragment 分享弹窗
public class ShareDialog extends DialogFragment {

    @BindView(R.id.wei_pengyou)
    LinearLayout weiPengyou;
    @BindView(R.id.wei_xin)
    LinearLayout weiXin;
    @BindView(R.id.qq_liao)
    LinearLayout qqLiao;
    @BindView(R.id.qq_kong)
    LinearLayout qqKong;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;

    /**
     * Inflated once per fragment instance and reused if onCreateView runs again.
     */
    private View mView;
    /**
     * Created lazily in onCreateView. doShareToQQ skips the share while it is still null.
     */
    public Tencent mTencent;

    public ShareDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so window sizing is
        // skipped.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The size comes from the x700/y390 dimension resources. The transparent background and
        // bottom gravity make the layout sit as a panel at the screen's bottom edge.
        params.width = getResources().getDimensionPixelOffset(R.dimen.x700);
        params.height = getResources().getDimensionPixelOffset(R.dimen.y390);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent) ;
        window.setGravity(Gravity.BOTTOM);
    }

    @SuppressLint("NewApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // This runs before DialogFragment sets the content view, which is required for
        // requestWindowFeature. With cancelable off, neither back nor an outside tap closes the
        // dialog; only the buttons or a share outcome do.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, container, false);
        }
        // Rebinding on each call keeps the bound fields pointing at mView even when it is reused.
        ButterKnife.bind(this, mView);
        if (mTencent == null) {
            // Built once per fragment with the application context.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                    getActivity().getApplicationContext());
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.wei_pengyou, R.id.wei_xin, R.id.qq_liao, R.id.qq_kong, R.id.tv_quxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wei_pengyou: {
                // Without the WeChat client a toast is shown and the dialog stays open for another
                // choice.
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    Toast.makeText(
                            getContext(),
                            getContext().getResources().getString(R.string.toast_wei),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                WXshare("pengyouquan");
                dismiss();
            }
            break;
            case R.id.wei_xin: {
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    Toast.makeText(
                            getContext(),
                            getContext().getResources().getString(R.string.toast_wei),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                WXshare("weixin");
                dismiss();
            }
            break;
            case R.id.qq_liao: {
                // There is no install check on the QQ paths; the share is posted and the dialog is
                // dismissed right away.
                qqShare("qq");
                dismiss();
            }
            break;
            case R.id.qq_kong: {
                qqShare("QzoneType");
                dismiss();
            }
            break;
            case R.id.tv_quxiao: {
                dismiss();
            }
            break;
        }
    }

    /**
     * Every outcome only logs and dismisses the dialog; success and failure are handled the same
     * way.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            H_log.i("qq分享--->","分享取消");
            dismiss();
        }

        @Override
        public void onComplete(Object response) {
            H_log.i("qq分享--->","成功");
            dismiss();
        }

        @Override
        public void onError(UiError e) {
            H_log.i("qq分享--->","分享失败");
            dismiss();
        }


    };
    /**
     * Both variants use req_type 1 with the cached title, summary and link; only "qq" also adds
     * appName. An unrecognised type sends nothing, but the getFx request may still fire.
     */
    private void qqShare(String qqShareType) {
        // The getFx call does not depend on the share and runs before it for any logged-in agent.
        if(!StringUtils.isBlankString(V_Cache.getAgent().login_token)){
            initFx();
        }
        switch (qqShareType) {
            case "QzoneType":
                final Bundle qqKjContent = new Bundle();
                qqKjContent.putInt("req_type", 1);
                qqKjContent.putString("title", V_Cache.getShare().getShare_title());
                qqKjContent.putString("summary", V_Cache.getShare().getShare_content());
                qqKjContent.putString("targetUrl", V_Cache.getShare().getShare_link());
                doShareToQQ(qqKjContent);
                break;
            case "qq":
                Bundle qqContent = new Bundle();
                qqContent.putInt("req_type", 1);
                qqContent.putString("title", V_Cache.getShare().getShare_title());
                qqContent.putString("summary", V_Cache.getShare().getShare_content());
                qqContent.putString("targetUrl", V_Cache.getShare().getShare_link());
                qqContent.putString("appName", getContext().getResources().getString(R.string.app_name));
                doShareToQQ(qqContent);
                break;
        }
    }

    private void doShareToQQ(final Bundle params) {
        // The Runnable reads getActivity when it runs, which is after onViewClicked has already
        // called dismiss.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQQ(getActivity(), params, qqShareListener);
                }
            }
        });
    }

    /**
     * The two cases differ only in scene: WXSceneSession targets a chat and WXSceneTimeline
     * targets moments. Any other type sends nothing.
     */
    private void WXshare(String type) {
        if(!StringUtils.isBlankString(V_Cache.getAgent().login_token)){
            initFx();
        }
        switch (type){
            case "weixin":
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = V_Cache.getShare().getShare_link();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = V_Cache.getShare().getShare_title();
                msg.description = V_Cache.getShare().getShare_content();
                // The launcher icon is decoded on every share to serve as the message thumbnail.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                msg.thumbData = WXutil.bmpToByteArray(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                //调用api接口发送数据到微信
                MyApplication.mWxApi.sendReq(req);
                // This dismisses the fragment before onViewClicked calls dismiss again after
                // WXshare returns.
                dismiss();
                break;
            case "pengyouquan":
                WXWebpageObject webpage1 = new WXWebpageObject();
                webpage1.webpageUrl = V_Cache.getShare().getShare_link();
                WXMediaMessage msg1 = new WXMediaMessage(webpage1);
                msg1.title = V_Cache.getShare().getShare_title();
                msg1.description = V_Cache.getShare().getShare_content();
                Bitmap thumb1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                msg1.thumbData = WXutil.bmpToByteArray(thumb1, true);
                SendMessageToWX.Req req1 = new SendMessageToWX.Req();
                req1.transaction = buildTransaction("webpage");
                req1.message = msg1;
                req1.scene = SendMessageToWX.Req.WXSceneTimeline;
                //调用api接口发送数据到微信
                MyApplication.mWxApi.sendReq(req1);
                dismiss();
                break;
        }

    }
    private static String buildTransaction(final String type) {
        // Appends the current millisecond time to the type, for example "webpage" at 12345 ms
        // gives "webpage12345". A null type yields just the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_QQ_SHARE is forwarded to the Tencent SDK, so that qqShareListener
        // receives the result. Other codes are ignored.
        switch (requestCode){
            case Tencent.REQUEST_QQ_SHARE:
                Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
                break;
        }
    }
    /**
     * The request runs on the io scheduler and reports on the main thread. Both callbacks are
     * empty, so neither success nor failure changes the dialog.
     */
    private void initFx() {
        RetrofitUtil.getInstance().initRetrofit().getFx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JinBiEntity>(getContext(), false) {
                    @Override
                    protected void onSuccess(JinBiEntity o) throws Exception {
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
    /**
     * Scans every installed package and returns true on the first case-insensitive match of either
     * QQ package name. A null list or no match gives false. Each package name scanned before a
     * match is logged.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                H_log.e("pn = "+pn);
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
