/*
 * Binds each entry to a row showing its name and an icon image, which is loaded from the entry's
 * icon value through RetrofitUtil's shared instance.
 */
package com.misatix.sikeplus.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.bean.ExtractEntity;
import com.misatix.sikeplus.rxjava.RetrofitUtil;

public class TiZhiAdapter extends BaseQuickAdapter<ExtractEntity.DataBean.PListBean, BaseViewHolder> {
    private Context mContext;


    public TiZhiAdapter(Context context) {
        super(R.layout.adapter_ti_imagae);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExtractEntity.DataBean.PListBean item) {
        helper.setText(R.id.tv_text, item.getName());
        // The image loader gets the context stored at construction rather than the row view's own
        // context.
        RetrofitUtil.getInstance().loadPic(mContext, item.getIcon(), helper.getView(R.id.iv_log));
    }


}
