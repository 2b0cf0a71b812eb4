/*
 * Hosts SpecialOfferFragment in a plain AppCompatActivity and drives its countdown through
 * Robolectric's paused main looper. The stubbed remainingTime is in seconds and is shown as
 * two-digit hour, minute and second fields. Each idled second lowers the countdown by one. The
 * block is expected to be visible only while there are offers and time is left; it turns GONE at
 * zero or when the list is empty.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;

import org.junit.Test;
import android.os.Looper;

import java.time.Duration;

/** The timed-specials block: offers and an h/m/s countdown; hidden when there are none or the time is up. */
public class SpecialOfferTest extends ScreenTestBase {
    private static final String OFFERS = "/shopping-web-app/goods/findSpecialOffer";

    /**
     * The fragment needs a container with an id, so the FrameLayout gets a generated one.
     * commitNow attaches the fragment before the box is returned.
     */
    private View block() {
        AppCompatActivity host = open(AppCompatActivity.class, null);
        FrameLayout box = new FrameLayout(host);
        box.setId(View.generateViewId());
        host.setContentView(box);
        host.getSupportFragmentManager().beginTransaction().add(box.getId(), SpecialOfferFragment.instance()).commitNow();
        return box;
    }

    @Test
    public void offersShowWithACountdownThatHidesTheBlockAtZero() {
        // 3662 seconds is 1×3600 + 1×60 + 2, so the fields read 01, 01 and 02. Two empty objects
        // in the list give two items.
        server.answer(OFFERS, "{\"code\":200,\"data\":{\"remainingTime\":3662,\"list\":[{},{}]}}");
        View box = block();
        Idle.until(() -> box.findViewById(R.id.s_body).getVisibility() == View.VISIBLE);
        assertEquals("01", Texts.of(box, R.id.hour));
        assertEquals("01", Texts.of(box, R.id.minute));
        assertEquals("02", Texts.of(box, R.id.second));
        assertEquals(2, ((RecyclerView) box.findViewById(R.id.timedspe_show_list)).getAdapter().getItemCount());
        // Two seconds later 3660 remain, so the seconds field reads 00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00", Texts.of(box, R.id.second));
        // Another 3659 one-second steps leave 3662 − 2 − 3659 = 1 second, so the block still shows
        // 00:00:01. Stepping one second at a time lets each tick run and schedule the next.
        for (int s = 0; s < 3659; s++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, box.findViewById(R.id.s_body).getVisibility());
        assertEquals("00:00:01", Texts.of(box, R.id.hour) + ":" + Texts.of(box, R.id.minute) + ":" + Texts.of(box, R.id.second));
        // The last tick reaches 0 and hides the block.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, box.findViewById(R.id.s_body).getVisibility());
    }

    @Test
    public void withoutOffersTheBlockStaysHidden() {
        // With time left but an empty list, the block stays hidden even after the answer arrives
        // and 200 ms have passed.
        server.answer(OFFERS, "{\"code\":200,\"data\":{\"remainingTime\":100,\"list\":[]}}");
        View box = block();
        Idle.until(() -> !server.requests(OFFERS).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, box.findViewById(R.id.s_body).getVisibility());
    }
}
