/*
 * Shows search results for a keyword, read from the intent extra "key", as a five-tab pager with
 * one fragment per tab, each built with that keyword. initView links a ScrollIndicatorView tab
 * strip to an SViewPager through IndicatorViewPager, and MyAdapter supplies the tab labels and
 * page fragments. Public methods let holders of the activity switch tabs, show or hide the ll_sb
 * layout, and get a full-screen image viewer that loads bitmaps through Glide. A back press goes
 * to that viewer first, so an open image closes before the activity finishes.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.fragment.result.R1Fragment;
import com.hf.ccwjbao.fragment.result.R2Fragment;
import com.hf.ccwjbao.fragment.result.R3Fragment;
import com.hf.ccwjbao.fragment.result.R4Fragment;
import com.hf.ccwjbao.fragment.result.R5Fragment;
import com.hf.ccwjbao.widget.main.ColorBar;
import com.hf.ccwjbao.widget.main.IndicatorViewPager;
import com.hf.ccwjbao.widget.main.OnTransitionTextListener;
import com.hf.ccwjbao.widget.main.SViewPager;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;

public class HomeResultActivity2  extends BaseActivity {

    @BindView(R.id.homeresult_bt_back)
    ImageView homeresultBtBack;
    @BindView(R.id.homeresult_ed_search)
    TextView homeresultEdSearch;
    @BindView(R.id.homeresult_bt_search)
    LinearLayout homeresultBtSearch;
    @BindView(R.id.tab)
    ScrollIndicatorView tab;
    @BindView(R.id.vp)
    SViewPager vp;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.bt_sb)
    TextView btSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;

    /**
     * Built in initView; onBackPressed dereferences it, so it must exist before the first back
     * press.
     */
    private ImageWatcher vImageWatcher;

    private IndicatorViewPager indicatorViewPager;
    /**
     * Array order fixes the tab positions 0–4, and its length is the adapter's page count.
     */
    String[] tabs = new String[]{"综合", "作品", "服务", "名店", "名师"};
    /**
     * Must be assigned before the adapter is set, because getViewForTab inflates tab views with
     * it.
     */
    private LayoutInflater inflate;


    private String key;
    /**
     * fragment1 is kept as a field because onViewClicked calls getData on it directly.
     */
    private R1Fragment fragment1;
    private R2Fragment fragment2;
    private R3Fragment fragment3;
    private R4Fragment fragment4;
    private R5Fragment fragment5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so bound fields are already
        // filled when the base activity's onCreate runs.
        setContentView(R.layout.activity_homeresult2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
    }





    private void initView() {
        // The same key string is handed to every page fragment and shown in the search box.
        key = getIntent().getStringExtra("key");
        homeresultEdSearch.setText(key);

        ColorBar cb = new ColorBar(getApplicationContext(), R.drawable.bg_red_r4, getResources().getDimensionPixelSize(R.dimen.u56), getResources().getDimensionPixelSize(R.dimen.u8));
        tab.setScrollBar(cb);


        // The selected tab text is drawn at the u36 size in red, and unselected tabs at u28 in
        // grey.
        float unSelectSize = (float) getResources().getDimensionPixelSize(R.dimen.u28);
        float selectSize = (float) getResources().getDimensionPixelSize(R.dimen.u36);

        int selectColor = getResources().getColor(R.color.red);
        int unSelectColor = getResources().getColor(R.color.txt_grey3);
        tab.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize).setB());
        // A limit of 5 covers the other four pages on either side, so once created, no page is
        // destroyed by swiping.
        vp.setOffscreenPageLimit(5);
        vp.setCanScroll(true);

        // inflate is assigned before setAdapter so that tab views can be inflated as soon as the
        // adapter is attached.
        indicatorViewPager = new IndicatorViewPager(tab, vp);
        inflate = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));


        // ImageWatcher.Helper 用来快速构建 「ImageWatcher」
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() { // 提供一个加载器，这里使用 Glide 加载图片
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        // Loads the URL as a Bitmap and forwards Glide's start, ready and failed
                        // events one-to-one to the viewer's callback.
                        Glide.with(context).asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {

                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        lc.onResourceReady(bitmap);
                                    }

                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {
                                        lc.onLoadStarted(placeholder);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        lc.onLoadFailed(errorDrawable);
                                    }
                                });
                    }
                })
                .create(); // 开始构建，返回一个「ImageWatcher」

    }

    @OnClick({R.id.homeresult_bt_back, R.id.homeresult_bt_search, R.id.bt_sb})
    public void onViewClicked(View view) {
        // The back and search buttons both just close the activity; bt_sb asks the first page to
        // fetch its data again.
        switch (view.getId()) {
            case R.id.homeresult_bt_back:
                finish();
                break;
            case R.id.homeresult_bt_search:
                finish();
                break;
            case R.id.bt_sb:
                // Relies on page 0 having been built by getFragmentForPage, the only place
                // fragment1 is assigned.
                fragment1.getData(true);
                break;
        }
    }

    public void skip(int position) {
        // Passing true animates the pager to the target page instead of jumping there.
        indicatorViewPager.setCurrentItem(position, true);
    }

    /**
     * true shows the ll_sb layout and false removes it from the layout with GONE, not just hiding
     * it.
     */
    public void noData(boolean noData){
        if (noData)
            llSb.setVisibility(View.VISIBLE);
        else
            llSb.setVisibility(View.GONE);
    }

    public ImageWatcher getImageWatcher() {
        return vImageWatcher;
    }


    /**
     * Supplies a text tab and a fragment for each of the five positions in tabs.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused and only its text and width are reset.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabs[position]);
            // The width is 1.3 times the measured text width plus 8 dp; for example, text 40 px
            // wide at a density of 2 gives 52 + 16 = 68 px.
            int witdh = getTextWidth(textView);
            int padding = SizeUtils.dp2px(8);
            textView.setWidth((int) (witdh * 1.3f) + padding);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    // Page 0 stores its new R1Fragment in fragment1, so later calls return the
                    // same instance.
                    if (fragment1 != null)
                        fragment = fragment1;
                    else
                    fragment1 = R1Fragment.getInstance(HomeResultActivity2.this, key);
                    fragment = fragment1;
                    break;
                case 2:
                    if (fragment2 != null)
                        fragment = fragment2;
                    else
                        fragment = R2Fragment.getInstance(HomeResultActivity2.this, key);
                    break;
                case 3:
                    if (fragment4 != null)
                        fragment = fragment4;
                    else
                        fragment = R4Fragment.getInstance(HomeResultActivity2.this, key);
                    break;
                case 4:
                    if (fragment5 != null)
                        fragment = fragment5;
                    else
                        fragment = R5Fragment.getInstance(HomeResultActivity2.this, key);
                    break;
                case 1:
                    if (fragment3 != null)
                        fragment = fragment3;
                    else
                        fragment = R3Fragment.getInstance(HomeResultActivity2.this, key);
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as unchanged means a data-set change never makes the pager drop
            // or rebuild existing page fragments.
            return PagerAdapter.POSITION_UNCHANGED;
        }

        /**
         * Returns 0 for a null view; otherwise returns bounds.left + bounds.width(), which is the
         * right edge of the text's measured bounds.
         */
        private int getTextWidth(TextView textView) {
            int width = 0;
            if (textView != null) {
                Rect bounds = new Rect();
                String text = textView.getText().toString();
                Paint paint = textView.getPaint();
                paint.getTextBounds(text, 0, text.length(), bounds);
                width = bounds.left + bounds.width();
            }
            return width;
        }
    }


    @Override
    public void onBackPressed() {
        // The image viewer gets the event first, and the activity's normal back handling runs only
        // when the viewer does not consume it.
        if (!vImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

}
