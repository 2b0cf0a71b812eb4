/*
 * Opens the audio-lesson comment screen with a lesson id, share address, title and content,
 * against canned replies for the comment list and send paths. `setUp` stores a signed-in user id
 * and token, and a one-comment list reply. Tests that need another list reply overwrite it, and
 * the latest answer is what later requests get. `send` types into the comment box and taps send,
 * so every pre-send check runs through the same path a user takes.
 */
package com.drabedex.app.teacher.hear;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.login.LoginActivity;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Comments on an audio lesson: the list, posting a comment and its checks, and sharing. */
public class HearCommentTest extends ScreenTestBase {
    private static final String LIST = "/school-app-1/hear_comment", SEND = "/school-app-1/hear_send_comment";
    private ActivityController<HearDatilsCommentActivity> screen;

    @Before
    public void setUp() throws Exception {
        // User id 7 counts as signed in; -1 does not, as checksBeforeSending and the
        // expired-session test show.
        MySPreferences.putLong("userId", 7);
        MySPreferences.setStringData("token", "t-1");
        server.answer(LIST, "[{\"comment\":\"很有用\",\"userName\":\"李老师\",\"createTime\":\"2026-12-01\"}]");
    }

    @After
    public void tearDown() throws Exception {
        screen.pause().stop().destroy();
    }

    /**
     * Each call builds a new controller and stores it in screen, which tearDown closes;
     * shareNeedsAnAddress closes the first one itself before opening a second.
     */
    private HearDatilsCommentActivity open(String shareUrl) {
        Intent intent = new Intent().putExtra("id", 8).putExtra("shareUrl", shareUrl).putExtra("title", "灯笼的故事")
                .putExtra("content", "中秋故事");
        screen = Robolectric.buildActivity(HearDatilsCommentActivity.class, intent).setup();
        return screen.get();
    }

    private static void send(HearDatilsCommentActivity s, String text) {
        ((EditText) s.findViewById(R.id.et_comment)).setText(text);
        s.findViewById(R.id.tv_send_meassge).performClick();
    }

    @Test
    public void commentsLoadAndASentCommentReloadsThem() {
        server.answer(SEND, "{\"msg\":\"200\",\"success\":\"评论成功\"}");
        HearDatilsCommentActivity s = open("http://x/hear/8");
        ListView list = s.findViewById(R.id.list);
        Idle.until(() -> list.getAdapter().getCount() == 1);
        // The lesson id 8 from the intent is sent as the form string "8".
        assertEquals("8", server.requests(LIST).get(0).form.get("id"));
        send(s, " 讲得真好 ");
        // A second tap right after the first is refused with the slow-down toast, so exactly one
        // send request is recorded.
        s.findViewById(R.id.tv_send_meassge).performClick();
        assertEquals("动作慢一点", ShadowToast.getTextOfLatestToast());
        Idle.until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.requests(SEND).size());
        ServerStandIn.Request sent = server.requests(SEND).get(0);
        assertEquals("7", sent.form.get("userID"));
        assertEquals("8", sent.form.get("cfID"));
        // The comment is trimmed before sending: " 讲得真好 " goes out without its spaces.
        assertEquals("讲得真好", sent.form.get("comment"));
        assertEquals("t-1", sent.form.get("token"));
        // A successful send empties the box and fetches the list a second time.
        assertEquals("", Texts.of(s, R.id.et_comment));
        Idle.until(() -> server.requests(LIST).size() == 2);
    }

    @Test
    public void aFailedReloadAfterSendingKeepsTheComments() {
        server.answer(SEND, "{\"msg\":\"200\",\"success\":\"评论成功\"}");
        HearDatilsCommentActivity s = open("http://x/hear/8");
        ListView list = s.findViewById(R.id.list);
        Idle.until(() -> list.getAdapter().getCount() == 1);
        // Replacing the list reply after the first load makes only the reload fail; the adapter
        // keeps its one comment instead of being emptied.
        server.answer(LIST, "{\"msg\":\"500\"}");
        send(s, "讲得真好");
        Idle.until(() -> "数据解析异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void checksBeforeSending() {
        HearDatilsCommentActivity s = open("http://x/hear/8");
        send(s, "  ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Text containing the escaped symbol is refused with the no-emoji toast before any
        // request.
        send(s, "好\u2764");
        assertEquals("不可添加表情", ShadowToast.getTextOfLatestToast());
        // With user id -1 the tap opens the code login instead of sending; the id is set back
        // before the network check.
        MySPreferences.putLong("userId", -1);
        send(s, "好");
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        MySPreferences.putLong("userId", 7);
        // No active network stops the send with a toast; none of these checks produced a send
        // request.
        shadowOf((ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        send(s, "好");
        assertEquals("当前无网络", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(SEND).isEmpty());
    }

    @Test
    public void unreadableListAndExpiredSessionAreReported() {
        // The list reply has no list and shows the parse-error toast; the send reply's status
        // "316" makes the screen reset the stored user id to -1 and open the password login.
        server.answer(LIST, "{\"msg\":\"500\"}");
        server.answer(SEND, "{\"msg\":\"316\",\"success\":\"\"}");
        HearDatilsCommentActivity s = open("http://x/hear/8");
        Idle.until(() -> "数据解析异常".equals(ShadowToast.getTextOfLatestToast()));
        send(s, "讲得真好");
        Idle.until(() -> MySPreferences.getLong("userId") == -1);
        assertEquals("com.drabedex.app.teacher.login.LoginActivity_OptionalPwd",
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // The typed comment stays in the box after that reply, so it is not lost.
        assertEquals("讲得真好", Texts.of(s, R.id.et_comment));
    }

    @Test
    public void shareNeedsAnAddress() {
        // Clearing lastBoard first means any share board seen later comes from this screen.
        ShareAction.lastBoard = null;
        // An empty share address gives the error toast instead of a board.
        HearDatilsCommentActivity s = open("");
        s.findViewById(R.id.img_more).performClick();
        assertEquals("资源错误！无法分享", ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
        s = open("http://x/hear/8");
        s.findViewById(R.id.img_more).performClick();
        // Picking the "wx" entry shares a web link to WeChat whose title is the fixed prefix plus
        // the lesson title, and whose URL is the share address.
        assertTrue(ShareAction.clickBoard("wx"));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShare.platform);
        assertEquals("小童园丁版：灯笼的故事", ShareAction.lastShare.media.getTitle());
        assertEquals("http://x/hear/8", ((UMWeb) ShareAction.lastShare.media).toUrl());
    }
}
