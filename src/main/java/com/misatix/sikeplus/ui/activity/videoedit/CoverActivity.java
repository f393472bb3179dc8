/*
 * Picks a video frame and saves it as a picture. The path comes from the "VideoFilePath" extra.
 * The seek bar spans VideoUtils.getDuration of that file, and its progress is treated as
 * milliseconds: it goes straight to seekTo and, times 1000, to convertUsToTime. On save, saveCover
 * builds an ffmpeg command for the frame at the seek bar's current position and runs it through
 * RxFFmpegInvoke. When ffmpeg finishes, the image is shown in ivCover and announced to the media
 * scanner.
 */
package com.misatix.sikeplus.ui.activity.videoedit;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseActivity;
import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;
import com.misatix.sikeplus.ui.videovIew.ZVideoView;
import com.misatix.sikeplus.util.VideoUtils;

import java.io.File;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * 视频封面：选一个时刻，把那一帧存成相册里的图片
 */
public class CoverActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.video_view)
    ZVideoView videoView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.sb_time)
    SeekBar sbTime;
    @BindView(R.id.bt_save)
    TextView btSave;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    private String videoPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover);
        ButterKnife.bind(this);
        videoPath = getIntent().getStringExtra("VideoFilePath");
        videoView.setVideoPath(videoPath);
        // The bar's maximum is the video's duration as returned by VideoUtils.getDuration, read in
        // the same unit as seekTo.
        sbTime.setMax(VideoUtils.getDuration(videoPath));
        tvTime.setText(VideoUtils.convertUsToTime(0, false));
        sbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 1500 becomes 1,500,000 µs for the label. The label and the preview
                // update on every change, whether or not the user moved the bar.
                tvTime.setText(VideoUtils.convertUsToTime(progress * 1000L, false));
                // VideoView.seekTo takes milliseconds, so the preview follows the bar directly.
                videoView.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public String pageName() {
        return "视频封面";
    }

    @OnClick({R.id.bt_back, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_save:
                saveCover();
                break;
        }
    }

    /**
     * The frame at the chosen moment goes to DCIM/Camera as a JPEG.
     */
    private void saveCover() {
        // mkdirs creates the folder and any missing parents, and leaves an existing folder as it
        // is.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        dir.mkdirs();
        // The current time in the name gives each save a new file.
        final File picture = new File(dir, "cover_" + System.currentTimeMillis() + ".jpg");
        // -y overwrites an existing output, -ss before -i seeks the input before decoding, and
        // -frames:v 1 writes a single frame.
        String cmd = "ffmpeg -y -ss " + VideoUtils.convertUsToTime(sbTime.getProgress() * 1000L, false)
                + " -i " + videoPath + " -frames:v 1 " + picture.getPath();
        // The command is split on single spaces, so neither videoPath nor the picture path may
        // contain a space.
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd.split(" ")).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // Decodes the written file and shows it.
                ivCover.setImageBitmap(BitmapFactory.decodeFile(picture.getPath()));
                // The media-scanner broadcast makes the new picture appear in the gallery.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picture)));
                ToastUtil.showShortToast("封面已保存到相册");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String message) {
                // ffmpeg's message is appended to the toast text.
                ToastUtil.showShortToast("出错了 onError" + message);
            }
        });
    }
}
