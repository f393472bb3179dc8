/*
 * Shows the account screen: a name line, a coin-balance line, an avatar and entries for sign-in,
 * sharing, feedback, settings and two agreement pages. Whether the user counts as logged in is
 * decided each time by a non-blank login_token in V_Cache. The same check drives both the setup in
 * initView and the refresh in onEventMainThread; the two repeat the same display rules and must be
 * kept in step. While logged in, initJb fetches the balance on every resume and on each refresh
 * event, and its result goes to jinbi, to V_Cache and to myTvId.
 */
package com.misatix.sikeplus.ui.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseFragment;
import com.misatix.sikeplus.base.BaseWebActivity;
import com.misatix.sikeplus.bean.EventInfEntity;
import com.misatix.sikeplus.bean.JinBiEntity;
import com.misatix.sikeplus.cache.V_Cache;
import com.misatix.sikeplus.rxjava.RetrofitUtil;
import com.misatix.sikeplus.rxjava.basenet.BaseObserver;
import com.misatix.sikeplus.ui.activity.login.LoginHomeActivity;
import com.misatix.sikeplus.ui.activity.my.FeedbackActivity;
import com.misatix.sikeplus.ui.activity.my.SettingActivity;
import com.misatix.sikeplus.ui.activity.my.SignActivity;
import com.misatix.sikeplus.ui.dialog.ShareDialog;
import com.misatix.sikeplus.util.JumpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的
 */

public class MyFragment extends BaseFragment {

    @BindView(R.id.my_tv_name)
    TextView myTvName;
    @BindView(R.id.my_tv_id)
    TextView myTvId;
    @BindView(R.id.my_iv_photo)
    RoundedImageView myIvPhoto;
    @BindView(R.id.bt_heardss)
    LinearLayout btHeard;
    @BindView(R.id.bt_qian)
    LinearLayout btQian;
    @BindView(R.id.bt_share)
    LinearLayout btShare;
    @BindView(R.id.bt_kefu)
    LinearLayout btKefu;
    @BindView(R.id.bt_seeting)
    LinearLayout btSeeting;
    @BindView(R.id.bt_urse_yinsi)
    LinearLayout btUrseYinsi;
    @BindView(R.id.bt_yinsi)
    LinearLayout btYinsi;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;

    /**
     * Last coin balance shown; it stays "0" until initJb succeeds, and a blank value from the
     * server also resets it to "0".
     */
    private String jinbi = "0";

    @Override
    public View createView() {
        return mInflater.inflate(R.layout.fragment_my, mContainer, false);
    }

