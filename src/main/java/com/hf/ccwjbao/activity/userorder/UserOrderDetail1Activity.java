/*
 * Shows one of the user's customization orders: a list header holds the order's summary fields,
 * and below it is a paged list of AuthorBean entries fetched from a remote endpoint. onCreate
 * builds the views and calls doRefresh, which resets paging and, once getLoc reports back, calls
 * getData for page 1. Scrolling to the last item calls loadMore for the next page. Each reply is
 * stored in ob, which the header and doCancel read, while listData is what pay, head and im index
 * by position. A bottom popup lets the user cancel the order.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.adapter.Od1Adapter;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UserOrderDetail1Activity extends BaseActivity {


    @BindView(R.id.od1_lv)
    ListenListView od1Lv;
    @BindView(R.id.od1_pfl)
    PtrClassicFrameLayout od1Pfl;
    /**
     * Cleared when a page comes back with fewer than 10 authors or with none, and set again only
     * by doRefresh, so it blocks further loadMore calls until the next refresh.
     */
    private boolean haveMore = true;
    /**
     * 1-based page number sent with each request; doRefresh resets it to 1 and loadMore raises it
     * by one before fetching.
     */
    private int page = 1;
    private TextView od1TvOrdernum, od1TvTag, od1TvPrice,
            od1TvContent, od1TvArea, od1TvAuthornum;
    /**
     * Replaced by the page-1 author list and appended to for later pages; pay, head and im look
     * entries up by position here.
     */
    private List<AuthorBean> listData = new ArrayList<>();
    private Od1Adapter adapter;
    private ImageWatcher vImageWatcher;
    /**
     * Latest successful reply from getData, null until the first one arrives; initHeadview and
     * doCancel both read it.
     */
    private OrderBean ob;
    private PopupWindow popCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_orderdetail1);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // Passing true shows the loading indicator for the first load, whereas a pull-to-refresh
        // passes false.
        doRefresh(true);
    }

    private void initView() {
        final MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(od1Pfl);
        od1Pfl.setPinContent(true);
        od1Pfl.setHeaderView(view);
        od1Pfl.addPtrUIHandler(view);
        od1Pfl.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // Refresh is allowed only when od1Lv cannot scroll further up, so a pull made in
                // the middle of the list scrolls the list instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        od1Lv, header);
            }
        });


        // Inflated with no parent and added as a list header, so it scrolls with the author rows;
        // its text fields stay empty until initHeadview runs after page 1 loads.
        View headView = getLayoutInflater().inflate(R.layout.headerview_od1, null);
        od1TvOrdernum = headView.findViewById(R.id.od1_tv_ordernum);
        od1TvTag = headView.findViewById(R.id.od1_tv_tag);
        od1TvPrice = headView.findViewById(R.id.od1_tv_price);
        od1TvContent = headView.findViewById(R.id.od1_tv_content);
        od1TvArea = headView.findViewById(R.id.od1_tv_area);
        od1TvAuthornum = headView.findViewById(R.id.od1_tv_authornum);
        od1Lv.addHeaderView(headView);

        // Full-screen image viewer handed to the adapter; its loader fetches each url as a Bitmap
        // through Glide and passes load start, ready and failure on to the viewer's callback.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, final String url, final ImageWatcher.LoadCallback lc) {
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
                })
                .create();
        adapter = new Od1Adapter(this,vImageWatcher);
        od1Lv.setAdapter(adapter);
        od1Lv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
                // Without this check, reaching the end after the last page would keep raising page
                // and requesting pages with no rows.
                if (haveMore) {
                    loadMore(true);
                }
            }

            @Override
            public void beforeRefresh() {

            }
        });

    }

    private void loadMore(boolean isShow) {
        // Raised before the request, so getData sends the next page number.
        page++;
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        if (isShow)
            showLoading();
        // Data is fetched only from the location callback, so a refresh waits for getLoc to
        // report; getData gets false because the indicator, when wanted, was already shown above.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });

    }


    private void getData(boolean isShow) {
        // TreeMap keeps the keys in sorted order (page, then uuid) before MapUtils turns them into
        // the single json parameter.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.service-host.example/index.php?s=/WMHFriend/Customization/myOrderYet/json/" + params);
        OkGo.<OrderBean>post("http://try.service-host.example/index.php?s=/WMHFriend/Customization/myOrderYet")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this,isShow,OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        ob=result;
                        // Both refresh indicators are stopped first, whatever the reply holds.
                        od1Pfl.refreshComplete();
                        od1Lv.completeRefresh();
                        // The header is refilled only on page 1; later pages replace ob but leave
                        // the header text as it was.
                        if (page==1 && result != null){
                            initHeadview();
                        }
                        if (result != null&& result.getAuthor_list()!=null) {
                            // Fewer than 10 rows marks the last page: a page of 10 rows keeps
                            // haveMore true, so the next scroll to the end asks for page 2, while
                            // a page of 7 rows stops paging.
                            if (result.getAuthor_list().size() < 10)
                                haveMore = false;
                            if (page == 1) {
                                od1Lv.scrollTo(0, 0);
                                // Page 1 replaces the list and scrolls back to the top; later
                                // pages are appended to the same list and the adapter is told to
                                // redraw.
                                listData=ob.getAuthor_list();
                                adapter.setList(listData);
                            } else {
                               listData.addAll(ob.getAuthor_list());
                                adapter.notifyDataSetChanged();
                            }
                            dismissLoading();
                        } else {
                            // A null reply or a missing author list also ends paging.
                            haveMore = false;
                            dismissLoading();
                        }
                    }

                    @Override
                    public void error(String info) {
                        // Shows the message and stops every loading and refresh indicator.
                        showToast(info);
                        dismissLoading();
                        od1Pfl.refreshComplete();
                        od1Lv.completeRefresh();
                    }
                });
    }

    /**
     * Reads ob, so it must run only after a non-null reply has been stored.
     */
    private void initHeadview() {
        od1TvOrdernum.setText("订单编号: "+ob.getOrder_number());
        od1TvTag.setText(ob.getService_type());
        od1TvPrice.setText(ob.getPrice());
        od1TvContent.setText(ob.getContent());
        od1TvArea.setText("服务区域: "+ob.getArea());
        od1TvAuthornum.setText("共"+ob.getReceiving_num()+"名手艺人接单");
    }


    @OnClick({R.id.od1_bt_back, R.id.od1_bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.od1_bt_back:
                finish();
                break;
            case R.id.od1_bt_right:
                showCancel();
                break;
        }
    }
    /**
     * Builds a new popup on every call, with a confirm button (bt1) that dismisses it and then
     * calls doCancel, and a close button (bt2) that only dismisses it.
     */
    private void showCancel() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        TextView bt1=contentView.findViewById(R.id.bt1);
        TextView bt2=contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popCancel.dismiss();
                doCancel();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popCancel.dismiss();
            }
        });

        popCancel = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popCancel.setFocusable(true);
        // A background drawable set together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popCancel.setBackgroundDrawable(new BitmapDrawable());
        popCancel.setOutsideTouchable(true);
        popCancel.setTouchable(true);
        popCancel.setAnimationStyle(R.style.popwindow_anim_bottom);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 40% opacity while the popup is open; the dismiss listener
        // sets alpha back to 1.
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
        popCancel.showAtLocation(od1Pfl, Gravity.BOTTOM, 0, 0);
    }
    private void doCancel(){
        // Does nothing until a reply has been stored, since the order id comes from ob.
        if (ob == null) return;
        Map<String, String> map = new TreeMap<>();
        map.put("type", "1");
        map.put("custom_id", ob.getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.service-host.example/index.php?s=/WMHFriend/Customization/userCancelOrder/json/" + params);
        OkGo.<OrderBean>post("http://try.service-host.example/index.php?s=/WMHFriend/Customization/userCancelOrder")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this,true,OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        showToast(info);
                        // RESULT_OK tells the calling screen that the order was cancelled before
                        // this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * position must be a valid index into listData; the chosen author is sent to PayActivity as
     * JSON under the "json" extra.
     */
    public void pay(int position) {
        Intent i=new Intent(this,PayActivity.class);
        i.putExtra("json",JsonHelper.toJson(listData.get(position)));
        startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the author's page, passing the author_uuid as the "id" extra.
     */
    public void head(int position) {
        Intent i=new Intent(this, AutherActivity.class);
        i.putExtra("id",listData.get(position).getAuthor_uuid());
        startActivity(i);
    }

    /**
     * Starts a chat through iM with the author's uuid and nickname.
     */
    public void im(int position) {
        iM(listData.get(position).getAuthor_uuid(),listData.get(position).getNickname());
    }
}
