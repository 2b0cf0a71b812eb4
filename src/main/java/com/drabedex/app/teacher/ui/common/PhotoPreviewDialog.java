/*
 * Shows a list of image URLs full screen in a ViewPager over a black background, with an optional
 * "n/total" label at the bottom. show builds all views in code on each call. It then sets the
 * dialog window to fill the screen, moves to the starting page and only then displays the dialog.
 * Each page is an ImageView filled by Glide, and tapping it dismisses the dialog.
 */
package com.drabedex.app.teacher.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.data.entity.ImageUrlProvider;

import java.util.List;

/** Full-screen pictures to swipe through, with "n/total"; a tap closes. */
public class PhotoPreviewDialog extends Dialog {
    private final Builder builder;

    /** Preview options. */
    public static class Builder {
        /**
         * The label is on by default, and a null Builder also shows it.
         */
        boolean showIndex = true;

        public Builder setShowIndex(boolean showIndex) {
            this.showIndex = showIndex;
            return this;
        }
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public PhotoPreviewDialog(Context context, Builder builder) {
        super(context, R.style.BaseDialog);
        this.builder = builder;
    }

    public void show(final List<? extends ImageUrlProvider> images, int position) {
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(0xFF000000);
        ViewPager pager = new ViewPager(getContext());
        final TextView index = new TextView(getContext());
        index.setTextColor(0xFFFFFFFF);
        // Pages are created on demand and removed when the pager drops them, so only pages near
        // the current one hold ImageViews.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so comparing identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int p) {
                ImageView iv = new ImageView(container.getContext());
                iv.setOnClickListener(v -> dismiss());
                Glide.with(container.getContext()).load(images.get(p).getImageUrl()).into(iv);
                // Both sizes are -1, which is MATCH_PARENT, so each picture fills its page.
                container.addView(iv, -1, -1);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int p, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                // Pages count from zero and the label from one, so page 2 of 5 shows "3/5".
                index.setText((p + 1) + "/" + images.size());
            }
        });
        root.addView(pager, -1, -1);
        if (builder == null || builder.showIndex) {
            // -2 is WRAP_CONTENT. The margin of 48 is in pixels, not dp.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = 48;
            root.addView(index, lp);
        }
        setContentView(root);
        Window w = getWindow();
        // The dialog window is stretched to both screen edges in width and height.
        if (w != null) w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // onPageSelected fires only when the page changes, so a start at page 0 would never update
        // the label. The initial text is therefore set directly on the next line.
        pager.setCurrentItem(position);
        index.setText((position + 1) + "/" + images.size());
        show();
    }
}
