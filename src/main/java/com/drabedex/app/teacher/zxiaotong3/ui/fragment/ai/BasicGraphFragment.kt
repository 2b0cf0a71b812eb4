package com.drabedex.app.teacher.zxiaotong3.ui.fragment.ai

import androidx.fragment.app.Fragment

/** Base of the AI report graphs; GraphMode = which curve: focus (ABSORBED) or happiness (EMOTION). */
abstract class BasicGraphFragment : Fragment() {
    enum class GraphMode { ABSORBED, EMOTION }
}
