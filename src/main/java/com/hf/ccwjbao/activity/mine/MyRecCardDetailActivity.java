/*
 * Shows the details of one card, chosen by the "id" string extra the activity is started with.
 * onCreate binds the views, reads the id and requests the card detail from the server. The
 * callback fills the views from the returned VIPCardBean, or shows the server's message as a toast
 * on error. The same id is also used by the right-hand button, which opens RecCardHisActivity for
 * this card.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.VIPCardBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class MyRecCardDetailActivity extends BaseActivity {

    @BindView(R.id.mrcd_bt_back)
    ImageView mrcdBtBack;
    @BindView(R.id.mrcd_tv_title)
    TextView mrcdTvTitle;
    @BindView(R.id.mrcd_bt_right)
    TextView mrcdBtRight;
    @BindView(R.id.mrcd_iv_bg)
    ImageView mrcdIvBg;
    @BindView(R.id.mrcd_tv1)
    TextView mrcdTv1;
    @BindView(R.id.mrcd_tv2)
    TextView mrcdTv2;
    @BindView(R.id.mrcd_tv_price)
    TextView mrcdTvPrice;
    @BindView(R.id.mrcd_tv_dec)
    TextView mrcdTvDec;
    @BindView(R.id.mrcd_tv_date)
    TextView mrcdTvDate;
    @BindView(R.id.mrcd_tv_use)
    TextView mrcdTvUse;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Set only in the success callback, so it stays null until the first response arrives.
     */
    private VIPCardBean vb;
    /**
     * Null when the start intent has no "id" extra; it is then put into the request map as a null
     * value.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the bound fields are already
        // non-null when the base class's onCreate runs.
        setContentView(R.layout.activity_my_rec_card_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // initView must run before getData, because getData reads id.
        initView();
        getData(true);
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
    }

    /**
     * isShow is passed unchanged to OkGoCallback. The parameters go into a TreeMap, which keeps
     * its keys sorted, and are then turned into one string by MapUtils.getjson. That string is
     * sent as the single "json" form field.
     */
    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        String params = MapUtils.getjson(map);
        // Logs the request with its parameters appended; this line does not send anything.
        LogUtils.i("http://api.example/index.php?s=/Friend/PetCard/goodsCardDetail/json/" + params);
        // The request is tagged with this activity, so it can be looked up or cancelled by that
        // tag.
        OkGo.<VIPCardBean>post("http://api.example/index.php?s=/Friend/PetCard/goodsCardDetail")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<VIPCardBean>(this, isShow, VIPCardBean.class) {

                    @Override
                    public void success(VIPCardBean result, String info) {
                        vb = result;
                        GlideImgManager.loadImage(MyRecCardDetailActivity.this, vb.getCard_pic(), mrcdIvBg, null);
                        mrcdTvTitle.setText("会员卡");
                        mrcdTv1.setText(vb.getShop_name());
                        // The price appears twice: mrcdTv2 shows it bare and mrcdTvPrice with a
                        // currency prefix, so "99" shows as 99 and as ￥ 99.
                        mrcdTv2.setText(vb.getPrice());
                        mrcdTvPrice.setText("￥ " + vb.getPrice());
                        mrcdTvDec.setText(vb.getCard_summary());
                        mrcdTvDate.setText(vb.getCreate_time());
                        // Html.fromHtml turns the use note's markup into styled text before it is
                        // displayed.
                        mrcdTvUse.setText(Html.fromHtml(vb.getUse_note()));
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    @OnClick({R.id.mrcd_bt_back, R.id.mrcd_bt_right})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.mrcd_bt_back:
                finish();
                break;
            case R.id.mrcd_bt_right:
                // The history screen gets the same card id this screen was opened with.
                i = new Intent(this, RecCardHisActivity.class);
                i.putExtra("id", id);
                startActivity(i);
                break;
        }
    }
}
