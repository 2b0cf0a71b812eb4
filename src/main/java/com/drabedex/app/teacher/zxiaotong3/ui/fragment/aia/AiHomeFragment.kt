/*
 * Runs the AI home screen: a header for the chosen school, a paged list of that school's classes,
 * trial and experience class entries, and a separate layout for schools that are not open. Data
 * flows in a loop: findAiHome on AiHomePresenter returns the school list through schools() and
 * ends the refresh through findSchoolFinish(). schools() applies the marked school through the
 * HomeSwitchSchoolEvent handler. That handler resets the adapter, stores the school in the static
 * AiHomePresenter.chooseAiSchool and asks for page 1, which comes back through findClassBean. The
 * @Subscribe handlers and pull-to-refresh restart the loop, and the login flag in MySPreferences
 * gates both clicks and the not-logged-in state.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter
import com.drabedex.app.teacher.campaign.bean.event.LoginOutEvent
import com.drabedex.app.teacher.campaign.bean.event.PublishCompleteEvent
import com.drabedex.app.teacher.login.LoginActivity
import com.drabedex.app.teacher.shopping.LoginSuccessEvent
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseFragment
import com.drabedex.app.teacher.zxiaotong3.event.AITransactionMemberEvent
import com.drabedex.app.teacher.zxiaotong3.event.CameraSecondCompleterEvent
import com.drabedex.app.teacher.zxiaotong3.event.HomeSwitchSchoolEvent
import com.drabedex.app.teacher.zxiaotong3.event.OpeningAiEvent
import com.drabedex.app.teacher.zxiaotong3.event.PayTypeSettingEvent
import com.drabedex.app.teacher.zxiaotong3.event.SchoolChangeEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AiSchoolEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeAiClassEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeClassEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiHomePresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiaPresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.ClassScreeningPushPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AddClassAndManageActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiHomeTipsCourseActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiVersionExplainActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.ClassScreeningPushActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.LivingExperienceClassActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.OpeningAiActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.PushSettingActivity
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.AiHomeAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.ChooseAiHomeDialog
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.NoAdminDialog
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.drabedex.app.teacher.zxiaotong3.view.aia.AiHomeView
import com.drabedex.app.teacher.zxiaotong3.weiget.GlideUtil
import com.drabedex.app.teacher.zxiaotong3.weiget.HeadFillView

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe

class AiHomeFragment : BaseFragment<AiHomePresenter>(), AiHomeView, PagingBaiscAdapter.LoadMoreListener {

    /**
     * School picker drop-down, created lazily so requireActivity is only called once the fragment
     * is attached. Its data size is also the "has any schools" test used by the open-AI click and
     * by notOpenedChange.
     */
    val chooseAiHomeDialog by lazy {
        ChooseAiHomeDialog(requireActivity())
    }

    /**
     * Shown from the settings button when the chosen school's adminType is anything but 0.
     */
    val noAdminDialog by lazy {
        NoAdminDialog(requireContext())
    }

    /**
     * Starts empty and only grows through findClassBean pages. Its schoolId, load-complete flag,
     * footer, cuurentPage and unfoldIndex are all reset by the school-switch handler.
     */
    val aiHomeAdapter by lazy {
        AiHomeAdapter(
            requireActivity(),
            ArrayList<HomeAiClassEntity>()
        )
    }

    /**
     * Remembers that the tips banner was closed, for the life of this fragment only, so
     * notOpenedChange(true) does not show it again.
     */
    var isTipsShow = true

    /**
     * Single-button tip for question_attempt_btn, built once and reused on every click.
     */
    val questionAttemptDialog by lazy {
        TipsDialog(requireContext()).apply {
            cancelBtnHidden()
            setOkBtnText("我知道了")
            setContentText("此班为你的自玩自体验班，最多可上传1名学员的信息，使用AI随意拍，进行功能、流程的体验。此班仅你自己可见并使用。")
        }
    }

    /**
     * Every listed view sends its clicks to onClick, which tells them apart by comparing the
     * clicked view with a fresh lookup of each id.
     */
    override fun initViewClickListeners() {
        requireView().findViewById<ImageView>(R.id.ai_setting_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.school_name_text).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.version_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.append_class_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.open_ai_btn).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.tips_course_body).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.home_tips_close_btn).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.experience_btn).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.question_attempt_btn).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.attempt_btn).setOnClickListener(this)
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        // Pull-to-refresh reloads the whole home through findAiHome, not just the current page,
        // and findSchoolFinish later stops the spinner.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).setOnRefreshListener {
            presenter.findAiHome()
        }
        requireView().findViewById<RecyclerView>(R.id.ai_home_recycler).adapter = aiHomeAdapter
        // The recycler sits inside nested_scor, which does the scrolling. Load-more is therefore
        // driven by that scroll view, handed to openLoadMoreNof with this fragment as the listener
        // that receives onLoadMoreRequested.
        requireView().findViewById<RecyclerView>(R.id.ai_home_recycler).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.ai_home_recycler).layoutManager = LinearLayoutManager(activity)
        aiHomeAdapter.openLoadMoreNof(requireView().findViewById<NestedScrollView>(R.id.nested_scor), this)
        // The adapter reports a row position and class id, and the presenter answers through
        // findAiDetials with the same position.
        aiHomeAdapter.onOpenClick = { pos, id ->
            presenter.aiHomeClassDetails(id, pos)
        }
        // Scroll the opened item into view once the list has laid it out
        aiHomeAdapter.openCloseScroBtnClick = {
            Thread {
                // The wait runs off the main thread, and the scroll is then posted back to the UI
                // thread.
                Thread.sleep(100)
                activity?.runOnUiThread {
                    // The fragment's view can be destroyed during the wait, so this check returns
                    // before requireView would throw.
                    if (view == null) return@runOnUiThread
                    if (requireView().findViewById<RecyclerView>(R.id.ai_home_recycler) != null) {
                        if (requireView().findViewById<RecyclerView>(R.id.ai_home_recycler).getChildAt(it) != null) {
                            // Target y is the recycler's top in its parent plus the child's top
                            // inside the recycler. For example, a recycler at 400 with the child
                            // at 250 scrolls to 650.
                            requireView().findViewById<NestedScrollView>(R.id.nested_scor).smoothScrollTo(
                                0,
                                requireView().findViewById<RecyclerView>(R.id.ai_home_recycler).top+requireView().findViewById<RecyclerView>(R.id.ai_home_recycler).getChildAt(it).top
                            )
                        }
                    }
                }
            }.start()
        }
        // Applies the logged-out layout straight away if the login flag is not set.
        isNotLogin()
    }


    override fun iPresenter(): AiHomePresenter {
        return AiHomePresenter(this)
    }

    override fun initView(): Int {
        return R.layout.fragment_ai_home
    }

    override fun onClick(v: View) {
        // Any click while logged out only opens the login screen; none of the branches below run.
        if (MySPreferences.getBoolean("login").not()) {
            startActivity(Intent(context, LoginActivity::class.java))
            return
        }
        if (v == requireView().findViewById<ImageView>(R.id.ai_setting_btn)) {
            // Nothing happens without a chosen school. adminType 0 opens push settings; any other
            // value shows noAdminDialog, which is filled with superAdminDtoList only when
            // superAdminDto is non-null and otherwise shows whatever content it held before.
            if (AiHomePresenter.chooseAiSchool != null) {
                if (AiHomePresenter.chooseAiSchool?.adminType == 0) {
                    MobclickAgent.onEvent(context, "CLICK_11")
                    AiHomePresenter.chooseAiSchool?.let {
                        PushSettingActivity.startActivity(activity)
                    }
                } else {
                    AiHomePresenter.chooseAiSchool?.let {
                        if (it.superAdminDto != null) {
                            noAdminDialog.setContentNh(it.superAdminDtoList)
                        }
                    }
                    noAdminDialog.show()
                }
            }
            // Logged on every settings click, even when no school is chosen.
            MobclickAgent.onEvent(context, "FIND_CLICK_2")
        } else if (v == requireView().findViewById<TextView>(R.id.append_class_btn)) {
            if (AiHomePresenter.chooseAiSchool == null) {
                showToast("请选择园所")
                return
            }
            // The non-null assertion holds because of the null check just above.
            AddClassAndManageActivity.startActivity(requireActivity(), AiHomePresenter.chooseAiSchool!!.mySchoolId)
            MobclickAgent.onEvent(context, "FIND_CLICK_41")
        } else if (v == requireView().findViewById<TextView>(R.id.version_btn)) {
            // After the null check, only schoolType 1 leads anywhere, and then only for an
            // adminType other than -1. Other school types fall through silently.
            if (AiHomePresenter.chooseAiSchool == null) {
                showToast("请选择园所")
                return
            }
            AiHomePresenter.chooseAiSchool?.let {
                if (it.schoolType == 1) {
                    if (it.adminType == -1) {
                        showToast("您不是管理员 无法进入")
                        return
                    }
                    AiVersionExplainActivity.startActivity(
                        requireActivity(),
                        it.mySchoolId,
                        it.mySchoolName
                    )
                }
            }
        } else if (v == requireView().findViewById<TextView>(R.id.school_name_text)) {
            // The drop-down is anchored under the title bar.
            chooseAiHomeDialog.showAsDropDown(requireView().findViewById<RelativeLayout>(R.id.title_body))
        } else if (v == requireView().findViewById<TextView>(R.id.open_ai_btn)) {
            // With no schools at all, the opening screen starts with school id 0 and mode 1.
            // Otherwise a chosen school with tag 4 goes to presenter.openExperience, and any other
            // tag opens the screen with its own id and mode 2.
            if (chooseAiHomeDialog.data.size == 0) {
                OpeningAiActivity.startActivity(requireActivity(), 0, 1)
            } else {
                if (AiHomePresenter.chooseAiSchool == null) {
                    showToast("请选择园所")
                    return
                }
                if (AiHomePresenter.chooseAiSchool!!.tag == 4) {
                    presenter.openExperience(AiHomePresenter.chooseAiSchool!!.mySchoolId)
                } else {
                    OpeningAiActivity.startActivity(requireActivity(), AiHomePresenter.chooseAiSchool!!.mySchoolId, 2)
                }
            }
        } else if (v == requireView().findViewById<ImageView>(R.id.home_tips_close_btn)) {
            // Hides the banner now and records the choice so later layout changes keep it hidden.
            requireView().findViewById<RelativeLayout>(R.id.tips_course_body).visibility = View.GONE
            isTipsShow = false
        } else if (v == requireView().findViewById<RelativeLayout>(R.id.tips_course_body)) {
            AiHomeTipsCourseActivity.startActivity(requireActivity())
        } else if (v == requireView().findViewById<RelativeLayout>(R.id.experience_btn)) {
            // Three checks in order: a chosen school, its experienceClassDto, and isExperience not
            // 0. The first one that fails shows its own toast and stops.
            if (AiHomePresenter.chooseAiSchool == null) {
                showToast("请选择园所")
                return
            }
            if (AiHomePresenter.chooseAiSchool!!.experienceClassDto == null) {
                showToast("体验班数据为空")
                return
            }
            if (AiHomePresenter.chooseAiSchool!!.isExperience == 0) {
                showToast("您没有活动体验班权限")
                return
            }
            LivingExperienceClassActivity.startActivity(
                requireActivity(), AiHomePresenter.chooseAiSchool!!.experienceClassDto.id,
                AiHomePresenter.chooseAiSchool!!.mySchoolId
            )
        } else if (v == requireView().findViewById<ImageView>(R.id.question_attempt_btn)) {
            questionAttemptDialog.show()
        } else if (v == requireView().findViewById<RelativeLayout>(R.id.attempt_btn)) {
            // This button is made visible only by the school-switch handler, and only when the
            // chosen school has a trialClass. That is what this branch relies on for
            // chooseAiSchool and trialClass.
            ClassScreeningPushActivity.startActivity(
                requireActivity(),
                AiHomePresenter.chooseAiSchool!!.trialClass.id,
                AiHomePresenter.chooseAiSchool!!.trialClass.name,
                ClassScreeningPushPresenter.Mode.Try_Play
            )
        }
    }

    /**
     * Called by the adapter as the user scrolls, and directly with page 1 by the school-switch
     * handler. It always loads for the currently chosen school.
     */
    override fun onLoadMoreRequested(page: Int) {
        presenter.findHomeClass(AiHomePresenter.chooseAiSchool!!.mySchoolId, page)
    }

    override fun schools(schools: ArrayList<AiSchoolEntity>) {
        // Returns early if the view lookup finds nothing.
        if (requireView().findViewById<TextView>(R.id.school_name_text) == null) {
            return
        }
        // The drop-down gets the list before any switch runs, because the switch handler searches
        // the dialog's data for the school.
        chooseAiHomeDialog.setData(schools)
        if (schools.size == 0) {
            requireView().findViewById<TextView>(R.id.school_name_text).text = "暂无机构"
        } else {
            // Each school marked isChoose is applied directly, not through EventBus. If several
            // are marked, each switch runs in turn and the last one stays chosen. If none is
            // marked, the previous selection and list are left as they were.
            schools.forEach {
                if (it.isChoose) {
                    onEvent(HomeSwitchSchoolEvent(it.mySchoolId))
                }
            }
        }
    }

    override fun findSchoolFinish() {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh) == null) {
            return
        }
        // Ends the pull-to-refresh animation started by the user or by a reload.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
    }

    @Subscribe
    fun onEvent(event: OpeningAiEvent) {
        // Events can arrive before the presenter exists, so these two handlers check for null
        // first.
        if (presenter == null) return
        presenter.findAiHome()
    }

    @Subscribe
    fun onEvent(event: PublishCompleteEvent) {
        if (presenter == null) return
        presenter.findAiHome()
    }

    /**
     * Login, school change, pay setting and member events all rebuild the home from scratch
     * through findAiHome.
     */
    @Subscribe
    fun onEvent(event: LoginSuccessEvent) {
        presenter.findAiHome()
    }

    @Subscribe
    fun onEvent(event: SchoolChangeEvent) {
        presenter.findAiHome()
    }

    @Subscribe
    fun onEvent(event: PayTypeSettingEvent) {
        presenter.findAiHome()
    }


    @Subscribe
    fun onEvent(event: LoginOutEvent) {
        // Logging out resets the screen only if the stored login flag is already false.
        isNotLogin()
    }

    /**
     * 是否登录
     */
    fun isNotLogin() {
        // The dialog data is cleared before notOpenedChange runs, so that method sees zero
        // schools, hides the title bar and applies the dark header fill. Clearing chooseAiSchool
        // also makes the null checks in onClick stop school-specific actions.
        if (MySPreferences.getBoolean("login").not()) {
            chooseAiHomeDialog.clearAllData()
            AiHomePresenter.chooseAiSchool = null
            requireView().findViewById<TextView>(R.id.school_name_text).text = "未登录"
            notOpenedChange(false)
        }
    }

    @Subscribe
    fun onEvent(event: HomeSwitchSchoolEvent) {
        // Marks the school in the drop-down, then searches its data for the entry. If no entry
        // matches, nothing else on screen changes.
        chooseAiHomeDialog.chooseSchool(event.schoolId)
        chooseAiHomeDialog.getData().forEach {
            if (it.mySchoolId == event.schoolId) {
                // The list is emptied and loading is re-armed. The footer is removed and re-added
                // with the loading text and spinner, so paging starts fresh for the new school.
                aiHomeAdapter.data.clear()
                aiHomeAdapter.notifyDataSetChanged()
                aiHomeAdapter.schoolId = it.mySchoolId
                aiHomeAdapter.setLoadComplete(false)
                aiHomeAdapter.removeAllFooterView()
                aiHomeAdapter.loadView?.let {
                    it.findViewById<TextView>(R.id.more_text).text = "加载更多..."
                    it.findViewById<ProgressBar>(R.id.progress_lo).visibility = View.VISIBLE
                    aiHomeAdapter.addFooterView(it)
                }
                // A trialClass with classReadRecord 0 shows the red dot; any other value hides it.
                // Without a trialClass the entry is hidden and its name cleared.
                if (it.trialClass != null) {
                    requireView().findViewById<View>(R.id.red_attempt_tag).visibility =
                        if (it.trialClass.classReadRecord == 0) View.VISIBLE else View.GONE
                    requireView().findViewById<TextView>(R.id.attempt_name_text).text = it.trialClass.name
                    requireView().findViewById<RelativeLayout>(R.id.attempt_btn).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.attempt_btn).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.attempt_name_text).text = ""
                }
                // Same pattern for the experience class: visible with its name, and a red dot when
                // classReadRecord is 0.
                if (it.experienceClassDto != null) {
                    requireView().findViewById<TextView>(R.id.experience_name_text).text = it.experienceClassDto.name
                    requireView().findViewById<RelativeLayout>(R.id.experience_body).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.red_class_tag).visibility =
                        if (it.experienceClassDto.classReadRecord == 0) View.VISIBLE else View.GONE
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.experience_body).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.experience_name_text).text = ""
                }
                // The page and chooseAiSchool are set before onLoadMoreRequested below, because
                // that call reads both. Reversing the order would load for the previous school or
                // fail on null.
                aiHomeAdapter.cuurentPage = 1
                AiHomePresenter.chooseAiSchool = it
                if (activity != null) GlideUtil.loadHeaderPlaceholder(
                    activity,
                    it.schoolImg,
                    requireView().findViewById(R.id.school_head_img)
                )
                requireView().findViewById<TextView>(R.id.school_name_text).text = it.mySchoolName
                // Copies adminType into a static that AiaPresenter code can read without a school
                // reference.
                AiaPresenter.AI_ROLE = it.adminType
                aiHomeAdapter.unfoldIndex = 0
                // Only schoolType 0 gets the not-opened layout and no class request. A null value
                // or any other number counts as open and loads page 1; for example, schoolType 2
                // shows the list and requests page 1.
                if (it.schoolType == null || it.schoolType != 0) {
                    notOpenedChange(true)
                    onLoadMoreRequested(aiHomeAdapter.cuurentPage)
                } else {
                    notOpenedChange(false)
                }
                // Same condition as above, here deciding whether the version label and settings
                // button appear. Types 1, 2 and 3 each get their own label, and null or any other
                // value gets the same fallback label.
                if (it.schoolType == null || it.schoolType != 0) {
                    requireView().findViewById<TextView>(R.id.version_btn).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.ai_setting_btn).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.version_btn).text = when {
                        it.schoolType == null -> "其它"
                        it.schoolType == 1 -> "体验版"
                        it.schoolType == 2 -> "正式版"
                        it.schoolType == 3 -> "企业版"
                        else -> "其它"
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.version_btn).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.ai_setting_btn).visibility = View.GONE
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: AITransactionMemberEvent) {
        presenter.findAiHome()
    }

    override fun findClassBean(datas: ArrayList<HomeAiClassEntity>, loadOK: Boolean) {
        // loadOK only chooses which adapter method appends this page. Both paths add the rows
        // before the checks below.
        if (loadOK) {
            aiHomeAdapter.addCompleteData(datas)
        } else {
            aiHomeAdapter.addLoadData(datas)
        }
        if (requireView().findViewById<View>(R.id.layout_ai_home_super) == null) {
            return
        }
        // Emptiness is judged on all loaded rows, not just this page, so the empty layout appears
        // only when the whole list is empty.
        if (aiHomeAdapter.data.size == 0) {
            requireView().findViewById<View>(R.id.layout_ai_home_super).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.ai_home_recycler).visibility = View.GONE
            // For adminType 1 or -1, a contact message is shown. Only adminType 1 with
            // isExperience 1 gets the first wording; every other combination gets the second. The
            // append-class button is hidden in both cases.
            if (AiHomePresenter.chooseAiSchool!!.adminType == 1 || AiHomePresenter.chooseAiSchool!!.adminType == -1) {
                if (AiHomePresenter.chooseAiSchool!!.isExperience == 1 && AiHomePresenter.chooseAiSchool!!.adminType == 1) {
                    requireView().findViewById<TextView>(R.id.not_class_text).text = "您还未加入机构正式班"
                    requireView().findViewById<TextView>(R.id.append_contact_text).text = "可联系管理员"
                } else {
                    requireView().findViewById<TextView>(R.id.not_class_text).text = "您还不是班级管理员"
                    requireView().findViewById<TextView>(R.id.append_contact_text).text = "需联系机构管理员加入班级"
                }
                requireView().findViewById<RelativeLayout>(R.id.not_super_super_body).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.append_contact_text).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.append_class_btn).visibility = View.GONE
                // Without a superAdminDto, the admin rows keep whatever they showed before.
                if (AiHomePresenter.chooseAiSchool?.superAdminDto == null) {
                    return
                }
                requireView().findViewById<TextView>(R.id.admin_name_text_empty).text =
                    AiHomePresenter.chooseAiSchool?.superAdminDto?.nickName
                GlideUtil.loadHeaderPlaceholder(
                    activity,
                    AiHomePresenter.chooseAiSchool?.superAdminDto?.imgUrl,
                    requireView().findViewById(R.id.admin_image)
                )
                // A second admin row appears only when the list has more than one entry, and it
                // uses index 1.
                if (AiHomePresenter.chooseAiSchool?.superAdminDtoList!!.size > 1) {
                    requireView().findViewById<RelativeLayout>(R.id.not_super_super_body_tow).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.admin_name_text_empty_tow).text =
                        AiHomePresenter.chooseAiSchool?.superAdminDtoList!![1].nickName
                    GlideUtil.loadHeaderPlaceholder(
                        activity,
                        AiHomePresenter.chooseAiSchool?.superAdminDtoList!![1].imgUrl,
                        requireView().findViewById(R.id.admin_image_tow)
                    )
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.not_super_super_body_tow).visibility = View.GONE
                }
                return
            }
            // For any other adminType, such as 0, the admin rows and contact text are hidden and
            // the append-class button is offered instead.
            requireView().findViewById<RelativeLayout>(R.id.not_super_super_body).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.not_super_super_body_tow).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.append_contact_text).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.append_class_btn).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.layout_ai_home_super).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.ai_home_recycler).visibility = View.VISIBLE
        }
    }

    override fun findAiDetials(data: HomeClassEntity, index: Int) {
        // Stores the detail only for an in-range index. The list is refreshed either way, and
        // every index except 0 still asks for the scroll.
        if (index in 0 until aiHomeAdapter.data.size) {
            aiHomeAdapter.data[index].homeClassEntity = data
        }
        aiHomeAdapter.notifyDataSetChanged()
        // Index 0 is not scrolled because that row is already at the top of the list.
        if (index != 0) {
            aiHomeAdapter.openCloseScroBtnClick?.invoke(index)
        }
    }

    @Subscribe(priority = 999, sticky = true)
    fun onEvent(event: CameraSecondCompleterEvent) {
        // Removing the sticky copy stops it from being delivered again when a subscriber registers
        // later.
        EventBus.getDefault().removeStickyEvent(event)
        presenter.findAiHome()
        // The tip is shown once per install. The flag is saved only when an activity was present
        // to show the dialog, so a detached fragment tries again on the next event.
        if (MySPreferences.getBoolean("SP_AI_HOME_CAMERA_DIALOG_SHOW").not()) {
            if (activity != null) {
                TipsDialog(requireActivity()).apply {
                    setContentText("可以在这里看到上传后识别的照片，照片处理大概有1-3分钟延迟，如照片不够可尝试刷新")
                    cancelBtnHidden()
                    show()
                }
                MySPreferences.putBoolean("SP_AI_HOME_CAMERA_DIALOG_SHOW", true)
            }
        }
    }

    /**
     * 是否已开园
     */
    fun notOpenedChange(isOpen: Boolean) {
        // Switches between the main content and the not-opened layout, and matches the school
        // name's color and arrow icon to that state. In the open state the tips banner follows
        // isTipsShow.
        if (isOpen) {
            requireView().findViewById<View>(R.id.title_bg_body).visibility = View.VISIBLE
            requireView().findViewById<NestedScrollView>(R.id.nested_scor).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.tips_course_body).visibility =
                if (isTipsShow) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            requireView().findViewById<RelativeLayout>(R.id.not_open_body).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.school_name_text).setTextColor(Color.WHITE)
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be
            // set first or the icon does not appear.
            val drawable = resources.getDrawable(R.drawable.ic_down_selected)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            requireView().findViewById<TextView>(R.id.school_name_text).setCompoundDrawables(null, null, drawable, null)
        } else {
            requireView().findViewById<View>(R.id.title_bg_body).visibility = View.GONE
            requireView().findViewById<NestedScrollView>(R.id.nested_scor).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.tips_course_body).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.not_open_body).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.school_name_text).setTextColor(Color.parseColor("#333333"))
            val drawable = resources.getDrawable(R.drawable.ic_down_unselected)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            requireView().findViewById<TextView>(R.id.school_name_text).setCompoundDrawables(null, null, drawable, null)
        }
        // The title bar appears only with at least one school and a stored login. The header fill
        // is green when open and white when not; otherwise the bar is hidden and the fill turns
        // dark.
        if (chooseAiHomeDialog.data.size != 0
            && MySPreferences.getBoolean("login")
        ) {
            if (isOpen) {
                requireView().findViewById<HeadFillView>(R.id.head_fill).setBackgroundColor(Color.parseColor("#62BB51"))
            } else {
                requireView().findViewById<HeadFillView>(R.id.head_fill).setBackgroundColor(Color.WHITE)
            }
            requireView().findViewById<RelativeLayout>(R.id.title_body).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.title_body).visibility = View.GONE
            requireView().findViewById<HeadFillView>(R.id.head_fill).setBackgroundColor(Color.parseColor("#000545"))
        }
    }

}
