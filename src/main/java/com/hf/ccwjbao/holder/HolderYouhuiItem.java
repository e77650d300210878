/*
 * List-row view for a coupon with an image, a title and a use button. bind() stores the position,
 * item, list and adapter that the click handlers rely on, and it sets the button text from the
 * coupon's flag. Tapping the button on an unused coupon opens a dialog asking for a numeric
 * confirmation password. Confirming runs deleteItemAsync() on a background thread, which calls the
 * API and hands the response or error to showDeleteItemResult() on the UI thread after a 2-second
 * delay. Tapping the banner opens the coupon's detail fragment in the main activity.
 */
package com.hf.ccwjbao.holder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Youhui;
import com.hf.ccwjbao.fragment.YouHuiDetailFragment_;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.provider.SizeProvider;
import com.hf.ccwjbao.util.UIHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.RetrofitError;

/**
 * 列表里的项目
 */
@EViewGroup(R.layout.holder_youhui_item)
public class HolderYouhuiItem extends MyBaseAdapterHolder<Youhui> {

    @ViewById(R.id.didiver)
    View divider;

    @ViewById(R.id.img)
    ImageView img;

    @ViewById(R.id.tv_title)
    TextView tvTitle;

    @ViewById(R.id.userbanner)
    LinearLayout tvUserbanner;

    @ViewById(R.id.btn_start)
    Button btstart;

    private int position;

    private Context c;

    /**
     * Coupon from the latest bind(); it stays null until bind() runs, which is why both click
     * handlers check it first.
     */
    private Youhui item;

    private BaseAdapter adapter;

    private List<Youhui> list;
    /**
     * Coupon captured when the dialog opens, so the request and the list removal act on that
     * coupon even if the row is rebound to another item before the response arrives.
     */
    private Youhui deleting;
    /**
     * Button text as inflated from the layout, saved on the first bind before any change, so
     * unused coupons can show it again.
     */
    private CharSequence startText;
    private int[] imgWH;
    private Object extra;
    private DisplayImageOptions displayImageOptions;
    /**
     * API service used for the coupon-use request.
     */
    protected ApiService api;

    public HolderYouhuiItem(Context context) {
        super(context);
        c = context;
        imgWH = SizeProvider.getInstance().getCourseSectionHeaderImageWH();
        displayImageOptions = MyApplication.getDefaultImageOptions()
                .showImageForEmptyUri(R.drawable.expansion_loading)
                .showImageOnFail(R.drawable.expansion_loading)
                .showImageOnLoading(R.drawable.expansion_loading).build();
        if (api == null)
            api = ApiClient.getInstance().getService();
    }

    @Override
    public void bind(int position, Youhui t, List<Youhui> list,
                     BaseAdapter adapter, Object extra) {
        this.extra = extra;
        this.position = position;
        this.item = t;
        this.adapter = adapter;
        this.list = list;
        // The image fills the row width; only the height comes from SizeProvider (index 1).
        img.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        img.getLayoutParams().height = imgWH[1];
        // Alpha 130 out of 255 leaves the banner background about 51% opaque.
        tvUserbanner.getBackground().setAlpha(130);//0~255透明度值
        ImageLoader.getInstance().displayImage(
                "http://img.example/uppic/" + t.getPic(), img, displayImageOptions);
        tvTitle.setText(t.getTitle());
        // Flag 1 marks a used coupon. Other coupons get the layout's original text back, so a
        // recycled row does not keep showing "已使用".
        if (startText == null) {
            startText = btstart.getText();
        }
        if (t.getFlag() == 1) {
            btstart.setText("已使用");
        } else {
            btstart.setText(startText);
        }
        UIHelper.setTextViewSoftLayer(tvTitle);
    }


    @Click(R.id.btn_start)
    void delete() {
        // Nothing happens before the first bind or for a coupon already marked used (flag 1).
        if (item != null) {
            if (item.getFlag() != 1) {
                deleting = item;
                final EditText inputServer = new EditText(c);
                inputServer.setHint("请输入确认密码");
                // Number-only input, so the password field opens a numeric keyboard.
                inputServer.setInputType(InputType.TYPE_CLASS_NUMBER);
                new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("您确定要使用当前优惠券吗？")
                        .setView(inputServer)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Read when the OK button is pressed; an empty entry is
                                        // still sent.
                                        String inputName = inputServer.getText().toString();
                                        deleteItemAsync(inputName);
                                    }
                                })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        }
    }

    /**
     * Runs off the UI thread, so the blocking Retrofit call does not stall the list; a
     * RetrofitError is turned into a failure result instead of propagating.
     */
    @Background
    void deleteItemAsync(String pwd) {
        try {
            // Sends the coupon id captured in delete(), the logged-in user's id and the typed
            // password.
            ApiResponse<Youhui> ar = api.youhuimod(deleting.getId(), LoginProvider.getInstance().getUserId(), pwd);
            showDeleteItemResult(ar, null);
        } catch (RetrofitError e) {
            showDeleteItemResult(null, e);
        }
    }

    /**
     * Runs on the UI thread 2000 ms after the call. Success needs no error, a success flag and at
     * least one result; the captured coupon is then removed from the shared list, the button reads
     * "used" and the adapter redraws. On failure, a RetrofitError gives a network message;
     * otherwise the server's message is shown with a "login failed" prefix.
     */
    @UiThread(delay = 2000)
    void showDeleteItemResult(ApiResponse<Youhui> ar, RetrofitError e) {
        if (e == null && ar.isSuccess() && ar.getResults().size() >= 1) {//验证服务器返回值
            // Removes the coupon that was chosen when the button was clicked.
            list.remove(deleting);
            btstart.setText("已使用");
            adapter.notifyDataSetChanged();
            Toast.makeText(c, ar.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            String msg = "网络连接失败，请重试！";
            // With no error here, the server did answer but the result check failed, so ar holds
            // the message to show.
            if (e == null) {
                msg = "登录失败: " + ar.getMsg();
            }

            Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Click(R.id.userbanner)
    void godetail() {
        if (item != null) {
            // The row's context must be ActMain or the cast throws; the detail fragment gets the
            // coupon's id and title.
            ActMain main = (ActMain) c;
            Fragment fragment = YouHuiDetailFragment_.builder().newsId(item.getId()).newsTitle(item.getTitle()).build();
            main.pushFragment(fragment, true);
        }
    }

}
