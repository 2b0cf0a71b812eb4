/*
 * Screen for creating a class with a name and a set of administrators picked from a dialog, under
 * the school id passed in the "SCHOOLID" extra. On start the presenter loads the school's user
 * list, and teacherFind hands it to the dialog. Choices made in the dialog replace the adapter's
 * data, and the adapter is the only source used at submit. Submitting sends the name plus the
 * chosen entries as JSON; completerAppendClass then opens the detail screen and closes this one.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.ToastUtile
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.SchoolPhoneAppendEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AddManagerEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ClassWithAdminEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.ai.AddManagerSavePresenter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.ClassWithAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.ChooseClassAnimDialog
import com.drabedex.app.teacher.zxiaotong3.view.ai.AddManagerSaveView
import com.drabedex.app.teacher.zxiaotong3.weiget.EditTextVisibilty
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView
import de.greenrobot.event.Subscribe
import kotlinx.android.synthetic.main.activity_class_with_administrators.*

class ClassWithAdministratorsActivity : BaseActivity<AddManagerSavePresenter>(),AddManagerSaveView{
	companion object {
		/**
		 * Used as the request code for startActivityForResult, so callers match results against
		 * this value.
		 */
		val RESULT_CODE=1511
		/**
		 * The id is stored under "SCHOOLID", and every later read of it falls back to -1 when it
		 * is absent.
		 */
		fun startActivity(context:Activity,schoolId:Int){
			context.startActivityForResult(Intent(context,ClassWithAdministratorsActivity::class.java).apply {
				putExtra("SCHOOLID",schoolId)
			},RESULT_CODE)
		}
	}
	  // Holds the currently chosen administrators; its data is both what gets submitted and what
	  // is handed back to the dialog on reopening.
	  var classWithAdapter :ClassWithAdapter?=null
	var chooseClassAnimDialog:ChooseClassAnimDialog?=null
	override fun initializationActivity(savedInstanceState: Bundle?) {
		statusBarMode(true)
		presenter.getUserByschool(intent.getIntExtra("SCHOOLID",-1))
		chooseClassAnimDialog= ChooseClassAnimDialog(this)
			.apply {
					// The dialog starts empty; teacherFind fills it once the presenter returns the
					// list.
					setDatas(arrayListOf())
			}
		classWithAdapter=ClassWithAdapter(arrayListOf())
		classWithAdapter?.setOnChooseAnimClick {
			// The current adapter data is passed in so the dialog opens with the existing
			// selection.
			chooseClassAnimDialog?.show(classWithAdapter?.data as ArrayList<ClassWithAdminEntity?>)
		}
		administrators_list.adapter=classWithAdapter
		administrators_list.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
		administrators_list.isNestedScrollingEnabled=false
		class_name_edittext.addTextChangedListener(EditTextVisibilty(clear_class_name_btn))
		// A completed choice replaces the adapter's whole list, so entries deselected in the
		// dialog drop out of the submission.
		chooseClassAnimDialog?.setOnCompleterChoose { ds ->
			classWithAdapter?.setNewData(ds)

			}
	}

	override fun iPresenter(): AddManagerSavePresenter =AddManagerSavePresenter(this)

	// Finishing after the launch means back navigation skips this form once the class exists.
	override fun completerAppendClass(listBean: ClassManagerShouResponse.DataBean.ListBean?) {
		AiaClassStudentDetailsActivity.startActivity(this,listBean)
		finish()
	}


	override fun onClick(v: View?) {
		super.onClick(v)
		if(v==clear_class_name_btn){
			class_name_edittext.setText("")
		}else{
			if(v==add_class_btn){
				// Only emptiness is checked, so a name made of spaces still passes.
				if(TextUtils.isEmpty(class_name_edittext.text.toString())){
					ToastUtile.showText(this,"请填写班级名称")
					return
				}else{
					val cachaEntity= arrayListOf<AddManagerEntity>()
					 // Null rows are skipped, and only name and phone number are copied into the
					 // request entries.
					 for (classWithAdminEntity in classWithAdapter!!.data){
						if(classWithAdminEntity!=null){
							cachaEntity.add(AddManagerEntity(classWithAdminEntity.name,classWithAdminEntity.phoneNumber))
						}
					}
					var json=Gson().toJson(cachaEntity)
					// With no administrators Gson would produce "[]"; an empty string is sent
					// instead.
					if(cachaEntity.size==0){
						json=""
					}
					presenter.getClassAddManager(intent.getIntExtra("SCHOOLID",-1),class_name_edittext.text.toString(),json)
				}
			}
		}
	}

	override fun initViewClickListeners() {
		clear_class_name_btn.setOnClickListener(this)
		add_class_btn.setOnClickListener(this)
		// The status-bar right button opens the same dialog as the adapter's callback.
		status_bar.setRightBtnClickListener {
			chooseClassAnimDialog?.show(classWithAdapter?.data as ArrayList<ClassWithAdminEntity?>)
		}
	}

	/**
	 * 新增手机号后记为默认选中并重新拉取教师列表
	 */
	@Subscribe
			fun onEvent(schoolPhoneAppendEvent: SchoolPhoneAppendEvent) {
		// The phone is recorded before the refetch so it is already present when the new list
		// arrives.
		chooseClassAnimDialog?.defaultChoosePhone?.add(schoolPhoneAppendEvent.phone)
		presenter.getUserByschool(intent.getIntExtra("SCHOOLID",-1))
	}
	override fun teacherFind(d: ArrayList<ClassWithAdminEntity>?) {

		// Each fetch, including the one after a phone is appended, replaces the dialog's whole
		// list.
		chooseClassAnimDialog?.setDatas(d as ArrayList<ClassWithAdminEntity>)

	}

	override fun initView(): Int {
		return R.layout.activity_class_with_administrators
	}
}
