/*
 * Confirms a finished payment and decides where its button leads from the "from" code in the
 * Intent. Codes 1, 2, 3, 7, 8, 9, 11, 15 and 17 save 3 under key "c" in the "backtomain"
 * preferences and return to the main screen. Codes 4, 6 and 16 only close this screen. Both back
 * actions always go to the main screen.
 */
package com.hf.ccwjbao.activity.home;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;

public class PaySuccessActivity extends BaseActivity {
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paysuccess);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setT("支付成功");
        // Defaults to 0, which matches no case, so the button then does nothing.
        from = getIntent().getIntExtra("from", 0);
    }

    @OnClick(R.id.bt_go)
    public void onViewClicked() {
        switch (from) {
            case 1:
            case 2:
            case 3:
            case 7:
            case 8:
            case 9:
            case 11:
            case 15:
            case 17:
                SPUtils.getInstance("backtomain").put("c", 3);
                getApp().backToMain();
                break;
            case 4:
            case 6:
            case 16:
                finish();
                break;
        }
    }

    @Override
    public void onBack() {
        getApp().backToMain();
    }

    @Override
    public void onBackPressed() {
        getApp().backToMain();
    }
}
