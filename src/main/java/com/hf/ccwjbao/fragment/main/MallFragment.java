/*
 * Shows the mall screen: a scrolling tab strip bound to a pager of category pages, cart and
 * message badges, and an arrow that opens a category menu held by the owning MainActivity. Every
 * resume posts the user's uuid and the city id the pages were last built for; on success the
 * response is stored, badges are refreshed, and tabs and pages are rebuilt only when the current
 * city differs from that stored id. Page 0 is always the index page and page i after it is an item
 * page for category i, so the category list, the page list and the activity's menu share
 * positions. showMenu and hiddenMenu rotate the arrow and ask the activity to show or hide its
 * menu overlay.
 */
package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.mall.MallSearchActivity;
import com.hf.ccwjbao.activity.mall.ShoppingCarActivity;
import com.hf.ccwjbao.bean.CategoryBean;
import com.hf.ccwjbao.bean.MallBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.fragment.mall.MallIndexFragment;
import com.hf.ccwjbao.fragment.mall.MallItemFragment;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.main.ColorBar;
import com.hf.ccwjbao.widget.main.IndicatorViewPager;
import com.hf.ccwjbao.widget.main.OnTransitionTextListener;
import com.hf.ccwjbao.widget.main.SViewPager;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressLint("ValidFragment")
public class MallFragment extends BaseFragment {
    /**
     * Set by getInstance, or recovered from getActivity() in onCreateView when the fragment was
     * created some other way.
     */
    private MainActivity activity;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    /**
     * Last successful header response; both updateUnread methods read its message count.
     */
    private MallBean mib;
    /**
     * Tab i, page i and menu entry i all come from entry i of this list; only entries from index 1
     * on supply a category id for a page.
     */
    private List<CategoryBean> listMenu = new ArrayList<>();
    /**
     * Built in initView, parallel to listMenu.
     */
    private List<Fragment> fragments;
    /**
     * City id the current tabs and pages were built for.
     */
    private String cityid;
    private MallItemFragment fragment;

    @BindView(R.id.mall_tv_shoppingcar)
    TextView mallTvShoppingcar;
    @BindView(R.id.mall_bt_shoppingcar)
    FrameLayout mallBtShoppingcar;
    @BindView(R.id.mall_tv_msg)
    TextView mallTvMsg;
    @BindView(R.id.mall_bt_msg)
    FrameLayout mallBtMsg;
    @BindView(R.id.mall_tab)
    ScrollIndicatorView mallTab;
    @BindView(R.id.mall_tv_menu)
    TextView mallTvMenu;
    @BindView(R.id.mall_bt_menu)
    ImageView mallBtMenu;
    @BindView(R.id.mall_vp)
    SViewPager mallVp;


    /**
     * Duration in milliseconds of the menu arrow rotation.
     */
    private int ani = 300;
    private boolean isFirst = true;

    /**
     * The activity is stored in a field, not in arguments, so it is lost if the system recreates
     * the fragment; onCreateView covers that case.
     */
    public static MallFragment getInstance(MainActivity activity) {
        MallFragment fragment = new MallFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        // cityid is reset below, so unless the current city id is also empty a fresh view always
        // gets its tabs built on the first successful load.
        View v = inflater.inflate(R.layout.fragment_mall, null);
        ButterKnife.bind(this, v);
        cityid = "";
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the badges in step with cart and message changes made on
        // other screens.
        getData();
    }

