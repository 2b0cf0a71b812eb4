/*
 * Hosts AiaCampusSafetyFragment for the school id passed in the intent and forwards activity
 * results to it. The fragment is built and placed into the aia_expression container during
 * initialization.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.AiaCampusSafetyFragment

/**
 * This screen has no presenter.
 */
class SchoolSafeActivity: BaseActivity<BaseIPresenter<BaseIView>>() {

    companion object{
        val SCHOOL_ID="SCHOOL_ID"
        fun startActivity(context: Context, schoolId: Int) {
            val intent = Intent(context, SchoolSafeActivity::class.java)
            intent.putExtra(SCHOOL_ID,schoolId)
            context.startActivity(intent)
        }
    }

    override fun iPresenter(): BaseIPresenter<BaseIView>? {
        return null
    }

    override fun initView(): Int {
       return R.layout.activity_school_safe
    }
    /**
     * This field is assigned in initializationActivity, and onActivityResult depends on that
     * having happened.
     */
    private lateinit var aiaCampusSafetyFragment:AiaCampusSafetyFragment
    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // The school id defaults to 0 when the extra is missing.
        aiaCampusSafetyFragment = AiaCampusSafetyFragment.instance(intent.getIntExtra(SCHOOL_ID,0))
        replaceFragment(R.id.aia_expression, aiaCampusSafetyFragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on explicitly after super, so the fragment sees each one.
        aiaCampusSafetyFragment.onActivityResult(requestCode, resultCode, data)
    }



}
