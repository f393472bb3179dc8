/*
 * Loads supported platforms and common questions from the server into two lists. When the extract
 * button is tapped, it sends the typed link to a parse request, plays the returned video URL and
 * downloads it to external storage. onCreate binds the views, sets up both RecyclerViews in
 * initFind, and only then calls initDate, so the adapters exist before the response arrives. Each
 * network call runs on an IO thread and delivers its result on the main thread, where a ret of 200
 * means success and any other value shows the server's message. Every download that has permission
 * reuses one lazily created Loading dialog, driven by the download listener's callbacks.
 */
package com.misatix.sikeplus.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseActivity;
import com.misatix.sikeplus.base.StatusBarUtil;
import com.misatix.sikeplus.bean.ExtractEntity;
import com.misatix.sikeplus.bean.JieXiEntity;
import com.misatix.sikeplus.rxjava.DownloadHelper;
import com.misatix.sikeplus.rxjava.RetrofitUtil;
import com.misatix.sikeplus.rxjava.basenet.BaseObserver;
import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;
import com.misatix.sikeplus.ui.adapter.TiWenAdapter;
import com.misatix.sikeplus.ui.adapter.TiZhiAdapter;
import com.misatix.sikeplus.ui.view.CircleProgressBar;
import com.misatix.sikeplus.ui.view.FullScreenVideoView;
import com.misatix.sikeplus.ui.view.Loading;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 说明：提取视频
 */
