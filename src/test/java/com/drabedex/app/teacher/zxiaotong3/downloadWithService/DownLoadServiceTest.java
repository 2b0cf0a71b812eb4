package com.drabedex.app.teacher.zxiaotong3.downloadWithService;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.zxiaotong3.downloadWithService.dbcontrol.bean.SQLDownLoadInfo;
import java.net.ServerSocket;
import java.net.Socket;

/** The download service's manager downloads files with callbacks, and stops every task when the service ends. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadServiceTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Each recording callback keeps just the detail the tests match on: the task id for start and
     * error, the cancel flag for stop, and the file path for success; progress is ignored so the
     * list stays short.
     */
    private final DownLoadListener listener = new DownLoadListener() {
        public void onStart(SQLDownLoadInfo info) { calls.add("start " + info.getTaskID()); }
        public void onProgress(SQLDownLoadInfo info, boolean isSupportBreakpoint) { }
        public void onStop(SQLDownLoadInfo info, boolean isCancel) { calls.add("stop " + isCancel); }
        public void onSuccess(SQLDownLoadInfo info) { calls.add("success " + info.getFilePath()); }
        public void onError(SQLDownLoadInfo info) { calls.add("error " + info.getTaskID()); }
    };

    @Test
    public void downloadsAFileAndReportsIt() throws Exception {
        ServerStandIn server = new ServerStandIn().start();
        server.answer("/files/plan.txt", "活动方案");
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class).create();
        // Read after create() so that the service has built the manager behind the static getter.
        DownLoadManager manager = DownLoadService.getDownLoadManager();
        manager.setAllTaskListener(listener);
        File dir = Files.createTempDirectory("dl").toFile();
        assertTrue(manager.addTask("t1", server.base() + "/files/plan.txt", "plan.txt", dir.getPath()));
        // A second add with the same task id is expected to return false while the first is still
        // known, so duplicates are refused by id.
        assertFalse(manager.addTask("t1", server.base() + "/files/plan.txt", "plan.txt", dir.getPath()));
        File file = new File(dir, "plan.txt");
        // Success reports the absolute path of the target directory plus the file name, so the
        // expected entry is built from the same File.
        Idle.until(() -> calls.contains("success " + file.getAbsolutePath()));
        assertEquals("start t1", calls.get(0));
        assertEquals("活动方案", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // No answer is registered for none.txt, so the server's reply for it is expected to
        // surface as onError for t2.
        manager.addTask("t2", server.base() + "/files/none.txt", "none.txt", dir.getPath());
        Idle.until(() -> calls.contains("error t2"));
        service.destroy();
        server.shutdown();
    }

    @Test
    public void endingTheServiceCancelsRunningDownloadsAndAStartMakesANewManager() throws Exception {
        // Port 0 lets the system pick a free port; the socket accepts but never writes, so the
        // download stays in flight until the service ends.
        try (ServerSocket silent = new ServerSocket(0)) {
            ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class).create();
            DownLoadService.getDownLoadManager().setAllTaskListener(listener);
            DownLoadService.getDownLoadManager().addTask("slow", "http://127.0.0.1:" + silent.getLocalPort() + "/big.zip", "big.zip",
                    Files.createTempDirectory("dl").toString());
            // One-slot array so the accepting thread can hand the socket back to the test's
            // lambda.
            Socket[] accepted = new Socket[1];
            new Thread(() -> {
                try {
                    accepted[0] = silent.accept();
                } catch (Exception ignored) {
                }
            }).start();
            Idle.until(() -> calls.contains("start slow") && accepted[0] != null);
            Thread.sleep(200);
            service.destroy();
            // Destroying the service clears the static manager at once, before the stop callback
            // is awaited.
            assertNull(DownLoadService.getDownLoadManager());
            // The running task is expected to report onStop with isCancel true, recorded as "stop
            // true".
            Idle.until(() -> calls.contains("stop true"));
            // Start id 1 with no flags; a start after destroy is expected to create a new manager.
            service.startCommand(0, 1);
            assertNotNull(DownLoadService.getDownLoadManager());
        }
    }
}
