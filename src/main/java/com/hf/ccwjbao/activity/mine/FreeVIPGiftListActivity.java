/*
 * Shows the upgrade gift packages. initView titles the screen and attaches an empty
 * FreeVipLevelBagAdapter to the list. getData then posts the current user's uuid and, on success,
 * loads the returned image into the header view and hands the returned bag list to the adapter. A
 * failure shows only a toast and leaves the list empty.
 */
package com.hf.ccwjbao.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.FreeVipLevelBagAdapter;
import com.hf.ccwjbao.bean.FreeVipLevelbagBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class FreeVIPGiftListActivity extends BaseActivity {


    @BindView(R.id.fvgl_iv)
    ImageView fvglIv;
    @BindView(R.id.fvgl_lv)
    ListView fvglLv;
    private FreeVipLevelBagAdapter adapter;
    /**
     * Holds the last successful response and stays null until a request succeeds.
     */
    private FreeVipLevelbagBean bean;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The layout and binding come before super.onCreate and initView, so the bound views exist
        // when initView uses them.
        setContentView(R.layout.activity_free_vipgift_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        setT("升级礼包");
        // The adapter is attached before the data arrives, so the list starts empty and is filled
        // later by setList.
        adapter=new FreeVipLevelBagAdapter(this);
        fvglLv.setAdapter(adapter);

    }

    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("https://api.shop.example/index.php?s=/" + "WMHShop/FreeUser/bagList" + "/json/" + params);
        OkGo.<FreeVipLevelbagBean>post("https://api.shop.example/index.php?s=/" + "WMHShop/FreeUser/bagList").tag(this)
                .params("json", params)
                .execute(new OkGoCallback<FreeVipLevelbagBean>(this, true, FreeVipLevelbagBean.class) {
                    @Override public void success(FreeVipLevelbagBean result,String info) {
                        bean=result;
                        GlideImgManager.loadImage(FreeVIPGiftListActivity.this,bean.getImg(),fvglIv);
                        adapter.setList(bean.getBag());
                    }

                    @Override public void error(String info) {
                        showToast(info);
                    }
                });
    }
}
