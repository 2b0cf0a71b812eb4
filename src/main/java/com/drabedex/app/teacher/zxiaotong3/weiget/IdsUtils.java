package com.drabedex.app.teacher.zxiaotong3.weiget;

import com.drabedex.app.teacher.R;

/** Fixed view ids for containers made in code, by index (0-7). */
public class IdsUtils {
    private static final int[] IDS = {R.id.w_frame_0, R.id.w_frame_1, R.id.w_frame_2, R.id.w_frame_3,
            R.id.w_frame_4, R.id.w_frame_5, R.id.w_frame_6, R.id.w_frame_7};

    public static int indexFindIds(int index) {
        return IDS[index];
    }
}
