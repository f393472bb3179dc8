/*
 * Feeds a ViewPager banner. Each page inflates an item layout and loads the entry's image into a
 * rounded image view. When the entry has a non-blank url and target "1", a tap opens that url in
 * BaseWebActivity. Created pages are tracked in views so that destroyItem removes only views this
 * adapter added.
 */
package com.misatix.sikeplus.ui.adapter;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseWebActivity;
import com.misatix.sikeplus.bean.BannerEntity;
import com.misatix.sikeplus.rxjava.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图viewpager适配器
 *
 */

public class BannerAdapter extends PagerAdapter {
    private List<BannerEntity.DataBean.ListBean> mList = new ArrayList<>();

    /**
     * The passed list is kept by reference, so later changes to it show up in getCount. The caller
     * must still notify the pager after changing it.
     */
    public BannerAdapter(List<BannerEntity.DataBean.ListBean> list) {
        mList = list;
        views = new ArrayList<View>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is removed from the container only while this adapter still tracks it. A repeat
        // destroy for the same object does nothing.
        if (views.remove(object)) {
            container.removeView((View) object);
        }
    }

    private ArrayList<View> views;


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View itemView = View.inflate(container.getContext(), R.layout.item_banner, null);
        RoundedImageView imageView = itemView.findViewById(R.id.item_gallary_iv);
        RetrofitUtil.getInstance().loadPic(container.getContext(), mList.get(position).getImage(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isBlankString(mList.get(position).getUrl())) {
                    // Calling "1".equals keeps a null target from throwing. For example, a url
                    // with target "1" opens the web page, while a null target opens nothing.
                    if ("1".equals(mList.get(position).getTarget())) {
                        Intent intent = new Intent(container.getContext(), BaseWebActivity.class);
                        intent.putExtra("web_url", mList.get(position).getUrl());
                        container.getContext().startActivity(intent);
                    } else if ("2".equals(mList.get(position).getTarget())) {

                    }
                }
            }
        });
        container.addView(itemView);
        views.add(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is the inflated view itself, so an identity check matches a page to its
        // key.
        return view == object;
    }
}
