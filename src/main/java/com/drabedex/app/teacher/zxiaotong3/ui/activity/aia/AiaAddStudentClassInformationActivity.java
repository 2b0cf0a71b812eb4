/*
 * Screen for adding a student to a class or editing an existing one: it collects a name, an ID
 * number, a birthday, one cover photo and a set of side photos, then hands them to the presenter.
 * The launch intent selects the mode: a student entity extra means edit mode, which prefills the
 * fields and shows the remove button; without it the screen adds a student and offers a
 * parent-invite entry. Cover photos go from camera or album through a crop request (code 69),
 * compression and a JPEG write into one fixed cache file held in phoneFile. Side photos go into
 * the photo adapter, where new items are inserted before the last item. Submitting first asks the
 * presenter for turnstile status; its success callback calls checkFaceNext, and later view
 * callbacks (infoAiStudent, refreshAddSuccessData, nextStep) confirm, post events and finish the
 * screen.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.library.app.click.debounce.DebouncedOnClickListener;
import com.library.app.logger.SLogger;
import com.library.app.wrapper.io.BitmapWriter;
import com.library.app.wrapper.media.ImageMediaInfo;
import com.library.app.wrapper.toast.Toaster;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.bean.AiStudent;
import com.drabedex.app.teacher.campaign.dialog.DownMenuDialogManager;
import com.drabedex.app.teacher.campaign.dialog.PromptDialog;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.ui.classset.AddStudentShareH5PreviewActivity;
import com.drabedex.app.teacher.ui.curator.AddOrUpdateCuratorActivity;
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil;
import com.drabedex.app.teacher.utilitys.FastBlurUtility;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.StatusBarUtil;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utilitys.utile;
import com.drabedex.app.teacher.utils.image.ImageCompressUtils;
import com.drabedex.app.teacher.utils.wrapper.Permissions;
import com.drabedex.app.teacher.utils.wrapper.media.MediaSelectors;
import com.drabedex.app.teacher.utils.wrapper.media.MediaUtils;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;
import com.drabedex.app.teacher.view.AutoCardView;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.event.AddStudentEvent;
import com.drabedex.app.teacher.zxiaotong3.event.DeleteStudentEvent;
import com.drabedex.app.teacher.zxiaotong3.event.StudentInfomationConmitEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AiStudentPhotoBean;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBeanEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse;
import com.drabedex.app.teacher.zxiaotong3.presenter.ai.AddStudentClassInformationPresenter;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.other.FaceSweepCameraActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.AiaAddStudentPhotoAdapter;
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.BabyConfirmDialog;
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.ChooseBirthdayDialog;
import com.drabedex.app.teacher.zxiaotong3.view.ai.AddStudentClassInformationView;
import com.yalantis.ucrop.UCrop;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

/**
 * The base class gets its presenter from iPresenter and its layout id from initView;
 * initializationActivity reads the bound view fields directly, so binding must already have
 * happened when it runs.
 */
public class AiaAddStudentClassInformationActivity extends BaseActivity<AddStudentClassInformationPresenter> implements AddStudentClassInformationView {


    @BindView(R.id.layout_one) AutoRelativeLayout layoutOne;
    @BindView(R.id.upload_phone_btn) RoundImageView uploadPhoneBtn;
    @BindView(R.id.student_name) EditText studentName;
    @BindView(R.id.icon_x_one) RoundImageView iconXOne;
    @BindView(R.id.id_number) EditText idNumber;
    @BindView(R.id.icon_x_tow) RoundImageView iconXTow;
    @BindView(R.id.relayout_two) AutoRelativeLayout relayoutTwo;
    @BindView(R.id.photo_list) RecyclerView photoList;
    @BindView(R.id.card_view_one) AutoCardView cardViewOne;
    @BindView(R.id.compelte_btn) TextView compelteBtn;
    @BindView(R.id.back_btn) ImageView backBtn;
    @BindView(R.id.title_name_text) TextView titleNameText;
    @BindView(R.id.sava_remove_btn) TextView savaRemoveBtn;
    /**
     * Filled by refreshAddSuccessData after an add succeeds; nextStep reads its id to open the
     * guardian page, so it stays null in edit mode and until an add succeeds.
     */
    private StudentListBeanEntity addStudentSuccessEntity;

