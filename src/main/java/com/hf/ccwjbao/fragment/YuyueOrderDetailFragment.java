/*
 * Read-only order detail screen that copies fields of the Orders object passed as a fragment
 * argument into labelled text views once the views are bound. It also offers getDate, which
 * formats the current time as a year, month and day string.
 */
package com.hf.ccwjbao.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Orders;
import com.hf.ccwjbao.widget.time.WheelMain;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_yuyueorderdetail)
public class YuyueOrderDetailFragment extends BaseFragment {

    /**
     * Required: init dereferences it without a null check, so opening this screen without an
     * Orders argument throws a NullPointerException.
     */
    @FragmentArg
    Orders orders;

    @ViewById(R.id.tel)
    EditText tel;
    @ViewById(R.id.tv_price)
    TextView price;
    @ViewById(R.id.tv_price2)
    TextView price2;

    WheelMain wheelMain;

    @ViewById(R.id.tv_danhao)
    TextView danhao;
    @ViewById(R.id.tv_dianming)
    TextView dianming;
    @ViewById(R.id.tv_dtime)
    TextView dtime;
    @ViewById(R.id.tv_fangshi)
    TextView fangshi;

    @ViewById(R.id.tv_shouyiren)
    TextView shouyiren;

    @ViewById(R.id.tv_xiangmu)
    TextView xiangmu;

    @ViewById(R.id.tv_state)
    TextView state;

    @ViewById(R.id.tv_ytime)
    TextView ytime;

    @ViewById(R.id.yuyue)
    Button yuyue;

    String ordernum = "";
    float pricenum;

    int syrid = 0;

    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:ss");


    @AfterViews
    void init() {
        // Most labels are a fixed prefix plus the raw field; the two times and the state are shown
        // without a prefix.
        dianming.setText("店名:" + orders.getCompanyname());
        shouyiren.setText("手艺人:" + orders.getUname());
        xiangmu.setText("项目名称:" + orders.getPname());
        danhao.setText("订单号:" + orders.getOrdernum());
        // The same price is shown in two views, each followed by the yuan character.
        price.setText(orders.getPrice() + "元");
        price2.setText(orders.getPrice() + "元");
        dtime.setText(orders.getDtime());
        ytime.setText(orders.getYuyuetime());

        state.setText(orders.getState());
    }


    @Click(R.id.btn_top_out)
    void back() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected String getAnalyticsName() {
        return "购物车页";
    }

    public String getDate() {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between callers; the pattern puts Chinese unit characters after the year, month and day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        return str;
    }


}
