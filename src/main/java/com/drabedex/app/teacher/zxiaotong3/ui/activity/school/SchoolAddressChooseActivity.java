/*
 * Lets the user pick a school address and returns it as a PoiItem. Text typed into searchText goes
 * through an Rx chain that updates the clear button and the current choice, waits 600 ms of quiet
 * and then asks the presenter to search. The presenter's results come back through onDataSearch
 * into the list adapter. Tapping a result, or confirming through the status bar button, sets
 * ChosePoiItem and calls saveBack, which returns it under RESULT_POIITEM with RESULT_OK. Callers
 * launch the screen through startActivity and match the result by RESTULT_CODE.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.SchoolAddressListAdapter;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.presenter.school.SchoolAddressChoosePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog;
import com.drabedex.app.teacher.zxiaotong3.view.school.SchoolAddressChooseView;
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SchoolAddressChooseActivity extends BaseActivity<SchoolAddressChoosePresenter> implements SchoolAddressChooseView {

    public static final String CITY_NAME = "CITY_NAME";
    public static final String CITY_REGION = "CITY_REGION";
    /**
     * The request code passed to startActivityForResult; callers compare the requestCode in
     * onActivityResult against it.
     */
    public static final int RESTULT_CODE = 12131;

    @BindView(R.id.search_text)
    EditText searchText;

    @BindView(R.id.address_list)
    RecyclerView addressList;

    @BindView(R.id.status_bar)
    ThemeStatusBarView statusBar;
    @BindView(R.id.x_close_btn)
    ImageView xCloseBtn;

    private SchoolAddressListAdapter schoolAddressListAdapter;
    /**
     * This is the current choice, shared by the click handlers and the text watcher. When it is
     * non-null, confirming returns it straight away without the dialog. It is seeded from the
     * launch extra and can be null.
     */
    private PoiItem ChosePoiItem;
    /**
     * Disposed in onDestroy so that no debounced search reaches the presenter after the screen is
     * gone.
     */
    private Disposable searchDisposable;

    public static final String POI_ITEM = "POI_ITEM";
    public static final String RESULT_POIITEM = "RESULT_POIITEM";

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {

        statusBarMode(true);
        statusBar.setRightText("确定");

        ChosePoiItem = getIntent().getParcelableExtra(POI_ITEM);

        statusBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing choice is returned as is, with no check against the current text.
                if (ChosePoiItem != null) {
                    saveBack();
                    return;
                }
                String text = searchText.getText().toString();
                // With no choice and no text, confirming only shows a toast and the screen stays
                // open.
                if (text.isEmpty()) {
                    ToastUtile.showText(SchoolAddressChooseActivity.this,"请输入地址");
                    return;
                }
                TipsDialog tipsDialog = new TipsDialog(SchoolAddressChooseActivity.this);
                tipsDialog.setContentText("为了用户能更精准获取您的机构位置，如下方搜索列表有您想要输入的详细地址，请务必选择对应信息哦~");
                tipsDialog.setOkBtnText("我再看看");
                tipsDialog.setCancelText("没有，继续");
                // Choosing to continue builds an item from the typed text instead of a list entry.
                tipsDialog.setCancelClickListener(v1 -> {
                    // If results exist, the first result's id and coordinates are reused with the
                    // typed text as title and snippet. With no results, the id is "0" and the
                    // point is (0.0, 0.0); for example, typing "X" gives PoiItem("0", (0,0), "X",
                    // "X").
                    if (schoolAddressListAdapter.getData().size() > 0) {
                        PoiItem firstItem = schoolAddressListAdapter.getData().get(0);
                        ChosePoiItem = new PoiItem(firstItem.getPoiId(), firstItem.getLatLonPoint(), text, text);
                    } else {
                        ChosePoiItem = new PoiItem("0", new LatLonPoint(0.0, 0.0), text, text);
                    }
                    saveBack();
                });
                tipsDialog.show();
            }
        });

        schoolAddressListAdapter = new SchoolAddressListAdapter(new ArrayList<>(), this);
        addressList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        addressList.setAdapter(schoolAddressListAdapter);

        schoolAddressListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // setText fires the text watcher synchronously, which can clear ChosePoiItem, so
                // the item must be assigned after this line for it to survive until saveBack.
                searchText.setText(schoolAddressListAdapter.getData().get(i).getSnippet());
                searchText.setSelection(searchText.getText().toString().length());
                // Title and snippet are the result's snippet followed directly by its title; for
                // example, snippet "Road 5" and title "School A" give "Road 5School A".
                ChosePoiItem = new PoiItem(schoolAddressListAdapter.getData().get(i).getPoiId(),
                        schoolAddressListAdapter.getData().get(i).getLatLonPoint(),
                        searchText.getText().toString() + schoolAddressListAdapter.getData().get(i).getTitle(),
                        searchText.getText().toString() + schoolAddressListAdapter.getData().get(i).getTitle());
                saveBack();
            }
        });

        xCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text hides this button through the watcher. The list is emptied at
                // once instead of waiting for the debounced search on empty text.
                searchText.setText("");
                schoolAddressListAdapter.setNewData(new ArrayList<>());
            }
        });

        // Holds a fixed copy of the launch snippet, or "" if there is none, so the watcher lambda
        // can capture it; it never changes after this point.
        String finalAddressChoose;
        if (ChosePoiItem != null) {
            searchText.setText(ChosePoiItem.getSnippet());
            searchText.setSelection(searchText.getText().toString().length());
            finalAddressChoose = ChosePoiItem.getSnippet();
        } else {
            finalAddressChoose = "";
        }

        // textChanges emits the current text as soon as it is subscribed. Because the snippet was
        // already filled in above, a prefilled screen searches for it after the debounce.
        searchDisposable = RxTextView.textChanges(searchText)
                .map(new Function<CharSequence, CharSequence>() {
                    @Override
                    public CharSequence apply(CharSequence charSequence) throws Exception {
                        if (charSequence.length() > 0) {
                            xCloseBtn.setVisibility(View.VISIBLE);
                        } else {
                            xCloseBtn.setVisibility(View.GONE);
                        }
                        // Editing the text away from the launch snippet drops the choice. The
                        // comparison is with the launch snippet, not with text set by a list tap.
                        if (ChosePoiItem != null && !finalAddressChoose.equals(charSequence.toString())) {
                            ChosePoiItem = null;
                        }
                        // When the screen was opened without a choice, every text change clears
                        // ChosePoiItem. A list tap or dialog choice survives only because saveBack
                        // runs right after it is assigned.
                        if (TextUtils.isEmpty(finalAddressChoose)) {
                            ChosePoiItem = null;
                        }
                        return charSequence;
                    }
                })
                .debounce(600, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        return charSequence.toString();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Skips the search while no presenter is set, so the emission is simply
                        // dropped.
                        if (presenter == null) return;
                        presenter.searchLocation(s);
                    }
                });

    }

    /**
     * Every caller assigns ChosePoiItem just before this call, so the result extra is set. The
     * result must be set before onBackPressed finishes the activity.
     */
    public void saveBack() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_POIITEM, ChosePoiItem);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    protected int initView() {
        return R.layout.activity_school_address_choose;
    }

    @Override
    protected void onDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    public void onDataSearch(ArrayList<PoiItem> poiItems) {
        // The list is already captured by just, so subscribeOn has no work to move. observeOn
        // makes sure the adapter is updated on the main thread, whichever thread the presenter
        // answers on, including the background thread the search ran on.
        Observable.just(poiItems).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<PoiItem>>() {
                    @Override
                    public void accept(ArrayList<PoiItem> poiItems) throws Exception {
                        schoolAddressListAdapter.setNewData(poiItems);
                    }
                });
    }

    @Override
    protected SchoolAddressChoosePresenter iPresenter() {
        return new SchoolAddressChoosePresenter(this);
    }

    @Override
    protected int pageId() {
        return 0;
    }

    /**
     * Launches the screen for a result with the city extras and an optional previous choice; the
     * picked PoiItem comes back under RESULT_POIITEM.
     */
    public static void startActivity(Activity activity, String cityname, String cityCode, PoiItem ChosePoiItem) {
        Intent intent = new Intent(activity, SchoolAddressChooseActivity.class);
        intent.putExtra(CITY_NAME, cityname);
        intent.putExtra(CITY_REGION, cityCode);
        intent.putExtra(POI_ITEM, ChosePoiItem);
        activity.startActivityForResult(intent, RESTULT_CODE);
    }

}
