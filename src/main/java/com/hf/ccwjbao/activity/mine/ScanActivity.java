/*
 * Launches the zxing CaptureActivity once, waits for its reply, and forwards that reply's result
 * code and data to this activity's caller before closing.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

/**
 * 扫一扫：扫码交给扫码库，结果（result_type / result_string）原样交回调用方
 */
public class ScanActivity extends BaseActivity {

    /**
     * Used only to recognise the scanner's reply in onActivityResult.
     */
    private static final int REQUEST_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the views are already bound when
        // the base class runs.
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Skipped when the activity is recreated, so the scanner is not opened a second time; the
        // pending reply still arrives in onActivityResult.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN) {
            // Cancellations are forwarded as well, and data may then be null.
            setResult(resultCode, data);
            finish();
        }
    }

    @OnClick(R.id.bt_back)
    public void onViewClicked() {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        finish();
    }
}
