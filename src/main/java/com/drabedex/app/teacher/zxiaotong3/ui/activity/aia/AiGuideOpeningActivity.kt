/*
 * Shows a guide screen whose open button routes the SchoolEntity passed through startActivity. The
 * entity's tag decides the route: a tag of 4 goes to presenter.openExperience, and anything else
 * opens OpeningAiActivity with the school's id. The click listener is registered in
 * initViewClickListeners.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.bean.entity.SchoolEntity
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiGuideOpeningPresenter
import com.drabedex.app.teacher.zxiaotong3.view.aia.AiGuideOpeningView

import java.io.Serializable

class AiGuideOpeningActivity : BaseActivity<AiGuideOpeningPresenter>(), AiGuideOpeningView {
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == findViewById<TextView>(R.id.open_ai_btn)) {
            val schoolEntity = intent.getSerializableExtra(SCHOOL_ENTITY) as SchoolEntity
            // A null tag or any value other than 4 takes this branch, passing schoolEntity.id and
            // 2 to OpeningAiActivity.
            if (schoolEntity.tag == null || schoolEntity.tag != 4) {
                OpeningAiActivity.startActivity(this, schoolEntity.id, 2)
            } else {
                presenter.openExperience(schoolEntity)
            }
        }
    }

    override fun iPresenter(): AiGuideOpeningPresenter {
        return AiGuideOpeningPresenter(this)
    }

    override fun initView(): Int {
        return R.layout.activity_guide_opening
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
    }

    /**
     * onClick calls super.onClick first, then checks for the open button.
     */
    override fun initViewClickListeners() {
        findViewById<TextView>(R.id.open_ai_btn).setOnClickListener(this)
    }

    companion object {

        /**
         * startActivity and onClick share this key; a missing extra makes the cast in onClick
         * throw.
         */
        val SCHOOL_ENTITY = "SCHOOL_ENTITY"

        fun startActivity(context: Context, schoolEntity: SchoolEntity) {
            val intent = Intent(context, AiGuideOpeningActivity::class.java)
            intent.putExtra(AiGuideOpeningActivity.SCHOOL_ENTITY, schoolEntity as Serializable)
            context.startActivity(intent)
        }

    }
}
