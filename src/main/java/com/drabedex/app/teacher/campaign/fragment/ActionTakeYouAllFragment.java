/*
 * Loads pages from NetController.findTackActivity into a paging adapter, which asks for more pages
 * through load. The filter values are kept in the arguments bundle, and load reads them on every
 * page. Each successful response either appends a full page and keeps paging open, or appends a
 * final short page. A non-200 status marks loading complete instead.
 */
package com.drabedex.app.teacher.campaign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.TakeYouToDoItActivity;
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.response.FindTackActivityResponse;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.utilitys.ToastUtile;

import java.util.ArrayList;

/**
 * One tab of "带你做活动": the template activities of a category (or the boutique ones), page by page.
 * A tap opens the template's details.
 */
public class ActionTakeYouAllFragment extends Fragment {
    /**
     * A page with fewer items than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    private TakeAdapter adapter;

    /**
     * Empty constructor so the framework can recreate the fragment; its arguments are then
     * restored from the bundle.
     */
    public ActionTakeYouAllFragment() {
    }

    /**
     * Keeps the filters as arguments rather than fields, so they survive recreation.
     */
    public ActionTakeYouAllFragment(int typeId, boolean boutique, int enterType) {
        Bundle args = new Bundle();
        args.putInt("typeId", typeId);
        args.putBoolean("boutique", boutique);
        args.putInt("enterType", enterType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_action_take_you_all, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TakeAdapter();
        list.setAdapter(adapter);
        // Passes load as the adapter's more-pages callback, which receives a page number.
        adapter.openLoadMore(list, this::load);
        adapter.setOnRecyclerViewItemClickListener((view, position) -> TakeYouToDoItActivity.startActivity(getContext(),
                adapter.getData().get(position).getId(), "带你做活动_模板详情"));
        // The first page is requested directly; later pages come through the adapter.
        load(1);
        return list;
    }

    private void load(int page) {
        Bundle args = requireArguments();
        NetController.findTackActivity(getContext(), args.getInt("typeId"), args.getBoolean("boutique"), args.getInt("enterType"), page,
                new NetLocalInterface<FindTackActivityResponse>() {
                    @Override
                    public void netSuccess(FindTackActivityResponse response) {
                        // The code is compared as text; any value other than "200" shows msg and
                        // calls setLoadComplete(true).
                        if (!"200".equals(response.getCode())) {
                            ToastUtile.showText(getContext(), response.getMsg());
                            adapter.setLoadComplete(true);
                            return;
                        }
                        // Null or fewer than 10 items go to addCompleteData, and 10 or more go to
                        // addLoadData. For example, 7 items end paging while 10 keep it open.
                        if (response.getData() == null || response.getData().size() < PAGE_SIZE) {
                            adapter.addCompleteData(response.getData());
                        } else {
                            adapter.addLoadData(response.getData());
                        }
                    }

                    @Override
                    public void netError(RequestErrorBean requestErrorBean) {
                        // A network error calls setLoadComplete with false, unlike the
                        // status-error branch.
                        adapter.setLoadComplete(false);
                    }
                });
    }

    /**
     * An inner, non-static class, so its constructor can call the fragment's getContext.
     */
    private class TakeAdapter extends PagingBaiscAdapter<FindTackActivityResponse.DataBean> {
        TakeAdapter() {
            super(R.layout.item_action_take_you_all, new ArrayList<>(), getContext());
        }

        @Override
        protected void convert(BaseViewHolder helper, FindTackActivityResponse.DataBean item) {
            helper.setText(R.id.take_you_name, item.getActivityName());
            // A null age leaves the field blank instead of showing the prefix.
            helper.setText(R.id.take_you_age, item.getJoinAge() == null ? "" : "参与对象：" + item.getJoinAge());
            Glide.with(context).load(item.getActivityImg()).into((ImageView) helper.getView(R.id.take_you_img));
        }
    }
}
