/*
 * Builds the dialog from the advert JSON cached in preferences and the picture file stored for it,
 * and shows it only when both exist and its tag is new. The close button and a tap on the picture
 * both dismiss it.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.activity.web.WebActivitySettings;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;
import com.drabedex.app.teacher.zxiaotong3.event.MainPageEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.OpenScreenAdvertisementEntity;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import de.greenrobot.event.EventBus;

/**
 * Pop-up of the cached advertisement (the one HomeFragment keeps under "OPEN_SCREEN_ADVERTISEMENT"), shown at
 * most once per session for each place type and advert (showTags). Tapping the picture opens the advert's page
 * (type 1) or main tab (type 2).
 */
public class AdDialog extends Dialog {
    public static final Set<String> showTags = new HashSet<>();
    private final Activity activity;
    private final int type;

    public AdDialog(Activity activity, int type) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        this.type = type;
        setContentView(R.layout.dialog_ad);
        findViewById(R.id.ad_close_btn).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // Each show re-reads the cache, so the advert used is the latest one stored; with no
        // cached JSON nothing is shown.
        String json = MySPreferences.getStringData("OPEN_SCREEN_ADVERTISEMENT");
        if (TextUtils.isEmpty(json)) return;
        final OpenScreenAdvertisementEntity ad = new Gson().fromJson(json, OpenScreenAdvertisementEntity.class);
        File file = Storage.Private.External.Files.advertisement().get();
        // The tag joins the place type and the advert id: type 1 and advert 7 give "1:7", so the
        // same advert can still appear once in each other place.
        String tag = type + ":" + ad.getId();
        // A missing picture file returns before the tag is recorded, so a later call can still
        // show this advert once the file exists.
        if (!file.exists() || showTags.contains(tag)) return;
        // The tag is recorded before showing, so the advert counts as shown even if it is closed
        // at once.
        showTags.add(tag);
        ImageView image = findViewById(R.id.ad_image);
        image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        image.setOnClickListener(v -> {
            dismiss();
            if (ad.getType() == 1 && !TextUtils.isEmpty(ad.getData())) {
                MultipurposeWebActivity.startActivity(activity).openNewPage(ad.getData(), new WebActivitySettings());
            } else if (ad.getType() == 2) {
                try {
                    // A type-2 payload that is not a number is ignored, and the tap only closes
                    // the dialog.
                    EventBus.getDefault().post(new MainPageEvent(Integer.parseInt(ad.getData())));
                } catch (NumberFormatException ignored) {
                }
            }
        });
        super.show();
    }
}
