/*
 * Binds up to nine PushEntity images as square grid tiles for a report view. When more than nine
 * entries exist, the ninth tile gets a different image load and a label with the full entry count.
 * With nine or fewer entries, no tile shows the label. Tile size and column count follow the
 * capped count from getItemCount.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.utilitys.DpAndPxUtil;
import com.drabedex.app.teacher.utils.image.FaceImageUtils;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity;

import java.util.List;

public class ObservationalNotesItemAdapter extends BaseQuickAdapter<PushEntity> {
    private final Context context;
    private  final int  VISIBLECOUNT=9;

    public ObservationalNotesItemAdapter(List<PushEntity> data, Context context) {
        super(R.layout.item_observational_notes_item_report, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PushEntity bean) {
        // Replaces the tile's layout params with new RelativeLayout params whose side is (310dp −
        // 5dp per gap)/columns. For example, 9 tiles give 3 columns of 100dp.
        holder.getView(R.id.image).setLayoutParams(new RelativeLayout.LayoutParams(
                (DpAndPxUtil.dp2px(context,310)-(getClownNumb(getItemCount())-1)*DpAndPxUtil.dp2px(context,5))/getClownNumb(getItemCount()),
                (DpAndPxUtil.dp2px(context,310)-(getClownNumb(getItemCount())-1)*DpAndPxUtil.dp2px(context,5))/getClownNumb(getItemCount())));
        if(isLastVisible(holder.getAdapterPosition())){
            FaceImageUtils.INSTANCE.loadImage(holder.getView(R.id.image),20,5,bean);
        }else{
            FaceImageUtils.INSTANCE.loadImage(holder.getView(R.id.image),5,bean);
        }
        holder.setOnClickListener(R.id.image,new OnItemChildClickListener());
        holder.setVisible(R.id.open_vip_text,isLastVisible(holder.getAdapterPosition()));
        // Uses getData().size() rather than the capped count, so 14 entries read as 14 on the
        // ninth tile.
        holder.setText(R.id.open_vip_text,"查看全部("+getData().size()+")");

    }


    /**
     * True only for the last shown tile, and only when entries exceed nine; with exactly 9 entries
     * it is false for every tile.
     */
    boolean isLastVisible(int position){
        return getData().size()> VISIBLECOUNT&&isLastPic(position);
    }




    public  boolean isLastPic(int position){
        return position>=getItemCount()-1;
    }

    @Override
    public int getItemCount() {
        if(getData().size()>VISIBLECOUNT){
            return  VISIBLECOUNT;
        }else{
               return super.getItemCount();
        }
    }

    /**
     * Same mapping as the item count: 0 or 1 gives 1 column, 2 or 4 gives 2, and anything else
     * gives 3.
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
