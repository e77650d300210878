/*
 * Group-buy join screen for one group order. After the location callback, getData posts the user's
 * uuid, the order number from the "ordernum" extra and the coordinates. On success it fills the
 * goods, organiser, author and shop views from the returned GoodsBean. It then starts a countdown
 * that closes the screen at zero, and lays out one member slot per group place. The share button
 * opens CreatJoinOrderActivity once checkUser(true) passes. The rule button opens the loaded rule
 * URL in ActWebActivity.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.GroupMemberAdapter;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.bean.MemberBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.HorizontalListView;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

//拼团购
public class JoinGroupActivity extends BaseActivity {
    @BindView(R.id.joingroup_iv_head)
    ImageView joingroupIvHead;
    @BindView(R.id.joingroup_tv_nick)
    TextView joingroupTvNick;
    @BindView(R.id.joingroup_tv_num)
    TextView joingroupTvNum;
    @BindView(R.id.joingroup_tv_goodsname)
    TextView joingroupTvGoodsname;
    @BindView(R.id.joingroup_tv_goodsales)
    TextView joingroupTvGoodsales;
    @BindView(R.id.joingroup_tv_orderprice)
    TextView joingroupTvOrderprice;
    @BindView(R.id.joingroup_tv_personnum)
    TextView joingroupTvPersonnum;
    @BindView(R.id.joingroup_tv_hour)
    TextView joingroupTvHour;
    @BindView(R.id.joingroup_tv_min)
    TextView joingroupTvMin;
    @BindView(R.id.joingroup_tv_sec)
    TextView joingroupTvSec;
    @BindView(R.id.joingroup_bt_share)
    TextView joingroupBtShare;
    @BindView(R.id.joingroup_hlv)
    HorizontalListView joingroupHlv;
    @BindView(R.id.joingroup_bt_rule)
    LinearLayout joingroupBtRule;
    private GroupMemberAdapter adapter;
    private CountDownTimer timer;
    /**
     * Group order number from the "ordernum" extra; sent as common_order_num and handed to
     * CreatJoinOrderActivity as "id".
     */
    private String id;
    /**
     * Result of the last successful load; null before it.
     */
    private GoodsBean gb;

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.grade)
    ImageView grade;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.rv)
    RatingView rv;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.dis)
    TextView dis;

    @BindView(R.id.tag)
    TextView tag;
    /**
     * Goods id from the "id" extra, passed on as "goodsid" when joining.
     */
    private String goodsid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_joingroup);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();

        // The request needs GlobalConstants.LAT and LNG, so it is sent from the location callback
        // rather than straight after initView.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(true);
            }
        });
    }

    private void initView() {
        setT("乐享拼团购");
        id = getIntent().getStringExtra("ordernum");
        goodsid = getIntent().getStringExtra("id");
        adapter = new GroupMemberAdapter(this);
        joingroupHlv.setAdapter(adapter);
    }

    @OnClick({R.id.joingroup_bt_share, R.id.joingroup_bt_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.joingroup_bt_share:
                // The order screen gets both the group order number and the goods id.
                if (checkUser(true)) {
                    Intent i = new Intent(this, CreatJoinOrderActivity.class);
                    i.putExtra("id", id);
                    i.putExtra("goodsid", goodsid);
                    startActivity(i);
                }
                break;
            case R.id.joingroup_bt_rule:
                if (gb == null) {
                    break;
                }
                Intent i = new Intent(this, ActWebActivity.class);
                // gb is set only after a successful load, so tapping the rule before then does
                // nothing.
                i.putExtra("url", gb.getGroup_rule_url());
                startActivity(i);
                break;
        }
    }

    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("common_order_num", id);
        // Coordinates are sent as strings built by concatenation.
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/FriendGroup/Offered/json/" + params);
        OkGo.post("http://api.example/index.php?s=/WMHFriend/FriendGroup/Offered")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<GoodsBean>(this, isShow, GoodsBean.class) {
                    @Override
                    public void success(GoodsBean result, String info) {
                        gb = result;
                        dismissLoading();
                        GlideImgManager.loadImage(JoinGroupActivity.this, gb.getImage(), head, null);
                        GlideImgManager.loadCircleImage(JoinGroupActivity.this, gb.getPic(), joingroupIvHead, null);
                        joingroupTvNick.setText(gb.getNickname());
                        joingroupTvNum.setText("发起了" + gb.getGroup_num() + "人团");
                        joingroupTvGoodsname.setText(gb.getTag_name() + gb.getGoods_name());
                        joingroupTvGoodsales.setText(gb.getSales());
                        joingroupTvOrderprice.setText("￥" + gb.getOrg_price());
                        // The strike-through marks the original price.
                        joingroupTvOrderprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        name.setText(gb.getAuthor_name());
                        GlideImgManager.loadImage(JoinGroupActivity.this, gb.getGrade_name(), grade);
                        fans.setText("粉丝数: " + gb.getFans_num());
                        score.setText(gb.getAverage_score() + "分");
                        rv.setRating(Float.valueOf(gb.getAverage_score()));
                        ordernum.setText("(" + gb.getOrder_num() + "单)");
                        add.setText(gb.getRegion_name());
                        shopname.setText(gb.getShop_name());
                        dis.setText(gb.getDistance());
                        // The font tag colours the missing-people count red, e.g. an overplus of 2
                        // shows "2人" in red inside the sentence.
                        joingroupTvPersonnum.setText(Html.fromHtml("还差<font color='#f22e3e'>" + gb.getOverplus() + "人</font>拼团成功，剩余时间"));
                        // endtime is whole seconds left, scaled to milliseconds. Each one-second
                        // tick passes the truncated seconds left to getT, e.g. 90 shows 00:01:30.
                        // When the count ends, onFinish closes the screen.
                        timer = new CountDownTimer(Integer.valueOf(gb.getEndtime()) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                getT(millisUntilFinished / 1000 + "");
                            }

                            @Override
                            public void onFinish() {
                                finish();
                            }
                        }.start();
                        // The group size sets both the member list width and the number of slots
                        // shown.
                        int num = Integer.valueOf(gb.getGroup_num());
                        // With fewer than 7 places the list is narrowed to exactly num slots of
                        // u120 each, e.g. 3 places gives 3 × u120. From 7 up, the layout's own
                        // width is kept.
                        if (num < 7) {
                            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) joingroupHlv.getLayoutParams();
                            ll.width = getResources().getDimensionPixelOffset(R.dimen.u120) * num;
                            joingroupHlv.setLayoutParams(ll);
                        }
                        // Pads the joined users with blank MemberBeans up to the group size, e.g.
                        // 5 places with 2 joined adds 3. The adapter then shows one slot per
                        // place, and the padding goes into gb's own list.
                        while (gb.getIn_user().size() < num) {
                            gb.getIn_user().add(new MemberBean());
                        }
                        adapter.setList(gb.getIn_user());
                    }

                    @Override
                    public void error(String app) {
                        showToast(app);
                        dismissLoading();
                    }
                });
    }

    /**
     * Splits a count of seconds into zero-padded hour, minute and second fields. For 3725: 3725 /
     * 3600 = 1 gives "01", 125 / 60 = 2 gives "02", 125 % 60 = 5 gives "05". Only values under 10
     * are padded, so 100 hours or more shows three digits.
     */
    private void getT(String end_time) {
        String s1;
        int i = Integer.valueOf(end_time);
        if ((i / 3600) >= 10) {
            s1 = (i / 3600) + "";
        } else {
            s1 = "0" + (i / 3600);
        }
        joingroupTvHour.setText(s1);
        if (((i % 3600) / 60) >= 10) {
            s1 = ((i % 3600) / 60) + "";
        } else {
            s1 = "0" + ((i % 3600) / 60);
        }
        joingroupTvMin.setText(s1);
        if (((i % 3600) % 60) >= 10) {
            s1 = ((i % 3600) % 60) + "";
        } else {
            s1 = "0" + ((i % 3600) % 60);
        }
        joingroupTvSec.setText(s1);
    }
}
