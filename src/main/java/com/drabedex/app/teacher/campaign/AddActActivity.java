/*
 * Lets a user build a post of pictures and videos tied to an activity and a school, then save it
 * as a draft or publish it. onCreate binds the views, registers on EventBus, loads the schools and
 * the user's activities, and, when an id extra is given, asks the server for an existing post
 * whose EventBus reply fills the form. Picked or captured media go into select, which
 * preViewAdapter shows below a header of form fields; the cover is cropped with UCrop and uploaded
 * on its own into coverpic. Save and publish set status and run releaseact, whose uploads report
 * to a Handler that counts them, joins their URLs and calls NetController.addShow or saveShow. The
 * isrelease flag spans the whole flow, from the tap to the response or the first failure.
 */
package com.drabedex.app.teacher.campaign;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.nanchen.compresshelper.CompressHelper;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.StatisticsActivity;
import com.drabedex.app.teacher.campaign.adapter.PreViewAdapter;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.entity.AddListbean;
import com.drabedex.app.teacher.campaign.bean.entity.AddactBean;
import com.drabedex.app.teacher.campaign.bean.entity.CampaignOngingEntity;
import com.drabedex.app.teacher.campaign.bean.entity.DraftsEntity;
import com.drabedex.app.teacher.campaign.bean.entity.SchoolEntity;
import com.drabedex.app.teacher.campaign.bean.event.ChooseSchoolAddressEvent;
import com.drabedex.app.teacher.campaign.bean.response.ActivityActivityFindByUserIdResponse;
import com.drabedex.app.teacher.campaign.bean.response.AddShowRestponse;
import com.drabedex.app.teacher.campaign.bean.response.FindOnlookersDetailResponse;
import com.drabedex.app.teacher.campaign.bean.response.ImgUploadResponse;
import com.drabedex.app.teacher.campaign.bean.response.QueryMySchoolResponse;
import com.drabedex.app.teacher.campaign.bean.response.SaveShowRestponse;
import com.drabedex.app.teacher.campaign.dialog.DownMenuDialogManager;
import com.drabedex.app.teacher.campaign.net.LocalDataStore;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.http.Urls2_0;
import com.drabedex.app.teacher.my.r2_0.ComplieSchoolActivity;
import com.drabedex.app.teacher.recruitment.bean.Nameandproperty;
import com.drabedex.app.teacher.safety.adapter.ShowActAdapter;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utilitys.utile;
import com.yalantis.ucrop.UCrop;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布页面
 */

