/*
 * Checks SchoolInfoDetailsActivity against a scripted school detail reply whose certification
 * state and industry-join flag vary per test. The open helper serves the detail JSON, starts the
 * screen for school id 31 and waits until the name is drawn, so later asserts see loaded data. The
 * first test follows certified data through the rows, the code screen, and a phone edit round trip
 * via EditTextActivity. It then checks the save request, which must also carry the untouched
 * content and size, and the enter button, which opens MainActivity and finishes. The second test
 * shows an uncertified school hiding its code and only asking before joining.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.activity.MainActivity;
import com.drabedex.app.teacher.campaign.widget.SchoolItemView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.EditTextEntity;
import com.dalbenor.app.ui.activity.other.EditTextActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The teacher's own institution: the profile, editing its phone (and resending the rest), the code and entering. */
public class SchoolInfoDetailsTest extends ScreenTestBase {
    /**
     * These are the paths of the detail fetch and of the save request; the save path is also used
     * to read back the sent form.
     */
    private static final String DETAIL = "/knowledge_web/school/findSchoolDetail", UPDATE = "/knowledge_web/school/updateSchoolDetail";

    /**
     * certification goes into schoolBadge.certificationState and join into isIndustryJoin. The
     * pair 4 and 1 gives the certified member case, and 1 and 0 gives the uncertified outsider.
     */
    private SchoolInfoDetailsActivity open(int certification, int join) {
        server.answer(DETAIL, "{\"code\":200,\"data\":{\"isIndustryJoin\":" + join + ",\"schoolGrade\":2,\"slideshowDto\":[\"http://127.0.0.1:1/a.png\"],"
                + "\"schoolDetails\":{\"mySchoolId\":31,\"tag\":4,\"mySchoolName\":\"阳光幼儿园\",\"schoolCode\":\"K8Q2\",\"mySchoolContent\":\"快乐成长\","
                + "\"mySchoolAddress\":\"杭州市\",\"mySchoolAddressDetailed\":\"文三路1号\",\"mySchoolPhone\":\"0571-8888\",\"mySchoolUnitSize\":\"100-200人\"},"
                + "\"schoolBadge\":{\"certificationState\":" + certification + ",\"activityStatu\":1}}}");
        Intent intent = Texts.started(a -> SchoolInfoDetailsActivity.Companion.startActivity(a, "31"));
        SchoolInfoDetailsActivity screen = open(SchoolInfoDetailsActivity.class, intent);
        // Waits for the asynchronous fetch; the drawn school name marks that the reply has been
        // bound to the views.
        Idle.until(() -> "阳光幼儿园".equals(Texts.of(screen, R.id.school_name_text)));
        return screen;
    }

    /**
     * Reads the right-hand value of a SchoolItemView row, where the screen shows a per-field
     * status or value.
     */
    private static String row(Activity screen, int id) {
        return ((SchoolItemView) screen.findViewById(id)).getBackContentText();
    }

    @Test
    public void editedPhoneIsSavedWithTheOtherValuesAndMembersEnter() {
        server.answer(UPDATE, "{\"code\":200}");
        SchoolInfoDetailsActivity screen = open(4, 1);
        assertEquals("完整", row(screen, R.id.school_photo_btn));
        assertEquals("K8Q2", row(screen, R.id.school_code_btn));
        // schoolGrade 2 is shown with a suffix, and the address is the city followed by the
        // detailed address.
        assertEquals("2级", Texts.of(screen, R.id.action_level_text));
        assertEquals("杭州市文三路1号", Texts.of(screen, R.id.school_details_text));
        screen.findViewById(R.id.school_code_btn).performClick();
        Intent code = shadowOf(screen).getNextStartedActivity();
        assertEquals(SchoolCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("K8Q2", code.getStringExtra("SCHOOLCODE"));
        screen.findViewById(R.id.school_phone_btn).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        EditTextEntity entity = (EditTextEntity) edit.getSerializableExtra(EditTextActivity.ENTITY);
        assertEquals("0571-8888", entity.getText());
        assertEquals(InputType.TYPE_CLASS_PHONE, entity.getInputType());
        // Feeds back the edited number as if EditTextActivity had returned RESULT_OK; this result
        // is what triggers the save.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra(EditTextActivity.RESULT_TEXT, "0571-9999"));
        Idle.until(() -> "0571-9999".equals(row(screen, R.id.school_phone_btn)));
        // The update form carries every editable field, so the untouched content and size are
        // checked to equal the loaded values.
        Map<String, String> form = server.requests(UPDATE).get(0).form;
        assertEquals("31", form.get("schoolId"));
        assertEquals("0571-9999", form.get("phone"));
        assertEquals("快乐成长", form.get("content"));
        assertEquals("100-200人", form.get("size"));
        assertEquals("进入机构", Texts.of(screen, R.id.add_school_btn));
        screen.findViewById(R.id.add_school_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Entering opens the home screen and also closes this one.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void uncertifiedSchoolHidesItsCodeAndJoiningOnlyAsks() {
        SchoolInfoDetailsActivity screen = open(1, 0);
        assertEquals("暂无", row(screen, R.id.school_code_btn));
        assertEquals("加入机构", Texts.of(screen, R.id.add_school_btn));
        screen.findViewById(R.id.add_school_btn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定加入该机构吗?", Texts.of(ask.getWindow().getDecorView(), R.id.tips_content));
        ask.findViewById(R.id.tips_ok_btn).performClick();
        // Only the detail fetch has been sent: confirming the join in this set-up issues no
        // further request, and the screen stays open.
        assertEquals(1, server.requests.size());
        assertFalse(screen.isFinishing());
    }
}
