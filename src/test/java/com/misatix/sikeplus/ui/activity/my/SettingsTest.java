/*
 * Drives the feedback, settings and web screens under Robolectric and checks what they show, what
 * they send and when they close. Server answers are set with answer() before a screen is built,
 * and calls() later returns the requests made to each method, so a test can check both the screen
 * and the query it sent. Work that a click posts is run by idling the main looper, and answers
 * that arrive later are awaited with waitFor or waitForToast.
 */
package com.misatix.sikeplus.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.AppTestSupport;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseWebActivity;
import com.misatix.sikeplus.cache.V_Cache;
import com.misatix.sikeplus.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class SettingsTest extends AppTestSupport {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Types the words into et_yijian, taps bt_tijiao, then idles the main looper so that any toast
     * or posted work from the click has run before the caller asserts.
     */
    private static void submit(FeedbackActivity feedback, String words) {
        ((EditText) feedback.findViewById(R.id.et_yijian)).setText(words);
        feedback.findViewById(R.id.bt_tijiao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackCountsDownRefusesShortTextAndSends() {
        answer("User.SubmitSuggest", "{'ret':200,'msg':'','data':{'code':1,'message':'感谢您的反馈'}}");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // With the box empty, the counter shows the full allowance of 1000 characters.
        assertEquals("1000", text(feedback, R.id.et_num));

        submit(feedback, "好用");
        // Two characters typed leave 998. The text is also too short to send, so a toast appears
        // and no request goes out.
        assertEquals("998", text(feedback, R.id.et_num));
        assertEquals(feedback.getString(R.string.fankui_xiao_num), ShadowToast.getTextOfLatestToast());
        assertTrue(calls("User.SubmitSuggest").isEmpty());

        submit(feedback, "希望增加更多的速度");
        // Nine characters pass the length check. The screen finishes only after the answer with
        // code 1 has been handled, so the test waits for that instead of idling once.
        waitFor("the answer", feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("希望增加更多的速度", calls("User.SubmitSuggest").get(0).queryParameter("submit_content"));
    }

    @Test
    public void the1001stCharacterIsTakenBackWithATip() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText box = feedback.findViewById(R.id.et_yijian);
        // Fills the box to exactly 1000 characters, the most allowed, with the cursor at the end.
        box.setText("字".repeat(1000));
        box.setSelection(1000);

        // One more character inserted at the end is taken back by the screen, which leaves the
        // cursor at 1000 and shows the limit tip.
        box.getText().insert(1000, "多");
        assertEquals("字".repeat(1000), box.getText().toString());
        assertEquals(1000, box.getSelectionStart());
        assertEquals(feedback.getString(R.string.fankui_num), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackStaysOpenUnlessTheCodeIsOne() {
        answer("User.SubmitSuggest", "{'ret':200,'msg':'','data':{'code':0,'message':'内容不能为空'}}");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        submit(feedback, "一些意见");
        // The request going out is not enough: its answer is handled on the main thread, so the
        // looper is idled before checking that code 0 left the screen open.
        waitFor("the answer", () -> !calls("User.SubmitSuggest").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(feedback.isFinishing());

        // A ret other than 200 shows the server's msg as a toast, and the screen stays open.
        answer("User.SubmitSuggest", "{'ret':500,'msg':'服务器忙','data':{}}");
        submit(feedback, "一些意见");
        waitForToast("服务器忙");
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void settingsShowCacheAndVersionClearTheCacheAndLogOut() throws IOException {
        logIn("tok-7", "小明");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File cached = new File(app.getCacheDir(), "pictures/a.bin");
        cached.getParentFile().mkdirs();
        // 12800 bytes is 12.5 × 1024, which the settings screen shows as 12.5KB.
        Files.write(cached.toPath(), new byte[12800]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertEquals("12.5KB", text(settings, R.id.tv_huancun));
        assertEquals("1.0", text(settings, R.id.tv_banben));
        // Clearing removes the cache directory's contents but keeps the directory itself.
        settings.findViewById(R.id.bt_clear).performClick();
        assertEquals("0B", text(settings, R.id.tv_huancun));
        assertFalse(cached.exists());
        assertTrue(app.getCacheDir().exists());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("小明", text(main, R.id.my_tv_name));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.bt_tui_login).getVisibility());
        // Logging out closes settings, blanks the stored token and puts the login prompt back in
        // the name field of the MainActivity built earlier.
        settings.findViewById(R.id.bt_tui_login).performClick();
        assertTrue(settings.isFinishing());
        assertTrue(StringUtils.isBlankString(V_Cache.getAgent().login_token));
        assertEquals(main.getString(R.string.my_login), text(main, R.id.my_tv_name));
    }

    @Test
    public void logOutIsHiddenFromAGuest() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.bt_tui_login).getVisibility());
    }

    @Test
    public void webPageShowsItsUrl() {
        BaseWebActivity page = Robolectric.buildActivity(BaseWebActivity.class,
                new Intent().putExtra("web_url", "http://p/xieyi")).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://p/xieyi", shadowOf(web).getLastLoadedUrl());
    }
}