    public static final String CLASSMANAGERSHOU_INTENT = "CLASSMANAGERSHOU_INTENT";
    /**
     * The target class, which must be present in both launch modes: its name and id are read
     * without a null check in initialization, refreshAddSuccessData and the join call.
     */
    private ClassManagerShouResponse.DataBean.ListBean databena;
    /**
     * Non-null only when started through startActivityEdit; its presence switches every add/edit
     * branch in this class, including the edit flag passed to checkFaceNext.
     */
    private StudentListBeanEntity studentListBeanEntity;
    public static final String STUDENTLISTBEANENTITY_INTNET = "STUDENTLISTBEANENTITY_INTNET";

    public static final String EDITMODE_INTNET = "EDITMODE_INTNET";

    /**
     * Only set in edit mode; the remove dialog calls deleteStudent for EDITMODE_NOMAL and
     * deleteLivingExperienceStudent for any other value, null included.
     */
    private AddStudentClassInformationPresenter.EditMode editMode;
    /**
     * Menu for the cover photo (camera or album); both of its paths end in the crop result handled
     * under request code 69.
     */
    private Dialog phoneDialog;
    /**
     * Menu for side photos; its camera path returns under RESULT_SYSTEM_CAMERA_OTCH and its album
     * path adds items to the adapter directly.
     */
    private Dialog phoneOnthDialog;
    /// 封面
    public File phoneFile;
    private PromptDialog promptDialog;
    /**
     * Request codes that route onActivityResult. The cover camera returns under this code and is
     * then sent on to the crop, while an album pick for the cover goes straight to the crop.
     */
    public static final int RESULT_SYSTEM_CAMERA = 1812;
    public static final int RESULT_SYSTEM_ALBUM = 1818;
    private AiaAddStudentPhotoAdapter aiaAddStudentPhotoAdapter;
    /**
     * Result code for a side photo taken with the camera; the file it wrote is sideFile.
     */
    public static final int RESULT_SYSTEM_CAMERA_OTCH = 1901;
    public static final int RESULT_SYSTEM_ALBUM_OTCH = 1902;
    /**
     * Target of the most recent side-photo capture. Each capture gets a new timestamped name, so
     * earlier captures already in the adapter keep their own files.
     */
    private File sideFile;
    /**
     * Request code that both static starters pass to startActivityForResult.
     */
    public static final int REUSLT_CODE = 1212;

    /**
     * 宝宝生日
     */
    private ChooseBirthdayDialog.DateTime studentBirthday;

