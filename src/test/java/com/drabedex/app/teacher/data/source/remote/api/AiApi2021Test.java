/*
 * Checks that the AI service interface builds requests the test server can match. A form POST
 * sends its numeric arguments as strings, and a paged GET carries the page size in its query. The
 * paged GET's JSON reply is unpacked into a list. `setUp` takes the interface from the shared
 * network helper before each test.
 */
package com.drabedex.app.teacher.data.source.remote.api;

import static org.junit.Assert.*;

import com.drabedex.app.teacher.data.entity.response.*;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper;

import org.junit.*;


/** The AI / growth / report endpoints as the app's AI service (NetHelper.aiApi, base BaseUrls.BASE_AI) sends them. */
public class AiApi2021Test extends ScreenTestBase {
    private static final String AI = "/school-ai-web-1/";
    private AiApi2021 api;

    @Before
    public void setUp() {
        api = NetHelper.instance().getAiApi();
    }

    @Test
    public void formAndQueryRequestsReachTheirPaths() {
        server.answer(AI + "moonbox/findEmotionByType", "{\"code\":200}");
        // blockingFirst waits for the first emitted reply, so the request is recorded before it is
        // read back; the long 77L arrives as the form string "77".
        api.findEmotionByType("2026-12", 2, 77L).blockingFirst();
        com.drabedex.app.teacher.server.ServerStandIn.Request emotion = server.requests(AI + "moonbox/findEmotionByType").get(0);
        assertEquals("POST", emotion.method);
        assertEquals("2026-12", emotion.form.get("time"));
        assertEquals("2", emotion.form.get("type"));
        assertEquals("77", emotion.form.get("studentId"));

        // Two empty objects in list give a size of 2, which proves the page body is unpacked and
        // not just the status code.
        server.answer(AI + "report/records", "{\"code\":200,\"data\":{\"list\":[{},{}],\"total\":2,\"pageNum\":1,\"pageSize\":10,\"pages\":1}}");
        PagedResponse<ReportRecord> records = api.getReportRecords(1, 10).blockingFirst();
        assertEquals(2, records.getData().getList().size());
        com.drabedex.app.teacher.server.ServerStandIn.Request page = server.requests(AI + "report/records").get(0);
        assertEquals("GET", page.method);
        assertEquals("10", page.query.get("pageSize"));
    }
}
