/*
 * Ad carousel header: once its views are bound, it builds image display options, reads ad URLs, ad
 * types and four image entries from saved preferences, and hands them to an ImagePagerAdapter in
 * infinite-loop mode. It scrolls automatically every 10 seconds.
 */
package com.hf.ccwjbao.holder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.LinearLayout;

import cn.trinea.android.common.util.ListUtils;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.ImagePagerAdapter;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.bean.Section;
import com.hf.ccwjbao.provider.ConfigProvider_;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.lv_header_productg)
public class ProductGViewHeader extends LinearLayout {

    private Context c;
    private Product product;
    private List<Section> sections;
    private ProgressDialog pd;
    private Activity act;
    private DisplayImageOptions displayImageOptions;

    @ViewById(R.id.view_pager)
    AutoScrollViewPager viewPager;

    private String[] str_arr;
    private String[] type_arr;
    /**
     * Gets four entries per initData call; a second init would append four more.
     */
    ArrayList<String> imageIdList = new ArrayList<String>();

    @Pref
    ConfigProvider_ configProvider;
    private ApiService api;

    public ProductGViewHeader(Context context) {
        super(context);
        c = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        act = (Activity) context;
        api = ApiClient.getInstance().getService();
    }

    @AfterViews
    void init() {
        displayImageOptions = MyApplication.getDefaultImageOptions()
                .showImageForEmptyUri(R.drawable.expansion_loading).showImageOnFail(R.drawable.expansion_loading)
                .showImageOnLoading(R.drawable.expansion_loading).build();
        initData();
        bind();
    }

    private void initData() {

        // Pipe is escaped because split takes a regex; "a|b" gives two entries, and trailing empty
        // entries are dropped.
        str_arr = configProvider.adurl().get().split("\\|");
        type_arr = configProvider.adtype().get().split("\\|");
        imageIdList.add(configProvider.ad16().get());
        imageIdList.add(configProvider.ad17().get());
        imageIdList.add(configProvider.ad18().get());
        imageIdList.add(configProvider.ad19().get());

    }

    /**
     * Starts at a multiple of the image count near the middle. With 4 images, 1073741823 minus
     * 1073741823 % 4 (which is 3) gives 1073741820, so the first image shows with room to scroll
     * both ways. The size is never zero here because initData always adds four entries.
     */
    public void bind() {
        viewPager.setAdapter(new ImagePagerAdapter(act, imageIdList, str_arr, type_arr, 1).setInfiniteLoop(true));
        // 设置自动切换
        viewPager.setInterval(10000);
        // 这是开启
        viewPager.startAutoScroll();
        // 从中间位置开始，便于无限循环
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % ListUtils.getSize(imageIdList));

    }

}
