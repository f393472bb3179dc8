/*
 * Drives the home tab of MainActivity: the banner built from Launch.SlideShow, the coin check that
 * guards the video tools, and the picker flow that turns a chosen video into a file path for the
 * tool screens. Picker results are handed back with receiveResult. Content uris are resolved
 * through the MediaStoreRow provider, which records the query it receives. Started screens are
 * read from the shadow activity, so startMain first clears whatever the launch itself started.
 */
package com.misatix.sikeplus.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.misatix.mylib.view.BannerView;
import com.misatix.mylib.view.CycleIndexView;
import com.misatix.sikeplus.AppTestSupport;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseWebActivity;
import com.misatix.sikeplus.cache.V_Cache;
import com.misatix.sikeplus.ui.activity.MainActivity;
import com.misatix.sikeplus.ui.activity.home.ExtractVideoActivity;
import com.misatix.sikeplus.ui.activity.videoedit.CoverActivity;
import com.misatix.sikeplus.ui.activity.videoedit.ViedoViewActivty;
import com.misatix.sikeplus.ui.adapter.BannerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

public class HomeTest extends AppTestSupport {

    /**
     * The seven tool buttons. With a coin count of 0, none of them opens anything.
     */
    private static final int[] TOOLS = {R.id.bt_ti_shipin, R.id.bt_jian_shipin, R.id.bt_jian_shichang,
            R.id.bt_dao_shipin, R.id.bt_bian_shipin, R.id.bt_yasuo_shipin, R.id.bt_fengmian};

    private MainActivity startMain() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the screens started during setup, so later peeks see only what the test's own
        // clicks started.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    @Test
    public void bannerShowsServerPicturesTurnsAndOpensItsPage() {
        answer("Launch.SlideShow", "{'ret':200,'msg':'','data':{'list':["
                + "{'image':'" + url("/b1.png") + "','url':'http://web/1','target':'1'},"
                + "{'image':'" + url("/b2.png") + "','url':'http://web/2','target':'2'}]}}");
        MainActivity main = startMain();
        BannerView banner = main.findViewById(R.id.banner_view);
        CycleIndexView dots = main.findViewById(R.id.home_banner_index);

        // The adapter is set only after the list arrives, with one page per list item.
        waitFor("the banner", () -> banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        waitFor("the pictures", () -> !calls("/b1.png").isEmpty() && !calls("/b2.png").isEmpty());
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());

        // After 3 seconds the banner turns from page 0 to page 1, and the selected dot follows.
        // With two pages, the next turn wraps back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, banner.getCurrentItem());

        // Page 2 has target 2 and opens nothing. Page 1 has target 1 and opens its url in
        // BaseWebActivity.
        banner.getChildAt(1).findViewById(R.id.item_gallary_iv).performClick();
        assertNull(shadowOf(main).peekNextStartedActivity());
        banner.getChildAt(0).findViewById(R.id.item_gallary_iv).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://web/1", web.getStringExtra("web_url"));
    }

    @Test
    public void turningBannerKeepsOnlyThePagesItHolds() throws ReflectiveOperationException {
        // Four items with empty images are enough to make pages without loading any pictures.
        answer("Launch.SlideShow", "{'ret':200,'msg':'','data':{'list':[{'image':''},{'image':''},{'image':''},{'image':''}]}}");
        BannerView banner = startMain().findViewById(R.id.banner_view);
        waitFor("the banner", () -> banner.getAdapter() != null);

        // After nine turns of 3 seconds, the adapter's private views list, read by reflection,
        // must be the same size as the number of pages the banner holds as children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3 * 9));
        Field views = BannerAdapter.class.getDeclaredField("views");
        views.setAccessible(true);
        assertEquals(banner.getChildCount(), ((List<?>) views.get(banner.getAdapter())).size());
    }

