/*
 * Only shows the activity_boutcard layout, adding nothing to BaseActivity's own creation steps.
 */
package com.hf.ccwjbao.activity.home;

import android.os.Bundle;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;

public class BoutCardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_boutcard);
        super.onCreate(savedInstanceState);
    }
}
