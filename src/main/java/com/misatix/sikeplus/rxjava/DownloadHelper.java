/*
 * Downloads one URL into a file on OkHttp's thread pool and posts progress, success and failure
 * back to the main thread. download calls onStart, queues the request, streams the body to the
 * file in 8 KB chunks, posts progress whenever the whole percentage changes, and posts onSuccess
 * after the file is closed.
 */
package com.misatix.sikeplus.rxjava;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：listener 的回调都在主线程
 */
public class DownloadHelper {

    /**
     * A client of its own: the API client's log interceptor would read the whole file before
     * handing it on, so no progress could be shown.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * onStart is called directly on the thread that calls download; the other three callbacks
     * arrive through the main-thread handler.
     */
    public interface OnDownloadListener {
        void onStart();

        void onSuccess(File file);

        void onFail(File file, String msg);

        /**
         * 进度，0 到 100
         */
        void onProgress(int progress);
    }

    /**
     * Writes the body of url into path, replacing what is there.
     */
    public static void download(String url, String path, final OnDownloadListener listener) {
        final File file = new File(path);
        // A Handler on the main looper is how callbacks get from OkHttp's worker thread to the UI
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        listener.onStart();
        // enqueue returns at once, so download does not block; the callbacks run later on OkHttp's
        // thread.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A status outside 2xx reports "HTTP " plus the code, for example "HTTP 404",
                    // and the file is never opened.
                    if (!response.isSuccessful()) {
                        fail("HTTP " + response.code());
                        return;
                    }
                    // contentLength is -1 when the server sends no length; total is then not above
                    // 0, and progress stays 0 for the whole download.
                    long total = response.body().contentLength();
                    long done = 0;
                    // Starting at -1 makes the first chunk post progress even when that progress
                    // is 0.
                    int shown = -1;
                    byte[] buffer = new byte[8192];
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // done * 100 is done in long arithmetic, so large files do not
                            // overflow. For example, with total 2,000,000, 8192 bytes gives 0 and
                            // 24576 bytes gives 1.
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Only changes are posted, so a download of known length posts at most
                            // 101 progress updates.
                            if (progress != shown) {
                                shown = progress;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgress(progress);
                                    }
                                });
                            }
                        }
                    } finally {
                        // Closes the file whether the copy finishes or throws.
                        out.close();
                    }
                    // Posted after the file is closed, so onSuccess sees every byte written.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    // Removes the partial file when reading, writing or opening it fails.
                    file.delete();
                    fail(e.getMessage());
                } finally {
                    // Closes the response on every path, including the early return for a failed
                    // status.
                    response.close();
                }
            }

            // Posts onFail to the main thread with the target file, which may not exist at that
            // point.
            private void fail(final String msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail(file, msg);
                    }
                });
            }
        });
    }
}
