/*
 * Loads three text sections for one child and period and renders whatever structure the server
 * returns as plain lines. A load requested before the view exists is parked in pendingTime and
 * replayed by onViewCreated. The mode and student come from the arguments that instance sets.
 */
package com.dalbenor.app.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalbenor.app.event.BabyInfoEvent
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import io.reactivex.Observable

/**
 * One moonlight-box page of a child, for a year or a month: AI emotions, AI class analysis and doodle
 * illustrations (moonbox/findEmotionByType, findCourseAnalysisByType, findAnalysisByType; type 1 = month,
 * 2 = year; time "yyyy-MM"). After each load the page reports its height to the listeners.
 */
class MoonlightBoxDataShowFragment : Fragment() {
    enum class TypeMode(val type: Int) { YEAR(2), MONTH(1) }

    companion object {
        @JvmStatic
        fun instance(mode: TypeMode, student: BabyInfoEvent) = MoonlightBoxDataShowFragment().apply {
            arguments = Bundle().apply {
                putSerializable("MODE", mode)
                putSerializable("STUDENT", student)
            }
        }
    }

    private val heightListeners = ArrayList<(Int) -> Unit>()
    private var pendingTime: String? = null

    /**
     * Returns the fragment so several height listeners can be chained.
     */
    fun addAppendHeightMeasure(listener: (Int) -> Unit): MoonlightBoxDataShowFragment {
        heightListeners.add(listener)
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_moonlight_box_data_show, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pendingTime?.let { net(it) }
    }

    /** Loads the page for time ("yyyy-MM"); before the page is shown, the load waits for it. */
    fun net(time: String) {
        val root = view
        if (root == null) {
            // Only the latest time requested before the view existed is kept; earlier requests are
            // overwritten.
            pendingTime = time
            return
        }
        pendingTime = null
        // Both casts assume instance created the fragment; missing arguments throw.
        val mode = arguments?.getSerializable("MODE") as TypeMode
        val studentId = (arguments?.getSerializable("STUDENT") as BabyInfoEvent).id.toLong()
        val api = NetHelper.instance().aiApi
        show(root, R.id.tv_box_emotion, api.findEmotionByType(time, mode.type, studentId).map { Pair(it.code, it.data) })
        show(root, R.id.tv_box_course, api.findCourseAnalysisByType(time, mode.type, studentId).map { Pair(it.code, it.data) })
        show(root, R.id.tv_box_doodle, api.findAnalysisByType(time, mode.type, studentId).map { Pair(it.code, it.data) })
    }

    private fun show(root: View, id: Int, request: Observable<Pair<Int, Any?>>) {
        val text = root.findViewById<TextView>(id)
        text.text = "加载中…"
        // Any non-200 code shows the no-data text. The last callback posts a remeasure so the
        // reported height includes the new text.
        request.call(null, { text.text = if (it.first == 200) describe(it.second) else "暂无数据" }, { text.text = "加载失败" }, {
            root.post {
                // The root is measured at its current width with unbounded height, giving its full
                // content height; each section's callback reports one height to every listener.
                root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
                heightListeners.forEach { l -> l(root.measuredHeight) }
            }
        })
    }

    /**
     * Maps render one "key：value" line per entry and lists one line per element, recursively; an
     * empty map or list counts as no data.
     */
    private fun describe(data: Any?): String = when (data) {
        null -> "暂无数据"
        is Map<*, *> -> if (data.isEmpty()) "暂无数据" else data.entries.joinToString("\n") { "${it.key}：${describeValue(it.value)}" }
        is List<*> -> if (data.isEmpty()) "暂无数据" else data.joinToString("\n") { describe(it) }
        else -> data.toString()
    }

    /**
     * Whole doubles drop the fraction, so 3.0 prints 3 while 2.5 stays 2.5. Nested maps and lists
     * are flattened to one line joined with "，", and null shows "--".
     */
    private fun describeValue(v: Any?): String = when (v) {
        is Double -> if (v == Math.floor(v)) v.toLong().toString() else v.toString()
        is Map<*, *>, is List<*> -> describe(v).replace("\n", "，")
        else -> v?.toString() ?: "--"
    }
}
