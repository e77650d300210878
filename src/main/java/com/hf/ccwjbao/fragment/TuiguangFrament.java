/*
 * Fragment screen that shows the logged-in user's id under a fixed label and closes through its
 * top back button; the label is filled once, after AndroidAnnotations binds the views.
 */
package com.hf.ccwjbao.fragment;

import android.app.ProgressDialog;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.provider.ShareProvider;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_tuiguang)
public class TuiguangFrament extends BaseFragment {

    private ShareProvider shareProvider;
    private ProgressDialog loadingDialog;

    @ViewById(R.id.tv_tgid)
    TextView tgid;

    @AfterViews
    void init(){
        // The id is read from the LoginProvider singleton only here, so it stays as shown until
        // the views are created again.
        tgid.setText("我的推广ID:"+ LoginProvider.getInstance().getUserId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Click(R.id.btn_top_out)
    void back() {
        finish();
    }

    @Override
    protected String getAnalyticsName() {
        return "登录页";
    }

}
