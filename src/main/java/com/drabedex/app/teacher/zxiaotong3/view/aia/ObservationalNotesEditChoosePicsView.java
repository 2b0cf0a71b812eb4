package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;

/** Choosing the photos of an observation note (the work is in its tabs). */
public interface ObservationalNotesEditChoosePicsView extends BaseIView {
}
