/*
 * Hosts a tabbed photo picker: one recommended tab and four PhotoSelectionFragment tabs, each
 * built from the same request, the same already-chosen list and the same choose limit taken from
 * the launch intent. Selection state lives in the EmotionChooseManager singleton. A tap in a tab,
 * or a PushEntityPictureChooseEvent, updates the singleton, pushes the change to the other
 * PhotoSelectionFragment tabs through fragmentAdapterRefresh, and updates the count on the preview
 * button. The preview button opens the preview activity with the chosen list, and a 102 result
 * from it is handed back to this activity's caller.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.adapter.FragmentViewPagerAdapter
import com.drabedex.app.teacher.utilitys.StatusBarUtil
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.PushEntityPictureChooseEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.request.PhotoSelectionRequest
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.ObservationalNotesEditChoosePicsPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.PhotoSelectionFragment
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.RecommendPhotoSelectionFragment
import com.drabedex.app.teacher.zxiaotong3.view.aia.ObservationalNotesEditChoosePicsView
import com.drabedex.app.teacher.zxiaotong3.weiget.EmotionChooseManager

import de.greenrobot.event.Subscribe

import kotlinx.android.synthetic.main.activity_observational_notes_edit_choose_pics.*

class ObservationalNotesEditChoosePicsActivity : BaseActivity<ObservationalNotesEditChoosePicsPresenter>(), ObservationalNotesEditChoosePicsView {

    // Tabs in display order; the adapter pairs each fragment with the title at the same index in
    // mTitles.
    private var fragments: MutableList<Fragment>? = null
    // Callback shared by all five fragments; rjNum counts its calls, and only the call that brings
    // the count to fragments.size triggers the refresh.
    private var returnJourney: (() -> Unit)? = null//fragment小于等于刷新次数为阻止调用
    private var rjNum = 0

    override fun initializationActivity(savedInstanceState: Bundle?) {
        // Resets the shared singleton before any fragment is created, since every tab and the
        // preview count read from it.
        EmotionChooseManager.getInstance().resetData()
        statusBarMode(true)
        // Width -1 is MATCH_PARENT; the spacer takes the status bar's height so the content starts
        // below it.
        view_padding.layoutParams = LinearLayout.LayoutParams(-1, StatusBarUtil.getStatusBarHeight(this))

        // Photos already chosen before this screen opened; their count seeds the preview button
        // text at the end of setup.
        val pushall: ArrayList<PushEntity> = intent.getSerializableExtra(CHOOSEPUSHENTITYALL) as ArrayList<PushEntity>

        share_btn.text = "预览"
        share_btn.visibility = View.VISIBLE

        fragments = ArrayList()
        val request = intent.getSerializableExtra(PHOTOSELECTIONREQUEST) as PhotoSelectionRequest
        // With five fragments, the fifth call makes rjNum 5, and every PhotoSelectionFragment then
        // refreshes its list; a sixth call gives 6 and does nothing, because rjNum is never reset.
        returnJourney = {
            if (++rjNum == fragments!!.size) {
                for (fragment in fragments!!) {
                    when (fragment) {
                        is PhotoSelectionFragment -> {
                            fragment.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        // The first argument is the mode each fragment later reports through getMode();
        // fragmentAdapterRefresh uses it to skip the fragment where a change started.
        fragments!!.add(RecommendPhotoSelectionFragment.instance(6, request, pushall, returnJourney!!, intent.getIntExtra(CHOOSE_LIMIT, 0)))
        fragments!!.add(PhotoSelectionFragment.instance(1, request, pushall, returnJourney, intent.getIntExtra(CHOOSE_LIMIT, 0)))
        fragments!!.add(PhotoSelectionFragment.instance(2, request, pushall, returnJourney, intent.getIntExtra(CHOOSE_LIMIT, 0)))
        fragments!!.add(PhotoSelectionFragment.instance(5, request, pushall, returnJourney, intent.getIntExtra(CHOOSE_LIMIT, 0)))
        fragments!!.add(PhotoSelectionFragment.instance(3, request, pushall, returnJourney, intent.getIntExtra(CHOOSE_LIMIT, 0)))

        // Must keep the same length and order as fragments, or tabs get wrong titles.
        val mTitles = arrayListOf("推荐", "开心", "平静", "好奇", "不开心")

        val adapter = FragmentViewPagerAdapter(supportFragmentManager, fragments, mTitles)
        aisystem_ban_viewpage.adapter = adapter

        aisystem_tablayout.setupWithViewPager(aisystem_ban_viewpage)

        // -1 means no limit, so the hint drops the number.
        if (intent.getIntExtra(CHOOSE_LIMIT, 0) == -1) {
            title_tips.text = "可自由选择推送照片数量哦~"
        } else {
            title_tips.text = "此时间段下最多可以选择" + intent.getIntExtra(CHOOSE_LIMIT, 0) + "张照片"
        }

        // A high limit keeps all five pages alive, so refreshes from one tab reach fragments that
        // are not on screen.
        aisystem_ban_viewpage.offscreenPageLimit = 99

        for (fragment in fragments!!) {
            when (fragment) {
                is PhotoSelectionFragment -> {
                    when (fragment) {

                        else -> {
                            // Example with limit 3 and 3 already chosen: tapping an unchosen item
                            // sets re false, shows the toast and changes nothing; tapping a chosen
                            // item unchecks it and the count drops to 2. Below the limit, any tap
                            // toggles the item. The lambda always returns true.
                            fragment.setOnItemCheck { item ->
                                var re = true
                                if (intent.getIntExtra(CHOOSE_LIMIT, 0) == -1) {//不限制选择
                                    item.isChoose = !item.isChoose
                                } else {
                                    //先判断选中是否超过上限，没超过，item选中状态取反，超过了，取消选中，选中置为false
                                    if (EmotionChooseManager.getInstance().getChooseNum() < intent.getIntExtra(CHOOSE_LIMIT, 0)) {
                                        item.isChoose = !item.isChoose
                                    } else if (!item.isChoose) {//超过限制,未选状态
                                        re = false
                                        showToast("已经超过选择上限,只可以选择" + intent.getIntExtra(CHOOSE_LIMIT, 0) + "张图片")
                                    } else {//超过限制，已选状态
                                        item.isChoose = false
                                    }
                                }

                                if (re) {
                                    // Order matters: the singleton records the item first, then
                                    // the other tabs are told (this fragment's own mode is
                                    // skipped), then the count is updated from the item's new
                                    // isChoose state and shown.
                                    EmotionChooseManager.getInstance().chooseSingle(fragment.getMode(), item)
                                    fragmentAdapterRefresh(item, fragment.getMode())
                                    EmotionChooseManager.getInstance().setChooseNum(item.isChoose)
                                    choosePreviewText(EmotionChooseManager.getInstance().getChooseNum())
                                }
                                true
                            }
                        }

                    }
                }
            }
        }
        choosePreviewText(pushall.size)
    }

    /**
     * 选择照片监听
     */
    @Subscribe
    fun onEvent(event: PushEntityPictureChooseEvent) {
        // Assumes the visible tab is a PhotoSelectionFragment; the event's item is recorded under
        // that tab's mode.
        EmotionChooseManager.getInstance().chooseSingle((fragments!![aisystem_ban_viewpage.getCurrentItem()] as PhotoSelectionFragment).getMode(), event.pushEntity)
        //发送状态更改，处理返回刷新列表，单独处理某一项数据，左右联动
        for (item in (fragments!![aisystem_ban_viewpage.getCurrentItem()] as PhotoSelectionFragment).getData()) {
            // An item is matched by both emotion and id, so the same id under another emotion is
            // left alone.
            if (item.emotion == event.pushEntity.emotion && item.id == event.pushEntity.id) {
                item.isChoose = event.pushEntity.isChoose
            }
        }
        // Passing -1 as mode skips only a fragment whose mode is -1, so normally every
        // PhotoSelectionFragment tab is refreshed here.
        fragmentAdapterRefresh(event.pushEntity, -1)
        EmotionChooseManager.getInstance().setChooseNum(event.pushEntity.isChoose)
        choosePreviewText(EmotionChooseManager.getInstance().getChooseNum())
    }

    // Returns early while the synthetic view is null; otherwise, for example, num 2 shows "预览（2）",
    // and 0 or less shows the plain label.
    private fun choosePreviewText(num: Int) {
        if (null == share_btn) return
        if (num <= 0)
            share_btn.text = "预览"
        else
            share_btn.text = "预览（" + num + "）"
    }

    /**
     * 发送状态更改，处理返回刷新列表，单独处理某一项数据，左右联动
     * @param mode fragment是哪一个部分的类型
     */
    private fun fragmentAdapterRefresh(pushEntity: PushEntity, mode: Int) {
        // Notifies every PhotoSelectionFragment except the one whose mode equals the given mode,
        // so the source tab is not refreshed twice.
        if (null != fragments) {
            for (fragment in fragments!!) {
                when (fragment) {
                    is PhotoSelectionFragment -> {
                        if (fragment.getMode() != mode) {
                            fragment.notifyDataSetChanged(pushEntity)
                        }
                    }
                }
            }
        }
    }

    override fun iPresenter(): ObservationalNotesEditChoosePicsPresenter = ObservationalNotesEditChoosePicsPresenter(this)

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            back_btn -> {
                onBackPressed()
            }
            share_btn -> {
                // With nothing chosen, shows a toast and does not open the preview.
                if (EmotionChooseManager.getInstance().getPushEntityChooseAll().size == 0) {
                    showToast("请选择图片")
                    return
                }
                var request = intent.getSerializableExtra(PHOTOSELECTIONREQUEST) as PhotoSelectionRequest
                // startACtivity always puts a non-null String here, so the assertion holds for
                // launches made through it.
                var custom = intent.getStringExtra(CUSTOM)!!
                var list: ArrayList<PushEntity> = EmotionChooseManager.getInstance().getPushEntityChooseAll() as ArrayList<PushEntity>
                ObservationalNotesEditChoosePicsPreviewActivity.startActivity(this, custom, list, request)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a 102 result from this screen's own request is passed on to the caller with its
        // data, and this screen then finishes; other results are ignored.
        if (requestCode == REQUEST_CODE && resultCode == 102) {
            setResult(102, data)
            finish()
        }
    }
    companion object {
        val REQUEST_CODE = 101
        val PHOTOSELECTIONREQUEST = "PHOTOSELECTIONREQUEST"
        val CHOOSEPUSHENTITYALL = "CHOOSEPUSHENTITYALL"
        val CUSTOM = "CUSTOM"
        val CHOOSE_LIMIT = "CHOOSE_LIMIT"
        /**
         * Starts this screen for a result under REQUEST_CODE; the caller gets 102 back when the
         * preview step ends with that code.
         */
        fun startACtivity(context: Activity, photoSelectionRequest: PhotoSelectionRequest, pushall: ArrayList<PushEntity>, custom: String, limitNum: Int) {
            var intent = Intent(context, ObservationalNotesEditChoosePicsActivity::class.java)
            intent.putExtra(PHOTOSELECTIONREQUEST, photoSelectionRequest)
            intent.putExtra(CHOOSEPUSHENTITYALL, pushall)
            intent.putExtra(CUSTOM, custom)
            //-1为不限制
            intent.putExtra(CHOOSE_LIMIT, limitNum)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    // Both buttons are routed to onClick, which tells them apart by view identity.
    override fun initViewClickListeners() {
        back_btn.setOnClickListener(this);
        share_btn.setOnClickListener(this);
    }

    override fun initView(): Int {
        return R.layout.activity_observational_notes_edit_choose_pics
    }

}
