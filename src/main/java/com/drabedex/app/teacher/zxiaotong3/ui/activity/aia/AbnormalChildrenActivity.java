/*
 * Shows one student's flagged photos across three tabs. Each tab is an AIaCampusPhotoFragment
 * built with a mode value (0, 6 and 4) and the student passed in the launching intent. Photo
 * choices live in the EmotionSecurityManager singleton: ticking a photo records it there and
 * redraws the matching adapters, and the send, download and delete buttons read the chosen list
 * back from it. A selection toggle swaps the reBody and selBody panels and turns every adapter's
 * check boxes on or off. The next button closes this screen and reopens it for the presenter's
 * next student. A finished delete (delOver, also reached through an event) clears the choices and
 * calls each page again.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.library.app.wrapper.download.impl.DownloadTask;
import com.library.app.wrapper.toast.Toaster;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.adapter.FragmentViewPagerAdapter;
import com.drabedex.app.teacher.utils.wrapper.Permissions;
import com.drabedex.app.teacher.utils.wrapper.download.DownloadHelpers;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.event.AiaSafePhotoDeleteEvent;
import com.drabedex.app.teacher.zxiaotong3.event.PushEntityPictureChooseEvent;
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBean;
import com.drabedex.app.teacher.zxiaotong3.presenter.ai.AbnormalPresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.AbnormalPhotoAdapter;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.AIaCampusPhotoFragment;
import com.drabedex.app.teacher.zxiaotong3.view.aia.AbnormalView;
import com.drabedex.app.teacher.zxiaotong3.weiget.EmotionSecurityManager;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AbnormalChildrenActivity extends BaseActivity<AbnormalPresenter> implements AbnormalView, AIaCampusPhotoFragment.LoadMore{

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.relayout_two)
    AutoRelativeLayout relayoutTwo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.class_name_text)
    TextView classNameText;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.aisystem_tablayout)
    TabLayout aisystemTablayout;
    @BindView(R.id.biao_viewpage)
    ViewPager biaoViewpage;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.send_p_btn)
    AutoRelativeLayout sendPBtn;
    @BindView(R.id.bootom_layioyt)
    RelativeLayout bootomLayioyt;
    @BindView(R.id.back_student_list_btn)
    TextView backStudentListBtn;
    @BindView(R.id.selection_btn)
    TextView selectionBtn;
    @BindView(R.id.re_body)
    RelativeLayout reBody;
    @BindView(R.id.sel_body)
    RelativeLayout selBody;
    @BindView(R.id.download_aia_safe_btn)
    TextView downloadAiaSafeBtn;
    @BindView(R.id.aia_safe_delete_btn)
    TextView aiaSafeDeleteBtn;

    /**
     * Pages in tab order, so index i matches title i in the list built in onEvent(). The casts
     * throughout assume every entry is an AIaCampusPhotoFragment.
     */
    private List<Fragment> fragments;

    /**
     * Intent extra key for the Serializable StudentListBean. onEvent() and the send button both
     * read it back, and a launch without it fails as soon as onEvent() asks the student for its
     * id.
     */
    public static final String STUDENT_INFO = "STUDENT_INFO";

    /**
     * Intent extra key for the class name shown in the header and handed to each page.
     */
    private static String CLASSNAME = "CLASSNAME";

    /**
     * Static, so it is shared by every instance of this screen. startActivity clears it before
     * launching, while startActivityFo leaves it as it is.
     */
    public static List<StudentListBean> studentListBeans;

    /**
     * Passed as the request code to startActivityForResult by both launch helpers.
     */
    public static final int RESULT_CODE = 1233;

    /**
     * Replaced in initializationActivity by the intent extra, which is null if the extra is
     * absent.
     */
    private String className = "";

    /**
     * Clears the shared studentListBeans, then starts this screen for a result with the student
     * and class name as extras.
     */
    public static void startActivity(Activity activity , StudentListBean studentListBean, String className) {

        studentListBeans = null;
        Intent intent = new Intent(activity, AbnormalChildrenActivity.class);
        intent.putExtra(STUDENT_INFO, studentListBean);
        intent.putExtra(CLASSNAME, className);
        activity.startActivityForResult(intent , RESULT_CODE);
    }


    /**
     * Same launch as startActivity, but studentListBeans is left untouched; the next button uses
     * it to move on. Being static synchronized, concurrent callers take turns on the class lock.
     */
    public synchronized static void startActivityFo(Activity activity , StudentListBean studentListBean, String className) {

        Intent intent = new Intent(activity, AbnormalChildrenActivity.class);
        intent.putExtra(STUDENT_INFO, studentListBean);
        intent.putExtra(CLASSNAME, className);
        activity.startActivityForResult(intent , RESULT_CODE);
    }

    /**
     * Makes the status bar translucent and lets the tabs scroll when their titles don't fit. It
     * then reads the class name and builds the pages.
     */
    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        aisystemTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        className = getIntent().getStringExtra(CLASSNAME);

        onEvent();
    }

    public void onEvent(){
        // Clears any choices left in the singleton from an earlier student before the new pages
        // start recording their own.
        EmotionSecurityManager.getInstance().resetData();

        StudentListBean studentListBean = (StudentListBean) getIntent().getSerializableExtra(STUDENT_INFO);

        bootomLayioyt.setBackgroundColor(getResources().getColor(R.color.white));

        List<String> lis = new ArrayList<>();

        fragments = new ArrayList<>();
        lis.add("全部");
        lis.add("恐惧");
        lis.add("生气");

        // Mode values pair with the titles above by position: 0 with the first, 6 with the second
        // and 4 with the third.
        fragments.add(AIaCampusPhotoFragment.instance(0, studentListBean.getId(), studentListBean.getViewDate() ,this , studentListBean.getStudentName() , getIntent().getStringExtra(CLASSNAME)));
        fragments.add(AIaCampusPhotoFragment.instance(6, studentListBean.getId(), studentListBean.getViewDate() ,this, studentListBean.getStudentName() , getIntent().getStringExtra(CLASSNAME)));
        fragments.add(AIaCampusPhotoFragment.instance(4, studentListBean.getId(), studentListBean.getViewDate() ,this, studentListBean.getStudentName()  , getIntent().getStringExtra(CLASSNAME)));

        FragmentViewPagerAdapter fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(),fragments,lis);

        biaoViewpage.setAdapter(fragmentViewPagerAdapter);

        // 关联
        aisystemTablayout.setupWithViewPager(biaoViewpage, true);

        // 设置缓存页数
        biaoViewpage.setOffscreenPageLimit(99);

        // Each page's check listener captures that page's mode, so a tick is recorded against the
        // page it came from.
        for (Fragment fragment : fragments){
            int mode = ((AIaCampusPhotoFragment)fragment).getMode();

            ((AIaCampusPhotoFragment)fragment).setOnItemCheck(new AbnormalPhotoAdapter.OnItemCheck() {
                @Override
                public void onCheck(PushEntity pushEntity) {
                    // chooseSingle runs on an io thread. The adapters are redrawn on the main
                    // thread only after it returns, so the lists show the updated choice.
                    Observable.just(pushEntity).map(new Function<PushEntity, PushEntity>() {
                        @Override
                        public PushEntity apply(PushEntity pushEntity) throws Exception {
                            EmotionSecurityManager.getInstance().chooseSingle(mode ,pushEntity);
                            return pushEntity;
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetCallBack<PushEntity>() {
                        @Override
                        public void onNext(PushEntity pushEntity) {
                            // A tick from the mode 0 page redraws every page. A tick from any
                            // other page redraws only pages whose mode is 0; with modes 0, 6 and 4
                            // that is the first page alone.
                            if (mode == 0){
                                for (Fragment f : fragments) {
                                    AIaCampusPhotoFragment fragment = (AIaCampusPhotoFragment) f;
                                    fragment.getAdapter().notifyDataSetChanged();
                                }
                            }else {
                                for (Fragment f : fragments) {
                                    AIaCampusPhotoFragment fragment = (AIaCampusPhotoFragment) f;
                                    if (fragment.getMode() == 0) {
                                        fragment.getAdapter().notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    });
                    // Runs at once on the main thread, not after the io step, so the count can
                    // change before chooseSingle has run.
                    EmotionSecurityManager.getInstance().setChooseNum(pushEntity.isChoose());
                }
            });
        }

        biaoViewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments != null) {
                   AIaCampusPhotoFragment aIaCampusPhotoFragment = (AIaCampusPhotoFragment) fragments.get(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The header shows the student's name and viewDate, plus the class name read in
        // initializationActivity.
        name.setText(studentListBean.getStudentName());
        classNameText.setText(className);
        time.setText(studentListBean.getViewDate());

        // throttleFirst passes the first click and drops any others within 1500 ms, so a quick
        // double tap launches only once.
        RxView.clicks(nextBtn).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // With no next student it shows "没有下一名学生" (no next student) and stays on this
                // screen.
                if (presenter.getNextStudent() == null) {
                    showToast("没有下一名学生");
                    return;
                }

                // This screen finishes before the next one starts, so back navigation skips it.
                // The presenter is asked again for the student to open.
                finish();
                startActivityFo(AbnormalChildrenActivity.this ,presenter.getNextStudent() , getIntent().getStringExtra(CLASSNAME));
            }
        });
    }

    /**
     * Applies a choice made elsewhere. In the current page's data it finds the first entry
     * matching both emotion and id, copies that entry's choose flag and stops. Every page then
     * redraws, and the count is updated with the same flag.
     */
    @Subscribe
    public void onEvent(PushEntityPictureChooseEvent event) {
        int index = biaoViewpage.getCurrentItem();
        AIaCampusPhotoFragment fragment = (AIaCampusPhotoFragment) fragments.get(index);
        int mode = fragment.getMode();
        for (PushEntity pushEntity : fragment.getAdapter().getData()){
            if(pushEntity.getEmotion() == event.getPushEntity().getEmotion() && pushEntity.getId() == event.getPushEntity().getId()){
                pushEntity.setChoose(event.getPushEntity().isChoose());
                break;
            }
        }

        for (Fragment f : fragments) {
            AIaCampusPhotoFragment fragments = (AIaCampusPhotoFragment) f;
            fragments.getAdapter().notifyDataSetChanged();
        }
        EmotionSecurityManager.getInstance().setChooseNum(event.getPushEntity().isChoose());
    }

    @Override
    protected int pageId() {
        return 0;
    }

    @Override
    protected AbnormalPresenter iPresenter() {
        return new AbnormalPresenter(this);
    }

    /**
     * Layout holding every view bound to the fields above.
     */
    @Override
    protected int initView() {
        return R.layout.activity_abnormal_childen;
    }

    @Override
    public void onMore(int mode) {
    }

    /**
     * Runs when a delete finishes: it drops the whole selection in the singleton, then calls
     * getImg(1) on each page.
     */
    @Override
    public void delOver() {
        EmotionSecurityManager.getInstance().resetData();

        for (Fragment f : fragments) {
            AIaCampusPhotoFragment fragment = (AIaCampusPhotoFragment) f;
            fragment.getImg(1);
        }
    }

    /**
     * Event route into the same reset as delOver.
     */
    @Subscribe
    public void onEvent(AiaSafePhotoDeleteEvent event){
        delOver();
    }

    @OnClick({R.id.back_btn, R.id.send_p_btn, R.id.selection_btn , R.id.download_aia_safe_btn , R.id.aia_safe_delete_btn , R.id.back_student_list_btn})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.send_p_btn:
                // Does nothing while the count reports no choice. Otherwise it hands the chosen
                // list and the launching student to WillSendImageActivity.
                if(EmotionSecurityManager.getInstance().getChooseNum() == 0) return;
                WillSendImageActivity.startActivity(this , EmotionSecurityManager.getInstance().getPushEntityChooseAll() , (StudentListBean)getIntent().getSerializableExtra(STUDENT_INFO));
                break;
            case R.id.back_student_list_btn:
                onBackPressed();
                break;
            case R.id.download_aia_safe_btn:
                // An empty choice shows "请选择图片" (please choose pictures) and starts nothing.
                if(EmotionSecurityManager.getInstance().getPushEntityChooseAll().size() == 0){
                    showToast("请选择图片");
                    return;
                }
                // A one-element array, because the lambdas below can only capture effectively
                // final locals but still need to set the flag.
                final boolean[] anyFailed = {false};
                // Each chosen entry becomes a task numbered by its list position. The task reads
                // the entry's image URL and writes to an album file named from that index. The
                // setup is passed to easyApply after the media write permission is requested.
                Permissions.target(this)
                        .writeNewMedia()
                        .easyApply(() -> DownloadHelpers.basic()
                                .addTasks(
                                        EmotionSecurityManager.getInstance().getPushEntityChooseAll(),
                                        (index, t) -> new DownloadTask.Builder(index).input(t.getImgUrl()).output(Storage.Public.External.Files.Album.fsdImage(index)).build()
                                )
                                .onTaskStateChanged((helper, task, state) -> {
                                    // The failure message counts from one: task index 2 shows
                                    // "第3张图片保存失败" (picture 3 failed to save) with its latest
                                    // error. It also marks the run as failed.
                                    if (state.isFailed()) {
                                        anyFailed[0] = true;
                                        Toaster.create("第" + (task.getIndex() + 1) + "张图片保存失败").error(state.latestError()).show();
                                    }
                                })
                                .onStateChanged((helper, state) -> {
                                    // "全部保存成功" (all saved) appears only once the whole run has
                                    // stopped with no task ever failing.
                                    if (state.isStopped() && !anyFailed[0]) showToast("全部保存成功");
                                })
                                .build()
                                .start()
                        );
                break;
            case R.id.aia_safe_delete_btn:
                if(EmotionSecurityManager.getInstance().getPushEntityChooseAll().size() == 0){
                    showToast("请选择图片");
                    return;
                }
                // A comma follows each id, so ids 12 and 34 give "12,34,".
                String idstr = "";
                for (PushEntity pushEntity : EmotionSecurityManager.getInstance().getPushEntityChooseAll()) {
                    idstr += pushEntity.getId() + ",";
                }

                presenter.delStudentImg(idstr);
                break;
            //选择
            case R.id.selection_btn:
                // With reBody visible, a tap hides it, shows selBody and labels the button "取消"
                // (cancel). Tapping again restores both panels and the label "选择" (choose). Every
                // page shows check boxes exactly when reBody is hidden.
                if (reBody.getVisibility() == View.VISIBLE){
                    selectionBtn.setText("取消");
                    reBody.setVisibility(View.GONE);
                    selBody.setVisibility(View.VISIBLE);
                }else{
                    selectionBtn.setText("选择");
                    reBody.setVisibility(View.VISIBLE);
                    selBody.setVisibility(View.GONE);
                }
                for (Fragment f : fragments) {
                    ((AIaCampusPhotoFragment) f).getAdapter().setChooseVisibli(reBody.getVisibility() == View.VISIBLE ? false : true);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in the activity's window, so it comes after
        // super.onCreate.
        ButterKnife.bind(this);
    }

}
