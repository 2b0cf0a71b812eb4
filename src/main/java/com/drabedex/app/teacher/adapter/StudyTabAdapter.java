package com.drabedex.app.teacher.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Pages of the study tab, one Fragment each with its title. */
public class StudyTabAdapter extends FragmentViewPagerAdapter {
    public StudyTabAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
