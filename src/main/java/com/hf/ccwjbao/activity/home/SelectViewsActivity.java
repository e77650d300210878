/*
 * Lets the user pick exactly one of five options and returns its number as the activity result.
 * type starts from the "type" intent extra and shows the matching check mark; tapping a row hides
 * every mark and shows the chosen one. The right title action sends type back with RESULT_OK and
 * closes the screen.
 */
package com.hf.ccwjbao.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;

public class SelectViewsActivity extends BaseActivity {
    @BindView(R.id.cb1)
    ImageView cb1;
    @BindView(R.id.cb2)
    ImageView cb2;
    @BindView(R.id.cb3)
    ImageView cb3;
    @BindView(R.id.cb4)
    ImageView cb4;
    @BindView(R.id.cb5)
    ImageView cb5;
    /**
     * The selected option, 1 to 5; it is the value returned to the caller.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selectviews);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // A missing extra selects option 1. A value outside 1 to 5 shows no mark, but type keeps
        // that value and returns it unless the user taps a row.
        type = getIntent().getIntExtra("type", 1);
        switch (type){
            case 1:
                cb1.setVisibility(View.VISIBLE);
                break;
            case 2:
                cb2.setVisibility(View.VISIBLE);
                break;
            case 3:
                cb3.setVisibility(View.VISIBLE);
                break;
            case 4:
                cb4.setVisibility(View.VISIBLE);
                break;
            case 5:
                cb5.setVisibility(View.VISIBLE);
                break;
        }
        setT("谁可以看","完成");
    }

    @OnClick({R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt1:
                // Tapping the row that is already selected does nothing, so its mark stays
                // visible.
                if (type!=1){
                    type=1;
                    clean();
                    cb1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt2:
                if (type!=2) {
                    type=2;
                    clean();
                    cb2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt3:
                if (type!=3) {
                    type=3;
                    clean();
                    cb3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt4:
                if (type!=4) {
                    type=4;
                    clean();
                    cb4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt5:
                if (type!=5) {
                    type=5;
                    clean();
                    cb5.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Hides all five marks so that only the one shown next is visible.
     */
    private void clean(){
        cb1.setVisibility(View.GONE);
        cb2.setVisibility(View.GONE);
        cb3.setVisibility(View.GONE);
        cb4.setVisibility(View.GONE);
        cb5.setVisibility(View.GONE);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        Intent i=new Intent();
        i.putExtra("type",type);
        setResult(Activity.RESULT_OK,i);
        finish();
    }
}
