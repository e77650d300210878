/*
 * Shows one order's details to its author and lets the author cancel it. onCreate binds the views,
 * then initView reads the order id and status from the launching Intent and sets up two image
 * grids that share one full-screen image viewer. getData posts those values to the server. The
 * returned OrderBean is kept in ob; it fills the text fields, avatar and grids, and doCancel later
 * reads its custom_id. The right-hand button opens a bottom popup, and its confirm button sends
 * that cancel request.
 */
package com.hf.ccwjbao.activity.authororder;

import android.content.Context;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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

public class AuthorOrderDetail1Activity extends BaseActivity {

    @BindView(R.id.aod1_tv_ordernum)
    TextView aod1TvOrdernum;
    @BindView(R.id.aod1_tv_status)
    TextView aod1TvStatus;
    @BindView(R.id.aod1_iv_head)
    ImageView aod1IvHead;
    @BindView(R.id.aod1_tv_nick)
    TextView aod1TvNick;
    @BindView(R.id.aod1_tv_tag)
    TextView aod1TvTag;
    @BindView(R.id.aod1_tv_price)
    TextView aod1TvPrice;
    @BindView(R.id.aod1_gv1)
    GridViewForScrollView aod1Gv1;
    @BindView(R.id.aod1_tv_content)
    TextView aod1TvContent;
    @BindView(R.id.aod1_tv_area)
    TextView aod1TvArea;
    @BindView(R.id.aod1_gv2)
    GridViewForScrollView aod1Gv2;
    @BindView(R.id.aod1_tv_content2)
    TextView aod1TvContent2;
    @BindView(R.id.aod1_bt_back)
    ImageView aod1BtBack;
    @BindView(R.id.aod1_bt_right)
    TextView aod1BtRight;
    @BindView(R.id.aod1_bt_msg)
    ImageView aod1BtMsg;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Full-screen image viewer shared by both grids; each grid hands it its own views and URLs
     * when an item is clicked.
     */
    private ImageWatcher vImageWatcher;
    private String id;
    private String status;
    /**
     * Order loaded by getData; stays null until that request succeeds, and doCancel does nothing
     * while it is null.
     */
    private OrderBean ob;
    /**
     * Holds the order's own pictures, shown in aod1Gv1; adapter2 holds the author's pictures for
     * aod1Gv2.
     */
    private ImgAdapter adapter1;
    private ImgAdapter adapter2;
    /**
     * Rebuilt on every showCancel call; the popup's buttons dismiss it through this field.
     */
    private PopupWindow popCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is set and views bound here because initView and getData, called next, both use
        // the bound fields.
        setContentView(R.layout.activity_aod1);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        // Either extra may be null if the launcher did not supply it; id goes into both requests,
        // status only into getData's.
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        vImageWatcher = ImageWatcher.Helper.with(this).setTranslucentStatus(0).setOnPictureLongPressListener(null).setLoader(new ImageWatcher.Loader() {
            @Override
            public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                // Glide decodes each URL to a Bitmap and forwards start, success and failure to
                // the viewer's callback, so the viewer shows whatever placeholder, image or error
                // drawable Glide supplies.
                Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        lc.onResourceReady(resource);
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

        adapter1 = new ImgAdapter(this);
        aod1Gv1.setAdapter(adapter1);
        adapter2 = new ImgAdapter(this);
        aod1Gv2.setAdapter(adapter2);

        aod1Gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's ImageView list, so that list must hold one view
                // per grid item in grid order; the clicked view is passed as the starting image
                // and the full lists let the viewer page through the rest.
                vImageWatcher.show(adapter1.getIvs().get(position), adapter1.getIvs(), adapter1.getUrls());
            }
        });
        aod1Gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                vImageWatcher.show(adapter2.getIvs().get(position), adapter2.getIvs(), adapter2.getUrls());
            }
        });
    }

    private void getData() {
        // TreeMap iterates keys in sorted order, so the JSON built from it always lists fields in
        // the same order, id before status.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("status", status);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.orders.example/index.php?s=/WMHFriend/Customization/authorOrderDetail/json/" + params);
        // Tagging the request with this activity lets OkGo cancel it by tag; the whole JSON string
        // travels in one form field named json.
        OkGo.<OrderBean>post("http://api.orders.example/index.php?s=/WMHFriend/Customization/authorOrderDetail").tag(this).params("json", params).execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {
                ob = result;
                // Plain string concatenation, so a missing order number shows the prefix followed
                // by the text null.
                aod1TvOrdernum.setText("订单编号: " + ob.getOrder_number());
                aod1TvTag.setText(ob.getService_name());
                aod1TvContent.setText(ob.getContent());
                aod1TvContent2.setText(ob.getAuthor_content());
                aod1TvNick.setText(ob.getNickname());
                aod1TvPrice.setText(ob.getPrice());
                aod1TvArea.setText(ob.getService_area());
                GlideImgManager.loadCircleImage(AuthorOrderDetail1Activity.this, ob.getImage(), aod1IvHead);
                // Both lists reach the adapters before the null or empty checks below, so a
                // missing list is passed to setList as null.
                adapter1.setList(ob.getPics());
                adapter2.setList(ob.getPics_author());
                // A grid is hidden when its list is null or empty, and nothing here makes it
                // visible again.
                if(ob.getPics()==null||ob.getPics().size()<1) aod1Gv1.setVisibility(View.GONE);
                if(ob.getPics_author()==null||ob.getPics_author().size()<1) aod1Gv2.setVisibility(View.GONE);
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

    @OnClick({R.id.aod1_bt_back, R.id.aod1_bt_right, R.id.aod1_bt_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back closes the screen; the right button opens the cancel confirmation.
            case R.id.aod1_bt_back:
                finish();
                break;
            case R.id.aod1_bt_right:
                showCancel();
                break;
            case R.id.aod1_bt_msg:
                break;
        }
    }

    private void showCancel() {
        // Inflated with a null parent, so the size given to the PopupWindow below decides its
        // width and height.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        TextView bt1 = contentView.findViewById(R.id.bt1);
        TextView bt2 = contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window alpha through the dismiss listener before
                // the cancel request goes out.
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
        // Full width and wrap height, shown at the bottom of parent; focusable with a background
        // drawable, so a touch outside or the back key dismisses it.
        popCancel = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popCancel.setFocusable(true);
        popCancel.setBackgroundDrawable(new BitmapDrawable());
        popCancel.setOutsideTouchable(true);
        popCancel.setTouchable(true);
        popCancel.setAnimationStyle(R.style.popwindow_anim_bottom);
        // Dims the activity window to 0.4 alpha while the popup is open; the dismiss listener sets
        // alpha back to 1 however the popup closes, whether by bt1, bt2, an outside touch or back.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popCancel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popCancel.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void doCancel() {
        // With no loaded order there is no custom_id to send, so a confirm tap before getData
        // succeeds is ignored.
        if (ob == null) return;
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("custom_id", ob.getCustom_id());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.orders.example/index.php?s=/WMHFriend/Customization/authorCancelOrder/json/" + params);
        // On success the activity returns RESULT_OK to its caller and closes; on failure it stays
        // open and only shows the server's message.
        OkGo.<OrderBean>post("http://api.orders.example/index.php?s=/WMHFriend/Customization/authorCancelOrder").tag(this).params("json", params).execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {
                showToast(info);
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
