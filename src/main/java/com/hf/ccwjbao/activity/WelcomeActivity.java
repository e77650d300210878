/*
 * Shows four welcome pages in a swipeable pager with one button below them, then leaves for either
 * the city picker or the main screen. initView builds the page list once, and the inner adapter
 * reads that same list. Its size drives both the page count and the last-page check that switches
 * the button label.
 */
package com.hf.ccwjbao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.fragment.main.WelcomeFragment;
import com.hf.ccwjbao.widget.citypicker.CityPickerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：引导图
 */
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.welcome_vp)
    ViewPager welcomeVp;
    @BindView(R.id.welcome_bt_go)
    TextView welcomeBtGo;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        for (int i = 0; i < 4; i++) {
            fragments.add(WelcomeFragment.getInstance(this, i));
        }
        welcomeVp.setAdapter(new WelcomeAdapter(getSupportFragmentManager()));
        welcomeVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With four pages the last index is 3, so only page 3 shows the try-now label and
                // pages 0 to 2 show skip.
                welcomeBtGo.setText(position == fragments.size() - 1 ? "立即体验" : "跳过");
            }
        });
        // Sets the label for page 0, since the listener only runs on later page changes.
        welcomeBtGo.setText("跳过");
    }

    @OnClick(R.id.welcome_bt_go)
    public void onViewClicked() {
        if (getCity().getId() == null) {
            // 还没选过城市：选完后由选择页打开首页
            Intent i = new Intent(this, CityPickerActivity.class);
            i.putExtra("source", "1");
            startActivity(i);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing here drops this screen from the back stack, whichever screen was started.
        finish();
    }

    private class WelcomeAdapter extends FragmentPagerAdapter {

        public WelcomeAdapter(FragmentManager fm) {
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
