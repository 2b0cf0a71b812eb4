package com.dalbenor.app.view.home

import com.dalbenor.app.module.bean.response.SelectImgIsHaveResponse
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView

interface MoonlightBoxView : BaseIView {
    /** The years the child has photos in. */
    fun onEvent(data: List<SelectImgIsHaveResponse.DataBean>?)
}
