/*
 * Lists the logged-in user's orders for a given flag, page by page, and opens an order's detail on
 * tap. init binds the adapter to the shared orders list and calls getDatas. When no user is logged
 * in nothing is requested and the loading view switches to its custom state; otherwise
 * getCourseAsync queries on a worker thread and showGetCourseResultInUi hands the result to the
 * base class on the UI thread, after which onGetDataSuccess replaces or extends the list. The
 * search button pushes the search screen onto the main activity.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Orders;
import com.hf.ccwjbao.holder.HolderOrdersItem_;
import com.hf.ccwjbao.provider.LoginProvider;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

import retrofit.RetrofitError;

/**
 * 我的订单页
 */
@EFragment(R.layout.frag_order)
public class OrdersFragment extends RefreshListViewFragment<Orders> implements AdapterView.OnItemClickListener {

    private Adapter adapter;

    /**
     * The adapter reads this same list, so it is cleared and refilled in place.
     */
    private List<Orders> orders = new ArrayList<Orders>();

    /**
     * Forwarded unchanged to the order query together with paging and the user id.
     */
    @FragmentArg
    int flag;

    @FragmentArg
    String keyword;


    @AfterViews
    void init() {
        adapter = new Adapter(getActivity(), orders, null);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        getDatas();
    }

    @Override
    protected boolean isHidePlayer() {
        return false;
    }

    @Override
    protected void onGetDataSuccess(List<Orders> datas, boolean isLastPage) {
        super.onGetDataSuccess(datas, isLastPage);
        // Page 1 replaces all rows; any later page, such as page 2, is appended after the rows
        // already loaded.
        if (page == 1)
            orders.clear();
        orders.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void getDatas() {
        // Login is checked on every load, refreshes included, so no request is made while logged
        // out.
        if (LoginProvider.getInstance().isLogin()) {
            getCourseAsync();
        } else {
            centerLoadingView.custom();
        }
    }


    @Background
    void getCourseAsync() {
        try {
            // The user id is read on the worker thread at request time, so it reflects the login
            // state when the query runs.
            showGetCourseResultInUi(api.getOrders(page, pageSize,flag, LoginProvider.getInstance().getUserId()), null);
        } catch (RetrofitError e) {
            showGetCourseResultInUi(null, e);
        }
    }

    @UiThread
    void showGetCourseResultInUi(ApiResponse<Orders> ar, RetrofitError e){
        showGetDataResult(ar, e);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Orders course = (Orders) parent.getAdapter().getItem(position);

        if (course != null) {
            Fragment fragment = YuyueOrderDetailFragment_.builder().orders(course).build();
            startFragment(fragment, true);
        }

    }

    @Click(R.id.tv_search)
    void search() {
        // Casts the host activity to ActMain; if this fragment is hosted by another activity the
        // cast throws.
        ActMain main = (ActMain)getActivity();
        main.pushFragment(SearchFragment_.builder().build());
    }

    @Override
    protected String getAnalyticsName() {
        return "我的订单页";
    }

    private class Adapter extends MyBaseAdapter<Orders, MyBaseAdapterHolder<Orders>> {

        public Adapter(Context context, List<Orders> datas,
                       Object extra) {
            super(context, datas, extra);
        }

        @Override
        public MyBaseAdapterHolder<Orders> getHolder() {
            return HolderOrdersItem_.build(getContext());
        }
    }
}
