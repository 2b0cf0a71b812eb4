/*
 * Puts plain text on the system clipboard under the label "text", then confirms with a toast. If
 * the clipboard service is unavailable, nothing is copied and no toast appears.
 */
package com.drabedex.app.teacher.utilitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Copies text to the clipboard and says so. */
public class CopyUtil {
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtile.showText(context, "已复制到剪贴板");
        }
    }
}
