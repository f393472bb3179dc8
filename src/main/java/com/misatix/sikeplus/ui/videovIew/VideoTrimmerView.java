/*
 * Shows a video preview plus the one control that the current edit type needs. That is a start/end
 * range for JIANCAI, a speed radio group for BIANSU, and a level bar for YASUO or CAIJIAN.
 * initVideo sets editType, starts playback and reveals the matching control. A single seek-bar
 * listener keeps start ≤ end, moves the preview with the start bar, and refreshes the labels
 * through showChoice. The activity reads the choice through getStartMs, getEndMs, getSpeed and
 * getLevel after the confirm button calls onStartTrim. setOnTrimVideoListener must be called
 * before either button is clicked.
 */
package com.misatix.sikeplus.ui.videovIew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.misatix.mylib.consts.ParamsConsts;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.interfaces.IVideoTrimmerView;
import com.misatix.sikeplus.interfaces.VideoTrimListener;
import com.misatix.sikeplus.util.VideoUtils;

/**
 * 视频编辑：预览视频，只显示当前工具要选的一项（剪辑的起止时间、倍速、模糊程度或裁剪比例），
 * 确定和取消通过 VideoTrimListener 告诉界面
 */
public class VideoTrimmerView extends LinearLayout implements IVideoTrimmerView {

    private ZVideoView videoView;
    private SeekBar sbStart;
    private SeekBar sbEnd;
    private SeekBar sbLevel;
    private TextView tvStart;
    private TextView tvEnd;
    private TextView tvLevel;
    private RadioGroup rgSpeed;
    private VideoTrimListener mListener;
    /**
     * Starts as "" so the equals checks in showChoice and getLevel work before initVideo runs.
     */
    private String editType = "";

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with attach set to true puts the children inside this view, so the
        // findViewById calls below find them at once.
        LayoutInflater.from(context).inflate(R.layout.view_video_trimmer, this, true);
        videoView = findViewById(R.id.video_view);
        sbStart = findViewById(R.id.sb_start);
        sbEnd = findViewById(R.id.sb_end);
        sbLevel = findViewById(R.id.sb_level);
        tvStart = findViewById(R.id.tv_start);
        tvEnd = findViewById(R.id.tv_end);
        tvLevel = findViewById(R.id.tv_level);
        rgSpeed = findViewById(R.id.rg_speed);
        // One listener serves all three bars and tells them apart by reference.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The start never passes the end: moving one past the other pulls the other along.
                if (seekBar == sbStart && progress > sbEnd.getProgress()) {
                    // setProgress calls this listener again for sbEnd. There the value equals the
                    // start, so the check fails and nothing loops. Start 4000 with end 3000 sets
                    // end to 4000, then the preview seeks to 4000.
                    sbEnd.setProgress(progress);
                } else if (seekBar == sbEnd && progress < sbStart.getProgress()) {
                    sbStart.setProgress(progress);
                }
                // Only the start bar moves the preview. Moving the end bar or the level bar does
                // not.
                if (seekBar == sbStart) {
                    videoView.seekTo(progress);
                }
                // Runs on every change, including level-bar changes and moves caused by the other
                // bar.
                showChoice();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sbStart.setOnSeekBarChangeListener(listener);
        sbEnd.setOnSeekBarChangeListener(listener);
        sbLevel.setOnSeekBarChangeListener(listener);
        findViewById(R.id.bt_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback pauses before the activity reads the choices and starts processing.
                videoView.pause();
                mListener.onStartTrim();
            }
        });
        findViewById(R.id.bt_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCancel();
            }
        });
    }

    public void setOnTrimVideoListener(VideoTrimListener listener) {
        mListener = listener;
    }

    /**
     * Plays the video and shows the choice of the given editType.
     */
    public void initVideo(String path, String editType) {
        this.editType = editType;
        videoView.setVideoPath(path);
        videoView.start();
        if (ParamsConsts.JIANCAI.equals(editType)) {
            // Both bars span the whole duration, and the end starts at the full length, so the
            // default range is the entire video.
            int duration = VideoUtils.getDuration(path);
            sbStart.setMax(duration);
            sbEnd.setMax(duration);
            sbEnd.setProgress(duration);
            findViewById(R.id.ll_range).setVisibility(VISIBLE);
        } else if (ParamsConsts.BIANSU.equals(editType)) {
            rgSpeed.setVisibility(VISIBLE);
        } else if (ParamsConsts.YASUO.equals(editType)) {
            // Blur levels 1 to 10.
            sbLevel.setMax(9);
            // Progress 1 on a 0–9 bar gives an initial blur level of 2.
            sbLevel.setProgress(1);
            findViewById(R.id.ll_level).setVisibility(VISIBLE);
        } else if (ParamsConsts.CAIJIAN.equals(editType)) {
            // Keeps 50 % to 100 % of the width and height, in steps of 10.
            sbLevel.setMax(5);
            // Progress 3 gives 50 + 3 × 10 = 80 % as the starting value.
            sbLevel.setProgress(3);
            findViewById(R.id.ll_level).setVisibility(VISIBLE);
        }
        // The labels are set once here so they match the starting values before any bar is moved.
        showChoice();
    }

    private void showChoice() {
        // The start and end labels are refreshed even when the range controls stay hidden.
        tvStart.setText("开始：" + VideoUtils.convertUsToTime(getStartMs() * 1000L, false));
        tvEnd.setText("结束：" + VideoUtils.convertUsToTime(getEndMs() * 1000L, false));
        if (ParamsConsts.CAIJIAN.equals(editType)) {
            tvLevel.setText("保留画面：" + getLevel() + "%");
        } else {
            tvLevel.setText("模糊程度：" + getLevel());
        }
    }

    public int getStartMs() {
        return sbStart.getProgress();
    }

    public int getEndMs() {
        return sbEnd.getProgress();
    }

    /**
     * The checked speed, one of 0.25x, 0.5x, 1x, 2x and 4x.
     */
    public String getSpeed() {
        // A radio button must be checked, otherwise no view matches the id. The button's label
        // text is returned exactly as shown, and that text is what VideoUtils.RxSu receives.
        RadioButton checked = findViewById(rgSpeed.getCheckedRadioButtonId());
        return checked.getText().toString();
    }

    /**
     * The blur level for yasuo, the kept percentage for caiJIAN.
     */
    public int getLevel() {
        if (ParamsConsts.CAIJIAN.equals(editType)) {
            // Progress 0 to 5 maps to 50, 60 … 100. Progress 2 gives 70.
            return 50 + sbLevel.getProgress() * 10;
        }
        // Progress 0 to 9 maps to levels 1 to 10.
        return sbLevel.getProgress() + 1;
    }

    @Override
    public void onDestroy() {
        // Called from the activity's onDestroy to stop the preview.
        videoView.stopPlayback();
    }
}
