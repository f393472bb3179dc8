/*
 * Logs in through QQ. A click on bt_qq starts Tencent.login. The SDK returns its result through
 * onActivityResult, which hands it to loginListener. onComplete passes nickname, figureurl, openid
 * and the fixed type "qq" to LoginPresenter.getLogin, and the presenter answers through setLogin.
 * mPresenter and mTencent are set in onCreate, so they exist before any click can reach them.
 */
package com.misatix.sikeplus.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatix.mylib.consts.V_Consts;
import com.misatix.mylib.margers.H_EventManager;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseActivity;
import com.misatix.sikeplus.bean.EventInfEntity;
import com.misatix.sikeplus.bean.UserEntity;
import com.misatix.sikeplus.cache.V_Cache;
import com.misatix.sikeplus.presenter.login.LoginContract;
import com.misatix.sikeplus.presenter.login.LoginPresenter;
import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 登录：QQ 授权后用 QQ 的 openid 登录自己的服务器
 */
public class LoginHomeActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.bt_qq)
    TextView btQq;
    private Tencent mTencent;
    private LoginPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_home);
        ButterKnife.bind(this);
        // The activity passes itself as the contract view, which is how the presenter later calls
        // setLogin.
        mPresenter = new LoginPresenter(mContext, this);
        // The instance is built from V_Consts.QQ_APP_ID with the application context.
        mTencent = Tencent.createInstance(V_Consts.QQ_APP_ID, getApplicationContext());
    }

    @Override
    public String pageName() {
        return "登录";
    }

    /**
     * QQ's answer: the user's openid, nickname and avatar.
     */
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // Assumes the response is a JSONObject. optString returns an empty string for a
            // missing key, so a missing field reaches the presenter as "" rather than null.
            JSONObject json = (JSONObject) response;
            mPresenter.getLogin(json.optString("nickname"), json.optString("figureurl"),
                    json.optString("openid"), "qq");
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showShortToast(e.errorMessage);
        }

        @Override
        public void onCancel() {
            ToastUtil.showShortToast("已取消登录");
        }
    };

    @OnClick({R.id.bt_back, R.id.bt_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_qq:
                // The "all" scope is requested. The result comes back through onActivityResult,
                // not through a direct callback.
                mTencent.login(this, "all", loginListener);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Tencent SDK, which matches its own request codes
        // and calls loginListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }

    /**
     * A ret of 200 stores the user and tells the My tab; anything else shows msg.
     */
    @Override
    public void setLogin(UserEntity bean) {
        // Only ret 200 counts as success. In that case getData().getUser_info() is read directly
        // and must be present.
        if (200 == bean.getRet()) {
            V_Cache.setAgent(bean.getData().getUser_info(), mContext);
            EventInfEntity entity = new EventInfEntity();
            // R.id.refresh_my is the event id that receivers of H_EventManager match on. The event
            // is posted before finish so it goes out while the screen still exists.
            entity.id = R.id.refresh_my;
            H_EventManager.getInstance().postEvent(entity);
            finish();
        } else {
            ToastUtil.showShortToast(bean.getMsg());
        }
    }
}
