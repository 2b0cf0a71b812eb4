/*
 * Checks the photo picker for one child. It queries photos per emotion, lets the teacher tick
 * photos up to CHOOSE_LIMIT, shows the ticked count on the preview button and passes the ticked
 * photos to the preview screen. When the preview returns 102, the picker finishes with that same
 * result code.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.server.ServerStandIn;

import androidx.fragment.app.Fragment;
import com.drabedex.app.teacher.zxiaotong3.module.bean.request.PhotoSelectionRequest;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.PhotoSelectionFragment;
import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.robolectric.shadows.*;

/** Picking a child's photos by emotion up to the limit, then previewing; the preview's send closes the picker. */
public class ObservationalNotesEditChoosePicsTest extends ScreenTest {
    private static final String PHOTOS = A + "findStudentEmotionImg";

    /**
     * Depth-first search that returns the first RecyclerView under the view, or null when there is
     * none.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void picksUpToTheLimitThenPreviews() {
        server.answer(PHOTOS, "{\"code\":200,\"data\":[{\"id\":1,\"emotion\":1,\"imgUrl\":\"http://127.0.0.1:1/1.jpg\"},"
                + "{\"id\":2,\"emotion\":1,\"imgUrl\":\"http://127.0.0.1:1/2.jpg\"}]}");
        // The request's first argument is sent as studentId 5, and the limit is 1 photo.
        ObservationalNotesEditChoosePicsActivity screen = open(ObservationalNotesEditChoosePicsActivity.class, new Intent()
                .putExtra("PHOTOSELECTIONREQUEST", new PhotoSelectionRequest(5, 4, "2026-12-10"))
                .putExtra("CHOOSEPUSHENTITYALL", new ArrayList<>()).putExtra("CUSTOM", "c").putExtra("CHOOSE_LIMIT", 1));
        assertEquals("此时间段下最多可以选择1张照片", text(screen, R.id.title_tips));
        // The screen sends five photo queries; only the first one's studentId is checked.
        Idle.until(() -> server.requests(PHOTOS).size() == 5);
        assertEquals("5", server.requests(PHOTOS).get(0).form.get("studentId"));
        screen.findViewById(R.id.share_btn).performClick();
        // Preview with nothing ticked only shows a toast.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        Fragment happy = null;
        // Picks the tab whose mode is 1, matching the photos' emotion 1; if several match, the
        // last wins.
        for (Fragment f : tabs) if (f instanceof PhotoSelectionFragment && ((PhotoSelectionFragment) f).getMode() == 1) happy = f;
        RecyclerView photos = list(happy.getView());
        Idle.until(() -> photos.getChildCount() == 2);
        // Ticking a photo marks its check and sets the button to "预览（1）".
        photos.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("预览（1）", text(screen, R.id.share_btn));
        assertTrue(photos.getChildAt(0).findViewById(R.id.photo_check).isSelected());
        // A second tick over the limit of 1 is refused with a toast.
        photos.getChildAt(1).performClick();
        assertEquals("已经超过选择上限,只可以选择1张图片", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.share_btn).performClick();
        Intent preview = opened(ObservationalNotesEditChoosePicsPreviewActivity.class);
        assertEquals(1, ((List<?>) preview.getSerializableExtra(ObservationalNotesEditChoosePicsPreviewActivity.CHOOSE_PUSH_ENTITY)).size());
        // The preview returns 102, and the picker finishes with result code 102 as well.
        shadowOf(screen).receiveResult(preview, 102, new Intent().putExtra("sent", true));
        assertTrue(screen.isFinishing());
        assertEquals(102, shadowOf(screen).getResultCode());
    }
}