    /**
     * One fixed cache location shared by every cover step: the camera writes into it, the crop
     * reads from it, and both the compressed crop and the prefilled edit image are written back
     * into it.
     */
    private File studentCoverFile() {
        return Storage.Private.External.Cache.studentCover().get();
    }

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        statusBarMode(true);
        // The three extras are read without defaults; in add mode the last two are null.
        databena = (ClassManagerShouResponse.DataBean.ListBean) getIntent().getSerializableExtra(CLASSMANAGERSHOU_INTENT);
        studentListBeanEntity = (StudentListBeanEntity) getIntent().getSerializableExtra(STUDENTLISTBEANENTITY_INTNET);
        editMode = (AddStudentClassInformationPresenter.EditMode) getIntent().getSerializableExtra(EDITMODE_INTNET);
        promptDialog = new PromptDialog(this);
        if (studentListBeanEntity == null) {
            savaRemoveBtn.setVisibility(View.GONE);
            titleNameText.setText("添加" + databena.getClassName() + "班级学生");
        } else {
            savaRemoveBtn.setVisibility(View.VISIBLE);
            studentName.setText(studentListBeanEntity.getChildName());
            idNumber.setText(studentListBeanEntity.getCardId());
            // In edit mode the stored image is downloaded, shown, and also written to the cover
            // file, so phoneFile is set and the photo check on submit passes without a new pick.
            // If the write fails, phoneFile stays null and a toast is shown.
            Glide.with(this).asBitmap().load(studentListBeanEntity.getImgUrl()).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    uploadPhoneBtn.setImageBitmap(resource);
                    try {
                        File file = studentCoverFile();
                        BitmapWriter.jpg(resource)
                                .target(new FileOutputStream(file))
                                .write();
                        phoneFile = file;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toaster.show("图片保存失败");
                    }
                }
            });
            titleNameText.setText(databena.getClassName() + "班学生信息");
        }
        phoneDialog = DownMenuDialogManager
                .instance(this).setMenuTextColor(DownMenuDialogManager.M_MOD_2)
                .setItemDismiss(true).addItem(getResources().getString(R.string.shot_text), new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(String menuName) {

                        // The camera activity starts only inside easyApply's callback, that is
                        // after the camera permission is granted, and writes to the cover file
                        // path.
                        Permissions.target(AiaAddStudentClassInformationActivity.this)
                                .camera()
                                .explanation("相机权限说明", "便于您使用该功能拍摄封面照片，请您确认授权，否则无法使用该功能。")
                                .easyApply(() -> FaceSweepCameraActivity.Companion.startActivity(AiaAddStudentClassInformationActivity.this
                                        , AiaAddStudentClassInformationActivity.this.studentCoverFile().getAbsolutePath(), RESULT_SYSTEM_CAMERA)
                                );
                    }
                }).addItem(getResources().getString(R.string.album_text), new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(String menuName) {

                        // An album pick skips the camera result and goes straight to the crop with
                        // the same arguments (69, 3, 3) that the camera path uses later.
                        MediaSelectors.singleImage(AiaAddStudentClassInformationActivity.this)
                                .useFirst(info -> utile.startUCrop(AiaAddStudentClassInformationActivity.this, info.getUri(), 69, 3, 3));
                    }
                }).create();

        phoneOnthDialog = DownMenuDialogManager
                .instance(this).setMenuTextColor(DownMenuDialogManager.M_MOD_2)
                .setItemDismiss(true).addItem(getResources().getString(R.string.shot_text), new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(String menuName) {

                        Permissions.target(AiaAddStudentClassInformationActivity.this)
                                .camera()
                                .explanation("相机权限说明", "便于您使用该功能拍摄侧面照片，请您确认授权，否则无法使用该功能。")
                                .easyApply(() ->{
                                    // The file is chosen inside the permission callback, just
                                    // before the camera starts, so sideFile names exactly the file
                                    // that the RESULT_SYSTEM_CAMERA_OTCH branch will read.
                                    sideFile = Storage.Private.External.Cache.studentImage(System.currentTimeMillis() + "sideImg.jpg").get();
                                    FaceSweepCameraActivity.Companion.startActivity(AiaAddStudentClassInformationActivity.this
                                            , AiaAddStudentClassInformationActivity.this.sideFile.getAbsolutePath(), RESULT_SYSTEM_CAMERA_OTCH);

                                });
                    }
                }).addItem(getResources().getString(R.string.album_text), new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(String menuName) {

                        // The number still pickable is 4 minus the adapter's getNotMediaDataCount;
                        // for example a count of 1 leaves 3. Zero or less stops here with a toast.
                        int count = 4 - aiaAddStudentPhotoAdapter.getNotMediaDataCount();
                        if(count<=0){
                            Toaster.show("无法选择更多");
                            return;
                        }
                        // The original paths of album items already in the adapter are passed to
                        // the selector as the current selection; camera items are built with a
                        // null original path, so they are left out.
                        List<String> photos = new ArrayList<>();
                        for (AiStudentPhotoBean photo : aiaAddStudentPhotoAdapter.getData()) {
                            if(photo.getOriginalPath()!=null){
                                photos.add(photo.getOriginalPath());
                            }
                        }
                        MediaSelectors.multiImage(AiaAddStudentClassInformationActivity.this, count, photos).start(
                                result -> {
                                            if (result.isSucceeded() && result.getData() != null) {
                                          List<ImageMediaInfo> data = result.getData();
                                          // The chosen public images are copied into private cache
                                          // files named after each image. Only when the copy
                                          // returns a non-empty list does the adapter run
                                          // removeAllMediaData and insert the copies.
                                          MediaUtils.copyPublicFilesToPrivateFiles(
                                                  new ArrayList<>(data),
                                               info -> {
                                                   SLogger.d("转换前的路径：" + info.getUri());
                                                   return Storage.Private.External.Cache.studentImage(info.getName()).get();
                                               },
                                               (newPaths) -> {
                                                   SLogger.d("转换后的路径：" + newPaths);
                                                   if (newPaths != null && !newPaths.isEmpty()) {
                                                       aiaAddStudentPhotoAdapter.removeAllMediaData();
                                                       for (int i = 0; i < newPaths.size(); i++) {
                                                           // Each copy is inserted at size()-1, just before the
                                                           // last item, pairing data.get(i) with
                                                           // newPaths.get(i) by index; this relies on both
                                                           // lists being in the same order and on newPaths
                                                           // being no longer than data.
                                                           aiaAddStudentPhotoAdapter.add(aiaAddStudentPhotoAdapter.getData().size()-1,new AiStudentPhotoBean(data.get(i),newPaths.get(i)));
                                                       }
                                                       aiaAddStudentPhotoAdapter.notifyDataSetChanged();

                                                   }
                                               },
                                             e -> {
                                               e.printStackTrace();
                                               Toaster.show("操作失败");
                                               });
                                            }
                                        }
                        );
                    }
                }).create();
        // Runs before the adapter exists; it only touches the two text fields and their clear
        // icons.
        initListner();
        aiaAddStudentPhotoAdapter = new AiaAddStudentPhotoAdapter(this);
        photoList.setLayoutManager(new GridLayoutManager(this,2));
        photoList.setNestedScrollingEnabled(false);

        photoList.setAdapter(aiaAddStudentPhotoAdapter);
        // The del_btn child removes the item. On append_img, the last position is the add slot and
        // sets edit index -1 (append); any other position is stored so that the next camera photo
        // replaces it. Example: with 3 items, tapping position 2 appends and tapping position 0
        // replaces item 0. The album path does not read the edit index.
        aiaAddStudentPhotoAdapter.setOnRecyclerViewItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case  R.id.del_btn:
                    aiaAddStudentPhotoAdapter.remove(position);
                    aiaAddStudentPhotoAdapter.visiBody();
                    break;
                case R.id.append_img:
                    if(position+1 == adapter.getData().size()){
                        aiaAddStudentPhotoAdapter.setEditIndex(-1);
                    }else{
                        aiaAddStudentPhotoAdapter.setEditIndex(position);
                    }

                    phoneOnthDialog.show();
                    break;

            }

        });
        initInviteParentEntry();
        initChooseStudentBirthday();
    }

    /**
     * Sets each clear icon once from the current text, which is already prefilled in edit mode,
     * then keeps it in sync through watchers. Clearing a field with setText("") also fires its
     * watcher.
     */
    public void initListner() {
        if (TextUtils.isEmpty(studentName.getText().toString())) {
            iconXOne.setVisibility(View.GONE);
        } else {
            iconXOne.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(idNumber.getText().toString())) {
            iconXTow.setVisibility(View.GONE);
        } else {
            iconXTow.setVisibility(View.VISIBLE);
        }

        studentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(AiaAddStudentClassInformationActivity.this.studentName.getText().toString())) {
                    iconXOne.setVisibility(View.GONE);
                } else {
                    iconXOne.setVisibility(View.VISIBLE);
                }
            }
        });

        idNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(AiaAddStudentClassInformationActivity.this.idNumber.getText().toString())) {
                    iconXTow.setVisibility(View.GONE);
                } else {
                    iconXTow.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected AddStudentClassInformationPresenter iPresenter() {
        return new AddStudentClassInformationPresenter(this);
    }

    @Override
    protected int pageId() {
        return 0;
    }

    @Override
    protected int initView() {
        return R.layout.activity_add_student_class_information;
    }

    /**
     * Add mode: only the class extra is set, so the student entity and edit mode arrive as null.
     */
    public static void startActivityADD(Activity context, ClassManagerShouResponse.DataBean.ListBean data) {
        Intent intent = new Intent(context, AiaAddStudentClassInformationActivity.class);
        intent.putExtra(CLASSMANAGERSHOU_INTENT, data);
        context.startActivityForResult(intent, REUSLT_CODE);
    }

    /**
     * Edit mode: the entity extra switches the screen to prefill and remove, and editMode chooses
     * the delete call.
     */
    public static void startActivityEdit(Activity context, ClassManagerShouResponse.DataBean.ListBean data, StudentListBeanEntity studentListBeanEntity, AddStudentClassInformationPresenter.EditMode editMode) {
        Intent intent = new Intent(context, AiaAddStudentClassInformationActivity.class);
        intent.putExtra(CLASSMANAGERSHOU_INTENT, data);
        intent.putExtra(STUDENTLISTBEANENTITY_INTNET, studentListBeanEntity);
        intent.putExtra(EDITMODE_INTNET, editMode);
        context.startActivityForResult(intent, REUSLT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_SYSTEM_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera has written the full image into the cover file; the crop reads
                    // that path and reports back under request 69.
                    utile.startUCrop(AiaAddStudentClassInformationActivity.this,studentCoverFile().getAbsolutePath(), 69, 3, 3);
                }
                break;
            case RESULT_SYSTEM_CAMERA_OTCH:
                if (resultCode == Activity.RESULT_OK) {
                    // With edit index -1 the photo goes just before the last item. Otherwise the
                    // item at that index is removed and the new one inserted at the same index, so
                    // it takes the old one's place. The list is changed directly, so the notify
                    // call below is needed to refresh the grid.
                    if(aiaAddStudentPhotoAdapter.getEditIndex()==-1){
                        aiaAddStudentPhotoAdapter.getData().add(aiaAddStudentPhotoAdapter.getData().size()-1,new AiStudentPhotoBean(null,sideFile.getPath()));
                    }else{
                        aiaAddStudentPhotoAdapter.remove(aiaAddStudentPhotoAdapter.getEditIndex());
                        aiaAddStudentPhotoAdapter.getData().add(aiaAddStudentPhotoAdapter.getEditIndex(),new AiStudentPhotoBean(null,sideFile.getPath()));
                    }

                    aiaAddStudentPhotoAdapter.notifyDataSetChanged();
                }
                break;
            case 69:
                if (resultCode == Activity.RESULT_OK) {
                    String res = UCrop.getOutput(data) + "";
                    res = res.replace("file:/", "");
                    try {
                        Bitmap bitmap2 = getBitmapFromUri(res);
                        // The decoded crop is passed to compressBitmap with the argument 4000. The
                        // callback either shows a toast on error or writes the result over the
                        // cover file and shows it; phoneFile is set only after a successful write.
                        ImageCompressUtils.compressBitmap(bitmap2, 4000, true, (bitmap, error) -> {
                            if(error != null){
                                ToastUtile.showText(getApplicationContext(), "图片压缩失败");
                                return Unit.INSTANCE;
                            }
                            try {
                                File file = studentCoverFile();
                                BitmapWriter.jpg(bitmap)
                                        .target(new FileOutputStream(file))
                                        .write();
                                phoneFile = file;
                                uploadPhoneBtn.setImageBitmap(null);
                                uploadPhoneBtn.setImageBitmap(bitmap);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                ToastUtile.showText(getApplicationContext(), "图片压缩结果保存失败");
                            }
                            return Unit.INSTANCE;
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    /**
     * Wraps the path in a file Uri and decodes it through the content resolver; throws IOException
     * if the file cannot be read.
     */
    private Bitmap getBitmapFromUri(String res) throws IOException {
        Uri uri = Uri.fromFile(new File(res));
        return MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
    }

    @Optional
    @OnClick({R.id.back_btn, R.id.sava_remove_btn,R.id.upload_phone_btn, R.id.icon_x_one, R.id.icon_x_tow, R.id.compelte_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.upload_phone_btn: // 上传头像
                phoneDialog.show();
                break;
            case R.id.icon_x_one: // 清空姓名
                view.setVisibility(View.GONE);
                studentName.setText("");
                break;
            case R.id.icon_x_tow: // 清空身份证
                view.setVisibility(View.GONE);
                idNumber.setText("");
                break;
            case R.id.compelte_btn:
                // Checks run in order: name, then birthday, then cover photo. Only the first
                // failing check shows its toast and nothing is sent; the ID number and side photos
                // are not required.
                if(TextUtils.isEmpty(studentName.getText())){
                    showToast("请填写学生名称");
                }else if (studentBirthday == null) {
                    showToast("请选择学生生日");
                }else if (phoneFile == null) {
                    showToast("请选择学生照片");
                }
                else {
                    if (presenter != null) {
                        // Submission waits for the turnstile status; checkFaceNext runs only from
                        // onGetTurnstileStatusSuccess, and nothing happens if the presenter is
                        // null.
                        presenter.getTurnstileStatus();
                    }
                }

                break;
            case R.id.sava_remove_btn:
                // Reached only in edit mode, because the button is hidden in add mode, where
                // studentListBeanEntity is null.
                promptDialog.setHtmlContent("<font color=red>监护人相关信息也会一并删除，</font>是否确认要从班级移除学生"+studentListBeanEntity.getChildName()+"?");
                promptDialog.setOkClick(new PromptDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        if(editMode==AddStudentClassInformationPresenter.EditMode.EDITMODE_NOMAL){
                           presenter.deleteStudent();
                        }else {
                            presenter.deleteLivingExperienceStudent();
                        }
                    }

                });
                promptDialog.show();
                break;
        }
    }

    @Override
    public void onGetTurnstileStatusSuccess() {
        startCommitStudentInfo();
    }

    /**
     * Gathers the non-empty current paths of all adapter items and sends them with the cover file,
     * the name, the ID text (which may be empty), the edit flag and the birthday formatted as
     * yyyy-MM-dd.
     */
    private void startCommitStudentInfo(){
        List<String> tmp = new ArrayList<>();
        for (AiStudentPhotoBean photo :aiaAddStudentPhotoAdapter.getData()) {
            if(!TextUtils.isEmpty(photo.getCurrentPath())){
                tmp.add(photo.getCurrentPath());
            }
        }
        presenter.checkFaceNext(phoneFile,studentName.getText().toString(),idNumber.getText().toString(),studentListBeanEntity != null,tmp,formatBirthday(studentBirthday));
    }

    /**
     * Shows the student returned by the presenter in a full-screen confirmation. Cancel reopens
     * the cover menu so another photo can be chosen; OK joins the class using this screen's class
     * id and the returned student's id.
     */
    @Override
    public void infoAiStudent(AiStudent aiStudent) {


        BabyConfirmDialog babyConfirmDialog = new BabyConfirmDialog(this);
        babyConfirmDialog.setNameText(aiStudent.getChildName());
        babyConfirmDialog.show();
        // One blurred bitmap serves both as the window background and as the dialog's own
        // background image.
        Bitmap originalBitmap = FastBlurUtility.getBlurBackgroundDrawer(this);
        babyConfirmDialog.getWindow().getDecorView().setBackground(new BitmapDrawable(getResources(), originalBitmap));
        babyConfirmDialog.setIvHead(aiStudent.getImgUrl());
        babyConfirmDialog.setBackgroundImage(originalBitmap);

        babyConfirmDialog.setCancleClickListener(v -> {
            babyConfirmDialog.dismiss();
            phoneDialog.show();
        });
        babyConfirmDialog.setOkClickListener(v -> {
            List<String> tmp = new ArrayList<>();
            for (AiStudentPhotoBean photo :aiaAddStudentPhotoAdapter.getData()) {
                if(!TextUtils.isEmpty(photo.getCurrentPath())){
                    tmp.add(photo.getCurrentPath());
                }
            }
            // The third join argument is passed as null.
            presenter.joinClass(databena.getId(), aiStudent.getId(), null);
            babyConfirmDialog.dismiss();
        });
        // 以下代码，将dialog全屏
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        Window window = babyConfirmDialog.getWindow();
        // Padding is removed so the dialog's width can match the full display width set below.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = d.getWidth(); // 设置宽度
        // Height leaves room for the status bar; for example a 1920-pixel display with a 72-pixel
        // status bar gives 1848.
        lp.height = d.getHeight() - StatusBarUtil.getStatusBarHeight(this); // 设置高度
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.fullscreen_blast_animation);
    }

    /**
     * Inserts a photo path supplied by the presenter just before the last item. Its original path
     * is null, so the album selector does not count it as a previous pick.
     */
    @Override
    public void findBottomPhoto(String bottomPhoto) {
        aiaAddStudentPhotoAdapter.add(aiaAddStudentPhotoAdapter.getData().size()-1,new AiStudentPhotoBean(null,bottomPhoto));
        aiaAddStudentPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Records the new student's class, id, name and image in one reused entity for nextStep, then
     * posts AddStudentEvent; the screen stays open until nextStep finishes it.
     */
    @Override
    public void refreshAddSuccessData(AiStudent aiStudent) {

        if(addStudentSuccessEntity==null){
            addStudentSuccessEntity = new StudentListBeanEntity();
        }
        addStudentSuccessEntity.setClassId(databena.getId());
        addStudentSuccessEntity.setId(aiStudent.getId());
        addStudentSuccessEntity.setChildName(aiStudent.getChildName());
        addStudentSuccessEntity.setImgUrl(aiStudent.getImgUrl());
        EventBus.getDefault().post(new AddStudentEvent());
    }

    @Override
    public void refreshDeleteSuccessData() {
        // The event is posted before finish so listeners can refresh the student list.
        EventBus.getDefault().post(new DeleteStudentEvent());
        finish();
    }

    /**
     * Returns false when no presenter exists, so nextStep skips the guardian page.
     */
    private boolean isTurnstileOpening() {
        if (presenter != null) {
            return presenter.isTurnstileOpening();
        }
        return false;
    }

    /**
     * In edit mode it posts the commit event. In add mode it opens the guardian page only when the
     * turnstile is opening and an add has been recorded, passing the student id, the chosen school
     * id and 0. Every path finishes the screen.
     */
    @Override
    public void nextStep() {


        if(studentListBeanEntity != null) {
            EventBus.getDefault().post(new StudentInfomationConmitEvent());
        } else if(isTurnstileOpening()) {
            // 添加学生后，根据孩子id，自动跳转选择监护人页面。
           if(addStudentSuccessEntity != null ) {
               AddOrUpdateCuratorActivity.start(this, String.valueOf(addStudentSuccessEntity.getId()), HomePresenter.Companion.getChooseSchoolId(), 0);
           }
        }
        finish();
    }

    /**
     * The invite entry may be missing from the layout, hence the null check. In add mode it is
     * shown, opens the share preview with the class id, and triggers the tip dialog each time the
     * screen opens.
     */
    private void initInviteParentEntry() {
        View btnInvite = findViewById(R.id.tv_invite_parent);
        if (btnInvite != null) {
            if (this.studentListBeanEntity == null) {// "添加学生场景下触发"
                btnInvite.setVisibility(View.VISIBLE);
                btnInvite.setOnClickListener(new DebouncedOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (databena != null) {
                            AddStudentShareH5PreviewActivity.start(AiaAddStudentClassInformationActivity.this, String.valueOf(databena.getId()));
                        }
                    }
                }));
                showInviteParentAlertDialog();
            } else {// "编辑学生场景下隐藏"
                btnInvite.setVisibility(View.GONE);
            }
        }
    }

    private void showInviteParentAlertDialog() {
        // The preference defaults to true, so the tip keeps appearing until the user ticks the
        // checkbox and presses OK.
        if (!MySPreferences.getBoolean("show_invite_parent_to_add_student_tips", true)) { // "已经不需要弹出此提示框了"
            return;
        }
        new InviteParentAlertDialog(this) {
            @Override
            protected void onOkClicked(DialogInterface dialog, boolean notAlertAgain) {
                if (notAlertAgain) { // "不再弹出该提示框"
                    MySPreferences.putBoolean("show_invite_parent_to_add_student_tips", false);
                }
                dialog.dismiss();
            }
        }.show();
    }

    /**
     * Dialog whose OK button calls onOkClicked with the checkbox state. The checkbox is looked up
     * after the listener is set, but it is read only at click time; it counts as false if the
     * layout lacks it.
     */
    private static abstract class InviteParentAlertDialog extends Dialog {
        private CheckBox cbNotAlertAgain;
        public InviteParentAlertDialog(Context context) {
            super(context, R.style.BaseDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_alert_invite_parent_add_student, null));
            findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOkClicked(InviteParentAlertDialog.this, cbNotAlertAgain != null && cbNotAlertAgain.isChecked());
                }
            });
            cbNotAlertAgain = findViewById(R.id.cb_not_alert_again);
        }

        protected abstract void onOkClicked(DialogInterface dialog, boolean notAlertAgain);
    }

    /**
     * In edit mode the stored card id text is parsed with the pattern yyyy-MM-dd; the birthday is
     * prefilled only if that parse gives a date. The Date fields are shifted back to calendar
     * values: for 2015-03-08, getYear 115 becomes 2015 and getMonth 2 becomes 3.
     */
    private void initChooseStudentBirthday() {
        TextView tvChooseBirthday = findViewById(R.id.tv_choose_birthday);
        if (tvChooseBirthday != null) {
            if (studentListBeanEntity != null) {
                String studentIdCard = studentListBeanEntity.getCardId();
                if (!TextUtils.isEmpty(studentIdCard)) {
                    Date birthday = DateTimeFromatUtil.customTimeToDate(studentIdCard, "yyyy-MM-dd");
                    if (birthday != null) {
                        studentBirthday = new ChooseBirthdayDialog.DateTime(birthday.getYear() + 1900, birthday.getMonth() + 1, birthday.getDate());
                        tvChooseBirthday.setText(formatBirthday(studentBirthday));
                    }
                }
            }
            tvChooseBirthday.setOnClickListener(new DebouncedOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showChooseStudentBirthdayDialog();
                }
            }));
        }
    }
    /**
     * The picker opens at the current birthday, which may be null. A future date shows a toast and
     * leaves studentBirthday unchanged.
     */
    private void showChooseStudentBirthdayDialog() {
        TextView tvChooseBirthday = findViewById(R.id.tv_choose_birthday);
        ChooseBirthdayDialog chooseBirthdayDialog = new ChooseBirthdayDialog(this);
        chooseBirthdayDialog.setTitleText(getString(R.string.please_choose_baby_birthday_by_idcrad));
        chooseBirthdayDialog.setChooseComplete(new ChooseBirthdayDialog.ChooseComplete() {
            @Override
            public void choose(ChooseBirthdayDialog.DateTime dateTime) {
                if (dateTime.isFuture()) {
                    ToastUtile.showText(AiaAddStudentClassInformationActivity.this, getString(R.string.can_not_choose_future_time_as_student_birthday));
                } else {
                    studentBirthday = dateTime;
                    if (tvChooseBirthday != null) {
                        tvChooseBirthday.setText(formatBirthday(studentBirthday));
                    }
                }
            }
        });
        chooseBirthdayDialog.show(studentBirthday);
    }

    /**
     * Pads month and day to two digits, for example year 2015, month 3, day 8 gives "2015-03-08",
     * while month 11 stays "11". A null birthday gives an empty string.
     */
    private String formatBirthday(ChooseBirthdayDialog.DateTime birthday) {
        if(birthday == null) {
            return "";
        }
        int m = birthday.getMonth();
        int d = birthday.getDay();
        String month = m >= 0 && m <= 9 ? "0" + m : String.valueOf(m);
        String day = d >= 0 && d <= 9 ? "0" + d : String.valueOf(d);
        return String.format("%s-%s-%s", birthday.getYear(), month, day);
    }

}
