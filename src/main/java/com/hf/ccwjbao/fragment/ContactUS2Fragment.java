/*
 * Shows one image loaded from a fixed remote URL through Universal Image Loader, with the same
 * placeholder drawable for loading, failure and an empty URI; the back button closes the screen.
 */
package com.hf.ccwjbao.fragment;

import android.widget.ImageView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_contactus2)
public class ContactUS2Fragment extends BaseFragment {

	@ViewById(R.id.image_zhaoshang)
	ImageView zhaoshang;

	private DisplayImageOptions displayImageOptions;

	@AfterViews
	void init() {
		// The options must exist before initData runs, since displayImage reads them for the
		// placeholder behaviour.
		displayImageOptions = MyApplication.getDefaultImageOptions()
				/** 空的Uri显示的Res */
				.showImageForEmptyUri(R.drawable.expansion_loading)
				/** 加载失败显示的Res */
				.showImageOnFail(R.drawable.expansion_loading)
				/** 正在加载显示的Res */
				.showImageOnLoading(R.drawable.expansion_loading).build();
		initData();
	}
	
	void initData(){
		ImageLoader.getInstance().displayImage("http://www.app-server.example/uppic/zhaoshang_jm.jpg",
				zhaoshang, displayImageOptions);
	}

	private void initItems() {

	}

	@Click(R.id.fl_back)
	void back() {
		finish();
	}

	@Override
	protected String getAnalyticsName() {
		return "关于我们页";
	}

}
