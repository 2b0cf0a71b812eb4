/*
 * Drives adding, editing and removing one student of a class. The class, and the student when
 * editing, come from the intent, and the school id falls back to HomePresenter.chooseSchoolId.
 * Adding first checks the cover face against the school's children and saves only when no match
 * comes back. The save sends a multipart form of text fields, the cover and any local side photos.
 * The ordinary and living-experience removals share one result handler.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.ai

import com.drabedex.app.teacher.bean.AiStudent
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBeanEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.filePart
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.textPart
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiaAddStudentClassInformationActivity
import com.drabedex.app.teacher.zxiaotong3.view.ai.AddStudentClassInformationView
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class AddStudentClassInformationPresenter(val v: AddStudentClassInformationView) : BaseIPresenter<AddStudentClassInformationView>(v) {
    /** EDITMODE_NOMAL: a student of an ordinary class; EDITMODE_LIVING: of a living-experience class. */
    enum class EditMode { EDITMODE_NOMAL, EDITMODE_LIVING }

    /**
     * Set only by getTurnstileStatus and false until that answer arrives; a failed request keeps
     * the earlier value.
     */
    private var turnstileOpening = false
    /**
     * The cast is not nullable, so reading this without the extra throws. student uses as? instead
     * and is null when adding.
     */
    private val classBean get() = intent.getSerializableExtra(AiaAddStudentClassInformationActivity.CLASSMANAGERSHOU_INTENT) as ClassManagerShouResponse.DataBean.ListBean
    private val student get() = intent.getSerializableExtra(AiaAddStudentClassInformationActivity.STUDENTLISTBEANENTITY_INTNET) as? StudentListBeanEntity
    /**
     * A class whose schoolId is 0 uses the school chosen on the home tab.
     */
    private val schoolId get() = if (classBean.schoolId > 0) classBean.schoolId else HomePresenter.chooseSchoolId

    /** In edit mode the student's side photos are shown. */
    override fun initPresenter() {
        val s = student ?: return
        NetHelper.instance().aiApi.findStudentImg(s.id).call(null, { r -> if (r.code == 200) r.data?.forEach { v.findBottomPhoto(it) } })
    }

    fun isTurnstileOpening() = turnstileOpening

    /** Whether the school uses a turnstile; then the commit goes on. */
    fun getTurnstileStatus() {
        NetHelper.instance().aiApi.hasTurnstile(schoolId.toLong()).call(activity, {
            // The data is compared as text, so a boolean true, the number 1 or its double form 1.0
            // all count as a turnstile. A non-200 answer counts as none, and the view is told in
            // every case.
            turnstileOpening = it.code == 200 && it.data?.toString() in setOf("true", "1", "1.0")
            v.onGetTurnstileStatusSuccess()
        }, { showToast("网络错误") })
    }

    /**
     * Adding: the cover face is first looked up among the school's children (a match is offered to join the
     * class). Then the student is saved with the cover, the side photos and the birthday (yyyy-MM-dd).
     */
    fun checkFaceNext(cover: File, name: String, idNumber: String, isEdit: Boolean, sidePhotos: List<String>, birthday: String) {
        if (isEdit) {
            save(cover, name, idNumber, true, sidePhotos, birthday)
            return
        }
        // A 200 answer with data means the face matches a child of the school. The view gets that
        // child (for joinClass) and nothing is saved. Any other answer, including an error code,
        // goes on to save a new student.
        NetHelper.instance().aiApi.checkFace(textPart(schoolId), filePart("file", cover)).call(activity, {
            if (it.code == 200 && it.data != null) v.infoAiStudent(it.data)
            else save(cover, name, idNumber, false, sidePhotos, birthday)
        }, { showToast("网络错误") })
    }

    private fun save(cover: File, name: String, idNumber: String, isEdit: Boolean, sidePhotos: List<String>, birthday: String) {
        val fields = HashMap<String, RequestBody>()
        fields["classId"] = textPart(classBean.id)
        fields["schoolId"] = textPart(schoolId)
        // textPart turns a null id into an empty string.
        if (isEdit) fields["id"] = textPart(student?.id)
        fields["childName"] = textPart(name)
        // The birthday goes under the field name cardId, while idNumber carries the ID number.
        fields["cardId"] = textPart(birthday)
        fields["idNumber"] = textPart(idNumber)
        // sidePhotos mixes local paths and already uploaded addresses. Entries that are existing
        // files go up as sideFiles parts, and the rest are sent comma-joined in sideUrls. For
        // example, [a local file, a remote address r] uploads the file and sends sideUrls "r".
        val local = sidePhotos.map { File(it) }.filter { it.isFile }
        fields["sideUrls"] = textPart(sidePhotos.filter { !File(it).isFile }.joinToString(","))
        val files = ArrayList<MultipartBody.Part>()
        files.add(filePart("file", cover))
        local.forEach { files.add(filePart("sideFiles", it)) }
        NetHelper.instance().aiApi.saveStudent(fields, files).call(activity, {
            if (it.code == 200) {
                showToast("保存成功")
                // When the server returns no student, the view gets a new AiStudent that carries
                // only the entered name.
                if (!isEdit) v.refreshAddSuccessData(it.data ?: AiStudent().apply { childName = name })
                v.nextStep()
            } else showToast(it.msg)
        }, { showToast("网络错误") })
    }

    /** Joins the child found by the face check to this class. */
    fun joinClass(classId: Int, studentId: Int, done: (() -> Unit)?) {
        NetHelper.instance().aiApi.joinClass(classId, studentId).call(activity, {
            if (it.code == 200) {
                showToast("加入成功")
                // done runs before nextStep, so the caller's step happens before the view moves
                // on.
                v.refreshAddSuccessData(it.data ?: AiStudent().apply { id = studentId })
                done?.invoke()
                v.nextStep()
            } else showToast(it.msg)
        }, { showToast("网络错误") })
    }

    fun deleteStudent() {
        NetHelper.instance().aiApi.deleteStudent(classBean.id, student?.id ?: -1).call(activity, { deleted(it.code, it.msg) }, { showToast("网络错误") })
    }

    fun deleteLivingExperienceStudent() {
        NetHelper.instance().aiApi.deleteLivingExperienceStudent(classBean.id, student?.id ?: -1).call(activity, { deleted(it.code, it.msg) }, { showToast("网络错误") })
    }

    private fun deleted(code: Int, msg: String?) {
        showToast(if (code == 200) "移除成功" else msg)
        if (code == 200) v.refreshDeleteSuccessData()
    }
}
