/*
 * Binds up to nine PushEntity images as square grid tiles on an edit screen. getItemCount caps the
 * list at nine, and both the tile size and the last-tile check read that capped count. The last
 * shown tile always gets a different image load and a visible label.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.utilitys.DpAndPxUtil;
import com.drabedex.app.teacher.utils.image.FaceImageUtils;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity;

import java.util.List;

public class  ObservationalNotesEditItemAdapter extends BaseQuickAdapter<PushEntity> {
    private final Context context;
    private  final int  VISIBLECOUNT=9;

    public ObservationalNotesEditItemAdapter(List<PushEntity> data, Context context) {
        super(R.layout.item_observational_notes_edit_item_report, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PushEntity pushEntity) {
        // Side = (310dp minus one 5dp gap between each pair of columns) / columns, in pixels. Five
        // tiles give 3 columns, so (310dp − 10dp)/3 = 100dp. Height uses the same formula, so
        // tiles stay square.
        holder.getView(R.id.image).getLayoutParams().width=(DpAndPxUtil.dp2px(context,310)-(getClownNumb(getItemCount())-1)*DpAndPxUtil.dp2px(context,5))/getClownNumb(getItemCount());
        holder.getView(R.id.image).getLayoutParams().height=(DpAndPxUtil.dp2px(context,310)-(getClownNumb(getItemCount())-1)*DpAndPxUtil.dp2px(context,5))/getClownNumb(getItemCount());
        // The final shown tile is loaded with the (10, 0) arguments instead of 5.
        if(isLastPic(holder.getAdapterPosition())){
            FaceImageUtils.INSTANCE.loadImage(holder.getView(R.id.image),10,0,pushEntity);
        }else{
            FaceImageUtils.INSTANCE.loadImage(holder.getView(R.id.image),5,pushEntity);
        }
        holder.setOnClickListener(R.id.image,new OnItemChildClickListener());
        // Shown on the last tile even when the list holds a single image.
        holder.setVisible(R.id.open_vip_text,isLastPic(holder.getAdapterPosition()));
        holder.setText(R.id.open_vip_text,"挑选更多 >");

    }


    public  boolean isLastPic(int position){
        return position>=getItemCount()-1;
    }

    /**
     * Returns at most VISIBLECOUNT: 12 entries give 9, and 4 entries give 4.
     */
    @Override
    public int getItemCount() {
        if(getData().size()>VISIBLECOUNT){
            return  VISIBLECOUNT;
        }else{
            return super.getItemCount();
        }
    }
    /**
     * 0 or 1 tiles give 1 column, 2 or 4 give 2, and any other count gives 3.
     */
    private  int getClownNumb(int count){
        switch (count){
            case 0:
            case 1:return 1;
            case 2:
            case 4:return  2;
            default:return 3;

        }
    }




}
