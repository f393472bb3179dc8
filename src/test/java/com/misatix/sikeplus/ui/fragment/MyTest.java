/*
 * Covers the My tab and the screens it leads to: what a guest sees, QQ login through
 * LoginHomeActivity, and the share dialog. A QQ answer is simulated by catching the login screen's
 * request to the QQ package and feeding back a response extra. The login then goes to
 * UserLogin.ThirdPartLogin, and the stored token drives the tab's name, its coin text and its
 * sign-in button. The button's visibility also depends on the QianDao flag, which is set before
 * the tab opens.
 */
package com.misatix.sikeplus.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.AppTestSupport;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.cache.V_Cache;
import com.misatix.sikeplus.ui.activity.MainActivity;
import com.misatix.sikeplus.ui.activity.login.LoginHomeActivity;
import com.misatix.sikeplus.ui.activity.my.SettingActivity;
import com.misatix.sikeplus.ui.activity.my.SignActivity;
import com.misatix.sikeplus.ui.fragment.my.MyFragment;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MyTest extends AppTestSupport {

    /**
     * Builds MainActivity, switches to the My tab, idles so the fragment is shown, and clears the
     * screens started so far.
     */
    private MainActivity openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so that work posted by the click has run, then returns the class name of the
     * next started screen.
     */
    private static String nextScreen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The QQ app's answer to the login screen's request.
     */
    private static void answerAsQq(LoginHomeActivity login, String json) {
        // The tap must start a request to the QQ package. The answer is returned on that same
        // intent.
        login.findViewById(R.id.bt_qq).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(Tencent.QQ_PACKAGE, request.intent.getPackage());
        // Single quotes become double quotes so the response extra is standard JSON.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(Tencent.KEY_RESPONSE, json.replace('\'', '"')));
    }

    @Test
    public void guestSeesLoginAndRowsLeadToLogin() {
        MainActivity main = openMyTab();
        assertEquals(main.getString(R.string.my_login), text(main, R.id.my_tv_name));
        assertEquals(View.GONE, main.findViewById(R.id.my_tv_id).getVisibility());
        // bt_qian is hidden for a guest. Tapping it still leads to login, as the header and
        // settings rows do.
        assertEquals(View.GONE, main.findViewById(R.id.bt_qian).getVisibility());

        main.findViewById(R.id.bt_heardss).performClick();
        assertEquals(LoginHomeActivity.class.getName(), nextScreen(main));
        main.findViewById(R.id.bt_seeting).performClick();
        assertEquals(LoginHomeActivity.class.getName(), nextScreen(main));
        main.findViewById(R.id.bt_qian).performClick();
        assertEquals(LoginHomeActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void qqLoginStoresTheUserAndMyTabFollows() {
        // With QianDao true, bt_qian shows once the user is logged in. The share test sets it to
        // false and sees the button hidden.
        V_Cache.setQianDao("true", app);
        answer("UserLogin.ThirdPartLogin", "{'ret':200,'msg':'','data':{'user_info':"
                + "{'login_token':'tok-9','user_nickname':'小明','avatar':''}}}");
        answer("User.UserInfo", "{'ret':200,'msg':'','data':{'coin':'5'}}");
        MainActivity main = openMyTab();
        LoginHomeActivity login = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();

        answerAsQq(login, "{'openid':'OPEN-1','nickname':'小明','figureurl':'http://q/a.png'}");
        waitFor("the login", login::isFinishing);
        // The QQ openid is sent as login_key, along with third_channel qq and the QQ figure url as
        // the avatar.
        assertEquals("OPEN-1", calls("UserLogin.ThirdPartLogin").get(0).queryParameter("login_key"));
        assertEquals("qq", calls("UserLogin.ThirdPartLogin").get(0).queryParameter("third_channel"));
        assertEquals("http://q/a.png", calls("UserLogin.ThirdPartLogin").get(0).queryParameter("avatar"));
        assertEquals("tok-9", V_Cache.getAgent().login_token);

        // MainActivity was built before the login but still shows the new name. The coin comes
        // from a later User.UserInfo call made with the new token.
        assertEquals("小明", text(main, R.id.my_tv_name));
        waitFor("the coin", () -> text(main, R.id.my_tv_id).equals(main.getString(R.string.my_jb) + "5"));
        assertEquals("tok-9", calls("User.UserInfo").get(0).queryParameter("login_token"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_qian).getVisibility());
        main.findViewById(R.id.bt_qian).performClick();
        assertEquals(SignActivity.class.getName(), nextScreen(main));
        main.findViewById(R.id.bt_seeting).performClick();
        assertEquals(SettingActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void refusedLoginStoresNothing() {
        answer("UserLogin.ThirdPartLogin", "{'ret':400,'msg':'登录失败','data':{}}");
        LoginHomeActivity login = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();

        answerAsQq(login, "{'openid':'OPEN-2','nickname':'小红','figureurl':''}");
        waitForToast("登录失败");
        // A refused login shows the server's msg, stores no token and keeps the login screen open.
        assertTrue(StringUtils.isBlankString(V_Cache.getAgent().login_token));
        assertFalse(login.isFinishing());
    }

    @Test
    public void shareGoesToQqReportsTheShareAndCloses() {
        logIn("tok-3", "小刚");
        V_Cache.setQianDao("false", app);
        answer("User.ShareCallback", "{'ret':200,'msg':'','data':{'coin':'2'}}");
        MainActivity main = openMyTab();
        assertEquals(View.GONE, main.findViewById(R.id.bt_qian).getVisibility());

        DialogFragment share = openShare(main);
        share.getDialog().findViewById(R.id.wei_xin).performClick();
        // wei_xin only shows a toast and leaves the dialog open.
        assertEquals(main.getString(R.string.toast_wei), ShadowToast.getTextOfLatestToast());
        assertTrue(share.getDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        share.getDialog().findViewById(R.id.qq_liao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // qq_liao starts a QQ share with the cached share title, closes the dialog, and reports
        // the share with the login token.
        ShadowActivity.IntentForResult toQq = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Tencent.QQ_PACKAGE, toQq.intent.getPackage());
        assertEquals(V_Cache.getShare().getShare_title(), toQq.intent.getStringExtra("title"));
        assertFalse(share.isAdded());
        waitFor("the share report", () -> !calls("User.ShareCallback").isEmpty());
        assertEquals("tok-3", calls("User.ShareCallback").get(0).queryParameter("login_token"));

        share = openShare(main);
        share.getDialog().findViewById(R.id.tv_quxiao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(share.isAdded());
    }

    /**
     * Taps bt_share, then finds the DialogFragment tagged myFragment in MyFragment's child
     * manager. Throws an AssertionError when no MyFragment is attached.
     */
    private static DialogFragment openShare(MainActivity main) {
        main.findViewById(R.id.bt_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("myFragment");
            }
        }
        throw new AssertionError("no My tab");
    }
}
