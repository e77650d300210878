/*
 * Storefront home for one of two stores, chosen by the cid argument: cid 1 reads the ad-prefixed
 * preference keys and cid 2 the aad-prefixed ones. init builds the image options and fills the
 * auto-scrolling banner from four URLs and the eleven ad image views from eleven more. It also
 * splits two pipe-separated preference strings into parallel arrays. A tap on ad slot N reads
 * entry N-1 of both arrays, and godetail routes that pair to a product, shop or news screen by
 * type. The other buttons push category, cart, more, product-list and search screens onto ActMain.
 */
package com.hf.ccwjbao.fragment;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.common.util.ListUtils;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.ImagePagerAdapter;
import com.hf.ccwjbao.provider.ConfigProvider_;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.frag_shopmain)
public class ShopMainFragment extends BaseFragment {
    /**
     * Banner image URLs, four per store; they are handed to the pager adapter and also set the
     * starting position.
     */
    ArrayList<String> imageIdList=new ArrayList<>();
    private DisplayImageOptions displayImageOptions;
    @ViewById(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @ViewById(R.id.ad1)
    ImageView ad1;
    @ViewById(R.id.ad2)
    ImageView ad2;
    @ViewById(R.id.ad3)
    ImageView ad3;
    @ViewById(R.id.ad4)
    ImageView ad4;
    @ViewById(R.id.ad5)
    ImageView ad5;
    @ViewById(R.id.ad6)
    ImageView ad6;
    @ViewById(R.id.ad7)
    ImageView ad7;
    @ViewById(R.id.ad8)
    ImageView ad8;
    @ViewById(R.id.ad9)
    ImageView ad9;
    @ViewById(R.id.ad10)
    ImageView ad10;
    @ViewById(R.id.ad11)
    ImageView ad11;
    @FragmentArg
    int cid;
    @Pref  ConfigProvider_ configProvider;
    @ViewById(R.id.tv_cname)
    TextView tvCname;
    @ViewById(R.id.nongzi)
    TextView nongzi;
    /**
     * Parallel arrays: str_arr[i] is the id and type_arr[i] the target type for ad slot i+1, and
     * the banner adapter receives the same pair.
     */
    private String[] str_arr,type_arr;
    @AfterViews
    void init() {
        if(cid==1){
            tvCname.setText("农资商城");
            nongzi.setText("农资商品");
            // The bar is escaped because split takes a regex and a bare | would split between
            // every character; for example, "12|34" yields ["12", "34"].
            str_arr=configProvider.adurl().get().split("\\|");
            type_arr=configProvider.adtype().get().split("\\|");
        }
        if(cid==2){
            tvCname.setText("生活用品商城");
            nongzi.setText("生活用品");
            str_arr=configProvider.adurl2().get().split("\\|");
            type_arr=configProvider.adtype2().get().split("\\|");
        }
        Log.d("ccc",str_arr[0]);
        // Built before initData, which passes these options to every displayImage call; the
        // loading image covers empty, failed and in-progress loads.
        displayImageOptions = MyApplication.getDefaultImageOptions()
                .showImageForEmptyUri(R.drawable.expansion_loading)
                .showImageOnFail(R.drawable.expansion_loading)
                .showImageOnLoading(R.drawable.expansion_loading).build();
        initData();
        // The adapter gets the same id and type arrays as the ad slots, so banner taps and ad taps
        // resolve targets from one source.
        viewPager.setAdapter(new ImagePagerAdapter(getActivity(), imageIdList,str_arr,type_arr,2).setInfiniteLoop(true));
        //设置切换时间
        viewPager.setInterval(2000);
        viewPager.startAutoScroll();
        // Starts at a multiple of the image count near the middle of the int range, leaving room
        // to swipe both ways. With 4 images, Integer.MAX_VALUE / 2 is 1073741823 and 1073741823 %
        // 4 is 3, so the start item is 1073741820. The list must be non-empty here, or the modulo
        // divides by zero.
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % ListUtils.getSize(imageIdList));
    }
    @Click(R.id.title_l_bt)
    void back()
    {
            finish();
    }
    private void initData(){
        // Each store adds URLs 12 to 15 to the banner list and loads keys 1 to 11 into the eleven
        // fixed image views, so slot N shows key N.
        if(cid==1){
            imageIdList.add(configProvider.ad12().get());
            imageIdList.add(configProvider.ad13().get());
            imageIdList.add(configProvider.ad14().get());
            imageIdList.add(configProvider.ad15().get());
            ImageLoader.getInstance().displayImage(configProvider.ad1().get(),ad1,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.ad2().get(),ad2,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.ad3().get(),ad3,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.ad4().get(),ad4,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.ad5().get(),ad5,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.ad6().get(),ad6,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.ad7().get(),ad7,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.ad8().get(),ad8,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.ad9().get(),ad9,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.ad10().get(),ad10,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.ad11().get(),ad11,displayImageOptions);
        }
        // Same layout as cid 1, read from the aad keys instead.
        if(cid==2){
            imageIdList.add(configProvider.aad12().get());
            imageIdList.add(configProvider.aad13().get());
            imageIdList.add(configProvider.aad14().get());
            imageIdList.add(configProvider.aad15().get());
            ImageLoader.getInstance().displayImage(configProvider.aad1().get(),ad1,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.aad2().get(),ad2,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.aad3().get(),ad3,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.aad4().get(),ad4,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.aad5().get(),ad5,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.aad6().get(),ad6,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.aad7().get(),ad7,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.aad8().get(),ad8,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.aad9().get(),ad9,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.aad10().get(),ad10,displayImageOptions);
            ImageLoader.getInstance().displayImage(configProvider.aad11().get(),ad11,displayImageOptions);
        }
    }
    /**
     * Type "0" opens product detail, "1" the shop screen and "2" news detail, each with the id
     * parsed as an int. Any other type does nothing, and an id that is not a decimal integer makes
     * Integer.valueOf throw NumberFormatException.
     */
    private void godetail(String id,String type){
        if(type.equals("0")){
            startFragment(ExpandCourseDetailFragment_.builder().productId(Integer.valueOf(id)).build(), true);
        }
        if(type.equals("1")){
            startFragment(ShangManagerFragment_.builder().sid(Integer.valueOf(id)).build(), true);
        }
        if(type.equals("2")){
            startFragment(NewsDetailFragment_.builder().newsId(Integer.valueOf(id)).build(), true);
        }
    }
    @Click(R.id.ad1)
    void doad1(){
        Log.d("ccc", str_arr[0]);
        // Slot 1 uses index 0, and each later doadN uses index N-1, so both arrays need at least
        // as many entries as the number of the slot tapped.
        godetail(str_arr[0],type_arr[0]);
    }
    @Click(R.id.ad2)
    void doad2(){
        godetail(str_arr[1],type_arr[1]);
    }
    @Click(R.id.ad3)
    void doad3(){
        godetail(str_arr[2],type_arr[2]);
    }
    @Click(R.id.ad4)
    void doad4(){
        godetail(str_arr[3],type_arr[3]);
    }
    @Click(R.id.ad5)
    void doad5(){
        godetail(str_arr[4],type_arr[4]);
    }
    @Click(R.id.ad6)
    void doad6(){
        godetail(str_arr[5],type_arr[5]);
    }
    @Click(R.id.ad7)
    void doad7(){
        godetail(str_arr[6],type_arr[6]);
    }
    @Click(R.id.ad8)
    void doad8(){
        godetail(str_arr[7],type_arr[7]);
    }
    @Click(R.id.ad9)
    void doad9(){
        godetail(str_arr[8],type_arr[8]);
    }
    @Click(R.id.ad10)
    void doad10(){
        godetail(str_arr[9],type_arr[9]);
    }
    @Click(R.id.ad11)
    void doad11(){
        godetail(str_arr[10],type_arr[10]);
    }
    @Click(R.id.outspur)
    void doorder()
    {
        ActMain main=(ActMain)getActivity();
        if(cid==1) {
            // Each store opens ProductFragment with its own fixed sid, 1011 for cid 1 and 1012 for
            // cid 2; any other cid opens nothing.
            main.pushFragment(ProductFragment_.builder().sid(1011).build());
        }
        if(cid==2) {
            main.pushFragment(ProductFragment_.builder().sid(1012).build());
        }
    }

    @Click(R.id.todeposit)
    void recharge()
    {
        ActMain main=(ActMain)getActivity();
        // Forwards cid so that ShopCateFragment shows the panel for the same store.
        main.pushFragment(ShopCateFragment_.builder().cid(cid).build());
    }

    @Click(R.id.phoneapp)
    void groupbuy()
    {
        ActMain main=(ActMain)getActivity();
        main.pushFragment(ShopCartFragment_.builder().build());
    }

    @Click(R.id.setting)
    void lottery()
    {
        ActMain main=(ActMain)getActivity();
        main.pushFragment(MoreFragment_.builder().build());
    }
    @Click(R.id.title_r_bt)
    void search()
    {
        ActMain main=(ActMain)getActivity();
        main.pushFragment(SearchFragment_.builder().build());
    }
    @Override
    protected String getAnalyticsName() {
        return "商城首页";
    }
}
