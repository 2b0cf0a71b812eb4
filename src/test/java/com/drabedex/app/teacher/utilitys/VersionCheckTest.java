/*
 * Runs the app's version check against canned replies on the inherited `server`, then inspects
 * what the user is shown. Each test answers the version path with JSON, calls
 * `versionUtile.checkVersionCode` on a fresh activity, and waits until the request has gone out
 * and a dialog or toast has appeared. The download tests go on to click the update button and read
 * Robolectric's DownloadManager shadow. One test runs `DownloadObserver` on its own thread, apart
 * from the check. `server` and `versionUtile` come from `ScreenTestBase`.
 */
package com.drabedex.app.teacher.utilitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.download.DownloadObserver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class VersionCheckTest extends ScreenTestBase {
    /**
     * Path that `server` is told to answer and whose recorded requests are inspected.
     */
    private static final String VERSION = "/school-app-1/version_code_apk";
    private AppCompatActivity screen;

    @Before
    public void setUp() throws Exception {
        // A fresh activity for each test; `setup()` takes it through its lifecycle so it can host
        // the dialogs the check opens.
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Answers the version path with `json` and starts the check. It asserts the request carried
     * `ksRun=1`, then returns the newest dialog only if it is an androidx `AlertDialog`. A
     * toast-only outcome, or a `ProgressDialog` (an `android.app` dialog), therefore returns null.
     */
    private AlertDialog check(String json, int type) {
        server.answer(VERSION, json);
        versionUtile.checkVersionCode(screen, "最新版本", type);
        // Both halves are needed: a recorded request alone does not mean the reply has been
        // handled, and the wait must also cover the toast case, where no dialog appears.
        Idle.until(() -> !server.requests(VERSION).isEmpty() && (ShadowDialog.getLatestDialog() != null
                || ShadowToast.getLatestToast() != null));
        assertEquals("1", server.requests(VERSION).get(0).query.get("ksRun"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
    }

    @Test
    public void newerVersionOffersTheUpdate() {
        // The test expects `versionCode` 99 to count as newer than the running build; `isUpdate` 0
        // makes the update optional, so a cancel button is offered.
        AlertDialog dialog = check("{\"versionCode\":99,\"contentVN\":\"修复问题\",\"appUrl\":\"http://127.0.0.1/a.apk\",\"isUpdate\":0}", 0);
        assertTrue(dialog.isShowing());
        assertEquals("立即更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void forcedUpdateHasNoCancel() {
        AlertDialog dialog = check("{\"versionCode\":99,\"contentVN\":\"必须更新\",\"appUrl\":\"http://127.0.0.1/a.apk\",\"isUpdate\":1}", 0);
        assertTrue(dialog.isShowing());
        // With `isUpdate` 1 the negative button carries empty text, which is how a missing cancel
        // is detected here.
        assertEquals(0, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().length());
    }

    @Test
    public void sameVersionAskedByTheUserSaysSo() {
        // For a check started with `VERSION_INITIATIVE`, an equal version shows a toast and no
        // `AlertDialog`, so `check` returns null.
        assertNull(check("{\"versionCode\":1,\"isUpdate\":0}", versionUtile.VERSION_INITIATIVE));
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals("已经是最新版本啦！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Same reply as the first test, reused by the download tests.
     */
    private static final String NEWER = "{\"versionCode\":99,\"contentVN\":\"修复问题\",\"appUrl\":\"http://127.0.0.1/a.apk\",\"isUpdate\":0}";

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Idling the main looper after the click lets posted handlers run and any new dialog open
     * before the assertions.
     */
    private static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void offWifiTheDownloadWaitsForTheUsersYes() {
        // No network is set up here, so this test treats the shadow's default active network as
        // not Wi-Fi. The first click only opens a second dialog, and nothing is enqueued until its
        // "下载" button is pressed.
        click(check(NEWER, 0), DialogInterface.BUTTON_POSITIVE);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("下载", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(0, downloads().getRequestCount());
        click(ask, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void onWifiTheApkDownloadsAtOnceWithItsProgress() {
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks a connected Wi-Fi network as active, so one click on the update button enqueues
        // the download straight away.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(check(NEWER, 0), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, downloads().getRequestCount());
        // The check stores the download id in the package's default-named shared preferences under
        // `EXTRA_DOWNLOAD_ID`. The fallback of -1 would match no request, and the next assertion
        // would fail.
        long id = screen.getSharedPreferences(screen.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        assertEquals("http://127.0.0.1/a.apk", shadowOf(downloads().getRequest(id)).getUri().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void progressPollingEndsWhenTheDownloadFails() throws Exception {
        // Enqueues directly, without the version check, so only the observer's polling is under
        // test.
        long id = ((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE))
                .enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/a.apk")));
        // A total size of 100 with status `STATUS_FAILED` is the case the observer must stop on.
        shadowOf(downloads().getRequest(id)).setTotalSize(100);
        shadowOf(downloads().getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        // The handler is bound to the main looper, but the observer's loop runs on this thread.
        // Making it a daemon keeps a loop that never ends from holding the JVM open. The
        // two-second join bounds the wait, and a thread still alive afterwards means polling did
        // not stop.
        Thread poll = new Thread(new DownloadObserver(new Handler(Looper.getMainLooper()), screen, id));
        poll.setDaemon(true);
        poll.start();
        poll.join(2000);
        assertFalse(poll.isAlive());
    }
}
