/*
 * Shows an institution's promotional photos taken from the intent and replaces one photo at a time
 * by uploading a new picture. The server answers with the whole address list, which is wrapped
 * back into MembersPhotoEntity objects.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersPhotoEntity
import com.drabedex.app.teacher.zxiaotong3.view.aia.AgenciesPromotionalPhotosLookView
import java.io.File

class AgenciesPromotionalPhotosLookPresenter(val v: AgenciesPromotionalPhotosLookView) : BaseIPresenter<AgenciesPromotionalPhotosLookView>(v) {
    companion object {
        const val PUSHENTITY = "PUSHENTITY"
        const val INDEX = "INDEX"
        const val SCHOOLID = "SCHOOLID"
        const val ADDRESS = "ADDRESS"
    }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter() {
        // A missing or wrongly typed extra shows an empty list. The ArrayList copy hands the view
        // a list it can change.
        v.getAdapterData(ArrayList(intent.getSerializableExtra(PUSHENTITY) as? List<MembersPhotoEntity> ?: emptyList()))
    }

    /** Uploads the picture at path in place of the photo at index. */
    fun uploadAgenciesPhoto(path: String, index: Int) {
        val file = File(path)
        NetHelper.instance().knowledgeWebApi.uploadAgenciesPhoto(textPart(intent.getStringExtra(SCHOOLID)), textPart(index),
            textPart(intent.getStringExtra(ADDRESS)), filePart("file", file)).call(activity, {
            // The answer must hold at least index + 1 addresses; for example, index 2 needs three.
            // Otherwise the server message is toasted, or a generic failure text when there is
            // none.
            if (it.code == 200 && it.data != null && index < it.data.size) v.uplaodSuccess(ArrayList(it.data.map { u -> MembersPhotoEntity(u) }), index)
            else showToast(it.msg ?: "上传失败")
        }, { showToast("上传失败") })
    }
}
