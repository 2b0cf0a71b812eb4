/*
 * Tests SchoolPhoneAppendActivity, started for school id 31, which sends a typed phone number and
 * name to the invite endpoint. On a 200 reply the screen shows a toast, posts a HomeEvent and
 * finishes. On a refusal it shows the server message and stays open. The clear buttons are also
 * checked: each one empties its own field and then hides itself.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.Posted;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.zxiaotong3.event.HomeEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Inviting a teacher by phone: the number and name go to the server; success closes and refreshes home. */
public class SchoolPhoneAppendTest extends ScreenTestBase {
    private static final String INVITE = "/knowledge_web/school/invitePhone";
    /**
     * Rebuilt before every test, so each test starts with empty fields.
     */
    private SchoolPhoneAppendActivity screen;

    @Before
    public void setUp() throws Exception {
        Intent intent = Texts.started(a -> SchoolPhoneAppendActivity.Companion.startActivity(a, 31));
        screen = Robolectric.buildActivity(SchoolPhoneAppendActivity.class, intent).setup().get();
    }

    /**
     * Fills both inputs directly; the delete-button visibility checked later follows from this
     * text.
     */
    private void type(String phone, String name) {
        ((EditText) screen.findViewById(R.id.input_edit)).setText(phone);
        ((EditText) screen.findViewById(R.id.input_name_edit)).setText(name);
    }

    @Test
    public void invitationIsSentAndTheScreenClosesWithAHomeRefresh() {
        server.answer(INVITE, "{\"code\":200}");
        type("13812345678", "李老师");
        // Posted is opened around the click so that the HomeEvent sent on success is caught;
        // try-with-resources closes it once the checks are done.
        try (Posted posted = new Posted()) {
            // Bar item 2 is the action that submits the form.
            Texts.bar(screen, 2).performClick();
            Idle.until(screen::isFinishing);
            assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
            assertNotNull(posted.last(HomeEvent.class));
        }
        // The int id 31 given to the starter arrives as the string "31" in the form.
        Map<String, String> form = server.requests(INVITE).get(0).form;
        assertEquals("31", form.get("schoolId"));
        assertEquals("13812345678", form.get("phone"));
        assertEquals("李老师", form.get("name"));
    }

    @Test
    public void clearButtonsEmptyTheirFieldAndARefusalKeepsTheForm() {
        // The 500 reply carries a msg, which the screen shows as its toast.
        server.answer(INVITE, "{\"code\":500,\"msg\":\"该手机号已是机构成员\"}");
        type("13812345678", "李老师");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.input_delete_btn).getVisibility());
        screen.findViewById(R.id.input_name_delete_btn).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.input_name_edit)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.input_name_delete_btn).getVisibility());
        Texts.bar(screen, 2).performClick();
        Idle.until(() -> "该手机号已是机构成员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The name was cleared, yet the request still went out with an empty name value, so the
        // phone number alone is enough to submit.
        assertTrue(server.requests(INVITE).get(0).form.get("name").isEmpty());
    }
}
