/*
 * Constant folder paths under the external storage root, computed once when the interface loads.
 */
package com.drabedex.app.teacher.zxiaotong3.downloadWithService;

import android.os.Environment;

public interface BasePath {
    String BASIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/xt_teacher/";
    String ALBUM=BASIC_PATH+"/album/";
}
