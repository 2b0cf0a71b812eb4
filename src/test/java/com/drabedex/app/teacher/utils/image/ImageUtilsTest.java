/*
 * Checks the BOS URL rewrite, which adds or chains an 800-pixel resize step. Also checks the focus
 * point the face loader derives from a face box and the image size, falling back to the centre.
 * Last, it loads an address the server was never told to answer, so the view should end on
 * `FaceImageErrorDrawable`.
 */
package com.drabedex.app.teacher.utils.image;

import static org.junit.Assert.*;

import android.app.*;
import android.graphics.*;
import android.widget.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.ui.common.drawable.FaceImageErrorDrawable;

/** The face-centred photo with its error picture, and the 800×800 Baidu BOS resize. */
@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {
    /**
     * Query appended for BOS hosts; when an `x-bce-process` chain already exists, its part after
     * `image/` is chained on with a slash.
     */
    private static final String RESIZE = "x-bce-process=image/resize,m_lfit,w_800,h_800,limit_1/auto-orient,o_1";

    @Test
    public void bosImagesAskForAtMost800Pixels() {
        // A URL without a query gets `?`; one with a query gets `&`. A chain that already resizes
        // is left as is. Other hosts pass through unchanged, and null becomes the empty string.
        assertEquals("https://a.bcebos.com/p.jpg?" + RESIZE, ImageUrlUtils.getResizedBosUrl("https://a.bcebos.com/p.jpg"));
        assertEquals("https://a.bcebos.com/p.jpg?v=1&" + RESIZE, ImageUrlUtils.getResizedBosUrl("https://a.bcebos.com/p.jpg?v=1"));
        assertEquals("https://x.bce.baidu.com/p.jpg?x-bce-process=image/crop,w_10/resize,m_lfit,w_800,h_800,limit_1/auto-orient,o_1",
                ImageUrlUtils.getResizedBosUrl("https://x.bce.baidu.com/p.jpg?x-bce-process=image/crop,w_10"));
        String resized = "https://a.bcebos.com/p.jpg?x-bce-process=image/resize,w_100";
        assertEquals(resized, ImageUrlUtils.getResizedBosUrl(resized));
        assertEquals("http://other.cn/p.jpg", ImageUrlUtils.getResizedBosUrl("http://other.cn/p.jpg"));
        assertEquals("", ImageUrlUtils.getResizedBosUrl(null));
    }

    @Test
    public void focusIsTheFaceCentreElseTheMiddleAndAFailedLoadShowsTheErrorPicture() throws Exception {
        // Box centre x = 100 + 200/2 = 200, and 200/800 = 0.25. Centre y = 50 + 100/2 = 100, and
        // 100/400 = 0.25.
        PointF face = FaceImageUtils.INSTANCE.calcRelativeFocusPoint("{\"left\":100,\"top\":50,\"width\":200,\"height\":100}", "800", "400");
        assertEquals(0.25f, face.x, 1e-6);
        assertEquals(0.25f, face.y, 1e-6);
        // Without a box the focus is the middle, 0.5 on each axis.
        PointF middle = FaceImageUtils.INSTANCE.calcRelativeFocusPoint((String) null, "800", "400");
        assertEquals(0.5f, middle.x, 1e-6);
        // An unparsable width, with a box lacking top and height, still gives a middle y of 0.5.
        assertEquals(0.5f, FaceImageUtils.INSTANCE.calcRelativeFocusPoint("{\"left\":1}", "wide", "400").y, 1e-6);

        ServerStandIn server = new ServerStandIn().start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        FaceImageUtils.INSTANCE.loadImage(view, 8, 6f, new FaceImageUtils.FaceBoxProvider() {
            public String getFaceImageUrl() { return server.base() + "/missing.jpg"; }
            public String getFaceImageBoxJson() { return null; }
            public String getFaceImageWidth() { return null; }
            public String getFaceImageHeight() { return null; }
        });
        // A drawable is set at once, before the failed load is reported.
        assertNotNull(view.getDrawable());
        Idle.until(() -> view.getDrawable() instanceof FaceImageErrorDrawable);
        // The loader turns on outline clipping for the view.
        assertTrue(view.getClipToOutline());
        server.shutdown();
    }
}
