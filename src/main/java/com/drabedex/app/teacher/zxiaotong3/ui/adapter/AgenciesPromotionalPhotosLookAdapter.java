/*
 * A pager adapter that builds a bare ImageView for each page, fits it to the centre and fills it
 * with Glide from the entity's resource path. The page's key object is the view itself. That is
 * why isViewFromObject compares identity and destroyItem removes that same object. The list is
 * held by reference and exposed through getPushEntities, so a caller can replace an entry and call
 * notifyDataSetChanged. Because getItemPosition answers POSITION_NONE, the pager then rebuilds
 * every page.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersPhotoEntity;

import java.util.ArrayList;

/** One full-screen page per promotional photo. */
public class AgenciesPromotionalPhotosLookAdapter extends PagerAdapter {
    private final ArrayList<MembersPhotoEntity> pushEntities;
    private final Context context;

    public AgenciesPromotionalPhotosLookAdapter(ArrayList<MembersPhotoEntity> data, Context context) {
        this.pushEntities = data;
        this.context = context;
    }

    public ArrayList<MembersPhotoEntity> getPushEntities() {
        return pushEntities;
    }

    @Override
    public int getCount() {
        return pushEntities.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView v = new ImageView(context);
        v.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(pushEntities.get(position).getResoucePath()).into(v);
        // The adapter must add the view to the container itself, or the returned page would never
        // show.
        container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt after a photo is replaced. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
