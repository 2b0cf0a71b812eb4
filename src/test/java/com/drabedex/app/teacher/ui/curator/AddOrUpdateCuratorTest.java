/*
 * Tests for the guardian screen, opened through AddOrUpdateCuratorActivity.start with child "90",
 * school 8 and 1, using a canned guardian page. One test checks each listed row's name, relation,
 * phone and picture, then deletes a row. The other fills the form, picks a relation and saves.
 * Both wait for a second page request, the reload that follows a change, before they read the
 * recorded request and toast.
 */
package com.drabedex.app.teacher.ui.curator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.server.ServerStandIn;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** A student's guardians: listed through the item binders, deleted, and a new one saved with its relation. */
@Config(qualifiers = "h800dp")
public class AddOrUpdateCuratorTest extends ScreenTestBase {
    /**
     * PAGE lists guardians, DELETE takes a list of ids in the request body, SAVE takes multipart
     * parts.
     */
    private static final String PAGE = "/school-ai-web-1/curator/getpage", DELETE = "/school-ai-web-1/curator/batchdel",
            SAVE = "/school-ai-web-1/curator/saveorupdate";

    private Activity open(String guardians) {
        // The guardian objects are placed inside the list array, so passing "" gives an empty
        // list.
        server.answer(PAGE, "{\"code\":200,\"data\":{\"list\":[" + guardians + "]}}");
        // The save test shows "90" sent as childId and 8 as schoolId.
        Activity screen = startFrom(AddOrUpdateCuratorActivity.class, a -> AddOrUpdateCuratorActivity.start(a, "90", 8, 1));
        // Waiting for the first page request ensures the list load has started before a test goes
        // on.
        Idle.until(() -> !server.requests(PAGE).isEmpty());
        return screen;
    }

    private static String picture() throws Exception {
        // The picture is a real PNG file, so the avatar loader can decode it from the path given
        // as parentBasePic.
        File f = File.createTempFile("guardian", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void guardiansShowWithPictureNameRelationAndPhoneAndDeleteSendsTheId() throws Exception {
        String pic = picture();
        Activity screen = open("{\"id\":11,\"name\":\"王芳\",\"relationType\":2,\"phoneNumber\":\"13800000001\",\"parentBasePic\":\"" + pic + "\"},"
                + "{\"id\":12,\"name\":\"李强\",\"relationType\":3,\"phoneNumber\":\"13800000002\",\"parentBasePic\":\"" + pic + "\"}");
        RecyclerView list = screen.findViewById(R.id.rv_curators);
        Idle.until(() -> list.getChildCount() == 2);
        // relationType 2 shows as "妈妈" and 3 as "爷爷", each label after its prefix.
        String[][] shown = {{"监护人：王芳", "关系：妈妈", "手机号：13800000001"}, {"监护人：李强", "关系：爷爷", "手机号：13800000002"}};
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            assertEquals(shown[i][0], Texts.of(row, R.id.tv_curator_name));
            assertEquals(shown[i][1], Texts.of(row, R.id.tv_curator_relation_type));
            assertEquals(shown[i][2], Texts.of(row, R.id.tv_curator_phone));
            ImageView avatar = row.findViewById(R.id.iv_avatar);
            // A ColorDrawable counts as a placeholder here; the loop waits until a decoded picture
            // replaces it.
            Idle.until(() -> { Drawable d = avatar.getDrawable(); return d != null && !(d instanceof ColorDrawable); });
        }
        server.answer(DELETE, "{\"code\":200}");
        // Deletes the second row, the guardian with id 12.
        list.getChildAt(1).findViewById(R.id.fl_delete_curator).performClick();
        // After a delete the list reloads, which shows up as the second page request.
        Idle.until(() -> server.requests(PAGE).size() == 2);
        // The body is a JSON array of ids, here "[12]".
        assertEquals("[12]", server.requests(DELETE).get(0).body);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChosenRelationIsSavedWithTheGuardian() {
        Activity screen = open("");
        ((EditText) screen.findViewById(R.id.et_curator_name)).setText("王芳");
        ((EditText) screen.findViewById(R.id.et_curator_phone)).setText("13800000001");
        // Relation options are found by their text; the click goes to the parent view, which holds
        // the listener.
        View mother = Texts.find(screen.getWindow().getDecorView(), "妈妈");
        ((View) mother.getParent()).performClick();
        server.answer(SAVE, "{\"code\":200}");
        screen.findViewById(R.id.btn_save_curator).performClick();
        Idle.until(() -> server.requests(PAGE).size() == 2);
        ServerStandIn.Request save = server.requests(SAVE).get(0);
        assertEquals("90", save.parts.get("childId"));
        assertEquals("8", save.parts.get("schoolId"));
        assertEquals("王芳", save.parts.get("name"));
        assertEquals("13800000001", save.parts.get("phoneNumber"));
        // Choosing "妈妈" sends relationType 2, the same mapping the list uses to show it.
        assertEquals("2", save.parts.get("relationType"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
