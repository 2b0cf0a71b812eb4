/*
 * Checks the shooting-details screen against a record stored in the local database for today: the
 * start and end times shown without seconds, the photo count, and a tip that depends on RELEASE.
 * It also follows the two contact links, one opening the AI form and one starting a dial.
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

import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil;
import com.drabedex.app.teacher.zxiaotong3.module.db.DbController;
import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.ShootPicLoggingDBEntity;
import java.util.Date;

import org.junit.*;
import org.robolectric.shadows.*;

/** Today's shooting record of the school, the tip for the trial edition, and the two contact links. */
public class ShootingDetailsTest extends ScreenTest {
    private ShootingDetailsActivity open(int release, int school) {
        return open(ShootingDetailsActivity.class, new Intent().putExtra("RELEASE", release)
                .putExtra("SCHOOL_ID", school).putExtra("SCHOOLNAME", "阳光幼儿园"));
    }

    @Test
    public void showsTodaysRecordAndTheTrialTip() {
        // The record's times use today's date, since the screen looks up today's record for the
        // school.
        String today = DateTimeFromatUtil.toCustomTime(new Date(), "yyyy-MM-dd");
        // A row for school 5, shot from 08:05 to 11:40 with 37 photos.
        DbController.instance().getDaoSession().insert(new ShootPicLoggingDBEntity(null, 5, today + " 10:00:00",
                today + " 08:05:00", today + " 11:40:00", 37, -1));
        ShootingDetailsActivity screen = open(1, 5);
        waitText(screen, today + "拍摄详情");
        assertEquals(today + " 08:05", text(screen, R.id.time_start));
        assertEquals(today + " 11:40", text(screen, R.id.time_end));
        assertEquals("37张", text(screen, R.id.shoot_numb));
        assertEquals("不限", text(screen, R.id.upload_numb));
        // RELEASE 1 shows the tip; RELEASE 2 in the next test hides it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_tip).getVisibility());
        screen.findViewById(R.id.let_xt_call).performClick();
        Intent form = opened(AIUpdataActivity.class);
        assertEquals(5, form.getIntExtra("SCHOOL_ID", 0));
        assertEquals("阳光幼儿园", form.getStringExtra("SCHOOL_NAME"));
        // The form opens with the school and an AI consulting type.
        assertEquals("AI咨询", form.getStringExtra("TYPE"));
    }

    @Test
    public void noRecordTodayShowsZeroAndPhoneLinkDials() {
        ShootingDetailsActivity screen = open(2, 6);
        // School 6 has no stored row today, so the count shows zero.
        assertEquals("0张", text(screen, R.id.shoot_numb));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_tip).getVisibility());
        screen.findViewById(R.id.call_phone).performClick();
        Intent dial = next();
        // A dial intent rather than a call, which needs no call permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
