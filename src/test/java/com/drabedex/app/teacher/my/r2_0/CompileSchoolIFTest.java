/*
 * Drives CompileSchoolIFActivity in two modes: create mode (NEWLY_CREATE with a name, a region
 * string and coordinates) and edit mode (a SchoolDataBean under "data"). The save button checks
 * type, address details and phone in that order. Once they pass, the save goes to the duplicate
 * check, then the upload endpoint, then add_school, and the tests follow each step through the
 * recorded requests. The duplicate check's code picks the branch: 200 carries on with the create,
 * 202 offers this user's existing editor, and 201 warns about someone else's school. fillRequired
 * supplies all three required fields, with the phone coming back as an activity result.
 */
package com.drabedex.app.teacher.my.r2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.campaign.CurrencyEditTextActivity;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolDataBean;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.utilitys.MySPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The school profile editor: creating a school (checks, duplicate check, photo upload, create), a duplicate, editing. */
public class CompileSchoolIFTest extends ScreenTestBase {
    /**
     * The duplicate check, the image upload and the create call, in the order a successful save
     * reaches them.
     */
    private static final String REPEAT = "/school-app-1/schoolRepetitionAddSchool", UPLOAD = "/school-app-1/img_upload",
            ADD = "/school-app-1/add_school";
    private CompileSchoolIFActivity screen;

    @Before
    public void setUp() throws Exception {
        MySPreferences.putLong("userId", 42);
    }

    private void open(Intent intent) {
        screen = open(CompileSchoolIFActivity.class, intent);
    }

    private void openNew() {
        // The region is a single space-separated string, which the create request later sends as
        // separate province, city and area parts.
        open(new Intent().putExtra("NEWLY_CREATE", true).putExtra("PUBLISH_CAMPAIGN", false)
                .putExtra("foundname", "阳光幼儿园").putExtra("address", "浙江省 杭州市 西湖区")
                .putExtra("latitude", 30.2).putExtra("longitude", 120.1));
    }

    /**
     * Finds the view in the dialog that shows this text and clicks it.
     */
    private static void tap(Dialog dialog, String text) {
        Texts.find(dialog.getWindow().getDecorView(), text).performClick();
    }

