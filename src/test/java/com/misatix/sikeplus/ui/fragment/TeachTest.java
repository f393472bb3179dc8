/*
 * Robolectric tests of the teach tab: each feeds a canned Launch.Course reply through answer,
 * builds MainActivity, switches to the tab and waits until the course list has laid out its rows.
 * Rows are checked by position, with a header row ahead of each non-empty section, and clicks are
 * then checked against the intents and toasts they produce.
 */
package com.misatix.sikeplus.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.misatix.sikeplus.AppTestSupport;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TeachTest extends AppTestSupport {

    private RecyclerView openTeachTab(MainActivity main) {
        main.findViewById(R.id.main_tab_teach).performClick();
        // Drops intents started before the tab opened, so later peeks see only the clicks made in
        // the test.
        shadowOf(main).clearNextStartedActivities();
        return main.findViewById(R.id.rl_qu);
    }

    @Test
    public void showsTwoSectionsAndOpensAnEntrysVideo() {
        answer("Launch.Course", "{'ret':200,'msg':'','data':{"
                + "'qsy_list':[{'fm_url':'" + url("/c1.png") + "','video_url':'http://v/1.mp4'},{'fm_url':'','video_url':'http://v/2.mp4'}],"
                + "'edit_list':[{'fm_url':'','video_url':'http://v/3.mp4'}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openTeachTab(main);

        // Header, two qsy entries, header, one edit entry: five rows, so the second header sits at
        // position 3.
        waitFor("the courses", () -> list.getChildCount() == 5);
        assertEquals("去水印教程", header(list, 0));
        assertEquals("视频编辑教程", header(list, 3));
        assertEquals(list.getWidth(), list.getChildAt(3).getWidth());
        // An entry row should take a quarter of the list's width, allowing one pixel of rounding.
        assertEquals(list.getWidth() / 4, list.getChildAt(4).getWidth(), 1);
        // Only the first entry has a non-empty cover URL.
        waitFor("the cover", () -> !calls("/c1.png").isEmpty());

        list.getChildAt(0).performClick();
        // Position 0 is a header, so clicking it starts nothing.
        assertNull(shadowOf(main).peekNextStartedActivity());
        list.getChildAt(4).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://v/3.mp4", play.getDataString());
        assertEquals("video/mp4", play.getType());

        // With this on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which the app should turn into the no_player toast.
        shadowOf(app).checkActivities(true);
        list.getChildAt(4).performClick();
        assertEquals(main.getString(R.string.no_player), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sectionWithoutEntriesHasNoHeader() {
        answer("Launch.Course", "{'ret':200,'msg':'','data':{'qsy_list':[],"
                + "'edit_list':[{'fm_url':'','video_url':'http://v/3.mp4'}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openTeachTab(main);

        // The empty qsy_list adds neither rows nor a header, leaving one header and one entry.
        waitFor("the courses", () -> list.getChildCount() == 2);
        assertEquals("视频编辑教程", header(list, 0));
    }

    private static String header(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.text_header)).getText().toString();
    }
}
