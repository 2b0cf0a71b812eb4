/*
 * Tests for the reading screens and fragments, with the shared server giving canned JSON for each
 * endpoint and Idle.until waiting for the results. Fragments are placed in a bare
 * AppCompatActivity by host. shown lays out every visible list before it searches for a text,
 * because rows exist only after layout. row climbs from a text to its clickable row.
 * contentIdOfNext reads the article id from the ReadDetailActivity intent that a click started.
 */
package com.drabedex.app.teacher.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.baoyz.widget.PullRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Reading: the home with a tab per column, the "all" feed, a column's list, a column screen and search results. */
public class ReadTest extends ScreenTestBase {
    /**
     * HOME serves both the home's columns and the "all" feed; TYPE serves a column's articles;
     * SEARCH serves search results.
     */
    private static final String HOME = "/school-app-1/read_rhome", TYPE = "/school-app-1/read_type",
            SEARCH = "/school-app-1/read_list_by_search";
    /**
     * Two rows, each with its own articleContent list; the search test looks for the second row's
     * article to show the rows are joined.
     */
    private static final String ARTICLES = "{\"code\":\"200\",\"data\":{\"rows\":[{\"articleContent\":[{\"title\":\"绘本文章\","
            + "\"contentId\":21,\"readCount\":2}]},{\"articleContent\":[{\"title\":\"第二行文章\",\"contentId\":22}]}]}}";

    /** Lays every list out so that its rows exist, then looks for the text. */
    private static View shown(Activity a, String text) {
        layoutLists(a.getWindow().getDecorView());
        return Texts.find(a.getWindow().getDecorView(), text);
    }

    private static void layoutLists(View v) {
        // Only lists that are shown get laid out, so a pager page that is off screen is skipped;
        // the fixed 1080x1920 size gives the rows room to exist.
        if (v instanceof RecyclerView && v.isShown()) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        // Recursing into every child reaches lists nested inside fragments and pagers.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layoutLists(((ViewGroup) v).getChildAt(i));
    }

    /** The nearest view, from this one up, that takes clicks (a list row). */
    private static View row(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    private static AppCompatActivity host(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist when host returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return a;
    }

    private static String contentIdOfNext(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadDetailActivity.class.getName(), next.getComponent().getClassName());
        // Returns the id as text, or "-1" when the intent has no contentId, so callers compare it
        // to a string.
        return String.valueOf(next.getIntExtra("contentId", -1));
    }

    @Test
    public void homeHasATabPerColumnOpensTheNamedOneAndFeedsTheDailyArticle() {
        server.answer(HOME, "{\"code\":\"200\",\"data\":{\"appColumnIcon\":[{\"name\":\"育儿\",\"columnId\":1},"
                + "{\"name\":\"绘本\",\"columnId\":2}],\"appContentSticky\":[{\"title\":\"每日一读\",\"readCount\":5,\"contentId\":9,"
                + "\"articleComment\":[{\"user\":{\"userName\":\"王老师\"},\"comments\":\"写得好\"}]}],"
                + "\"appContentfineContent\":[{\"title\":\"文章A\",\"contentId\":11,\"readCount\":3}]}}");
        server.answer(TYPE, ARTICLES);
        Bundle args = new Bundle();
        args.putString("name", "绘本");
        AppCompatActivity a = host(new ReadHomeFragment(), args);
        ViewPager pager = a.findViewById(R.id.view_pager_study_fragment);
        // Three pages: "全部" plus one page for each of the two columns in the answer.
        Idle.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // The "name" argument "绘本" selects that column's tab, index 2, since "全部" takes index 0.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("全部", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("绘本", pager.getAdapter().getPageTitle(2).toString());
        // The test waits for two column requests to be recorded before it looks for an article.
        Idle.until(() -> server.requests(TYPE).size() == 2);
        Idle.until(() -> shown(a, "绘本文章") != null);
        assertEquals("GET", server.requests(TYPE).get(0).method);
        pager.setCurrentItem(0);
        Idle.until(() -> shown(a, "每日一读") != null);
        assertNotNull(shown(a, "阅读5次"));
        assertNotNull(shown(a, "写得好"));
        // The latest HOME request is the feed's, asking for page 1 of 10 rows.
        ServerStandIn.Request feed = server.requests(HOME).get(server.requests(HOME).size() - 1);
        assertEquals("10", feed.form.get("Rows"));
        assertEquals("1", feed.form.get("page"));
        // getNextStartedActivity returns the most recent start first, so the later click (文章A, id
        // 11) is read before the daily article (id 9).
        row(shown(a, "每日一读")).performClick();
        row(shown(a, "文章A")).performClick();
        assertEquals("11", contentIdOfNext(a));
        assertEquals("9", contentIdOfNext(a));
    }

    @Test
    public void feedWithABadCodeSaysTheSourceIsWrong() {
        // The code here is the string "500"; the "all" feed answers it with the "数据源异常" toast.
        server.answer(HOME, "{\"code\":\"500\"}");
        host(new ReadAllFragment(), null);
        Idle.until(() -> "数据源异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void columnScreenListsItsArticles() {
        server.answer(TYPE, ARTICLES);
        ReadCommonActivity a = Robolectric.buildActivity(ReadCommonActivity.class,
                new Intent().putExtra("title", "育儿").putExtra("columnId", 1)).setup().get();
        Idle.until(() -> shown(a, "绘本文章") != null);
        assertEquals("育儿", Texts.of(a, R.id.title));
        // The intent's columnId of 1 is sent in the form as "columnId".
        assertEquals("1", server.requests(TYPE).get(0).form.get("columnId"));
        row(shown(a, "绘本文章")).performClick();
        assertEquals("21", contentIdOfNext(a));
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchResultsJoinEveryRow() {
        server.answer(SEARCH, ARTICLES);
        Bundle args = new Bundle();
        args.putString("title", "绘本");
        AppCompatActivity a = host(new ReadListFragment(), args);
        Idle.until(() -> shown(a, "第二行文章") != null);
        // The fragment's "title" argument becomes the "title" field of the search request.
        assertEquals("绘本", server.requests(SEARCH).get(0).form.get("title"));
        row(shown(a, "第二行文章")).performClick();
        assertEquals("22", contentIdOfNext(a));
    }

    @Test
    public void columnAnsweringWithoutDataSaysSoInsteadOfCrashing() {
        // A reply with no data has to end in the "加载失败" toast; a crash before it fails the test.
        server.answer(TYPE, "{\"code\":\"500\"}");
        open(ReadCommonActivity.class, new Intent().putExtra("title", "育儿").putExtra("columnId", 1));
        Idle.until(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefreshAnsweredWithNoRowsStopsTheSpinner() {
        server.answer(TYPE, "{\"code\":\"200\",\"data\":{\"rows\":[]}}");
        Bundle args = new Bundle();
        args.putInt("columnId", 1);
        AppCompatActivity a = host(new ReadCommonFragment(), args);
        PullRefreshLayout layout = a.findViewById(R.id.ptr_layout_common);
        Idle.until(() -> server.requests(TYPE).size() == 1);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        // The refresh makes a second request; its empty rows must still clear the refreshing
        // state.
        Idle.until(() -> server.requests(TYPE).size() == 2);
        Idle.until(() -> !layout.isRefreshing());
    }
}
