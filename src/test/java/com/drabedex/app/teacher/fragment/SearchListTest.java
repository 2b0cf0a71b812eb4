/*
 * Runs the search fragment in a bare host activity against canned replies for three search paths.
 * It checks the requests, the merged list and where each row leads. Replies are set before
 * `search` adds the fragment, because adding it fires the requests with no further trigger. The
 * tests expect videos, then audio lessons, then articles, and a failed audio search stops the
 * article request. `tearDown` closes the host that `search` stored, so each test must call
 * `search` at least once.
 */
package com.drabedex.app.teacher.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.hear.HearDetailActivity;
import com.drabedex.app.teacher.read.ReadDetailActivity;
import com.drabedex.app.teacher.video.VideoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Search results for a keyword: videos, then audio lessons, then articles, each opening its own page. */
public class SearchListTest extends ScreenTestBase {
    private static final String VIDEO = "/school-app-1/video_list_by_search", HEAR = "/school-app-1/hear_list_by_search",
            READ = "/school-app-1/read_list_by_search";
    private ActivityController<AppCompatActivity> host;

    @After
    public void tearDown() throws Exception {
        host.pause().stop().destroy();
    }

    /**
     * Builds a fresh host on every call and overwrites the field tearDown closes; the keyword
     * travels in the "title" argument.
     */
    private SearchListFragment search(String text) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        SearchListFragment f = new SearchListFragment();
        Bundle args = new Bundle();
        args.putString("title", text);
        f.setArguments(args);
        // commitNow attaches the fragment at once, so its view can be searched as soon as this
        // returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void resultsOfTheThreeSearchesAreListedAndOpenTheirPages() {
        // One video, two lessons and one article content entry make the four rows expected below.
        server.answer(VIDEO, "{\"rows\":[{\"vodId\":\"v-1\",\"neiRongImage\":\"http://img/v.jpg\"}]}");
        server.answer(HEAR, "{\"rows\":[{\"id\":8,\"tjtname\":\"灯笼的故事\",\"tjtMoney\":\"9.9\"},{\"id\":9,\"tjtname\":\"月亮\",\"tjtMoney\":\"0\"}]}");
        // The article reply nests rows under data, and each row under an articleContent list; its
        // single content entry becomes the fourth row.
        server.answer(READ, "{\"data\":{\"rows\":[{\"articleContent\":[{\"contentId\":31,\"title\":\"中秋怎么过\"}]}]}}");
        SearchListFragment f = search("中秋");
        RecyclerView list = f.getView().findViewById(R.id.rv_common);
        // Waits for both the adapter count and the attached children, since getChildAt below needs
        // laid-out rows: 1 + 2 + 1 = 4.
        Idle.until(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        // Each search names the keyword differently: form field fuzzyStr for videos, query str for
        // lessons and form field title for articles.
        assertEquals("中秋", server.requests(VIDEO).get(0).form.get("fuzzyStr"));
        assertEquals("中秋", server.requests(HEAR).get(0).query.get("str"));
        assertEquals("中秋", server.requests(READ).get(0).form.get("title"));
        assertTrue(list.isShown());

        list.getChildAt(0).performClick();
        Intent video = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v-1", video.getStringExtra("vodId"));
        assertEquals("http://img/v.jpg", video.getStringExtra("img"));
        // Row 1 is the first lesson, priced "9.9", so its detail page gets the price, title and id
        // 8.
        list.getChildAt(1).performClick();
        Intent paid = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(HearDetailActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("9.9", paid.getStringExtra("price"));
        assertEquals("灯笼的故事", paid.getStringExtra("title"));
        assertEquals(8, paid.getIntExtra("id", -1));
        list.getChildAt(2).performClick();
        // Row 2's lesson has price "0", and its intent carries no price extra.
        assertFalse(shadowOf(host.get()).getNextStartedActivity().hasExtra("price"));
        list.getChildAt(3).performClick();
        Intent read = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ReadDetailActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(31, read.getIntExtra("contentId", -1));
    }

    @Test
    public void videosAreTitledWithTheirOwnTitles() {
        // Video rows must show the title from each video's own entry.
        server.answer(VIDEO, "{\"rows\":[{\"vodId\":\"v-1\",\"title\":\"小熊过河\"},{\"vodId\":\"v-2\",\"title\":\"三只小猪\"}]}");
        server.answer(HEAR, "{\"rows\":[]}");
        server.answer(READ, "{\"data\":{\"rows\":[]}}");
        SearchListFragment f = search("小");
        Idle.until(() -> Texts.find(f.getView(), "小熊过河") != null && Texts.find(f.getView(), "三只小猪") != null);
    }

    @Test
    public void nothingFoundShowsTheEmptyPage() {
        server.answer(VIDEO, "{\"rows\":[]}");
        // An unparseable lesson reply still ends on the empty page, given that videos and articles
        // are empty too.
        server.answer(HEAR, "not json");
        server.answer(READ, "{\"data\":{\"rows\":[]}}");
        SearchListFragment f = search("火星");
        Idle.until(() -> Texts.find(f.getView(), "暂无数据") != null);
        // Once the empty page shows, the list view is hidden.
        assertFalse(f.getView().findViewById(R.id.rv_common).isShown());
    }

    @Test
    public void aFailedSearchStopsTheChainAndNoNetworkSendsNothing() throws Exception {
        // Only the video path gets a canned reply; the test expects the unanswered lesson request
        // to fail and end the chain there.
        server.answer(VIDEO, "{\"rows\":[]}");
        search("中秋");
        Idle.until(() -> server.requests(HEAR).size() == 1);
        // The sleep gives a late article request time to arrive, and the extra idle runs queued
        // callbacks, so the empty check below is not merely early.
        Thread.sleep(300);
        Idle.until(() -> true);
        assertTrue(server.requests(READ).isEmpty());
        // The first host is closed here because the next search call replaces the field that
        // tearDown closes.
        host.pause().stop().destroy();
        server.requests.clear();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the fragment shows the no-network toast and sends nothing;
        // requests were cleared so the earlier calls don't count.
        shadowOf(cm).setActiveNetworkInfo(null);
        search("中秋");
        assertEquals("当前无网络", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void articlesWithoutDataShowTheEmptyPage() {
        server.answer(VIDEO, "{\"rows\":[]}");
        server.answer(HEAR, "{\"rows\":[]}");
        // A reply with no data gives no articles, so with empty videos and lessons the empty page
        // shows.
        server.answer(READ, "{\"code\":500}");
        SearchListFragment f = search("火星");
        Idle.until(() -> Texts.find(f.getView(), "暂无数据") != null);
    }
}
