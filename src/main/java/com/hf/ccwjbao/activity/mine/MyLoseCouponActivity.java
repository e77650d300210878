/*
 * Shows a read-only list of coupons that the caller passes in as a JSON array string in the "json"
 * intent extra. The JSON is parsed into CouponBean objects once, in onCreate, and handed to the
 * adapter. A placeholder panel is shown when there is nothing to display. No network call or
 * refresh happens here.
 */
package com.hf.ccwjbao.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MyLoseCouponAdapter;
import com.hf.ccwjbao.bean.CouponBean;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class MyLoseCouponActivity extends BaseActivity {
    @BindView(R.id.mlc_lv)
    ListViewForScrollView mlcLv;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    private MyLoseCouponAdapter adapter;
    private List<CouponBean> listData =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and bound before super.onCreate, so the annotated fields are
        // already filled in when the base class's onCreate runs.
        setContentView(R.layout.activity_mylosecoupon);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setT("我的卡券");

        adapter =new MyLoseCouponAdapter(this);
        mlcLv.setAdapter(adapter);

        String json = getIntent().getStringExtra("json");
        LogUtils.i("json-----"+json);
        // parseArray may return null, for example when the extra is missing, and the check below
        // treats that the same as an empty list.
        listData =JsonHelper.parseArray(json,CouponBean.class);
        // Any list with at least one coupon hides the placeholder panel; a null or empty result
        // shows it.
        if (listData!=null&&listData.size()>=1){
            llSb.setVisibility(View.GONE);
        }else {
            llSb.setVisibility(View.VISIBLE);
        }
        adapter.setList(listData);

    }
}
