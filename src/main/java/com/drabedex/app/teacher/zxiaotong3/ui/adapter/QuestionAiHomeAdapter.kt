package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.text.Html
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.QuestionAiHomeEntity

/** The to-do rows of an AI home class card (their text is HTML). */
class QuestionAiHomeAdapter(data: ArrayList<QuestionAiHomeEntity>) :
    BaseQuickAdapter<QuestionAiHomeEntity>(R.layout.item_question_ai_home, data) {

    override fun convert(h: BaseViewHolder, q: QuestionAiHomeEntity) {
        h.setText(R.id.question_text, Html.fromHtml(q.content))
    }
}