    @Test
    public void guestGetsOneCoinAndToolsOpen() {
        MainActivity main = startMain();
        // Without a login the coin count is 1, so the first tool opens directly.
        assertEquals("1", V_Cache.getJinBi());

        main.findViewById(R.id.bt_ti_shipin).performClick();
        assertEquals(ExtractVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zeroCoinOfTheUserBlocksEveryTool() {
        logIn("token-2", "小红");
        answer("User.UserInfo", "{'ret':200,'msg':'','data':{'coin':'0'}}");
        MainActivity main = startMain();
        // The coin is fetched with the login token after the screen starts, so the test waits
        // until the stored value becomes 0.
        waitFor("the user's coin", () -> "0".equals(V_Cache.getJinBi()));
        assertEquals("token-2", calls("User.UserInfo").get(0).queryParameter("login_token"));

        for (int tool : TOOLS) {
            // The toast is reset on every pass, so one tool's toast cannot be mistaken for the
            // next tool's.
            ShadowToast.reset();
            main.findViewById(tool).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(main.getString(R.string.toast_str), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).peekNextStartedActivity());
        }
    }

    @Test
    public void chosenVideoGoesToTheToolsScreen() {
        MainActivity main = startMain();
        Uri video = Uri.fromFile(new java.io.File("/sdcard/Movies/a.mp4"));

        main.findViewById(R.id.bt_bian_shipin).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        assertEquals("video/*", chooser.intent.getType());
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(video));
        // A file uri gives its path directly. bt_bian_shipin sends editType biansu to
        // ViedoViewActivty.
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(ViedoViewActivty.class.getName(), editor.getComponent().getClassName());
        assertEquals("biansu", editor.getStringExtra("editType"));
        assertEquals("/sdcard/Movies/a.mp4", editor.getStringExtra("VideoFilePath"));
        shadowOf(Looper.getMainLooper()).idle();

        // A content uri under the media authority is answered by MediaStoreRow, and its _data path
        // reaches CoverActivity.
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreRow("/sdcard/DCIM/b.mp4"));
        main.findViewById(R.id.bt_fengmian).performClick();
        chooser = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        Intent cover = shadowOf(main).getNextStartedActivity();
        assertEquals(CoverActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/b.mp4", cover.getStringExtra("VideoFilePath"));
    }

    @Test
    public void documentUrisOfThePickerGiveTheFilePath() {
        MainActivity main = startMain();
        MediaStoreRow mediaStore = new MediaStoreRow("/sdcard/DCIM/c.mp4");
        ShadowContentResolver.registerProviderInternal("media", mediaStore);

        // The percent-encoded document id video:42 is looked up as _id 42 in the external video
        // table.
        assertEquals("/sdcard/DCIM/c.mp4", choose(main, R.id.bt_jian_shipin,
                "content://com.android.providers.media.documents/document/video%3A42"));
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaStore.asked);
        assertEquals("_id=?", mediaStore.selection);
        assertArrayEquals(new String[]{"42"}, mediaStore.args);

        // The externalstorage document id primary:Movies/a.mp4 maps to that path under the
        // external storage directory.
        assertEquals(Environment.getExternalStorageDirectory() + "/Movies/a.mp4", choose(main, R.id.bt_fengmian,
                "content://com.android.externalstorage.documents/document/primary%3AMovies%2Fa.mp4"));
    }

    /**
     * Picks the uri for the tool and gives the path that the tool's screen receives.
     */
    private static String choose(MainActivity main, int tool, String uri) {
        // Taps the tool, answers its picker with the uri, idles so the result is handled, and
        // reads VideoFilePath from the next started screen.
        main.findViewById(tool).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity().getStringExtra("VideoFilePath");
    }

    /**
     * The media store's answer for one video: its _data column. It keeps the query it was asked.
     */
    private static class MediaStoreRow extends ContentProvider {
        private final String path;
        /**
         * The uri, selection and arguments of the last query, kept so the test can check them.
         */
        private Uri asked;
        private String selection;
        private String[] args;

        MediaStoreRow(String path) {
            this.path = path;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            this.asked = uri;
            this.selection = selection;
            this.args = args;
            // Returns one row holding just the path. The cursor takes the caller's projection, so
            // it fits a query that asks for one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
