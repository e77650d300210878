/*
 * Shows one author-side order in detail and lets the user cancel it. onCreate binds the views,
 * reads the id and status extras into fields, attaches an empty image adapter to each picture grid
 * and then posts a detail request. The success callback stores the OrderBean in ob and fills the
 * labels, avatar and both grids from it. ob is the state shared with the message button and
 * doCancel, and both do nothing until a load has succeeded. The right button opens a bottom popup
 * whose confirm button runs doCancel, which posts a cancel request and on success finishes with
 * RESULT_OK.
 */
package com.hf.ccwjbao.activity.authororder;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.ImgAdapter;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class AuthorOrderDetail2Activity extends BaseActivity {
    @BindView(R.id.aod2_tv_ordernum)
    TextView aod2TvOrdernum;
    @BindView(R.id.aod2_tv_status)
    TextView aod2TvStatus;
    @BindView(R.id.aod2_iv_head)
    ImageView aod2IvHead;
    @BindView(R.id.aod2_tv_nick)
    TextView aod2TvNick;
    @BindView(R.id.aod2_tv_tag)
    TextView aod2TvTag;
    @BindView(R.id.aod2_tv_price)
    TextView aod2TvPrice;
    @BindView(R.id.aod2_gv1)
    GridViewForScrollView aod2Gv1;
    @BindView(R.id.aod2_tv_content)
    TextView aod2TvContent;
    @BindView(R.id.aod2_tv_area)
    TextView aod2TvArea;
    @BindView(R.id.aod2_gv2)
    GridViewForScrollView aod2Gv2;
    @BindView(R.id.aod2_tv_content2)
    TextView aod2TvContent2;
    @BindView(R.id.aod2_bt_back)
    ImageView aod2BtBack;
    @BindView(R.id.aod2_bt_right)
    TextView aod2BtRight;
    @BindView(R.id.aod2_bt_msg)
    ImageView aod2BtMsg;
    /**
     * id and status come from the launching intent and are only used as the detail request's
     * parameters; ob holds the last successful detail result and stays null until one arrives.
     */
    private String id, status;
    private OrderBean ob;

    /**
     * adapter1 feeds the first grid with the order's pictures and adapter2 the second grid with
     * the author's pictures; both exist before any request, so the callback can call setList on
     * them.
     */
    private ImgAdapter adapter1, adapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_aod2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // initView must run before getData, because getData reads id and status and its callback
        // calls setList on the adapters that initView creates.
        initView();
        getData();
    }

    private void initView() {
        // A missing extra gives null, which then goes into the request map as a null value.
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        adapter1 = new ImgAdapter(this);
        aod2Gv1.setAdapter(adapter1);
        adapter2 = new ImgAdapter(this);
        aod2Gv2.setAdapter(adapter2);

    }

    private void getData() {
        // A TreeMap keeps its keys sorted, so MapUtils.getjson receives id before status whatever
        // order they are put in.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("status", status);
        String params = MapUtils.getjson(map);
        // The log line shows the endpoint with the parameters appended to the path, while the real
        // request sends them as the json form parameter.
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/authorOrderDetail/json/" + params);
        // Tagging the request with this activity lets OkGo find or cancel it by that tag.
        OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/Customization/authorOrderDetail")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        // ob is set before anything else, so from here on the message button and
                        // doCancel have an order to work with.
                        ob = result;
                        aod2TvOrdernum.setText("订单编号: " + ob.getOrder_number());
                        aod2TvTag.setText(ob.getService_name());
                        aod2TvContent.setText(ob.getContent());
                        aod2TvContent2.setText(ob.getAuthor_content());
                        aod2TvNick.setText(ob.getNickname());
                        aod2TvPrice.setText("报价: " + ob.getPrice());
                        aod2TvArea.setText("服务区域: " + ob.getService_area());
                        GlideImgManager.loadCircleImage(AuthorOrderDetail2Activity.this, ob.getImage(), aod2IvHead);
                        adapter1.setList(ob.getPics());
                        adapter2.setList(ob.getPics_author());
                        // A grid is hidden when its list is null or has size 0, for example an
                        // empty pics list gives GONE; the adapter has already been given that same
                        // list just above.
                        if (ob.getPics() == null || ob.getPics().size() < 1) {
                            aod2Gv1.setVisibility(View.GONE);
                        }
                        if (ob.getPics_author() == null || ob.getPics_author().size() < 1) {
                            aod2Gv2.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(String info) {
                        // On failure ob keeps its previous value, null on a first load, and only
                        // the returned message is shown.
                        showToast(info);
                    }
                });
    }


    /**
     * One handler serves all three buttons, told apart by the clicked view's id: back finishes,
     * the right button opens the cancel popup, and the message button passes the order's uuid and
     * nickname to iM.
     */
    @OnClick({R.id.aod2_bt_back, R.id.aod2_bt_right, R.id.aod2_bt_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aod2_bt_back:
                finish();
                break;
            case R.id.aod2_bt_right:
                showCancel();
                break;
            case R.id.aod2_bt_msg:
                // ob is null before the detail request succeeds or after it fails, so a tap here
                // at that point is ignored.
                if (ob != null) {
                    iM(ob.getUuid(), ob.getNickname());
                }
                break;
        }
    }

    /**
     * parent is used only as the anchor for showing the cancel popup at the bottom.
     */
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Each call to showCancel replaces this with a new PopupWindow, and the button listeners read
     * the field, so they dismiss the most recent popup.
     */
    private PopupWindow popCancel;


    //弹窗确认取消订单
    private void showCancel() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the dismiss listener restore full window alpha before the
                // cancel request starts.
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

        popCancel = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popCancel.setFocusable(true);
        // The background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it, and focusable lets it receive keys such as back.
        popCancel.setBackgroundDrawable(new BitmapDrawable());
        popCancel.setOutsideTouchable(true);
        popCancel.setTouchable(true);
        popCancel.setAnimationStyle(R.style.popwindow_anim_bottom);
        // The activity window is dimmed to alpha 0.4 while the popup shows; the dismiss listener
        // sets it back to 1.0 however the popup closes, whether by either button, an outside touch
        // or back.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f; //设置半透明度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popCancel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f; //设置透明度
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popCancel.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void doCancel() {
        // Without a loaded order there is no id or custom_id to send, so the cancel is dropped
        // without any message.
        if (ob == null) {
            return;
        }
        // The TreeMap orders these keys as custom_id then id.
        Map<String, String> map = new TreeMap<>();
        map.put("id", ob.getId());
        map.put("custom_id", ob.getCustom_id());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/authorCancelPayorder/json/" + params);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/Customization/authorCancelPayorder")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        showToast(info);
                        // Only a successful cancel returns RESULT_OK and closes the screen; on
                        // error the activity stays open and shows the message.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }
}
