/*
 * Shows one completed order fetched by the id passed in the launching intent, and runs a
 * per-second countdown that closes the page. onCreate binds the views, initView reads the id and
 * attaches the picture grid adapter, and getData posts the id and fills every view from the
 * returned OrderBean in its success callback. That callback stores the bean in ob, which the
 * countdown rewrites and the message button reads, and starts the timer that onDestroy cancels.
 */
package com.hf.ccwjbao.activity.userorder;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.ImgAdapter;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class UserOrderDetail9Activity extends BaseActivity {
    @BindView(R.id.od9_bt_back)
    ImageView od9BtBack;
    @BindView(R.id.od9_tv_ordernum)
    TextView od9TvOrdernum;
    @BindView(R.id.od9_tv_price)
    TextView od9TvPrice;
    @BindView(R.id.od9_tv_tag)
    TextView od9TvTag;
    @BindView(R.id.od9_gv)
    GridViewForScrollView od9Gv;
    @BindView(R.id.od9_tv_content)
    TextView od9TvContent;
    @BindView(R.id.od9_iv_2wm)
    ImageView od9Iv2wm;
    @BindView(R.id.od9_2wm)
    TextView od92wm;
    @BindView(R.id.od9_iv_head)
    ImageView od9IvHead;
    @BindView(R.id.od9_iv_v)
    ImageView od9IvV;
    @BindView(R.id.od9_tv_authername)
    TextView od9TvAuthername;
    @BindView(R.id.od9_tv_nums)
    TextView od9TvNums;
    @BindView(R.id.od9_pb)
    CBProgressBar od9Pb;
    @BindView(R.id.od9_tv_score)
    TextView od9TvScore;
    @BindView(R.id.od9_tv_shopname)
    TextView od9TvShopname;
    @BindView(R.id.od9_tv_time)
    TextView od9TvTime;
    @BindView(R.id.od9_bt_right)
    TextView od9BtRight;
    @BindView(R.id.od9_tv_grade)
    TextView od9TvGrade;
    @BindView(R.id.od9_bt_msg)
    View od9BtMsg;
    @BindView(R.id.od9_bt_over)
    TextView od9BtOver;

    private ImgAdapter adapter;
    /**
     * Read from the "id" intent extra; null if the extra is absent, and sent to the server as is.
     */
    private String id;

    private CountDownTimer timer;
    /**
     * Null until the request succeeds, which is why the message click checks it; its refund time
     * is rewritten on every tick.
     */
    private OrderBean ob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate, so the annotated fields are already set when
        // the parent's onCreate runs; getData comes last because its callback writes into them.
        setContentView(R.layout.activity_orderdetail9);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        adapter = new ImgAdapter(this);
        od9Gv.setAdapter(adapter);
    }
    private void getData(){
        // A TreeMap keeps the keys sorted, so the JSON built from it has a stable key order; the
        // whole map is sent as one "json" form field.
        Map<String,String> map = new TreeMap<>();
        map.put("id",id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/myOrderAccomplish/json/"+params);
        // The callback is given OrderBean.class, so success receives a parsed bean and error
        // receives a message that is shown as a toast.
        OkGo.post("http://api.example/index.php?s=/WMHFriend/Customization/myOrderAccomplish")
                .tag(this)
                .params("json",params)
                .execute(new OkGoCallback<OrderBean>(this,true,OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        ob = result;
                        od9TvOrdernum.setText("订单编号: "+ob.getOrder_number());
                        od9TvTag.setText(ob.getService_type());
                        od9TvContent.setText(ob.getContent());
                        od92wm.setText(ob.getCode());
                        GlideImgManager.loadImage(UserOrderDetail9Activity.this, ob.getGoodsCode(), od9Iv2wm);
                        GlideImgManager.loadCircleImage(UserOrderDetail9Activity.this,ob.getAuthor_data().getImage(),od9IvHead);
                        od9TvAuthername.setText(ob.getAuthor_data().getNickname());
                        od9TvPrice.setText(ob.getAuthor_data().getPrice());
                        od9TvNums.setText("订单 ("+ob.getAuthor_data().getOrder_num() +")");
                        // The score string is parsed as a whole number for the progress bar, so it
                        // must arrive as an integer string.
                        od9Pb.setProgress(Integer.valueOf(ob.getAuthor_data().getScore()));
                        od9TvScore.setText(ob.getAuthor_data().getScore()+"分");
                        od9TvShopname.setText(ob.getAuthor_data().getShop_name());
                        od9IvV.setVisibility(View.GONE);
                        // An empty grade name hides the grade label rather than showing blank
                        // text.
                        if(StringUtils.isEmpty(ob.getGrade_name())){
                            od9TvGrade.setVisibility(View.GONE);
                        }else{
                            od9TvGrade.setText(ob.getGrade_name());
                        }
                        adapter.setList(ob.getCustom_pic());
                        od9TvTime.setText(getTime(ob.getRefund_time()));
                        // counts the remaining seconds down once per second and closes the page at zero
                        timer = new CountDownTimer(24*60*60*1000,1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Refund time holds the remaining seconds as a string; each tick
                                // lowers it by one and redraws it, so "61" becomes "60" and shows
                                // "1:00". Once it is empty or zero, the caller gets RESULT_OK. The
                                // 24-hour length only caps how long the count can run.
                                int m = StringUtils.isEmpty(ob.getRefund_time()) ? 0 : Integer.valueOf(ob.getRefund_time());
                                if(m>0){
                                    ob.setRefund_time(""+(m-1));
                                    od9TvTime.setText(getTime(ob.getRefund_time()));
                                }else{
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        timer.start();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    @OnClick({R.id.od9_bt_back, R.id.od9_bt_right, R.id.od9_bt_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.od9_bt_back:
                finish();
                break;
            case R.id.od9_bt_msg:
                // The message button needs a loaded order to know which author to contact through
                // the inherited iM method.
                if(ob!=null){
                    iM(ob.getAuthor_data().getAuthor_uuid(),ob.getAuthor_data().getNickname());
                }
                break;
        }
    }


    /**
     * Turns a count of seconds into minutes and seconds: "125" gives "2:05", "59" gives "59", "5"
     * gives "05", and empty gives "00:00". Minutes are not padded and are dropped below one
     * minute; a non-numeric string throws NumberFormatException.
     */
    private String getTime(String time){
        String s ;
        if(StringUtils.isEmpty(time)){
            s = "00:00";
        }else{
            int m = Integer.valueOf(time);
            s = "";
            if(m>=60){
                s += m/60+":";
            }
            if(m%60<10){
                s+="0"+m%60;
            }else{
                s+=m%60;
            }
        }
        return s;
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching views or calling finish after the activity
        // is destroyed.
        super.onDestroy();
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
    }
}
