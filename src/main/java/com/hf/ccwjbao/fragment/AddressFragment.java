/*
 * Shows the logged-in user's saved delivery addresses and lets one be picked for an order. After
 * the views are bound, the list adapter is attached and api.getAddress runs in the background. Its
 * result goes to the UI thread, where a successful, non-empty result replaces the list contents.
 * Tapping an address writes its name, mobile and address fields into the user preferences and
 * opens the shop order page. The header's right button closes this list and opens the address edit
 * page instead.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Address;
import com.hf.ccwjbao.holder.HolderAddressItem_;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.provider.UserPrefsProvider_;

import java.util.ArrayList;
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
 * 收货地址列表
 */
@EFragment(R.layout.frag_address)
public class AddressFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Pref
    UserPrefsProvider_ userPrefsProvider;

    @ViewById(R.id.lsv_content)
    ListView lv;

    private Adapter adapter;

    /**
     * The adapter is built on this same list object, so it is refilled in place with clear/addAll
     * rather than reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<Address> courses = new ArrayList<Address>();

    @AfterViews
    void init() {
        // No extra object is passed to the adapter; each row's view comes from getHolder().
        adapter = new Adapter(getActivity(), courses, null);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        getDatas();
    }

    @Click(R.id.head_back)
    void back() {
        // Back only works when the host activity is ActMain; in any other host the tap does
        // nothing.
        if (getActivity() instanceof ActMain) {
            ActMain act = (ActMain) getActivity();
            act.popFragment();
        }
    }

    @Click(R.id.head_right)
    void doorder() {
        finish();
        startFragment(AddressEditFragment_.builder().build(),true);
    }

    @Background
    protected void getDatas() {

        ApiResponse<Address> ar = null;
        RetrofitError err = null;

        try {
            // A RetrofitError is caught and passed on, so ar stays null whenever err is set.
            ar = api.getAddress( LoginProvider.getInstance().getUserId());
        } catch (RetrofitError e) {
            err = e;
        }
        showGetAddressResultInUi(ar, err);
    }

    @UiThread
    void showGetAddressResultInUi(ApiResponse<Address> ar, RetrofitError e) {
        // The error is checked first so ar is never dereferenced after a failed call. A failed or
        // empty response leaves the previously shown addresses and adapter untouched.
        if (null == e && ar.isSuccess() && ar.getResults().size() > 0) {

            courses.clear();
            courses.addAll(ar.getResults());
            adapter.notifyDataSetChanged();
        }
    }

    private class Adapter extends MyBaseAdapter<Address, MyBaseAdapterHolder<Address>> {

        public Adapter(Context context, List<Address> datas, Object extra) {
            super(context, datas, extra);
        }
        @Override
        public MyBaseAdapterHolder<Address> getHolder() {
            // Each row is built as a new HolderAddressItem_ bound to the adapter's context.
            return HolderAddressItem_.build(getContext());
        }
    }



    /**
     * 点击地址进入订单确定页面
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list's adapter at the tapped position; a null item is skipped,
        // so nothing is saved and no page opens.
        Address address=(Address)parent.getAdapter().getItem(position);
        if(null!=address){
            //保存到属性文件中
            setconfig(address);
            Fragment frag= ShopOrderFragment_.builder().build();
            startFragment(frag, true);
        }
        Log.d("删除开始", "mmmm" + position);
    }

    /**
     * Writes all four fields in one editor and commits with apply(), which saves asynchronously.
     * getAddress() is stored under address1 and getAddress2() under address2.
     */
    public void setconfig(Address address){
        userPrefsProvider.edit()
                .uname().put(address.getUname())
                .mobile().put(address.getMobile())
                .address2().put(address.getAddress2())
                .address1().put(address.getAddress()).apply();
    }

    @Override
    protected String getAnalyticsName() {
        return "地址页";
    }
}
