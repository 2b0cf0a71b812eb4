/*
 * Opens MySchoolActivity against a list reply built from school(id, tag) entries and waits for the
 * progress bar to hide before touching any rows. Each school's name, reason and shareUrl embed its
 * id, so a value read from an intent shows which row produced it. Rows come from the RecyclerView
 * through Texts.row, and a row's tag decides how delete and the status badge behave. After a
 * successful delete the list is requested again, which the tests detect by counting requests to
 * ALL.
 */
package com.drabedex.app.teacher.my.r2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.utilitys.MySPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My organisations: the list, opening and editing a row, deleting with its guards, status dialogs, adding. */
public class MySchoolTest extends ScreenTestBase {
    private static final String ALL = "/school-app-1/school_all_info", DELETE = "/school-app-1/delete_school";
    private MySchoolActivity screen;

    @Before
    public void setUp() throws Exception {
        MySPreferences.putLong("userId", 42);
    }

    /**
     * school(5, 2), for example, gives name "园5", reason "原因5", shareUrl "s5" and tag 2.
     */
    private static String school(int id, int tag) {
        return "{\"my_school_id\":" + id + ",\"my_school_name\":\"园" + id + "\",\"my_school_address\":\"杭州\","
                + "\"my_school_address_detailed\":\"文三路\",\"tag\":" + tag + ",\"reason\":\"原因" + id + "\",\"shareUrl\":\"s" + id + "\"}";
    }

    private void open(String... schools) {
        server.answer(ALL, "{\"code\":200,\"data\":[" + String.join(",", schools) + "]}");
        screen = open(MySchoolActivity.class, null);
        // A hidden progress bar marks the end of the first load, whether the list is full or
        // empty.
        Idle.until(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    private View row(int position) {
        return Texts.row(screen.findViewById(R.id.recycler), position);
    }

    @Test
    public void listShowsTheSchoolsAndRowsOpenOrEdit() {
        open(school(5, -1), school(6, 1));
        assertEquals("42", server.requests(ALL).get(0).form.get("userId"));
        assertEquals("园6", Texts.of(row(1), R.id.item_tv_school_name));
        // The shown address is the address followed directly by the detailed address, with no
        // separator.
        assertEquals("杭州文三路", Texts.of(row(1), R.id.item_tv_school_address));
        row(0).performClick();
        Intent info = shadowOf(screen).getNextStartedActivity();
        assertEquals(MySchoolInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(5, info.getIntExtra("id", 0));
        // Tapping a row opens the info screen with its id, its reason as dialogMsg, its shareUrl
        // and isChange true.
        assertEquals("原因5", info.getStringExtra("dialogMsg"));
        assertEquals("s5", info.getStringExtra("shareUrl"));
        assertTrue(info.getBooleanExtra("isChange", false));
        row(1).findViewById(R.id.item_school_compile).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompileSchoolIFActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(6, ((com.drabedex.app.teacher.my.r2_0.bean.SchoolDataBean) edit.getSerializableExtra("data")).getMy_school_id());
        screen.findViewById(R.id.footer_add_school).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertTrue(add.getBooleanExtra("NEWLY_CREATE", false));
        assertFalse(add.getBooleanExtra("PUBLISH_CAMPAIGN", true));
    }

    @Test
    public void deleteIsRefusedWhileCertifyingOrCertifiedElseConfirmed() {
        // Tags 2 and 4 refuse the delete locally with different toasts, while tag 1 asks for
        // confirmation.
        open(school(5, 2), school(6, 4), school(7, 1));
        row(0).findViewById(R.id.item_school_delete).performClick();
        assertEquals("园企认证中，不可删除", ShadowToast.getTextOfLatestToast());
        row(1).findViewById(R.id.item_school_delete).performClick();
        assertEquals("园企已认证，无法删除", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(DELETE).isEmpty());
        server.answer(DELETE, "{\"code\":200,\"msg\":\"删除成功\"}");
        row(2).findViewById(R.id.item_school_delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", server.requests(DELETE).get(0).form.get("schoolId"));
        // The delete sends the row's school id as schoolId and the stored user id under "id".
        assertEquals("42", server.requests(DELETE).get(0).form.get("id"));
        // A successful delete reloads the list, which is the second request to ALL.
        Idle.until(() -> server.requests(ALL).size() == 2);
    }

    @Test
    public void notCertifiedBadgeOffersCertification() {
        open(school(7, 1));
        row(0).findViewById(R.id.item_school_tag).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The tag-1 badge shows the reason in a dialog, and its certify button closes the dialog
        // and opens certification for that school.
        assertEquals("原因7", Texts.of(dialog.getWindow().getDecorView(), R.id.dialog_attemsg));
        dialog.findViewById(R.id.tv_attestation).performClick();
        Intent certify = shadowOf(screen).getNextStartedActivity();
        assertEquals(AttestationSCActivity.class.getName(), certify.getComponent().getClassName());
        assertEquals(7, certify.getIntExtra("id", 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyListOffersToAdd() {
        open();
        screen.findViewById(R.id.empty_tv_add).performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getBooleanExtra("NEWLY_CREATE", false));
    }

    @Test
    public void serverErrorSaysSoAndOffersARetry() {
        // This test sets no answer for ALL, and expects a "服务器异常" toast and a retry view that
        // requests the list again.
        screen = open(MySchoolActivity.class, null);
        Idle.until(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.tv_load_error_refresh).performClick();
        Idle.until(() -> server.requests(ALL).size() == 2);
    }

    @Test
    public void anEmptyReplyToADeleteLeavesTheListAlone() throws Exception {
        open(school(7, 1));
        // An empty reply body triggers no reload; the sleep and idle give any delayed work a
        // chance to run before the list is checked.
        server.answer(DELETE, "");
        row(0).findViewById(R.id.item_school_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> server.requests(DELETE).size() == 1);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, server.requests(ALL).size());
        assertEquals("园7", Texts.of(row(0), R.id.item_tv_school_name));
    }
}
