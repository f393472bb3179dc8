/*
 * Drives the launch path. StartActivity fetches Launch.InitApp and stores the agreements, sign-in
 * flag and share data in V_Cache. It then opens AdvActivity when fm_ad_pic is set, and
 * MainActivity otherwise. AdvActivity opens MainActivity once, either after its countdown or on a
 * tap. The last test checks MainActivity's tabs, the pager page each tab selects and the user-info
 * calls they trigger.
 */
package com.misatix.sikeplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.misatix.mylib.view.NoScrollViewPager;
import com.misatix.sikeplus.AppTestSupport;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.bean.InitAppBean;
import com.misatix.sikeplus.cache.V_Cache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;

public class StartTest extends AppTestSupport {

    /**
     * The %s takes fm_ad_pic: an empty value leads straight to MainActivity, and a URL leads to
     * the ad screen. Quotes are written as ' for answer.
     */
    private static final String INIT = "{'ret':200,'msg':'','data':{'ys_xieyi_html':'http://p/ys',"
            + "'yh_xieyi_html':'http://p/yh','is_open_qd':'false','fm_ad_pic':'%s',"
            + "'share_info':{'share_title':'标题','share_content':'内容','share_link':'http://p/s'},"
            + "'small_banner_ad':{},'ad_info':{}}}";

    @Test
    public void startCachesInitAppAndOpensMain() {
        answer("Launch.InitApp", String.format(INIT, ""));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        follow(start, MainActivity.class);
        assertTrue(start.isFinishing());
        assertEquals("android", calls("Launch.InitApp").get(0).queryParameter("sys_type"));
        assertEquals("http://p/ys", V_Cache.getYsXieYi());
        assertEquals("http://p/yh", V_Cache.getXieYi());
        assertEquals("false", V_Cache.getQianDao());
        assertEquals("标题", V_Cache.getShare().getShare_title());
    }

    @Test
    public void initAppWithoutAgreementsOrShareStillOpensTheAd() {
        // Missing agreement and share fields must not stop the flow; the agreement link then reads
        // back as an empty string.
        answer("Launch.InitApp", "{'ret':200,'msg':'','data':{'fm_ad_pic':'http://p/ad.png'}}");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        follow(start, AdvActivity.class);
        assertEquals("", V_Cache.getXieYi());
    }

    @Test
    public void theStoredShareComesBackAfterARestart() throws Exception {
        answer("Launch.InitApp", String.format(INIT, ""));
        follow(Robolectric.buildActivity(StartActivity.class).setup().get(), MainActivity.class);

        String name = V_Cache.class.getName();
        // Defining V_Cache again in a fresh class loader gives a class with unset static fields,
        // so getShare must read the share back from storage. The cast works because InitAppBean
        // still comes from the parent loader.
        Class<?> restarted = new ClassLoader(V_Cache.class.getClassLoader()) {
            Class<?> reload() throws IOException {
                byte[] code = getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes();
                return defineClass(name, code, 0, code.length);
            }
        }.reload();
        InitAppBean.DataBean.ShareInfoBean share = (InitAppBean.DataBean.ShareInfoBean) restarted.getMethod("getShare").invoke(null);
        assertEquals("标题", share.getShare_title());
    }

    @Test
    public void adPictureOpensAdScreenThatCountsDownToMain() {
        answer("Launch.InitApp", String.format(INIT, "http://p/ad.png"));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        AdvActivity adv = follow(start, AdvActivity.class);
        assertEquals("http://p/ad.png", adv.getIntent().getStringExtra("adv_url"));
        TextView tv = adv.findViewById(R.id.tv);
        // Reads the starting number after the prefix. One second later it must be one lower, with
        // no screen opened yet.
        int seconds = Integer.parseInt(tv.getText().toString().replace("跳过", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("跳过" + (seconds - 1), tv.getText().toString());
        assertNull(shadowOf(adv).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        follow(adv, MainActivity.class);
        assertTrue(adv.isFinishing());
    }

    @Test
    public void tappingSkipOpensMainOnce() {
        AdvActivity adv = Robolectric.buildActivity(AdvActivity.class,
                new Intent().putExtra("adv_url", "http://p/ad.png")).setup().get();

        // The tap opens MainActivity at once and finishes the screen. Running 4 s of clock then
        // shows that the countdown does not open it a second time.
        adv.findViewById(R.id.tv).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(adv).getNextStartedActivity().getComponent().getClassName());
        assertTrue(adv.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(adv).peekNextStartedActivity());
    }

    @Test
    public void backDuringTheCountdownOpensNothing() {
        ActivityController<AdvActivity> controller = Robolectric.buildActivity(AdvActivity.class,
                new Intent().putExtra("adv_url", "http://p/ad.png")).setup();

        // Back followed by destroy must stop the countdown, so 4 s of clock opens nothing.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }

    @Test
    public void serverFailureStillOpensMain() {
        // No answer is registered, so InitApp gets a 404. MainActivity must still open after
        // exactly one call, and the cache must stay empty.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        follow(start, MainActivity.class);
        assertEquals(1, calls("Launch.InitApp").size());
        assertEquals("", V_Cache.getYsXieYi());
    }

    @Test
    public void tabsTurnPagesAndDeliverRefreshEvents() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoScrollViewPager pager = main.findViewById(R.id.main_view_pager);
        TextView name = main.findViewById(R.id.my_tv_name);
        // While logged out, the name shows the sign-in prompt and the home tab starts disabled, as
        // the selected tab.
        assertEquals("点击登录", name.getText().toString());
        assertFalse(main.findViewById(R.id.main_tab_one).isEnabled());

        // The login happens after the screen exists, so selecting the My tab must read the name
        // from V_Cache and move the pager to page 2.
        logIn("token-1", "小明");
        answer("User.UserInfo", "{'ret':200,'msg':'','data':{'coin':'7'}}");
        main.findViewById(R.id.main_tab_my).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(main.findViewById(R.id.main_tab_my).isEnabled());
        assertTrue(main.findViewById(R.id.main_tab_one).isEnabled());
        assertEquals("小明", name.getText().toString());
        // Runs the posted refresh work before the next tab click.
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.main_tab_teach).performClick();
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();

        // Waits for the coin from User.UserInfo to reach V_Cache. The call count taken before the
        // home tap lets the next check find the newer call and its stored token.
        waitFor("the coin of refresh_my", () -> "7".equals(V_Cache.getJinBi()));
        int before = calls("User.UserInfo").size();
        main.findViewById(R.id.main_tab_one).performClick();
        assertEquals(0, pager.getCurrentItem());
        waitFor("the coin call of refresh_home", () -> calls("User.UserInfo").size() > before);
        assertEquals("token-1", calls("User.UserInfo").get(before).queryParameter("login_token"));
    }
}
