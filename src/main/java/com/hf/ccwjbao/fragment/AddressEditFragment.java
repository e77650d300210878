/*
 * Submits a commission withdrawal: the user enters a name, picks a bank and types a card number,
 * and the amount comes in as a fragment argument. Tapping save checks the three fields, puts the
 * button into its progress state and calls api.postyongjin on a background thread with the
 * logged-in user id. The response or the RetrofitError is handed back to the UI thread. On success
 * the button shows completion, is disabled and the fragment closes shortly after. On failure it
 * shows an error state and a toast.
 */
package com.hf.ccwjbao.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dd.processbutton.iml.ActionProcessButton;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.YonjinTX;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.util.BitmapUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.RetrofitError;

/**
 * 佣金提现页面
 */

@EFragment(R.layout.frag_addressedit)
public class AddressEditFragment extends BaseFragment {


    @ViewById(R.id.btnSave)
    ActionProcessButton btnSave;

    @ViewById(R.id.price)
    TextView pricetxt;

    @ViewById(R.id.uname)
    EditText unametxt;

    @ViewById(R.id.bankno)
    EditText banknotxt;

    @ViewById(R.id.bank)
    Spinner banktxt;

    /**
     * Shown unchanged in the price view and sent unchanged as the amount in the withdrawal
     * request.
     */
    @FragmentArg
    String price;

    @AfterViews
    void init() {
        BitmapUtils.getDrawableWH(getActivity(), R.drawable.sign_button_toum);
        pricetxt.setText(price);
    }

    @Click(R.id.btnSave)
    void save() {
        // Fields are checked in the order name, bank, card number, and only the first empty one is
        // reported.
        String uname = unametxt.getText().toString();
        String bankno = banknotxt.getText().toString();
        String bank = banktxt.getSelectedItem().toString();
        if (TextUtils.isEmpty(uname)) {
            Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(bank)) {
            Toast.makeText(getActivity(), "请选择银行", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(bankno)) {
            Toast.makeText(getActivity(), "请输入银行卡号", Toast.LENGTH_SHORT).show();
        } else {
            // Progress 1 switches the ActionProcessButton into its loading state while the request
            // runs; 100 marks it complete and -1 marks it failed.
            btnSave.setProgress(1);
            addressAsync(uname, bank, bankno);
        }
    }

    @Background
    void addressAsync(String uname, String bank, String bankno) {
        // Exactly one outcome is recorded: a RetrofitError leaves ar null and err set, so the UI
        // method must test the error before touching ar.
        RetrofitError err = null;
        ApiResponse<YonjinTX> ar = null;
        // The user id is read on the background thread at the moment of submitting.
        int uid = LoginProvider.getInstance().getUserId();
        try {
            ar = api.postyongjin(uname, bank, bankno, price, uid);
        } catch (RetrofitError e) {
            err = e;
            ar = null;
        }
        showYongjinResult(ar, err);
    }

    @UiThread
    void showYongjinResult(ApiResponse<YonjinTX> ar, RetrofitError e) {
        // Short-circuit order matters: ar.isSuccess() is only evaluated when there was no network
        // error.
        if (null == e && ar.isSuccess()) {
            btnSave.setProgress(100);
            btnSave.setCompleteText("提交成功");
            btnSave.setProgress(100);
            btnSave.setEnabled(false);
            showSuccess();
        } else {
            String msg = "网络连接异常，请重试！";
            // The error text is set before progress goes to -1, so the button shows this text once
            // it enters the error state.
            btnSave.setErrorText("提交失败!");
            // When the call returned without an exception, the server's message replaces the
            // generic network message, e.g. "提交失败：" followed by ar.getMsg().
            if (null == e)
                msg = "提交失败：" + ar.getMsg();
            btnSave.setProgress(-1);
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The 300 ms delay keeps the completed button visible briefly before the fragment closes.
     */
    @UiThread(delay = 300)
    void showSuccess() {
        finish();
    }

    @Click(R.id.head_back)
    void back() {
        finish();
    }

    @Override
    protected String getAnalyticsName() {
        return "地址页面";
    }
}
