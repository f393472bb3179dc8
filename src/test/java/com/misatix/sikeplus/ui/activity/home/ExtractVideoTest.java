/*
 * Tests ExtractVideoActivity. Launch.StartPickVideo fills the platform and question lists. Pasted
 * text is sent as DealFile.PickVideo, and the url it returns is downloaded to kuandao.mp4 on
 * external storage and then played. Before each test, write permission is granted and the target
 * file is removed.
 */
package com.misatix.sikeplus.ui.activity.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.misatix.sikeplus.AppTestSupport;
import com.misatix.sikeplus.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

public class ExtractVideoTest extends AppTestSupport {

    /**
     * The file a finished download is expected in; grantStorage deletes it so that an earlier
     * test's file cannot pass a check.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), "kuandao.mp4");

    @Before
    public void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        saved.delete();
    }

    @Test
    public void listsPlatformsAndQuestions() {
        // The second platform has an empty icon and must still get a row.
        answer("Launch.StartPickVideo", "{'ret':200,'msg':'','data':{"
                + "'p_list':[{'name':'平台A','icon':'" + url("/a.png") + "'},{'name':'平台B','icon':''}],"
                + "'q_list':[{'title':'怎么提取？','answer':'粘贴链接'}]}}");
        ExtractVideoActivity extract = Robolectric.buildActivity(ExtractVideoActivity.class).setup().get();
        RecyclerView platforms = extract.findViewById(R.id.rv_pingtai);
        RecyclerView questions = extract.findViewById(R.id.rv_wenti);

        // Rows appear only after the loaded data is laid out, so the wait polls the child counts.
        waitFor("the lists", () -> platforms.getChildCount() == 2 && questions.getChildCount() == 1);
        assertEquals("平台B", text(platforms.getChildAt(1), R.id.tv_text));
        assertEquals("怎么提取？", text(questions.getChildAt(0), R.id.tv_title));
        assertEquals("粘贴链接", text(questions.getChildAt(0), R.id.tv_jieda));
    }

    @Test
    public void pastedLinkIsDownloadedToExternalStorage() throws IOException {
        // A fixed seed makes the content repeatable, and the size makes a partial write show up in
        // the byte-for-byte comparison.
        byte[] video = new byte[300000];
        new Random(1).nextBytes(video);
        serve("/media/v.mp4", video);
        answer("DealFile.PickVideo", "{'ret':200,'msg':'','data':{'url':'" + url("/media/v.mp4") + "'}}");
        ExtractVideoActivity extract = Robolectric.buildActivity(ExtractVideoActivity.class).setup().get();

        ((EditText) extract.findViewById(R.id.et_url)).setText("看这个 https://v.example/s/v 复制链接");
        extract.findViewById(R.id.bt_tiqu).performClick();
        waitForToast("下载完成");
        // The whole pasted text is sent as need_pick_url, not just the link inside it.
        assertEquals("看这个 https://v.example/s/v 复制链接", calls("DealFile.PickVideo").get(0).queryParameter("need_pick_url"));
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the download, the video panel replaces the other panel and the player starts on
        // the served URL.
        assertEquals(View.VISIBLE, extract.findViewById(R.id.rl_video).getVisibility());
        assertEquals(View.GONE, extract.findViewById(R.id.rl_zc).getVisibility());
        ShadowVideoView player = shadowOf((VideoView) extract.findViewById(R.id.videoView));
        assertEquals(url("/media/v.mp4"), player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    @Test
    public void textWithoutUsableLinkShowsTheServersMessage() {
        // A ret other than 200 must show the server's msg as a toast, write no file and leave the
        // input panel visible.
        answer("DealFile.PickVideo", "{'ret':400,'msg':'没有找到视频链接','data':{}}");
        ExtractVideoActivity extract = Robolectric.buildActivity(ExtractVideoActivity.class).setup().get();

        ((EditText) extract.findViewById(R.id.et_url)).setText("没有链接的文字");
        extract.findViewById(R.id.bt_tiqu).performClick();
        waitForToast("没有找到视频链接");
        assertFalse(saved.exists());
        assertEquals(View.VISIBLE, extract.findViewById(R.id.rl_zc).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
