/*
 * Shows the "我参与的活动" screen with a title and two buttons, one opening the award history and one
 * opening the invite-friends screen.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;

public class MyActActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myact);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        this.setT("我参与的活动");

    }

    @OnClick({R.id.bt1, R.id.bt2})
    public void onViewClicked(View view) {
        // Neither button passes extras or waits for a result, and this screen stays underneath.
        switch (view.getId()) {
            case R.id.bt1:
                   Intent i=new Intent(this,AwardHisActivity.class);
                   startActivity(i);

                break;
            case R.id.bt2:
                Intent ii=new Intent(this,InviteFriendsActivity.class);
                startActivity(ii);

                break;
        }
    }


}
