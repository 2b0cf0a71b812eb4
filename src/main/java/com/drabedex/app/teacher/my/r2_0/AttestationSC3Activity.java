/*
 * Collects four images for an institution and manager attestation request, then sends them with
 * the school details as one multipart POST. Each slot pairs a frame, an image view, a hint text
 * and a file. A frame tap records the slot in index and opens a chooser that starts a gallery pick
 * or a camera capture. onActivityResult then writes the image into that slot's cache file and
 * shows it. A slot counts as filled once its hint text is hidden, and submission needs all four
 * hidden. On a 200 reply a dialog that cannot be cancelled offers confirm, copy a QQ number, or
 * customer service. Confirm deletes the cache files and opens MySchoolActivity.
 */
package com.drabedex.app.teacher.my.r2_0;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.library.app.wrapper.io.BytesReader;
import com.library.app.wrapper.storage.CompatibleUri;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.web.InteractiveWeb;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.activity.web.WebActivitySettings;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.http.Urls2_0;
import com.drabedex.app.teacher.my.r2_0.bean.Bean;
import com.drabedex.app.teacher.my.r2_0.bean.MySchoolClosePageBean;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolDataBean;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utils.wrapper.Permissions;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;
import com.drabedex.app.teacher.zxiaotong3.event.HomeEvent;
import com.drabedex.app.teacher.zxiaotong3.event.OpeningAiEvent;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.OpeningAiActivity;
import com.drabedex.app.teacher.zxiaotong3.weiget.BaseCallBack;
import com.zhy.autolayout.AutoFrameLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传机构和用户权限图片认证4图
 *
 */
