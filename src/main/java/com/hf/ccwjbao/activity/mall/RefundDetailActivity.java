/*
 * Shows one refund request fetched from the shop API by the id passed in the launching intent, and
 * lets the user cancel it, change it or call the number the response carries. Data is reloaded on
 * every resume, so returning from the change screen refreshes the page. The success callback
 * stores the response in rb, fills the header and detail rows, and uses the numeric status to pick
 * the header subtitle and which hidden sections to reveal. Cancelling first shows a dimming
 * confirmation popup; only its confirm button sends the cancel request, and a successful cancel
 * closes the screen.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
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
import com.hf.ccwjbao.bean.RefundBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;
import java.util.TreeMap;

public class RefundDetailActivity extends BaseActivity {
    @BindView(R.id.modhead_tv_top1)
    TextView modheadTvTop1;
    @BindView(R.id.modhead_tv_top2)
    TextView modheadTvTop2;
    @BindView(R.id.rd_tv_info6)
    TextView rdTvInfo6;
    /**
     * Refund record id read from the intent extra "id"; it is sent with both the detail and the
     * cancel request and forwarded to the change screen, and it stays null if the extra is absent.
     */
    private String id;
    /**
     * Holds the most recent confirmation popup so its button listeners can dismiss it; each call
     * to showCancel replaces it with a new instance.
     */
    private PopupWindow popDelete;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and the annotated fields bound before the base onCreate runs;
        // initView then reads the intent.
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the detail each time the screen comes back
        // to the front, for example after ChangeRefundActivity finishes.
        getData();
    }

    private void initView() {
        id=getIntent().getStringExtra("id");
    }
    private RefundBean rb;
    private void getData() {
        String url="https://api.shop.example/index.php?s=/Mall/Shop/refundDetail";
        // TreeMap keeps the keys sorted, so the JSON built from it lists them in a fixed order;
        // the whole map is sent as a single form field named "json".
        Map<String,String> map= new TreeMap<>();
        map.put("id",id);
        String params= MapUtils.getjson(map);
        LogUtils.i("https://api.shop.example/index.php?s=/Mall/Shop/refundDetail"+"/json/"+params);
        // The callback is given RefundBean.class so the response is parsed into one RefundBean;
        // success fills every text row before the status switch decides which sections to reveal.
        OkGo.<RefundBean>post(url).tag(this).params("json",params).execute(new OkGoCallback<RefundBean>(this,true,RefundBean.class) {
            @Override
            public void success(RefundBean result, String info) {
                // rb stays null until this first success, and the call button reads rb.getTel(),
                // so a tap before then is ignored.
                rb=result;
                modheadTvTop1.setText(rb.getStatus_title());
                rdTvIntro1.setText(rb.getIntro_one());
                rdTvIntro2.setText(rb.getIntro_two());
                GlideImgManager.loadImage(RefundDetailActivity.this,rb.getImage(),riv);
                name.setText(rb.getName());
                content.setText(rb.getSummary());
                rdTvReason.setText(rb.getRefusal_cause());
                // Both this price line and the fourth info row show the buyer's paid amount, not
                // the item price shown in the second info row.
                rdTvPrice.setText("￥"+rb.getBuyer_pay_price());
                rdTvInfo1.setText("退款原因："+rb.getReason_info());
                rdTvInfo2.setText("商品价格：￥"+rb.getPrice());
                rdTvInfo3.setText("退还美豆："+rb.getReturn_points());
                rdTvInfo4.setText("退款金额：￥"+rb.getBuyer_pay_price());
                rdTvInfo5.setText("申请时间："+rb.getTime());
                rdTvInfo6.setText("退款编号："+rb.getRefund_sn());
                // Status arrives as a string and must be numeric, or Integer.valueOf throws.
                // Statuses 1 and 3 reveal the button row (3 also reveals the refusal reason),
                // statuses 2 and 4 reveal the refunded-price section, status 6 only sets the
                // subtitle, and any other value leaves the subtitle and sections untouched. This
                // code only ever makes sections visible and never hides them again.
                switch (Integer.valueOf(rb.getStatus())){
                    case 1:
                        // For status 1, end_time is read as a count of seconds, not a date; 90061
                        // is rendered by getTime as "1天1时1分" after the prefix.
                        modheadTvTop2.setText("还剩"+getTime(Long.valueOf(rb.getEnd_time())));
                        rdLlBt.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        modheadTvTop2.setText(rb.getEnd_time());
                        rdLlPrice.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        modheadTvTop2.setText(rb.getTime());
                        rdLlBt.setVisibility(View.VISIBLE);
                        rdLlReason.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        modheadTvTop2.setText(rb.getEnd_time());
                        rdLlPrice.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        modheadTvTop2.setText(rb.getEnd_time());
                        break;
                }
            }

            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
            }
        });

    }

    /**
     * Formats a number of seconds as days, hours and minutes, dropping leftover seconds. Example:
     * 90061 is over 86400, so it gives "1天"; 90061 % 86400 = 3661 and 3661 / 3600 = 1 gives "1时";
     * 90061 % 3600 = 61 and 61 / 60 = 1 gives "1分". The day part is written only when the value is
     * strictly greater than 86400, and a null argument throws when it is unboxed.
     */
    private String getTime(Long l) {
        String s="";
        if(l>86400){
            s+=l/86400+"天";
        }
        s+=l%86400 / 3600 + "时";
        s+=l%3600/60+"分";
        return s;
    }


    /**
     * One handler serves all four buttons; ButterKnife routes each click here and the switch tells
     * them apart by view id.
     */
    @OnClick({R.id.rd_bt_back, R.id.rd_bt_right,R.id.rd_bt_cancel, R.id.rd_bt_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rd_bt_back:
                finish();
                break;
            case R.id.rd_bt_right:
                if (rb != null) call(rb.getTel());
                break;
            case R.id.rd_bt_cancel:
                showCancel();
                break;
            case R.id.rd_bt_change:
                // The change screen gets the same refund id; no result is requested because
                // onResume reloads the detail anyway.
                Intent i=new Intent(this,ChangeRefundActivity.class);
                i.putExtra("id",id);
                startActivity(i);
                break;
        }
    }

    /**
     * Builds a new confirmation popup on each call from the shared pop_delete layout, relabelling
     * its text and its two buttons for this use. The left button only dismisses; the right one
     * dismisses and then sends the cancel request.
     */
    private void showCancel() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_delete,null);
        ((TextView)contentView.findViewById(R.id.info)).setText("您将撤销本次退款申请，若问题未解决，您还可以再次发起，确定继续?");
        TextView bt1=(TextView) contentView.findViewById(R.id.bt1);
        bt1.setText("取消");
        TextView bt2=(TextView) contentView.findViewById(R.id.bt2);
        bt2.setText("确定");
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
                doCancel();
            }
        });
        popDelete = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popDelete.setFocusable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it, which also runs the dismiss listener below.
        popDelete.setBackgroundDrawable(new BitmapDrawable());
        popDelete.setOutsideTouchable(true);
        popDelete.setTouchable(true);
        popDelete.setAnimationStyle(R.style.popwindow_anim_center);
        // Setting the window alpha to 0.4 dims the activity while the popup is shown; the listener
        // below puts it back to 1.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popDelete.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    // This runs on every way the popup closes, whether from a button or an outside
                    // tap, so the dimming cannot be left on.
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha= 1f;
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
        // The popup is centred on the window, using the root layout bound as parent as its anchor.
        popDelete.showAtLocation(parent, Gravity.CENTER,0,0);

    }

    /**
     * Posts the same id-only JSON body to the cancel endpoint; the response is parsed as a plain
     * String and only the server's info message is used.
     */
    private void doCancel() {
        String url="https://api.shop.example/index.php?s=/Mall/Shop/cancelRefund";
        Map<String,String> map= new TreeMap<>();
        map.put("id",id);
        String params= MapUtils.getjson(map);
        LogUtils.i("https://api.shop.example/index.php?s=/Mall/Shop/cancelRefund"+"/json/"+params);
        OkGo.<String>post(url).tag(this).params("json",params).execute(new OkGoCallback<String>(this,true,String.class) {
            @Override
            public void success(String result, String info) {
                showToast(info);
                // Success shows the server message and closes the screen; on error the detail page
                // stays open and shows the message.
                finish();
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }





    /**
     * These fields and the three near the top of the class are assigned by the generated binding
     * class and cleared again on unbind, so they are null after unbinding.
     */
    @BindView(R.id.rd_tv_intro1)
    TextView rdTvIntro1;
    @BindView(R.id.rd_tv_intro2)
    TextView rdTvIntro2;
    @BindView(R.id.rd_tv_price)
    TextView rdTvPrice;
    @BindView(R.id.rd_ll_price)
    LinearLayout rdLlPrice;
    @BindView(R.id.rd_tv_reason)
    TextView rdTvReason;
    @BindView(R.id.rd_ll_reason)
    LinearLayout rdLlReason;
    @BindView(R.id.rd_ll_bt)
    LinearLayout rdLlBt;
    @BindView(R.id.riv)
    RoundedImageView riv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.rd_tv_info1)
    TextView rdTvInfo1;
    @BindView(R.id.rd_tv_info2)
    TextView rdTvInfo2;
    @BindView(R.id.rd_tv_info3)
    TextView rdTvInfo3;
    @BindView(R.id.rd_tv_info4)
    TextView rdTvInfo4;
    @BindView(R.id.rd_tv_info5)
    TextView rdTvInfo5;
    @BindView(R.id.rd_bt_back)
    ImageView rdBtBack;
    @BindView(R.id.rd_bt_right)
    TextView rdBtRight;
    @BindView(R.id.rd_bt_cancel)
    TextView rdBtCancel;
    @BindView(R.id.rd_bt_change)
    TextView rdBtChange;
    @BindView(R.id.parent)
    LinearLayout parent;
}