    /**
     * Only usable when validation fails, because the toast is read straight after the click.
     */
    private void go(String toast) {
        screen.findViewById(R.id.compile_sc_if_go).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private void fillRequired() {
        screen.findViewById(R.id.ll_school_type).performClick();
        tap(ShadowDialog.getLatestDialog(), "幼儿园");
        ((TextView) screen.findViewById(R.id.et_address_details)).setText("文三路1号");
        screen.findViewById(R.id.ll_phone).performClick();
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals(CurrencyEditTextActivity.class.getName(), ask.getComponent().getClassName());
        // Plays the phone-entry screen returning the number under RESULT_TEXT.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("RESULT_TEXT", "0571-1234567"));
    }

    @Test
    public void newSchoolIsCheckedUploadedCreatedAndGoesOnToCertification() {
        openNew();
        assertEquals("阳光幼儿园", Texts.of(screen, R.id.compile_sc_if_name));
        go("请选择机构类别");
        screen.findViewById(R.id.ll_school_type).performClick();
        tap(ShadowDialog.getLatestDialog(), "幼儿园");
        ((TextView) screen.findViewById(R.id.et_address_details)).setText("");
        go("详细地址需要填写，以便他人找寻");
        ((TextView) screen.findViewById(R.id.et_address_details)).setText("文三路1号");
        go("机构电话不能为空");
        // A save that fails validation never reaches the duplicate check.
        assertTrue(server.requests(REPEAT).isEmpty());
        fillRequired();
        server.answer(REPEAT, "{\"code\":200}");
        server.answer(UPLOAD, "{\"code\":\"200\",\"data\":\"/img/cover.png\"}");
        server.answer(ADD, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"tag\":1,\"reason\":\"\",\"my_school_id\":88}}");
        screen.findViewById(R.id.compile_sc_if_go).performClick();
        Idle.until(screen::isFinishing);
        assertEquals("阳光幼儿园", server.requests(REPEAT).get(0).form.get("name"));
        // A single successful save makes two uploads, and the path from the reply is sent as
        // image2.
        assertEquals(2, server.requests(UPLOAD).size());
        ServerStandIn.Request add = server.requests(ADD).get(0);
        assertEquals("阳光幼儿园", add.parts.get("name"));
        // Choosing "幼儿园" is sent as schoolType "2".
        assertEquals("2", add.parts.get("schoolType"));
        assertEquals("浙江省", add.parts.get("province"));
        assertEquals("杭州市", add.parts.get("city"));
        assertEquals("西湖区", add.parts.get("area"));
        assertEquals("文三路1号", add.parts.get("schoolAddressDetailed"));
        assertEquals("0571-1234567", add.parts.get("phone"));
        assertEquals("/img/cover.png", add.parts.get("image2"));
        Intent certify = shadowOf(screen).getNextStartedActivity();
        assertEquals(AttestationSCActivity.class.getName(), certify.getComponent().getClassName());
        assertEquals(88, certify.getIntExtra("id", 0));
        // Create reply tag 1 finishes this screen and opens certification with the new id 88 and
        // ENTER_PAGE 1.
        assertEquals(1, certify.getIntExtra("ENTER_PAGE", 0));
    }

    @Test
    public void schoolAlreadyCreatedByMeOpensItsEditor() {
        openNew();
        fillRequired();
        // Code 202 with data 77: the dialog's "去编辑" reopens this editor for school 77 and finishes
        // the current screen, and nothing is created.
        server.answer(REPEAT, "{\"code\":202,\"data\":77}");
        screen.findViewById(R.id.compile_sc_if_go).performClick();
        Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Texts.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去编辑") != null);
        tap(ShadowDialog.getLatestDialog(), "去编辑");
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompileSchoolIFActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(77, edit.getIntExtra("schoolId", -1));
        assertTrue(screen.isFinishing());
        assertTrue(server.requests(ADD).isEmpty());
    }

    @Test
    public void schoolCreatedBySomeoneElseWarnsAndClearsTheName() {
        openNew();
        fillRequired();
        // Code 201: the creator's phone is shown masked, keeping the first three and last four
        // digits, so 13812345678 becomes 138****5678.
        server.answer(REPEAT, "{\"code\":201,\"data\":13812345678,\"schoolId\":9}");
        screen.findViewById(R.id.compile_sc_if_go).performClick();
        Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Texts.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了") != null);
        assertTrue(Texts.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "该机构已被创建（创建人手机号：138****5678），请勿重复创建") != null);
        tap(ShadowDialog.getLatestDialog(), "知道了");
        ShadowLooper.idleMainLooper();
        // Dismissing the warning clears the name and keeps the screen open.
        assertEquals("", Texts.of(screen, R.id.compile_sc_if_name));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void editingACertifiedSchoolLocksNameAndRegion() {
        SchoolDataBean school = new com.google.gson.Gson().fromJson("{\"my_school_id\":5,\"my_school_name\":\"星星园\","
                + "\"my_school_address\":\"浙江省 杭州市 西湖区\",\"my_school_address_detailed\":\"文一路\",\"tag\":4,"
                + "\"schoolType\":1,\"latitude\":30.1,\"longitude\":120.2,\"my_school_phone\":\"0571-1\"}", SchoolDataBean.class);
        // An existing school with tag 4 disables the name and region rows, hides preview and
        // labels the button "保存并预览".
        open(new Intent().putExtra("data", school));
        assertEquals("星星园", Texts.of(screen, R.id.compile_sc_if_name));
        assertEquals("文一路", Texts.of(screen, R.id.et_address_details));
        assertFalse(screen.findViewById(R.id.ll_name).isEnabled());
        assertFalse(screen.findViewById(R.id.ll_address).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_preview).getVisibility());
        assertEquals("保存并预览", Texts.of(screen, R.id.compile_sc_if_go));
    }

    /** A create whose tag (2) keeps the screen open switches it to the new school: the next save updates it, with the default covers too. */
    @Test
    public void savingAgainAfterCreatingUpdatesTheNewSchool() throws Exception {
        // The path is spelled exactly as the server route.
        String update = "/school-app-1/updata_school";
        openNew();
        fillRequired();
        server.answer(REPEAT, "{\"code\":200}");
        server.answer(UPLOAD, "{\"code\":\"200\",\"data\":\"/img/cover.png\"}");
        server.answer(ADD, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"tag\":2,\"reason\":\"\",\"my_school_id\":88}}");
        server.answer(update, "{\"code\":200,\"msg\":\"保存成功\",\"data\":{\"tag\":2,\"reason\":\"\",\"my_school_id\":88}}");
        screen.findViewById(R.id.compile_sc_if_go).performClick();
        Idle.until(() -> server.requests(ADD).size() == 1);
        // Waits 300 ms of real time, then runs one Idle.until pass to flush work queued after the
        // create reply, before checking that the screen stayed open.
        Thread.sleep(300);
        Idle.until(() -> true);
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.compile_sc_if_go).performClick();
        Idle.until(() -> server.requests(update).size() == 1);
        // The second save goes to the update path with id "88" from the create reply, and
        // add_school is not called again.
        assertEquals("88", server.requests(update).get(0).parts.get("id"));
        assertEquals(1, server.requests(ADD).size());
    }
}
