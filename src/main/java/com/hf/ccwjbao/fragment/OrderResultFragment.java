/*
 * Shows the outcome of a placed order passed in as the orders argument, filling only the
 * order-number field; the home button closes this screen and opens the main screen.
 */
package com.hf.ccwjbao.fragment;

import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Orders;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_orderresult)
public class OrderResultFragment extends BaseFragment {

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
    Orders orders;

    @AfterViews
    void init() {
        // orders is required: building this fragment without that argument makes this line throw
        // once the views are ready.
        ordernums.setText(orders.getOrdernum());
    }

    @Click(R.id.gohome)
    void gohome() {
        finish();
        startFragment(MainTwoFragment_.builder().build(), true);
    }

    @Override
    protected String getAnalyticsName() {
        return "订单结果页面";
    }
}
