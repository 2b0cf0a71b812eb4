/*
 * Shows the records of one activity page by page through NetController.findnum. onCreateView reads
 * the FindnumRequest from the arguments, builds the RecordAdapter, hands load to it as its page
 * loader and fetches page 1. load writes the page number into the shared request. On success it
 * appends the rows, ending paging when a page comes back short, and asks the hosting pager to
 * measure again.
 */
package com.drabedex.app.teacher.campaign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.request.FindnumRequest;
import com.drabedex.app.teacher.campaign.bean.response.FindnumResponse;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.utilitys.ToastUtile;

import java.util.ArrayList;

/**
 * The checked tickets of one activity (the request's activity id and type), page by page. The hosting
 * pager is asked to measure again whenever rows arrive.
 */
public class CheckrecordFragment extends Fragment {
    /**
     * A reply with fewer rows than this counts as the last page. With 23 records the pages hold
     * 10, 10 and 3, and the third one ends loading.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Set only by the two-argument constructor. A fragment rebuilt through the empty constructor
     * has no pager, and load then skips the re-layout.
     */
    private ViewPager pager;
    private FindnumRequest request;
    private RecordAdapter adapter;

    public CheckrecordFragment() {
    }

    /**
     * Only the request goes into the arguments, so it survives the fragment being recreated. The
     * pager is kept in a field alone.
     */
    public CheckrecordFragment(ViewPager pager, FindnumRequest request) {
        this.pager = pager;
        Bundle args = new Bundle();
        args.putSerializable("request", request);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkrecord, container, false);
        // Must be read before load(1) below, which writes the page number into this same object.
        request = (FindnumRequest) requireArguments().getSerializable("request");
        RecyclerView list = view.findViewById(R.id.checkrecord_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecordAdapter();
        adapter.setEmptyView(inflater.inflate(R.layout.layout_checkrecord_empty, list, false));
        list.setAdapter(adapter);
        // load is handed to the adapter as its page loader. The first page is fetched directly
        // below.
        adapter.openLoadMore(list, this::load);
        load(1);
        return view;
    }

    private void load(int page) {
        // findnum copies the request's fields into the form before it returns. A later setPage
        // therefore does not change a request already sent.
        request.setPage(page);
        NetController.findnum(getContext(), request, new NetLocalInterface<FindnumResponse>() {
            @Override
            public void netSuccess(FindnumResponse response) {
                // A reply other than code 200 shows the server message and calls
                // setLoadComplete(true). A network failure calls setLoadComplete(false) instead.
                if (!"200".equals(response.getCode())) {
                    ToastUtile.showText(getContext(), response.getMsg());
                    adapter.setLoadComplete(true);
                    return;
                }
                // A null or short list goes to addCompleteData as the final page. Exactly
                // PAGE_SIZE rows go to addLoadData, so another page can be asked for. With 20
                // records in all, page 3 comes back with 0 rows and ends the list then.
                if (response.getData() == null || response.getData().size() < PAGE_SIZE) {
                    adapter.addCompleteData(response.getData());
                } else {
                    adapter.addLoadData(response.getData());
                }
                // New rows change the list's height, so the pager hosting this fragment is asked
                // to measure again.
                if (pager != null) {
                    pager.requestLayout();
                }
            }

            @Override
            public void netError(RequestErrorBean requestErrorBean) {
                adapter.setLoadComplete(false);
            }
        });
    }

    private class RecordAdapter extends PagingBaiscAdapter<FindnumResponse.DataBean> {
        RecordAdapter() {
            super(R.layout.item_checkrecord, new ArrayList<>(), getContext());
        }

        @Override
        protected void convert(BaseViewHolder helper, FindnumResponse.DataBean item) {
            helper.setText(R.id.checkrecord_name, item.getUserName());
            helper.setText(R.id.checkrecord_phone, item.getPhone());
            helper.setText(R.id.checkrecord_time, item.getCheckTime());
        }
    }
}
