/*
 * Shows one order's details from the author's side. onCreate binds the views, builds a full-screen
 * image viewer and then calls getData, which posts the order number taken from the "id" extra. The
 * success callback stores the order in ob and fills the header lines and a price breakdown whose
 * rows depend on the order type. It then shows either the review block (stars, up to three tags,
 * text and a photo grid that opens the viewer) or the not-reviewed panel. The phone button reads
 * ob, so it does nothing until a response has arrived.
 */
package com.hf.ccwjbao.activity.neworder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.ImgAdapter;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.video.PictureUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class AuthorNormalOrderDetailActivity extends BaseActivity {

    @BindView(R.id.bt)
    TextView bt;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.anod_bt_back)
    ImageView anodBtBack;
    @BindView(R.id.anod_bt_right)
    TextView anodBtRight;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.rv)
    RatingView rv;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.gv)
    GridViewForScrollView gv;
    @BindView(R.id.key1)
    TextView key1;
    @BindView(R.id.value1)
    TextView value1;
    @BindView(R.id.key2)
    TextView key2;
    @BindView(R.id.value2)
    TextView value2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.key3)
    TextView key3;
    @BindView(R.id.value3)
    TextView value3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.key4)
    TextView key4;
    @BindView(R.id.value4)
    TextView value4;
    /**
     * Null until the first successful response; onViewClicked checks it before dialing.
     */
    private OrderBean ob;
    /**
     * Built in onCreate before getData runs, so it already exists when the photo grid becomes
     * clickable.
     */
    private ImageWatcher vImageWatcher;
    private String OutPutFileDirPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in the inflated content view.
        setContentView(R.layout.activity_anod);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);
        // The viewer has no long-press action and fetches images through the Loader below instead
        // of loading them itself.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        // Glide loads each URL as a Bitmap, and every lifecycle event is forwarded
                        // to the viewer's callback, so it can show the placeholder, the image or
                        // the error drawable.
                        Glide.with(context)
                                .asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {

                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {// 图片加载完成
                                        lc.onResourceReady(resource);
                                    }

                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {// 图片开始加载
                                        lc.onLoadStarted(placeholder);

                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {// 图片加载失败
                                        lc.onLoadFailed(errorDrawable);
                                    }
                                });
                    }
                }).create();
        // Called last, so the viewer and the bound views are ready before the callback writes to
        // them.
        getData();
    }

    /**
     * Puts the single key into a TreeMap, serialises it with MapUtils.getjson and sends it as one
     * form field named "json". tag(this) marks the request with this activity so OkGo can find it
     * by tag.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_number", getIntent().getStringExtra("id"));
        String params = MapUtils.getjson(map);
        // Log line only; the real request sends the JSON as a POST field, not in the path.
        LogUtils.i("http://api.example/index.php?s=/Friend/AuthorOrder/authorOrderDetail/json/" + params);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/Friend/AuthorOrder/authorOrderDetail")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        // Kept in the field so the call button can reach the phone number later.
                        ob = result;
                        tv1.setText("订单编号: " + ob.getOrder_number());
                        tv3.setText(ob.getTitle());
                        // The label is wrapped in a grey font tag through Html.fromHtml, while the
                        // nickname keeps the view's own colour.
                        tv4.setText(Html.fromHtml("<font color='#999999'>使用客户: </font>" + ob.getNickname()));
                        tv5.setText(Html.fromHtml("<font color='#999999'>使用时间: </font>" + ob.getCreate_time()));
                        // The constant goes first in equals, so a null type falls through to the
                        // else branch instead of throwing. Type "3" uses all four rows, type "2"
                        // hides row 4, and anything else (for example "1" or null) hides rows 3
                        // and 4 and shows the coupon discount in row 2.
                        if ("3".equals(ob.getType())) {
                            key1.setText("平台价格");
                            key2.setText("参与活动");
                            key3.setText("活动价格");
                            key4.setText("平台补贴");
                            value1.setText(ob.getOrg_price());
                            value2.setText(ob.getActivity_name());
                            value3.setText(ob.getActivityPrice());
                            value4.setText(ob.getShop_subsidy());
                        } else if ("2".equals(ob.getType())) {
                            ll4.setVisibility(View.GONE);
                            key1.setText("平台价格");
                            key2.setText("参与活动");
                            key3.setText("活动价格");
                            value1.setText(ob.getOrg_price());
                            value2.setText(ob.getActivity_name());
                            value3.setText(ob.getActivityPrice());
                        } else {
                            ll3.setVisibility(View.GONE);
                            ll4.setVisibility(View.GONE);
                            key1.setText("平台价格");
                            key2.setText("优惠券折扣");
                            value1.setText(ob.getOrg_price());
                            value2.setText(ob.getPar_value());
                        }
                        // The final price is set the same way for every type.
                        price.setText(ob.getPrice());
                        // Only the exact string "1" counts as reviewed; any other value, null
                        // included, shows ll1 instead.
                        if ("1".equals(ob.getIs_eva())) {
                            //已评论
                            ll2.setVisibility(View.VISIBLE);
                            // The star value arrives as a string and is parsed, so "4.5" becomes a
                            // rating of 4.5.
                            rv.setRating(Float.valueOf(ob.getEva_starts()));
                            // An empty tag list skips the switch and leaves all three tag views as
                            // the layout defines them.
                            if (!ob.getEva_tag().isEmpty()) {
                                // The fall-through is deliberate. Size 1 shows only tag1, size 2
                                // falls to tag2 and tag1, and size 3 or more enters default, sets
                                // tag3, then falls into case 2. With five tags, only indexes 0 to
                                // 2 are shown.
                                switch (ob.getEva_tag().size()) {
                                    case 1:
                                        break;
                                    default:
                                        tag3.setText(ob.getEva_tag().get(2));
                                        tag3.setVisibility(View.VISIBLE);
                                    case 2:
                                        tag2.setText(ob.getEva_tag().get(1));
                                        tag2.setVisibility(View.VISIBLE);
                                        break;
                                }
                                // Placed after the switch so every non-empty size shows the first
                                // tag.
                                tag1.setText(ob.getEva_tag().get(0));
                                tag1.setVisibility(View.VISIBLE);
                            }
                            content.setText(ob.getEva_content());
                            // Declared final so the click listener below can read the adapter's
                            // image views and URLs.
                            final ImgAdapter adapter = new ImgAdapter(AuthorNormalOrderDetailActivity.this);
                            gv.setAdapter(adapter);
                            adapter.setList(ob.getEva_pic());
                            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The tapped position indexes the adapter's ImageView list.
                                    // The viewer gets the tapped thumbnail plus all views and
                                    // URLs, so it can open on that photo and page through the
                                    // rest.
                                    vImageWatcher.show(adapter.getIvs().get(position), adapter.getIvs(), adapter.getUrls());
                                }
                            });
                        } else {
                            //未评论
                            ll1.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void error(String info) {
                        // Any failure only shows the message text; ob stays as it was.
                        showToast(info);
                    }
                });
    }

    @OnClick({R.id.anod_bt_back, R.id.anod_bt_right, R.id.bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.anod_bt_back:
                finish();
                break;
            case R.id.bt:
                // The "bt" button is bound, but this handler takes no action for it.
                break;
            case R.id.anod_bt_right:
                if (ob != null) {
                    // Dials the number from the loaded order; taps before the response arrives are
                    // ignored by the null check.
                    call(ob.getTel());
                }
                break;
        }
    }

}
