/*
 * Detail screen that shows the title passed in as newsTitle and embeds a WebFragment whose page is
 * chosen by newsId.
 */
package com.hf.ccwjbao.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_youhui_detail)
public class YouHuiDetailFragment extends BaseFragment {

    @FragmentArg
    String newsTitle;

    @ViewById(R.id.tv_title)
    TextView tvTitle;

    @ViewById(R.id.child_frame)
    FrameLayout child_frame;

    /**
     * AndroidAnnotations only overwrites this field when the argument was supplied, so a builder
     * call without newsId leaves 195 in place.
     */
    @FragmentArg
    int newsId=195;


    @AfterViews
    void init() {
        tvTitle.setText(newsTitle);

        // Uses this fragment's child manager to place the web page into child_frame.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The id query parameter is newsId appended as text; with no argument the URL ends in
        // id=195.
        ft.replace(R.id.child_frame, WebFragment_.builder().url("http://api.example/api/tuan2.php?act=viewyouhui&id="+newsId).build()).commit();
    }

    @Click(R.id.btn_top_out)
    void back() {
        finish();
    }

    @Override
    protected String getAnalyticsName() {
        return "扩展详情页";
    }
}
