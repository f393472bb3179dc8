/*
 * Stand-in for RxFFmpeg's RxFFmpegInvoke (io.microshow.rxffmpeg), which no registry here serves.
 * It runs the command with the machine's ffmpeg (Debian's package, found on PATH), reads ffmpeg's
 * log for the progress in percent of the input's duration, and reports on the main thread.
 * One command runs at a time; exit() stops it.
 */
package io.microshow.rxffmpeg;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();

    private Process process;
    private boolean cancelled;

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    /**
     * Each item is {progress in percent, time reached in microseconds}. The flow completes when
     * ffmpeg exits with 0, fails with ffmpeg's last lines otherwise, and fails with a
     * CancellationException after exit().
     */
    public Flowable<long[]> runCommandRxJava(final String[] command) {
        synchronized (this) {
            cancelled = false;
        }
        return Flowable.create(new FlowableOnSubscribe<long[]>() {
            @Override
            public void subscribe(FlowableEmitter<long[]> emitter) throws Exception {
                run(command, emitter);
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void exit() {
        synchronized (this) {
            cancelled = true;
            if (process != null) {
                process.destroy();
            }
        }
    }

    private void run(String[] command, FlowableEmitter<long[]> emitter) throws IOException, InterruptedException {
        Process started;
        synchronized (this) {
            if (cancelled) {
                emitter.onError(new CancellationException());
                return;
            }
            started = new ProcessBuilder(command).redirectErrorStream(true).start();
            process = started;
        }
        started.getOutputStream().close();
        long durationUs = 0;
        StringBuilder log = new StringBuilder();
        StringBuilder line = new StringBuilder();
        InputStream in = started.getInputStream();
        try {
            int c;
            // ffmpeg ends its progress lines with \r, so both \r and \n end a line.
            while ((c = in.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                Matcher duration = DURATION.matcher(text);
                Matcher time = TIME.matcher(text);
                if (durationUs == 0 && duration.find()) {
                    durationUs = toUs(duration);
                } else if (time.find() && durationUs > 0) {
                    long timeUs = toUs(time);
                    emitter.onNext(new long[]{Math.min(100, timeUs * 100 / durationUs), timeUs});
                } else if (!text.isEmpty()) {
                    log.append(text).append('\n');
                    if (log.length() > 2000) {
                        log.delete(0, log.length() - 2000);
                    }
                }
            }
        } catch (IOException e) {
            // exit() closes the streams of the process it stops.
            if (!isCancelled()) {
                throw e;
            }
        }
        int code = started.waitFor();
        synchronized (this) {
            process = null;
            if (cancelled) {
                emitter.onError(new CancellationException());
            } else if (code == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new IOException(log.toString().trim()));
            }
        }
    }

    private synchronized boolean isCancelled() {
        return cancelled;
    }

    private static long toUs(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000000);
    }
}
