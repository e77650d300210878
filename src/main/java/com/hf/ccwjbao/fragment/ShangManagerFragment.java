/*
 * Shows a shop's page: a header image with the shop's name and address, and a two-tab pager below
 * it. init reads the shang argument, sizes the image and loads it through bind. It then fills
 * frags with an expand list and a product list for sid before attaching the adapter and the tab
 * indicator. The adapter takes its count from titles and its pages from frags, so the two must
 * stay the same length and in the same order.
 */
package com.hf.ccwjbao.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.provider.SizeProvider;
import com.hf.ccwjbao.util.LightweightTimer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_shang_manager)
public class ShangManagerFragment extends BaseFragment {
	@ViewById(R.id.tab_indicator)
    TabPageIndicator tabPageIndicator;
	@ViewById(R.id.pager)
	ViewPager pager;
	@FragmentArg
    String keyword;
    @FragmentArg
    Shang shang;
    @FragmentArg
    int sid;
    private String[] titles = { "店家的设计师", "店家的作品" };
    private Adapter adapter;
    private List<Fragment> frags = new ArrayList<>();
    //title
    @ViewById(R.id.tv_nav_title)
    TextView tv_nav_title;
    
    @ViewById(R.id.img)
    ImageView img;
    private DisplayImageOptions displayImageOptions;
	@ViewById
	TextView p_title;
	@ViewById
	TextView p_address;
    private LightweightTimer timer;

    @AfterViews
    void init() {
    	// shang must be passed as an argument, because init dereferences it without a null check.
    	tv_nav_title.setText(shang.getCompanyname());
    	//调整尺寸
    	int[] wh = SizeProvider.getInstance()
                .getCourseSectionHeaderImageWH();
        img.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
        // The height is the course-section header height plus 180 pixels, and the width fills the
        // parent.
        img.getLayoutParams().height = wh[1] + 180;
        
        displayImageOptions = MyApplication.getDefaultImageOptions()
                .showImageForEmptyUri(R.drawable.main_banner_loading)
                .showImageOnFail(R.drawable.main_banner_loading)
                .showImageOnLoading(R.drawable.main_banner_loading).build();
    	
        String head = "http://api.shop.example/uppic/"+shang.getPic();
        bind(head);
        
        p_title.setText(shang.getCompanyname());
        p_address.setText(shang.getAddress());
        adapter = new Adapter(getChildFragmentManager());
        // The pages are added before setAdapter so that getItem can index frags for every tab from
        // the start.
        frags.add(ExpandFragment_.builder().flag(1).cid(3).build());
        frags.add(ProductFragment_.builder().sid(sid).flag(1).build());
        pager.setAdapter(adapter);
        tabPageIndicator.setViewPager(pager);
    }
    /**
     * The last URL is kept in the image's tag, so binding the same URL again skips the reload. A
     * first or different URL loads through ImageLoader, with the loading drawable as placeholder
     * and fallback. The tag is set in both cases.
     */
    public void bind(String url) {
        if (img.getTag()==null){
        	ImageLoader.getInstance().displayImage(url, img, displayImageOptions);
        }else{
        	String s = img.getTag().toString();
        	if (!s.equals(url)){
        		ImageLoader.getInstance().displayImage(url, img, displayImageOptions);
        	}
        }
        
        img.setTag(url);
    }
    
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.stop();
        }
        super.onDestroy();
    }
    @Click(R.id.back)
    void back() {
        finish();
    }
	@Click(R.id.search)
    void search() {
        ActMain main = (ActMain) getActivity();
        main.pushFragment(SearchFragment_.builder().build());
    }

    private class Adapter extends FragmentPagerAdapter {
        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return frags.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from titles, so adding a title without a matching entry in frags
            // makes getItem throw IndexOutOfBoundsException.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
    

    @Override
    protected String getAnalyticsName() {
        return "订单管理选项卡页";
    }

}
