/*
 * Encodes the share URL from its arguments as a 483-pixel black QR bitmap each time the view is
 * created, and shows it. The save button writes that bitmap to the QR album file through
 * saveImage, which shows a toast. The share button writes it to the share temp file and shares it
 * through shareImage, passing share start to the presenter.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.action

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utils.wrapper.storage.Storage
import com.drabedex.app.teacher.zxiaotong3.presenter.action.SharingPromotionPresenter
import com.google.zxing.client.result.ParsedResultType
import com.mylhyl.zxing.scanner.encode.QREncode

/** 活动二维码: the sign-up link as a QR code, to save to the album or share. */
class ActionQrCodeFragment : Fragment() {
    /**
     * Held only in memory, as in the link fragment, so after the system recreates the fragment the
     * share-start call does nothing.
     */
    private var presenter: SharingPromotionPresenter? = null

    companion object {
        @JvmStatic
        fun instance(shareUrl: String, presenter: SharingPromotionPresenter) = ActionQrCodeFragment().apply {
            this.presenter = presenter
            arguments = Bundle().apply { putString("SHARE_URL", shareUrl) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_action_qr_code, container, false).apply {
            // A missing URL encodes an empty string rather than failing.
            val qr = QREncode.Builder(context).setSize(483).setColor(Color.BLACK).setMargin(2)
                .setParsedResultType(ParsedResultType.TEXT).setContents(arguments?.getString("SHARE_URL") ?: "")
                .build().encodeAsBitmap()
            findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(qr)
            findViewById<View>(R.id.tv_save_qr).setOnClickListener {
                // Save and share use the same bitmap instance, so both output exactly the code on
                // screen.
                saveImage(requireActivity(), qr, Storage.Public.External.Files.Album.drabedexQR(), "二维码已保存至本地")
            }
            findViewById<View>(R.id.tv_share_qr).setOnClickListener { shareImage(requireActivity(), qr) { presenter?.onStart(it) } }
        }
}
