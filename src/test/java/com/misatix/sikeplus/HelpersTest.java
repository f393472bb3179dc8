/*
 * Tests helper classes directly inside the app's Robolectric environment: date and duration
 * formatting, API error texts, the string response converter, the shared dialog and toast
 * utilities, and saving pictures to external storage. The download test uses serve, so
 * DonwloadSaveImg fetches its bytes from the test server.
 */
package com.misatix.sikeplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.util.Base64;
import android.widget.TextView;

import com.misatix.mylib.util.CalendarUtil;
import com.misatix.mylib.util.DialogUtils;
import com.misatix.sikeplus.rxjava.DonwloadSaveImg;
import com.misatix.sikeplus.rxjava.exception.ApiHttpException;
import com.misatix.sikeplus.rxjava.network.StringResponseBodyConverter;
import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;
import com.misatix.sikeplus.util.VideoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class HelpersTest extends AppTestSupport {

    @Test
    public void calendarConversions() throws Exception {
        // The same instant given in seconds and in milliseconds must give the same text.
        assertEquals(CalendarUtil.numberDateFormat("1700000000", "yyyy-MM-dd HH:mm"),
                CalendarUtil.numberDateFormat("1700000000000", "yyyy-MM-dd HH:mm"));
        assertEquals(CalendarUtil.time2String(1700000000), CalendarUtil.numberDateFormat("1700000000", "yyyy-MM-dd"));
        // Leap-year rule: 2024 and 2000 have a 29-day February, but 1900, divisible by 100 and not
        // by 400, does not.
        assertEquals(29, CalendarUtil.getMaxDayOfYearAndMonth(2024, 2));
        assertEquals(29, CalendarUtil.getMaxDayOfYearAndMonth(2000, 2));
        assertEquals(28, CalendarUtil.getMaxDayOfYearAndMonth(1900, 2));
        assertEquals(30, CalendarUtil.getMaxDayOfYearAndMonth(2023, 11));
        assertEquals(31, CalendarUtil.getMaxDayOfYearAndMonth(2023, 12));
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds; the 60 case shows that a zero seconds
        // part is still written.
        assertEquals("1小时2分钟5秒", CalendarUtil.getDurationString(3725));
        assertEquals("1分钟0秒", CalendarUtil.getDurationString(60));
        // A blank date gives 0, not an exception.
        assertEquals(0, CalendarUtil.dateToTimestamp(" "));
        // 03:04 is (3*60+4) minutes, or 11040000 ms, later than the same date given without a
        // time.
        assertEquals((3 * 60 + 4) * 60000L,
                CalendarUtil.strToTimestamp("2024-01-02 03:04") - CalendarUtil.strToTimestamp("2024-01-02"));
        // The end date itself counts as inside the range, but the day after it does not.
        assertTrue(CalendarUtil.hourMinuteBetween("2024-01-09", "2024-01-05", "2024-01-09"));
        assertFalse(CalendarUtil.hourMinuteBetween("2024-01-10", "2024-01-05", "2024-01-09"));
        LocalDate today = LocalDate.now();
        // The expected value is this week's Monday and Sunday in ISO yyyy-MM-dd form, joined by
        // '-'.
        assertEquals(today.with(DayOfWeek.MONDAY) + "-" + today.with(DayOfWeek.SUNDAY), CalendarUtil.getTime());
    }

    @Test
    public void microsecondsBecomeClockTime() {
        // 3723456000 µs is 1 h 2 min 3.456 s. The flag drops the hour field only when it is zero,
        // as the 5005000 µs case shows.
        assertEquals("01:02:03.456", VideoUtils.convertUsToTime(3723456000L, false));
        assertEquals("01:02:03.456", VideoUtils.convertUsToTime(3723456000L, true));
        assertEquals("00:05.005", VideoUtils.convertUsToTime(5005000L, true));
        assertEquals("00:00:00.045", VideoUtils.convertUsToTime(45000L, false));
    }

    @Test
    public void apiErrorMessages() {
        // Known codes map to messages and the lost-network code to an empty text. A blank code
        // gives a generic text, and an unknown code such as 500 comes back unchanged.
        assertEquals("请求页面不存在", ApiHttpException.getApiExceptionMessage(ApiHttpException.ERROR_PAGE_NOT_FOUND));
        assertEquals("服务器请求失败,系统异常", ApiHttpException.getApiExceptionMessage("400"));
        assertEquals("", ApiHttpException.getApiExceptionMessage(ApiHttpException.ERROR_NETWORK_LOST));
        assertEquals("其他错误", ApiHttpException.getApiExceptionMessage(" "));
        assertEquals("500", ApiHttpException.getApiExceptionMessage("500"));
    }

    @Test
    public void stringConverterChecksTheCodeAndTheJson() throws IOException {
        // A non-success code throws ApiHttpException carrying msg, or the code itself when msg is
        // empty. A body that is not JSON gives a format error.
        assertEquals("登录过期", convertError("{\"code\":\"0001\",\"msg\":\"登录过期\"}"));
        assertEquals("0001", convertError("{\"code\":\"0001\",\"msg\":\"\"}"));
        assertEquals("返回数据格式异常", convertError("not json"));
        assertEquals("{\"code\":\"0000\",\"msg\":\"你好\"}", convert("{\"code\":\"0000\",\"msg\":\"\\u4f60\\u597d\"}"));
        assertEquals("", convert(""));
    }

    private static String convert(String body) throws IOException {
        return new StringResponseBodyConverter().convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    private static String convertError(String body) throws IOException {
        try {
            convert(body);
        } catch (ApiHttpException e) {
            return e.getMessage();
        }
        fail("no error for " + body);
        return null;
    }

    @Test
    public void videoDialogAndCustomToastShowTheirLayouts() throws ReflectiveOperationException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DialogUtils.showVideo(activity, "视频已保存", "确定", null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("视频已保存", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The Application as context must still produce a showing dialog.
        DialogUtils.showVideo(app, "视频已保存", "确定", null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ToastUtil.showToast(activity, "处理成功", Color.RED);
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.tvForToast);
        assertEquals("处理成功", shown.getText().toString());
        assertEquals(Color.RED, shown.getCurrentTextColor());
        // A blank text shows no toast, so the count stays at one.
        ToastUtil.showToast(activity, " ", Color.RED);
        assertEquals(1, ShadowToast.shownToastCount());

        // dismissDialog after finish must still remove the activity's entry from the map.
        activity.finish();
        DialogUtils.dismissDialog(activity);
        assertFalse(dialogMaps(DialogUtils.class).containsKey(activity));
    }

    @Test
    public void savedPictureGoesToTheGalleryFolder() throws InterruptedException {
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        // 2 is the result expected for a saved picture. The 5 ms pause lets the second save get
        // its own file name, so erweima16 must then hold two files.
        assertEquals(2, DonwloadSaveImg.saveImageToGallery(app, picture));
        Thread.sleep(5);
        assertEquals(2, DonwloadSaveImg.saveImageToGallery(app, picture));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "erweima16").listFiles();
        assertEquals(2, saved.length);
        for (File file : saved) {
            assertTrue(file.getName().endsWith(".jpg") && !file.getName().contains(":"));
            assertTrue(file.length() > 0);
        }
    }

    @Test
    public void base64PictureIsSavedIntoANewCameraFolderAndAFailureIsNotToldAsSaved() throws IOException {
        String picture = Base64.encodeToString(new byte[]{1, 2, 3}, Base64.DEFAULT);
        File dcim = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        // A plain file named DCIM stops the folder from being created. savePicture must then
        // return false, with no toast and no broadcast.
        assertTrue(dcim.createNewFile());

        assertFalse(DonwloadSaveImg.savePicture(app, picture));
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // Once that file is gone, DCIM/Camera is created and holds the three decoded bytes.
        assertTrue(dcim.delete());
        assertTrue(DonwloadSaveImg.savePicture(app, picture));
        File[] saved = new File(dcim, "Camera").listFiles();
        assertEquals(1, saved.length);
        assertEquals(3, saved[0].length());
        assertEquals("图片已保存在相册中！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadedPictureIsSavedIntoANewCameraFolderWithADialogEachTime() {
        serve("/p.png", new byte[]{1, 2, 3});
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");

        DonwloadSaveImg.donwloadImg(activity, url("/p.png"));
        // Each download shows its own progress dialog, which must close once the file is in
        // DCIM/Camera; the second call must not reuse the first dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        waitFor("the first picture", () -> camera.list() != null && camera.list().length == 1 && !first.isShowing());

        DonwloadSaveImg.donwloadImg(activity, url("/p.png"));
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor("the second picture", () -> camera.list().length == 2 && !ShadowDialog.getLatestDialog().isShowing());
    }
}
