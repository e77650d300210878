/*
 * Shows the saved consignee, the cart total and a note field, then turns the cart into one order
 * request. init loads the cart through ShopCartDao and fixes totalPrice. submit joins product ids,
 * quantities and specs into comma-separated lists and passes them to postOrderAsync, which runs
 * off the main thread. showPostOrderResult then runs on the main thread, closes the dialog and, on
 * success, clears the cart and closes the screen. shopcarts, totalPrice, shopcartDao and pd are
 * all set in init and used by the later steps.
 */
package com.hf.ccwjbao.fragment;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Orders2;
import com.hf.ccwjbao.book.ShopCart;
import com.hf.ccwjbao.dao.ShopCartDao;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.provider.UserPrefsProvider_;
import com.hf.ccwjbao.util.StringUtils;
import com.hf.ccwjbao.util.UIHelper;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import retrofit.RetrofitError;

/**
 * 订单确定页面: the whole cart is ordered for the address that the address list saved in the
 * preferences. A placed order empties the cart.
 */
@EFragment(R.layout.frag_shoporder)
public class ShopOrderFragment extends BaseFragment {

    /**
     * Created by the subclass before onCreate; supplies uname, mobile, address1 and address2.
     */
    @Pref
    UserPrefsProvider_ userPrefsProvider;

    @ViewById(R.id.orderuname)
    TextView orderuname;
    @ViewById(R.id.ordermobile)
    TextView ordermobile;
    @ViewById(R.id.orderaddress)
    TextView orderaddress;
    /**
     * Bound to btn_heji, which only displays the total; the pay action is on btn_gopay.
     */
    @ViewById(R.id.btn_heji)
    TextView txt_total_price;
    @ViewById(R.id.edit_content)
    EditText editContent;

    private ShopCartDao shopcartDao;
    private List<ShopCart> shopcarts;
    /**
     * Computed once in init from the cart loaded there. Later changes to the cart are not
     * reflected while this screen stays open.
     */
    private double totalPrice = 0;
    private ProgressDialog pd;

    @AfterViews
    void init() {
        // Created once here, shown in submit and dismissed in showPostOrderResult.
        pd = UIHelper.makeProgressDialog(getActivity(), "正在提交订单...");
        orderuname.setText(userPrefsProvider.uname().get());
        ordermobile.setText(userPrefsProvider.mobile().get());
        orderaddress.setText(getAddress());

        shopcartDao = ShopCartDao.getInstance();
        // This one list drives both the total shown here and the ids, counts and specs sent in
        // submit.
        shopcarts = shopcartDao.getLastestCart(100L);
        totalPrice = 0;
        for (ShopCart x : shopcarts) {
            // Each line adds (price + yunfei) × count, so shipping is charged per unit. For
            // example, price 12.5, yunfei 2 and count 3 add 43.5.
            totalPrice += (x.getProductPrice() + x.getYunfei()) * x.getProductNum();
        }
        // The label shows the total rounded by StringUtils.round(…, 1), and submit sends that same
        // rounded value.
        txt_total_price.setText("合计 " + StringUtils.round(totalPrice, 1));
    }

    private String getAddress() {
        // Joins the two parts with no separator; the same string is both displayed and posted.
        return userPrefsProvider.address1().get() + userPrefsProvider.address2().get();
    }

    @Click(R.id.btn_gopay)
    void submit() {
        // The empty cart is checked first, using the list loaded in init.
        if (shopcarts.isEmpty()) {
            Toast.makeText(getActivity(), "当前购物车没有任何商品", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(userPrefsProvider.uname().get())) {
            Toast.makeText(getActivity(), "请选择收货地址", Toast.LENGTH_SHORT).show();
        } else {
            StringBuilder zids = new StringBuilder();
            StringBuilder znums = new StringBuilder();
            StringBuilder guige = new StringBuilder();
            for (ShopCart x : shopcarts) {
                // A comma goes before every entry except the first. For example, ids 7 and 9 with
                // counts 1 and 2 give zids "7,9" and znums "1,2", and guige keeps the same
                // positions.
                if (zids.length() > 0) {
                    zids.append(',');
                    znums.append(',');
                    guige.append(',');
                }
                zids.append(x.getProductID());
                znums.append(x.getProductNum());
                guige.append(x.getSguige());
            }
            // The dialog stays up until showPostOrderResult dismisses it, which happens on both
            // success and failure.
            pd.show();
            // The cart keeps no delivery type nor category, so ztype, jhtype and pinlei go empty.
            postOrderAsync(userPrefsProvider.uname().get(), userPrefsProvider.mobile().get(), getAddress(),
                    editContent.getText().toString(), zids.toString(), znums.toString(),
                    String.valueOf(StringUtils.round(totalPrice, 1)), guige.toString());
        }
    }

    @Background
    void postOrderAsync(String uname, String mobile, String address, String content,
                        String zids, String znums, String total, String guige) {
        // A RetrofitError becomes a null response with the error attached, so showPostOrderResult
        // can tell a network failure apart from a refusal by the server.
        try {
            ApiResponse<Orders2> ar = api.postorder2(uname, mobile, address, content, 0, zids, znums,
                    total, "", guige, "", LoginProvider.getInstance().getUserId());
            showPostOrderResult(ar, null);
        } catch (RetrofitError e) {
            showPostOrderResult(null, e);
        }
    }

    @UiThread
    void showPostOrderResult(ApiResponse<Orders2> ar, RetrofitError e) {
        pd.dismiss();
        // An order counts as placed only with no exception and isSuccess(). Only then is the cart
        // emptied, and that happens before the screen closes.
        if (e == null && ar.isSuccess()) {
            shopcartDao.clear();
            Toast.makeText(getActivity(), "下单成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // The network message is the default. When a response did arrive but was not a
            // success, the server's message replaces it.
            String msg = "网络连接失败，请重试！";
            if (e == null) {
                msg = "下单失败: " + ar.getMsg();
            }
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Click(R.id.title_l_bt)
    void back() {
        finish();
    }

    /**
     * Screen name handed to the base class as the page's analytics name.
     */
    @Override
    protected String getAnalyticsName() {
        return "订单确定页";
    }
}
