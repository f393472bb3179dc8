package com.misatix.sikeplus.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.bean.SignEntity;

/**
 * Renders each award entry as a row showing the number of consecutive sign-in days and the count
 * of extra times awarded. It also registers the claim view for child clicks.
 */
public class SignRewardAdapter extends BaseQuickAdapter<SignEntity.DataBean.AwardListBean, BaseViewHolder> {
    private Context mContext;


    public SignRewardAdapter(Context context) {
        super(R.layout.adapter_sign);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SignEntity.DataBean.AwardListBean item) {
        helper.setText(R.id.tv_sign_day, "连续签到" + item.getDay_number() + "天")
                .setText(R.id.tv_jiang_num, "+" + item.getTime_number() + "次数")
                .addOnClickListener(R.id.tv_ling);
    }

}
