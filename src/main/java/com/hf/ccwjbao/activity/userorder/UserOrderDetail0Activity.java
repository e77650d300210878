/*
 * Shows one pending customisation order on a map screen and lets the user cancel it. onCreate
 * binds the views, prepares the map and a geocoder, then getData posts the user's uuid. On success
 * the returned OrderBean is kept in ob, its fields fill the text views, and its area string is
 * geocoded so the geocoder listener can centre the map. The right button opens a bottom popup
 * whose confirm button calls doCancel, which needs ob to be loaded and closes the screen with
 * RESULT_OK once the server accepts.
 */
package com.hf.ccwjbao.activity.userorder;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UserOrderDetail0Activity extends BaseActivity {

    @BindView(R.id.od0_tv_ordernum)
    TextView od0TvOrdernum;
    @BindView(R.id.od0_tv_tag)
    TextView od0TvTag;
    @BindView(R.id.od0_tv_price)
    TextView od0TvPrice;
    @BindView(R.id.od0_tv_content)
    TextView od0TvContent;
    @BindView(R.id.od0_tv_area)
    TextView od0TvArea;
    @BindView(R.id.od0_mv)
    MapView od0Mv;
    @BindView(R.id.od0_iv_c)
    ImageView od0IvC;
    @BindView(R.id.od0_iv_pos)
    ImageView od0IvPos;
    @BindView(R.id.od0_tv_allnum)
    TextView od0TvAllnum;
    @BindView(R.id.od0_tv_overnum)
    TextView od0TvOvernum;
    @BindView(R.id.od0_bt_back)
    ImageView od0BtBack;
    @BindView(R.id.od0_bt_right)
    TextView od0BtRight;

    /**
     * Map controller taken from od0Mv in initView; the geocoder listener moves its camera.
     */
    AMap aMap;

    /**
     * Created once in initView. getData's success handler sends it the order's area, and the
     * result arrives asynchronously in the listener set there.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * The loaded order. It stays null until getData succeeds, and doCancel does nothing while it
     * is null.
     */
    private OrderBean ob;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_orderdetail0);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // MapView needs the activity's lifecycle passed on to it. That starts here with the saved
        // state and continues in the onResume, onPause, onSaveInstanceState and onDestroy
        // overrides below.
        od0Mv.onCreate(savedInstanceState);

        initView();

        // Must follow initView because the success handler uses geocoderSearch and the bound
        // views.
        getData();


    }

    /**
     * Called once from onCreate, so aMap is always null here and is fetched from the map view.
     */
    private void initView() {
        if (aMap == null)
            aMap = od0Mv.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-50);

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {


            /**
             * 根据经纬度查询地址响应
             * @param regeocodeResult
             * @param rCode
             */
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

            }

            /**
             * 根据地址 查询经纬度返回
             * @param geocodeResult
             * @param rCode
             */
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {


                // Forward-geocoding result for the area query sent from getData. The reverse
                // callback above is left empty because only forward queries are made.
                List<GeocodeAddress> gal = geocodeResult.getGeocodeAddressList();

                // With no match the map keeps its default camera; with several matches only the
                // first is used.
                if (gal != null && gal.size() > 0) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(gal.get(0).getLatLonPoint().getLatitude(), gal.get(0).getLatLonPoint().getLongitude())));// 移动至坐标点
                    // Applied as a separate update after the move, so the camera ends on the first
                    // match at zoom level 14.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(14));//缩放级别
                }


            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        od0Mv.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        od0Mv.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        od0Mv.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        od0Mv.onSaveInstanceState(outState);
    }


    /**
     * Loads the current user's pending order. The uuid from getUser_2 goes into a key-sorted
     * TreeMap, MapUtils.getjson turns it into the json parameter, and the request is posted;
     * OkGoCallback parses the reply into an OrderBean.
     */
    private void getData() {
        Map<String, String> jsonAll = new TreeMap<>();
        jsonAll.put("uuid", getUser_2().getUuid());
        String json1 = MapUtils.getjson(jsonAll);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/myOrderStay" + "/json/" + json1);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/Customization/myOrderStay")
                .tag(this)
                .params("json", json1)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {

                        // Stored before anything else so doCancel can later send this order's id.
                        ob = result;

                        // Starts the asynchronous lookup that centres the map; the text views
                        // below are filled without waiting for it.
                        GeocodeQuery q = new GeocodeQuery(ob.getArea(), "220100");
                        geocoderSearch.getFromLocationNameAsyn(q);

                        // Spins od0IvC around its own centre from 0 to 359 degrees every 3000 ms,
                        // repeating without end.
                        Animation ra = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                        ra.setDuration(3000);
                        ra.setRepeatCount(Animation.INFINITE);
                        ra.setFillAfter(true);
                        od0IvC.startAnimation(ra);


                        od0TvOrdernum.setText("订单编号: " + ob.getOrder_number());
                        od0TvContent.setText(ob.getContent());
                        od0TvTag.setText(ob.getService_type());
                        od0TvAllnum.setText(ob.getSend_num());
                        od0TvOvernum.setText(ob.getSend_num_yet());
                        od0TvPrice.setText(ob.getPrice());
                        od0TvArea.setText("服务区域: " + ob.getArea());


                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Both buttons share this handler, wired up by the generated view binding. Back closes the
     * screen without setting a result; right asks for confirmation before cancelling.
     */
    @OnClick({R.id.od0_bt_back,R.id.od0_bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.od0_bt_back:
                finish();
                break;
            case R.id.od0_bt_right:
                showCancel();
                break;
        }
    }

    /**
     * Rebuilt on every showCancel call; the button listeners reach the current popup through this
     * field to dismiss it.
     */
    private PopupWindow popCancel;

    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Overlay that is shown while the popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.glass)
    View glass;

    /**
     * Builds and shows a bottom confirmation popup. bt1 dismisses it and then cancels the order;
     * bt2 only dismisses it.
     */
    private void showCancel() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCancel.dismiss();

                doCancel();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCancel.dismiss();
            }
        });


        popCancel = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popCancel.setFocusable(true);// 设置PopupWindow可获得焦点
        // A background drawable is set so that, together with the outside-touchable flag, a tap
        // outside the popup dismisses it, and that also hides glass.
        popCancel.setBackgroundDrawable(new BitmapDrawable());
        popCancel.setOutsideTouchable(true);
        popCancel.setTouchable(true);// 设置PopupWindow可触摸
        popCancel.setAnimationStyle(R.style.popwindow_anim_bottom);// 设置PopupWindow的显示和消失动画
        popCancel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                glass.setVisibility(View.GONE);//让背景消失

            }
        });

        // glass is shown before the popup appears. Every dismissal goes through the listener
        // above, so the overlay is hidden whenever the popup closes.
        glass.setVisibility(View.VISIBLE);//让背景出现
        popCancel.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Asks the server to cancel the loaded order. It sends type 2 and the order's id as a json
     * parameter built the same way as in getData.
     */
    private void doCancel() {
        // Confirming before the order has loaded does nothing, since there is no id to send.
        if (ob == null) {
            return;
        }
        Map<String, String> jsonAll = new TreeMap<>();
        jsonAll.put("type", "2");
        jsonAll.put("custom_id", ob.getId());
        String json1 = MapUtils.getjson(jsonAll);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/userCancelOrder" + "/json/" + json1);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/Customization/userCancelOrder")
                .tag(this)
                .params("json", json1)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        showToast(info);

                        // The caller receives RESULT_OK only after the server reports success; on
                        // error the screen stays open and shows the message.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

}
