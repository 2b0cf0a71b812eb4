/*
 * Shows a two-page first-run guide in a ViewPager, building a new GuideFragment for each page and
 * passing it its position under the "index" argument.
 */
package com.drabedex.app.teacher.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.fragment.GuideFragment;

/**
 * First-run guide: the GuideFragment pages in a pager; the last page's button opens MainActivity.
 */
public class GuideActivity extends AppCompatActivity {
    private static final int PAGE_COUNT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = findViewById(R.id.guide_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, off-screen pages are held below RESUMED, so
        // only the visible guide page reaches onResume.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                GuideFragment fragment = new GuideFragment();
                Bundle args = new Bundle();
                // The position goes under the "index" key. With PAGE_COUNT of 2 it is only ever 0
                // or 1.
                args.putInt("index", position);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        });
    }
}
