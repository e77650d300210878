/*
 * Shows the details of one finished customization order. onCreate binds the views, then initView
 * reads the order id from the launching Intent and links the picture grid to a full-screen image
 * viewer. getData then posts that id to the server and fills every view from the returned
 * OrderBean. The loaded bean is kept in ob, and the click handler ignores every button except back
 * until ob is set. A bottom popup asks the user to confirm a refund; confirming posts the same id
 * as order_id, sets RESULT_OK and closes the screen once the user acknowledges the server message.
 */
package com.hf.ccwjbao.activity.userorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.adapter.ImgAdapter;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

public class UserOrderDetail10Activity extends BaseActivity {
    @BindView(R.id.od2_bt_back)
    ImageView od2BtBack;
    @BindView(R.id.od2_tv_ordernum)
    TextView od2TvOrdernum;
    @BindView(R.id.od2_tv_tag)
    TextView od2TvTag;
    @BindView(R.id.od2_gv)
    GridViewForScrollView od2Gv;
    @BindView(R.id.od2_tv_content)
    TextView od2TvContent;
    @BindView(R.id.od2_iv_2wm)
    ImageView od2Iv2wm;
    @BindView(R.id.od2_2wm)
    TextView od22wm;
    @BindView(R.id.od2_iv_head)
    ImageView od2IvHead;
    @BindView(R.id.od2_iv_v)
    ImageView od2IvV;
    @BindView(R.id.od2_tv_authername)
    TextView od2TvAuthername;
    @BindView(R.id.od2_tv_price)
    TextView od2TvPrice;
    @BindView(R.id.od2_tv_nums)
    TextView od2TvNums;
    @BindView(R.id.od2_pb)
    CBProgressBar od2Pb;
    @BindView(R.id.od2_tv_score)
    TextView od2TvScore;
    @BindView(R.id.od2_tv_shopname)
    TextView od2TvShopname;
    @BindView(R.id.od2_bt_right)
    TextView od2BtRight;
    @BindView(R.id.od2_bt_msg)
    View od2BtMsg;
    @BindView(R.id.od2_bt_over)
    TextView od2BtOver;
    @BindView(R.id.od2_tv_grade)
    TextView od2TvGrade;
    @BindView(R.id.parent)
    LinearLayout parent;

    private ImgAdapter adapter;
    private ImageWatcher vImageWatcher;
    /**
     * Order id from the Intent's "id" extra, or null if the extra is absent. It is sent as id when
     * loading and as order_id when requesting a refund.
     */
    private String id;
    /**
     * Null until getData succeeds; onViewClicked treats null as "not loaded" and only lets back
     * through.
     */
    private OrderBean ob;
    //底部弹窗
    private PopupWindow popPayback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate runs, so the base class
        // already sees the bound fields.
        setContentView(R.layout.activity_orderdetail10);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // initView must run before getData, because getData reads id, which initView sets.
        initView();
        getData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");


