/*
 * Static helpers for saving images to external storage and converting bitmaps to base64.
 * donwloadImg stores the context and URL in static fields, shows a progress dialog and starts
 * saveFileRunnable on a new thread. That runnable downloads and decodes the bitmap, writes it
 * through saveFile, launches another app, then posts to messageHandler, which closes the dialog
 * and logs the result text. The URL, context, bitmap, dialog and message are static fields that
 * all calls share. savePicture, saveImageToGallery and bitmapToBase64 take their inputs as
 * parameters instead, and the save methods send a media-scanner broadcast so the gallery lists
 * each new file.
 */
package com.misatix.sikeplus.rxjava;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class DonwloadSaveImg {

    private static final String TAG = "PictureActivity";
    /**
     * Written by the background thread after decoding and then read by saveFile; it keeps its
     * value between calls.
     */
    private static Bitmap mBitmap;
    /**
     * Null means no dialog is showing. donwloadImg sets it and messageHandler clears it, so a call
     * made while a dialog is open reuses that dialog.
     */
    private static ProgressDialog mSaveDialog= null;

    /**
     * Set to the success text once saveFile returns, or to the failure text on IOException. Other
     * exceptions leave the value it already had, and the handler logs whatever it holds.
     */
    private static String mSaveMessage="失败";
    private static Context context;
    private static String filePath;

    /**
     * Must run on a thread that can show a dialog. The network and file work is moved off this
     * thread, and the result comes back through messageHandler.
     */
    public static void donwloadImg(Context con,String url){
        context = con;
        filePath = url;
        if (mSaveDialog == null) {
            mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        }
        new Thread(saveFileRunnable).start();
    }

    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // With an empty URL nothing is downloaded, and saveFile receives whatever mBitmap
                // already holds.
                if (!TextUtils.isEmpty(filePath)) {
                    URL pictureUrl = new URL(filePath);

                    InputStream in = pictureUrl.openStream();

                    mBitmap = BitmapFactory.decodeStream(in);
                    in.close();
                }
                saveFile(mBitmap);

                mSaveMessage = "图片保存成功！";

                // 保存完成后打开微信
                PackageManager packageManager = context.getPackageManager();
                // Returns null when the named package is not installed. The NullPointerException
                // on the next lines goes to the generic catch after the success message has
                // already been set.
                Intent launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // Needed when starting an activity from a context that may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(launchIntent.getComponent());
                context.startActivity(intent);
            } catch (IOException e) {
               mSaveMessage = "图片保存失败！";
               e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
            // Sent on every path, so the dialog is dismissed whether the save succeeded or failed.
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }

    };

    /**
     * Writes the bitmap as a JPEG at quality 80 under DCIM/Camera. The random UUID name means
     * repeated saves never overwrite each other. It uses the static context, so donwloadImg must
     * have set it first.
     */
    public static void saveFile(Bitmap bm) throws IOException {
        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        //如果该文件夹不存在，则进行创建
        File tempFile = new File(path);
        if (!tempFile.exists()) {
            //文件夹不存在

            tempFile.mkdirs();//mkdirs()连同上级目录一起创建
        }
        String fileName = UUID.randomUUID().toString() + ".jpg";
        File myCaptureFile = new File(path + fileName);
        // Try-with-resources closes the file even if compress or flush throws, and the exception
        // still reaches the caller.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile))) {
            //图片压缩写入流
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);

            bos.flush();
        }
        // Without this broadcast the file exists on disk but does not show up in the gallery until
        // the next media scan.
        Intent updataiIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri newContent = Uri.fromFile(myCaptureFile);
        updataiIntent.setData(newContent);
        context.sendBroadcast(updataiIntent);
    }
    private static Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (mSaveDialog != null) {
                mSaveDialog.dismiss();
                mSaveDialog = null;
            }
            Log.d(TAG,mSaveMessage);

        }
    };

    /**
     * 将base64图片保存到相册
     */
    public  static boolean savePicture(Context  mContext, String base64Img) {
        // Writes the base64-decoded bytes as they are to a .png named by the current milliseconds.
        // It returns false if the write fails, and shows a toast and returns true otherwise.
        String savePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                    + File.separator + "Camera" + File.separator;

        new File(savePath).mkdirs();
        File filePic = new File(savePath, System.currentTimeMillis() + ".png");
        String filePicUrl = filePic.toString();

        // Base64.decode throws IllegalArgumentException on malformed input, and this is outside
        // the try, so the exception reaches the caller.
        byte[] b = Base64.decode(base64Img, Base64.DEFAULT);
        for (int i = 0; i < b.length; ++i) {
            if (b[i] < 0) {
                //调整异常数据
                b[i] += 256;
            }
        }
        try (OutputStream outStream = new FileOutputStream(filePicUrl)) {
            outStream.write(b);
            outStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // On a write failure no scan broadcast or toast is issued.
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(filePic);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
        Toast.makeText(mContext, "图片已保存在相册中！", Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Returns 2 on success and -1 on a file error. Files go to an "erweima16" folder at the
     * storage root as quality-100 JPEGs.
     */
    public static  int saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(sdCardDir, "erweima16");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file = null;
        FileOutputStream fos = null;
        try {
            long currentTime = System.currentTimeMillis();
            Date date = new Date(currentTime);
            final SimpleDateFormat dateFormat;
            //使用默认位置和风格(大部分区域)的SimpleDateFormat
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss-SSS");
            String nowTime = dateFormat.format(date);
            String fileName = nowTime + ".jpg";
            file = new File(appDir, fileName);
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getPath()))));
            return 2;// 保存成功
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;// 保存失败
        } catch (IOException e) {
            e.printStackTrace();
            return -1;// 保存失败
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

    }
    /**
     * bitmap转为base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Returns null for a null bitmap or an IOException. Otherwise it JPEG-encodes at quality
        // 100 and base64-encodes with DEFAULT flags, which insert line breaks into the output.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


}
