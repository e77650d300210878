/*
 * Shows the 会员 tab: four rows open the user's own pages only when LoginProvider reports a login,
 * and otherwise open the login screen. The more row always opens MoreFragment.
 */
package com.hf.ccwjbao.fragment;

import android.support.v4.app.Fragment;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.provider.LoginProvider;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

/**
 * 会员 tab of the main screen: rows that open the user's own pages. Without a login each row opens
 * the login screen instead.
 */
@EFragment(R.layout.frag_member)
public class MemberFragment extends BaseFragment {

    /**
     * Without a login the fragment the caller built is discarded and only the login screen opens.
     * The user has to tap the row again after logging in.
     */
    private void open(Fragment fragment) {
        if (LoginProvider.getInstance().isLogin()) {
            startFragment(fragment, true);
        } else {
            startFragment(LoginFrament_.builder().build(), true);
        }
    }

    @Click(R.id.tv_cang)
    void cang() {
        open(CangManagerFragment_.builder().build());
    }

    @Click(R.id.tv_pinglun)
    void pinglun() {
        open(PinglunManagerFragment_.builder().build());
    }

    @Click(R.id.tv_youhui)
    void youhui() {
        open(YouhuiManagerFragment_.builder().build());
    }

    @Click(R.id.tv_yongjin)
    void yongjin() {
        open(YongjinFragment_.builder().build());
    }

    @Click(R.id.tv_more)
    void more() {
        // Skips open, so MoreFragment opens whether or not anyone is logged in.
        startFragment(MoreFragment_.builder().build(), true);
    }

    @Override
    protected String getAnalyticsName() {
        return "会员页";
    }
}
