/*
 * Shows the organisations linked to the userId stored in preferences as a RecyclerView list. The
 * list is loaded by POSTing that userId to the all-info endpoint and filling a shared list that
 * the adapter renders. A load runs on create, on every restart, after a successful delete and from
 * the error view's refresh button. Each run clears the list first and refills it only when the
 * response code is 200, adding an add-button footer once items exist or an empty view when none
 * do. Clicks read the tapped entry's tag to choose between details, editing, authorising, deleting
 * or a status dialog.
 */
package com.drabedex.app.teacher.my.r2_0;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.StatisticsActivity;
import com.drabedex.app.teacher.campaign.bean.event.PublishCompleteEvent;
import com.drabedex.app.teacher.http.Urls2_0;
import com.drabedex.app.teacher.my.r2_0.adapter.MySchoolAdapter;
import com.drabedex.app.teacher.my.r2_0.bean.MySchoolClosePageBean;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolALLBean;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolDataBean;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolSaveBean;
import com.drabedex.app.teacher.my.recruit.AuthorizationActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.event.HomeEvent;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements OnClickListener so a single onClick serves the back arrow, the empty view's add text
 * and the footer's add text, which are told apart by view id.
 */
public class MySchoolActivity extends StatisticsActivity implements View.OnClickListener {
    public static final int REQUSETID=1;
    public static final String TAG="MySchoolActivity";
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.activity_my_school2)
    AutoRelativeLayout mySchool;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Holds the most recent parsed list response and is replaced on each load that parses.
     */
    private SchoolALLBean schoolALLBean;
    private TextView tvFAddSchool;
    private MySchoolAdapter adapter;
    /**
     * Backing list that is cleared and refilled before each notifyDataSetChanged call; click
     * callbacks use their position argument as an index into it.
     */
    private ArrayList<SchoolDataBean> data;
    /**
     * The footer, empty and error views are each inflated lazily, at most once, and reused on
     * later loads.
     */
    private View footerView;
    private View emptyView;
    private View errorView;
    private TextView emptyTvView;
    /**
     * Fetched once in initView and used by the contact buttons in the status dialogs.
     */
    private ClipboardManager clipboardManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_school2);
        ButterKnife.bind(this);
        // Must be registered before any MySchoolClosePageBean is posted for onEvent to finish this
        // page; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // PID comes from StatisticsActivity and is set before entranceAction, so both entry and
        // exit report id 66.
        PID = 66;
        infoStatistics.entranceAction(PID);
        // initView creates data and adapter, which initData and initLintsener both use, so this
        // order must hold.
        initView();
        initData();
        initLintsener();
    }

    private void initView() {
        tvTitle.setText("我的机构");
        progressBar.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        data = new ArrayList<>();
        // The adapter is built over data, which later loads clear and refill before notifying it.
        adapter = new MySchoolAdapter(data);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
        adapter.notifyDataSetChanged();
    }

    private void initLintsener() {
        imgBack.setOnClickListener(this);
        //点击某一条Item
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MySchoolActivity.this, MySchoolInfoActivity.class);
                intent.putExtra("id", data.get(position).getMy_school_id());
                intent.putExtra("dialogMsg", data.get(position).getReason());//原因
                intent.putExtra("shareUrl", data.get(position).getShareUrl());//分享的链接
                intent.putExtra("isChange", data.get(position).getTag() == -1);
                startActivity(intent);
            }
        });

        //点击某一条Item子条目
        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child buttons are told apart by view id, and the row's tag decides what each
                // button allows.
                switch (view.getId()) {

                    case R.id.item_school_delete:
                        // Tags 2 and 4 block deletion with a toast, and any other tag reaches the
                        // confirmation dialog; for example, tag 3 gets the dialog while tag 4
                        // returns at the second check.
                        if (data.get(position).getTag() == 2) {
                            Toast.makeText(MySchoolActivity.this, "园企认证中，不可删除", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (data.get(position).getTag() == 4) {
                            Toast.makeText(MySchoolActivity.this, "园企已认证，无法删除", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Back presses and outside taps cannot close this dialog; only Delete
                        // calls deteleSchool with the row's id, and Cancel simply closes it.
                        new AlertDialog.Builder(MySchoolActivity.this)
                                .setTitle("是否删除该机构？")
                                .setCancelable(false)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deteleSchool(data.get(position).getMy_school_id());
                                    }
                                })
                                .show();
                        break;
                    case R.id.item_school_compile:
                        //进入编辑界面
                        Intent intent = new Intent(MySchoolActivity.this, CompileSchoolIFActivity.class);
                        // The whole row goes into the intent as a Serializable extra, so
                        // SchoolDataBean must implement Serializable or this cast throws at
                        // runtime.
                        intent.putExtra("data", (Serializable) data.get(position));
                        intent.putExtra("dialogMsg", data.get(position).getReason());//原因
                        intent.putExtra("shareUrl", data.get(position).getShareUrl());//链接
                        startActivity(intent);
                        break;

                    case R.id.item_school_accredit:
                        //授权点击事件
                        AuthorizationActivity.startActivity(MySchoolActivity.this, ((SchoolDataBean) MySchoolActivity.this.adapter.getData().get(position)).getMy_school_id());
                        break;

                    case R.id.item_school_tag:
                        // Tags 3, 2 and 1 each open a different non-cancelable dialog that shows
                        // the row's reason text; any other tag does nothing on this tap.
                        if (data.get(position).getTag() == 3) {
                            final AlertDialog dialog = new AlertDialog.Builder(MySchoolActivity.this).create();
                            View dialogView = View.inflate(MySchoolActivity.this, R.layout.dialog_attestation_not, null);
                            Log.e("首页认证失败", "onItemChildClick: " + data.get(position).getReason());
                            ((TextView) dialogView.findViewById(2131300588)).setText(data.get(position).getReason());
                            dialogView.findViewById(R.id.frame_black).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            // Opens the certification screen for this row, then closes the dialog.
                            dialogView.findViewById(R.id.tv_attestation).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(MySchoolActivity.this, AttestationSCActivity.class);
                                    intent.putExtra("id", data.get(position).getMy_school_id());
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            dialogView.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Copies a fixed contact string to the clipboard and leaves
                                    // the dialog open.
                                    clipboardManager.setText("123456789");
                                    Toast.makeText(MySchoolActivity.this, "复制QQ成功！", Toast.LENGTH_SHORT).show();
                                }
                            });
                            dialogView.findViewById(R.id.tv_call_phone).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the dialer with a fixed number, then closes the
                                    // dialog.
                                    call("4000000000");
                                    dialog.dismiss();
                                }
                            });
                            dialog.setView(dialogView);
                            // Because the dialog is non-cancelable, its own buttons are the only
                            // way to close it.
                            dialog.setCancelable(false);
                            dialog.show();
                        } else if (data.get(position).getTag() == 2) {
                            final AlertDialog dialog = new AlertDialog.Builder(MySchoolActivity.this).create();
                            View dialogView = View.inflate(MySchoolActivity.this, R.layout.dialog_doing_attestation, null);
                            ((TextView) dialogView.findViewById(R.id.tv_content)).setText(data.get(position).getReason());
                            Log.e("首页认证失中", "onItemChildClick: " + data.get(position).getReason());
                            dialogView.findViewById(R.id.frame_black).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialogView.findViewById(R.id.tv_true).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialogView.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    clipboardManager.setText("123456789");
                                    Toast.makeText(MySchoolActivity.this, "复制QQ成功！", Toast.LENGTH_SHORT).show();
                                }
                            });
                            dialogView.findViewById(R.id.tv_call_phone).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    call("4000000000");
                                    dialog.dismiss();
                                }
                            });
                            dialog.setView(dialogView);
                            dialog.setCancelable(false);
                            dialog.show();
                        } else if (data.get(position).getTag() == 1) {
                            final AlertDialog dialog = new AlertDialog.Builder(MySchoolActivity.this).create();
                            View dialogView = View.inflate(MySchoolActivity.this, R.layout.dialog_attestation, null);
                            ((TextView) dialogView.findViewById(R.id.dialog_attemsg)).setText(data.get(position).getReason());
                            Log.e("首页未认证", "onItemChildClick: " + data.get(position).getReason());
                            dialogView.findViewById(R.id.frame_black).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialogView.findViewById(R.id.tv_attestation).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(MySchoolActivity.this, AttestationSCActivity.class);
                                    intent.putExtra("id", data.get(position).getMy_school_id());
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            dialog.setView(dialogView);
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * ACTION_DIAL only fills the number into the dialer, so the user places the call and no call
     * permission is needed; FLAG_ACTIVITY_NEW_TASK starts it as a new task.
     */
    private void call(String s) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + s));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 删除机构
     */
    private void deteleSchool(int schoolId) {
        // Sends schoolId and the stored userId as form parameters to the delete endpoint.
        HttpParams httpParams = new HttpParams();
        httpParams.put("schoolId", schoolId);
        httpParams.put("id", MySPreferences.getLong("userId"));
        OkGo.<String>post(Urls2_0.DELETE_SCHOOL).params(httpParams).execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // Returns the raw body as the String that onSuccess later receives.
                return response.body().string();
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "deteleSchool: " + response.body());
                if (response.body() != null) {
                    // Only code 200 triggers a reload and a HomeEvent, but the server's message is
                    // toasted whatever the code is.
                    SchoolSaveBean schoolSaveBean = new Gson().fromJson(response.body(), SchoolSaveBean.class);
                    if (schoolSaveBean == null) {
                        return;
                    }
                    if (schoolSaveBean.getCode() == 200) {
                        //刷新首页
                        data.clear();
                        initData();
                        adapter.notifyDataSetChanged();
                        // Lets other subscribers refresh the home screen after a delete.
                        EventBus.getDefault().post(new HomeEvent());
                    }
                    Toast.makeText(MySchoolActivity.this, schoolSaveBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed delete runs only the base handling, with no toast and no reload.
                super.onError(response);
            }
        });
    }

    /**
     * Shows the spinner and clears data before the request, so the list stays empty until the
     * response or error handler runs and hides the spinner.
     */
    private void initData() {
        progressBar.setVisibility(View.VISIBLE);
        data.clear();
        // The userId read from preferences is the only parameter, and the body comes back as a
        // plain string.
        OkGo.<String>post(Urls2_0.SCHOOL_ALL_INFO).params("userId", MySPreferences.getLong("userId")).execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                return response.body().string();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The spinner is hidden before parsing, whatever the outcome.
                progressBar.setVisibility(View.GONE);
                Log.e(TAG, "onSuccess: " + response.body());
                try {
                    // An empty body, a non-200 code or malformed JSON leaves data empty and the
                    // footer or empty views untouched; a JsonSyntaxException is only printed.
                    if (!TextUtils.isEmpty(response.body())) {
                        schoolALLBean = new Gson().fromJson(response.body(), SchoolALLBean.class);
                        if (schoolALLBean.getCode() == 200) {
                            data.addAll(schoolALLBean.getData());
                            // The add-button footer is attached only on the first non-empty load,
                            // and because footerView then stays non-null it is never added twice.
                            if (data.size() > 0) {
                                if (footerView == null) {
                                    footerView = View.inflate(MySchoolActivity.this, R.layout.footer_my_school, null);
                                    tvFAddSchool = (TextView) footerView.findViewById(R.id.footer_add_school);
                                    tvFAddSchool.setOnClickListener(MySchoolActivity.this);
                                    adapter.addFooterView(footerView);
                                }
                            } else {
                                // The empty view is only built once, so later empty reloads reuse
                                // it and attach it again in place of any error view.
                                if (null == emptyView) {
                                    emptyView = View.inflate(MySchoolActivity.this, R.layout.empty_my_school, null);
                                    emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    emptyTvView = (TextView) emptyView.findViewById(R.id.empty_tv_add);
                                    // Notifies the adapter while the empty view is still being
                                    // built, before the list is attached to it.
                                    adapter.notifyDataSetChanged();
                                    emptyTvView.setOnClickListener(MySchoolActivity.this);
                                }
                                adapter.setEmptyView(true, emptyView);

                            }
                            // Runs for any 200 response, so the list redraws both after items are
                            // added and after the empty view is set.
                            adapter.notifyDataSetChanged();
                        }
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // On failure the spinner is hidden, a server error toast appears and the error
                // view becomes the adapter's empty view, reused on any later error.
                super.onError(response);
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                Toast.makeText(MySchoolActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                if (errorView == null) {
                    errorView = View.inflate(MySchoolActivity.this, R.layout.custom_layout_error, null);
                    errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    errorView.findViewById(R.id.tv_load_error_refresh).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry reruns the whole load, which clears data and shows the spinner
                            // again.
                            initData();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    errorView.findViewById(R.id.tv_load_error_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Leaves the page the same way as the system back button.
                            onBackPressed();
                        }
                    });
                }
                adapter.setEmptyView(errorView);
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Both add paths open the edit screen in create mode with PUBLISH_CAMPAIGN false; only
            // the footer path also records an analytics event.
            case R.id.empty_tv_add:
                intent = new Intent(this, CompileSchoolIFActivity.class);
                intent.putExtra("PUBLISH_CAMPAIGN", false);
                intent.putExtra("NEWLY_CREATE", true);
                startActivity(intent);
                break;
            case R.id.footer_add_school:
                MobclickAgent.onEvent(MySchoolActivity.this, "添加园所地址");
                intent = new Intent(this, CompileSchoolIFActivity.class);
                intent.putExtra("PUBLISH_CAMPAIGN", false);
                intent.putExtra("NEWLY_CREATE", true);
                startActivity(intent);
                break;
            // The back arrow just finishes this page.
            case R.id.img_back:
                finish();
                break;
        }
    }
    /**
     * Any MySchoolClosePageBean posted on the default bus finishes this page.
     */
    @Subscribe
    public void onEvent(MySchoolClosePageBean  mySchoolClosePageBean){
        finish();
    }

    @Override
    protected void onDestroy() {
        // Posts PublishCompleteEvent on every destroy, before unregistering from the bus and
        // before the exit statistic is sent.
        EventBus.getDefault().post(new PublishCompleteEvent());
        super.onDestroy();
        // Unregisters so that no close event reaches the destroyed page.
        EventBus.getDefault().unregister(this);
        infoStatistics.exitAction(PID);
    }



}
