/*
 * Shows one class's student data for a single day in a vertical list, and in one launch mode adds
 * a camera button. The caller starts it through startActivity with the class id, class name and
 * mode as extras. Every refresh takes the same two steps: the adapter gets a ListBean holding the
 * class id and the picker's current day as yyyy-MM-dd, then the presenter is asked to query that
 * class and day. The presenter answers through findStudentPushData, which replaces the list rows.
 * The refresh runs on first load, on each date change and on each of four bus events.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.ui.photo.UploadPhotoByCameraActivity
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.AiaSchoolChooseEvent
import com.drabedex.app.teacher.zxiaotong3.event.ObservationalNotesEditedEvent
import com.drabedex.app.teacher.zxiaotong3.event.ObservationalNotesSendEvent
import com.drabedex.app.teacher.zxiaotong3.event.PublsihAiaImgEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBean
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.PushDetailResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.ClassScreeningPushPresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.ExpressionDetailsAdapter
import com.drabedex.app.teacher.zxiaotong3.view.aia.ClassScreeningPushView

import de.greenrobot.event.Subscribe

import kotlinx.android.synthetic.main.activity_class_screening_push.*

class ClassScreeningPushActivity : BaseActivity<ClassScreeningPushPresenter>(), ClassScreeningPushView {

    companion object {
        /**
         * The mode goes in as a Serializable extra and is read back with getSerializableExtra and
         * a cast to Mode, so both sides must agree on that type.
         */
        fun startActivity(context: Context, classId: Int, className: String, mode: ClassScreeningPushPresenter.Mode) {
            val starter = Intent(context, ClassScreeningPushActivity::class.java)
            starter.putExtra(CLASS_ID, classId)
            starter.putExtra(CLASS_NAME, className)
            starter.putExtra(CLASS_MODE, mode)
            context.startActivity(starter)
        }

        /**
         * These keys are used both when writing the extras here and when reading them back. If the
         * class id is missing, every read falls back to 1.
         */
        val CLASS_ID ="CLASS_ID"
        val CLASS_NAME ="CLASS_NAME"
        val CLASS_MODE ="CLASS_MODE"
    }

    // Built on first access, which is inside initializationActivity. It starts with an empty list
    // until the presenter delivers rows.
    val expressionDetailsAdapter: ExpressionDetailsAdapter by lazy {
        ExpressionDetailsAdapter(arrayListOf(),this)
    }



    override fun iPresenter(): ClassScreeningPushPresenter = ClassScreeningPushPresenter(this)

    override fun initView(): Int = R.layout.activity_class_screening_push

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)

        // Nested scrolling is switched off on the list right after its layout manager is set.
        re_push_list.layoutManager = LinearLayoutManager(this@ClassScreeningPushActivity, RecyclerView.VERTICAL, false)
        re_push_list!!.isNestedScrollingEnabled = false
        re_push_list.adapter = expressionDetailsAdapter
        // This goes with onActivityResult below, which passes every returned result to the same
        // picker through onResult.
        layout_one_time_choose.setActivity(this)
        // The adapter is given the class id and day before the query is sent. Both steps format
        // the same getCurrentTime value with the pattern yyyy-MM-dd.
        expressionDetailsAdapter.setPushData(PushDetailResponse.DataBean.PageInfoBean.ListBean()
                .apply {
                    classId = intent.getIntExtra(CLASS_ID, 1)
                    viewDate = DateTimeFromatUtil.toCustomTime(layout_one_time_choose.getCurrentTime(), "yyyy-MM-dd")
                })
       presenter.getqueryPhizByClassId( intent.getIntExtra(CLASS_ID, 1),  DateTimeFromatUtil.toCustomTime(layout_one_time_choose.getCurrentTime(), "yyyy-MM-dd"))


        // A date change repeats the first-load steps for the newly picked day.
        layout_one_time_choose.setDateTimeChangeListener {
                expressionDetailsAdapter.setPushData(PushDetailResponse.DataBean.PageInfoBean.ListBean()
                        .apply {
                            classId = intent.getIntExtra(CLASS_ID, 1)
                            viewDate = DateTimeFromatUtil.toCustomTime(layout_one_time_choose.getCurrentTime(), "yyyy-MM-dd")
                        })

                presenter.getqueryPhizByClassId( intent.getIntExtra(CLASS_ID, 1),  DateTimeFromatUtil.toCustomTime(layout_one_time_choose.getCurrentTime(), "yyyy-MM-dd"))
        }

        status_bar.setTitleName(intent.getStringExtra(CLASS_NAME)+"每日数据筛选推送")
        // The cast is to a nullable type, so a missing extra gives null. In that case, as in any
        // mode other than Try_Play, the camera button is left as the layout defines it.
        val classMode = intent.getSerializableExtra(CLASS_MODE) as ClassScreeningPushPresenter.Mode?
        if(classMode == ClassScreeningPushPresenter.Mode.Try_Play){
            camera_second_btn.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    // A cameraStatus of null or any non-zero value opens
                    // UploadPhotoByCameraActivity, and exactly 0 opens WelcomeSecondActivity. Both
                    // get the chosen school's id and name. The !! asserts make a click throw if no
                    // school entity is set.
                    val status = HomePresenter.getChooseSchoolEntity()!!.cameraStatus
                    if(status == null || status != 0){
                        UploadPhotoByCameraActivity.start(this,HomePresenter.getChooseSchoolEntity()!!.mySchoolId,HomePresenter.getChooseSchoolEntity()!!.mySchoolName)
                    } else{
                        WelcomeSecondActivity.startActivity(this@ClassScreeningPushActivity,HomePresenter.getChooseSchoolEntity()!!.mySchoolId,HomePresenter.getChooseSchoolEntity()!!.mySchoolName)
                    }

                }
            }
        }

    }
    // Replaces the adapter's rows with the presenter's result for the last class and day
    // requested.
    override fun findStudentPushData(data: ArrayList<StudentListBean>) {
        expressionDetailsAdapter.setNewData(data);
    }

    // super runs first, then the result is passed to the picker. The safe call skips this when the
    // view reference is null.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        layout_one_time_choose?.let {
            it.onResult(requestCode, resultCode, data)
        }
    }

    // None of these subscribers reads its event's fields. Each one only reloads the class for the
    // day currently shown in the picker.
    @Subscribe
    fun  onSend(event: ObservationalNotesSendEvent){
        expressionDetailsAdapter.setPushData(PushDetailResponse.DataBean.PageInfoBean.ListBean()
                .apply {
                    classId = intent.getIntExtra(CLASS_ID, 1)
                    viewDate = DateTimeFromatUtil.toCustomTime(layout_one_time_choose.getCurrentTime(), "yyyy-MM-dd")
                })

        presenter.getqueryPhizByClassId( intent.getIntExtra(CLASS_ID, 1),  DateTimeFromatUtil.toCustomTime(layout_one_time_choose.getCurrentTime(), "yyyy-MM-dd"))
    }

    // Runs the same reload when a PublsihAiaImgEvent is posted.
    @Subscribe
    fun  onEvent(event: PublsihAiaImgEvent){
        expressionDetailsAdapter.setPushData(PushDetailResponse.DataBean.PageInfoBean.ListBean()
                .apply {
                    classId = intent.getIntExtra(CLASS_ID, 1)
                    viewDate = DateTimeFromatUtil.toCustomTime(layout_one_time_choose.getCurrentTime(), "yyyy-MM-dd")
                })

        presenter.getqueryPhizByClassId( intent.getIntExtra(CLASS_ID, 1),  DateTimeFromatUtil.toCustomTime(layout_one_time_choose.getCurrentTime(), "yyyy-MM-dd"))
    }

    // Shares the name onEvent with the handler above. The bus tells the two apart by their
    // parameter types.
    @Subscribe
    fun  onEvent(event: AiaSchoolChooseEvent){
        expressionDetailsAdapter.setPushData(PushDetailResponse.DataBean.PageInfoBean.ListBean()
                .apply {
                    classId = intent.getIntExtra(CLASS_ID, 1)
                    viewDate = DateTimeFromatUtil.toCustomTime(layout_one_time_choose.getCurrentTime(), "yyyy-MM-dd")
                })

        presenter.getqueryPhizByClassId( intent.getIntExtra(CLASS_ID, 1),  DateTimeFromatUtil.toCustomTime(layout_one_time_choose.getCurrentTime(), "yyyy-MM-dd"))
    }

    // The same reload runs after an ObservationalNotesEditedEvent, so an edited note shows up for
    // the current day.
    @Subscribe
    fun  onEdited(event: ObservationalNotesEditedEvent){
        expressionDetailsAdapter.setPushData(PushDetailResponse.DataBean.PageInfoBean.ListBean()
                .apply {
                    classId = intent.getIntExtra(CLASS_ID, 1)
                    viewDate = DateTimeFromatUtil.toCustomTime(layout_one_time_choose.getCurrentTime(), "yyyy-MM-dd")
                })

        presenter.getqueryPhizByClassId( intent.getIntExtra(CLASS_ID, 1),  DateTimeFromatUtil.toCustomTime(layout_one_time_choose.getCurrentTime(), "yyyy-MM-dd"))
    }
}
