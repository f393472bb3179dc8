/*
 * Stand-in for RxFFmpeg's RxFFmpegSubscriber (see RxFFmpegInvoke): turns the command's flow into
 * onProgress, onFinish, onCancel and onError(message).
 */
package io.microshow.rxffmpeg;

import java.util.concurrent.CancellationException;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<long[]> {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(long[] progress) {
        // Items here are long arrays, where the library's subscriber takes RxFFmpegProgress
        // objects.
        onProgress((int) progress[0], progress[1]);
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof CancellationException) {
            onCancel();
        } else {
            onError(t.getMessage());
        }
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