        adapter = new ImgAdapter(this);
        od2Gv.setAdapter(adapter);
        // The viewer fetches each picture through Glide as a Bitmap and passes the start, ready
        // and failure events straight to its LoadCallback. A null long-press listener gives long
        // presses no action.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0) // 设置沉浸式状态栏的高度
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                lc.onResourceReady(bitmap);
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                lc.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                lc.onLoadFailed(errorDrawable);
                            }
                        });
                    }
                }).create();
        od2Gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes both the adapter's image views and its URL list, so the
                // tapped thumbnail opens at the matching picture. Both lists must stay in grid
                // order.
                vImageWatcher.show(adapter.getIvs().get(i), adapter.getIvs(), adapter.getUrls());
            }
        });

    }

    private void getData(){
        // The parameters go in a TreeMap, so MapUtils.getjson always receives them in key order.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        String json = MapUtils.getjson(map);
        // Only logs the endpoint with the json appended; the request itself sends json as a form
        // parameter.
        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/Customization/myOrderAccomplish" + "/json/" + json);
        ((PostRequest) OkGo.post("http://try.shop.example/index.php?s=/WMHFriend/Customization/myOrderAccomplish")
                .tag(this)
                .params("json", json))
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {

                    @Override
                    public void success(OrderBean result, String info) {
                        // ob is stored before the views are filled; from here on the buttons in
                        // onViewClicked respond.
                        ob = result;

                        od2TvOrdernum.setText("订单编号: "+ob.getOrder_number());
                        od2TvTag.setText(ob.getService_type());
                        od2TvContent.setText(ob.getContent());

                        od22wm.setText(ob.getCode());
                        GlideImgManager.loadImage(UserOrderDetail10Activity.this , ob.getGoodsCode() , od2Iv2wm);

                        GlideImgManager.loadCircleImage(UserOrderDetail10Activity.this , ob.getAuthor_data().getImage() , od2IvHead);
                        od2TvAuthername.setText(ob.getAuthor_data().getNickname());
                        od2TvPrice.setText(ob.getAuthor_data().getPrice());
                        od2TvNums.setText("订单 ("+ob.getAuthor_data().getOrder_num()+")");
                        // The score string drives both the progress bar and the label. For
                        // example, "87" sets progress to 87 and shows 87分.
                        od2Pb.setProgress(Integer.valueOf(ob.getAuthor_data().getScore()));
                        od2TvScore.setText(ob.getAuthor_data().getScore()+"分");
                        od2TvShopname.setText(ob.getAuthor_data().getShop_name());
                        // The badge is hidden on every successful load, whatever the data says.
                        od2IvV.setVisibility(View.GONE);
                        // StringUtils.isEmpty is true for null or "", and the grade view is then
                        // hidden. It is never made visible again on this screen.
                        if (StringUtils.isEmpty(ob.getGrade_name())){
                            od2TvGrade.setVisibility(View.GONE);
                        }else {
                            od2TvGrade.setText(ob.getGrade_name());
                        }

                        // The grid adapter receives the pictures, and its views and URLs later
                        // feed the image viewer.
                        adapter.setList(ob.getCustom_pic());

                    }

                    @Override
                    public void error(String info) {
                        // On failure only a toast appears: the views keep their layout defaults
                        // and ob stays null, so only back works.
                        showToast(info);
                    }
                });
    }

    @OnClick({R.id.od2_bt_back,R.id.od2_bt_right,R.id.od2_iv_head,R.id.od2_bt_msg})
    public void onViewClicked(View view) {
        // Every action except back dereferences ob, so all of them are ignored until the order has
        // loaded.
        if (ob == null && view.getId() != R.id.od2_bt_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.od2_bt_back:
                finish();
                break;


            case R.id.od2_bt_right:
                // Passes the order's service phone number to call.
                call(ob.getService_tel());
                break;

            case R.id.od2_iv_head:
                Intent i = new Intent(this , AutherActivity.class);
                // Opens the author page with the order's uuid as the "id" extra.
                i.putExtra("id" , ob.getUuid());
                startActivity(i);
                break;

            case R.id.od2_bt_msg:
                // Starts a chat with the author, identified by author uuid and nickname.
                iM(ob.getAuthor_data().getAuthor_uuid() , ob.getAuthor_data().getNickname());
                break;
        }
    }

    //弹出底部弹窗
    private void showPayback() {
        // Inflated with no root; the size comes from the PopupWindow's full-width, wrap-height
        // arguments.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_payback, null);
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first runs the dismiss listener, which restores the window alpha
                // before the refund request starts.
                popPayback.dismiss();
                doPayback();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popPayback.dismiss();
            }
        });
        popPayback = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popPayback.setFocusable(true);
        popPayback.setBackgroundDrawable(new BitmapDrawable());// 响应返回键必须的语句
        popPayback.setOutsideTouchable(true);
        popPayback.setTouchable(true);
        popPayback.setAnimationStyle(R.style.popwindow_anim_bottom);
        // Fades the activity window to 0.4 alpha while the popup is shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popPayback.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, whether by button, outside touch or back key, brings the window
                // back to full opacity.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // Anchored to the root layout and slid in from the bottom with the popup animation style.
        popPayback.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    //退款确认
    private void doPayback(){
        Map<String, String> map = new TreeMap<>();
        // The refund endpoint expects the order id under the key order_id, not id.
        map.put("order_id", id);
        String json = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/Customization/userReimburse" + "/json/" + json);
        ((PostRequest) OkGo.post("http://try.shop.example/index.php?s=/WMHFriend/Customization/userReimburse")
                .tag(this)
                .params("json", json))
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {

                    @Override
                    public void success(OrderBean result, String info) {
                        // RESULT_OK is set before the dialog, so the caller receives it however
                        // this activity later finishes.
                        setResult(RESULT_OK);

                        showInfo(info, new onInfoClickListener() {
                            @Override
                            public void ok() {
                                // The screen closes only after the user confirms the server's
                                // message.
                                finish();
                            }
                        });
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }


}
