/*
 * Daily sign-in screen driven by SignPresenter through the SignContract.View callbacks. onResume
 * asks the presenter for the current state each time the screen is shown. setStartSign then fills
 * the day counters, day icons, reward list, tip and rules, and sets the sign button's look and
 * clickability. Tapping sign opens the DialogUtil.advSign dialog, and only its click calls
 * getDoSign. setDoSign then opens the returned ad link, either in SignVideoAcitivty when ad_type
 * is "2" or in BaseWebActivity otherwise. onDestroy dismisses any dialog for this context before
 * the activity is torn down.
 */
package com.misatix.sikeplus.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseActivity;
import com.misatix.sikeplus.base.BaseWebActivity;
import com.misatix.sikeplus.bean.DoSignEntity;
import com.misatix.sikeplus.bean.SignEntity;
import com.misatix.sikeplus.presenter.sign.SignContract;
import com.misatix.sikeplus.presenter.sign.SignPresenter;
import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;
import com.misatix.sikeplus.ui.adapter.SignRewardAdapter;
import com.misatix.sikeplus.ui.dialog.DialogUtil;

/**
 * 签到界面
 */
public class SignActivity extends BaseActivity implements SignContract.View {
    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.have_sign_day)
    TextView haveSignDay;
    @BindView(R.id.need_sign_day)
    TextView needSignDay;
    @BindView(R.id.rl_jianli)
    RecyclerView rlJianli;
    @BindView(R.id.bt_sign)
    TextView btSign;
    @BindView(R.id.tip_msg)
    TextView tipMsg;
    @BindView(R.id.rule_list)
    TextView ruleList;
    /**
     * Created in onCreate with this activity as its view, so it exists before the first onResume
     * call uses it.
     */
    SignPresenter mPresenter;
    SignRewardAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singn);
        ButterKnife.bind(this);
        mPresenter = new SignPresenter(mContext, this);
        mAdapter = new SignRewardAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlJianli.setLayoutManager(manager);
        rlJianli.setAdapter(mAdapter);
        // A child click only shows the lingqu text followed by that row's day_number; no request
        // is made from here.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.showShortToast(getResources().getString(R.string.lingqu)+mAdapter.getData().get(position).getDay_number());
            }
        });
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the state after returning from the ad screen that
        // setDoSign opens.
        mPresenter.getStartSign();
    }

    @Override
    public void setStartSign(SignEntity.DataBean bean) {
        // Prefixing "" turns the int counts into strings, so setText treats them as text and not
        // as resource ids.
        haveSignDay.setText("" + bean.getHave_sign_day());
        needSignDay.setText("" + bean.getNeed_sign_day());
        // Maps have_sign_day to day icons; for example 4 marks iv1, iv2 and iv4 as signed and iv5
        // and iv6 as unsigned, while counts above 7 take the default branch and mark all five as
        // signed.
        switch (bean.getHave_sign_day()){
            case 0:
                iv1.setBackgroundResource(R.mipmap.icon_unsign);
                iv2.setBackgroundResource(R.mipmap.icon_unsign);
                iv4.setBackgroundResource(R.mipmap.icon_unsign);
                iv5.setBackgroundResource(R.mipmap.icon_unsign);
                iv6.setBackgroundResource(R.mipmap.icon_unsign);
                break;
            case 1:
                iv1.setBackgroundResource(R.mipmap.icon_signed);
                iv2.setBackgroundResource(R.mipmap.icon_unsign);
                iv4.setBackgroundResource(R.mipmap.icon_unsign);
                iv5.setBackgroundResource(R.mipmap.icon_unsign);
                iv6.setBackgroundResource(R.mipmap.icon_unsign);
                break;
            case 2:
                iv1.setBackgroundResource(R.mipmap.icon_signed);
                iv2.setBackgroundResource(R.mipmap.icon_signed);
                iv4.setBackgroundResource(R.mipmap.icon_unsign);
                iv5.setBackgroundResource(R.mipmap.icon_unsign);
                iv6.setBackgroundResource(R.mipmap.icon_unsign);
                break;
            case 3:
                iv1.setBackgroundResource(R.mipmap.icon_signed);
                iv2.setBackgroundResource(R.mipmap.icon_signed);
                iv4.setBackgroundResource(R.mipmap.icon_unsign);
                iv5.setBackgroundResource(R.mipmap.icon_unsign);
                iv6.setBackgroundResource(R.mipmap.icon_unsign);
                break;
            case 4:
                iv1.setBackgroundResource(R.mipmap.icon_signed);
                iv2.setBackgroundResource(R.mipmap.icon_signed);
                iv4.setBackgroundResource(R.mipmap.icon_signed);
                iv5.setBackgroundResource(R.mipmap.icon_unsign);
                iv6.setBackgroundResource(R.mipmap.icon_unsign);
                break;
            case 5:
                iv1.setBackgroundResource(R.mipmap.icon_signed);
                iv2.setBackgroundResource(R.mipmap.icon_signed);
                iv4.setBackgroundResource(R.mipmap.icon_signed);
                iv5.setBackgroundResource(R.mipmap.icon_signed);
                iv6.setBackgroundResource(R.mipmap.icon_unsign);
                break;
            case 6:
                iv1.setBackgroundResource(R.mipmap.icon_signed);
                iv2.setBackgroundResource(R.mipmap.icon_signed);
                iv4.setBackgroundResource(R.mipmap.icon_signed);
                iv5.setBackgroundResource(R.mipmap.icon_signed);
                iv6.setBackgroundResource(R.mipmap.icon_signed);
                break;
            case 7:
                iv1.setBackgroundResource(R.mipmap.icon_signed);
                iv2.setBackgroundResource(R.mipmap.icon_signed);
                iv4.setBackgroundResource(R.mipmap.icon_signed);
                iv5.setBackgroundResource(R.mipmap.icon_signed);
                iv6.setBackgroundResource(R.mipmap.icon_signed);
                break;
                default:
                    iv1.setBackgroundResource(R.mipmap.icon_signed);
                    iv2.setBackgroundResource(R.mipmap.icon_signed);
                    iv4.setBackgroundResource(R.mipmap.icon_signed);
                    iv5.setBackgroundResource(R.mipmap.icon_signed);
                    iv6.setBackgroundResource(R.mipmap.icon_signed);
                    break;
        }

        // An empty award list leaves the adapter's previous data in place instead of clearing it.
        if (bean.getAward_list().size() > 0) {
            mAdapter.setNewData(bean.getAward_list());
        }
        tipMsg.setText(bean.getTip_msg());
        ruleList.setText(bean.getRule_list());
        // When not yet signed, the button is orange and clickable. After signing it turns white
        // with red text and setClickable(false) blocks further taps, overriding the clickable
        // state that ButterKnife's setOnClickListener gave it at bind time.
        if (!bean.isHad_sign()) {
            btSign.setText(getResources().getString(R.string.sign_liji));
            btSign.setBackgroundResource(R.drawable.bac_cheng);
            btSign.setTextColor(getResources().getColor(R.color.xn_white));
            btSign.setClickable(true);
        } else {
            btSign.setText(getResources().getString(R.string.sign_suc));
            btSign.setBackgroundResource(R.drawable.sign_bai);
            btSign.setTextColor(getResources().getColor(R.color.red));
            btSign.setClickable(false);
        }
    }

    @Override
    public void setDoSign(DoSignEntity.DataBean bean) {
        // A blank ad link means nothing is opened after signing; ad_type is compared as the string
        // "2", so any other value, null included, goes to the web screen.
        if(!StringUtils.isBlankString(bean.getAd_info().getAd_link())){
            if("2".equals(bean.getAd_info().getAd_type())){
                Intent intent = new Intent(mContext,SignVideoAcitivty.class);
                intent.putExtra("path",bean.getAd_info().getAd_link());
                startActivity(intent);
            }else{
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("web_url", bean.getAd_info().getAd_link());
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog for this context before super.onDestroy, so a dialog left open by
        // advSign is closed while the activity still exists.
        DialogUtil.dismissDialog(mContext);
        super.onDestroy();

    }

    @OnClick({R.id.bt_back, R.id.bt_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_sign:
                // The sign request is not sent straight away; getDoSign runs only when the
                // dialog's listener fires.
                DialogUtil.advSign(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getDoSign();
                    }
                });

                break;
        }
    }

    private void signPic() {
    }
}
