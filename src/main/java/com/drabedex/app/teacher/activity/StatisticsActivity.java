package com.drabedex.app.teacher.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drabedex.app.teacher.utilitys.personPortrayal.InfoStatistics;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the screens with "person portrait" statistics: {@link #PID} is the page id the screen
 * reports through {@link #infoStatistics} (entranceAction / exitAction). {@link #setStatistics}
 * also turns on UMeng session statistics (onResume / onPause) for the screen.
 */
public class StatisticsActivity extends AppCompatActivity {
    protected int PID;
    protected InfoStatistics infoStatistics;
    private Activity statisticsActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        infoStatistics = InfoStatistics.getIntance(this);
    }

    protected void setStatistics(Activity activity) {
        statisticsActivity = activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (statisticsActivity != null) MobclickAgent.onResume(statisticsActivity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (statisticsActivity != null) MobclickAgent.onPause(statisticsActivity);
    }
}