    private void getData() {
        // A TreeMap iterates its keys in sorted order, so city_id comes before uuid.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", cityid);
        String param = MapUtils.getjson(map);
        LogUtils.i("http://try.mall.example/index.php?s=/Shop/Index/indexHead/json/" + param);
        // The request is tagged with this fragment, and the whole map is sent as a single "json"
        // form field.
        OkGo.post("http://try.mall.example/index.php?s=/Shop/Index/indexHead")
                .tag(this)
                .params("json", param)
                .execute(new OkGoCallback<MallBean>(activity, false, MallBean.class) {
                    @Override
                    public void success(MallBean result, String info) {
                        mib = result;
                        // May be null; initView is then skipped but the badges still update.
                        listMenu = result.getCategory_list();
                        if (cityid == null) {
                            cityid = "";
                        }
                        // If the pages were built for city "5" and the user switches to city "8",
                        // the ids differ and initView rebuilds everything and stores "8"; the next
                        // resume in city "8" only refreshes the badges.
                        if (!cityid.equals(getCity(activity).getId()) && listMenu != null) {
                            initView();
                        }
                        mallTvShoppingcar.setText(result.getCart_count());
                        mallTvMsg.setText(result.getMessage_count());
                        // The cart badge is hidden only when the count is exactly "0"; the raw
                        // message count set above is replaced by updateUnread, which adds local
                        // unread messages and caps the total.
                        mallTvShoppingcar.setVisibility("0".equals(result.getCart_count()) ? View.GONE : View.VISIBLE);
                        updateUnread();
                    }

                    @Override
                    public void error(String info) {
                        // On failure only a toast appears; existing tabs and badges stay as they
                        // were.
                        showToast(info);
                    }
                });
    }

    @Override
    protected void lazyLoadOnly() {

    }


    /*初始化ViewPager并绑定*/
    private void initView() {
        // Recorded first, so a later response for the same city skips the rebuild.
        cityid = getCity(activity).getId();
        isFirst = false;
//        Tab指示器
        ColorBar cb = new ColorBar(activity.getApplicationContext(),
                R.drawable.bg_white_r3,
                getResources().getDimensionPixelSize(R.dimen.u24),
                getResources().getDimensionPixelSize(R.dimen.u6));
        mallTab.setScrollBar(cb);

        // Selected and unselected tabs use the same size and colour, so a tab's text looks the
        // same whether or not it is selected.
        float unSelectSize = getResources().getDimensionPixelSize(R.dimen.u28);
        float selectSize = getResources().getDimensionPixelSize(R.dimen.u28);
        int selectColor = getResources().getColor(R.color.white);
        int unSelectColor = getResources().getColor(R.color.white);
        // 滚动颜色渐变效果
        mallTab.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(selectColor, unSelectColor)
                .setSize(selectSize, unSelectSize));

// 预设界面数，+首页
        mallVp.setOffscreenPageLimit(listMenu.size());
        // Swiping is enabled, and with the offscreen limit above equal to the tab count, every
        // page stays alive once created.
        mallVp.setCanScroll(true);
        indicatorViewPager = new IndicatorViewPager(mallTab, mallVp);
        inflate = LayoutInflater.from(activity.getApplicationContext());
        // The activity builds its menu from this same list, which is why onMenuClick can pass a
        // menu position straight to the pager.
        activity.setMenu(listMenu);

