/*
 * Tests three network helpers through a recording view held by a minimal presenter. Observables
 * that emit at once drive `CommonCallback`, and the recorded calls are compared in order.
 * `ResponseHelper`'s error texts and login check are called directly. `ProgressRequestBody` is
 * checked once through a real OkHttp upload to the local server and once written into a memory
 * buffer.
 */
package com.drabedex.app.teacher.utils.net;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.ui.base.BaseIView;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.library.app.frame.mvp.core.IPresenter;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/** The result callback that reports to the view by tag, the error texts, and upload progress. */
@RunWith(RobolectricTestRunner.class)
public class NetHelpersTest {
    /** A view that records its callbacks, behind a presenter. */
    private final List<String> calls = new ArrayList<>();
    /**
     * Causes handed to `onLoadError`, kept so tests can check their type and code.
     */
    private final List<Throwable> errors = new ArrayList<>();
    private final BaseIView view = new BaseIView() {
        @Override
        public void onLoadStart(int tag) {
            calls.add("start " + tag);
        }

        @Override
        public void onLoadError(int tag, Throwable cause) {
            calls.add("error " + tag);
            errors.add(cause);
        }
    };
    /**
     * Hands the recording view to the callback; `destroy` has nothing to release.
     */
    private final IPresenter<BaseIView> presenter = new IPresenter<BaseIView>() {
        @Override
        public BaseIView getView() {
            return view;
        }

        @Override
        public void destroy() {
        }
    };

    private static BaseServerResponse<Object> response(int code, String msg, Object data) {
        BaseServerResponse<Object> r = new BaseServerResponse<>();
        r.setCode(code);
        r.setMsg(msg);
        r.setData(data);
        return r;
    }

    /**
     * Tag 7 is echoed in every recorded call, so the lists show which callback reported.
     */
    private CommonCallback<BaseServerResponse<Object>> callback() {
        return new CommonCallback<BaseServerResponse<Object>>(7, presenter) {
            @Override
            public void onLoadSuccess(BaseServerResponse<Object> r) {
                calls.add("success " + r.getData());
            }
        };
    }

    @Test
    public void callbackReportsStartThenSuccessOrTheServersRefusalAndLetsGoOfTheView() {
        CommonCallback<BaseServerResponse<Object>> ok = callback();
        // `Observable.just` emits on the calling thread, so all callbacks have run when
        // `subscribe` returns. Code 200 counts as success, and afterwards the callback no longer
        // returns a view.
        Observable.just(response(200, "", "班级")).subscribe(ok);
        assertEquals(List.of("start 7", "success 班级"), calls);
        assertNull(ok.getView());
        calls.clear();
        // A non-success code reaches `onLoadError` as a `BusinessException` carrying the server's
        // code and message.
        Observable.just(response(500, "无权限", null)).subscribe(callback());
        assertEquals(List.of("start 7", "error 7"), calls);
        BusinessException refused = (BusinessException) errors.get(0);
        assertEquals(500, refused.getCode());
        assertEquals("无权限", ResponseHelper.getErrorMessage(refused));
    }

    @Test
    public void errorTextsPreferShortServerWordsAndLoginIsRequired() {
        // Seventy characters, too long to be shown as is.
        String longText = "很长的错误信息".repeat(10);
        // If one text is too long, the other, short text is used. If both are too long, or the
        // cause is an `IOException`, a generic retry text is used. A cancellation gives an empty
        // text.
        assertEquals("数据为空", ResponseHelper.getErrorMessage(new BusinessException(500, longText, "数据为空")));
        assertEquals("加载失败，请稍后重试", ResponseHelper.getErrorMessage(new BusinessException(500, longText, longText)));
        assertEquals("加载失败，请稍后重试", ResponseHelper.getErrorMessage(new java.io.IOException("timeout")));
        assertEquals("", ResponseHelper.getErrorMessage(new CanceledException()));
        // A null body is turned into a `NullResponseException`, while a body that is not a server
        // response passes without error.
        assertTrue(new ResponseHelper().checkSuccess(null) instanceof NullResponseException);
        assertNull(new ResponseHelper().checkSuccess("plain body"));

        // With the login flag false, `isNotLogin` returns true and reports a `BusinessException`
        // with code 313 to the view's `onLoadError`.
        MySPreferences.putBoolean("login", false);
        assertTrue(ResponseHelper.Companion.isNotLogin(3, view));
        assertEquals(313, ((BusinessException) errors.get(0)).getCode());
        MySPreferences.putBoolean("login", true);
        assertFalse(ResponseHelper.Companion.isNotLogin(3, view));
    }

    @Test
    public void uploadReportsProgressUpToTheWholeBodyButNotWhenBuffered() throws Exception {
        ServerStandIn server = new ServerStandIn().start();
        server.answer("/upload", "{}");
        List<long[]> progress = new ArrayList<>();
        // 300,000 bytes is large enough to be written in more than one chunk, giving several
        // progress reports.
        RequestBody file = RequestBody.create(MediaType.parse("image/jpeg"), new byte[300_000]);
        ProgressRequestBody body = new ProgressRequestBody(file, 0, (done, total) -> progress.add(new long[]{done, total}));
        new OkHttpClient().newCall(new Request.Builder().url(server.base() + "/upload").post(body).build()).execute().close();
        server.shutdown();
        assertTrue(progress.size() > 1);
        long[] last = progress.get(progress.size() - 1);
        // The last report has done equal to total: the whole body of 300,000 bytes.
        assertEquals(300_000L, last[0]);
        assertEquals(300_000L, last[1]);
        progress.clear();
        // Writing into an in-memory okio `Buffer` produces no progress reports at all.
        new ProgressRequestBody(file, (done, total) -> progress.add(new long[]{done, total})).writeTo(new Buffer());
        assertTrue(progress.isEmpty());
    }
}
