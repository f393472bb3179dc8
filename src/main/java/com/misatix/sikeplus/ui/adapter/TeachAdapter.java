/*
 * Shows a sectioned list. Header entries put their header text into the title layout, and other
 * entries load the wrapped item's cover image into the item layout's image view.
 */
package com.misatix.sikeplus.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.bean.TeachDateBean;
import com.misatix.sikeplus.bean.TeachEntity;
import com.misatix.sikeplus.rxjava.RetrofitUtil;

import java.util.List;

public class TeachAdapter extends BaseSectionQuickAdapter<TeachDateBean, BaseViewHolder> {
    private Context mContext;

    public TeachAdapter(Context context, List<TeachDateBean> mList) {
        super(R.layout.item_teach, R.layout.item_teach_title, mList);
        this.mContext = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TeachDateBean item) {
        helper.setText(R.id.text_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachDateBean itemPlay) {
        // convert handles only non-header entries, whose t holds the item; header entries go to
        // convertHead.
        TeachEntity.DataBean.QsyListBean item = itemPlay.t;
        RetrofitUtil.getInstance().loadPic(mContext, item.getFm_url(), helper.getView(R.id.iv));
    }
}
