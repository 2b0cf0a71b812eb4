/*
 * Shows the share URL from its arguments and copies it to the system clipboard as plain text
 * labelled "url" when the copy button is tapped, then confirms with a toast.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.ToastUtile

/** 活动网址: the sign-up address, copied to the clipboard on request. */
class ActionWebsiteFragment : Fragment() {
    companion object {
        @JvmStatic
        fun instance(shareUrl: String) = ActionWebsiteFragment().apply { arguments = Bundle().apply { putString("SHARE_URL", shareUrl) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_action_website, container, false).apply {
            // A missing URL shows, and copies, an empty string.
            val url = arguments?.getString("SHARE_URL") ?: ""
            findViewById<TextView>(R.id.tv_share_url).text = url
            findViewById<View>(R.id.tv_copy_url).setOnClickListener {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("url", url))
                ToastUtile.showText(context, "已复制")
            }
        }
}
