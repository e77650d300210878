/*
 * Sends a booking for the product passed as an argument and, on success, replaces itself with the
 * order result page. submit checks login, then time, then phone, builds an order number, shows the
 * progress dialog and starts postOrderAsync off the main thread. The outcome returns through
 * showPostOrderResult on the main thread, which always dismisses the dialog before it either opens
 * the result or shows a toast.
 */
package com.hf.ccwjbao.fragment;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Orders;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.util.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.RetrofitError;

/**
 * Booking form for one product: time, phone and a note are sent with the product, and the placed
 * order is shown on the order result page.
 */
@EFragment(R.layout.frag_yuyueorder)
public class YuyueOrderFragment extends BaseFragment {

	@FragmentArg
	Product product;

	@ViewById(R.id.tv_title)
	TextView tvTitle;
	@ViewById(R.id.tv_price)
	TextView tvPrice;
	@ViewById(R.id.edit_time)
	EditText editTime;
	@ViewById(R.id.edit_tel)
	EditText editTel;
	@ViewById(R.id.edit_beizhu)
	EditText editBeizhu;

	private ProgressDialog pd;

	@AfterViews
	void init() {
		// product must be set through the builder, because it is dereferenced here without a null
		// check.
		pd = UIHelper.makeProgressDialog(getActivity(), "正在提交预约...");
		tvTitle.setText(product.getPname());
		tvPrice.setText("￥" + product.getPrice());
	}

	@Click(R.id.btn_submit)
	void submit() {
		String time = editTime.getText().toString();
		String tel = editTel.getText().toString();
		// A logged-out user is sent to login first, so the empty-field toasts appear only for
		// logged-in users.
		if (!LoginProvider.getInstance().isLogin()) {
			startFragment(LoginFrament_.builder().build(), true);
		} else if (TextUtils.isEmpty(time)) {
			Toast.makeText(getActivity(), "请输入预约时间", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(tel)) {
			Toast.makeText(getActivity(), "请输入联系电话", Toast.LENGTH_SHORT).show();
		} else {
			int uid = LoginProvider.getInstance().getUserId();
			// The order number is made here: the order call takes it from the client.
			String ordernum = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + uid;
			pd.show();
			postOrderAsync(ordernum, uid, editBeizhu.getText().toString(), time, tel);
		}
	}

	@Background
	void postOrderAsync(String ordernum, int uid, String beizhu, String time, String tel) {
		try {
			// Price is sent in its string form. Only RetrofitError is caught here, so any other
			// exception leaves the method.
			ApiResponse<Orders> ar = api.postorder(ordernum, product.getId(), uid, beizhu,
					String.valueOf(product.getPrice()), time, tel, 0);
			showPostOrderResult(ar, null);
		} catch (RetrofitError e) {
			showPostOrderResult(null, e);
		}
	}

	@UiThread
	void showPostOrderResult(ApiResponse<Orders> ar, RetrofitError e) {
		pd.dismiss();
		// Success needs no error, a success flag and at least one order, and only the first order
		// is passed on.
		if (e == null && ar.isSuccess() && ar.getResults().size() >= 1) {
			finish();
			startFragment(OrderResultFragment_.builder().orders(ar.getResults().get(0)).build(), true);
		} else {
			String msg = "网络连接失败，请重试！";
			// With an error the network message is kept. Otherwise the server's own message is
			// shown after a prefix.
			if (e == null) {
				msg = "预约失败: " + ar.getMsg();
			}
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
		}
	}

	@Click(R.id.btn_back)
	void back() {
		finish();
	}

	@Override
	protected String getAnalyticsName() {
		return "预约下单页";
	}
}