@Deprecated
public class AddActActivity extends StatisticsActivity implements View.OnClickListener {
    /**
     * ButterKnife.bind in onCreate fills these fields from activity_addact. The form fields
     * declared further down (addactEdit, addactChoose, addactCover, addactChooseimg, showUnit,
     * chooseUnit) sit in a header layout and are looked up by hand in initData.
     */
    @BindView(R.id.recruit_img_back)
    ImageView recruitImgBack;
    @BindView(R.id.recruit_tv_title)
    TextView recruitTvTitle;
    @BindView(R.id.recruit_img_share)
    ImageView recruitImgShare;
    @BindView(R.id.recruit_img_upclose)
    TextView recruitImgUpclose;
    @BindView(R.id.recruit_public_title)
    AutoRelativeLayout recruitPublicTitle;
    @BindView(R.id.addact_layout)
    AutoLinearLayout addactLayout;
    /**
     * Hosts preViewAdapter, whose rows are the select items and whose header holds the title,
     * cover and unit fields.
     */
    @BindView(R.id.addact_imgrecy)
    RecyclerView recy;
    private File file;
    /**
     * Request code for the runtime permission request. onActivityResult also handles this code:
     * result codes 101 and 102 carry a captured file path, and 103 only shows a camera-permission
     * toast.
     */
    private final int GET_PERMISSION_REQUEST = 100;
    private Dialog phoneDialog;
    private EditText addactEdit;
    private TextView addactChoose;
    /**
     * Filled by the findByUserId reply in initData. It backs the activity-picker popup, so the
     * popup lists nothing until that reply arrives.
     */
    private ArrayList<CampaignOngingEntity> actlist;
    private PreViewAdapter preViewAdapter;
    private TextView addactChooseimg;
    private ImageView addactCover;
    private Intent intent;
    private final String COVER_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/drabedex/" + "coverImage.jpg";
    /**
     * Items shown in the preview list and uploaded on save or publish. A path is a local file
     * until its upload finishes, or an http URL for uploaded or draft items. The list order is the
     * order of the URLs sent to the server. onActivityResult caps the list at 8.
     */
    private ArrayList<AddListbean> select;
    private AddListbean addListbean;
    @BindView(R.id.addact_save)
    TextView addactSave;
    @BindView(R.id.addact_noimg)
    TextView addactNoimg;
    @BindView(R.id.addact_show)
    TextView addactShow;
    /**
     * Optional intent extra used to prefill the title field in initData.
     */
    private String activityname;
    private long fileSize;
    private AddActActivity context;
    private TextView chooseUnit;
    /**
     * Comma-joined upload URLs built by the Handler once every item is in. It is also stored in
     * the local draft entry.
     */
    private String urls = "";
    /**
     * Number of Handler messages since releaseact reset it to 0. When it equals select.size(), the
     * Handler sends the post.
     */
    private int time = 0;
    /**
     * Id of the chosen activity, kept as a string. It is set from the first fetched activity, from
     * a loaded draft, or from a pick in the popup.
     */
    private String actid = "";
    /**
     * True from the moment a save or publish starts until its response arrives or it fails. It blocks another
     * tap from starting a second one.
     */
    private boolean isrelease;
    /**
     * School id sent with the post. It starts from the schoolid extra and changes only through the
     * unit dialog when showId is 0.
     */
    private int schoolid;
    /**
     * Server URL of the uploaded cover. Save and publish refuse while it is empty, and the Handler
     * sends nothing while it is null.
     */
    private String coverpic;
    private EditText showUnit;
    /**
     * Holds the URL from the most recent successful upload, shared by all uploads.
     */
    String picurl = "";
    private File oldcoverpicfile;
    private File newFile;
    /**
     * schoollist and schooidllist are parallel lists: the name at index i belongs to the id at
     * index i. The unit dialog relies on this to turn a picked row into an id.
     */
    private final List<String> schoollist = new ArrayList<>();
    private final List<Integer> schooidllist = new ArrayList<>();
    private List<SchoolEntity> createSchoolAddress;
    private int issavetag = 1;
    private int showId = 0;//秀一秀id
    private FindOnlookersDetailResponse.DataBean.ActivityDTOBean activityDTO;
    private FindOnlookersDetailResponse.DataBean.ActivityOnlookersBean activityOnlookers;
    /**
     * Set to 1 by publish and 2 by save, then sent with the post. The AddShowRestponse handler
     * uses it to decide whether to record a local draft.
     */
    private int status = 0;
    private final String shareurl = "";
    /**
     * School id from the intent extra. While an existing post is being edited (showId != 0), the
     * unit dialog keeps this id whatever name is picked.
     */
    private int intentSchoolid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addact);
        ButterKnife.bind(this);
        context = this;
        // Every @Subscribe onEvent below depends on this registration. onDestroy removes it.
        EventBus.getDefault().register(context);
        actlist = new ArrayList<>();
        // The initial capacity matches the 8-item cap.
        select = new ArrayList<>(8);
        createSchoolAddress = new ArrayList<>();
        infoStatistics.entranceAction(129);
        showId = getIntent().getIntExtra("id", 0);
        intentSchoolid = getIntent().getIntExtra("schoolid", 0);
        schoolid = intentSchoolid;
        activityname = getIntent().getStringExtra("activityname");

        // The order matters. initView only touches bound views. initData creates the header fields
        // and fills them. initListener must come after it, since those fields are null until
        // initData runs. The detail request comes last because its reply writes into the header
        // and the adapter.
        initView();
        initData();
        initListener();
        if (showId != 0) {
            //如果id 不为0则进行草稿箱回显
            NetController.findOnlookersDetail(this, showId);
        }
    }

    //草稿箱后调接口进行回显 秀一秀详情回显
    @Subscribe
    public void onEvent(FindOnlookersDetailResponse findOnlookersDetailResponse) {
        // The code is compared as the string "200" here, while the other responses compare an int.
        if (findOnlookersDetailResponse.getCode().equals("200")) {
            ShowActAdapter adapter = new ShowActAdapter(R.layout.item_nature, actlist);
            activityDTO = findOnlookersDetailResponse.getData().getActivityDTO();
            activityOnlookers = findOnlookersDetailResponse.getData().getActivityOnlookers();

            //根据ID回显选择的活动信息
            if (activityDTO != null && activityOnlookers != null) {
                addactEdit.setText(activityOnlookers.getActivityName());//活动名称
                // For an existing post, the activity id comes from the loaded detail instead of
                // the first fetched activity.
                actid = "" + activityDTO.getId();
                coverpic = activityOnlookers.getActivityCover();
                Glide.with(this).load(activityOnlookers.getActivityCover()).into(addactCover);//加载封面图片
            }

            //回显上传集合的图片
            if (activityOnlookers != null) {
                if (activityDTO != null) showUnit.setText(activityDTO.getSchoolName());
                // Reverses the Handler's comma join. For example, "u1,u2" gives two items. Each
                // path is already a URL, so releaseact sends it without uploading again. The items
                // are appended after anything already in select.
                String[] strings = activityOnlookers.getActivityOriginalImage().split(",");
                for (String url:strings
                     ) {
                    addListbean = new AddListbean();
                    addListbean.setPath(url);
                    addListbean.setIsprogress(false);
                    select.add(addListbean);
                }

                preViewAdapter.notifyDataSetChanged();
            }





        } else {
            ToastUtile.showText(this, findOnlookersDetailResponse.getMsg());
        }


    }

    /**
     * All clicks go to onClick below. This must run after initData, because most of these views
     * are header fields created there.
     */
    private void initListener() {
        addactChoose.setOnClickListener(this);
        addactCover.setOnClickListener(this);
        addactChooseimg.setOnClickListener(this);
        recruitImgUpclose.setOnClickListener(this);
        recruitImgBack.setOnClickListener(this);
        addactSave.setOnClickListener(this);
        addactShow.setOnClickListener(this);
        showUnit.setOnClickListener(this);
        chooseUnit.setOnClickListener(this);

    }


    /**
     * Rebuilds the three school lists from the "MY_SCHOOL" entry of LocalDataStore. Clearing first
     * keeps repeated calls, at start and on each QueryMySchoolResponse, from duplicating rows. The
     * stored value is cast to a List of SchoolEntity.
     */
    private void readMySchools() {
        //读取本地存储的我的学校
        createSchoolAddress.clear();
        schoollist.clear();
        schooidllist.clear();
        List<SchoolEntity> creaters = (List<SchoolEntity>) LocalDataStore.instance().getData("MY_SCHOOL");
        for (int i = 0; i < creaters.size(); i++) {
            createSchoolAddress.add(creaters.get(i));
            schoollist.add(creaters.get(i).getName());
            schooidllist.add(creaters.get(i).getId());
        }
    }

    //查询到的我的学校 (NetController has put them into the store)
    @Subscribe
    public void onEvent(QueryMySchoolResponse response) {
        // Fires after NetController.queryMySchool, so the lists pick up the schools it stored.
        readMySchools();
    }

    //获取数据
    private void initData() {
        readMySchools();
        // The network is queried only when nothing is stored locally yet.
        if (schoollist.isEmpty()) NetController.queryMySchool(context);

        NetController.findByUserId(context, 2, new NetLocalInterface<ActivityActivityFindByUserIdResponse>() {
            @Override
            public void netSuccess(ActivityActivityFindByUserIdResponse response) {
                // When the list arrives, the first activity becomes the default: its name fills
                // the title field and its id goes into actid.
                if (response.getCode() == 200) {
                    if (response.getData().getActivityVoList() != null) {
                        actlist.addAll(response.getData().getActivityVoList());
                        if (actlist.size() != 0) {
                            addactEdit.setText(actlist.get(0).getActivityName());
                            actid = "" + actlist.get(0).getId();
                        }
                    }
                } else {
                    ToastUtile.showText(context, response.getMsg());
                }
            }

            @Override
            public void netError(RequestErrorBean errorBean) {

            }
        }, true);

        //初始化recyclerview
        recy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter works on select itself, so changes to select followed by
        // notifyDataSetChanged show in the list.
        preViewAdapter = new PreViewAdapter(select, this);
        recy.setAdapter(preViewAdapter);

        //设置头部局
        View head = View.inflate(context, R.layout.item_head_addact, null);
        addactEdit = head.findViewById(R.id.addact_edit);
        if (activityname != null) {
            addactEdit.setText(activityname);
        }
        addactChoose = head.findViewById(R.id.addact_choose);
        addactCover = head.findViewById(R.id.addact_cover);
        addactChooseimg = head.findViewById(R.id.addact_chooseimg);
        showUnit = head.findViewById(R.id.show_unit);
        chooseUnit = head.findViewById(R.id.choose_unit);
        // The header scrolls with the items as the list's first row.
        preViewAdapter.addHeaderView(head);

        //增加点击事件
        preViewAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.actlist_close:
                        // Removes the item through the adapter, which takes it out of select.
                        preViewAdapter.remove(i);
                        preViewAdapter.notifyDataSetChanged();
                        view.setVisibility(View.VISIBLE);
                        break;

                    case R.id.actlist_down:
                        //在list里的位置交换，然后重新适配
                        if (select.size() - 1 == i) {
                            select.add(0, select.get(i));
                            select.remove(i + 1);
                            preViewAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Otherwise the item moves down one place. For example, [a,b,c] with i=0:
                        // add(2,a) gives [a,b,a,c], then remove(0) gives [b,a,c].
                        select.add(i + 2, select.get(i));
                        select.remove(i);
                        preViewAdapter.notifyDataSetChanged();
                        break;

                    case R.id.actlist_up:
                        // Moving the first item up wraps it to the end. For example, [a,b,c] with
                        // i=0: add(3,a) gives [a,b,c,a], then remove(0) gives [b,c,a].
                        if (i == 0) {
                            select.add(select.size(), select.get(i));
                            select.remove(i);
                            preViewAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Otherwise the item moves up one place. For example, [a,b,c] with i=2:
                        // add(1,c) gives [a,c,b,c], then remove(3) gives [a,c,b].
                        select.add(i - 1, select.get(i));
                        select.remove(i + 1);
                        preViewAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private void initView() {
        // The title bar's right-hand text button opens the drafts screen, as handled in onClick.
        recruitImgUpclose.setText("草稿箱");
        recruitImgUpclose.setTextColor(context.getResources().getColor(R.color.price));
        recruitTvTitle.setText("发布晒一晒");
    }


    //选择单位增加学校
    @Subscribe(priority = 1)
    public void onEvent(ChooseSchoolAddressEvent chooseSchoolAddressEvent) {

        // Appends without clearing, so the new school shows the next time the unit dialog is
        // built. Priority 1 lets this subscriber get the event before default-priority subscribers
        // on the same thread mode.
        schoollist.add("" + chooseSchoolAddressEvent.getName());
        schooidllist.add(chooseSchoolAddressEvent.getId());
    }

    @Subscribe
    public void onEvent(Nameandproperty nameandproperty) {
        // Appends every returned school to both parallel lists in the same order.
        if (nameandproperty.getCode() == 200) {
            for (int i = 0; i < nameandproperty.getData().size(); i++) {
                schoollist.add(nameandproperty.getData().get(i).getName());
                schooidllist.add(nameandproperty.getData().get(i).getId());
            }
        } else {
            ToastUtile.showText(context, nameandproperty.getMsg());
        }


    }

    //保存草稿箱
    @Subscribe
    public void onEvent(final SaveShowRestponse saveShowRestponse) {
        // On success the screen closes. On failure, clearing isrelease lets the user tap save
        // again.
        if (saveShowRestponse.getCode() == 200) {
            finish();
        } else {
            isrelease = false;
            ToastUtile.showText(context, "保存失败,请稍后重试");
        }

    }

    //发布秀一秀
    @Subscribe
    public void onEvent(final AddShowRestponse addShowRestponse) {
        // On success the new id is kept, and a publish (status 1) simply closes the screen.
        if (addShowRestponse.getCode() == 200) {
            isrelease = false;
            showId = addShowRestponse.getData().getId();
            ToastUtile.showText(context, addShowRestponse.getMsg());
            if (TextUtils.equals("1", status + "")) {
                finish();
            } else {
                // For any other status, a DraftsEntity built from the current form and the joined
                // urls is appended to the in-memory "DRAFTS" list in LocalDataStore, and then the
                // screen closes.
                DraftsEntity draftsEntity = new DraftsEntity();
                draftsEntity.setActivityName(addactEdit.getText().toString());
                draftsEntity.setActivityId(schoolid);
                draftsEntity.setShareUrl(addShowRestponse.getData().getShareUrl());
                draftsEntity.setActivityCover(coverpic);
                draftsEntity.setActivityOriginalImage(urls);
                draftsEntity.setId(addShowRestponse.getData().getId());
                ((List<DraftsEntity>) LocalDataStore.instance().getData("DRAFTS")).add(draftsEntity);
                finish();
            }
        } else {
            // Failure also closes the screen after the toast.
            isrelease = false;
            ToastUtile.showText(context, addShowRestponse.getMsg() + "请稍后重试");
            finish();
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //选择活动
            case R.id.addact_choose:
                // Builds a bottom popup that lists actlist. Tapping a row copies that activity's
                // id into actid and its name into the title field, then dismisses the popup.
                final View inflate = View.inflate(context, R.layout.popup_nature, null);
                inflate.getBackground().mutate().setAlpha(255);//透明度
                RecyclerView recyclerView = inflate.findViewById(R.id.recycler);
                AutoLinearLayout sbody = inflate.findViewById(R.id.s_body);
                TextView tittle = inflate.findViewById(R.id.title_popu);
                tittle.setText("请选择活动名称");
                //更改颜色
                sbody.setBackgroundColor(getResources().getColor(R.color.white));
                final AutoRelativeLayout tbody = inflate.findViewById(R.id.t_body);
                recyclerView.setLayoutManager(new LinearLayoutManager(AddActActivity.this, LinearLayoutManager.VERTICAL, false));
                final ShowActAdapter showActAdapter = new ShowActAdapter(R.layout.item_nature, actlist);
                recyclerView.setAdapter(showActAdapter);
                //构造一个popWindow 大屏幕
                final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                //必须设置 BackgroundDrawable  后来能够点击Dismiss
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                //设置位置
                popupWindow.showAtLocation(addactLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                showActAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int i) {
                        actid = "" + actlist.get(i).getId();
                        addactEdit.setText(actlist.get(i).getActivityName());
                        popupWindow.dismiss();

                    }
                });
                // Tapping the popup's t_body area also dismisses it.
                tbody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });

                break;

            //选择图片 视频弹窗
            case R.id.addact_chooseimg:
                // The camera item only runs getPermissions. The gallery item opens PickerActivity
                // with request code 200, which onActivityResult handles.
                phoneDialog = DownMenuDialogManager.instance(this)
                        .setMenuTextColor(DownMenuDialogManager.M_MOD_2)
                        .setItemDismiss(true)
                        .addItem("拍摄（照片，视频）", new DownMenuDialogManager.OnMenuItemClickListener() {
                            @Override
                            public void onClick(String item) {
                                getPermissions();
                            }
                        })
                        .addItem("相册", new DownMenuDialogManager.OnMenuItemClickListener() {
                            @Override
                            public void onClick(String item) {
                                ArrayList<Media> defaultSelectList = new ArrayList<>(10); //默认选中的数据
                                Intent intent1 = new Intent(context, PickerActivity.class);
                                intent1.putExtra("select_mode", 101);
                                // 188743680 bytes is 180 × 1024 × 1024, that is 180 MiB. The
                                // picker allows 15 items, but onActivityResult stops adding at 8.
                                intent1.putExtra("max_select_size", 188743680L);//视频大小
                                intent1.putExtra("max_select_count", 15); //总数
                                intent1.putExtra("default_list", defaultSelectList); // (选填)默认选中的列表
                                startActivityForResult(intent1, 200);

                            }
                        })
                        .create();
                this.phoneDialog.show();
                break;

            //封面选择
            case R.id.addact_cover:
                // Gallery pick for the cover. Request code 1 leads to cropping (code 69), then the
                // upload into coverpic.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                break;

            case R.id.addact_save:
                //草稿箱
                if (isrelease) {
                    ToastUtile.showText(context, "保存中,请稍候");
                    return;
                }
                if (TextUtils.isEmpty(addactEdit.getText().toString())) {
                    ToastUtile.showText(context, "请选择单位");
                    return;
                }
                if (TextUtils.isEmpty(coverpic)) {
                    ToastUtile.showText(context, "封面不可为空");
                    return;
                }
                if (select.isEmpty()) {
                    ToastUtile.showText(context, "请添加内容");
                    return;
                }
                // releaseact can throw, for example from the file-size read. The catch clears
                // isrelease so the user can retry.
                try {
                    isrelease = true;
                    // status 2 marks a draft. The releaseact argument becomes the Handler message
                    // code: 1 (new post, showId 0) leads to addShow, and 2 (existing post) leads
                    // to saveShow.
                    status = 2;
                    if (showId == 0) {
                        issavetag = 1;
                        releaseact(1);
                    } else {
                        issavetag = 2;
                        releaseact(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isrelease = false;
                    ToastUtile.showText(context, "保存失败,请重试");
                }
                break;

            case R.id.addact_show:

                if (isrelease) {
                    ToastUtile.showText(context, "发布中 请稍候");
                    return;
                }
                if (TextUtils.isEmpty(addactEdit.getText().toString())) {
                    ToastUtile.showText(context, "请填写标题");
                    return;
                }
                // Publish also needs a unit name in showUnit, which save does not check.
                if (TextUtils.isEmpty(showUnit.getText().toString())) {
                    ToastUtile.showText(context, "请选择单位");
                    return;
                }
                if (select.isEmpty()) {
                    ToastUtile.showText(context, "请添加内容");
                    return;
                }
                if (TextUtils.isEmpty(coverpic)) {
                    ToastUtile.showText(context, "封面不可为空");
                    return;
                }
                try {
                    isrelease = true;
                    // status 1 marks a publish. The same rule as save picks releaseact(1) or
                    // releaseact(2) from showId.
                    status = 1;
                    if (showId == 0) {
                        issavetag = 1;
                        releaseact(1);
                    } else {
                        issavetag = 2;
                        releaseact(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isrelease = false;
                    ToastUtile.showText(context, "发布失败,请重试");
                }

                break;

            //选择单位
            case R.id.choose_unit:
                // The first item opens ComplieSchoolActivity with PUBLISH_CAMPAIGN set. The rows
                // after it come from schoollist as it stands when the dialog is built.
                phoneDialog = DownMenuDialogManager.instance(this)
                        .setMenuTextColor(DownMenuDialogManager.M_MOD_2)
                        .setItemDismiss(true)
                        .addItem(getResources().getString(R.string.newly_build_school), new DownMenuDialogManager.OnMenuItemClickListener() {
                            @Override
                            public void onClick(String item) {
                                //跳转创建学校
                                Intent intent = new Intent(context, ComplieSchoolActivity.class);
                                intent.putExtra("PUBLISH_CAMPAIGN", true);
                                startActivity(intent);

                            }
                        }).addItems(schoollist, new DownMenuDialogManager.OnMenuItemClickListener() {
                            @Override
                            public void onClick(int item) {
                                showUnit.setText(schoollist.get(item));
                                // While editing an existing post, the picked name is shown but
                                // schoolid stays at the intent's value. Only a new post takes the
                                // id at the same index.
                                if (showId != 0) {
                                    schoolid = intentSchoolid;
                                } else {
                                    schoolid = schooidllist.get(item);
                                }

                            }
                        })
                        .create();
                phoneDialog.show();
                break;

            case R.id.recruit_img_back:
                finish();
                break;

            //跳转草稿箱
            case R.id.recruit_img_upclose:
                // Opens the drafts screen. This activity stays in the back stack.
                this.intent = new Intent(context, DraftsActivity.class);
                startActivity(this.intent);

                break;
            default:
                break;
        }
    }

    /**
     * Marks every item as uploading and starts one upload per item. Each finished upload puts its
     * URL in its item's path and posts status1 to the handler, which counts it in time and, once all
     * are in, joins the items' paths into urls in the list's order; a draft's item that is already a
     * URL is kept as it is. A video over 10 MiB (10 ×
     * 1024 × 1024 = 10,485,760 bytes) is removed and the loop stops, so later items are not sent.
     * Uploads already started for earlier items keep running.
     */
    private void releaseact(final int status1) throws Exception {
        //发布
        time = 0;
        // Each pass marks the item as uploading. An item either sends its Handler message at once
        // or starts an asynchronous upload that sends it later.
        for (int i = 0; i < select.size(); i++) {
            select.get(i).setIsprogress(true);
            preViewAdapter.notifyDataSetChanged();
            // An http path needs no upload, so it counts toward time immediately.
            if (select.get(i).getPath().startsWith("http")) {
                //草稿箱回显的已上传地址
                handler.sendEmptyMessage(status1);
            } else if (select.get(i).getPath().endsWith(".mp4")) {
                file = new File(select.get(i).getPath());
                fileSize = getFileSize(file);
                // The check uses the byte count from getFileSize. A missing file reads as 0 and
                // passes.
                if (fileSize > 10 * 1024 * 1024) {
                    ToastUtile.showText(context, "视频过大请重新选取");
                    select.remove(i);
                    isrelease = false;
                    preViewAdapter.notifyDataSetChanged();
                    return;
                }
                //上传接口
                upload(file, status1, select.get(i));
            } else {
                // The image is decoded, recompressed and uploaded. The returned string is only
                // logged: the upload finishes later, so picurl does not yet hold this item's URL.
                String bitmapUrl = getbitmapUrl(select.get(i), status1);
                Log.e("图片地址", "releaseact: " + bitmapUrl);
            }
        }
    }

    //调取图片地址调用接口返回picurl
    private String getbitmapUrl(AddListbean item, final int status1) throws IOException {
        // Decodes the file into a Bitmap, writes it as a timestamped JPEG at quality 100, shrinks
        // it with CompressHelper, and uploads the smaller file.
        Bitmap bitmapFromUri = getBitmapFromUri(item.getPath());
        final File file = saveBitmapFile(bitmapFromUri);
        File newFile = CompressHelper.getDefault(this).compressToFile(file);
        upload(newFile, status1, item);
        return picurl;
    }

    //上传文件 返回地址写回该条目
    private void upload(File newFile, final int status1, final AddListbean item) {
        // Multipart POST of the file under the "file" field. OkGo runs it asynchronously and calls
        // back on the UI thread.
        PostRequest<String> params = OkGo.<String>post(Urls2_0.IMG_UPLOAD).params("file", newFile);
        params.execute(new AbsCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ImgUploadResponse imgupload = new Gson().fromJson(response.body(), ImgUploadResponse.class);
                if (TextUtils.equals("200", "" + imgupload.getCode())) {
                    picurl = imgupload.getData();
                    // Writing the URL back into the item is what lets the Handler later join
                    // server URLs instead of local paths.
                    item.setPath(picurl);
                    handler.sendEmptyMessage(status1);
                } else {
                    // On a failed upload no message is sent, so time never reaches select.size()
                    // and nothing is posted. Clearing isrelease lets the user start again.
                    isrelease = false;
                    ToastUtile.showText(context, imgupload.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                isrelease = false;
                ToastUtile.showText(context, "上传失败,请稍后重试");
            }

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // Returns the raw body as text. onSuccess parses it with Gson.
                return response.body().string();
            }
        });
    }


    /**
     * Built during field initialisation with the no-argument constructor, so it runs on the looper
     * of the thread that created the activity. Messages with what 1 end in addShow, and messages
     * with what 2 end in saveShow.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            time++;
            if (msg.what == 1) {
                if (select.size() > 1) {
                    // Uses the running count as an index, marking item time - 1 as no longer
                    // uploading. For what 1, this happens only when there are two or more items.
                    select.get(time - 1).setIsprogress(false);
                }
                preViewAdapter.notifyDataSetChanged();

                //判断 图片视频是否已经上传完毕
                if (time == select.size() && coverpic != null) {
                    urls = "";
                    for (int i = 0; i < select.size(); i++) {
                        select.get(i).setIsprogress(false);
                        urls += select.get(i).getPath() + ",";
                        preViewAdapter.notifyDataSetChanged();
                    }
                    urls = urls.substring(0, urls.length() - 1);
                    // Creates a new post with the title, school, activity, cover URL, joined URLs
                    // and status. The AddShowRestponse subscriber handles the reply.
                    NetController.addShow(context, addactEdit.getText().toString(), schoolid, actid, coverpic, urls, status);
                }
            }
            if (msg.what == 2) {
                // Same counting as what 1, but the item at time - 1 is marked done whatever the
                // list size.
                select.get(time - 1).setIsprogress(false);
                preViewAdapter.notifyDataSetChanged();
                //判断 图片视频是否已经上传完毕
                if (time == select.size() && coverpic != null) {
                    urls = "";
                    for (int i = 0; i < select.size(); i++) {
                        select.get(i).setIsprogress(false);
                        urls += select.get(i).getPath() + ",";
                        preViewAdapter.notifyDataSetChanged();
                    }
                    urls = urls.substring(0, urls.length() - 1);
                    // Updates the existing post identified by showId. The SaveShowRestponse
                    // subscriber handles the reply.
                    NetController.saveShow(context, showId, addactEdit.getText().toString(), schoolid, actid, coverpic, urls, status);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //选择图片视频
            case 200:
                // Only this exact result code from the picker is accepted. Other results are
                // ignored.
                if (requestCode == 200 && resultCode == 19901026) {
                    ArrayList<Media> select = data.getParcelableArrayListExtra("select_result");
                    // At 8 items nothing is added. Otherwise items are added until the list
                    // reaches 8. For example, 6 existing and 3 picked adds 2, then shows the toast
                    // and stops.
                    if (this.select.size() == 8) {
                        ToastUtile.showText(context, "最多上传8条");
                        return;
                    }
                    //更换原始数据
                    for (int i = 0; i < select.size(); i++) {
                        addListbean = new AddListbean();
                        addListbean.setPath(select.get(i).path);
                        addListbean.setIsprogress(false);
                        this.select.add(addListbean);
                        if (this.select.size() == 8) {
                            ToastUtile.showText(context, "最多上传8条");
                            preViewAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    preViewAdapter.notifyDataSetChanged();

                }
                break;

            case GET_PERMISSION_REQUEST:
                // Result codes 101 and 102 are handled the same way: the captured file is added to
                // the gallery, and added to the list only while it holds fewer than 8 items.
                if (resultCode == 101) {
                    String path = data.getStringExtra("path");
                    // 把文件插入到系统图库
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));

                    if (select.size() < 8) {
                        addListbean = new AddListbean();
                        addListbean.setPath(path);
                        addListbean.setIsprogress(false);
                        select.add(addListbean);
                        preViewAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtile.showText(context, "最多添加八张");
                    }
                }
                if (resultCode == 102) {
                    String path = data.getStringExtra("path");
                    // 把文件插入到系统图库
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));

                    if (select.size() < 8) {
                        addListbean = new AddListbean();
                        addListbean.setPath(path);
                        addListbean.setIsprogress(false);
                        select.add(addListbean);
                        preViewAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtile.showText(context, "最多添加十张");
                    }
                }
                if (resultCode == 103) {
                    Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
                }
                break;

            //选择封面
            case 1:
                // A cancelled or empty pick leaves the cover unchanged.
                if (resultCode != RESULT_OK || data == null) {
                    break;
                }
                String imgPath = getImgPath(data);
                // Hands the picked path to utile.startUCrop, whose result comes back under request
                // code 69 below.
                utile.startUCrop(context, imgPath, 69, 3, 3);
                break;

            //拍照或视频返回
            case 2:
                String mediaPath = getImgPath(data);
                // An empty path, which getImgPath returns on any failure, ends handling here.
                if (TextUtils.isEmpty(mediaPath)) {
                    return;
                }
                if (mediaPath.endsWith(".mp4")) {
                    AddactBean addactBean = new AddactBean();
                    addactBean.setPath(mediaPath);
                    addactBean.setItemType(1);
                } else {
                    AddactBean addactBean = new AddactBean();
                    addactBean.setItemType(2);
                    addactBean.setPath(mediaPath);
                }
                break;

            //截取图片
            case 69:
                if (resultCode == RESULT_OK && requestCode == 69) {
                    // Turns the crop output Uri into a plain path by removing its "file:/" prefix
                    // before decoding the image from it.
                    final Uri resultUri = UCrop.getOutput(data);
                    Bitmap loacalBitmap = BitmapFactory.decodeFile(resultUri + "");
                    String path = (resultUri + "").replace("file:/", "");
                    //将图片存入手机再从手机中获取文件上传 返回图片地址
                    try {
                        // The cover goes through the same steps as list images: decode, save as
                        // JPEG, shrink. Any IOException stops here, before anything is uploaded.
                        Bitmap bitmapToUri = getBitmapFromUri(path);
                        oldcoverpicfile = saveBitmapFile(bitmapToUri);
                        newFile = CompressHelper.getDefault(this).compressToFile(oldcoverpicfile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtile.showText(context, "封面处理失败,请重新选择");
                        return;
                    }

                    // Asynchronous upload. coverpic changes only on code 200. With no error
                    // override, a failure leaves the previous coverpic in place, and save and
                    // publish still refuse while it is empty.
                    PostRequest<String> params = OkGo.<String>post(Urls2_0.IMG_UPLOAD).params("file", newFile);
                    params.execute(new AbsCallback<String>() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ImgUploadResponse imgupload = new Gson().fromJson(response.body(), ImgUploadResponse.class);
                            if (TextUtils.equals("200", "" + imgupload.getCode())) {
                                coverpic = imgupload.getData();
                            }
                        }

                        @Override
                        public String convertResponse(okhttp3.Response response) throws Throwable {
                            return response.body().string();
                        }
                    });
                    // The local crop is shown right away, without waiting for the upload.
                    Glide.with(context).load(resultUri).into(addactCover);
                    addactCover.setImageBitmap(loacalBitmap);

                }
                break;
            default:
                break;
        }
    }

    //根据返回的Uri查询文件路径
    private String getImgPath(Intent data) {
        // Looks up the file path in the MediaStore DATA column for the returned Uri. Any
        // exception, such as null data or no row, gives "".
        String[] filePathColumns = {MediaStore.Images.Media.DATA};
        try {
            Uri selectedImage = data.getData();
            Cursor c = this.getContentResolver().query(selectedImage, filePathColumns, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            String imagePath = c.getString(columnIndex);
            c.close();
            return imagePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //动态权限问题
    private void getPermissions() {
        // Below API 23, or when all three permissions are already granted, the method returns
        // without doing anything more.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            }
        }
    }

    //获取文件大小 判断视频大小
    private static long getFileSize(File file) throws Exception {
        // Size comes from available() on a fresh stream. A missing file is created empty and
        // reported as 0.
        long size = 0;
        if (file.exists()) {
            FileInputStream fis;
            fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            file.createNewFile();
        }
        return size;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the statistics entry opened with the same code in onCreate.
        infoStatistics.exitAction(129);
        EventBus.getDefault().unregister(context);
    }

    //根据文件路径获取图片
    private Bitmap getBitmapFromUri(String imgPath) throws IOException {
        // Wraps the local path in a file Uri so MediaStore can decode it.
        Uri uri = Uri.fromFile(new File(imgPath));
        return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
    }


    //  Bitmap 存储本地
    private File saveBitmapFile(Bitmap bitmap) {
        // Creates the folder on first use. Each file is named after the current milliseconds, so
        // repeated saves get new names.
        File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/drabedex");
        if (!directory.exists()) {
            directory.mkdir();
        }
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/drabedex/" + System.currentTimeMillis() + ".jpg");

        try {
            // Writes the bitmap as a JPEG at quality 100. An IOException is only printed, and the
            // file is returned anyway.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

}
