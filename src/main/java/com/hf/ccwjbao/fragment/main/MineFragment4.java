/*
 * Shows the user's own page: avatar, nickname and sex icon, counts of posts, collections, follows,
 * fans and coupons, and a recommended list whose rows open a web page or the flash-sale screen.
 * onCreateView binds the views and then initView builds the list adapter. Each lazy load calls
 * getData, which fills the header from the locally cached user and then posts that user's uuid to
 * the user-center endpoint. The reply is stored in mb and feeds both the counters and the list,
 * and the item listener reads its rows from that same reply. Taps on the header and menu buttons
 * all go through onViewClicked.
 */
package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.home.SecondKillActivity;
import com.hf.ccwjbao.activity.mine.AuthorInfoActivity;
import com.hf.ccwjbao.activity.mine.LoginActivity;
import com.hf.ccwjbao.activity.mine.MyCardActivity;
import com.hf.ccwjbao.activity.mine.MyCareNewActivity;
import com.hf.ccwjbao.activity.mine.MyCollectPostsActivity;
import com.hf.ccwjbao.activity.mine.MyCouponNewActivity;
import com.hf.ccwjbao.activity.mine.MyFansNewActivity;
import com.hf.ccwjbao.activity.mine.MyPushPostsActivity;
import com.hf.ccwjbao.activity.mine.MyRedPacketsActivity;
import com.hf.ccwjbao.activity.mine.SettingActivity;
import com.hf.ccwjbao.activity.mine.UserInfoActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.MineAdapter;
import com.hf.ccwjbao.bean.MineBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

@SuppressLint("ValidFragment")
public class MineFragment4 extends BaseFragment {


    /**
     * ButterKnife.bind in onCreateView fills these fields, so they keep package access for the
     * binding class. Each id must exist in fragment_mine3 or binding throws, and unbind sets them
     * all back to null.
     */
    @BindView(R.id.mine_iv_head)
    ImageView mineIvHead;
    @BindView(R.id.mine_tv_name)
    TextView mineTvName;
    @BindView(R.id.mine_iv_sex)
    ImageView mineIvSex;
    @BindView(R.id.mine_tv_info)
    TextView mineTvInfo;
    @BindView(R.id.mine_bt_info)
    LinearLayout mineBtInfo;
    @BindView(R.id.mine_tv_works)
    TextView mineTvWorks;
    @BindView(R.id.mine_bt_works)
    LinearLayout mineBtWorks;
    @BindView(R.id.mine_tv_collect)
    TextView mineTvCollect;
    @BindView(R.id.mine_bt_collect)
    LinearLayout mineBtCollect;
    @BindView(R.id.mine_tv_care)
    TextView mineTvCare;
    @BindView(R.id.mine_bt_care)
    LinearLayout mineBtCare;
    @BindView(R.id.mine_tv_fans)
    TextView mineTvFans;
    @BindView(R.id.mine_bt_fans)
    LinearLayout mineBtFans;
    @BindView(R.id.mine_tv_mycoupon)
    TextView mineTvMycoupon;
    @BindView(R.id.mine_bt_mycoupon)
    LinearLayout mineBtMycoupon;
    @BindView(R.id.mine_bt_vipcard)
    LinearLayout mineBtVipcard;
    @BindView(R.id.mine_lv_push)
    ListViewForScrollView mineLvPush;

    /**
     * Set through getInstance, not from fragment arguments. If the system recreates this
     * fragment with the no-arg constructor, onCreateView takes it from the host activity.
     */
    private MainActivity activity;
    private MineAdapter adapter;
    /**
     * Last user-center reply. It is null until the first successful request and is replaced by
     * each later one.
     */
    private MineBean mb;


