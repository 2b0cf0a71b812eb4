/*
 * Collects guide pages and shows them one at a time as an overlay added to the window's decor
 * view. show() checks and records the label, then posts showPage(). showPage() removes the
 * previous Layer and builds the next one with the page's optional layout. After a further post it
 * places each highlight's relative guide beside it. A tap on the layer or on a dismiss view calls
 * showPage() again, so index walks the pages and the overlay goes away after the last one.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.GuidePage;
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.HighLight;
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the guide pages one after another over the activity: a dark layer with the highlighted views cut out and
 * their guide layouts beside them. A tap goes to the next page. With a label, the guide is shown only once.
 */
public class Builder {
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    /**
     * Index of the next page to show; layer is the overlay now on screen, or null.
     */
    private int index;
    private FrameLayout layer;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public void show() {
        // Without pages nothing happens and the label is not recorded.
        if (activity == null || pages.isEmpty()) return;
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        // An empty label shows the guide every time; a set label is marked before the overlay
        // appears, so the next show() with it returns early.
        if (!TextUtils.isEmpty(label)) {
            if (sp.getBoolean(label, false)) return;
            sp.edit().putBoolean(label, true).apply();
        }
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // Deferred with post, so pages are built after the current message rather than inside
        // show().
        root.post(() -> {
            index = 0;
            showPage(root);
        });
    }

    private void showPage(ViewGroup root) {
        if (layer != null) root.removeView(layer);
        layer = null;
        if (index >= pages.size()) return;
        // Post-increment: index now names the page that the next tap will show.
        GuidePage page = pages.get(index++);
        layer = new Layer(activity, page);
        root.addView(layer, new ViewGroup.LayoutParams(-1, -1));
        // The layer, and each dismiss view below, calls showPage() again; on the last page this
        // just removes the overlay.
        layer.setOnClickListener(v -> showPage(root));
        if (page.layoutRes != 0) {
            // Inflated against the layer for its LayoutParams but not attached, then added
            // explicitly.
            View v = LayoutInflater.from(activity).inflate(page.layoutRes, layer, false);
            layer.addView(v);
            for (int id : page.clickToDismissIds) {
                View b = v.findViewById(id);
                if (b != null) b.setOnClickListener(x -> showPage(root));
            }
        }
        // The lambda captures this layer, not the field, which a quick tap could change before the
        // post runs.
        final FrameLayout l = layer;
        l.post(() -> {
            for (HighLight h : page.highLights) {
                if (h.options == null || h.options.relativeGuide == null) continue;
                RelativeGuide g = h.options.relativeGuide;
                View v = LayoutInflater.from(activity).inflate(g.layout, l, false);
                // Unspecified measuring gives the guide's natural size, needed for the LEFT and
                // TOP offsets.
                v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                RectF r = h.rectIn(l);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
                // Example: highlight left at 300, guide width 200, padding 10, LEFT gives
                // leftMargin 90 with tops aligned. BOTTOM and any other gravity go to the default
                // branch below the highlight.
                switch (g.gravity) {
                    case Gravity.LEFT:
                        lp.leftMargin = (int) (r.left - v.getMeasuredWidth() - g.padding);
                        lp.topMargin = (int) r.top;
                        break;
                    case Gravity.TOP:
                        lp.leftMargin = (int) r.left;
                        lp.topMargin = (int) (r.top - v.getMeasuredHeight() - g.padding);
                        break;
                    case Gravity.RIGHT:
                        lp.leftMargin = (int) (r.right + g.padding);
                        lp.topMargin = (int) r.top;
                        break;
                    default:
                        lp.leftMargin = (int) r.left;
                        lp.topMargin = (int) (r.bottom + g.padding);
                }
                l.addView(v, lp);
            }
        });
    }

    /** The dark layer with the highlights cut out; a tap on a highlight runs its click listener. */
    @SuppressLint("ViewConstructor")
    private static class Layer extends FrameLayout {
        private final GuidePage page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Layer(Context context, GuidePage page) {
            super(context);
            this.page = page;
            // Without this, FrameLayout skips onDraw and no dark layer would be painted.
            setWillNotDraw(false);
            // A software layer makes the CLEAR mode erase only the dark fill this view painted,
            // leaving holes through which the activity shows.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            // Clickable so the layer takes taps, which fire its click listener and keep touches
            // off the views beneath.
            setClickable(true);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // Every highlight whose rect contains the lift point gets its listener, called with
            // the highlighted view, not the layer.
            if (e.getAction() == MotionEvent.ACTION_UP) {
                for (HighLight h : page.highLights) {
                    if (h.options != null && h.options.onClickListener != null && h.rectIn(this).contains(e.getX(), e.getY())) {
                        h.options.onClickListener.onClick(h.view);
                    }
                }
            }
            // super runs the layer's click listener, so a tap on a highlight also moves to the
            // next page.
            return super.onTouchEvent(e);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // About 70% opaque black over the whole layer.
            canvas.drawColor(0xB3000000);
            for (HighLight h : page.highLights) {
                RectF r = h.rectIn(this);
                // Reset each pass, because a dashed pass leaves the paint stroked, dashed and
                // white.
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                drawShape(canvas, h, r);
                paint.setXfermode(null);
                if (h.shape == HighLight.Shape.CIRCLE_DASH) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(0xFFFFFFFF);
                    paint.setStrokeWidth(3);
                    paint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
                    // Grows the fresh rect by 6 px on each side, so the dashed ring sits just
                    // outside the hole.
                    r.inset(-6, -6);
                    drawShape(canvas, h, r);
                }
            }
        }

        private void drawShape(Canvas c, HighLight h, RectF r) {
            switch (h.shape) {
                case CIRCLE:
                case CIRCLE_DASH:
                    // The radius is half the larger side: a 100x40 rect gives a radius of 50,
                    // reaching past the view's height.
                    c.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, paint);
                    break;
                case OVAL:
                    c.drawOval(r, paint);
                    break;
                case RECTANGLE:
                    c.drawRect(r, paint);
                    break;
                default:
                    // Both round-rectangle shapes use round as the corner radius.
                    c.drawRoundRect(r, h.round, h.round, paint);
            }
        }
    }
}
