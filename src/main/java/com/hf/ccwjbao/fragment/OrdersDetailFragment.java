/*
 * Loads one order by id and shows its order number. init first puts the courseName argument into
 * the number field, then starts a load: getDataAsync calls the API on a worker thread,
 * showGetDataInUiThread passes the response or error to the base class on the UI thread, and
 * onGetDataSuccess overwrites the field with the loaded order's number.
 */
package com.hf.ccwjbao.fragment;

import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Orders;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_orderview)
public class OrdersDetailFragment extends RefreshFragment<Orders> {

    @ViewById(R.id.orderuname)
    TextView orderuname;
    @ViewById(R.id.ordermobile)
    TextView ordermobile;
    @ViewById(R.id.orderaddress)
    TextView orderaddress;
    @ViewById(R.id.ordertime)
    TextView ordertime;
    @ViewById(R.id.orderprice)
    TextView orderprice;
    @ViewById(R.id.orderstate)
    TextView orderstate;
    @ViewById(R.id.ordernums)
    TextView ordernums;
    @FragmentArg
    int courseId = 195;
    @FragmentArg
    String courseName;
    private Orders orders;

    @AfterViews
    void init() {
        // Shown only until the request succeeds; onGetDataSuccess writes the same view again.
        ordernums.setText(courseName);
        getDatas();
    }

    @Override
    protected void getDatas() {
        getDataAsync();
    }

    @Background
    void getDataAsync() {
        try {
        	// A RetrofitError is caught here and sent to the same UI-thread method with a null
        	// response, so the base class handles both outcomes.
        	showGetDataInUiThread(api.getOrders(courseId), null);
        } catch (RetrofitError e) {
            showGetDataInUiThread(null, e);
        }
    }
    
    @UiThread
    void showGetDataInUiThread(ApiResponse<Orders> ar, RetrofitError e) {
        showGetDataResult(ar, e);
    }
    
    @Override
    protected void onGetDataSuccess(List<Orders> datas, boolean isLastPage) {
        // Only the first element is used; an empty result list would throw here, so the reply must
        // hold at least the requested order.
        orders = datas.get(0);
        ordernums.setText(orders.getOrdernum());
    }
    
    @Click(R.id.back)
    void back() {
        this.finish();
    }

    @Override
    protected String getAnalyticsName() {
        return "扩展详情页";
    }

}
