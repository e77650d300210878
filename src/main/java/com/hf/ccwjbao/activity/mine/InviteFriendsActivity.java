/*
 * Shows the user's invite progress and three tiered rewards, and lets the user claim a reward as a
 * coupon. Each time the screen resumes, getData sends the user's uuid and stores the reply in ib.
 * It then fills the invited-friends list, loads the three award images, sets each claim button's
 * icon and clickability from its status, and colors the progress track by invite count. A claim
 * click takes the matching coupon id from ib and passes it to doGet, which opens MyCouponActivity
 * on success.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.InviteFriendsAdapter;
import com.hf.ccwjbao.bean.AwardBean;
import com.hf.ccwjbao.bean.InviteBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

/**
 * InviteFriendsActivity 邀请好友的页面
 */
public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.bt)
    TextView bt;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    /**
     * bt1, bt2 and bt3 are the claim buttons for award entries 0, 1 and 2; getData sets their
     * icons and whether they accept clicks.
     */
    @BindView(R.id.bt1)
    ImageView bt1;
    @BindView(R.id.bt2)
    ImageView bt2;
    @BindView(R.id.bt3)
    ImageView bt3;
    /**
     * c1 to c3 and l1 to l4 make up the progress track, which getData turns red step by step as
     * the invite count grows.
     */
    @BindView(R.id.c1)
    View c1;
    @BindView(R.id.c2)
    View c2;
    @BindView(R.id.c3)
    View c3;
    @BindView(R.id.l1)
    View l1;
    @BindView(R.id.l2)
    View l2;
    @BindView(R.id.l3)
    View l3;
    @BindView(R.id.l4)
    View l4;
    @BindView(R.id.lv)
    ListView lv;

    /**
     * Created in initView and refilled by getData whenever the server returns an invite list.
     */
    private InviteFriendsAdapter adapter;
    /**
     * Last invite response; it stays null until the first successful load, and the claim clicks
     * read coupon ids from it.
     */
    private InviteBean ib;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before initView because initView hands the adapter to lv, which
        // must already be bound.
        setContentView(R.layout.activity_invitefriends);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the statuses each time the screen
        // returns, for example after a claim opened the coupon list.
        getData();
    }

    private void getData() {
        // TreeMap keeps the keys sorted by name before they are turned into the single json
        // parameter.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/AppFriend/UserCenter/invite/json/" + params);
        // The request is tagged with this activity, and OkGoCallback parses the reply into an
        // InviteBean before calling success or error.
        OkGo.<String>post("http://api.example/index.php?s=/AppFriend/UserCenter/invite").tag(this).params("json", params).execute(new OkGoCallback<InviteBean>(this, true, InviteBean.class) {
            @Override
            public void success(final InviteBean result, String info) {
                ib = result;
                // A null list leaves the adapter showing whatever it held before.
                if (result.getInvite_list() != null) {
                    adapter.setList(result.getInvite_list());
                }
                // The award views are filled only when there are at least three entries; with
                // fewer, the images and buttons keep their old state, and entries past index 2 are
                // ignored.
                if (result.getInvite_award() != null && result.getInvite_award().size() >= 3) {
                    GlideImgManager.loadImage(InviteFriendsActivity.this, result.getInvite_award().get(0).getPic(), iv1, null);
                    GlideImgManager.loadImage(InviteFriendsActivity.this, result.getInvite_award().get(1).getPic(), iv2, null);
                    GlideImgManager.loadImage(InviteFriendsActivity.this, result.getInvite_award().get(2).getPic(), iv3, null);

                    // Only status 2 (done but not claimed) makes the button clickable; any value
                    // outside 1 to 3 matches no case and leaves the button unchanged.
                    switch (Integer.valueOf(result.getInvite_award().get(0).getIs_status())) {//邀请列表 状态;1=已领取完;2=已完成，未领取;3=未完成
                        case 1:
                            bt1.setImageResource(R.drawable.if3);
                            bt1.setClickable(false);
                            break;
                        case 2:
                            bt1.setImageResource(R.drawable.if2);
                            bt1.setClickable(true);
                            break;
                        case 3:
                            bt1.setImageResource(R.drawable.if1);
                            bt1.setClickable(false);
                            break;
                    }
                    switch (Integer.valueOf(result.getInvite_award().get(1).getIs_status())) {//邀请列表 状态;1=已领取完;2=已完成，未领取;3=未完成
                        case 1:
                            bt2.setImageResource(R.drawable.if3);
                            bt2.setClickable(false);
                            break;
                        case 2:
                            bt2.setImageResource(R.drawable.if2);
                            bt2.setClickable(true);
                            break;
                        case 3:
                            bt2.setImageResource(R.drawable.if1);
                            bt2.setClickable(false);
                            break;
                    }
                    switch (Integer.valueOf(result.getInvite_award().get(2).getIs_status())) {//邀请列表 状态;1=已领取完;2=已完成，未领取;3=未完成
                        case 1:
                            bt3.setImageResource(R.drawable.if3);
                            bt3.setClickable(false);
                            break;
                        case 2:
                            bt3.setImageResource(R.drawable.if2);
                            bt3.setClickable(true);
                            break;
                        case 3:
                            bt3.setImageResource(R.drawable.if1);
                            bt3.setClickable(false);
                            break;
                    }
                }

                // highlight progress steps according to the number of invited friends
                switch (Integer.valueOf(result.getNum())) {
                    // Each higher count lights more of the track: 2 colors c1 and l1; 3 adds c2
                    // and l2; 4 adds l3; 5 or more falls to default, which also colors c3 and l4.
                    case 0:
                        break;
                    case 1:
                        c1.setBackgroundResource(R.drawable.bg_red_r10);
                        break;
                    case 2:
                        c1.setBackgroundResource(R.drawable.bg_red_r10);
                        l1.setBackgroundResource(R.color.red);
                        break;
                    case 3:
                        c1.setBackgroundResource(R.drawable.bg_red_r10);
                        l1.setBackgroundResource(R.color.red);
                        c2.setBackgroundResource(R.drawable.bg_red_r10);
                        l2.setBackgroundResource(R.color.red);
                        break;
                    case 4:
                        c1.setBackgroundResource(R.drawable.bg_red_r10);
                        l1.setBackgroundResource(R.color.red);
                        c2.setBackgroundResource(R.drawable.bg_red_r10);
                        l2.setBackgroundResource(R.color.red);
                        l3.setBackgroundResource(R.color.red);
                        break;
                    default:
                        c1.setBackgroundResource(R.drawable.bg_red_r10);
                        l1.setBackgroundResource(R.color.red);
                        c2.setBackgroundResource(R.drawable.bg_red_r10);
                        l2.setBackgroundResource(R.color.red);
                        l3.setBackgroundResource(R.color.red);
                        c3.setBackgroundResource(R.drawable.bg_red_r10);
                        l4.setBackgroundResource(R.color.red);
                        break;
                }
            }

            @Override
            public void error(String info) {
                // On failure the message is shown, and the loading indicator is closed here.
                showToast(info);
                dismissLoading();
            }
        });

    }


    private void initView() {

        setT("邀请好友");

        adapter = new InviteFriendsAdapter(this);
        lv.setAdapter(adapter);
    }

    // award data is only usable once loaded with at least three entries
    private boolean hasAwards() {
        // Clicks that arrive before the first response, or when fewer than three awards came back,
        // are dropped rather than indexing into the list.
        return ib != null && ib.getInvite_award() != null && ib.getInvite_award().size() >= 3;
    }

    /**
     * One handler serves the invite button and the three claim buttons, dispatching on the clicked
     * view's id.
     */
    @OnClick({R.id.bt, R.id.bt1, R.id.bt2, R.id.bt3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt://邀请朋友
                Intent i = new Intent(this, ActWebActivity.class);
                // The web page gets the user's uuid appended to its path.
                i.putExtra("url", "http://api.example/index.php?s=/AppActivity/Activity/invite/uuid/" + getUser_2().getUuid());
                startActivity(i);
                break;
            case R.id.bt1:
                // Button order maps to award index (bt1 to 0, bt2 to 1, bt3 to 2); because only
                // status 2 leaves a button clickable, claims normally come only for finished,
                // unclaimed awards.
                if (hasAwards()) {
                    doGet(ib.getInvite_award().get(0).getCoupon_id());
                }
                break;
            case R.id.bt2:
                if (hasAwards()) {
                    doGet(ib.getInvite_award().get(1).getCoupon_id());
                }
                break;
            case R.id.bt3:
                if (hasAwards()) {
                    doGet(ib.getInvite_award().get(2).getCoupon_id());
                }
                break;
        }
    }

    private void doGet(String id) {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        // Sent alongside the uuid, so the claim names both the user and the award's coupon.
        map.put("coupon_id", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/AppFriend/UserCenter/getInviteCoupon/json/" + params);
        OkGo.<String>post("http://api.example/index.php?s=/AppFriend/UserCenter/getInviteCoupon").tag(this).params("json", params).execute(new OkGoCallback<InviteBean>(this, true, InviteBean.class) {
            @Override
            public void success(final InviteBean result, String info) {
                // On success the server's message is shown and the coupon list opens; when the
                // user comes back, onResume reloads and the claimed button shows its new status.
                showToast(info);
                startActivity(new Intent(InviteFriendsActivity.this, MyCouponActivity.class));
            }

            @Override
            public void error(String info) {
                // On failure only the message is shown; ib and the button states stay as they
                // were.
                showToast(info);
            }
        });
    }


}
