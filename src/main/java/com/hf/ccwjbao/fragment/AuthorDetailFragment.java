/*
 * Detail page for one record identified by shangId, shown as a native header plus an embedded web
 * page. On view creation it adds a MainAuthorHeader, loads a WebFragment whose URL carries shangId
 * into the child frame, and fetches the record via api.getShang in the background. The result
 * passes through the inherited showGetDataResult; onGetDataSuccess takes the first item, sets the
 * title and header image and binds the header. The cang and zan taps post a common action for the
 * loaded record. Their response updates the record's cang or zan state and rebinds the header.
 * yuyue opens a booking page for the same shangId.
 */
package com.hf.ccwjbao.fragment;

import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Common;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.holder.MainAuthorHeader;
import com.hf.ccwjbao.holder.MainAuthorHeader_;
import com.hf.ccwjbao.provider.LoginProvider;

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
 * 扩展项目详情页面
 */
@EFragment(R.layout.frag_author_detail)
public class AuthorDetailFragment extends RefreshFragment<Shang> {

    /**
     * Defaults to 195 when the builder does not set it. The same id drives the web URL, the API
     * request, the record's id and the booking page.
     */
    @FragmentArg
    int shangId = 195;

    @FragmentArg
    int courseId = 195;

    @FragmentArg
    String courseName;

    @ViewById(R.id.tv_title)
    TextView tvTitle;

    @ViewById(R.id.head_frame)
    FrameLayout head_frame;

    @ViewById(R.id.child_frame)
    FrameLayout child_frame;

    private Shang shang;

    private MainAuthorHeader header;

    @AfterViews
    void init() {
        header = MainAuthorHeader_.build(getActivity());
        head_frame.addView(header);

        // The web page goes into the child fragment manager, so it lives inside this fragment's
        // child_frame. Its URL is built by appending shangId, e.g. id=195.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.child_frame,
                        WebFragment_.builder().url("http://api.example/api/tuan2.php?act=viewshanginfo&id=" +shangId).build()).commit();
        getDatas();
    }

    @Override
    protected void getDatas() {
        getDataAsync();
    }

    @Background
    void getDataAsync() {
        ApiResponse<Shang> ar = null;
        RetrofitError err = null;
        try {
            ar = api.getShang(shangId);
        } catch (RetrofitError e) {
            err = e;
        }
        showGetDataInUiThread(ar, err);
    }

    @UiThread
    void showGetDataInUiThread(ApiResponse<Shang> ar, RetrofitError e) {
        // Delegates to the inherited result handler so success and failure follow the shared
        // refresh logic.
        showGetDataResult(ar, e);
    }

    @Override
    protected void onGetDataSuccess(List<Shang> datas, boolean isLastPage) {

        // Only the first result is used. Its id is overwritten with shangId so later cang/zan
        // calls target the page's id, e.g. shangId 195 gives commonAsync(1,3,195).
        shang = datas.get(0);
        shang.setId(shangId);

        tvTitle.setText(shang.getCompanyname());
        // The header image URL is the upload path prefix followed by the record's pic value.
        header.bind("http://api.example/uppic/"+shang.getPic());
        header.setData(shang, null);
    }

    @Click(R.id.head_back)
    void back() {
        finish();
    }

    @Click(R.id.cang)
    void cang() {
        // Flag 1 is cang and flag 2 is zan, and onGetData2Success checks the same values; stype 3
        // is the same in both calls. shang is null until the first load finishes, so a tap before
        // that is ignored.
        if (shang == null) return;
        commonAsync(1,3,shang.getId());
    }

    @Click(R.id.zan)
    void zan() {
        if (shang == null) return;
        commonAsync(2,3,shang.getId());
    }


    @Click(R.id.yuyue)
    void yuyue() {
       // The booking page gets shangId, not the loaded record's id; the two are equal after the
       // first load.
       startFragment(YuyueFragment_.builder().sid(shangId).build(),true);
    }


    @Background
    void commonAsync(int flag, int stype, int id) {
        ApiResponse<Common> ar = null;
        RetrofitError err = null;
        // The user id is read when the action is sent, so it reflects whoever is logged in at that
        // moment.
        int uid = LoginProvider.getInstance().getUserId();
        try {
            ar = api.postCommon(flag, stype, id, uid);
        } catch (RetrofitError e) {
            err = e;
        }
        showCommonResult(ar, err);
    }

    @UiThread
    void showCommonResult(ApiResponse<Common> ar, RetrofitError e) {
        // At least one result is required because onGetData2Success reads index 0.
        if (null == e && ar.isSuccess() && ar.getResults().size() >= 1) {
            Toast.makeText(getActivity(), ar.getMsg(), Toast.LENGTH_SHORT).show();
            onGetData2Success(ar.getResults());
        } else {
            String msg = "网络连接失败，请重试！";
            // When the call returned without an exception, the server's message is shown after the
            // fixed prefix; otherwise the network message stays.
            if (null == e)
                msg = "登录失败: " + ar.getMsg();
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void onGetData2Success(List<Common> datas) {

        // The returned state is stored as text, e.g. state 1 becomes "1". Any flag other than 1 or
        // 2 changes nothing but still rebinds the header.
        if (datas.get(0).getFlag() == 1) {
            shang.setCang(String.valueOf(datas.get(0).getState()));
        }
        if (datas.get(0).getFlag() == 2) {
            shang.setZan(String.valueOf(datas.get(0).getState()));
        }
        // Rebinding the header makes the new cang or zan state visible.
        header.setData(shang, null);
    }

    @Override
    protected String getAnalyticsName() {
        return "扩展详情页";
    }
}
