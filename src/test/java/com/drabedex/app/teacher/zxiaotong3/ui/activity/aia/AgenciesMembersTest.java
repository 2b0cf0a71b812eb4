/*
 * Drives the school member list and a member's page against canned server replies, then checks the
 * requests sent, the texts shown and the Intents started. Each screen is opened from the Intent
 * that its own companion starter launches from a bare host activity, so the extras match what real
 * callers pass. The stored userId 5 decides which member page counts as one's own: member 5 can be
 * renamed, and member 6 can be called. A rename goes through an EditNickTextActivity result, then
 * a RENAME request, and only then does the shown name change.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.view.aia.AgenciesMembersDetailView;

/** The member list and a member's page with their presenters: renaming and calling. */
public class AgenciesMembersTest extends ScreenTestBase {
    private static final String ALL = "/knowledge_web/school/queryAllMember", DETAIL = "/knowledge_web/school/queryMemberDetails",
            RENAME = "/knowledge_web/school/changeNickname";

    @Before
    public void setUp() throws Exception {
        // Id 5 equals the first listed member and the id passed to detail(5), so those are treated
        // as the signed-in user's own entries.
        MySPreferences.putLong("userId", 5L);
    }

    /**
     * A plain activity that only serves as the context the starters launch from, so the launched
     * Intent can be read back from its shadow.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /** The Intent that the app's own starter builds. */
    private Intent startedBy(Runnable starter) {
        starter.run();
        // getNextStartedActivity removes the Intent from the shadow's queue, so each call returns
        // the Intent from this starter and not an older one.
        return shadowOf(host).getNextStartedActivity();
    }

    private Intent allIntent() {
        // School id 7 comes back as the schoolId form field of the ALL and RENAME requests and as
        // the SCHOOL_ID extra.
        return startedBy(() -> AgenciesMembersAllActivity.Companion.startActivity(host, 7));
    }

    private AgenciesMembersAllActivity all() {
        // Row 0 is user 5 and row 1 is user 6, so row 1's phone is the one the dial test expects.
        server.answer(ALL, "{\"code\":200,\"data\":{\"lists\":[{\"userId\":5,\"mySchoolId\":7,\"userName\":\"王老师\",\"userPhone\":\"13800000001\"},"
                + "{\"userId\":6,\"mySchoolId\":7,\"userName\":\"李老师\",\"userPhone\":\"13800000002\"}]}}");
        AgenciesMembersAllActivity screen = open(AgenciesMembersAllActivity.class,
                allIntent());
        TextView title = screen.findViewById(R.id.tv_title);
        // The count in the title equals the length of lists, and waiting on it makes sure the
        // asynchronous load has landed before any row is read.
        Idle.until(() -> "全部成员(2)".equals(title.getText().toString()));
        assertEquals("7", server.requests(ALL).get(0).form.get("schoolId"));
        return screen;
    }

    /**
     * Finds the view with the given id inside the list row at the given position of the member
     * RecyclerView.
     */
    private static View row(Activity screen, int position, int id) {
        return Texts.row(screen.findViewById(R.id.rv_agencies_members), position).findViewById(id);
    }

