package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.im.NewCareActivity;
import com.hf.ccwjbao.activity.im.NewCommentActivity;
import com.hf.ccwjbao.activity.im.NewZanActivity;
import com.hf.ccwjbao.bean.MsgIndexBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.UnreadTextView;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class NoticeMsgActivity extends BaseActivity {

    @BindView(R.id.msg_tv_zan)
    UnreadTextView msgTvZan;
    @BindView(R.id.msg_bt_zan)
    LinearLayout msgBtZan;
    @BindView(R.id.msg_tv_comment)
    UnreadTextView msgTvComment;
    @BindView(R.id.msg_bt_comment)
    LinearLayout msgBtComment;
    @BindView(R.id.msg_tv_care)
    UnreadTextView msgTvCare;
    @BindView(R.id.msg_bt_care)
    LinearLayout msgBtCare;
    @BindView(R.id.parent)
    LinearLayout parent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notice_msg);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void initView() {
        setT("通知消息");
    }

    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHShop/News/informNews/json/" + params);
        OkGo.<String>post("http://api.example/index.php?s=/WMHShop/News/informNews").tag(this)
                .params("json", params).execute(new OkGoCallback<MsgIndexBean>(this,false,new TypeReference<MsgIndexBean>() {
        }) {
            @Override
            public void success(MsgIndexBean result, String info) {
                if ("0".equals(result.getPra_col())){
                    msgTvZan.setVisibility(View.GONE);
                }else {
                    msgTvZan.setVisibility(View.VISIBLE);
                    msgTvZan.setUnread(result.getPra_col());
                }
                if ("0".equals(result.getComments_num())){
                    msgTvComment.setVisibility(View.GONE);
                }else {
                    msgTvComment.setVisibility(View.VISIBLE);
                    msgTvComment.setUnread(result.getComments_num());
                }
                if ("0".equals(result.getRel_num())){
                    msgTvCare.setVisibility(View.GONE);
                }else {
                    msgTvCare.setVisibility(View.VISIBLE);
                    msgTvCare.setUnread(result.getRel_num());
                }
            }

            @Override
            public void error(String info) {

            }
        });
    }


    @OnClick({R.id.msg_bt_zan, R.id.msg_bt_comment, R.id.msg_bt_care})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_bt_zan:
                startActivity(new Intent(this, NewZanActivity.class));
                break;
            case R.id.msg_bt_comment:
                startActivity(new Intent(this, NewCommentActivity.class));
                break;
            case R.id.msg_bt_care:
                startActivity(new Intent(this, NewCareActivity.class));
                break;
        }
    }
}
