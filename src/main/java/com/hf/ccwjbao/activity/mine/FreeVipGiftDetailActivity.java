/*
 * Shows one gift bag's detail. It reads the bag id from the launching Intent's "id" extra and
 * posts it with the user's uuid. From the reply it loads the bag image, sets the description text
 * and hands the coupon list to the list adapter. initView must run before getData because getData
 * sends the id that initView stores.
 */
package com.hf.ccwjbao.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.FreeVipLevelBagDetailAdapter;
import com.hf.ccwjbao.bean.FreeVipLevelbagBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

public class FreeVipGiftDetailActivity extends BaseActivity {

    /**
     * Bag id taken from the "id" extra. It is null when the caller omits it, and a TreeMap still
     * accepts that null value in the request map.
     */
    private String id;
    @BindView(R.id.fvgd_iv)
    ImageView fvgdIv;
    @BindView(R.id.fvgd_tv)
    TextView fvgdTv;
    @BindView(R.id.fvgd_lv)
    ListView fvgdLv;
    private FreeVipLevelBagDetailAdapter adapter;
    private FreeVipLevelbagBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before ButterKnife.bind so the three fields can be found.
        setContentView(R.layout.activity_free_vip_gift_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }


    private void initView() {
        setT("升级礼包详情");
        id = getIntent().getStringExtra("id");
        adapter = new FreeVipLevelBagDetailAdapter(this);
        fvgdLv.setAdapter(adapter);
    }

    private void getData() {
        // Sorted keys: free_bag_id comes before uuid in any iteration.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("free_bag_id", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop-api.example/index.php?s=/WMHShop/FreeUser/bagDetail/json/" + params);
        ((PostRequest) OkGo.post("http://try.shop-api.example/index.php?s=/WMHShop/FreeUser/bagDetail")
                .tag(this)).params("json", params)
                .execute(new OkGoCallback<FreeVipLevelbagBean>(this, true, FreeVipLevelbagBean.class) {
                    @Override
                    public void success(FreeVipLevelbagBean result, String info) {
                        bean = result;
                        GlideImgManager.loadImage(FreeVipGiftDetailActivity.this, bean.getImg(), fvgdIv);
                        fvgdTv.setText(bean.getDis());

                        // The reply's coupon list replaces whatever the adapter held.
                        adapter.setList(bean.getCoupon());
                    }

                    @Override
                    public void error(String info) {
                        // On failure only a toast is shown. The image, text and list stay as they
                        // were, empty on a first load.
                        FreeVipGiftDetailActivity.this.showToast(info);
                    }
                });
    }
}
