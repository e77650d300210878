/*
 * Shows a fixed success title and a count taken from the launching intent's num extra, followed by
 * 次.
 */
package com.hf.ccwjbao.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;

public class UseCardSuccessActivity extends BaseActivity {
    
    @BindView(R.id.tv)
    TextView tv;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_use_card_success);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setT("使用成功");
        
        // A missing num extra gives null from getStringExtra, and concatenation prints it as
        // null次.
        tv.setText(getIntent().getStringExtra("num")+"次");
    }
}
