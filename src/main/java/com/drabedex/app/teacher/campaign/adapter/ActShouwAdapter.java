/*
 * Shows picked media items as previews, loading each item's path into a cover image with Glide.
 * For video items it shows a play button whose click opens the file in an external viewer. Holders
 * are inflated from item_preview_layout and scaled by AutoLayout when created, then convert fills
 * them for each position, reading and writing one field shared across all binds.
 */
package com.drabedex.app.teacher.campaign.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.dmcbig.mediapicker.entity.Media;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ActShouwAdapter extends BaseQuickAdapter<Media> {

    /**
     * Stays null until the first video item is bound, then holds that holder's view type as text;
     * from then on every bind hides the play button before the video check.
     */
    private String itemViewType;

    public ActShouwAdapter(List<Media> data) {
        super(R.layout.item_preview_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Media media) {
        // The close, up and down controls are hidden but still get listeners that pass their
        // clicks to the adapter's item-child click handling.
        helper.setVisible(R.id.actlist_close, false);
        helper.setVisible(R.id.actlist_up, false);
        helper.setVisible(R.id.actlist_down, false);
        helper.setOnClickListener(R.id.actlist_down, new OnItemChildClickListener())
                .setOnClickListener(R.id.actlist_up, new OnItemChildClickListener())
                .setOnClickListener(R.id.actlist_close, new OnItemChildClickListener());
        /**
         * 更新显示封面的播放按钮
         */
        ImageView cover = helper.getConvertView().findViewById(R.id.preview_sec_bg);
        ImageView play = helper.getConvertView().findViewById(R.id.preview_sec_play);
        if (null != itemViewType) play.setVisibility(View.GONE);
        // Type 3 is the only case that shows the play button, so other media keep whatever
        // visibility the lines above left.
        if (media.mediaType == 3) {
            play.setVisibility(View.VISIBLE);
            itemViewType = helper.getItemViewType() + "";
        }
        Glide.with(mContext).load(media.path).into(cover);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setDataAndType(Uri.parse("file://" + media.path), "video/*");
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Checking for a matching activity first avoids starting an intent nothing can
                // handle; with no match a toast is shown instead.
                if (isIntentAvailable(mContext, it)) mContext.startActivity(it);
                else ToastUtile.showText(mContext, "没有可以播放的程序");
            }
        });
    }

    private boolean isIntentAvailable(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        // True when at least one activity resolves the intent, queried with no extra flags.
        return list.size() > 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Scaling runs once per created holder, not on each bind, so reused holders are not scaled
        // again.
        AutoUtils.autoSize(viewHolder.getConvertView());
        return viewHolder;
    }
}
