/*
 * Shows the plain order-detail layout and adds no behaviour beyond the base activity.
 */
package com.hf.ccwjbao.activity.mine;

import android.os.Bundle;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;

/**
 * 普通订单详情
 */
public class NormalOrderDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_normalorderdetail);
        super.onCreate(savedInstanceState);
    }
}
