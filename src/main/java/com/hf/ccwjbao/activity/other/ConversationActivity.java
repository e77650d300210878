/*
 * Shows a single conversation screen. After ButterKnife binds the shared title bar, the title
 * comes from the "title" query parameter of the launching intent's data URI, falling back to a
 * fixed default when that parameter is absent or empty. The title bar is then made visible, and
 * the back button closes the screen.
 */
package com.hf.ccwjbao.activity.other;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;

public class ConversationActivity extends FragmentActivity {
    @BindView(R.id.base_tv_title)
    TextView baseTvTitle;
    @BindView(R.id.base_title_bg)
    LinearLayout baseTitleBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        Uri intentUri = getIntent().getData();
        String title = intentUri.getQueryParameter("title");
        // The check treats both null (parameter absent) and "" (parameter present but blank) as
        // empty.
        if (StringUtils.isEmpty(title)) {
            title = "私信";
        }
        baseTvTitle.setText(title);

        baseTitleBg.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.base_bt_back)
    public void onViewClicked() {
        finish();
    }
}