    @Test
    public void listOpensAMemberAndDialsAPhone() {
        AgenciesMembersAllActivity screen = all();
        assertEquals("李老师", ((TextView) row(screen, 1, R.id.tv_name)).getText().toString());
        row(screen, 1, R.id.tv_name).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(AgenciesMembersDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The member id is put as a long and the school id as an int; reading either with the
        // other getter would return the default -1.
        assertEquals(6L, detail.getLongExtra(AgenciesMembersDetailView.MEMBER_ID, -1));
        assertEquals(7, detail.getIntExtra(AgenciesMembersDetailView.SCHOOL_ID, -1));
        row(screen, 1, R.id.ll_callphone).performClick();
        // The call is confirmed in a dialog first, and no dial Intent is queued until its OK
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_ok_btn).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries row 1's phone, not the signed-in user's.
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void renamingInTheListSendsTheNameAndRenamesTheRow() {
        server.answer(RENAME, "{\"code\":200}");
        AgenciesMembersAllActivity screen = all();
        row(screen, 1, R.id.iv_logo).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditNickTextActivity.class.getName(), edit.getComponent().getClassName());
        // An empty name is refused on the screen with a toast and sends nothing, which is why
        // get(0) below is the request for the second result.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra(EditNickTextActivity.RESULT_TEXT, ""));
        assertEquals("用户名称不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra(EditNickTextActivity.RESULT_TEXT, "小李"));
        Idle.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        ServerStandIn.Request sent = server.requests(RENAME).get(0);
        // memberId 6 comes from row 1, and schoolId 7 comes from the starter.
        assertEquals("6", sent.form.get("memberId"));
        assertEquals("小李", sent.form.get("nickName"));
        assertEquals("7", sent.form.get("schoolId"));
        // After the reply, the row shows the new name in place of the old one.
        assertEquals("小李", ((TextView) row(screen, 1, R.id.tv_name)).getText().toString());
    }

    @Test
    public void refusedListShowsTheServersWordAndAnEmptyListSaysSo() {
        // A refusal carries code 500, and its msg is shown as the toast word for word.
        server.answer(ALL, "{\"code\":500,\"msg\":\"机构不存在\"}");
        open(AgenciesMembersAllActivity.class, allIntent());
        Idle.until(() -> "机构不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The second opening is given an empty list, so the title shows a count of 0.
        server.answer(ALL, "{\"code\":200,\"data\":{\"lists\":[]}}");
        AgenciesMembersAllActivity screen = open(AgenciesMembersAllActivity.class, allIntent());
        Idle.until(() -> "全部成员(0)".equals(((TextView) screen.findViewById(R.id.tv_title)).getText().toString()));
        // An empty list still shows a row at position 0, the empty-state row holding
        // tv_empty_school.
        assertEquals("暂无成员", ((TextView) row(screen, 0, R.id.tv_empty_school)).getText().toString());
    }

    private AgenciesMembersDetailActivity detail(long memberId) {
        // The reply echoes memberId as userId, and that id is compared with the stored userId 5 to
        // tell one's own page from another's.
        server.answer(DETAIL, "{\"code\":200,\"data\":{\"userId\":" + memberId + ",\"userName\":\"王老师\",\"userPhone\":\"13800000001\",\"mySchoolName\":\"阳光幼儿园\"}}");
        AgenciesMembersDetailActivity screen = open(AgenciesMembersDetailActivity.class, startedBy(() ->
                AgenciesMembersDetailActivity.Companion.startActivity(host, memberId, 7)));
        // The title is the member's name followed by a fixed suffix, so waiting on it waits for
        // the detail load.
        Idle.until(() -> "王老师的个人空间".equals(((TextView) screen.findViewById(R.id.tv_title)).getText().toString()));
        // The last request is taken because detail() runs twice in one test and each opening adds
        // one.
        assertEquals(String.valueOf(memberId), server.requests(DETAIL).get(server.requests(DETAIL).size() - 1).form.get("memberId"));
        assertEquals("阳光幼儿园", ((TextView) screen.findViewById(R.id.tv_agencies_name)).getText().toString());
        return screen;
    }

    @Test
    public void ownPageCanBeRenamedOthersCanBeCalled() {
        server.answer(RENAME, "{\"code\":200}");
        AgenciesMembersDetailActivity own = detail(5);
        assertEquals(View.VISIBLE, own.findViewById(R.id.iv_edit).getVisibility());
        // On one's own page, the call button is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, own.findViewById(R.id.tv_call_phone).getVisibility());
        own.findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(own).getNextStartedActivity();
        shadowOf(own).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra(EditNickTextActivity.RESULT_TEXT, "王园长"));
        TextView name = own.findViewById(R.id.tv_name);
        Idle.until(() -> "王园长".equals(name.getText().toString()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The own-page rename sends the page's member id, 5.
        assertEquals("5", server.requests(RENAME).get(0).form.get("memberId"));

        AgenciesMembersDetailActivity other = detail(6);
        // On another member's page (6 against the stored 5), the edit icon is hidden and calling
        // goes through the same confirm dialog as in the list.
        assertEquals(View.INVISIBLE, other.findViewById(R.id.iv_edit).getVisibility());
        other.findViewById(R.id.tv_call_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_ok_btn).performClick();
        assertEquals("tel:13800000001", shadowOf(other).getNextStartedActivity().getDataString());
    }
}