    @Override
    protected void initView() {
        // Sets the header from cached data only, with no request. When logged in, myTvId is made
        // visible, but its text is only written by initJb.
        if (!StringUtils.isBlankString(V_Cache.getAgent().login_token)) {
            myTvName.setText(V_Cache.getAgent().user_nickname);
            myTvId.setVisibility(View.VISIBLE);
            // The sign-in entry hides only when the cached flag is exactly "false"; null or any
            // other value shows it, and the constant-first equals keeps a null flag from throwing.
            if ("false".equals(V_Cache.getQianDao())) {
                btQian.setVisibility(View.GONE);
            } else {
                btQian.setVisibility(View.VISIBLE);
            }
        } else {
            myTvName.setText(getResources().getString(R.string.my_login));
            myTvId.setText("");
            myTvId.setVisibility(View.GONE);
            btQian.setVisibility(View.GONE);
        }

        // The avatar does not depend on login: a non-blank cached avatar URL is loaded into the
        // round image, otherwise the bundled default icon is shown.
        if (!StringUtils.isBlankString(V_Cache.getAgent().avatar)) {
            RetrofitUtil.getInstance().loadHead(mContext, V_Cache.getAgent().avatar, myIvPhoto);
        } else {
            myIvPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.icon_head));
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the balance every time the fragment resumes, so a change made on another
        // screen shows on return; skipped while logged out, when the balance line is hidden
        // anyway.
        if (!StringUtils.isBlankString(V_Cache.getAgent().login_token)) {
            initJb();
        }
    }

    private void initJb() {
        // The request runs on the io scheduler and the callback on the main thread, which is what
        // lets onSuccess write to myTvId directly.
        RetrofitUtil.getInstance().initRetrofit().getJb()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JinBiEntity>(mContext, false) {
                    @Override
                    protected void onSuccess(JinBiEntity result) throws Exception {
                        // Only a ret of 200 updates anything; other codes leave jinbi, the cache
                        // and the label as they were. Example: a coin of "120" is stored as "120"
                        // and the label becomes the my_jb string followed by 120.
                        if (200 == result.getRet()) {
                            if (!StringUtils.isBlankString(result.getData().getCoin())) {
                                jinbi = result.getData().getCoin();
                                V_Cache.setJinBi(jinbi, mContext);
                            } else {
                                jinbi = "0";
                                V_Cache.setJinBi(jinbi, mContext);
                            }
                            myTvId.setText(getResources().getString(R.string.my_jb) + jinbi);
                        }
                    }

                    // Failures are ignored, so the label keeps its previous balance.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.bt_heardss, R.id.bt_qian, R.id.bt_share, R.id.bt_kefu, R.id.bt_seeting
            , R.id.bt_urse_yinsi, R.id.bt_yinsi})
    public void onViewClicked(View view) {
        // All seven entries share this handler, registered by MyFragment_ViewBinding, which tells
        // them apart by the clicked view's id.
        switch (view.getId()) {
            case R.id.bt_heardss:
                // The header row acts only when logged out, opening the login screen; a logged-in
                // tap does nothing.
                if (StringUtils.isBlankString(V_Cache.getAgent().login_token)) {
                    startActivity(new Intent(mContext, LoginHomeActivity.class));
                }
                break;
            case R.id.bt_qian:
                JumpUtil.isLogin(mContext, new SignActivity());
                break;
            case R.id.bt_share:
                // Shown through the child fragment manager so the dialog belongs to this fragment;
                // it receives an empty argument Bundle.
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(new Bundle());
                shareDialog.show(MyFragment.this.getChildFragmentManager(), "myFragment");
                break;
            case R.id.bt_kefu:
                Intent intent1 = new Intent(mContext, FeedbackActivity.class);
                intent1.putExtra("type", "2");
                startActivity(intent1);
                break;
            case R.id.bt_seeting:
                JumpUtil.isLogin(mContext, new SettingActivity());
                break;
            case R.id.bt_urse_yinsi:
                // Both agreement entries open BaseWebActivity with the cached URL under "web_url";
                // a blank URL makes the tap do nothing.
                if (!StringUtils.isBlankString(V_Cache.getXieYi())){
                    Intent intent3 = new Intent(mContext, BaseWebActivity.class);
                    intent3.putExtra("web_url", V_Cache.getXieYi());
                    startActivity(intent3);
                }
                break;
            case R.id.bt_yinsi:
                if (!StringUtils.isBlankString(V_Cache.getYsXieYi())){
                    Intent intent3 = new Intent(mContext, BaseWebActivity.class);
                    intent3.putExtra("web_url", V_Cache.getYsXieYi());
                    startActivity(intent3);
                }
                break;
        }
    }

    @Override
    public void onEventMainThread(EventInfEntity event) {
        // Only the refresh_my event is handled. It reapplies the initView rules from the current
        // cache and, when logged in, also fetches the balance at once rather than waiting for the
        // next resume; the logged-out branch clears and hides the balance line.
        if (event.id == R.id.refresh_my) {
            if (!StringUtils.isBlankString(V_Cache.getAgent().avatar)) {
                RetrofitUtil.getInstance().loadHead(mContext, V_Cache.getAgent().avatar, myIvPhoto);
            } else {
                myIvPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.icon_head));
            }
            if (!StringUtils.isBlankString(V_Cache.getAgent().login_token)) {
                myTvName.setText(V_Cache.getAgent().user_nickname);
                myTvId.setVisibility(View.VISIBLE);
                if ("false".equals(V_Cache.getQianDao())) {
                    btQian.setVisibility(View.GONE);
                } else {
                    btQian.setVisibility(View.VISIBLE);
                }
                initJb();
            } else {
                myTvName.setText(getResources().getString(R.string.my_login));
                myTvId.setText("");
                myTvId.setVisibility(View.GONE);
                btQian.setVisibility(View.GONE);
            }
        }
    }
}
