/*
 * Runs the video tools end to end on a real two-second clip. The editing tests open the editor for
 * one editType, make a choice on its trimmer, confirm, and follow the result screen to the written
 * file. The ffmpeg command line makes the clip, and ffprobe and raw grey frames pulled out by
 * ffmpeg measure the outputs, so both programs must be on the path. The durations, sizes and pixel
 * statistics of each output are compared with those of the input.
 */
package com.misatix.sikeplus.ui.activity.videoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.misatix.sikeplus.AppTestSupport;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.ui.videovIew.VideoTrimmerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

public class VideoEditTest extends AppTestSupport {

    /**
     * Two seconds of 160x120 video at 25 frames a second, with sound.
     */
    private static File video;

    @Before
    public void makeVideo() throws Exception {
        // The clip lives in a static field, so it is made once and reused for as long as that
        // field keeps it.
        if (video == null) {
            video = new File(System.getProperty("java.io.tmpdir"), "edit-input.mp4");
            run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25",
                    "-f", "lavfi", "-i", "sine=frequency=440", "-t", "2", "-c:v", "libx264",
                    "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", video.getPath());
        }
        // The duration is registered before every test, not just when the clip is made, because
        // Robolectric resets its shadow state between tests.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
    }

    @Test
    public void eachToolMakesItsFileAndTheResultScreenShowsIt() throws Exception {
        // Start 500 and end 1500 keep one of the two seconds.
        File cut = edit("jiancai", trimmer -> {
            ((SeekBar) trimmer.findViewById(R.id.sb_start)).setProgress(500);
            ((SeekBar) trimmer.findViewById(R.id.sb_end)).setProgress(1500);
        });
        assertEquals(1.0, duration(cut), 0.15);

        File fast = edit("biansu", trimmer -> ((RadioGroup) trimmer.findViewById(R.id.rg_speed)).check(R.id.speed_2));
        assertEquals(1.0, duration(fast), 0.15);

        // Level 3 takes 160x120 down to 128x96, which is 0.8 of each side.
        File crop = edit("caiJIAN", trimmer -> ((SeekBar) trimmer.findViewById(R.id.sb_level)).setProgress(3));
        assertEquals("128x96", probe(crop, "stream=width,height").replace("\n", "x"));

        File reverse = edit("daofang", trimmer -> { });
        assertEquals(2.0, duration(reverse), 0.15);
        // At 25 frames a second, the last input frame starts at 49/25 = 1.96 s, so a reversed
        // output must open with it. The mean grey difference may be up to 2.
        assertEquals(0, difference(frame(reverse, 0), frame(video, 1.96)), 2);

        File blur = edit("yasuo", trimmer -> ((SeekBar) trimmer.findViewById(R.id.sb_level)).setProgress(4));
        assertEquals("160x120", probe(blur, "stream=width,height").replace("\n", "x"));
        assertEquals(2.0, duration(blur), 0.15);
        // Level 4 keeps the size and length but must bring the neighbour-pixel difference below
        // 85% of the input's at the same second.
        assertTrue(sharpness(frame(blur, 1)) < 0.85 * sharpness(frame(video, 1)));
    }

    @Test
    public void cancelStopsTheRunningCommand() {
        ViedoViewActivty editor = open("daofang");
        editor.findViewById(R.id.bt_confirm).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();

        // The dialog's positive button cancels the running command. That shows the cancel toast,
        // closes the dialog and starts no result screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("已取消");
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(editor).peekNextStartedActivity());
    }

    @Test
    public void brokenInputEndsInErrorWithoutResult() throws IOException {
        File broken = new File(System.getProperty("java.io.tmpdir"), "broken.mp4");
        Files.write(broken.toPath(), "not a video".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent().putExtra("editType", "daofang").putExtra("VideoFilePath", broken.getPath());
        ViedoViewActivty editor = Robolectric.buildActivity(ViedoViewActivty.class, intent).setup().get();

        editor.findViewById(R.id.bt_confirm).performClick();
        // String.valueOf turns a missing toast into "null" instead of throwing. Only the leading
        // text is compared.
        waitFor("the error", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("出错了 onError"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(editor).peekNextStartedActivity());
    }

    @Test
    public void coverSavesTheChosenFrameToTheGallery() throws IOException {
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class,
                new Intent().putExtra("VideoFilePath", video.getPath())).setup().get();
        File gallery = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");

        ((SeekBar) cover.findViewById(R.id.sb_time)).setProgress(1000);
        assertEquals("00:00:01.000", ((TextView) cover.findViewById(R.id.tv_time)).getText().toString());
        cover.findViewById(R.id.bt_save).performClick();
        waitForToast("封面已保存到相册");
        File[] pictures = gallery.listFiles();
        // Exactly one picture is expected, so the gallery folder must start the test empty.
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().endsWith(".jpg"));
        byte[] jpeg = Files.readAllBytes(pictures[0].toPath());
        // 0xFF 0xD8 is the start-of-image marker that begins a JPEG file.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    private ViedoViewActivty open(String editType) {
        Intent intent = new Intent().putExtra("editType", editType).putExtra("VideoFilePath", video.getPath());
        return Robolectric.buildActivity(ViedoViewActivty.class, intent).setup().get();
    }

    /**
     * Runs one tool with the choice made on its trimmer, and checks the result screen.
     */
    private File edit(String editType, Consumer<VideoTrimmerView> choose) {
        ViedoViewActivty editor = open(editType);
        choose.accept(editor.findViewById(R.id.trimmer_view));
        editor.findViewById(R.id.bt_confirm).performClick();
        StorageVideoActivity result = follow(editor, StorageVideoActivity.class);
        String path = result.getIntent().getStringExtra("path");
        // The result screen shows the path in tv_path and plays the same file in its VideoView.
        // The file sits under a videoapp folder, and its name starts with the editType.
        assertEquals(path, ((TextView) result.findViewById(R.id.tv_path)).getText().toString());
        assertEquals(path, shadowOf((android.widget.VideoView) result.findViewById(R.id.view_video)).getVideoPath());
        assertTrue(path.contains("/videoapp/" + editType + "_"));
        return new File(path);
    }

    private static double duration(File file) throws Exception {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    private static String probe(File file, String entries) throws Exception {
        // Only the first video stream is read. default=nw=1:nk=1 prints bare values one per line,
        // so width and height come out as two lines that callers join with x.
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                "-of", "default=nw=1:nk=1", file.getPath());
    }

    /**
     * The frame at the given second, scaled down to 80x60 grey, a byte a pixel.
     */
    private static byte[] frame(File file, double second) throws Exception {
        Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(second), "-i", file.getPath(),
                "-frames:v", "1", "-vf", "scale=80:60", "-pix_fmt", "gray", "-f", "rawvideo", "-").start();
        // The whole output is read before waiting for exit, so a full pipe cannot stall ffmpeg. 80
        // × 60 gives 4800 bytes, one per grey pixel.
        byte[] grey = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        assertEquals(80 * 60, grey.length);
        return grey;
    }

    /**
     * The mean difference between the pixels of two frames.
     */
    private static double difference(byte[] a, byte[] b) {
        double sum = 0;
        for (int i = 0; i < a.length; i++) {
            // & 0xFF reads each byte as 0 to 255, so a byte of -1 counts as 255.
            sum += Math.abs((a[i] & 0xFF) - (b[i] & 0xFF));
        }
        return sum / a.length;
    }

    /**
     * The mean difference between neighbouring pixels of a row; blurring makes it smaller.
     */
    private static double sharpness(byte[] grey) {
        double sum = 0;
        for (int i = 1; i < grey.length; i++) {
            // An index with i % 80 == 0 starts a new row, so its step from the previous row's last
            // pixel is left out. The sum is still divided by all 4800 pixels, which is the same
            // for both frames being compared.
            sum += i % 80 == 0 ? 0 : Math.abs((grey[i] & 0xFF) - (grey[i - 1] & 0xFF));
        }
        return sum / grey.length;
    }

    private static String run(String... command) throws Exception {
        // Error output is merged into standard output, so a failing command's message becomes the
        // assertion message next to its exit code.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(out, 0, process.waitFor());
        return out;
    }
}
