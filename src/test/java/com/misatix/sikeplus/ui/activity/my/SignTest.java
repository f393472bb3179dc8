/*
 * Tests the sign-in screen. It loads its state from User.StartSign, shows counts, day icons,
 * rewards and rules, and signs through an ad dialog whose User.DoSign answer decides which screen
 * opens next. The @Before method logs in for every test, so both requests carry the login token.
 * The dialog is opened by tapping bt_sign and idling the main looper. Its buttons then close it,
 * open a video or web page, or show the server's refusal.
 */
package com.misatix.sikeplus.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.misatix.sikeplus.AppTestSupport;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseWebActivity;
import com.misatix.sikeplus.ui.dialog.DialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignTest extends AppTestSupport {

    /**
     * Template for the User.StartSign answer. The three placeholders fill have_sign_day,
     * need_sign_day and had_sign, in that order. The award list holds two rewards, one for day 3
     * and one for day 7.
     */
    private static final String START_SIGN = "{'ret':200,'msg':'','data':{'have_sign_day':%d,'need_sign_day':%d,"
            + "'award_list':[{'day_number':3,'time_number':2},{'day_number':7,'time_number':5}],"
            + "'tip_msg':'连续签到有奖励','rule_list':'每天签到一次','had_sign':%b}}";

    @Before
    public void signedIn() {
        logIn("tok-5", "小明");
    }

    private static String text(SignActivity sign, int id) {
        return ((TextView) sign.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the view's background was made from, so a test can tell the signed
     * icon from the unsigned one.
     */
    private static int icon(SignActivity sign, int id) {
        return shadowOf(sign.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Taps bt_sign, runs the work the click posted, and returns the dialog that Robolectric saw
     * shown last.
     */
    private static Dialog openAdDialog(SignActivity sign) {
        sign.findViewById(R.id.bt_sign).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheSignInAndSignsThroughTheAdVideo() {
        answer("User.StartSign", String.format(START_SIGN, 2, 5, false));
        answer("User.DoSign", "{'ret':200,'msg':'','data':{'ad_info':{'ad_link':'http://ad/v.mp4','ad_type':'2'}}}");
        ActivityController<SignActivity> controller = Robolectric.buildActivity(SignActivity.class).setup();
        SignActivity sign = controller.get();

        // The counts arrive after the request, so the test waits until the signed-day count
        // appears.
        waitFor("the sign-in", () -> "2".equals(text(sign, R.id.have_sign_day)));
        assertEquals("tok-5", calls("User.StartSign").get(0).queryParameter("login_token"));
        assertEquals("5", text(sign, R.id.need_sign_day));
        // With 2 days signed, day 2 shows the signed icon and day 4 still shows the unsigned one.
        assertEquals(R.mipmap.icon_signed, icon(sign, R.id.iv2));
        assertEquals(R.mipmap.icon_unsign, icon(sign, R.id.iv4));
        assertEquals("连续签到有奖励", text(sign, R.id.tip_msg));
        assertEquals("每天签到一次", text(sign, R.id.rule_list));
        RecyclerView rewards = sign.findViewById(R.id.rl_jianli);
        // The second reward is the day-7 one with time_number 5, shown as +5 followed by its unit
        // text.
        assertEquals("+5次数", ((TextView) rewards.getChildAt(1).findViewById(R.id.tv_jiang_num)).getText().toString());
        assertEquals(sign.getString(R.string.sign_liji), text(sign, R.id.bt_sign));
        assertTrue(sign.findViewById(R.id.bt_sign).isClickable());

        rewards.getChildAt(1).findViewById(R.id.tv_ling).performClick();
        // Claiming a reward only shows a toast: the lingqu text followed by the reward's
        // day_number, here 7.
        assertEquals(sign.getString(R.string.lingqu) + 7, ShadowToast.getTextOfLatestToast());

        openAdDialog(sign).findViewById(R.id.bt_kan).performClick();
        // ad_type 2 opens the video screen and passes the ad_link as its path extra.
        SignVideoAcitivty video = follow(sign, SignVideoAcitivty.class);
        assertEquals("http://ad/v.mp4", video.getIntent().getStringExtra("path"));
        assertEquals("tok-5", calls("User.DoSign").get(0).queryParameter("login_token"));

        answer("User.StartSign", String.format(START_SIGN, 3, 4, true));
        // Pausing and resuming requests User.StartSign again. The new answer has had_sign true, so
        // the button shows sign_suc and can no longer be clicked.
        controller.pause().resume();
        waitFor("the signed state", () -> "3".equals(text(sign, R.id.have_sign_day)));
        assertEquals(sign.getString(R.string.sign_suc), text(sign, R.id.bt_sign));
        assertFalse(sign.findViewById(R.id.bt_sign).isClickable());
    }

    @Test
    public void closingTheDialogSignsNothingAndAnotherAdOpensAsAPage() {
        answer("User.StartSign", String.format(START_SIGN, 0, 7, false));
        answer("User.DoSign", "{'ret':200,'msg':'','data':{'ad_info':{'ad_link':'http://ad/page','ad_type':'1'}}}");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        waitFor("the sign-in", () -> "7".equals(text(sign, R.id.need_sign_day)));
        assertEquals(R.mipmap.icon_unsign, icon(sign, R.id.iv1));

        Dialog dialog = openAdDialog(sign);
        // Closing with iv_clip_close dismisses the dialog and sends no User.DoSign.
        dialog.findViewById(R.id.iv_clip_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(calls("User.DoSign").isEmpty());

        openAdDialog(sign).findViewById(R.id.bt_kan).performClick();
        // ad_type 1 opens the ad_link as a web page instead of the video screen.
        BaseWebActivity page = follow(sign, BaseWebActivity.class);
        assertEquals("http://ad/page", page.getIntent().getStringExtra("web_url"));
    }

    @Test
    public void theDialogIsNotKeptAfterTheScreenCloses() throws ReflectiveOperationException {
        answer("User.StartSign", String.format(START_SIGN, 0, 7, false));
        ActivityController<SignActivity> controller = Robolectric.buildActivity(SignActivity.class).setup();
        SignActivity sign = controller.get();

        // Dismisses the dialog with back, leaves through bt_back, and takes the activity through
        // to destroy before DialogUtil's maps are read by reflection.
        openAdDialog(sign).onBackPressed();
        sign.findViewById(R.id.bt_back).performClick();
        controller.pause().stop().destroy();
        assertFalse(dialogMaps(DialogUtil.class).containsKey(sign));
    }

    @Test
    public void secondSignInTheSameDayShowsTheServersMessage() {
        answer("User.StartSign", String.format(START_SIGN, 1, 6, false));
        answer("User.DoSign", "{'ret':400,'msg':'今天已经签到过了','data':{}}");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        waitFor("the sign-in", () -> "1".equals(text(sign, R.id.have_sign_day)));

        openAdDialog(sign).findViewById(R.id.bt_kan).performClick();
        // A refused DoSign shows its msg as a toast and starts no screen.
        waitForToast("今天已经签到过了");
        assertNull(shadowOf(sign).peekNextStartedActivity());
    }
}
