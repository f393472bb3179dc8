/*
 * Plays the video whose file path arrives in the launching intent's "path" extra. It binds the
 * layout's views, shows that path as text and starts playback as soon as the screen is created.
 * Taps on the back button and on the ten option rows all go to one handler, which switches on the
 * clicked view's id; the back button closes the screen.
 */
package com.misatix.sikeplus.ui.activity.videoedit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseActivity;
import com.misatix.sikeplus.ui.videovIew.ZVideoView;

/**
 * 保存视频-剪辑
 */

public class StorageVideoActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate. They stay null before that call and
     * become null again after the binding's unbind.
     */
    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.view_video)
    ZVideoView viewVideo;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.bt_tq)
    LinearLayout btTq;
    @BindView(R.id.bt_md)
    LinearLayout btMd;
    @BindView(R.id.bt_jc)
    LinearLayout btJc;
    @BindView(R.id.bt_tj)
    LinearLayout btTj;
    @BindView(R.id.bt_tz)
    LinearLayout btTz;
    @BindView(R.id.bt_jc_time)
    LinearLayout btJcTime;
    @BindView(R.id.bt_xgfm)
    LinearLayout btXgfm;
    @BindView(R.id.bt_df)
    LinearLayout btDf;
    @BindView(R.id.bt_bs)
    LinearLayout btBs;
    @BindView(R.id.bt_ys)
    LinearLayout btYs;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_video);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set. Called earlier, the required views would not be found and binding would
        // throw.
        ButterKnife.bind(this);
        // The new file that VideoUtils made.
        String path = getIntent().getStringExtra("path");
        // If the intent has no "path" extra, path is null and the text view shows an empty string.
        tvPath.setText(path);
        viewVideo.setVideoPath(path);
        viewVideo.start();
    }

    @Override
    public String pageName() {
        return "保存视频";
    }

    /**
     * One handler serves all eleven click targets. The binding wraps it in a debouncing listener,
     * so rapid repeat taps are filtered out before they reach it.
     */
    @OnClick({R.id.bt_back, R.id.bt_tq, R.id.bt_md, R.id.bt_jc, R.id.bt_tj, R.id.bt_tz, R.id.bt_jc_time, R.id.bt_xgfm, R.id.bt_df, R.id.bt_bs, R.id.bt_ys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                // Closes this screen and returns to the one below it in the task.
                finish();
                break;
            case R.id.bt_tq:
                break;
            case R.id.bt_md:
                break;
            case R.id.bt_jc:
                break;
            case R.id.bt_tj:
                break;
            case R.id.bt_tz:
                break;
            case R.id.bt_jc_time:
                break;
            case R.id.bt_xgfm:
                break;
            case R.id.bt_df:
                break;
            case R.id.bt_bs:
                break;
            case R.id.bt_ys:
                break;
        }
    }
}