        fragments = new ArrayList<>();
        // The index page takes position 0; the loop starts at 1 so category i gets page i.
        fragments.add(MallIndexFragment.getInstance(activity));
        for (int i = 1; i < listMenu.size(); i++) {
            fragments.add(MallItemFragment.getInstance(activity, listMenu.get(i).getId()));
        }
        indicatorViewPager.setAdapter(new MyAdapter(getFragmentManager()));
    }

    /**
     * Takes a menu position, jumps to that page without a smooth scroll, then closes the menu.
     */
    public void onMenuClick(int position) {
        indicatorViewPager.setCurrentItem(position, false);
        hiddenMenu();
    }


    /**
     * The server count plus the given count; a missing or non-numeric server count adds 0 through
     * the empty catch. For example "95" plus 7 is 102, shown as "99+".
     */
    public void updateUnread(int count) {
        int msg = 0;
        try {
            msg += Integer.valueOf(mib.getMessage_count());
        } catch (Exception e) {
        }

        msg += count;
        if (msg > 99) {
            mallTvMsg.setText("99+");
            mallTvMsg.setVisibility(View.VISIBLE);
        } else if (msg > 0) {
            mallTvMsg.setText(msg + "");
            mallTvMsg.setVisibility(View.VISIBLE);
        } else {
            mallTvMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the method above, but the extra count is the activity's unread total; it runs after
     * every successful load.
     */
    public void updateUnread() {
        int msg = 0;
        try {
            msg += Integer.valueOf(mib.getMessage_count());
        } catch (Exception e) {
        }

        // For example a server count of "2" and 5 local unread messages show "7"; a total of 0 or
        // less hides the badge.
        msg += activity.getUnreadMsgCountTotal();
        if (msg > 99) {
            mallTvMsg.setText("99+");
            mallTvMsg.setVisibility(View.VISIBLE);
        } else if (msg > 0) {
            mallTvMsg.setText(msg + "");
            mallTvMsg.setVisibility(View.VISIBLE);
        } else {
            mallTvMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each position to its category name for the tab and to the prebuilt fragment for the
     * page.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public View getViewForTab(int i, View view, ViewGroup viewGroup) {
            // A recycled tab view is reused; only its text and width are reset.
            if (view == null) {
                view = inflate.inflate(R.layout.tab_top, viewGroup, false);
            }
            TextView textView = (TextView) view;
            textView.setText(listMenu.get(i).getName());
            // Tab width is the measured text width plus a fixed padding dimension, so longer names
            // give wider tabs.
            int witdh = getTextWidth(textView);
            int padding = getResources().getDimensionPixelSize(R.dimen.u56);
            textView.setWidth(witdh + padding);
            return view;
        }

        @Override
        public Fragment getFragmentForPage(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return listMenu.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_UNCHANGED stops the pager from removing or moving existing pages
            // when the adapter notifies a change.
            return PagerAdapter.POSITION_UNCHANGED;
        }

    }

    /*  手动测量文字宽度*/
    private int getTextWidth(TextView textView) {
        if (textView == null)
            return 0;
        Rect bounds = new Rect();
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // left plus width is the right edge of the text measured from the draw origin, so a
        // positive left bearing is counted.
        int width = bounds.left + bounds.width();
        return width;
    }

    @OnClick({R.id.mall_bt_search, R.id.mall_bt_shoppingcar, R.id.mall_bt_msg,
            R.id.mall_bt_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mall_bt_search:
                startActivity(new Intent(activity, MallSearchActivity.class));
                break;
            case R.id.mall_bt_shoppingcar:
                if (checkUser(activity, true)) {
                    startActivity(new Intent(activity, ShoppingCarActivity.class));
                }
                break;
            case R.id.mall_bt_menu:
                // The toggle uses the activity's overlay visibility, not local state, so it stays
                // correct however the menu was closed.
                if (activity.getMenuVisibility() == View.VISIBLE) {
                    hiddenMenu();
                } else {
                    showMenu();
                }
                break;
        }
    }

    private void showMenu() {
        // Position 0 is the index page, not a MallItemFragment, so only other pages are cast and
        // told to hide.
        if (mallVp.getCurrentItem() != 0) {
            ((MallItemFragment) fragments.get(mallVp.getCurrentItem())).hide();
        }
        // Passes the current tab so the menu can highlight the matching entry.
        activity.setMenuSelect(mallTab.getCurrentItem());
        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF
                , 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotate.setDuration(ani);
        // fillAfter keeps the arrow at 180 degrees after the rotation ends; hiddenMenu turns it
        // back from 180 to 0.
        rotate.setFillAfter(true);
        // The label appears at once on opening but disappears only when the closing rotation ends.
        mallTvMenu.setVisibility(View.VISIBLE);
        mallBtMenu.startAnimation(rotate);
        activity.showMallMenu();
    }

    public void hiddenMenu() {
        RotateAnimation rotate = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF
                , 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotate.setDuration(ani);
        rotate.setFillAfter(true);
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden once the arrow is back at 0 degrees, not when closing starts.
                mallTvMenu.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(ani);
        mallBtMenu.startAnimation(rotate);
        // The overlay is hidden right away while the arrow is still turning.
        activity.hideMallMenu();
    }
}
