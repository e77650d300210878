/*
 * Shows the member privilege page. Once the location step reports back, it posts the user's uuid,
 * city id and coordinates, then fills two grids from the reply. The `bean` field holds the last
 * reply and is shared by the success callback and both grid click listeners; each listener opens
 * ActWebActivity with the tapped item's privilege_url. The `freevipallpowerBtBlack` row is hidden
 * when the reply marks the user as VIP and shown otherwise. Control runs onCreate, initView,
 * getLoc, getData, then success or error.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.FreeVipAllPowerAdapter;
import com.hf.ccwjbao.adapter.VipAbleAdapter;
import com.hf.ccwjbao.bean.FreeVipPowerBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

/**
 * 类描述:会员全部特权
 */
public class FreeVipAllPowerActivity extends BaseActivity {

    /**
     * Holds the last successful reply. Only the success callback sets it, and the click handlers
     * read it, so a grid position indexes the same list that was handed to that grid's adapter.
     */
    private FreeVipPowerBean bean;
    @BindView(R.id.freevipallpower_tv_free)
    TextView freevipallpowerTvFree;
    @BindView(R.id.freevipallpower_gv_free)
    GridViewForScrollView freevipallpowerGvFree;
    @BindView(R.id.freevipallpower_bt_black)
    LinearLayout freevipallpowerBtBlack;
    @BindView(R.id.freevipallpower_gv_black)
    GridViewForScrollView freevipallpowerGvBlack;
    private FreeVipAllPowerAdapter adapterFree;
    private VipAbleAdapter adapterBlack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks views up in the content view, so setContentView must come first.
        setContentView(R.layout.activity_free_vip_all_power);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // getData is deferred until getLoc calls back, so the request is sent only after the
        // location step.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData();
            }
        });
    }

    private void initView() {
        setT("升级礼包详情");

        // Both adapters start empty and are filled only in the success callback.
        adapterFree = new FreeVipAllPowerAdapter(this);
        freevipallpowerGvFree.setAdapter(adapterFree);

        adapterBlack = new VipAbleAdapter(this);
        freevipallpowerGvBlack.setAdapter(adapterBlack);

        // The position maps straight onto getFree_privilege_list() because adapterFree was given
        // that exact list.
        freevipallpowerGvFree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(FreeVipAllPowerActivity.this, ActWebActivity.class);
                i.putExtra("url", bean.getFree_privilege_list().get(position).getPrivilege_url());
                startActivity(i);
            }
        });
        // This grid uses getVip_privilege_list(), the same list passed to adapterBlack.
        freevipallpowerGvBlack.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(FreeVipAllPowerActivity.this, ActWebActivity.class);
                i.putExtra("url", bean.getVip_privilege_list().get(position).getPrivilege_url());
                startActivity(i);
            }
        });

    }

    private void getData() {

        // A TreeMap keeps its keys sorted, so any iteration yields city_id, lat, lng, uuid
        // regardless of insertion order.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("city_id", getCity().getId());
        // Appending "" turns the coordinate into the String value the map requires.
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        String params = MapUtils.getjson(map);
        // The log line shows the JSON as a path segment. The real request below sends it as the
        // "json" form parameter.
        LogUtils.i("http://try.shop-api.example/index.php?s=/WMHShop/FreeUser/privilege/json/" + params);
        ((PostRequest) OkGo.post("http://try.shop-api.example/index.php?s=/WMHShop/FreeUser/privilege")
                .tag(this)).params("json", params)
                .execute(new OkGoCallback<FreeVipPowerBean>(this, true, FreeVipPowerBean.class) {
                    @Override
                    public void success(FreeVipPowerBean result, String info) {
                        // The reply is stored before the views are updated, so later taps resolve
                        // URLs against this reply.
                        bean = result;
                        freevipallpowerTvFree.setText("成长值会员权益  " + bean.getFree_privilege_dis());
                        // Only the exact string "1" hides the row. Any other value, including
                        // null, leaves it visible.
                        freevipallpowerBtBlack.setVisibility("1".equals(bean.getIs_vip()) ? View.GONE : View.VISIBLE);
                        adapterFree.setList(bean.getFree_privilege_list());
                        adapterBlack.setList(bean.getVip_privilege_list());
                    }

                    @Override
                    public void error(String info) {
                        // On failure only a toast appears. The bean and both grids keep whatever
                        // they held before.
                        FreeVipAllPowerActivity.this.showToast(info);
                    }
                });
    }

    @OnClick(R.id.freevipallpower_bt_black)
    public void onViewClicked() {
    }

}
