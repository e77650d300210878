/*
 * Shows the comments for one subject, given by sid and stype, and lets a logged-in user post one.
 * Loading runs getDatas → getCourseAsync on a worker thread → showGetCourseResultInUi → the base
 * class's result handling, and onGetDataSuccess merges each page into pingluns and then resizes
 * the list view to fit every row. Posting runs pinglun → pinglunAsync → showPinglunResult, which
 * on success reloads from page 1 and hides the keyboard. flag 1 hides the input bar and the first
 * header and shows the second header.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Pinglun;
import com.hf.ccwjbao.holder.HolderPinglunItem_;
import com.hf.ccwjbao.provider.LoginProvider;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.RetrofitError;

/**
 * 评论
 */

@EFragment(R.layout.frag_pinglun)
public class PinglunFragment extends
        RefreshListViewFragment<Pinglun> implements
        AdapterView.OnItemClickListener {

    private Adapter adapter;

    /**
     * Shared with the adapter; cleared and refilled in place so the adapter's reference stays
     * valid.
     */
    private List<Pinglun> pingluns = new ArrayList<Pinglun>();

    @FragmentArg
    String keyword;
    @FragmentArg
    int sid;
    @FragmentArg
    int stype;
    /**
     * Only the value 1 changes the layout; any other value keeps the input bar and the first
     * header.
     */
    @FragmentArg
    int flag;
    @ViewById(R.id.tv_content)
    EditText tvContent;
    @ViewById(R.id.p_bottom)
    LinearLayout p_bottom;
    @ViewById(R.id.p_head)
    RelativeLayout p_head;
    @ViewById(R.id.p_head2)
    RelativeLayout p_head2;

    @AfterViews
    void init() {

        adapter = new Adapter(getActivity(), pingluns, null);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        getDatas();
        if (flag == 1) {
            p_bottom.setVisibility(View.GONE);
            p_head.setVisibility(View.GONE);
            p_head2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sets the list's height to the sum of all row heights plus dividers, so every row is laid out
     * at once instead of scrolling inside the list. Each call builds and measures one view per
     * item, so its cost grows with the number of items.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Both arguments are 0, the UNSPECIFIED measure spec, so each row reports its natural
            // size without a width limit from the list.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: 3 rows of 100px with a 2px divider give 300 + 2 × (3 − 1) = 304. With an empty
        // adapter the count minus one is −1, so the height becomes minus the divider height.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Click(R.id.back)
    void back() {
        this.finish();
    }

    @Override
    protected boolean isHidePlayer() {
        return false;
    }

    @Override
    protected void onGetDataSuccess(List<Pinglun> datas, boolean isLastPage) {
        super.onGetDataSuccess(datas, isLastPage);
        if (page == 1)
            pingluns.clear();
        pingluns.addAll(datas);
        adapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged so the measurement covers the merged rows.
        setListViewHeightBasedOnChildren(lv);
    }

    @Override
    protected void getDatas() {
        getCourseAsync();
    }

    @Background
    void getCourseAsync() {
        try {
            // The third argument is fixed at 0; only page, pageSize, sid and stype vary between
            // requests.
            showGetCourseResultInUi(api.getPinglun(page, pageSize,0, sid,stype), null);
        } catch (RetrofitError e) {
            showGetCourseResultInUi(null, e);
        }
    }

    @UiThread
    void showGetCourseResultInUi(ApiResponse<Pinglun> ar, RetrofitError e) {
        showGetDataResult(ar, e);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    @Click(R.id.btnLogin)
    void pinglun() {
        if (LoginProvider.getInstance().isLogin()) {
            String content = tvContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // The input is cleared as soon as the post is sent, before any reply arrives.
                tvContent.setText("");
                pinglunAsync(content,stype,sid, LoginProvider.getInstance().getUserId());
            }

        } else {
            // A logged-out user is sent to the login screen instead of posting, and the typed text
            // stays in the box.
            startFragment(LoginFrament_.builder().build(), false);
        }
    }

    @Background
    void pinglunAsync(String content,int stype,int sid,int uid) {
        try {
            showPinglunResult(api.postPinglun(content,stype,sid,uid), null);
        } catch (RetrofitError e) {
            showPinglunResult(null, e);
        }
    }

    @UiThread
    void showPinglunResult(ApiResponse<Pinglun> ar, RetrofitError e) {
        // Success needs no error, a success flag and at least one returned item; e == null is
        // tested first, so ar is read only when a response came back.
        if (e == null && ar.isSuccess() && ar.getResults().size() >= 1) {
            Toast.makeText(getActivity(), ar.getMsg(), Toast.LENGTH_SHORT)
                    .show();
            // Setting page to 1 makes the reload replace the list instead of appending to it.
            page = 1;
            getDatas();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tvContent.getWindowToken(), 0);
        } else {
            // A RetrofitError keeps this network message; a rejected request instead shows the
            // server's message after a fixed prefix.
            String msg = "网络连接失败，请重试！";
            if (e == null) {
                msg = "登录失败: " + ar.getMsg();
            }
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "我的订单页";
    }

    private class Adapter extends MyBaseAdapter<Pinglun, MyBaseAdapterHolder<Pinglun>> {

        public Adapter(Context context, List<Pinglun> datas, Object extra) {
            super(context, datas, extra);
        }

        @Override
        public MyBaseAdapterHolder<Pinglun> getHolder() {
            return HolderPinglunItem_.build(getContext());
        }
    }
}
