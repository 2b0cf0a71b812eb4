/*
 * Provides an Android screen for creating or editing an organization's profile: name, region,
 * detailed address with coordinates, type, nature, scale, introduction, welfare, website, phone
 * and up to five promotional images. onCreate binds views and calls initView, which fills the form
 * from intent extras or from a server fetch by schoolId and then calls initData to load the
 * nature, scale and city lists; the city list is flattened on a worker thread by parseArray before
 * the region picker can open. Saving first runs a duplicate check through
 * NetController.schoolRepetitionAddSchool, then uploads images through FileUploadSchoolManager,
 * whose complete callback hands the uploaded paths to saveData (create) or updataData (update).
 * Fields such as logoData, latitude/longitude, tag, isUpData and flag carry state between these
 * asynchronous steps, and userAction picks the next screen after a successful save. Child editors
 * return their values through onActivityResult, matched by request code.
 */
package com.drabedex.app.teacher.my.r2_0;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.library.app.logger.SLogger;
import com.library.app.wrapper.io.BitmapWriter;
import com.library.app.wrapper.io.BytesReader;
import com.library.app.wrapper.toast.Toaster;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.StatisticsActivity;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.activity.web.WebActivitySettings;
import com.drabedex.app.teacher.campaign.CurrencyEditTextActivity;
import com.drabedex.app.teacher.campaign.SchoolAddressListActivity;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.event.ChooseSchoolAddressEvent;
import com.drabedex.app.teacher.campaign.bean.response.SchoolRepetitionResponse;
import com.drabedex.app.teacher.campaign.dialog.DownMenuDialogManager;
import com.drabedex.app.teacher.campaign.dialog.PromptDialog;
import com.drabedex.app.teacher.campaign.dialog.SmoothDialog;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.campaign.widget.FileUploadManager;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.http.Urls2_0;
import com.drabedex.app.teacher.my.r2_0.adapter.CompileNatureAdapter;
import com.drabedex.app.teacher.my.r2_0.adapter.CompileScaleAdapter;
import com.drabedex.app.teacher.my.r2_0.bean.CityAllBean;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolDataBean;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolInfoBean;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolNatureBean;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolSave2Bean;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolScaleBean;
import com.drabedex.app.teacher.my.r2_0.bean.UpdateSchool;
import com.drabedex.app.teacher.my.r2_0.compile.CompileContentActivity;
import com.drabedex.app.teacher.my.r2_0.compile.CompileNameActivity;
import com.drabedex.app.teacher.my.r2_0.compile.CompileTreatmentActivity;
import com.drabedex.app.teacher.my.r2_0.compile.CompileWebActivity;
import com.drabedex.app.teacher.my.recruit.dialog.NetLodingDialog;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utilitys.utile;
import com.drabedex.app.teacher.utils.wrapper.media.MediaSelectors;
import com.drabedex.app.teacher.utils.wrapper.media.MediaUtils;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;
import com.drabedex.app.teacher.zxiaotong3.event.HomeEvent;
import com.drabedex.app.teacher.zxiaotong3.event.SchoolChangeEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.UserBehaviorDBEntity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.school.SchoolAddressChooseActivity;
import com.drabedex.app.teacher.zxiaotong3.weiget.FileUploadSchoolManager;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, long-click listener, geocode listener and upload-complete
 * callback, so all of these callbacks arrive on this activity and share its fields.
 */
public class CompileSchoolIFActivity extends StatisticsActivity implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, View.OnLongClickListener, FileUploadManager.UploadFileComplete {

    public static final String TAG = "CompileSIFActivity";

