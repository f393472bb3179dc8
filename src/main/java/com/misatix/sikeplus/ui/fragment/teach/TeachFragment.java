/*
 * Fetches tutorial data, flattens its two optional video lists into one sectioned list, and shows
 * it in a four-column grid where tapping an item asks the system to open its video URL. initData
 * subscribes on an IO thread and delivers on the main thread, so setTeach and adapteDate, which
 * touch the RecyclerView, run on the UI thread. The list field is passed to the adapter and read
 * by the click handler, so both see the same entries.
 */
package com.misatix.sikeplus.ui.fragment.teach;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.MimeTypeMap;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseFragment;
import com.misatix.sikeplus.bean.TeachDateBean;
import com.misatix.sikeplus.bean.TeachEntity;
import com.misatix.sikeplus.rxjava.RetrofitUtil;
import com.misatix.sikeplus.rxjava.basenet.BaseObserver;
import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;
import com.misatix.sikeplus.ui.adapter.TeachAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TeachFragment extends BaseFragment {
    @BindView(R.id.rl_qu)
    RecyclerView rlQu;
    TeachAdapter mAdapter;
    List<TeachDateBean> list = new ArrayList<>();

    @Override
    public View createView() {
        return mInflater.inflate(R.layout.fragment_teach, mContainer, false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        RetrofitUtil.getInstance().initRetrofit().getJiaoCheng()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TeachEntity>(mContext, true) {

                    @Override
                    protected void onSuccess(TeachEntity entity) throws Exception {
                        // Only a ret of 200 builds the list; any other value shows the returned
                        // message as a toast and leaves the grid empty.
                        if (200 == entity.getRet()) {
                            setTeach(entity.getData());
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError)
                            throws Exception {

                    }
                });
    }
    /**
     * Each non-empty list adds one header entry followed by its items, qsy before edit; for
     * example 2 qsy items and 3 edit items give 7 entries with headers at positions 0 and 3. A
     * null or empty list adds nothing.
     */
    private void setTeach(TeachEntity.DataBean data) {
        if (data.getQsy_list() != null && data.getQsy_list().size() > 0) {
            list.add(new TeachDateBean(true, "去水印教程"));
            for (int i = 0; i < data.getQsy_list().size(); i++) {
                list.add(new TeachDateBean(data.getQsy_list().get(i)));
            }
        }
        if (data.getEdit_list() != null && data.getEdit_list().size() > 0) {
            list.add(new TeachDateBean(true, "视频编辑教程"));
            for (int i = 0; i < data.getEdit_list().size(); i++) {
                list.add(new TeachDateBean(data.getEdit_list().get(i)));
            }
        }
        adapteDate(list);
    }

    private void adapteDate(final List<TeachDateBean> listDate) {
        mAdapter = new TeachAdapter(mContext, listDate);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rlQu.setLayoutManager(manager);
        rlQu.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index straight into listDate because the adapter was built from this
                // same list.
                TeachDateBean bean = listDate.get(position);
                // Header rows and items with a blank video URL ignore taps.
                if (!bean.isHeader){
                    if (!StringUtils.isBlankString(bean.t.getVideo_url())){
                        String url = bean.t.getVideo_url();
                        // The MIME type is guessed from the URL's extension, for example a URL
                        // ending in .mp4 gives mp4 and then video/mp4; an unknown extension yields
                        // a null type.
                        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(url), mimeType);
                        try {
                            // Throws when no installed app handles this URL and type, which is
                            // shown as a toast instead of crashing.
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtil.showShortToast(R.string.no_player);
                        }
                    }
                }
            }
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
