/*
 * Builds HomeSchoolChooseDialog over a bare AppCompatActivity, fills it with two schools and
 * records each item callback in a list. Tapping the second row sets the static chosen id in
 * HomePresenter, marks only that row and closes the picker. Confirming exit calls the same
 * callback with null, and create starts CompileSchoolIFActivity. A tap on the background closes
 * the picker, and the static id is reset at the end because it outlives the test.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.my.r2_0.CompileSchoolIFActivity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The drop-down institution picker: a tap chooses a school; exit asks first; create opens the form. */
@RunWith(RobolectricTestRunner.class)
public class HomeSchoolChooseDialogTest {
    /**
     * Builds a minimal entity with only the id and name set.
     */
    private static HomeSchoolEntity school(int id, String name) {
        HomeSchoolEntity s = new HomeSchoolEntity();
        s.setId(id);
        s.setName(name);
        return s;
    }

    @Test
    public void tappingASchoolChoosesItExitAsksAndCreateOpensTheForm() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeSchoolChooseDialog picker = new HomeSchoolChooseDialog(host);
        List<HomeSchoolEntity> picked = new ArrayList<>();
        // picked::add records every callback value in order, null included.
        picker.setOnItemClick(picked::add);
        ArrayList<HomeSchoolEntity> schools = new ArrayList<>();
        schools.add(school(31, "阳光幼儿园"));
        schools.add(school(32, "星星幼儿园"));
        picker.setNewData(schools);
        picker.showAsDropDown(host.getWindow().getDecorView());
        RecyclerView rows = picker.getContentView().findViewById(R.id.babeis_list);
        // Lays the rows out so that getChildAt can find them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(1).performClick();
        // Choosing row 1 writes its id, 32, into the static chosen id.
        assertEquals(32, HomePresenter.Companion.getChooseSchoolId());
        assertEquals("星星幼儿园", picked.get(0).getName());
        // Only the tapped entry is marked as chosen.
        assertTrue(picker.getData().get(1).isChoose() && !picker.getData().get(0).isChoose());
        assertFalse(picker.isShowing());
        picker.showAsDropDown(host.getWindow().getDecorView());
        picker.getContentView().findViewById(R.id.add_child_btn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定退出机构吗？", Texts.of(ask.getWindow().getDecorView(), R.id.prompt_content));
        ask.findViewById(R.id.prompt_ok_btn).performClick();
        // The confirmed exit delivers null to the same callback, so it lands as the second
        // recorded entry.
        assertNull(picked.get(1));
        picker.getContentView().findViewById(R.id.create_school_btn).performClick();
        assertEquals(CompileSchoolIFActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        picker.showAsDropDown(host.getWindow().getDecorView());
        picker.getContentView().findViewById(R.id.bg_view).performClick();
        assertFalse(picker.isShowing());
        // Resets the static id so that other tests start with no school chosen.
        HomePresenter.Companion.setChooseSchoolId(-1);
    }
}