public class ExtractVideoActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.bt_tiqu)
    TextView btTiqu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_pingtai)
    RecyclerView rvPingtai;
    @BindView(R.id.rl_zc)
    RelativeLayout rlZc;
    @BindView(R.id.tv_wenti_title)
    TextView tvWentiTitle;
    @BindView(R.id.rv_wenti)
    RecyclerView rvWenti;
    @BindView(R.id.rl_wenti)
    RelativeLayout rlWenti;
    @BindView(R.id.videoView)
    FullScreenVideoView videoView;
    @BindView(R.id.rl_video)
    LinearLayout rlVideo;
    /**
     * Adapter for the five-column platform grid, filled by setDate from the p_list of the first
     * response.
     */
    private TiZhiAdapter mTiAdapter;
    private TiWenAdapter mTiWenAdapter;
    /**
     * Created on the first download that has permission and kept for later downloads; its
     * cp_progress bar follows the download callbacks.
     */
    private Loading loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_video);
        // Binding must follow setContentView so the annotated views exist, and must come before
        // initFind, which uses rvPingtai and rvWenti.
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        initFind();
        initDate();
    }

    private void initFind() {
        mTiAdapter = new TiZhiAdapter(mContext);
        // Five items per row; with nested scrolling off, the list does not scroll on its own
        // inside its scrolling parent.
        rvPingtai.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvPingtai.setNestedScrollingEnabled(false);
        rvPingtai.setAdapter(mTiAdapter);
        mTiWenAdapter = new TiWenAdapter(mContext);
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        rvWenti.setLayoutManager(linearLayout);
        rvWenti.setNestedScrollingEnabled(false);
        rvWenti.setAdapter(mTiWenAdapter);

    }

    private void initDate() {
        // Requests the platform and question lists with no arguments; the request runs on the IO
        // scheduler and the callbacks run on the main thread, so they can touch the adapters.
        RetrofitUtil.getInstance().initRetrofit().getTiQu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExtractEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(ExtractEntity data) throws Exception {
                        // A ret of 200 is the only success code checked; any other value shows msg
                        // as a short toast and leaves both lists as they were.
                        if (200 == data.getRet()) {
                            setDate(data.getData());
                        } else {
                            ToastUtil.showShortToast(data.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network or parsing failures surface only as the exception message; the
                        // lists stay unchanged.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }

    private void setDate(ExtractEntity.DataBean data) {
        // Each list is replaced only when it is non-null and non-empty, so an empty list from the
        // server keeps what the adapter already shows instead of clearing it.
        if (data.getP_list() != null && data.getP_list().size() > 0) {
            mTiAdapter.setNewData(data.getP_list());
        }
        if (data.getQ_list() != null && data.getQ_list().size() > 0) {
            mTiWenAdapter.setNewData(data.getQ_list());
        }
    }


    @Override
    public String pageName() {
        return null;
    }



    @OnClick({R.id.bt_back, R.id.bt_tiqu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_tiqu:
                // The text is sent as typed, with no trimming or check, so an empty field still
                // triggers the request.
                tiQuDate(etUrl.getText().toString());
                break;
        }
    }

    /**
     * 解析视频
     */
    private void tiQuDate(String url) {
        // Asks the server to parse the entered link into a playable video URL, using the same
        // threading and ret check as initDate.
        RetrofitUtil.getInstance().initRetrofit().getJieXi(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JieXiEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(JieXiEntity data) throws Exception {
                        if (200 == data.getRet()) {
                            // Shows the player section and hides the platform section before
                            // playback starts.
                            rlVideo.setVisibility(View.VISIBLE);
                            rlZc.setVisibility(View.GONE);
                            // The same returned URL goes to boFang for streaming and to saveDate
                            // for download, so playback begins while the download, if permitted,
                            // proceeds.
                            boFang(data.getData().getUrl());
                            saveDate(data.getData().getUrl());
                        } else {
                            ToastUtil.showShortToast(data.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });

    }

    /**
     * 播放视频
     */
    private void boFang(String url) {
        Uri uri = Uri.parse(url);
        // A new MediaController is attached on each call, giving the player its standard playback
        // controls.
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(new MyPlayerOnCompletionListener());
        videoView.setVideoURI(uri);
        videoView.start();
    }

    // 文件保存
    private void saveDate(String url) {
        // Without WRITE_EXTERNAL_STORAGE this method only requests the permission and returns
        // without downloading.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，申请权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The rationale toast appears only when the system reports that the user declined
                // this permission before.
                Toast.makeText(mActivity, "需要读取文件权限，否则无法正常下载视频！", Toast.LENGTH_SHORT).show();
            }
            // 101 is the request code that comes back with the permission result.
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    101);
        } else {

            // The file name is fixed in the external storage root, so every download writes to the
            // same path.
            String path = Environment.getExternalStorageDirectory()
                    + File.separator + "kuandao.mp4";
            if (loadingDialog == null)
                loadingDialog = new Loading(mContext);
            // Every callback uses loadingDialog, which the check just above guarantees is
            // non-null.
            DownloadHelper.download(url, path, new DownloadHelper.OnDownloadListener() {
                @Override
                public void onStart() {
                    loadingDialog.show();
                    loadingDialog.cp_progress.setProgress(0);
                }

                @Override
                public void onSuccess(File file) {
                    loadingDialog.cp_progress.setStatus(CircleProgressBar.Status.Finish);
                    loadingDialog.dismiss();
                    Toast.makeText(mActivity, "下载完成", Toast.LENGTH_SHORT).show();
                    // Broadcasting a media scan for the finished file lets media apps index it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    sendBroadcast(intent);
                }

                @Override
                public void onFail(File file, String msg) {
                    Toast.makeText(mActivity, "下载失败,请重新下载", Toast.LENGTH_SHORT).show();
                    // This status stays into the next download until its first onProgress call
                    // sets Loading again, because onStart resets only the progress value.
                    loadingDialog.cp_progress.setStatus(CircleProgressBar.Status.Error);
                    loadingDialog.dismiss();
                }

                @Override
                public void onProgress(int current) {
                    Log.e("进度====>", current + "");
                    loadingDialog.cp_progress.setStatus(CircleProgressBar.Status.Loading);
                    // The bar receives current plus one; for example, a callback with current 0
                    // shows 1.
                    loadingDialog.cp_progress.setProgress(current + 1);
                }
            });

        }
    }


    /**
     * Passed to the video view in boFang; its onCompletion body is empty, so nothing happens here
     * when playback ends.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
        }
    }
}