    /**
     * Hands the host activity to the new fragment directly instead of through a constructor with
     * arguments.
     */
    public static MineFragment4 getInstance(MainActivity activity) {
        MineFragment4 fragment = new MineFragment4();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        // The layout is inflated with a null root, so it is not attached here. Binding must come
        // before initView because initView uses mineLvPush.
        View view = inflater.inflate(R.layout.fragment_mine3, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Each call runs getData again, so the header and counters are redrawn and the request is sent
     * once more.
     */
    @Override
    protected void lazyLoadAny() {
        super.lazyLoadAny();
        getData();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The header is drawn first from the cached user, so it shows before any network reply.
        // When logged out, every header view is reset to the login prompt and the info button is
        // hidden.
        if (checkUser(activity, false)) {
            mineIvSex.setVisibility(View.GONE);
            GlideImgManager.loadCircleImage(activity, getUser(activity).getImage(), mineIvHead);
            mineTvName.setText(getUser(activity).getNickname());
            if (StringUtils.isEmpty(getUser(activity).getSex())) {
                mineIvSex.setVisibility(View.GONE);
            } else {
                // Sex "1" picks the male icon. Any other non-empty value picks the female icon.
                if ("1".equals(getUser(activity).getSex())) {//男
                    mineIvSex.setImageResource(R.drawable.ico_nan);
                } else {//女
                    mineIvSex.setImageResource(R.drawable.ico_nv);
                }
            }
            mineBtInfo.setVisibility(View.VISIBLE);
        } else {
            mineIvHead.setImageResource(R.drawable.ico_head);
            mineTvName.setText("请点击登录");
            mineIvSex.setVisibility(View.GONE);
            mineBtInfo.setVisibility(View.GONE);
        }
        // TreeMap iterates its keys in sorted order. Its single uuid entry is turned by
        // MapUtils.getjson into the value of the one "json" form field.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("uuid", getUser(activity).getUuid());

        String madStr = MapUtils.getjson(map);
        // Only logs the request in URL form. The real call is a POST tagged with this fragment, so
        // OkGo can cancel it by that tag.
        LogUtils.i("http://api.example/index.php?s=/AppFriend/UserCenter/userCenterT/json/" + madStr);

        ((PostRequest) OkGo.post("http://api.example/index.php?s=/AppFriend/UserCenter/userCenterT")
                .tag(this)
                .params("json", madStr)
        ).execute(new OkGoCallback<MineBean>(activity, false, MineBean.class) {
            // Stores the reply and reloads the list whether or not the user is logged in. The
            // counters are filled only for a logged-in user.
            @Override
            public void success(MineBean result, String info) {
                mb = result;
                adapter.setList(mb.getRecommend());
                if (checkUser(activity, false)) {
                    mineTvWorks.setText(mb.getSend_count());
                    mineTvCollect.setText(mb.getCollect_count());
                    mineTvCare.setText(mb.getFollow_count());
                    mineTvFans.setText(mb.getFans_count());
                    // An empty coupon count shows the no-coupon text. Otherwise the count is
                    // placed inside a sentence, so "3" gives a message about 3 usable coupons.
                    if (StringUtils.isEmpty(mb.getCoupon_count())) {
                        mineTvMycoupon.setText("暂无可用优惠券");
                    } else {
                        mineTvMycoupon.setText("你有" + mb.getCoupon_count() + "张可用优惠券");
                    }

                } else {
                    // When logged out the counters are cleared to empty text, not to zero.
                    mineTvWorks.setText("");
                    mineTvCollect.setText("");
                    mineTvCare.setText("");
                    mineTvFans.setText("");
                    mineTvMycoupon.setText("");
                }
                // Completeness is shown in both states and appended exactly as the server sends
                // it.
                mineTvInfo.setText("资料完成度" + mb.getCompleteness());
            }

            // Shows the error message as a toast and leaves the header as getData drew it.
            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

    /**
     * Needs the bound views and activity, so it runs right after binding. The adapter gets data
     * only when getData's reply calls setList.
     */
    private void initView() {
        adapter = new MineAdapter(activity);
        mineLvPush.setAdapter(adapter);
        mineLvPush.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // no link: open the flash sale page
                if (StringUtils.isEmpty(mb.getRecommend().get(position).getUrl())) {
                    Intent i = new Intent(activity, SecondKillActivity.class);
                    startActivity(i);
                } else {
                    // The row position indexes mb.getRecommend(), the same list given to
                    // adapter.setList, so the two stay in step. The web screen reads the link from
                    // the "url" extra.
                    Intent i = new Intent(activity, ActWebActivity.class);
                    i.putExtra("url", mb.getRecommend().get(position).getUrl());
                    startActivity(i);
                }

            }
        });


    }


    /**
     * One handler serves every click wired by the binding class. Avatar and name open the profile
     * screen when logged in, or login otherwise. Setting opens with no login check, and the
     * remaining buttons go through activity.checkLogin.
     */
    @OnClick({R.id.mine_iv_head, R.id.mine_tv_name, R.id.mine_bt_setting, R.id.mine_bt_info, R.id.mine_bt_works, R.id.mine_bt_collect, R.id.mine_bt_care, R.id.mine_bt_fans, R.id.mine_bt_red, R.id.mine_bt_mycoupon, R.id.mine_bt_vipcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_iv_head:
                if (checkUser(activity, false)) {
                    Intent i = new Intent(activity, UserInfoActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(activity, LoginActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.mine_tv_name:
                if (checkUser(activity, false)) {
                    Intent i = new Intent(activity, UserInfoActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(activity, LoginActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.mine_bt_setting: {
                Intent i = new Intent(activity, SettingActivity.class);
                startActivity(i);
                break;
            }
            // When logged out this starts login and returns. Otherwise a non-empty grade other
            // than "0" opens AuthorInfoActivity, and an empty or "0" grade opens UserInfoActivity.
            // For example, grade "2" opens the author page.
            case R.id.mine_bt_info:
                if (!checkUser(activity, false)) {
                    Intent i = new Intent(activity, LoginActivity.class);
                    startActivity(i);
                    return;
                }
                if (!StringUtils.isEmpty(getUser(activity).getGrade()) && !"0".equals(getUser(activity).getGrade())) {
                    Intent i = new Intent(activity, AuthorInfoActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(activity, UserInfoActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.mine_bt_works:
                // checkLogin takes a callback instead of returning a result. The screen starts
                // only when over() is called, and each case below repeats this pattern.
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {

                        Intent i = new Intent(activity, MyPushPostsActivity.class);
                        startActivity(i);
                    }
                });
                break;
            case R.id.mine_bt_collect:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {

                        Intent i = new Intent(activity, MyCollectPostsActivity.class);
                        startActivity(i);
                    }
                });
                break;
            case R.id.mine_bt_care:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent i = new Intent(activity, MyCareNewActivity.class);
                        startActivity(i);
                    }
                });
                break;
            case R.id.mine_bt_fans:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent i = new Intent(activity, MyFansNewActivity.class);
                        startActivity(i);
                    }
                });
                break;
            case R.id.mine_bt_red:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent i = new Intent(activity, MyRedPacketsActivity.class);
                        startActivity(i);
                    }
                });
                break;
            case R.id.mine_bt_mycoupon:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent i = new Intent(activity, MyCouponNewActivity.class);
                        startActivity(i);
                    }
                });

                break;
            case R.id.mine_bt_vipcard:

                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        startActivity(new Intent(activity, MyCardActivity.class));
                    }
                });
                break;
            // Only the ids listed in @OnClick are wired to this method, so no other id arrives
            // here.
            default:
                break;
        }
    }

}
