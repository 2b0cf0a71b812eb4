/*
 * Tests for reporting: the create form with its checks and submit, the list of past reports, and
 * one report's details, each against canned server answers. layout gives a list a fixed 1080x1920
 * layout so its rows exist before text is searched. row climbs to the clickable row, and commit
 * waits out the click debounce before tapping submit. openForm goes through
 * CreateReportActivity.start with the DEFAULT type and no content id. pickShot returns one JPEG as
 * the picker's result, which both the submit test and the viewer test use.
 */
package com.drabedex.app.teacher.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.data.entity.ReportContentType;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.ui.common.widget.StatefulRecyclerView;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Reporting content: the form with its checks and submit, my past reports, one report's details. */
public class ReportTest extends ScreenTestBase {
    /**
     * CREATE takes multipart parts; RECORDS and DETAIL are read through query parameters.
     */
    private static final String CREATE = "/school-ai-web-1/report/createReport", RECORDS = "/school-ai-web-1/report/records",
            DETAIL = "/school-ai-web-1/report/detail";

    private static View find(Activity a, String text) {
        return Texts.find(a.getWindow().getDecorView(), text);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The nearest view, from this one up, that takes clicks (a list row). */
    private static View row(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** Taps submit, past the click debouncer's interval. */
    private static void commit(Activity form) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        form.findViewById(R.id.tv_commit).performClick();
    }

    private static File shot() throws Exception {
        // The same path is reused on each call, so its name "shot.jpg" is what the images part
        // carries.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    private CreateReportActivity openForm() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A null content id leaves reportContentId out of the sent parts.
        CreateReportActivity.start(caller, ReportContentType.DEFAULT, null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(CreateReportActivity.class, intent).setup().get();
    }

    @Test
    public void reportNeedsAReasonAndADescriptionThenIsSentWithItsScreenshot() throws Exception {
        server.answer(CREATE, "{\"code\":200,\"msg\":\"已收到\"}");
        CreateReportActivity form = openForm();
        // On an empty form the reason check comes first.
        commit(form);
        assertEquals("还未选择举报内容问题", ShadowToast.getTextOfLatestToast());
        layout(form.findViewById(R.id.rv_reasons));
        find(form, "色情低俗").performClick();
        // Two reasons are chosen; they are sent joined by a comma, in the order clicked.
        find(form, "侵权").performClick();
        ((EditText) form.findViewById(R.id.et_desc)).setText("   ");
        commit(form);
        assertEquals("还未填写问题描述", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(CREATE).isEmpty());
        ((EditText) form.findViewById(R.id.et_desc)).setText("广告太多");
        // The counter shows characters typed out of 200: "广告太多" has 4.
        assertEquals("4/200", Texts.of(form, R.id.tv_desc_char_count));
        ((EditText) form.findViewById(R.id.et_contact)).setText("13812345678");
        RecyclerView images = form.findViewById(R.id.rv_images);
        layout(images);
        pickShot(form, images);
        commit(form);
        Idle.until(form::isFinishing);
        assertEquals("已收到", ShadowToast.getTextOfLatestToast());
        ServerStandIn.Request sent = server.requests(CREATE).get(0);
        assertEquals("色情低俗,侵权", sent.parts.get("reasons"));
        assertEquals("广告太多", sent.parts.get("content"));
        assertEquals("13812345678", sent.parts.get("contact"));
        // The DEFAULT content type is sent as "0".
        assertEquals("0", sent.parts.get("reportContentType"));
        assertNull(sent.parts.get("reportContentId"));
        assertEquals("shot.jpg", sent.parts.get("images"));
    }

    @Test
    public void refusedReportStaysOpenAndRecordsAreReachable() {
        // A refusal shows the server's msg, leaves the form open and enables submit again.
        server.answer(CREATE, "{\"code\":500,\"msg\":\"请稍后再试\"}");
        CreateReportActivity form = openForm();
        layout(form.findViewById(R.id.rv_reasons));
        find(form, "其他").performClick();
        ((EditText) form.findViewById(R.id.et_desc)).setText("不妥");
        commit(form);
        Idle.until(() -> "请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(form.findViewById(R.id.tv_commit).isEnabled());
        find(form, "举报记录").performClick();
        assertEquals(ReportRecordsActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingContentTypeCloses() {
        // Without the extras from start there is no content type, so the form toasts and closes.
        CreateReportActivity form = Robolectric.buildActivity(CreateReportActivity.class).setup().get();
        assertEquals("举报的内容类型为空", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void recordsListMyReportsAndOneOpensItsDetails() {
        server.answer(RECORDS, "{\"code\":200,\"data\":{\"list\":[{\"id\":3,\"reasonStr\":\"侵权\",\"description\":\"盗图\","
                + "\"createTime\":\"2026-12-01\",\"processStatus\":\"已处理\",\"processResult\":\"已删除\"}],\"pageNum\":1,\"pages\":1}}");
        ReportRecordsActivity records = Robolectric.buildActivity(ReportRecordsActivity.class).setup().get();
        StatefulRecyclerView srv = records.findViewById(R.id.srv);
        Idle.until(() -> srv.getDataList() != null && !srv.getDataList().isEmpty());
        // The records list asks for page 1 in the query string.
        assertEquals("1", server.requests(RECORDS).get(0).query.get("pageNum"));
        layout(srv.getDataView());
        // A row joins reason and description with "/", and puts the status in brackets before the
        // result.
        assertNotNull(find(records, "侵权/盗图"));
        assertNotNull(find(records, "[已处理]已删除"));
        row(find(records, "侵权/盗图")).performClick();
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("recordId", -1));
    }

    @Test
    public void detailShowsTheReportAndItsResult() {
        server.answer(DETAIL, "{\"code\":200,\"data\":{\"id\":3,\"reasonStr\":\"侵权\",\"description\":\"盗图\","
                + "\"processStatus\":\"已处理\",\"processResult\":\"已删除\"}}");
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class,
                new Intent().putExtra("recordId", 3)).setup().get();
        TextView result = detail.findViewById(R.id.tv_result);
        // The detail screen puts a space after the bracket, "[已处理] 已删除", unlike the records row.
        Idle.until(() -> result.getText().toString().equals("[已处理] 已删除"));
        assertEquals("3", server.requests(DETAIL).get(0).query.get("recordId"));
        assertEquals("侵权", Texts.of(detail, R.id.tv_reason));
        // With no createTime the time reads "暂无".
        assertEquals("暂无", Texts.of(detail, R.id.tv_time));
        // A report with no images hides the image list.
        assertEquals(View.GONE, detail.findViewById(R.id.rv_images).getVisibility());
    }

    @Test
    public void detailErrorOffersARetry() {
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class,
                new Intent().putExtra("recordId", 3)).setup().get();
        // With no DETAIL answer set yet, the load ends in "请求失败" with a retry button.
        Idle.until(() -> find(detail, "请求失败") != null);
        server.answer(DETAIL, "{\"code\":200,\"data\":{\"id\":3,\"reasonStr\":\"侵权\"}}");
        // Now that an answer is set, the retry loads the report again.
        find(detail, "重新加载").performClick();
        Idle.until(() -> "侵权".equals(Texts.of(detail, R.id.tv_reason)));
    }

    @Test
    public void aPickedPictureOpensInTheViewerThroughAContentUri() throws Exception {
        CreateReportActivity form = openForm();
        RecyclerView images = form.findViewById(R.id.rv_images);
        layout(images);
        pickShot(form, images);
        // Laid out again, so slot 0 shows the picked picture instead of the add button.
        layout(images);
        images.getLayoutManager().findViewByPosition(0).performClick();
        Intent view = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
    }

    /** Taps the first image slot and answers the picker with one shot. */
    private void pickShot(CreateReportActivity form, RecyclerView images) throws Exception {
        images.getLayoutManager().findViewByPosition(0).performClick();
        // The picker request is taken from the shadow and answered with PickerConfig.RESULT_CODE
        // and a list holding one Media.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(shot().getPath(), "shot.jpg", 0, 1, 0, 0, null));
        shadowOf(form).receiveResult(pick.intent, PickerConfig.RESULT_CODE, new Intent().putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, picked));
    }
}
