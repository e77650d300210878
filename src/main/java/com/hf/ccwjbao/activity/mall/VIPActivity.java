/*
 * Shows the member card page: it sizes three banner images, attaches three list adapters and fills
 * the page from one server request. Each time the activity resumes, it asks getLoc for a location
 * and, from that callback, posts the user, coordinates and city to the vip detail endpoint. On
 * success the response is kept in vb and isVip, which decide which blocks are shown and what the
 * join button says. The item-click handlers later read their target urls from vb by the clicked
 * position, and both join buttons open JoinVIPActivity.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.os.Bundle;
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
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.VipAbleAdapter;
import com.hf.ccwjbao.adapter.VipActAdapter;
import com.hf.ccwjbao.adapter.VipCouponAdapter;
import com.hf.ccwjbao.bean.VipBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;
import java.util.TreeMap;

public class VIPActivity extends BaseActivity {

    @BindView(R.id.banner1)
    ImageView banner1;
    @BindView(R.id.vip_v)
    View vipV;
    @BindView(R.id.vip_iv)
    RoundedImageView vipIv;
    @BindView(R.id.vip_tv_name)
    TextView vipTvName;
    @BindView(R.id.vip_tv_date)
    TextView vipTvDate;
    @BindView(R.id.vip_tv_num)
    TextView vipTvNum;
    @BindView(R.id.vip_iv_bg)
    ImageView vipIvBg;
    @BindView(R.id.vip_ll_top)
    LinearLayout vipLlTop;
    @BindView(R.id.vip_gv_able)
    GridViewForScrollView vipGvAble;
    @BindView(R.id.banner2)
    ImageView banner2;
    @BindView(R.id.vip_bt_joinrightnow)
    TextView vipBtJoinrightnow;
    @BindView(R.id.vip_ll_first)
    LinearLayout vipLlFirst;
    @BindView(R.id.vip_tv_info1)
    TextView vipTvInfo1;
    @BindView(R.id.vip_tv_info2)
    TextView vipTvInfo2;
    @BindView(R.id.vip_tv_first1)
    TextView vipTvFirst1;
    @BindView(R.id.vip_tv_first2)
    TextView vipTvFirst2;
    @BindView(R.id.vip_bt_first)
    LinearLayout vipBtFirst;
    @BindView(R.id.vip_hlv)
    ListViewForScrollView vipHlv;
    @BindView(R.id.banner3)
    ImageView banner3;
    @BindView(R.id.vip_lv_act)
    ListViewForScrollView vipLvAct;
    /**
     * Set only from the response's is_vip field. It drives the visibility choices and is passed to
     * the activity adapter.
     */
    private boolean isVip;
    private VipAbleAdapter adapterAble;
    private VipCouponAdapter adapterCoupon;
    private VipActAdapter adapterAct;
    /**
     * Holds the last successful response. It is null until the first request succeeds and is
     * replaced on each later success.
     */
    private VipBean vb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        // ButterKnife.bind runs before the base onCreate, so the bound fields are already set
        // while the base class's onCreate runs.
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Data is reloaded on every return to the foreground, and only after getLoc calls back,
     * because getData sends GlobalConstants.LAT and LNG.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData();
            }
        });
    }

    private void initView() {
        setT("黑卡超级会员");
        setBanner(banner1);
        setBanner(banner2);
        setBanner(banner3);
        // The adapters are attached here and filled later by setList in getData's success
        // callback.
        adapterAble = new VipAbleAdapter(this);
        vipGvAble.setAdapter(adapterAble);
        adapterCoupon = new VipCouponAdapter(this, new VipCouponAdapter.viewOnClickListener() {
            @Override
            public void viewOnClick(int id, int position) {
            }
        });
        vipHlv.setAdapter(adapterCoupon);
        adapterAct = new VipActAdapter(this);
        vipLvAct.setAdapter(adapterAct);
        vipGvAble.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(VIPActivity.this, ActWebActivity.class);
                // position indexes vb's privilege list, the same list handed to adapterAble, so
                // the grid cell and its url come from the same element.
                i.putExtra("url", vb.getPrivilege_list().get(position).getPrivilege_url());
                startActivity(i);
            }
        });
        vipLvAct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(VIPActivity.this, ActWebActivity.class);
                // The same rule holds here with the below list, which is also what adapterAct was
                // given.
                i.putExtra("url", vb.getBelow_list().get(position).getUrl());
                startActivity(i);
            }
        });
    }

    @OnClick({R.id.vip_bt_joinrightnow, R.id.vip_bt_first})
    public void onViewClicked(View view) {
        // Both ids start JoinVIPActivity with no extras.
        switch (view.getId()) {
            case R.id.vip_bt_joinrightnow:
                Intent i = new Intent(this, JoinVIPActivity.class);
                startActivity(i);
                break;
            case R.id.vip_bt_first:
                i = new Intent(this, JoinVIPActivity.class);
                startActivity(i);
                break;
        }
    }

    private void setBanner(ImageView banner) {
        // The height is 44/375 of the screen width. Multiplying before dividing keeps the integer
        // result close: a 1080-pixel-wide screen gives 1080 * 44 / 375 = 126.
        int h = ScreenUtils.getScreenWidth() * 44 / 375;
        ViewGroup.LayoutParams ll = banner.getLayoutParams();
        ll.height = h;
        banner.setLayoutParams(ll);
    }

    private void getData() {
        // A TreeMap keeps the keys sorted (city_id, lat, lng, uuid), so the serialized string
        // lists the parameters in a fixed order.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("city_id", getCity().getId());
        // The whole map is sent as one form field named json rather than as separate parameters.
        final String params = MapUtils.getjson(map);
        LogUtils.i("https://api.shop.example/index.php?s=/WMHShop/Vip/vipDetail/json/" + params);
        ((PostRequest) OkGo.post("https://api.shop.example/index.php?s=/WMHShop/Vip/vipDetail").tag(this)).params("json", params).execute(new OkGoCallback<VipBean>(this, true, VipBean.class) {
            @Override
            public void success(VipBean result, String info) {
                vb = result;
                // Only the exact string "1" means member. Null or any other value counts as
                // non-member without throwing.
                isVip = "1".equals(vb.getIs_vip());
                GlideImgManager.loadImage(VIPActivity.this, vb.getImage(), vipIv);
                // Members see the top card, the renewal label and no banner2. Non-members get
                // banner2 and the sign-up label instead.
                vipLlTop.setVisibility(isVip ? View.VISIBLE : View.GONE);
                if (isVip) {
                    vipBtJoinrightnow.setText("续费");
                    vipBtJoinrightnow.setVisibility(View.VISIBLE);
                    banner2.setVisibility(View.GONE);
                } else {
                    vipBtJoinrightnow.setText("立即开通");
                    vipBtJoinrightnow.setVisibility(View.VISIBLE);
                    banner2.setVisibility(View.VISIBLE);
                }
                // INVISIBLE rather than GONE keeps the number's space in the layout for
                // non-members.
                vipTvNum.setVisibility(isVip ? View.VISIBLE : View.INVISIBLE);
                vipV.setVisibility(isVip ? View.VISIBLE : View.GONE);
                vipTvName.setText(vb.getNickname());
                vipTvDate.setText(vb.getDue_date());
                vipTvNum.setText(vb.getNumber());
                // The first-time offer block needs both conditions: the user is not a member and
                // the server sent a non-empty goods_id.
                if (!isVip && !StringUtils.isEmpty(vb.getGoods_id())) {
                    vipLlFirst.setVisibility(View.VISIBLE);
                    vipTvInfo1.setText(vb.getMiddle_text());
                    vipTvInfo2.setText(vb.getMiddle_price());
                    vipTvFirst1.setText("限时体验 ￥" + vb.getFir_price() + "/");
                    vipTvFirst2.setText("一年");
                    vipTvFirst2.setText("￥" + vb.getOri_price() + "月");
                } else {
                    vipLlFirst.setVisibility(View.GONE);
                }
                // All three banner images are loaded, even when banner2 is hidden.
                GlideImgManager.loadImage(VIPActivity.this, vb.getImage_top(), banner1);
                GlideImgManager.loadImage(VIPActivity.this, vb.getImage_middle(), banner2);
                GlideImgManager.loadImage(VIPActivity.this, vb.getImage_below(), banner3);
                adapterAble.setList(vb.getPrivilege_list());
                adapterCoupon.setList(vb.getCoupon_list());
                // setVip is called before setList, so whatever setList triggers already sees the
                // current member flag.
                adapterAct.setVip(isVip);
                adapterAct.setList(vb.getBelow_list());
            }

            // A failure only shows the server message. vb and the views keep whatever the previous
            // success left.
            @Override
            public void error(String info) {
                showToast(info);
            }
        });

    }
}
