package com.hf.ccwjbao.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MallMenuAdapter;
import com.hf.ccwjbao.bean.CategoryBean;
import com.hf.ccwjbao.fragment.main.AuthorFragment;
import com.hf.ccwjbao.fragment.main.IndexFragment;
import com.hf.ccwjbao.fragment.main.MallFragment;
import com.hf.ccwjbao.fragment.main.MineFragment;
import com.hf.ccwjbao.fragment.main.UserOrderFragment;
import com.hf.ccwjbao.widget.main.SViewPager;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：首页、手艺人、商城、订单、我的
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_vp)
    SViewPager mainVp;
    @BindView(R.id.main_rg)
    RadioGroup mainRg;
    @BindView(R.id.main_rl_menu)
    RelativeLayout mainRlMenu;
    @BindView(R.id.main_bg)
    View mainBg;
    @BindView(R.id.main_gv_menu)
    GridView mainGvMenu;

    private static final int[] TABS = new int[]{R.id.main_rb1, R.id.main_rb2, R.id.main_rb3, R.id.main_rb4, R.id.main_rb5};

    private List<Fragment> fragments = new ArrayList<>();
    private MallFragment mallFragment;
    private MallMenuAdapter adapterMenu;
    private ImageWatcher vImageWatcher;
    private long ani = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null).setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                lc.onResourceReady(resource);
                            }

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                lc.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                lc.onLoadFailed(errorDrawable);
                            }
                        });
                    }
                })
                .create();

        mallFragment = MallFragment.getInstance(this);
        fragments.add(IndexFragment.getInstance(this));
        fragments.add(AuthorFragment.getInstance(this));
        fragments.add(mallFragment);
        fragments.add(UserOrderFragment.getInstance(this));
        fragments.add(MineFragment.getInstance(this));

        mainVp.setCanScroll(false);
        mainVp.setOffscreenPageLimit(fragments.size());
        mainVp.setAdapter(new MainAdapter(getSupportFragmentManager()));
        mainRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        mainVp.setCurrentItem(i, false);
                        break;
                    }
                }
            }
        });
        mainRg.check(TABS[0]);
        // The pager makes the first page's view at its first layout, after telling it that it is
        // shown; tell it again then, so that it loads (BaseFragment loads a page when both hold).
        mainVp.post(new Runnable() {
            @Override
            public void run() {
                fragments.get(0).setUserVisibleHint(true);
            }
        });

        // 商城分类菜单，盖住整个页面（含底部导航）
        adapterMenu = new MallMenuAdapter(this);
        mainGvMenu.setAdapter(adapterMenu);
        mainGvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapterMenu.setSelect(position);
                mallFragment.onMenuClick(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 其他页面写入后回到首页时切到对应的页签
        SPUtils sp = SPUtils.getInstance("backtomain");
        int c = sp.getInt("c", -1);
        if (c != -1) {
            sp.remove("c");
            setCurrentItem(c);
        }
    }

    public void setCurrentItem(int position) {
        mainRg.check(TABS[position]);
    }

    public ImageWatcher getvImageWatcher() {
        return vImageWatcher;
    }

    /**
     * 未读聊天消息数
     */
    public int getUnreadMsgCountTotal() {
        return EMClient.getInstance().chatManager().getUnreadMessageCount();
    }

    public void setMenu(List<CategoryBean> list) {
        adapterMenu.setList(list);
    }

    public void setMenuSelect(int position) {
        adapterMenu.setSelect(position);
    }

    public int getMenuVisibility() {
        return mainRlMenu.getVisibility();
    }

    public void showMallMenu() {
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        trans.setDuration(ani);
        trans.setFillAfter(true);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(ani);
        mainRlMenu.setVisibility(View.VISIBLE);
        mainBg.startAnimation(alpha);
        mainGvMenu.startAnimation(trans);
    }

    public void hideMallMenu() {
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        trans.setDuration(ani);
        trans.setFillAfter(true);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainRlMenu.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(ani);
        mainBg.startAnimation(alpha);
        mainGvMenu.startAnimation(trans);
    }

    @OnClick(R.id.main_bg)
    public void onViewClicked() {
        mallFragment.hiddenMenu();
    }

    @Override
    public void onBackPressed() {
        if (!vImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    private class MainAdapter extends FragmentPagerAdapter {

        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
