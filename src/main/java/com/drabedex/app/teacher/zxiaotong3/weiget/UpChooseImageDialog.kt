/*
 * Lets the user pick an image by camera or album from a bottom menu, crops it with UCrop at a 3:3
 * aspect, uploads the cropped file and hands each returned URL to the listener. The host Activity
 * must forward its onActivityResult calls here, because both the camera result and the crop result
 * arrive there. Camera output is read back from a fixed cache file and sent to cropping. The crop
 * output is uploaded with this object as the completion callback.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.MediaStore

import androidx.appcompat.app.AppCompatActivity

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.dialog.DownMenuDialogManager
import com.drabedex.app.teacher.campaign.widget.FileUploadManager
import com.drabedex.app.teacher.utilitys.utile
import com.drabedex.app.teacher.utils.wrapper.Permissions
import com.drabedex.app.teacher.utils.wrapper.media.MediaSelectors
import com.drabedex.app.teacher.utils.wrapper.storage.Storage
import com.yalantis.ucrop.UCrop

import java.io.File

class UpChooseImageDialog(var context: Activity, var onLoadImageListener: OnLoadImageListener?) : FileUploadManager.UploadFileComplete {
    private lateinit var headPhotoDialog: Dialog
    /**
     * onActivityResult matches on this value alone, so the host Activity must not use 1812 for any
     * other request it forwards here.
     */
    private val RESULT_SYSTEM_CAMERA = 1812


    /**
     * The menu is built at construction so that the lateinit field is set before show() can be
     * called.
     */
    init {
        initPhotoDialog()
    }

    private fun initPhotoDialog() {
        headPhotoDialog = DownMenuDialogManager
                .instance(context)
                .setMenuTextColor(DownMenuDialogManager.M_MOD_2)
                .setItemDismiss(true)
                .addItem(context.resources.getString(R.string.shot_text), object : DownMenuDialogManager.OnMenuItemClickListener() {
                    override fun onClick(content: String) {
                        Permissions.target(context)
                                .camera()
                                .explanation("相机权限说明", "便于您使用该功能拍摄照片，请您确认授权，否则无法使用该功能。")
                                .easyApply {
                                    val intent = Intent()
                                    //指定拍照的action
                                    intent.action = MediaStore.ACTION_IMAGE_CAPTURE
                                    //指定拍照的Category
                                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                                    // onActivityResult reads this same cache file back. Deleting
                                    // and recreating it means the camera writes into an empty file
                                    // rather than alongside a previous photo.
                                    val file = Storage.Private.External.Cache.activityCoverImageSrc().get()
                                    if (file.exists()) {
                                        file.delete()
                                    }
                                    file.createNewFile()
                                    // 获取兼容的uri，并赋予相机写入的权限
                                    val uri = Storage.compatUri(file)
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri.value())
                                    uri.writable()
                                            .compatIntent(intent)
                                    //开启系统相机
                                    context.startActivityForResult(intent, RESULT_SYSTEM_CAMERA)
                                }
                    }
                })
                .addItem(context.resources.getString(R.string.album_text), object : DownMenuDialogManager.OnMenuItemClickListener() {
                    override fun onClick(content: String) {
                        // Only the first selected image is used. It goes straight to cropping, so
                        // its result comes back as UCrop.REQUEST_CROP, just like a camera photo
                        // after cropping.
                        MediaSelectors.singleImage(context)
                                .useFirst { info ->
                                    run {
                                        utile.startUCrop(context, info.uri, UCrop.REQUEST_CROP, 3F, 3F)
                                    }
                                }
                    }
                })

                .create()

    }


    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RESULT_SYSTEM_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // The photo is taken from the file passed as EXTRA_OUTPUT, not from data.
                val file = Storage.Private.External.Cache.activityCoverImageSrc().get()
                utile.startUCrop(context as AppCompatActivity, file.path, UCrop.REQUEST_CROP, 3F, 3F)
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                // The crop Uri's string form has every "file:/" removed to leave a path. data must
                // be non-null on a successful crop, or the !! throws.
                val output = "${UCrop.getOutput(data!!)}".replace("file:/", "", false)
                val resultFile = File(output)
                val mapFiles = ArrayList<File>().apply {
                    add(resultFile)
                }
                // This object is passed as the upload callback, so complete() receives the URLs
                // when the upload ends.
                FileUploadSchoolManager.instance(context, mapFiles, this)
                        .startUpload()
            }
        }
    }

    /**
     * A null list produces no calls. Each URL leads to one listener call, and with no listener the
     * URLs are dropped.
     */
    override fun complete(urls: List<String>?) {
        urls?.forEach {
            onLoadImageListener?.onUpComplete(it)
        }
    }


    /**
     * This only displays the menu. The capture, crop and upload that follow still depend on the
     * host forwarding its activity results.
     */
    fun show() {
        headPhotoDialog.show()
    }

    interface OnLoadImageListener {
        fun onUpComplete(url: String)
    }
}
