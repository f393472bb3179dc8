/*
 * Edits one video with a single tool. It reads the tool from ParamsConsts.EDITTYPE and the source
 * from "VideoFilePath", then hands both to trimmerView with this activity as listener. The
 * trimmer's confirm button calls onStartTrim. That method builds a new output path and calls the
 * VideoUtils Rx method for editType with the values chosen in the trimmer. The cancel button calls
 * onCancel, which finishes the activity. onDestroy stops playback before the activity is torn
 * down.
 */
package com.misatix.sikeplus.ui.activity.videoedit;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatix.mylib.consts.ParamsConsts;
import com.misatix.mylib.consts.V_LibsConfig;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseActivity;
import com.misatix.sikeplus.interfaces.VideoTrimListener;
import com.misatix.sikeplus.ui.videovIew.VideoTrimmerView;
import com.misatix.sikeplus.util.VideoUtils;

import java.io.File;

/**
 * 视频编辑：按 editType 用 VideoUtils 处理 VideoFilePath 的视频，新文件存到应用目录
 */
public class ViedoViewActivty extends BaseActivity implements VideoTrimListener {

    @BindView(R.id.trimmer_view)
    VideoTrimmerView trimmerView;
    private String editType;
    private String videoPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viedo_view);
        ButterKnife.bind(this);
        editType = getIntent().getStringExtra(ParamsConsts.EDITTYPE);
        videoPath = getIntent().getStringExtra("VideoFilePath");
        // The listener is set before initVideo so that any confirm or cancel click has a target.
        trimmerView.setOnTrimVideoListener(this);
        trimmerView.initVideo(videoPath, editType);
    }

    @Override
    public String pageName() {
        return "视频编辑";
    }

    /**
     * 确定：用选好的值执行当前工具的命令，完成后 VideoUtils 打开结果页
     */
    @Override
    public void onStartTrim() {
        String newPath = newVideoPath();
        // A switch on a null String throws NullPointerException, so the editType extra must be
        // present. An unmatched type does nothing, though newVideoPath has already created the
        // folder.
        switch (editType) {
            case ParamsConsts.CAIJIAN:
                // A level of 80 gives "0.8", which produces the scale expression "iw*0.8:ih*0.8".
                String scale = String.valueOf(trimmerView.getLevel() / 100f);
                VideoUtils.RxCai(mContext, "iw*" + scale + ":ih*" + scale, videoPath, newPath);
                break;
            case ParamsConsts.JIANCAI:
                // Start 2000 ms and end 5000 ms give a start of 2,000,000 µs and a length of
                // 3,000,000 µs, both formatted by convertUsToTime.
                VideoUtils.RxJian(mContext, videoPath,
                        VideoUtils.convertUsToTime(trimmerView.getStartMs() * 1000L, false),
                        VideoUtils.convertUsToTime((trimmerView.getEndMs() - trimmerView.getStartMs()) * 1000L, false),
                        newPath);
                break;
            case ParamsConsts.DAOFANG:
                VideoUtils.RxDao(mContext, videoPath, newPath);
                break;
            case ParamsConsts.BIANSU:
                VideoUtils.RxSu(mContext, trimmerView.getSpeed(), videoPath, newPath);
                break;
            case ParamsConsts.YASUO:
                // The level is 1 to 10, passed as its decimal string.
                VideoUtils.RxYaSuo(mContext, videoPath, newPath, String.valueOf(trimmerView.getLevel()));
                break;
        }
    }

    /**
     * VideoUtils opens the result screen itself, so a finished trim needs nothing more here.
     */
    @Override
    public void onFinishTrim(String url) {
    }

    @Override
    public void onCancel() {
        finish();
    }

    /**
     * A new name in the app's folder. The commands are split on spaces, so the path has none.
     */
    private String newVideoPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), V_LibsConfig.FILE_STORE_PATH_NAME);
        dir.mkdirs();
        // The name is editType, an underscore, the current milliseconds and ".mp4", so repeated
        // edits do not collide.
        return new File(dir, editType + "_" + System.currentTimeMillis() + ".mp4").getPath();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy.
        trimmerView.onDestroy();
        super.onDestroy();
    }
}
