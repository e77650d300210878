/*
 * Shows the 手艺人列表 screen: after BaseActivity setup, it sets the title and puts an AuthorFragment1
 * instance into R.id.container.
 */
package com.hf.ccwjbao.activity.home;

import android.os.Bundle;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.fragment.main.AuthorFragment1;

/**
 * 手艺人列表
 */
public class AuthorlistActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authorlist);
        super.onCreate(savedInstanceState);
        setT("手艺人列表");
        // commitAllowingStateLoss lets the commit go through even if the state has already been
        // saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, AuthorFragment1.getInstance(this))
                .commitAllowingStateLoss();
    }
}
