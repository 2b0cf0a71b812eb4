/*
 * Keeps a list of photo beans in which a bean with no current path is the add tile. The
 * constructor seeds the list, so it starts with just that tile. Callers insert photos with add,
 * drop album-picked ones with removeAllMediaData, and call visiBody to put a tile back at the end
 * when the last entry is a photo. editIndex is plain state that the host reads and writes; nothing
 * here uses it. convert hides the tile once the list grows past MAX and routes image and delete
 * taps as child clicks.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AiStudentPhotoBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A student's side photos (at most 4), ending with the "add" tile. editIndex: the photo the next shot replaces,
 * -1 = the next shot is added.
 */
public class AiaAddStudentPhotoAdapter extends BaseQuickAdapter<AiStudentPhotoBean> {
    /**
     * The limit is compared with the list size, and the list size includes the tile.
     */
    public static final int MAX = 4;
    private final Context context;
    private int editIndex = -1;

    public AiaAddStudentPhotoAdapter(Context context) {
        super(R.layout.item_aia_add_student_photo, new ArrayList<AiStudentPhotoBean>());
        this.context = context;
        getData().add(new AiStudentPhotoBean(null, null));
    }

    public int getEditIndex() { return editIndex; }

    public void setEditIndex(int editIndex) { this.editIndex = editIndex; }

    public void add(int position, AiStudentPhotoBean item) {
        getData().add(position, item);
        notifyDataSetChanged();
    }

    /** The photos not picked from the album (the add tile excluded). */
    public int getNotMediaDataCount() {
        int n = 0;
        // Both checks are needed. The path check skips the tile, and the media check skips album
        // photos. For example, two camera photos, one album photo and the tile give 2.
        for (AiStudentPhotoBean p : getData()) if (p.getMedia() == null && p.getCurrentPath() != null) n++;
        return n;
    }

    public void removeAllMediaData() {
        // Removing through the iterator deletes entries in place during the loop without a
        // ConcurrentModificationException.
        Iterator<AiStudentPhotoBean> it = getData().iterator();
        while (it.hasNext()) if (it.next().getMedia() != null) it.remove();
        notifyDataSetChanged();
    }

    /** Keeps the add tile last. */
    public void visiBody() {
        int n = getData().size();
        // n == 0 covers a list that removals have emptied. Otherwise a tile is appended only when
        // the last entry has a path, so calling this twice in a row adds just one tile.
        if (n == 0 || getData().get(n - 1).getCurrentPath() != null) getData().add(new AiStudentPhotoBean(null, null));
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder h, AiStudentPhotoBean p) {
        boolean tile = p.getCurrentPath() == null;
        ImageView img = h.getView(R.id.append_img);
        if (tile) img.setImageResource(R.drawable.a1_add_photo);
        else Glide.with(context).load(p.getCurrentPath()).into(img);
        h.setVisible(R.id.del_btn, !tile);
        // For example, 4 photos plus the tile make a size of 5, which is more than 4, so the tile
        // is hidden. With 3 photos the size is 4 and the tile shows.
        h.getConvertView().setVisibility(tile && getData().size() > MAX ? android.view.View.GONE : android.view.View.VISIBLE);
        h.setOnClickListener(R.id.append_img, new OnItemChildClickListener());
        h.setOnClickListener(R.id.del_btn, new OnItemChildClickListener());
    }
}
