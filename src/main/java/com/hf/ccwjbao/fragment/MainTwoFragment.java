/*
 * Home page and first tab of MainFragment, with a city selector, an auto-scrolling ad carousel, a
 * timed notice dialog and category images. The category images push product and news screens onto
 * ActMain. init reads ad data from ConfigProvider before building the pager adapter, then copies
 * the saved city to the label and application and starts the notice. Last, it resizes the six
 * category images and the pager to the screen width. A CateEvent on the EventBus refreshes the
 * city, and the notice dialog and timer are kept in fields so onDestroyView can stop them.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.trinea.android.common.util.ListUtils;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.ImagePagerAdapter;
import com.hf.ccwjbao.event.CateEvent;
import com.hf.ccwjbao.provider.CityProvider_;
import com.hf.ccwjbao.provider.ConfigProvider_;
import com.hf.ccwjbao.util.BitmapUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.frag_maintwo)
public class MainTwoFragment extends BaseFragment {

    @ViewById(R.id.p_head)
    RelativeLayout p_head;

    @ViewById
    ImageView faxing,meijia,tongcheng,jifu,fushi,goss;

    @ViewById(R.id.selcity)
    Button selcity;

    MyApplication app;
    @Pref
    CityProvider_ cityProvider;
    @Pref
    ConfigProvider_ configProvider;

    @ViewById(R.id.view_pager)
    AutoScrollViewPager viewPager;
    private DisplayImageOptions displayImageOptions;
    /**
     * Filled in initData with six entries, ad16 to ad21 in order; values go to the adapter as
     * read.
     */
    ArrayList<String> imageIdList = new ArrayList<>();
    private String[] str_arr;
    private String[] type_arr;

    @AfterViews
    void init() {
        displayImageOptions = MyApplication.getDefaultImageOptions()
                .showImageForEmptyUri(R.drawable.expansion_loading)
                .showImageOnFail(R.drawable.expansion_loading)
                .showImageOnLoading(R.drawable.expansion_loading)
                .build();
        EventBus.getDefault().register(this);
        app= ((MyApplication) getActivity().getApplication());
        p_head.setAlpha(20);
        initData();
        viewPager.setAdapter(new ImagePagerAdapter(getActivity(), imageIdList,str_arr,type_arr,1).setInfiniteLoop(true));
        viewPager.setInterval(10000);
        viewPager.startAutoScroll();
        // Starts near the middle of the huge looping range so the user can swipe far either way; %
        // binds tighter than -. With six images, 1073741823 % 6 = 3, so the start item is
        // 1073741820, which is index 0 when taken modulo the list size.
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2% ListUtils.getSize(imageIdList));
        intmain();
        intalert();
        intimg();
    }

    void intimg(){
        // Category images fill the screen width and keep the main001 drawable's aspect ratio. A
        // 750x300 drawable on a 1080-pixel screen gives 300*1080/750 = 432. Multiplying before
        // dividing keeps integer precision.
        int[] ImageWH = BitmapUtils.getDrawableWH(getActivity(),R.drawable.main001);
        int screenWidth =  getScreenWidth(getActivity());
        int imageHeight = (ImageWH[1]*screenWidth)/ImageWH[0];
        // One LayoutParams object, taken from faxing and changed in place, is set on all six
        // images, so they all share this size.
        ViewGroup.LayoutParams lp = faxing.getLayoutParams();
        lp.width = screenWidth;
        lp.height = imageHeight;

        faxing.setLayoutParams(lp);
        meijia.setLayoutParams(lp);
        tongcheng.setLayoutParams(lp);
        jifu.setLayoutParams(lp);
        fushi.setLayoutParams(lp);
        goss.setLayoutParams(lp);
        // The pager is held at a 0.625 height-to-width ratio, so 1080 wide gives 675 high.
        imageHeight = (screenWidth*625)/1000;
        ViewGroup.LayoutParams lps = viewPager.getLayoutParams();
        lps.width = screenWidth;
        lps.height = imageHeight;
        viewPager.setLayoutParams(lps);
    }
    /**
     * The suppression covers the deprecated Display.getWidth call, which returns the default
     * display's width in pixels.
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();

        return screenWidth;
    }



    /**
     * Counts timer ticks; reset to -1 when the timer finishes or the view is destroyed.
     */
    private int  i=-1;
    private CountDownTimer alertTimer;
    private SweetAlertDialog alertDialog;
    void intalert(){
        final SweetAlertDialog pDialog =   new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("微美惠温馨提示")
                .setContentText(configProvider.ticket().get());

        // The dialog is built every time but shown only when the ticket text is non-empty. The
        // timer runs either way and dismisses it after 5.6 s, about seven 800 ms ticks.
        if(!configProvider.ticket().get().equals("")){
            pDialog.show();
        }
        alertDialog = pDialog;
        alertTimer = new CountDownTimer(5600, 800) {
            public void onTick(long millisUntilFinished) {
                i++;
            }

            public void onFinish() {
                i = -1;
                pDialog.dismiss();
            }
        }.start();

    }
    void intmain() {
        selcity.setText(cityProvider.city().get());
        // Copies the saved city into the application object as well as the label.
        app.setCity(cityProvider.city().get());

    }

    /**
     * LoginFrament posts a CateEvent after a login. It refreshes the label and application city
     * and shows a toast with the current city.
     */
    public void onEventMainThread(CateEvent event) {
        //更新 界面
        Toast.makeText(getActivity(), "刷新页面" + cityProvider.city().get(), Toast.LENGTH_LONG).show();
        intmain();
    }

    @Override
    public void onDestroyView(){
        // Cancelling stops onFinish from later dismissing a dialog from a destroyed view. Nulling
        // both fields makes a repeat call do nothing.
        if (alertTimer != null) {
            alertTimer.cancel();
            alertTimer = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        i = -1;
        super.onDestroyView();
    }

    @Override
    public void onDestroy(){
        // Registered in init but unregistered here rather than in onDestroyView, so the
        // subscription follows the fragment's lifetime, not the view's.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    private void initData() {

        // The pipe is escaped because split takes a regex. "a|b|c" gives three entries, and
        // trailing empty strings are dropped, so "a|b||" gives two.
        str_arr= configProvider.adurl().get().split("\\|");
        type_arr= configProvider.adtype().get().split("\\|");
        imageIdList.add(configProvider.ad16().get());
        imageIdList.add(configProvider.ad17().get());
        imageIdList.add(configProvider.ad18().get());
        imageIdList.add(configProvider.ad19().get());
        imageIdList.add(configProvider.ad20().get());
        imageIdList.add(configProvider.ad21().get());
    }

    @Click(R.id.ln_city)
    void gocity() {
        ActMain main = (ActMain) getActivity();
        main.pushFragment(CitySelFragment_.builder().build());
    }

    /**
     * MainFragment forwards every activity result here as frags[0]; this override ignores them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    //发型艺术
    @Click(R.id.ln_faxing)
    void gofaxing() {
        ActMain main = (ActMain) getActivity();
        // Each category tap opens a product list with a fixed cid and a keyword matching its
        // label.
        main.pushFragment(ProductFragment_.builder().cid(1).keyword("发型艺术").build());
    }
    //靓丽肌肤
    @Click(R.id.ln_jifu)
    void gojifu() {
        ActMain main = (ActMain) getActivity();
        main.pushFragment(ProductFragment_.builder().cid(2).keyword("靓丽肌肤").build());
    }
    //炫酷美甲
    @Click(R.id.ln_meijia)
    void gomeijia() {
        ActMain main = (ActMain) getActivity();
        main.pushFragment(ProductFragment_.builder().cid(3).keyword("炫酷美甲").build());
    }
    //同城服饰
    @Click(R.id.ln_shejing)
    void gosheying() {
        ActMain main = (ActMain) getActivity();
        main.pushFragment(ProductFragment_.builder().cid(4).keyword("同城服饰").build());
    }
    //钻石商城
    @Click(R.id.btn_product_jina)
    void gogoss() {
        ActMain main = (ActMain) getActivity();
        // This one opens ProductGFragment, not ProductFragment.
        main.pushFragment(ProductGFragment_.builder().cid(28).keyword("钻石商城").build());
    }
    @Click(R.id.ln_tongcheng)
    void gotongcheng() {
        ActMain main = (ActMain) getActivity();
        // Opens the news list rather than a product list.
        main.pushFragment(NewsListFragment_.builder().cid(1).build());
    }
    @Override
    protected String getAnalyticsName() {
        return "总收益";
    }
}
