/*
 * Shows the message list screen. It binds the shared title bar, sets a fixed title, makes the bar
 * visible, and closes the screen when the back button is tapped.
 */
package com.hf.ccwjbao.activity.other;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hf.ccwjbao.R;

public class ConversationListActivity extends FragmentActivity {
    @BindView(R.id.base_tv_title)
    TextView baseTvTitle;
    @BindView(R.id.base_title_bg)
    LinearLayout baseTitleBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversationlist);
        ButterKnife.bind(this);

        // The title is a constant here, unlike the conversation screen, which reads its title from
        // the intent URI.
        baseTvTitle.setText("消息");
        baseTitleBg.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.base_bt_back)
    public void onViewClicked() {
        finish();
    }
}