@Deprecated
public class AttestationSC3Activity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.frame0)
    AutoFrameLayout frame0;
    @BindView(R.id.frame1)
    AutoFrameLayout frame1;
    @BindView(R.id.frame2)
    AutoFrameLayout frame2;
    @BindView(R.id.frame3)
    AutoFrameLayout frame3;
    @BindView(R.id.img_logo0)
    ImageView imgLogo0;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.img_logo1)
    ImageView imgLogo1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.img_logo2)
    ImageView imgLogo2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.img_logo3)
    ImageView imgLogo3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_go)
    TextView tvGo;
    /**
     * tvs, frameLayouts, imgs and files are parallel arrays indexed by slot 0 to 3, filled in
     * initView in the same order as the bound fields.
     */
    private TextView[] tvs;
    private AutoFrameLayout[] frameLayouts;
    private ImageView[] imgs;
    /**
     * Each slot starts as its own cache file. A gallery pick copies the picked image into the
     * cache file, and the camera writes into the cache file.
     */
    private File files[];
    /**
     * Slot chosen by the last frame tap. The chooser, copyToCache and onActivityResult all read
     * it, so it decides which slot a returning image fills.
     */
    private int index;

    /**
     * Result dialog built in showDiaglog. Its button handlers dismiss it through this field.
     */
    private AlertDialog dialog;
    private static final String TAG = "AttestationSC2Activity";
    /**
     * School details read from the intent extra "data". While it is null, a submit shows an error
     * toast and closes the screen.
     */
    private SchoolDataBean data;
    /**
     * Parsed reply of the last submission. The confirm button reads its message after a 200 code.
     */
    private Bean bean;
    /**
     * Stays true while a submission is in flight, so a second tap only shows a toast. It is
     * cleared on a network error, an empty reply, a non-200 code, or the customer-service button.
     */
    private boolean isCompile = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attestation_sc3);
        // Binding must happen before initView, which copies the bound views into the slot arrays.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        title.setText("机构及管理人认证申请");
        tvs = new TextView[]{tv0, tv1, tv2, tv3};
        frameLayouts = new AutoFrameLayout[]{frame0, frame1, frame2, frame3};
        imgs = new ImageView[]{imgLogo0, imgLogo1, imgLogo2, imgLogo3};
        // Slot i's file is uploaded under the parameter set for files[i] in subimtData, so this
        // order must match the other arrays.
        files = new File[]{
                Storage.Private.External.Cache.affirmLogo(0).get(),
                Storage.Private.External.Cache.affirmLogo(1).get(),
                Storage.Private.External.Cache.affirmLogo(2).get(),
                Storage.Private.External.Cache.affirmLogo(3).get()
        };
        if (getIntent() != null) {
            data = (SchoolDataBean) getIntent().getSerializableExtra("data");
        }
    }

    private void initListener() {
        back.setOnClickListener(this);
        frame0.setOnClickListener(this);
        frame1.setOnClickListener(this);
        frame2.setOnClickListener(this);
        frame3.setOnClickListener(this);
        tvGo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each frame sets index before the chooser opens, so the image picked next lands in
            // that frame's slot.
            case R.id.frame0:
                index = 0;
                showTypeDialog();
                break;
            case R.id.frame1:
                index = 1;
                showTypeDialog();
                break;
            case R.id.frame2:
                index = 2;
                showTypeDialog();
                break;
            case R.id.frame3:
                index = 3;
                showTypeDialog();
                break;
            case R.id.tv_go:
                // A visible hint text means its slot has no image yet. Any such slot blocks
                // submission before the in-flight check is reached.
                if (tv0.getVisibility() == View.VISIBLE || tv1.getVisibility() == View.VISIBLE ||
                        tv2.getVisibility() == View.VISIBLE || tv3.getVisibility() == View.VISIBLE) {
                    ToastUtile.showText(this, "请补全所需图片");
                    return;
                }
                if(!isCompile){
                    isCompile = true;
                    subimtData();
                }else {
                    ToastUtile.showText(this, "提交中,请稍后");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片
     */
    private void subimtData() {
        // Without school details there is nothing to send, so the screen closes instead.
        if (data == null) {
            Toast.makeText(this, "错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // These per-slot checks show a specific prompt for the first empty slot, in order 0 to 3.
        if (tv0.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "请添加身份证正面照", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tv1.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "请添加身份证反面照", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tv2.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "请添加手持身份证照", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tv3.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "请添加认证单位大门照", Toast.LENGTH_SHORT).show();
            return;
        }

        HttpParams params = new HttpParams();
        params.put("ceSchoolAllName", data.getMy_school_name());//机构全称
        params.put("userId",MySPreferences.getLong("userId"));
        // The work address is the school address and its detailed part joined with no separator.
        params.put("ceWorkAddress", data.getMy_school_address() + data.getMy_school_address_detailed()); //工作地址
        params.put("ceWorkPhone", data.getMy_school_phone());
        params.put("ceApplicationTag", 1);
        params.put("mySchoolId", data.getMy_school_id());
        // The four files go as multipart parts. Slots 0 to 3 map to the ID card front, ID card
        // back, hand-held ID card and unit image parameters.
        params.put("ceIDCardPositiveImage", files[0]);
        params.put("ceIDCardOppositeImage", files[1]);
        params.put("ceIDCardHandImage", files[2]);
        params.put("ceUnitImage", files[3]);
        //是否自动打开人工智能
        int isAuto = OpeningAiActivity.Companion.getIS_AUTO_OPENED_AI() ? 1 : 0;
        // Sent as 1 when OpeningAiActivity's auto-open flag is set, otherwise as 0.
        params.put("autoAi", isAuto);
        OkGo.<String>post(Urls2_0.SCHOOL_ADD_AFFIRM)
                .isMultipart(true)
                .params(params)
                .execute(new BaseCallBack<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // Returns the raw body text unchanged; onSuccess does the JSON parsing
                        // itself.
                        return response.body().string();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body shows no dialog or toast, and isCompile is cleared.
                        if (TextUtils.isEmpty(response.body())) {
                            isCompile = false;
                        } else {
                            bean = new Gson().fromJson(response.body(), Bean.class);
                            // Only code 200 leaves isCompile true, so later submit taps just show
                            // the in-progress toast.
                            if (bean.getCode() == 200) {
                                showDiaglog();
                            } else {
                                Toast.makeText(AttestationSC3Activity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                isCompile = false;
                            }
                            // Both events are posted for every non-empty reply, whether or not the
                            // code was 200.
                            EventBus.getDefault().post(new HomeEvent());
                            EventBus.getDefault().post(new OpeningAiEvent());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // isCompile is reset so the user can submit again after the error toast.
                        super.onError(response);
                        Log.e(TAG, "onError: ");
                        isCompile = false;
                        Toast.makeText(AttestationSC3Activity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }.openLoadingDialog(AttestationSC3Activity.this));
    }

    /**
     * Builds the result dialog from activity_attestation_tan. It is not cancelable, so it closes
     * only through the confirm or customer-service button.
     */
    private void showDiaglog() {
        dialog = new AlertDialog.Builder(AttestationSC3Activity.this).create();
        View view = View.inflate(this, R.layout.activity_attestation_tan, null);
        TextView tvQq = view.findViewById(R.id.tv_qq);
        Button btnSure = view.findViewById(R.id.rezheng_sure);
        Button btnKefu = view.findViewById(R.id.kefu);
        //确定
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the file each slot holds only when it is that slot's own cache file.
                for (int i = 0; i < files.length; i++){
                    File f = files[i];
                    if(f.equals(Storage.Private.External.Cache.affirmLogo(i).get()) && f.exists()){
                        f.delete();
                    }
                }
                // bean still holds the reply parsed in onSuccess, so this toast shows the server's
                // message.
                Toast.makeText(AttestationSC3Activity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                // MySchoolActivity is started without finishing this screen.
                Intent intent1 = new Intent(AttestationSC3Activity.this, MySchoolActivity.class);
                startActivity(intent1);
                // The close-page event is posted only when InteractiveWeb.isMySchoolClose is set.
                if (InteractiveWeb.isMySchoolClose) {
                    EventBus.getDefault().post(new MySchoolClosePageBean());
                }
            }
        });
        //复制qq
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
                clip.setText("100000000"); // 复制
                Toast.makeText(AttestationSC3Activity.this, "复制QQ成功！", Toast.LENGTH_SHORT).show();
            }
        });
        // 跳转联系客服
        btnKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing isCompile lets a later submit tap send again after the user returns
                // from customer service.
                isCompile = false;
                WebActivitySettings settings = new WebActivitySettings();
                settings.setTitleText("联系客服");
                //跳转客服的地址
                MultipurposeWebActivity.startActivity(AttestationSC3Activity.this).openNewPage(BaseUrls.CONTACT_CUSTOMER_SERVICE, settings);
                dialog.dismiss();

            }
        });

        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Opens a photo source chooser for the slot already stored in index. Each choice dismisses the
     * chooser once its intent has started.
     */
    private void showTypeDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_select_photo, null);
        // mutate gives this view's background its own drawable state, so the alpha change does not
        // carry over to other users of the same resource.
        view.getBackground().mutate().setAlpha(255);
        TextView tvSelectGallery = view.findViewById(R.id.tv_select_gallery);
        TextView tvSelectCamera = view.findViewById(R.id.tv_select_camera);

        tvSelectGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 1 tells onActivityResult that this result is a gallery pick.
                startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        });

        tvSelectCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture intent starts only after camera permission is granted through the
                // Permissions helper.
                Permissions.target(AttestationSC3Activity.this)
                        .camera()
                        .explanation("相机权限说明", "便于您使用该功能拍摄要使用的资料，请您确认授权，否则无法使用该功能。")
                        .easyApply(() -> {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra("noFaceDetection", true);
                            //兼容FileUri
                            File output = Storage.Private.External.Cache.affirmLogo(index).get();
                            CompatibleUri compatibleUri = Storage.compatUri(output);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, compatibleUri.value());
                            // Adds write access for the output uri to the intent before the camera
                            // app is started.
                            compatibleUri.writable().compatIntent(intent);
                            AttestationSC3Activity.this.startActivityForResult(intent, 2);
                            dialog.dismiss();
                        });
            }
        });
        dialog.setView(view);
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult: :" + requestCode);
        switch (requestCode) {
            case 1:
                // A gallery result must carry a content uri. The picked image is copied into the
                // slot's cache file, and a failed copy leaves the slot as it was.
                if (resultCode == RESULT_OK && data.getData() != null) {
                    File picked = copyToCache(data.getData());
                    if (picked != null) {
                        setImageToView(picked);
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The photo is already written to the slot's cache file, the output file set
                    // before capture.
                    setImageToView(Storage.Private.External.Cache.affirmLogo(index).get());
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Copies the content behind uri over the cache file of the slot in index. Returns that file,
     * or null if opening the stream or copying throws.
     */
    private File copyToCache(Uri uri) {
        File out = Storage.Private.External.Cache.affirmLogo(index).get();
        try {
            BytesReader.copy(getContentResolver().openInputStream(uri), new FileOutputStream(out));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return out;
    }

    /**
     * 设置图片
     */
    private void setImageToView(File file) {
        // The file is stored first, so a later submit uploads it even if the view updates below
        // throw.
        files[index] = file;
        try {
            // Hiding the hint text is what marks the slot as filled for both submit checks.
            tvs[index].setVisibility(View.GONE);
            frameLayouts[index].setBackgroundResource(R.color.color_f1f1f1);
            // Glide loads the file by path into this slot's image view.
            Glide.with(AttestationSC3Activity.this).load(files[index].getPath()).into(imgs[index]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