    /**
     * Root layout, used as the anchor when the nature and scale popups are shown at the bottom of
     * the screen.
     */
    @BindView(R.id.activity_compile_school_if)
    AutoRelativeLayout main;
    @BindView(R.id.compile_sc_if_scroll)
    ScrollView compileScIfScroll;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_more_title)
    ImageView imgMoreTitle;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.view_xian)
    View viewXian;
    @BindView(R.id.ll_name)
    AutoLinearLayout llName;
    @BindView(R.id.ll_nature)
    AutoLinearLayout llNature;
    @BindView(R.id.address_text_input)
    AutoLinearLayout addressTextInput;
    @BindView(R.id.address_more)
    ImageView addressMore;
    @BindView(R.id.ll_treatment)
    AutoLinearLayout llTreatment;
    @BindView(R.id.ll_scale)
    AutoLinearLayout llScale;
    @BindView(R.id.ll_web)
    AutoLinearLayout llWeb;
    @BindView(R.id.ll_phone)
    AutoLinearLayout llPhone;
    @BindView(R.id.ll_school_type)
    AutoLinearLayout llSchoolType;
    @BindView(R.id.ll_school_type_name)
    TextView llSchoolTypeName;
    @BindView(R.id.compile_sc_if_logo_add)
    ImageView imgLogoAdd;
    @BindView(R.id.compile_sc_if_logo0)
    ImageView imgLogo0;
    @BindView(R.id.img_del_0)
    ImageView imgDel0;
    @BindView(R.id.compile_sc_if_logo0_r)
    AutoRelativeLayout compileScIfLogo0R;
    @BindView(R.id.compile_sc_if_logo1)
    ImageView imgLogo1;
    @BindView(R.id.img_del_1)
    ImageView imgDel1;
    @BindView(R.id.compile_sc_if_logo1_r)
    AutoRelativeLayout compileScIfLogo1R;
    @BindView(R.id.compile_sc_if_logo2)
    ImageView imgLogo2;
    @BindView(R.id.img_del_2)
    ImageView imgDel2;
    @BindView(R.id.compile_sc_if_logo2_r)
    AutoRelativeLayout compileScIfLogo2R;
    @BindView(R.id.compile_sc_if_logo3)
    ImageView imgLogo3;
    @BindView(R.id.img_del_3)
    ImageView imgDel3;
    @BindView(R.id.compile_sc_if_logo3_r)
    AutoRelativeLayout compileScIfLogo3R;
    @BindView(R.id.compile_sc_if_logo4)
    ImageView imgLogo4;
    @BindView(R.id.img_del_4)
    ImageView imgDel4;
    @BindView(R.id.compile_sc_if_logo_add_r)
    AutoRelativeLayout compileScIfLogoAddR;
    @BindView(R.id.compile_sc_if_logo4_r)
    AutoRelativeLayout compileScIfLogo4R;
    @BindView(R.id.compile_layoutparent)
    AutoLinearLayout imageparent;
    @BindView(R.id.ll_content)
    AutoLinearLayout llContent;
    @BindView(R.id.compile_sc_if_nature)
    TextView tvNature;
    @BindView(R.id.compile_sc_if_scale)
    TextView tvScale;
    @BindView(R.id.compile_sc_if_web)
    TextView tvWeb;
    @BindView(R.id.compile_sc_if_content)
    TextView tvContnet;
    @BindView(R.id.compile_sc_if_name)
    TextView tvName;
    @BindView(R.id.compile_sc_if_address)
    TextView tvAddress;
    @BindView(R.id.compile_sc_if_go)
    TextView tvGO;
    @BindView(R.id.compile_sc_if_treatment)
    TextView tvTreatment;
    @BindView(R.id.compile_sc_if_phone)
    TextView tvPhone;
    /**
     * Horizontal scroller holding the five image slots; delImage scrolls it back to the start once
     * the last image is removed.
     */
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    /**
     * Request code for PhotoLookActivity; its result carries INDEX and PATH, and the image at that
     * index is replaced.
     */
    private static final int RESULT_PHOTO_LOOK_ACTIVITY = 0x75a;

    /**
     * Request code for manual address entry, started from searchLocation when the POI search finds
     * nothing; its result is geocoded through searchLocationAll.
     */
    private static final int RESULT_SCHOOL_LOCATION_INPUT = 0x2811;
    //搜索列表
    private static final int RESULT_SCHOOL_LOCATION_LIST = 0x2812;
    /**
     * Region row; tapping it opens the province/city/district picker, but only after parseArray
     * has finished.
     */
    @BindView(R.id.ll_address)
    AutoLinearLayout llAddress;
    /**
     * Detailed address text. Reverse geocoding, a chosen POI or manual entry fill it, and picking
     * a new region clears it.
     */
    @BindView(R.id.et_address_details)
    TextView etAddressDetails;
    /**
     * Ordered image paths, where index i is shown in logos[i]. Entries containing "http" count as
     * remote; anything else counts as a local file to upload. The media picker asks for at most 5
     * minus the current count.
     */
    private List<String> logoData;

    private ClipboardManager clipboardManager;

    /**
     * Name kept apart from tvName. checkData validates this field, while updataData validates the
     * text view.
     */
    private String name;
    private String address;

    private String content;
    @BindView(R.id.whycompile_sc_if_go)
    TextView whycompileScIfGo;
    private ImageView imgPhoto;
    private PopupWindow logoPopup;
    private PhotoViewAttacher mAttacher;
    /**
     * Coordinates of the school, where 0 means not yet known; the phone row and the address
     * chooser check for zero before using them.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Image views in slot order, filled in initView so that a logoData index maps straight to a
     * view.
     */
    private ImageView[] logos;

    /**
     * These values equal the literal request codes that onClick passes to the name, content,
     * treatment, web and phone editors, and that onActivityResult matches.
     */
    private final int FLAG_NAME = 0;
    private final int FLAG_NCONTENT = 2;
    private final int FLAG_TREATMENT = 3;
    private final int FLAG_WEB = 4;
    private final int FLAG_PHONE = 5;

    /**
     * Post-save action read by userAction: PREVIEW opens the school detail page, and GO follows
     * the tag-driven navigation.
     */
    private final int FLAG_PREVIEW = 0;
    private final int FLAG_GO = 1;
    private int flag;
    /**
     * Filled by initData only when the server answers with code 200. While they are null, the
     * nature and scale rows return without showing a popup.
     */
    private List<SchoolNatureBean.DataBean> schoolNatureBeanData;
    private List<SchoolScaleBean.DataBean> schoolScaleData;

    /**
     * District and city from the last picker choice; they scope the POI searches for the detailed
     * address.
     */
    private String chooserea;
    private String chooseCity;
    /**
     * Raw city tree parsed from JSON. parseArray turns it into three parallel lists:
     * provinceBeanList[i], cityList[i][j] and districtList[i][j][k].
     */
    private ArrayList<CityAllBean> allCitys;
    private final ArrayList<List<String>> cityList = new ArrayList<List<String>>();
    private final ArrayList<List<List<String>>> districtList = new ArrayList<List<List<String>>>();
    private ArrayList<String> provinceBeanList;
    /**
     * Worker that runs parseArray; the handler creates it at most once.
     */
    private Thread thread;
    /**
     * Scratch lists that parseArray replaces with new instances on each loop, so each province and
     * city keeps its own entries.
     */
    private ArrayList<String> cities;
    private ArrayList<List<String>> districts;
    private OptionsPickerView pvOptions;
    private ArrayList<String> district;
    /**
     * Last picker selection, applied as the initial selection the next time initPickerView builds
     * the picker.
     */
    private int options11 = 0, options22 = 0, options33 = 0;
    /**
     * Server copy of the school. It supplies the id and serves as the baseline that updataData
     * compares the form against to decide which fields changed.
     */
    private SchoolDataBean dataBean;
    /**
     * True while editing an existing school. It routes the save buttons to upData instead of save,
     * and saveData sets it after a successful create.
     */
    private boolean isUpData = false;

    private String web;
    private String phone;
    /**
     * Uploader for the current save; its complete callback continues the save flow.
     */
    private FileUploadSchoolManager instance;
    /**
     * Non-cancellable spinner shown around the POI searches in searchLocation and
     * searchLocationAll.
     */
    private KProgressHUD netDialog;

    /**
     * School status from the server, starting at 1. It controls button labels, whether identity
     * fields can be edited, and navigation after saving; 4 also skips the duplicate check in
     * upData.
     */
    private int tag = 1;
    /**
     * Set through handler message 2 once parseArray has built the picker lists; the region row
     * stays inactive until then.
     */
    private boolean isLoaded;
    private String treatment;
    private SmoothDialog smoothDialog;
    /**
     * Dirty flag for the update path. Deleting an image, finding local images in updataImages or
     * any field difference in updataData sets it, and any update response clears it. When it is
     * false, updataData stops with a "no change" toast.
     */
    private boolean isChange = false;
    private GeocodeSearch geocodeSearch;
    private String dialogMsg;
    private String reason;
    private String shareUrl;
    /**
     * Last image path sent to the photo viewer from a slot tap.
     */
    private String sPath;
    /**
     * Set while a create or update request is in flight so a second tap does not send another;
     * onSuccess and onError clear it.
     */
    private boolean isSaveClick = false;
    /**
     * -1 means no type chosen, which blocks both checkData and updataData. The type menu sets 1 or
     * 2.
     */
    private Integer schoolType = -1;
    private Dialog schoolTypeDialog;
    private String shareUrl1;
    private int scaleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compile_school_if);
        // Views must be bound before initView, which reads them straight away.
        ButterKnife.bind(this);
        // Statistics page id; entranceAction here is paired with exitAction in onDestroy.
        PID = 97;
        infoStatistics.entranceAction(PID);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);//初始化剪贴板
        dialogMsg = getIntent().getStringExtra("dialogMsg");
        shareUrl = getIntent().getStringExtra("shareUrl");
        initView();

        initListenter();

    }

    /**
     * Main-thread handler. Message 1, sent after the city JSON is parsed, starts the parseArray
     * worker. Message 2, sent by parseArray when the lists are ready, sets isLoaded on the main
     * thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Guards against starting a second worker if message 1 arrives again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                parseArray();
                            }
                        });
                        thread.start();
                    }
                    break;
                case 2:
                    isLoaded = true;
                    break;
            }
        }
    };

    /**
     * Prepares dialogs, the zoom popup and the type menu, then applies up to four independent
     * sources of initial data in order: NEWLY_CREATE extras, a name extra, an async fetch by
     * schoolId and a serialized data extra. A later source overwrites fields set by an earlier
     * one. initData is called last.
     */
    private void initView() {
        // Dialog shown with the masked phone when the duplicate check returns 201. Dismissing it
        // clears the name, the address texts and the coordinates, so the user has to enter them
        // again.
        smoothDialog = new SmoothDialog(this, 7);
        //监听启动弹窗消失
        smoothDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //清空已保存数据
                latitude = longitude = 0;
                tvName.setText("");
                name = "";
                etAddressDetails.setText("");
                tvAddress.setText("");
            }
        });
        netLodingDialog = new NetLodingDialog(this);
        Intent intent = getIntent();
        llName.setEnabled(true);
        llAddress.setEnabled(true);
        logoData = new ArrayList<>();
        title.setText("我的机构");
        tvPreview.setVisibility(View.VISIBLE);
        tvPreview.setText("保存并预览");
        tvPreview.setTextColor(getResources().getColor(R.color.theme));
        logos = new ImageView[]{imgLogo0, imgLogo1, imgLogo2, imgLogo3, imgLogo4};
        // Full-screen black image view made zoomable by PhotoViewAttacher and hosted in a
        // focusable popup that closes on an outside touch.
        imgPhoto = new ImageView(this);
        imgPhoto.setBackground(getResources().getDrawable(R.color.black));
        imgPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imgPhoto.setLayoutParams(params);
        mAttacher = new PhotoViewAttacher(imgPhoto);
        mAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logoPopup = new PopupWindow(imgPhoto, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        logoPopup.setBackgroundDrawable(new BitmapDrawable());
        logoPopup.setFocusable(true);
        logoPopup.setOutsideTouchable(true);
        provinceBeanList = new ArrayList<>();

        //创建学校类型筛选器
        schoolTypeDialog = DownMenuDialogManager.instance(this)
                .setMenuTextColor(DownMenuDialogManager.M_MOD_2)
                .setItemDismiss(true)
                .addItem("培训机构", new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(String name) {
                        schoolType = 1;
                        llSchoolTypeName.setText(name);
                    }
                })
                .addItem("幼儿园", new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(String name) {
                        schoolType = 2;
                        llSchoolTypeName.setText(name);
                    }
                }).create();

        // New-school prefill: name, address and coordinates come from extras and the rows stay
        // editable. Reverse geocoding then fills the detailed address, and the two bundled cover
        // images are added; uploadImages copies these asset paths to cache before uploading.
        if (intent != null && intent.getBooleanExtra("NEWLY_CREATE", false)) {
            Log.e(TAG, "initView: ");
            name = intent.getStringExtra("foundname");
            address = intent.getStringExtra("address");
            latitude = intent.getDoubleExtra("latitude", 0);
            longitude = intent.getDoubleExtra("longitude", 0);
            // A missing name becomes empty text rather than null, so checkData reports it as
            // missing.
            if (name == null) name = "";
            llName.setEnabled(true);
            llAddress.setEnabled(true);
            tvName.setText(name);
            tvAddress.setText(address);
            addressMore.setVisibility(View.VISIBLE);
            // Uses the coordinates just read from the intent; onRegeocodeSearched writes the
            // result into the detailed-address field.
            getAddressByLatlng();
            List<String> paths = new ArrayList<>();
            paths.add("file:///android_asset/school_cover_1.png");
            paths.add("file:///android_asset/school_cover_2.png");
            showSelectImg(paths);
        }

        // Prefill from a chosen place: name and region come from extras and both rows are locked.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("name"))) {
            Log.e(TAG, "initView: ");
            name = intent.getStringExtra("name");
            address = intent.getStringExtra("address");
            chooseCity = intent.getStringExtra("chooseCity");
            Log.e(TAG, "initView: " + chooseCity);
            latitude = intent.getDoubleExtra("latitude", 0);
            longitude = intent.getDoubleExtra("longitude", 0);
            llName.setEnabled(false);
            llAddress.setEnabled(false);
            tvName.setText(name);
            tvAddress.setText(address);
            getAddressByLatlng();
        }
        // Fetches the school by id. Because the call is async, its values land after initView
        // returns and overwrite what the earlier branches set. On error nothing changes and
        // isUpData stays false.
        if (getIntent().getIntExtra("schoolId", -1) != -1) {
            NetController.schoolInfo(this, getIntent().getIntExtra("schoolId", -1), new NetLocalInterface<SchoolInfoBean>() {
                @Override
                public void netSuccess(SchoolInfoBean response) {
                    isUpData = true;
                    dataBean = response.getData();
                    if (dataBean.getSchoolType() != null) {
                        schoolType = dataBean.getSchoolType();
                        switch (schoolType) {
                            case 1:
                                llSchoolTypeName.setText("培训机构");
                                break;
                            case 2:
                                llSchoolTypeName.setText("幼儿园");
                                break;
                        }
                    }
                    name = dataBean.getMy_school_name();
                    address = dataBean.getMy_school_address();
                    tvNature.setText(dataBean.getNature());
                    // tag still holds its value from before this response, which is 1 unless the
                    // data branch below has already set it.
                    if (tag != 1) {
                        tvPreview.setText("保存并预览");
                        tvGO.setText("保存");
                    }
                    // Status 4 locks name, region and type, and turns the main button into the
                    // single save-and-preview action.
                    if (dataBean.getTag() == 4) {
                        llName.setEnabled(false);
                        llAddress.setEnabled(false);
                        llSchoolType.setEnabled(false);
                        tvGO.setText("保存并预览");
                        tvPreview.setVisibility(View.GONE);
                    }
                    tvName.setText(name);
                    tvAddress.setText(address);
                    // Derives the city by cutting at the first city suffix and adding it back; for
                    // example, "广东省 广州市 天河区" gives "广东省 广州" plus the suffix, which is "广东省 广州市".
                    // An address without the suffix yields the whole text with the suffix
                    // appended.
                    if (address != null) {
                        String[] split = address.split("市");
                        chooseCity = split[0] + "市";
                    }
                    etAddressDetails.setText(dataBean.getMy_school_address_detailed());
                    // With no stored coordinates, getLatLonPoint searches the detailed address
                    // inside chooseCity and stores the first hit.
                    if (dataBean.getLatitude() != 0 && dataBean.getLongitude() != 0) {
                        latitude = dataBean.getLatitude();
                        longitude = dataBean.getLongitude();
                    } else {
                        getLatLonPoint();
                    }
                    tag = dataBean.getTag();
                    // Each call downloads one image into a local cache file. Entries reach
                    // logoData in the order the downloads finish, not in image1..image5 order.
                    addImage(dataBean.getMy_school_image1());
                    addImage(dataBean.getMy_school_image2());
                    addImage(dataBean.getMy_school_image3());
                    addImage(dataBean.getMy_school_image4());
                    addImage(dataBean.getMy_school_image5());
                    if (!TextUtils.isEmpty(dataBean.getMy_school_content())) {
                        content = dataBean.getMy_school_content();
                        tvContnet.setText("完整");
                    }
                    if (!TextUtils.isEmpty(dataBean.getWelfare())) {
                        treatment = dataBean.getWelfare();
                        tvTreatment.setText("完整");
                    }
                    // Stored as text so that updataData can compare it with tvScale; for example,
                    // unit size 50 becomes "50".
                    tvScale.setText(dataBean.getMy_school_unit_size() + "");
                    web = dataBean.getMy_school_web_address();
                    tvWeb.setText(web);
                    phone = dataBean.getMy_school_phone();
                    tvPhone.setText(phone);
                }

                @Override
                public void netError(RequestErrorBean bean) {

                }
            });
        }
        // Same prefill as the fetch above, but synchronous, taken from a serialized bean; status 3
        // also gets the save/preview labels.
        if (intent != null && intent.getSerializableExtra("data") != null) {
            isUpData = true;
            dataBean = (SchoolDataBean) intent.getSerializableExtra("data");
            name = dataBean.getMy_school_name();
            address = dataBean.getMy_school_address();

            tvNature.setText(dataBean.getNature());


            if (dataBean.getSchoolType() != null) {
                schoolType = dataBean.getSchoolType();
                switch (schoolType) {
                    case 1:
                        llSchoolTypeName.setText("培训机构");
                        break;
                    case 2:
                        llSchoolTypeName.setText("幼儿园");
                        break;
                }
            }
            if (tag != 1) {
                tvPreview.setText("保存并预览");
                tvGO.setText("保存");
            }
            // Status 3 shows "保存并预览" on the preview button and "保存" on the main button.
            if (dataBean.getTag() == 3) {
                tvPreview.setText("保存并预览");
                tvGO.setText("保存");
            }
            if (dataBean.getTag() == 4) {
                llName.setEnabled(false);
                llAddress.setEnabled(false);
                llSchoolType.setEnabled(false);
                tvGO.setText("保存并预览");
                tvPreview.setVisibility(View.GONE);
            }
            tvName.setText(name);
            tvAddress.setText(address);
            if (address != null) {
                String[] split = address.split("市");
                chooseCity = split[0] + "市";
            }
            etAddressDetails.setText(dataBean.getMy_school_address_detailed());
            if (dataBean.getLatitude() != 0 && dataBean.getLongitude() != 0) {
                latitude = dataBean.getLatitude();
                longitude = dataBean.getLongitude();
            } else {
                getLatLonPoint();
            }
            tag = dataBean.getTag();
            addImage(dataBean.getMy_school_image1());
            addImage(dataBean.getMy_school_image2());
            addImage(dataBean.getMy_school_image3());
            addImage(dataBean.getMy_school_image4());
            addImage(dataBean.getMy_school_image5());
            if (!TextUtils.isEmpty(dataBean.getMy_school_content())) {
                content = dataBean.getMy_school_content();
                tvContnet.setText("完整");
            }
            if (!TextUtils.isEmpty(dataBean.getWelfare())) {
                treatment = dataBean.getWelfare();
                tvTreatment.setText("完整");
            }
            tvScale.setText(dataBean.getMy_school_unit_size() + "");
            web = dataBean.getMy_school_web_address();
            tvWeb.setText(web);
            phone = dataBean.getMy_school_phone();
            tvPhone.setText(phone);
        }
        // Spinner configured once here and reused by the POI searches.
        netDialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        initData();
    }

    /**
     * Downloads a remote image with Glide and writes it to a cache file: PNG when the URL contains
     * ".png", JPEG otherwise. It then appends the local path to logoData and shows it in slot
     * size-1. Because the stored path is a local file, updataImages counts it as a local image to
     * upload.
     */
    private void addImage(String imageUrl) {
        boolean isPng = imageUrl != null && imageUrl.contains(".png");
        Glide.with(this).load(imageUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Assumes Glide hands over a bitmap-backed drawable; the bitmap is what gets
                // written to disk.
                BitmapDrawable drawable = (BitmapDrawable) resource;
                File file;
                try {
                    file = saveTempBitmapFile(drawable.getBitmap(), isPng);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If writing the cache file fails, the image is left out of logoData and no
                    // slot changes.
                    return;
                }
                logoData.add(file.getAbsolutePath());
                // Each branch reveals the delete buttons up to the newly filled slot; for example,
                // a third image shows delete buttons 0 to 2 and loads into logos[2].
                if (logoData.size() == 1) {
                    imgDel0.setVisibility(View.VISIBLE);
                    Glide.with(CompileSchoolIFActivity.this).load(logoData.get(0)).apply(new RequestOptions().placeholder(R.drawable.compile_school_placeholder)).into(logos[0]);
                }
                if (logoData.size() == 2) {
                    imgDel0.setVisibility(View.VISIBLE);
                    imgDel1.setVisibility(View.VISIBLE);
                    Glide.with(CompileSchoolIFActivity.this).load(logoData.get(1)).apply(new RequestOptions().placeholder(R.drawable.compile_school_placeholder)).into(logos[1]);
                }
                if (logoData.size() == 3) {
                    imgDel0.setVisibility(View.VISIBLE);
                    imgDel1.setVisibility(View.VISIBLE);
                    imgDel2.setVisibility(View.VISIBLE);
                    Glide.with(CompileSchoolIFActivity.this).load(logoData.get(2)).apply(new RequestOptions().placeholder(R.drawable.compile_school_placeholder)).into(logos[2]);
                }
                if (logoData.size() == 4) {
                    imgDel0.setVisibility(View.VISIBLE);
                    imgDel1.setVisibility(View.VISIBLE);
                    imgDel2.setVisibility(View.VISIBLE);
                    imgDel3.setVisibility(View.VISIBLE);
                    Glide.with(CompileSchoolIFActivity.this).load(logoData.get(3)).apply(new RequestOptions().placeholder(R.drawable.compile_school_placeholder)).into(logos[3]);
                }
                // With five images the add slot hides; below five it shows again.
                if (logoData.size() >= 5) {
                    compileScIfLogoAddR.setVisibility(View.GONE);
                    imgDel0.setVisibility(View.VISIBLE);
                    imgDel1.setVisibility(View.VISIBLE);
                    imgDel2.setVisibility(View.VISIBLE);
                    imgDel3.setVisibility(View.VISIBLE);
                    imgDel4.setVisibility(View.VISIBLE);
                    Glide.with(CompileSchoolIFActivity.this).load(logoData.get(4)).apply(new RequestOptions().placeholder(R.drawable.compile_school_placeholder)).into(logos[4]);
                } else {
                    compileScIfLogoAddR.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * Starts three independent POSTs: nature options, the city tree and scale options. Each one
     * that fails or returns a non-200 code leaves its field null, which disables the matching row
     * or picker.
     */
    private void initData() {

        //获取学校属性
        OkGo.<String>post(Urls2_0.SCHOOL_NATURE).execute(new AbsCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: " + response.body());
                if (!TextUtils.isEmpty(response.body())) {
                    SchoolNatureBean schoolNatureBean = new Gson().fromJson(response.body(),SchoolNatureBean.class);
                    if (schoolNatureBean.getCode()== 200){
                        schoolNatureBeanData = schoolNatureBean.getData();
                    }
                }
            }

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // Reads the whole HTTP body as a string; onSuccess then parses it with Gson.
                return response.body().string();
            }
        });
        //获取地址
        OkGo.<String>post(Urls2_0.CITY_INFO).execute(new AbsCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: " + response.body());
                if (response.body() != null) {
                    allCitys = new Gson().fromJson(response.body(), new TypeToken<ArrayList<CityAllBean>>() {
                    }.getType());

                    // Parsing happens here, and flattening into picker lists is handed to the
                    // worker through handler message 1.
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                return response.body().string();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "onError: ");
            }
        });
        //学校规模
        OkGo.<String>post(Urls2_0.SCHOOL_SCALE).execute(new AbsCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: " + response.body());
                if (response.body() != null) {
                    SchoolScaleBean schoolScaleBean = new Gson().fromJson(response.body(), SchoolScaleBean.class);
                    if (schoolScaleBean != null && 200 == schoolScaleBean.getCode()) {
                        schoolScaleData = schoolScaleBean.getData();
                    }


                }
            }

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                return response.body().string();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "onError: ");
            }
        });
    }


    //所在地区选择器
    private void initPickerView() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                options11 = options1;
                options22 = options2;
                options33 = options3;
                // The selected province name decides the format. For the six names listed below,
                // the region text is "province district" (two parts) and the province also serves
                // as the city. Otherwise it is "province city district", for example "广东省 广州市
                // 天河区". updataData and saveData later split this text on spaces.
                String tx = provinceBeanList.get(options1);

                if ("北京市1".equals(tx)
                        || "上海市1".equals(tx)
                        || "天津市1".equals(tx)
                        || "重庆市1".equals(tx)
                        || "澳门1".equals(tx)
                        || "香港1".equals(tx)) {
                    chooseCity = provinceBeanList.get(options1);
                    tx = chooseCity
                            + " " + districtList.get(options1).get(options2).get(options3);
                    chooserea = districtList.get(options1).get(options2).get(options3);
                } else {
                    chooseCity = cityList.get(options1).get(options2);
                    tx = provinceBeanList.get(options1) + " " + chooseCity
                            + " " + districtList.get(options1).get(options2).get(options3);
                    chooserea = districtList.get(options1).get(options2).get(options3);
                }
                // Changing the region clears the detailed address, which belonged to the old
                // region.
                etAddressDetails.setText("");
                tvAddress.setText(tx);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(14)//确定和取消文字大小
                .setSubmitColor(0xFFFF8C00)//确定按钮文字颜色
                .setCancelColor(0xFFFF8C00)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//顶部背景色
                .setBgColor(0xFFFFFFFF)//中间背景色
                .setContentTextSize(13)//滚轮文字大小
                .setSelectOptions(options11, options22, options33)
                .setOutSideCancelable(false)// 点击屏幕阴影处弹窗不消失
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The three lists must be parallel: cityList[i] holds the cities of province i, and
        // districtList[i][j] the districts of city j.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);

        pvOptions.show();

    }


    /**
     * Routes the rows, buttons and image slots to onClick, image slot 0 to onLongClick, and the
     * five delete buttons to imgdelClick.
     */
    private void initListenter() {
        tvGO.setOnClickListener(this);
        tvPreview.setOnClickListener(this);
        llName.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        llNature.setOnClickListener(this);
        llTreatment.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgLogoAdd.setOnClickListener(this);
        imgLogo0.setOnClickListener(this);
        imgLogo1.setOnClickListener(this);
        imgLogo2.setOnClickListener(this);
        imgLogo3.setOnClickListener(this);
        imgLogo4.setOnClickListener(this);
        llContent.setOnClickListener(this);
        llScale.setOnClickListener(this);
        etAddressDetails.setOnClickListener(this);
        llWeb.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        imgLogo0.setOnLongClickListener(this);

        llSchoolType.setOnClickListener(this);
        //认证相关
        whycompileScIfGo.setOnClickListener(this);
        addressTextInput.setOnClickListener(this);
        //点击删除 的listener
        imgDel0.setOnClickListener(imgdelClick);
        imgDel1.setOnClickListener(imgdelClick);
        imgDel2.setOnClickListener(imgdelClick);
        imgDel3.setOnClickListener(imgdelClick);
        imgDel4.setOnClickListener(imgdelClick);
    }

    /**
     * Dispatches taps by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.compile_sc_if_logo_add://新增图片
                // Lets the user pick at most 5 minus the current count. The chosen public files
                // are copied into the private school-image cache, and the copied paths are
                // appended through showSelectImg. An empty copy result is ignored, and a failure
                // shows a toast.
                MediaSelectors.multiImage(this, 5 - logoData.size())
                        .start(r -> {
                            if (r.isSucceeded() && r.getData() != null) {
                                MediaUtils.copyPublicFilesToPrivateFiles(new ArrayList<>(r.getData()), info -> {
                                    SLogger.d("转换前的路径：" + info.getUri());
                                    return Storage.Private.External.Cache.schoolImages(info.getName()).get();
                                }, p -> {
                                    SLogger.d("转换后的路径：" + p);
                                    if (p != null && !p.isEmpty()) {
                                        showSelectImg(p);
                                    }
                                }, e -> {
                                    e.printStackTrace();
                                    Toaster.show("操作失败");
                                });
                            } else {
                                Toaster.show(r.getMsg());
                            }
                        });

                break;
            case R.id.ll_name: //机构名称
                // The name, content, treatment, web and phone editors use request codes 0, 2, 3, 4
                // and 5, and their results are read back in onActivityResult.
                Intent namintent = new Intent(this, CompileNameActivity.class);
                namintent.putExtra("name", name);
                startActivityForResult(namintent, 0);
                break;
            case R.id.ll_address: //所在的区（省 市 区）
                // Before parseArray has finished, a tap on the region row does nothing.
                if (isLoaded) {
                    initPickerView();
                }
                break;
            case R.id.ll_nature: //机构性质
                // Shows the nature options in a bottom popup. Picking one writes its unit name
                // into tvNature; tapping the top area dismisses the popup.
                if (schoolNatureBeanData == null) return;
                View popupView = View.inflate(this, R.layout.popup_nature_school, null);
                popupView.getBackground().mutate().setAlpha(255);
                RecyclerView recycler = popupView.findViewById(R.id.recycler);
                AutoLinearLayout s = popupView.findViewById(R.id.s_body);
                AutoRelativeLayout t = popupView.findViewById(R.id.t_body);
                recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                CompileNatureAdapter natureAdapter = new CompileNatureAdapter(R.layout.item_nature, schoolNatureBeanData);
                recycler.setAdapter(natureAdapter);
                PopupWindow popupWindow = new PopupWindow(popupView,
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                natureAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        tvNature.setText(schoolNatureBeanData.get(position).getUnit_name());
                        popupWindow.dismiss();
                    }
                });
                t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.ll_content: //机构简介
                Intent con = new Intent(this, CompileContentActivity.class);
                con.putExtra("content", content);
                startActivityForResult(con, 2);
                break;
            case R.id.ll_treatment://机构福利
                Intent treatment = new Intent(this, CompileTreatmentActivity.class);
                treatment.putExtra("treatment", this.treatment);
                startActivityForResult(treatment, 3);
                break;
            case R.id.ll_scale://机构规模
                // Same bottom-popup pattern for scale; the chosen unit size text is what
                // updataData and saveData send.
                if (schoolScaleData == null) return;
                View p = View.inflate(this, R.layout.popup_scale, null);
                p.getBackground().mutate().setAlpha(255);
                RecyclerView r = p.findViewById(R.id.recycler);
                AutoRelativeLayout tT = p.findViewById(R.id.t_body);
                r.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                CompileScaleAdapter scaleAdapter = new CompileScaleAdapter(R.layout.item_nature, schoolScaleData);
                r.setAdapter(scaleAdapter);
                PopupWindow scalePopupWindow = new PopupWindow(p,
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                scalePopupWindow.setOutsideTouchable(true);
                scalePopupWindow.setBackgroundDrawable(new BitmapDrawable());
                scalePopupWindow.showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                scaleAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        tvScale.setText(schoolScaleData.get(position).getUnitsize());
                        scalePopupWindow.dismiss();
                    }
                });
                tT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scalePopupWindow.dismiss();
                    }
                });
                break;
            case R.id.ll_web: //机构网址
                Intent web = new Intent(this, CompileWebActivity.class);

                web.putExtra("web", this.web);
                startActivityForResult(web, 4);
                break;
            case R.id.ll_phone://机构电话
                //获取经纬度
                if (TextUtils.equals("0.0", latitude + "") || TextUtils.equals("0.0", longitude + ""))
                    getLatLonPoint();

                // The phone editor returns its text under RESULT_TEXT for request code 5.
                CurrencyEditTextActivity.startActivityForResult(this, 5,
                        "请输入咨询电话",
                        "编辑咨询电话", phone, 20, -2, false);
                break;

            case R.id.compile_sc_if_go: //保存并认证
                MobclickAgent.onEvent(this, "保存并认证");
                // With status 4 this button acts as preview: it checks the network and sets
                // FLAG_PREVIEW. Otherwise it saves with FLAG_GO and does not check the network
                // first.
                if (tag == 4) {
                    MobclickAgent.onEvent(this, "保存并预览");
                    if (utile.isNetworkAvailable(this)) {
                        tvPreview.setTextColor(getResources().getColor(R.color.theme));
                        flag = FLAG_PREVIEW;

                        if (isUpData) {
                            upData();
                        } else {
                            save();
                        }
                    } else {
                        ToastUtile.showText(this, "当前无网络连接,稍后重试");
                        tvPreview.setTextColor(getResources().getColor(R.color.content));
                    }

                } else {
                    flag = FLAG_GO;

                    if (isUpData) {
                        upData();
                    } else {
                        save();
                    }
                }
                break;
            case R.id.tv_preview://保存并预览
                MobclickAgent.onEvent(this, "保存并预览");
                // Preview saves only when the network is available; otherwise the label is greyed
                // and a toast is shown.
                if (utile.isNetworkAvailable(this)) {
                    tvPreview.setTextColor(getResources().getColor(R.color.theme));
                    flag = FLAG_PREVIEW;

                    if (isUpData) {
                        upData();
                    } else {
                        save();
                    }
                } else {
                    ToastUtile.showText(this, "当前无网络连接,稍后重试");
                    tvPreview.setTextColor(getResources().getColor(R.color.content));
                }

                break;
            // Opens a filled slot in PhotoLookActivity with its index; the result replaces that
            // entry in logoData.
            case R.id.compile_sc_if_logo0:
                if (logoData != null && logoData.size() > 0) {
                    sPath = logoData.get(0);
                    PhotoLookActivity.startActivity(this, sPath, RESULT_PHOTO_LOOK_ACTIVITY, 0);
                }
                break;
            case R.id.compile_sc_if_logo1:
                if (logoData != null && logoData.size() > 1) {
                    sPath = logoData.get(1);
                    PhotoLookActivity.startActivity(this, sPath, RESULT_PHOTO_LOOK_ACTIVITY, 1);
                }
                break;
            case R.id.compile_sc_if_logo2:
                if (logoData != null && logoData.size() > 2) {
                    sPath = logoData.get(2);
                    PhotoLookActivity.startActivity(this, sPath, RESULT_PHOTO_LOOK_ACTIVITY, 2);
                }
                break;
            case R.id.compile_sc_if_logo3:
                if (logoData != null && logoData.size() > 3) {
                    sPath = logoData.get(3);
                    PhotoLookActivity.startActivity(this, sPath, RESULT_PHOTO_LOOK_ACTIVITY, 3);
                }
                break;
            case R.id.compile_sc_if_logo4:
                if (logoData != null && logoData.size() > 4) {
                    sPath = logoData.get(4);
                    PhotoLookActivity.startActivity(this, sPath, RESULT_PHOTO_LOOK_ACTIVITY, 4);
                }
                break;
            case R.id.whycompile_sc_if_go://为什么要认证
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                View dialogView = View.inflate(this, R.layout.dialog_attestation, null);
                dialogView.findViewById(R.id.frame_black).setVisibility(View.INVISIBLE);
                TextView msg = dialogView.findViewById(R.id.dialog_attemsg);
                msg.setText("为保障您信息的安全和准确，需要您进行认证，认证过后将享受加V标记，并可使用小童活动版块全部功能，有获得合作商家积分权限。");
                TextView close = dialogView.findViewById(R.id.tv_attestation);
                close.setText("关闭");
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setView(dialogView);
                dialog.setCancelable(false);
                dialog.show();

                break;
            case R.id.address_text_input:
            case R.id.et_address_details:
                //先判断机构地区不能为空
                if ((dataBean != null && dataBean.getTag() == 4)) {
                    return;
                }
                if (tvAddress.getText().length() == 0) {
                    ToastUtile.showText(CompileSchoolIFActivity.this, "请选择所在地区");
                    return;
                }
                // Passes the current coordinates and details as a starting point. The item is null
                // only when both coordinates are zero and the details text is empty.
                PoiItem item = null;
                if (latitude != 0 || longitude != 0 || !TextUtils.isEmpty(etAddressDetails.getText().toString())) {
                    item = new PoiItem("0", new LatLonPoint(latitude, longitude), tvName.getText().toString(), etAddressDetails.getText().toString());
                }
                SchoolAddressChooseActivity.startActivity(this, chooseCity, chooserea, item);
                break;
            case R.id.ll_school_type:
                schoolTypeDialog.show();
                break;
        }
    }


    /**
     * 关键字查询
     *
     * @param key 搜索关键字
     */
    private void searchLocation(String key, String addressMessage) {
        netDialog.show();
        PoiSearch.Query query = new PoiSearch.Query(key, "", addressMessage);
        query.setPageSize(100);//设置每页最多返回多少条poiitem
        query.setCityLimit(true);//是否限制在当前城市
        query.setPageNum(1);//设置查第一页
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.searchPOIAsyn();
        //接收结果
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                ArrayList<PoiItem> pois = poiResult.getPois();
                if (pois == null || pois.size() == 0) {
                    CurrencyEditTextActivity.startActivityForResult(CompileSchoolIFActivity.this,
                            RESULT_SCHOOL_LOCATION_INPUT,
                            getResources().getString(R.string.school_address_hint),
                            null, etAddressDetails.getText().toString(), 200);
                } else {

                    SchoolAddressListActivity.startActivityForResult(CompileSchoolIFActivity.this,
                            RESULT_SCHOOL_LOCATION_LIST,
                            pois, "我的园企_地址列表页");
                }
                // The spinner shown at the start is dismissed once results arrive, whichever
                // screen opens.
                netDialog.dismiss();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                netDialog.dismiss();
            }

        });
    }

    //获得地址对应经纬度查询第一条数据地址对应经纬度
    private void searchLocationAll(String key, String addressMessage) {
        netDialog.show();
        PoiSearch.Query query = new PoiSearch.Query(key, "", addressMessage);
        query.setPageSize(100);//设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查第一页
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.searchPOIAsyn();
        //接收结果
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {

                ArrayList<PoiItem> pois = poiResult.getPois();
                if (pois == null || pois.size() == 0) {
                    searchLocationAll(chooserea, chooseCity);
                } else {
                    // The first result is taken as the school's location.
                    PoiItem poiItem = pois.get(0);
                    longitude = poiItem.getLatLonPoint().getLongitude();
                    latitude = poiItem.getLatLonPoint().getLatitude();
                }
                netDialog.dismiss();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                netDialog.dismiss();
            }

        });
    }


    /**
     * Long-pressing a slot opens the image in PhotoLookActivity. Returning false leaves the event
     * unconsumed.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.compile_sc_if_logo0:
                showLogo(0);
                break;
            case R.id.compile_sc_if_logo1:
                showLogo(1);
                break;
            case R.id.compile_sc_if_logo2:
                showLogo(2);
                break;
            case R.id.compile_sc_if_logo3:
                showLogo(3);
                break;
            case R.id.compile_sc_if_logo4:
                showLogo(4);
                break;
        }
        return false;
    }

    /**
     * 删除图片
     */
    public void delImage(int i) {
        isChange = true;
        logoData.remove(i);

        //重新加载图片
        for (int k = 0; k < logoData.size(); k++) {
            Glide.with(this).load(logoData.get(k)).apply(new RequestOptions()
                    .placeholder(R.drawable.compile_school_placeholder))
                    .into(logos[k]);
        }
        if (logoData.size() == 0) {
            imgDel0.setVisibility(View.GONE);
            logos[0].setImageBitmap(null);
        }
        if (logoData.size() == 1) {
            imgDel1.setVisibility(View.GONE);
            logos[1].setImageBitmap(null);
        }
        if (logoData.size() == 2) {
            imgDel2.setVisibility(View.GONE);
            logos[2].setImageBitmap(null);
        }
        if (logoData.size() == 3) {
            imgDel3.setVisibility(View.GONE);
            logos[3].setImageBitmap(null);
        }
        if (logoData.size() == 4) {
            imgDel4.setVisibility(View.GONE);
            logos[4].setImageBitmap(null);
        }
        // After any removal there is room for another image, so the add slot is shown again.
        compileScIfLogoAddR.setVisibility(View.VISIBLE);
        // 没有图片时滚动回起点
        if (logoData == null || logoData.isEmpty()) {
            hsv.scrollTo(0, 0);
        }
    }

    /**
     * Maps each delete button to its slot index for delImage.
     */
    View.OnClickListener imgdelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_del_0:
                    delImage(0);
                    break;
                case R.id.img_del_1:
                    delImage(1);
                    break;
                case R.id.img_del_2:
                    delImage(2);
                    break;
                case R.id.img_del_3:
                    delImage(3);
                    break;
                case R.id.img_del_4:
                    delImage(4);
                    break;

            }
        }
    };
    NetLodingDialog netLodingDialog;

    /**
     * Update flow. Status 4 skips the duplicate check and goes straight to the image upload.
     * Otherwise the server checks name and coordinates: 200, 202 and 203 continue to updataImages,
     * 201 shows the duplicate prompt with a masked phone, 204 shows dialog 999, and 300 shows the
     * server message.
     */
    private void upData() {
        if (tag == 4) {
            updataImages();
            return;
        }
        NetController.schoolRepetitionAddSchool(this, name, longitude, latitude, new NetLocalInterface<SchoolRepetitionResponse>() {
            @Override
            public void netSuccess(SchoolRepetitionResponse response) {
                if (response.getCode() == 200 || response.getCode() == 203) {
                    updataImages();
                } else if (response.getCode() == 201) {
                    //手机号中间四位打码
                    String phone = String.valueOf(response.getData());
                    // Masks the middle four digits; for example, "13812345678" becomes "138" +
                    // "****" + "5678". Numbers shorter than 11 characters are replaced by an empty
                    // string.
                    if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                        StringBuilder followId = new StringBuilder(phone.substring(0, 3)).append("****").append(phone.substring(7));
                        phone = followId.toString();
                    } else {
                        phone = "";
                    }
                    smoothDialog.show(7, phone, response.getSchoolId());
                } else if (response.getCode() == 202 || response.getCode() == 203) {
                    updataImages();

                } else if (response.getCode() == 204) {
                    new SmoothDialog(CompileSchoolIFActivity.this, 999).show();
                } else if (response.getCode() == 300) {
                    ToastUtile.showText(CompileSchoolIFActivity.this, response.getMsg());
                }

            }

            @Override
            public void netError(RequestErrorBean bean) {
                ToastUtile.showText(CompileSchoolIFActivity.this, "网络状态不佳");
            }
        });

    }

    /**
     * Builds the multipart update request from the uploaded image paths. It validates name,
     * region, details and type, then always sends name, address, type and coordinates. Nature,
     * content, welfare, size, web and phone are sent only when they differ from dataBean, and each
     * difference sets isChange.
     */
    private void updataData(List<String> paths) {
        //创建提交参数的对象
        HttpParams params = new HttpParams();


        params.put("userId", MySPreferences.getLong("userId"));
        params.put("id", dataBean.getMy_school_id());

        //逐条判断不满足的条件
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            ToastUtile.showText(this, "请填写园所名称");
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            ToastUtile.showText(this, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(etAddressDetails.getText().toString())) {
            ToastUtile.showText(this, "请填写详细地址");
            return;
        }
        if (schoolType == -1) {
            ToastUtile.showText(this, "请选择机构类别");
            return;
        }
        params.put("schoolName", tvName.getText().toString());
        params.put("schoolAddress", tvAddress.getText().toString());
        params.put("schoolAddressDetailed", etAddressDetails.getText().toString());
        try {
            // Splits the region text built by the picker. Three parts map to province, city and
            // area. Two parts, the format for the six names checked in the picker, reuse the
            // province as the city. Any other count sends no region parts.
            String[] split = tvAddress.getText().toString().split(" ");
            if (split.length == 3) {
                params.put("province", split[0]);
                params.put("city", split[1]);
                params.put("area", split[2]);
            }
            if (split.length == 2) {
                params.put("province", split[0]);
                params.put("city", split[0]);
                params.put("area", split[1]);
            }
        } catch (Exception e) {
            ToastUtile.showText(this, "上传地址出现异常");
        }
        params.put("name", tvName.getText().toString());
        params.put("address", tvAddress.getText().toString());
        params.put("daaddress", etAddressDetails.getText().toString());
        params.put("schoolType", schoolType);
        // 1. 学校属性是否更改
        if (!TextUtils.equals(tvNature.getText(), dataBean.getNature())) {
            isChange = true;
            if (!TextUtils.isEmpty(tvNature.getText())) {
                params.put("nature", tvNature.getText().toString());
            } else {
                params.put("nature", "");
            }
        }

        //7. 展示图是否更改
        for (int i = 0; i < paths.size(); i++) {
            if (0 < paths.size() && !logoData.get(i).contains("http")) {
                isChange = true;
            }
            params.put("image" + (i + 1), paths.get(i));
        }

        //机构简介是否修改
        if (!TextUtils.equals(content, dataBean.getMy_school_content())) {
            isChange = true;
            params.put("content", content);
        }

        //机构福利是否修改
        if (!TextUtils.equals(treatment, dataBean.getWelfare())) {
            isChange = true;
            params.put("welfare", treatment);
        }

        // 8. 学校规模
        if (!TextUtils.equals(tvScale.getText(), dataBean.getMy_school_unit_size() + "")) {
            isChange = true;
            if (!TextUtils.isEmpty(tvScale.getText())) {
                params.put("size", tvScale.getText().toString());
            } else {
                params.put("size", 0);
            }
        }

        // 9. 机构网址
        if (!TextUtils.equals(web, dataBean.getMy_school_web_address())) {
            isChange = true;
            params.put("webaddress", this.web);
        }

        // 10. 机构电话
        if (!TextUtils.equals(this.phone, dataBean.getMy_school_phone())) {
            isChange = true;
            params.put("phone", this.phone);
        }
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // 进行判断
        if (logoData.size() <= 0) {
            ToastUtile.showText(this, "机构宣传照不能为空");
            return;
        }
        if (!isChange) {
            // 没有更新，提示信息
            Toast.makeText(this, "保存成功，此次操作无变化", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading dialog is shown before the in-flight check; when a request is already
        // running, its callback dismisses the dialog.
        netLodingDialog.show();
        if (isSaveClick) {
            ToastUtile.showText(this, "正在保存 请稍等");
            return;
        }
        isSaveClick = true;
        OkGo.<String>post(Urls2_0.UPDATA_SCHOOL).isMultipart(true).params(params).execute(new AbsCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissing a dialog of a destroyed activity is avoided here.
                if (!CompileSchoolIFActivity.this.isDestroyed()) {
                    netLodingDialog.dismiss();
                }
                isSaveClick = false;
                Log.e(TAG, "onSuccess: updata" + response.body());
                // Cleared on every response, so the next update needs a new change before it sends
                // anything.
                isChange = false;
                if (response.body() != null) {
                    UpdateSchool updateSchool = new Gson().fromJson(response.body(), UpdateSchool.class);
                    if (updateSchool == null) {
                        return;
                    }
                    // Only code 200 with data continues to navigation. The server message is shown
                    // as a toast for any parsed response that gets past the null-data check.
                    if (updateSchool.getCode() == 200) {
                        if (updateSchool.getData() == null) {
                            ToastUtile.showText(CompileSchoolIFActivity.this, "数据异常");
                            return;
                        }
                        reason = updateSchool.getData().getReason();
                        userAction(flag, updateSchool.getData().getMy_school_id());
                    }
                    Toast.makeText(CompileSchoolIFActivity.this, updateSchool.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                return response.body().string();
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                Log.e(TAG, "onCacheSuccess: " + response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                netLodingDialog.dismiss();
                isSaveClick = false;
                ToastUtile.showText(CompileSchoolIFActivity.this, "保存失败！");
                isChange = false;
                Log.e(TAG, "onError: updata");
            }
        });
    }

    /**
     * Collects only local images, meaning paths without "http", and marks isChange when there are
     * any. It then starts the uploader in update mode; the uploader is started even when the list
     * is empty, so the other edits still reach updataData only through its complete callback.
     */
    private void updataImages() {
        ArrayList<File> filesIsunSuccess = new ArrayList<>();

        for (int i = 0; i < logoData.size(); i++) {
            //不等于网络的时候，添加本地图片上传
            if (0 < logoData.size() && !logoData.get(i).contains("http")) {
                // 进行标记
                isChange = true;
                File file = new File(logoData.get(i));
                filesIsunSuccess.add(file);
            }
        }
        System.out.println("长传宣传图的 多少updataImages" + filesIsunSuccess.size());
        // 考虑一种特殊情况，图片没有改变，但是里面的信息改变了
        instance = FileUploadSchoolManager.instance(this, filesIsunSuccess, this, true);
        instance.startUpload();
    }

    /**
     * Called by the uploader with the server paths of the uploaded files. The static mupdata flag
     * of FileUploadSchoolManager chooses between the update and create submissions; updataImages
     * and uploadImages pass true and false as the last argument when they start it.
     */
    @Override
    public void complete(List<String> paths) {
        if (FileUploadSchoolManager.mupdata) {
            //如果是更新的情况
            System.out.println("长传宣传图的 多少updataData" + paths.size());
            updataData(paths);
        } else {
            //新建机构返回图片地址
            System.out.println("长传宣传图的 多少saveData" + paths.size());
            saveData(paths);
        }
    }

    /**
     * Create flow. It runs checkData, then the duplicate check: 200 uploads all images, and 201
     * shows the masked-phone prompt. 202 and 203 offer to open the existing school's editor in
     * place of this screen, and 203 also offers a customer-service page. 204 shows dialog 999, and
     * 300 shows the server message.
     */
    private void save() {
        if (!checkData()) {
            return;
        }
        NetController.schoolRepetitionAddSchool(this, name, longitude, latitude, new NetLocalInterface<SchoolRepetitionResponse>() {
            @Override
            public void netSuccess(SchoolRepetitionResponse response) {
                if (response.getCode() == 200) {
                    uploadImages();
                } else if (response.getCode() == 201) {
                    //手机号中间四位打码
                    String phone = String.valueOf(response.getData());
                    if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                        StringBuilder followId = new StringBuilder(phone.substring(0, 3)).append("****").append(phone.substring(7));
                        phone = followId.toString();
                    } else {
                        phone = "";
                    }
                    smoothDialog.show(7, phone, response.getSchoolId());
                } else if (response.getCode() == 202) {
                    SmoothDialog smoothDialog = new SmoothDialog(CompileSchoolIFActivity.this, 202);
                    smoothDialog.setOkClick(new PromptDialog.onDialogBtnClick() {
                        /**
                         * 打开该机构的编辑页
                         */
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(CompileSchoolIFActivity.this, CompileSchoolIFActivity.class);
                            // The response data carries the existing school's id, passed as
                            // schoolId so the new screen fetches it.
                            intent.putExtra("schoolId", (int) response.getData());
                            startActivity(intent);
                            finish();
                        }
                    });
                    smoothDialog.show();
                } else if (response.getCode() == 204) {
                    new SmoothDialog(CompileSchoolIFActivity.this, 999).show();
                } else if (response.getCode() == 203) {
                    SmoothDialog smoothDialog = new SmoothDialog(CompileSchoolIFActivity.this, 203);
                    smoothDialog.setOkClick(new PromptDialog.onDialogBtnClick() {
                        @Override
                        public void onClick() {
                            //打开该机构的编辑页
                            Intent intent = new Intent(CompileSchoolIFActivity.this, CompileSchoolIFActivity.class);
                            intent.putExtra("schoolId", (int) response.getData());
                            startActivity(intent);
                            finish();
                        }
                    });
                    smoothDialog.setCancelClick(new PromptDialog.onDialogBtnClick() {
                        @Override
                        public void onClick() {
                            //联系客服
                            WebActivitySettings webActivitySettings = new WebActivitySettings();
                            webActivitySettings.setTitleText("联系客服");
                            MultipurposeWebActivity.startActivity(CompileSchoolIFActivity.this)
                                    .openNewPage(BaseUrls.CONTACT_CUSTOMER_SERVICE, webActivitySettings);
                        }
                    });
                    smoothDialog.show();
                } else if (response.getCode() == 300) {
                    ToastUtile.showText(CompileSchoolIFActivity.this, response.getMsg());
                }

            }

            @Override
            public void netError(RequestErrorBean bean) {
                ToastUtile.showText(CompileSchoolIFActivity.this, "网络状态不佳");
            }
        });
    }

    /**
     * Gathers every image for a new school, including the bundled covers. At most five files are
     * taken, because the loop stops after index 4. If no file can be gathered it shows a toast and
     * does not upload.
     */
    private void uploadImages() {
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < logoData.size(); i++) {
            String path = logoData.get(i);
            if (path.contains("android_asset/school_cover")) {
                //默认封面图先从assets拷贝到缓存目录
                try {
                    String assetName = path.split("android_asset/")[1];
                    File dest = Storage.Private.External.Cache.schoolImages(assetName).get();
                    InputStream stream = getAssets().open(assetName);
                    FileOutputStream fo = new FileOutputStream(dest);
                    BytesReader.copy(stream, fo);
                    files.add(dest);
                    // A later save (update mode) uploads the copy, as it does other local files.
                    logoData.set(i, dest.getPath());
                } catch (Exception e) {
                    // If copying a cover fails, that cover is left out of the upload.
                    e.printStackTrace();
                }
            } else {
                files.add(new File(path));
            }
            if (i >= 4) {
                break;
            }
        }
        System.out.println("长传宣传图的 多少uploadImages" + files.size());
        if (files.isEmpty()) {
            ToastUtile.showText(this, "没有可上传的图片");
            return;
        }
        instance = FileUploadSchoolManager.instance(this, files, this, false);
        instance.startUpload();
    }

    /**
     * Sends the create request with all form values and the uploaded image paths as image1 to
     * imageN; an empty scale sends 0. Region parts follow the same two- and three-part split as
     * updataData.
     */
    private void saveData(List<String> paths) {
        Log.e(TAG, "fsdfsd: " + latitude + "    " + longitude);
        //创建提交参数的对象
        HttpParams params = new HttpParams();
        params.put("userId", MySPreferences.getLong("userId"));
        params.put("name", name);
        params.put("longitude", longitude);
        //学校类型
        params.put("schoolType", schoolType);
        params.put("latitude", latitude);
        params.put("address", tvAddress.getText().toString());
        params.put("daaddress", etAddressDetails.getText().toString());
        params.put("schoolAddressDetailed", etAddressDetails.getText().toString());
        try {
            String[] split = tvAddress.getText().toString().split(" ");
            if (split.length == 3) {
                params.put("province", split[0]);
                params.put("city", split[1]);
                params.put("area", split[2]);
            }
            if (split.length == 2) {
                params.put("province", split[0]);
                params.put("city", split[0]);
                params.put("area", split[1]);
            }
        } catch (Exception e) {
            ToastUtile.showText(this, "上传地址出现异常");
        }
        params.put("nature", "     ");
        params.put("content", content);
        if (!TextUtils.isEmpty(tvScale.getText())) {
            params.put("size", tvScale.getText().toString());
        } else {
            params.put("size", 0);
        }
        params.put("webaddress", this.web);
        params.put("phone", this.phone);
        params.put("welfare", treatment);

        for (int i = 0; i < paths.size(); i++) {
            params.put("image" + (i + 1), paths.get(i));
        }

        // Same in-flight guard as updataData: a second tap shows a toast while the first request
        // runs.
        netLodingDialog.show();
        if (isSaveClick) {
            ToastUtile.showText(this, "正在保存 请稍等");
            return;
        }
        isSaveClick = true;
        OkGo.<String>post(Urls2_0.ADD_SCHOOL).isMultipart(true).params(params).execute(new AbsCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                netLodingDialog.dismiss();
                isSaveClick = false;
                if (response != null) {
                    Log.e(TAG + "123", "onSuccess123: " + response.body());
                    SchoolSave2Bean schoolSave2Bean = new Gson().fromJson(response.body(), SchoolSave2Bean.class);
                    if (schoolSave2Bean == null) {
                        return;
                    }
                    // Code 300 shows the server message and closes the screen.
                    if (schoolSave2Bean.getCode() == 300) {
                        ToastUtile.showText(CompileSchoolIFActivity.this, schoolSave2Bean.getMsg());
                        finish();
                        return;
                    }

                    if (schoolSave2Bean.getCode() == 200) {
                        // After a successful create, the screen switches to update mode on the
                        // school returned here. A later save then goes through upData with the
                        // tag returned here.
                        isUpData = true;
                        dataBean = schoolSave2Bean.getData();
                        tag = schoolSave2Bean.getData().getTag();
                        reason = schoolSave2Bean.getData().getReason();
                        userAction(flag, schoolSave2Bean.getData().getMy_school_id());
                        // Posts the phone, name and new school id to EventBus subscribers in a
                        // UserBehaviorDBEntity.
                        EventBus.getDefault().post(new UserBehaviorDBEntity(2, phone, name, schoolSave2Bean.getData().getMy_school_id()));
                    }
                }
                // Reached for any response that parses to a non-null bean other than code 300, so
                // subscribers refresh even when the create did not return 200.
                EventBus.getDefault().post(new HomeEvent());
                EventBus.getDefault().post(new SchoolChangeEvent());
            }

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                return response.body().string();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                netLodingDialog.dismiss();
                isSaveClick = false;
                ToastUtile.showText(CompileSchoolIFActivity.this, "保存失败！");
            }


        });

    }

    /**
     * Create-mode checks in order: type, name field, region, details, phone, and at least two
     * images. The first failure shows a toast and stops the save.
     */
    private boolean checkData() {
        if (schoolType == -1) {
            ToastUtile.showText(this, "请选择机构类别");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "机构名称不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(tvAddress.getText())) {
            Toast.makeText(this, "机构地址不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etAddressDetails.getText())) {
            Toast.makeText(this, "详细地址需要填写，以便他人找寻", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "机构电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (logoData.size() <= 1) {
            ToastUtile.showText(this, "机构宣传照至少为2张");
            return false;
        }
        return true;
    }

    /**
     * 跳转
     */
    private void userAction(int flag, int schoolId) {
        if (flag == FLAG_PREVIEW) {
            Intent intent;
            intent = new Intent(this, MySchoolInfoActivity.class);
            intent.putExtra("id", schoolId);
            intent.putExtra("dialogMsg", reason);
            startActivity(intent);
            if (tag == 4) {
                finish();
            }
        } else if (flag == FLAG_GO) {
            Intent intent;
            if (tag == 3) {
                //关闭页面
                finish();
            } else if (tag == 1) {
                if (getIntent().getBooleanExtra("PUBLISH_CAMPAIGN", false)) {
                    // Sends name, id, coordinates, full address (region text, a space, then
                    // details) and phone to the subscriber that picks a school.
                    EventBus.getDefault().post(new ChooseSchoolAddressEvent(tvName.getText().toString(),
                            schoolId, latitude, longitude,
                            tvAddress.getText().toString() + " " + etAddressDetails.getText().toString(), phone));
                }
                intent = new Intent(this, AttestationSCActivity.class);
                intent.putExtra("id", schoolId);
                intent.putExtra("ENTER_PAGE", 1);
                startActivity(intent);
                finish();
            } else if (tag != 2) {
                finish();
            }

        }
    }

    /**
     * Opens the dialer with the number prefilled through a tel: URI; the NEW_TASK flag is set on
     * the intent.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 展示大图 showLogo
     */
    private void showLogo(int position) {
        if (logoData.size() > position) {
            PhotoLookActivity.startActivity(this, logoData.get(position), RESULT_PHOTO_LOOK_ACTIVITY, position);
        }
    }


    /**
     * Dispatches results by request code. resultCode is not checked, so a null Intent is what
     * marks a cancelled editor. Content and treatment store their text and show "完整" instead of
     * the text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (data != null) {
                name = data.getStringExtra("name");
                tvName.setText(name);

            }
        } else if (requestCode == 2) {
            if (data != null) {
                content = data.getStringExtra("content");
                tvContnet.setText("完整");
            }
        } else if (requestCode == 3) {
            if (data != null) {
                treatment = data.getStringExtra("treatment");
                tvTreatment.setText("完整");
            }

        } else if (requestCode == 4) {
            if (data != null) {
                web = data.getStringExtra("web");
                tvWeb.setText(web);
            }
        } else if (requestCode == 5) {
            if (data != null) {
                phone = data.getStringExtra("RESULT_TEXT");
                tvPhone.setText(phone);
            }
        }
        // Replaces the first image with the returned bitmap saved to cache, then rebuilds the
        // list.
        if (requestCode == 110) {
            if (data != null) {
                Bitmap bitmap = data.getParcelableExtra("data");
                try {
                    File f = saveTempBitmapFile(bitmap, false);
                    logoData.remove(0);
                    logoData.add(0, f.getPath());
                    List<String> paths = new ArrayList<>(logoData);
                    // Cleared first because showSelectImg appends to logoData; without it every
                    // image would be listed twice.
                    logoData.clear();

                    showSelectImg(paths);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (requestCode == 12131) {
            if (data != null) {
                // A POI result gives both the coordinates and the detailed address text.
                PoiItem poiItem = data.getParcelableExtra("RESULT_POIITEM");
                longitude = poiItem.getLatLonPoint().getLongitude();
                latitude = poiItem.getLatLonPoint().getLatitude();
                etAddressDetails.setText(poiItem.getSnippet());

            }
        }

        if (requestCode == RESULT_SCHOOL_LOCATION_INPUT) {
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("RESULT_TEXT"))) {
                    etAddressDetails.setText(data.getStringExtra("RESULT_TEXT"));
                    // Manual address text is shown as entered, and its coordinates are looked up
                    // by POI search in the chosen city.
                    searchLocationAll(data.getStringExtra("RESULT_TEXT"), chooseCity);
                }
            }
        }

        if (requestCode == RESULT_PHOTO_LOOK_ACTIVITY) {
            if (data != null) {
                final List<String> tempArr = new ArrayList<>();
                for (String item : logoData) {
                    tempArr.add(item);
                }
                logoData.clear();
                // Copies the list, clears it, swaps the viewer's returned PATH in at INDEX, and
                // re-adds everything so slots and delete buttons are redrawn.
                tempArr.set(data.getIntExtra("INDEX", -1), data.getStringExtra("PATH"));
                showSelectImg(tempArr);
            }
        }
    }

    /**
     * Appends paths to logoData, shows delete buttons for the filled slots, and hides the add slot
     * at exactly five images. It then reloads the images into their slots.
     */
    public void showSelectImg(List<String> paths) {
        logoData.addAll(paths);
        compileScIfLogoAddR.setVisibility(View.VISIBLE);
        if (logoData.size() == 1) {
            imgDel0.setVisibility(View.VISIBLE);
        }

        if (logoData.size() == 2) {
            imgDel0.setVisibility(View.VISIBLE);
            imgDel1.setVisibility(View.VISIBLE);
        }
        if (logoData.size() == 3) {
            imgDel0.setVisibility(View.VISIBLE);
            imgDel1.setVisibility(View.VISIBLE);
            imgDel2.setVisibility(View.VISIBLE);
        }
        if (logoData.size() == 4) {
            imgDel0.setVisibility(View.VISIBLE);
            imgDel1.setVisibility(View.VISIBLE);
            imgDel2.setVisibility(View.VISIBLE);
            imgDel3.setVisibility(View.VISIBLE);
        }
        if (logoData.size() == 5) {

            imgDel0.setVisibility(View.VISIBLE);
            imgDel1.setVisibility(View.VISIBLE);
            imgDel2.setVisibility(View.VISIBLE);
            imgDel3.setVisibility(View.VISIBLE);
            imgDel4.setVisibility(View.VISIBLE);
            compileScIfLogoAddR.setVisibility(View.GONE);
        }
        if (logoData.size() <= 4) {
            for (int i = 0; i < logoData.size(); i++) {
                Glide.with(this).load(logoData.get(i)).apply(new RequestOptions().placeholder(R.drawable.compile_school_placeholder)).into(logos[i]);
                Log.e(TAG, "onActivityResult: " + logoData.get(i));
            }
        } else {
            // Loads only the first five entries. With five images, i runs 5, 4, 3, 2, 1, giving
            // indices 0 to 4; with six, i runs 6 down to 2, again giving indices 0 to 4.
            for (int i = logoData.size(); i > logoData.size() - 5; i--) {
                Glide.with(this).load(logoData.get(logoData.size() - i)).apply(new RequestOptions().placeholder(R.drawable.compile_school_placeholder)).into(logos[logoData.size() - i]);
                Log.e(TAG, "onActivityResult: " + logoData.get(logoData.size() - i));
            }
        }
    }

    /**
     * 根据经纬度查询地址
     */
    private void getAddressByLatlng() {
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        //创建GeocodeSearch
        geocodeSearch = new GeocodeSearch(this);
        //设置监听
        geocodeSearch.setOnGeocodeSearchListener(this);
        //发起
        geocodeSearch.getFromLocationAsyn(query);//异步获取数据
    }

    /**
     * Keeps the part of the formatted address that follows the known region address and writes it
     * into the detailed-address field. Returns early when the region address is unknown.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        /**
         * 获取一个 RegeocodeResult 对象。RegeocodeResult包含了一段逆地理编码坐标所对应的地址描述等信息，
         * 可以通过getRegeocodeAddress方法得到 RegeocodeAddress对象，在此用法与
         * GeocodeResult有很多相似之处。通常，逆地理编码后的地址描述很多是以地址方式表述的，
         * 能够描述清楚。当然有时候也可以将范围扩大到兴趣点
         */

        String snippet = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        if (address == null) return;
        // The region address is used as a regular expression. For example, with "广东省广州市天河区" inside
        // "广东省广州市天河区体育西路1号", the last piece is "体育西路1号". If there is no match, the whole formatted
        // address is kept. If the two texts are equal, the array is empty and the field is left
        // unchanged.
        String[] split = snippet.split(address);
        String snipper = "";
        if (split.length > 0) {
            snipper = split[split.length - 1];
            etAddressDetails.setText(snipper);
        }
        Log.e(TAG, snipper + "onRegeocodeSearched: " + snippet + snippet.lastIndexOf(address) + ":" + snippet.indexOf(address));
    }

    /**
     * Required by the listener interface; no forward-geocoding request is made, so there is
     * nothing to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * Runs on the worker thread and flattens allCitys into the three parallel picker lists. It
     * then posts message 2 so that isLoaded is set on the main thread before the picker can read
     * the lists.
     */
    public void parseArray() {
        for (int i = 0; i < allCitys.size(); i++) {// 遍历省份
            cities = new ArrayList<>();
            districts = new ArrayList<List<String>>();
            for (int j = 0; j < allCitys.get(i).getCity().size(); j++) {// 遍历该省份的所有城市
                // Renames one city in province index 4 before it enters the picker lists.
                if (i == 4 && allCitys.get(i).getCity().get(j).getName().equals("伊克昭盟")) {
                    allCitys.get(i).getCity().get(j).setName("鄂尔多斯");
                }
                cities.add(allCitys.get(i).getCity().get(j).getName());// 城市
                // 该城市对应地区。
                district = new ArrayList<String>();
                for (int k = 0; k < allCitys.get(i).getCity().get(j).getArea().size(); k++) {
                    String areaName = allCitys.get(i).getCity().get(j).getArea().get(k);
                    district.add(areaName);
                }
                districts.add(district);
            }
            districtList.add(districts);
            cityList.add(cities);
            provinceBeanList.add(allCitys.get(i).getName());
        }
        // The lists are complete at this point; the region row becomes usable once the handler
        // processes this message.
        mHandler.sendEmptyMessage(2);
    }

    /**
     * Writes a bitmap to a new file in the school-image cache as PNG or JPEG and returns it. A
     * missing target shows a toast and is rethrown; other write errors reach the caller unchanged.
     */
    private File saveTempBitmapFile(Bitmap bitmap, boolean isPng) throws Exception {
        try {
            File file = Storage.Private.External.Cache.schoolImages(isPng).get();
            BitmapWriter.pngOrJpg(bitmap, isPng).target(new FileOutputStream(file)).write();
            return file;
        } catch (FileNotFoundException e) {
            Toaster.show("图片缓存失败");
            throw e;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the school-image cache, which holds downloaded images, copied covers and picked
        // images, and records the statistics exit.
        Storage.Private.External.Dirs.schoolImages().clear();
        infoStatistics.exitAction(PID);
    }

    /**
     * Looks up coordinates for the detailed address inside chooseCity and stores the first hit.
     * When there is no result, the coordinates keep their old values.
     */
    private void getLatLonPoint() {

        //查询地址
        PoiSearch.Query query = new PoiSearch.Query(etAddressDetails.getText().toString(), "", chooseCity);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.searchPOIAsyn();
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().size() <= 0) return;
                LatLonPoint latLonPoint = poiResult.getPois().get(0).getLatLonPoint();
                latitude = latLonPoint.getLatitude();
                longitude = latLonPoint.getLongitude();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }

}
