/*
 * Binds each question entry to a row showing its title and its answer text.
 */
package com.misatix.sikeplus.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.bean.ExtractEntity;

public class TiWenAdapter extends BaseQuickAdapter<ExtractEntity.DataBean.QListBean, BaseViewHolder> {
    private Context mContext;


    public TiWenAdapter(Context context) {
        super(R.layout.adapter_ti_tv);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExtractEntity.DataBean.QListBean item) {
        // Each call sets both views, so a recycled row never keeps the previous entry's text.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_jieda, item.getAnswer());
    }


}
