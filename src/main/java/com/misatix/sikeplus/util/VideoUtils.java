/*
 * Runs FFmpeg edits on video files (blur, reverse, trim, speed change, crop), with a few helpers
 * around them. Each Rx method opens a progress dialog and builds an ffmpeg command string. It
 * splits that string on single spaces into an argument array and runs it through RxFFmpegInvoke.
 * The subscriber moves the dialog's bar; on finish it dismisses the dialog and starts
 * StorageVideoActivity with the output path under the "path" extra, while cancel and error close
 * the dialog and show a toast. The helpers format a microsecond time, read a file's duration, show
 * a result dialog and build a cut command that the caller runs.
 */
package com.misatix.sikeplus.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;
import com.misatix.sikeplus.ui.activity.videoedit.StorageVideoActivity;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public class VideoUtils {
    /**
     * Shared by every call of convertUsToTime; each call empties it first and hands back a
     * separate String from toString(), so earlier results stay unchanged.
     */
    static StringBuilder mUsDurationText = new StringBuilder();
    public static String convertUsToTime(long timeUs, boolean hideHour){
        // Clears what the previous call left behind, so no text carries over between calls.
        mUsDurationText.delete(0, mUsDurationText.length());

        // Every divisor below is milliseconds per unit. For example, 3,723,456,000 us becomes
        // 3,723,456 ms, which gives 1 h, 2 min, 3 s and 456 ms and prints "01:02:03.456".
        long totalMilliseconds = timeUs / 1000;
        // Whole days are taken out first, so hour counts only the hours left within the last day.
        long day = totalMilliseconds / 86400000;
        totalMilliseconds -= 86400000 * day;
        long hour = totalMilliseconds / 3600000;
        totalMilliseconds -= 3600000 * hour;
        long minute = totalMilliseconds / 60000;
        totalMilliseconds -= 60000 * minute;
        long second = totalMilliseconds / 1000;
        totalMilliseconds -= 1000 * second;
        long msecond = totalMilliseconds;

        String dayStr = (day < 10 ? "0" : "") + day;
        String hourStr = (hour < 10 ? "0" : "") + hour;
        String minuteStr = (minute < 10 ? "0" : "") + minute;
        String secondStr = (second < 10 ? "0" : "") + second;
        // Milliseconds are padded to three digits in two steps: 5 becomes "05" and then "005", 45
        // becomes "045", and 456 stays "456".
        String msecondStr = (msecond < 10 ? "0" : "") + msecond;
        String msecondStr2 = (msecond < 100 ? "0" : "") + msecondStr;

        // With hideHour set, the hour field appears only when it is nonzero: 83,000,000 us prints
        // "01:23.000" instead of "00:01:23.000".
        if (hideHour) {
            if (hour > 0){
                mUsDurationText.append(hourStr).append(":");
            }
        } else{
            mUsDurationText.append(hourStr).append(":");
        }

        mUsDurationText.append(minuteStr).append(":")
                .append(secondStr).append(".")
                .append(msecondStr2);

        return mUsDurationText.toString();
    }

    /**
     * The video's length in milliseconds, or 0 when it can't be read.
     */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // extractMetadata gives the duration as decimal millisecond text; if the key is
            // absent, parseInt on null throws NumberFormatException, and the catch turns it into
            // 0, as it does for a path that setDataSource rejects.
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Release runs on both the success and the failure path; its own exception is only
            // logged, so it can't replace the value being returned.
            try {
                retriever.release();
            } catch (Exception e) {
                Log.i("bianji--->", "release: " + e);
            }
        }
    }

    /**
     * ssm is the message body, and startTime is shown after a blank line as elapsed-time text; the
     * caller formats both.
     */
    public static void showDialog(Context context, String ssm,String startTime) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(ssm+"\n\n耗时时间："+startTime);
        // The listener is empty because the click itself closes the dialog through AlertDialog's
        // default dismiss.
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();


    }


    /**
     * Returns a dialog that is already showing, for the Rx methods to drive; its range is 0 to
     * 100, so the percentages that onProgress receives map straight onto the bar.
     */
    public static ProgressDialog openProgressDialog(Context mContext) {
        ProgressDialog mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("视频处理中，请稍后...");
        mProgressDialog.setButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                // Stops the FFmpeg command that is running; the button click closes the dialog on
                // its own.
                RxFFmpegInvoke.getInstance().exit();

            }
        });
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // An empty format leaves the counter text beside the bar blank.
        mProgressDialog.setProgressNumberFormat("");
        // Back presses and outside taps won't close it, so it closes only through the Cancel
        // button or a subscriber callback.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMax(100);
        mProgressDialog.show();
        return mProgressDialog;
    }

    /*模糊，x 为 boxblur 参数*/
    public static void RxYaSuo(final Context mContext, String laiPath, final String xinPath, String x) {
        final ProgressDialog mProgressDialog = openProgressDialog(mContext);

        // x goes straight into the boxblur filter value. Because the command is split on single
        // spaces, the paths and x must contain no spaces, or they become separate arguments. -y
        // overwrites an existing output file.
        String cmd = "ffmpeg -y -i " + laiPath + " -vf boxblur=" + x + " -preset superfast " + xinPath;
        String[] cmdArray = cmd.split(" ");
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmdArray).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // The new message is replaced at once by the dismiss; the result screen then opens
                // on the output file.
                mProgressDialog.setMessage("处理成功，请稍后...");
                mProgressDialog.dismiss();
                ToastUtil.showShortToast("处理成功");
                // StorageVideoActivity receives the output file under the "path" extra, the same
                // key every Rx method here uses.
                Intent intent = new Intent(mContext, StorageVideoActivity.class);
                intent.putExtra("path", xinPath);
                mContext.startActivity(intent);

            }

            @Override
            public void onProgress(int progress, long progressTime) {

                if (mProgressDialog != null) {

                    // progress is a percentage that fits the dialog's max of 100.
                    mProgressDialog.setProgress(progress);
                }
            }

            @Override
            public void onCancel() {

                // cancel() closes the dialog on both the cancel and the error path, and each path
                // then shows its own toast.
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                ToastUtil.showShortToast("已取消");
            }

            @Override
            public void onError(String message) {

                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                Log.i("bianji--->", message);

                ToastUtil.showShortToast("出错了 onError" + message);
            }
        });


    }

    /*倒放*/
    public static void RxDao(final Context mContext, String laiPath, final String xinPath) {
        // reverse flips the frame order and areverse flips the audio samples, so the output plays
        // backwards with its sound. The dialog opening after the string is built changes nothing,
        // since the command runs only below.
        String cmd = "ffmpeg -y -i " + laiPath + " -vf reverse -af areverse -preset superfast " + xinPath;
        final ProgressDialog mProgressDialog = openProgressDialog(mContext);

        String[] cmdArray = cmd.split(" ");

        RxFFmpegInvoke.getInstance().runCommandRxJava(cmdArray).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                mProgressDialog.dismiss();
                Intent intent = new Intent(mContext, StorageVideoActivity.class);
                intent.putExtra("path", xinPath);
                mContext.startActivity(intent);
                ToastUtil.showShortToast("处理成功");
            }

            @Override
            public void onProgress(int progress, long progressTime) {

                if (mProgressDialog != null) {

                    mProgressDialog.setProgress(progress);
                }
            }

            @Override
            public void onCancel() {

                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                ToastUtil.showShortToast("已取消");
            }

            @Override
            public void onError(String message) {

                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                Log.i("bianji--->", message);

                ToastUtil.showShortToast("出错了 onError" + message);
            }
        });
    }

    /*剪切*/
    public static void RxJian(final Context mContext, String laiPath, String vStartTime, String vLastTime, final String xinPath) {

        final ProgressDialog mProgressDialog = openProgressDialog(mContext);
        mProgressDialog.setProgress(0);

        // -ss and -t come after -i, so they apply to the output: frames before vStartTime are
        // dropped, and vLastTime is a length, not an end time. For example, "5" and "10" keep
        // seconds 5 to 15.
        String cmd = "ffmpeg -y -i " + laiPath
                + " -ss " + vStartTime + " -t " + vLastTime
                + " " + xinPath;
        String[] cmdArray = cmd.split(" ");
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmdArray).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                mProgressDialog.dismiss();

                Intent intent = new Intent(mContext, StorageVideoActivity.class);
                intent.putExtra("path", xinPath);
                mContext.startActivity(intent);

                ToastUtil.showShortToast("处理成功");
            }

            @Override
            public void onProgress(int progress, long progressTime) {

                if (mProgressDialog != null) {
                    mProgressDialog.setProgress(progress);

                }
            }

            @Override
            public void onCancel() {

                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                ToastUtil.showShortToast("已取消");
            }

            @Override
            public void onError(String message) {

                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                Log.i("bianji错误--->", message);

                ToastUtil.showShortToast("出错了 onError" + message);
            }
        });


    }

    /*调速，未知倍速按 1x 处理*/
    public static void RxSu(final Context mContext, String bianSu, String laiPath, final String xinPath) {
        // These defaults form the 1x command, which stays in effect for any bianSu string that
        // matches no case below.
        String setpts = "1.0*PTS";
        String atempo = "1.0";
        final ProgressDialog mProgressDialog = openProgressDialog(mContext);
        mProgressDialog.setProgress(0);
        // -filter_complex labels the changed streams [v] and [a], and the two -map options make
        // them the only output streams. The graph holds no spaces, so it survives the split as one
        // argument.
        String zuhe = "ffmpeg -y -i " + laiPath
                +
                " -filter_complex [0:v]setpts=1.0*PTS[v];[0:a]atempo=1.0[a] -map [v] -map [a] "
                + xinPath;
        switch (bianSu) {
            // setpts scales timestamps by the inverse of the speed (4.0 for 0.25x), and atempo
            // changes the audio tempo without changing pitch. 0.25x is reached by chaining two 0.5
            // stages, since 0.5 × 0.5 = 0.25.
            case "0.25x":
                setpts = "4.0*PTS";
                atempo = "0.5,atempo=0.5";
                zuhe = "ffmpeg -y -i " + laiPath
                        +
                        " -filter_complex [0:v]setpts=" + setpts + "[v];[0:a]atempo=" + atempo + "[a] -map [v] -map [a] "
                        + xinPath;
                break;
            case "0.5x":
                setpts = "2.0*PTS";
                atempo = "0.5";
                zuhe = "ffmpeg -y -i " + laiPath
                        +
                        " -filter_complex [0:v]setpts=" + setpts + "[v];[0:a]atempo=" + atempo + "[a] -map [v] -map [a] "
                        + xinPath;
                break;
            case "1x":
                setpts = "1.0*PTS";
                atempo = "1.0";
                zuhe = "ffmpeg -y -i " + laiPath
                        +
                        " -filter_complex [0:v]setpts=" + setpts + "[v];[0:a]atempo=" + atempo + "[a] -map [v] -map [a] "
                        + xinPath;
                break;
            case "2x":
                // Halving the timestamps doubles the video speed, and atempo 2.0 keeps the audio
                // in step with it.
                setpts = "0.5*PTS";
                atempo = "2.0";
                zuhe = "ffmpeg -y -i " + laiPath
                        +
                        " -filter_complex [0:v]setpts=" + setpts + "[v];[0:a]atempo=" + atempo + "[a] -map [v] -map [a] "
                        + xinPath;
                break;
            case "4x":
                setpts = "0.25*PTS";
                // 4x mirrors 0.25x: timestamps shrink to a quarter, and two 2.0 stages multiply to
                // 4.0.
                atempo = "2.0,atempo=2.0";
                zuhe = "ffmpeg -y -i " + laiPath
                        +
                        " -filter_complex [0:v]setpts=" + setpts + "[v];[0:a]atempo=" + atempo + "[a] -map [v] -map [a] "
                        + xinPath;
                break;

        }
        String[] cmdArray = zuhe.split(" ");
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmdArray).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                ToastUtil.showShortToast("处理成功");
                mProgressDialog.dismiss();
                Intent intent = new Intent(mContext, StorageVideoActivity.class);
                intent.putExtra("path", xinPath);
                mContext.startActivity(intent);
            }

            @Override
            public void onProgress(int progress, long progressTime) {

                if (mProgressDialog != null) {
                    mProgressDialog.setProgress(progress);

                    // Logs each percentage as it arrives, inside the null check.
                    Log.i("进度时间处理进度--->", "" + progress);
                }
            }

            @Override
            public void onCancel() {

                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                ToastUtil.showShortToast("已取消");
            }

            @Override
            public void onError(String message) {

                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                Log.i("bianji--->", message);

                ToastUtil.showShortToast("出错了 onError" + message);
            }
        });

    }

    /*裁切，crop 为 crop 参数*/
    public static void RxCai(final Context mContext, String crop, String laiPath, final String xinPath) {

        final ProgressDialog mProgressDialog = openProgressDialog(mContext);
        mProgressDialog.setProgress(0);
        // crop becomes the crop filter's value in FFmpeg's w:h:x:y form; for example,
        // "640:360:0:0" keeps the top-left 640×360 area. -strict -2 lets FFmpeg use encoders that
        // are marked experimental.
        String zuhe = "ffmpeg -y -i " + laiPath
                + " -strict -2 -vf crop=" + crop + " " + xinPath;
        String[] cmdArray = zuhe.split(" ");
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmdArray).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                ToastUtil.showShortToast("处理成功");
                mProgressDialog.dismiss();

                Intent intent = new Intent(mContext, StorageVideoActivity.class);
                intent.putExtra("path", xinPath);
                mContext.startActivity(intent);
            }

            @Override
            public void onProgress(int progress, long progressTime) {

                if (mProgressDialog != null) {
                    mProgressDialog.setProgress(progress);

                }
            }

            @Override
            public void onCancel() {

                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                ToastUtil.showShortToast("已取消");
            }

            @Override
            public void onError(String message) {

                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                Log.i("bianji--->", message);

                ToastUtil.showShortToast("出错了 onError" + message);
            }
        });

    }

    /**
     * 视频裁剪命令
     * videoSavePath 为需要裁剪的视频路径
     * cutBigen 为开始秒数，cutLong 为时长
     * afterPath 是裁剪后路径的地址
     */
    public static String[] cutVideo(String videoSavePath, int cutBigen, int cutLong, String afterPath) {
        // Only builds the argument array; the caller runs it. %d makes the start and the length
        // whole seconds: a.mp4, 3, 7 and b.mp4 give "ffmpeg -i a.mp4 -ss 3 -t 7 b.mp4", eight
        // tokens. Unlike the Rx commands, there is no -y.
        String s = String.format("ffmpeg -i %s -ss %d -t %d %s", videoSavePath, cutBigen, cutLong, afterPath);
        return s.split(" ");
    }

}
