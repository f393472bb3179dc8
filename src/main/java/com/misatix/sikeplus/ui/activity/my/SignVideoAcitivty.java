/*
 * Plays the video whose URI string arrives in the "path" intent extra and closes the screen when
 * playback completes.
 */
package com.misatix.sikeplus.ui.activity.my;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseActivity;
import com.misatix.sikeplus.ui.view.FullScreenVideoView;

/**
 * 签到广告视频：播放 path 的视频，播完关闭
 */
public class SignVideoAcitivty extends BaseActivity {
    @BindView(R.id.video_view)
    FullScreenVideoView videoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_video);
        ButterKnife.bind(this);
        // The completion listener is set before start, so even a very short video ends by
        // finishing the activity.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        // The caller must pass a "path" extra. Uri.parse throws on null.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("path")));
        videoView.start();
    }

    @Override
    public String pageName() {
        return "签到广告";
    }
}
