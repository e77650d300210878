/*
 * Shows the current user's promotion ID and opens the commission page for logged-in users, or the
 * login page otherwise.
 */
package com.hf.ccwjbao.fragment;

import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.provider.LoginProvider;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 赚 page of the mall list: shows the user's promotion ID and leads to the commission page.
 */
@EFragment(R.layout.frag_zuan_edit)
public class ZuanEditFragment extends BaseFragment {

    @ViewById(R.id.tv_tgid)
    TextView tgid;

    @AfterViews
    void init() {
        // The ID comes straight from LoginProvider, with no login check here.
        tgid.setText("我的推广ID:" + LoginProvider.getInstance().getUserId());
    }

    @Click(R.id.tv_yongjin)
    void yongjin() {
        // Login is checked on each tap, so logging in elsewhere changes the target without
        // reopening the page.
        if (LoginProvider.getInstance().isLogin()) {
            startFragment(YongjinFragment_.builder().build(), true);
        } else {
            startFragment(LoginFrament_.builder().build(), true);
        }
    }

    @Click(R.id.btn_top_out)
    void back() {
        finish();
    }

    @Override
    protected String getAnalyticsName() {
        return "赚钱页";
    }
}
