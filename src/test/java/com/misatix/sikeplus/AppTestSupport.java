/*
 * Base for Robolectric tests that run the app against one MockWebServer, shared by every test in
 * the JVM. The dispatcher records each URL. It answers with JSON looked up by the request's s
 * query parameter, then with bytes looked up by encoded path, and otherwise with 404. Subclasses
 * register answer and serve before they start screens. They then use calls, waitFor and follow to
 * check requests and screen changes. setUpApp empties all three tables and V_Cache before each
 * test.
 */
package com.misatix.sikeplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.misatix.sikeplus.bean.UserEntity;
import com.misatix.sikeplus.cache.V_Cache;
import com.misatix.sikeplus.rxjava.RetrofitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The app against a MockWebServer that stands for its backend: answers by the `s` parameter,
 * files by path, and every request kept for the checks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * Set to WARNING in setUpApp, so only the server's warnings and errors reach the test output.
     */
    private static final Logger serverLog = Logger.getLogger(MockWebServer.class.getName());
    private static MockWebServer server;
    /**
     * The server's threads write these while the test thread reads them, hence the concurrent
     * collections.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final List<HttpUrl> calls = new CopyOnWriteArrayList<>();

    protected Application app;

    @Before
    public void setUpApp() throws IOException {
        // The server is made once and its base URL is published through RetrofitUtil's property;
        // later tests reuse both, and only the tables below are reset.
        if (server == null) {
            serverLog.setLevel(Level.WARNING);
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    HttpUrl url = request.getRequestUrl();
                    calls.add(url);
                    // String.valueOf turns a missing s into the text "null", so such requests
                    // normally fall through to the file lookup.
                    String body = answers.get(String.valueOf(url.queryParameter("s")));
                    if (body != null) {
                        return new MockResponse().setBody(body);
                    }
                    byte[] file = files.get(url.encodedPath());
                    if (file != null) {
                        return new MockResponse().setBody(new Buffer().write(file));
                    }
                    return new MockResponse().setResponseCode(404);
                }
            });
            server.start();
            System.setProperty(RetrofitUtil.BASE_URL_PROPERTY, server.url("/").toString());
        }
        // Each test starts with no answers, files or recorded calls and an empty V_Cache, so
        // nothing carries over from an earlier test.
        answers.clear();
        files.clear();
        calls.clear();
        app = RuntimeEnvironment.getApplication();
        V_Cache.cleanData(app);
    }

    /**
     * Runs what the last step posted, so that no test leaves work (such as ButterKnife's click
     * guard) for the next one.
     */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The server answers the call s with this JSON, in which ' stands for ".
     */
    protected static void answer(String s, String json) {
        // For example, answer("X", "{'ret':200}") stores {"ret":200}; as a result, a JSON string
        // here cannot hold a literal apostrophe.
        answers.put(s, json.replace('\'', '"'));
    }

    protected static void serve(String path, byte[] body) {
        files.put(path, body);
    }

    protected static String url(String path) {
        return server.url(path).toString();
    }

    /**
     * The requests made with this s, oldest first.
     */
    protected static List<HttpUrl> calls(String s) {
        List<HttpUrl> found = new ArrayList<>();
        for (HttpUrl call : calls) {
            // Matching on the path as well lets calls("/p.png") find file downloads.
            if (s.equals(call.queryParameter("s")) || s.equals(call.encodedPath())) {
                found.add(call);
            }
        }
        return found;
    }

    protected static void waitFor(String what, BooleanSupplier done) {
        // The timeout runs on real time because network replies arrive on other threads. Each
        // round runs the main looper's due tasks and then sleeps 20 ms so those threads can
        // progress.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text + " (last: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits for the screen that from opens, checks its class, and starts it.
     */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Peeks first, so the intent stays queued until it appears, and only then takes it. The
        // class-name check fails the test if a different screen opened.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The dialogs that DialogUtil or DialogUtils keeps, by the context each was shown on.
     */
    protected static Map<?, ?> dialogMaps(Class<?> owner) throws ReflectiveOperationException {
        // Reads a private static field by reflection, so the owner must declare a static field
        // named dialogMaps.
        Field field = owner.getDeclaredField("dialogMaps");
        field.setAccessible(true);
        return (Map<?, ?>) field.get(null);
    }

    protected void logIn(String token, String nickname) {
        // A user with only a token and a nickname; JumpUtil treats a non-blank login_token in
        // V_Cache's agent as logged in.
        UserEntity.DataBean.UserInfoBean user = new UserEntity.DataBean.UserInfoBean();
        user.login_token = token;
        user.user_nickname = nickname;
        V_Cache.setAgent(user, app);
    }
}
