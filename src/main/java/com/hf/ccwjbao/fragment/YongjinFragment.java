/*
 * Screen that loads one Yongjin record for the logged-in user and spreads its eight values over
 * the ccc01 to ccc08 text views. After the views bind, init starts getConfigAsync on a background
 * thread. The API result, or the Retrofit error, is then handed to showGetConfigInUi on the UI
 * thread, which either fills the views or shows a failure toast. The two tixian buttons open
 * follow-up screens, and one of them passes the value shown in ccc07 as a price.
 */
package com.hf.ccwjbao.fragment;

import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Yongjin;
import com.hf.ccwjbao.provider.LoginProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_yongjin)
public class YongjinFragment extends BaseFragment {

    @ViewById(R.id.tixian01)
    LinearLayout tixian01;
    @ViewById(R.id.tixian02)
    LinearLayout tixian02;

    @ViewById(R.id.tuiguang)
    TextView tuiguang;

    @ViewById(R.id.ccc01)
    TextView ccc01;
    @ViewById(R.id.ccc02)
    TextView ccc02;
    @ViewById(R.id.ccc03)
    TextView ccc03;
    @ViewById(R.id.ccc04)
    TextView ccc04;
    @ViewById(R.id.ccc05)
    TextView ccc05;
    @ViewById(R.id.ccc06)
    TextView ccc06;
    @ViewById(R.id.ccc07)
    TextView ccc07;
    @ViewById(R.id.ccc08)
    TextView ccc08;

    private DisplayImageOptions displayImageOptions;


    @AfterViews
    void init() {
        // Uses the same drawable for empty URIs, for failed loads and while loading.
        displayImageOptions = MyApplication.getDefaultImageOptions()
                .showImageForEmptyUri(R.drawable.expansion_loading)
                .showImageOnFail(R.drawable.expansion_loading)
                .showImageOnLoading(R.drawable.expansion_loading).build();

        getConfigAsync();
    }

    @Click(R.id.tixian01)
    void tixian01(){
        // Compares the displayed text exactly, so only the literal string "0" blocks navigation;
        // the price passed on is that same text, not a parsed number.
        if(!ccc07.getText().toString().equals("0")){
            AddressEditFragment fragment=AddressEditFragment_.builder().price(ccc07.getText().toString()).build();
            startFragment(fragment,false);
        }

    }

    @Click(R.id.tixian02)
    void tixian02(){
        Fragment fragment = YongjinManagerFragment_.builder().build();
        startFragment(fragment,true);
    }

    @Click(R.id.tuiguang)
    void tuiguang(){

    }

    private void initItems() {


    }

    @Click(R.id.btn_top_out)
    void back() {
        finish();
    }

    @Background
    void getConfigAsync() {
        try {
            ApiResponse<Yongjin> res = api.getYongjin(LoginProvider.getInstance().getUserId());
            // Both outcomes go through the same UI method, so the views are only touched on the UI
            // thread.
            showGetConfigInUi(res, null);
        } catch (RetrofitError e) {
            showGetConfigInUi(null, e);
        }
    }

    @UiThread
    void showGetConfigInUi(ApiResponse<Yongjin> ar, RetrofitError e) {
        // Fills the views only when no error occurred, the response reports success and it has at
        // least one result; an empty result list falls through to the toast, the same as a network
        // error.
        if (e == null && ar.isSuccess() && ar.getResults().size()>0) {
            // Only the first result is used; any further entries are ignored.
            Yongjin yongjin = ar.getResults().get(0);

            ccc01.setText(yongjin.getCcc01());
            ccc02.setText(yongjin.getCcc02());
            ccc03.setText(yongjin.getCcc03());
            ccc04.setText(yongjin.getCcc04());
            ccc05.setText(yongjin.getCcc05());
            ccc06.setText(yongjin.getCcc06());
            ccc07.setText(yongjin.getCcc07());
            ccc08.setText(yongjin.getCcc08());
            tuiguang.setText("推广人ID:"+ LoginProvider.getInstance().getUserId());

        } else {
            Toast.makeText(getActivity(), "获取数据失败，请检查网络", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "关于我们页";
    }
}
