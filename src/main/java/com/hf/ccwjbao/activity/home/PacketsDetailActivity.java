/*
 * Shows one package's details and lets the user start an order for it. After a location fix it
 * posts the package id and coordinates, stores the returned PackageBean in pb, shows its price and
 * renders its HTML content in the WebView. The buy button, once the user check passes, goes
 * straight to order creation if a shop id is already known. Otherwise it opens a bottom popup
 * listing the package's shops so the user can pick one. The id, shopId, pb and check fields are
 * shared across these steps, and the popup can only open after the fetch has succeeded.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.PDPopAdapter;
import com.hf.ccwjbao.bean.PackageBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;
import java.util.TreeMap;

public class PacketsDetailActivity extends BaseActivity {
    @BindView(R.id.packetsdetail_web)
    WebView packetsdetailWeb;
    @BindView(R.id.packetsdetail_tv_price)
    TextView packetsdetailTvPrice;
    @BindView(R.id.packetsdetail_bt_buy)
    TextView packetsdetailBtBuy;
    @BindView(R.id.parent)
    LinearLayout parent;
    private PopupWindow popPD;
    private String id, shopId;
    private PackageBean pb;
    /**
     * Index into pb.getShop_list() of the shop picked in the popup, where 999 means none has been
     * picked. It is kept when the popup closes, so reopening the popup shows the earlier choice.
     */
    private int check = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_packets_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // getData runs only from the location callback, so GlobalConstants.LAT/LNG are read after
        // the fix arrives and no request is sent before then.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData();
            }
        });
    }

    private void initView() {
        setT(getIntent().getStringExtra("name"));
        id = getIntent().getStringExtra("id");
        // If the launching intent gave no "shop" extra (null or empty), buying goes through the
        // shop picker. Otherwise this id is sent to order creation as is.
        shopId = getIntent().getStringExtra("shop");
    }

    private void getData() {
        // TreeMap keeps the keys sorted (id, lat, lng) before MapUtils.getjson turns them into the
        // single "json" form parameter.
        Map<String, String> map = new TreeMap<>();
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        map.put("id", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Friend/PetCard/packageDetail/json/" + params);
        ((PostRequest) OkGo.post("http://api.example/index.php?s=/Friend/PetCard/packageDetail")
                .tag(this)
                .params("json", params))
                .execute(new OkGoCallback<PackageBean>(this, true, PackageBean.class) {
                    @Override
                    public void success(PackageBean result, String info) {
                        dismissLoading();
                        // pb is kept for the buy button and popup. Until this success callback
                        // runs, a buy tap with no shop id does nothing.
                        pb = result;
                        packetsdetailTvPrice.setText(pb.getPrice());
                        loadWeb(result.getContent());
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                    }
                });
    }

    /**
     * Renders the HTML fragment from the server with a null base URL, so relative links have no
     * host to resolve against. Text zoom 300 triples the text size. The single-column layout, wide
     * viewport and overview mode together fit the content to the screen width.
     */
    private void loadWeb(String content) {
        WebSettings webSettings = packetsdetailWeb.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextZoom(300);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadWithOverviewMode(true);
        packetsdetailWeb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        packetsdetailWeb.requestFocus();
    }


    @OnClick(R.id.packetsdetail_bt_buy)
    public void onViewClicked() {//套餐购买
        // Nothing happens unless checkUser(true) returns true.
        if(checkUser(true)){
            if (StringUtils.isEmpty(shopId)) {
                // pb is null while the fetch is pending or after it failed, so the tap is ignored
                // then.
                if (pb != null) {
                    showPop();
                }
            } else {
                creatOrder();
            }
        }
    }

    /**
     * Builds a new popup on every call. Its header shows the shop currently in check, or the info
     * hint and a disabled button if none is picked. All shops appear in the list below, and
     * tapping a row updates check, the header and the adapter's mark. The activity window is
     * dimmed while the popup is open.
     */
    private void showPop() {
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.pop_packagedetail, null);
        RoundedImageView img = contentView.findViewById(R.id.img);
        TextView shopname = contentView.findViewById(R.id.shopname),
                add = contentView.findViewById(R.id.add),
                point = contentView.findViewById(R.id.point),
                ordernum = contentView.findViewById(R.id.ordernum),
                dis = contentView.findViewById(R.id.dis),
                info = contentView.findViewById(R.id.info);
        RatingView star = contentView.findViewById(R.id.star);
        ListView lv = contentView.findViewById(R.id.lv);
        TextView bt = contentView.findViewById(R.id.bt);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the picked shop's id into shopId. Later buy taps therefore skip the popup
                // and go straight to creatOrder with this shop.
                shopId = pb.getShop_list().get(check).getId();//带过去ID
                creatOrder();
                popPD.dismiss();
            }
        });
        // With no shop picked, the confirm button is greyed and made unclickable. This must come
        // after setOnClickListener, because setting a listener makes a view clickable again.
        if (check == 999) {
            info.setVisibility(View.VISIBLE);
            bt.setBackgroundResource(R.drawable.bg_redunclick_r40);
            bt.setClickable(false);
        } else {
            info.setVisibility(View.GONE);
            bt.setBackgroundResource(R.drawable.bg_red_r40);
            bt.setClickable(true);
            shopname.setText(pb.getShop_list().get(check).getShop_name());
            add.setText(pb.getShop_list().get(check).getAddress());
            dis.setText(pb.getShop_list().get(check).getDistance());
            // Float.valueOf throws on a null or non-numeric score, and the error is swallowed so
            // the rating keeps its previous value.
            try {
                star.setRating(Float.valueOf(pb.getShop_list().get(check).getScore()));
            } catch (Exception e) {
            }
            point.setText(pb.getShop_list().get(check).getAverage_score());
            ordernum.setText(pb.getShop_list().get(check).getOrder_num());
            GlideImgManager.loadImage(this, pb.getShop_list().get(check).getPic(), img, null);
        }

        PDPopAdapter adapterPop = new PDPopAdapter(this);
        lv.setAdapter(adapterPop);
        adapterPop.setList(pb.getShop_list());
        // The adapter receives the current index so it can mark the picked row. 999 matches no
        // row.
        adapterPop.setCheck(check);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position becomes the selection. The header and button are filled
                // exactly as in the else branch above, then the adapter moves its mark.
                check = position;
                info.setVisibility(View.GONE);
                bt.setBackgroundResource(R.drawable.bg_red_r40);
                bt.setClickable(true);
                shopname.setText(pb.getShop_list().get(check).getShop_name());
                add.setText(pb.getShop_list().get(check).getAddress());
                dis.setText(pb.getShop_list().get(check).getDistance());
                try {
                    star.setRating(Float.valueOf(pb.getShop_list().get(check).getScore()));
                } catch (Exception e) {
                }
                point.setText(pb.getShop_list().get(check).getAverage_score());
                ordernum.setText(pb.getShop_list().get(check).getOrder_num());
                GlideImgManager.loadImage(PacketsDetailActivity.this, pb.getShop_list().get(check).getPic(), img, null);
                adapterPop.setCheck(check);
            }
        });


        popPD = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popPD.setFocusable(true);
        // A non-null background together with outside-touchable is what lets taps outside the
        // popup dismiss it on older platform versions.
        popPD.setBackgroundDrawable(new BitmapDrawable());
        popPD.setOutsideTouchable(true);
        popPD.setTouchable(true);
        popPD.setAnimationStyle(R.style.popwindow_anim_bottom);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window is dimmed to 40% alpha while the popup shows. onDismiss restores it
        // to 1.0 whichever way the popup closes: back press, outside tap or confirm.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popPD.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        popPD.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Passes the package id and chosen shop id to CreatPackageOrderActivity. This screen stays in
     * the back stack.
     */
    private void creatOrder() {
        Intent i = new Intent(this, CreatPackageOrderActivity.class);
        i.putExtra("id", id);
        i.putExtra("shop", shopId);
        startActivity(i);
    }
}
