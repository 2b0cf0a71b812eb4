/*
 * Drives the ticket-check screen under Robolectric. Each test opens the screen, with camera access
 * granted, and feeds codes through ScannerView.deliver. The verify endpoint is answered with
 * canned JSON from the shared fake server, and the outcome is read from the latest dialog or
 * toast. The boolean from deliver shows whether the screen is taking scans right now: it is true
 * while scanning, and false while a result dialog is up or after a failure, until a pause and
 * resume or a three-second wait. The last two tests cover the permission path when access is not
 * already granted.
 */
package com.drabedex.app.teacher.campaign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.drabedex.app.teacher.*;
import com.mylhyl.zxing.scanner.ScannerView;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

/** Ticket check: each scanned code is verified on the server; the outcome shows in a dialog, then scanning goes on. */
public class InspectTicketTest extends ScreenTestBase {
    /**
     * Key for both the canned answers and the recorded requests of the verification call.
     */
    private static final String VERIFY = "/schoolActivity_App_web/qrcodeyanz";

    private InspectTicketActivity open() {
        // The grant has to come first: without it, startActivity launches nothing, as
        // withoutCameraAccessTheScreenDoesNotOpen shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 23 is the activity id, which the verify request later carries as its activityId form
        // field.
        return startFrom(InspectTicketActivity.class, h -> InspectTicketActivity.startActivity(h, 23, "活动_首页_二维码验票"));
    }

    /**
     * Returns the dialog's message once a showing dialog with prompt_content exists; the view
     * check keeps the wait going while the latest dialog is still some other kind.
     */
    private static String scan(String text) {
        assertTrue(ScannerView.deliver(text));
        Idle.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.prompt_content) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.prompt_content)).getText().toString();
    }

    /**
     * After OK, the looper is idled twice, first for pending tasks and then 500 ms of delayed
     * ones, so scanning is live again before the next scan() asserts that deliver returns true.
     */
    private static void closeDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_ok_btn).performClick();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void eachScanIsVerifiedAndTheOutcomeShown() {
        open();
        server.answer(VERIFY, "{\"code\":200,\"data\":{\"activityName\":\"六一游园\",\"name\":\"王妈妈\",\"phone\":\"13800000000\"}}");
        // The code is delivered URL-encoded and reaches the server decoded: "ticket%3D77" is sent
        // as text "ticket=77".
        assertTrue(scan("ticket%3D77").contains("王妈妈"));
        assertEquals("ticket=77", server.requests(VERIFY).get(0).form.get("text"));
        assertEquals("23", server.requests(VERIFY).get(0).form.get("activityId"));
        assertEquals("验票成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.prompt_title)).getText().toString());
        // While the result dialog is up, the scanner turns down new codes.
        assertFalse(ScannerView.deliver("again"));
        closeDialog();
        // Codes 315 and 314 each produce a fixed message in the dialog; the server's msg is not
        // used.
        server.answer(VERIFY, "{\"code\":315}");
        assertEquals("该票已验证过，请勿重复验票", scan("t2"));
        closeDialog();
        server.answer(VERIFY, "{\"code\":314}");
        assertEquals("无效的票，该票不属于本活动", scan("t3"));
    }

    @Test
    public void otherCodesToastTheServersWordAndAFailureRetriesLater() {
        InspectTicketActivity screen = open();
        // Any other code shows the server's msg as a toast, not a dialog.
        server.answer(VERIFY, "{\"code\":500,\"msg\":\"活动已结束\"}");
        assertTrue(ScannerView.deliver("t1"));
        Idle.until(() -> "活动已结束".equals(ShadowToast.getTextOfLatestToast()));
        server.answer(VERIFY, "not json");
        // After the toast for t1, scanning is still off; the pause and resume on the next line
        // turns it back on.
        assertFalse(ScannerView.deliver("t2"));
        controller(screen).pause().resume();
        assertTrue(ScannerView.deliver("t2"));
        // A body that is not JSON ends in a generic failure toast.
        Idle.until(() -> "服务器在偷懒~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ScannerView.deliver("t3"));
        // Scanning comes back on its own after the main looper advances 3000 ms.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertTrue(ScannerView.deliver("t3"));
    }

    @Test
    public void linksOpenRecordsAndHelpAndHideTheHintForGood() {
        InspectTicketActivity screen = open();
        View hint = screen.findViewById(R.id.tick_tishi_kuang);
        // The hint box shows on the first visit; tapping tv_compile hides it, stores "pan" in the
        // "config" preferences and opens the records screen, so a later visit starts without the
        // hint.
        assertEquals(View.VISIBLE, hint.getVisibility());
        Ui.tap(screen.findViewById(R.id.tv_compile));
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(CheckrecordActivity.class.getName(), nextName(screen));
        Ui.tap(screen.findViewById(R.id.phone_yp));
        assertEquals(InspectTicketHelpActivity.class.getName(), nextName(screen));
        assertTrue(screen.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("pan", false));
        // All screens are closed so that the open() below starts a fresh screen.
        closeAll();
        assertEquals(View.GONE, open().findViewById(R.id.tick_tishi_kuang).getVisibility());
    }

    @Test
    public void withoutCameraAccessTheScreenDoesNotOpen() {
        // A plain Activity host with no grant; a null next(host) means nothing was launched.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InspectTicketActivity.startActivity(host, 23, "活动_首页_二维码验票");
        assertNull(next(host));
    }

    @Test
    public void aRefusedTicketLetsScanningGoOn() {
        open();
        server.answer(VERIFY, "{\"code\":500,\"msg\":\"活动已结束\"}");
        assertTrue(ScannerView.deliver("t1"));
        Idle.until(() -> "活动已结束".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertTrue(ScannerView.deliver("t2"));
    }

    /** The system reports an interrupted request (the dialog left, the screen recreated) with empty arrays. */
    @Test
    public void anInterruptedCameraRequestDoesNotOpenTheScreen() {
        // A FragmentActivity host, because the flow first shows an AppCompat dialog whose positive
        // button is what asks for CAMERA.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InspectTicketActivity.startActivity(host, 23, "活动_首页_二维码验票");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The started permission screen is used up here, so the final next(host) only sees what
        // the result itself starts.
        next(host); // the system permission screen
        host.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        ShadowLooper.idleMainLooper();
        assertNull(next(host));
    }
}
