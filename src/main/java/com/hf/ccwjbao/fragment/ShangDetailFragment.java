/*
 * Shows one shop's detail screen. init builds the header view, embeds a web page for shangId in
 * the child container, then loads the shop record through getDatas. The request runs in
 * getDataAsync on a background thread and hands either the response or the RetrofitError to
 * showGetDataInUiThread, which passes it to the base class on the UI thread. onGetDataSuccess then
 * fills the title and header. The cang and zan buttons post an action through commonAsync and
 * showCommonResult in the same background-then-UI pattern, and yuyue opens the booking screen for
 * the shop.
 */
package com.hf.ccwjbao.fragment;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Common;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.dao.ShopCartDao;
import com.hf.ccwjbao.holder.MainShangHeader;
import com.hf.ccwjbao.holder.MainShangHeader_;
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

@EFragment(R.layout.frag_shang_detail)
public class ShangDetailFragment extends RefreshFragment<Shang> {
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

    private ShopCartDao shopcartDao;
    private Shang shang;
    private MainShangHeader header;

    @AfterViews
    void init() {
    	// The header must exist before getDatas runs, because onGetDataSuccess binds the loaded
    	// record into it.
    	header = MainShangHeader_.build(getActivity());
    	head_frame.addView(header);
    	
    	Fragment frag = WebFragment_
    			.builder().url("http://api.shop.example/api/tuan2.php?act=viewinfo&id="+shangId).build();
    	// Adding the page through the child fragment manager ties its lifecycle to this fragment.
    	getChildFragmentManager().beginTransaction().replace(R.id.child_frame, frag).commit();
    	
        shopcartDao = ShopCartDao.getInstance();

        getDatas();
    }
    
    @Override
    protected void getDatas() {
        getDataAsync();
    }

    @Background
    void getDataAsync() {
        try {
            ApiResponse<Shang> ar = api.getShang(shangId);
            showGetDataInUiThread(ar, null);
        } catch (RetrofitError e) {
            showGetDataInUiThread(null, e);
        }
    }

    @UiThread
    void showGetDataInUiThread(ApiResponse<Shang> ar, RetrofitError e) {
        showGetDataResult(ar, e);
    }

    /**
     * Only the first element of the result is used. Its id is overwritten with shangId, the id
     * this fragment was opened with.
     */
    @Override
    protected void onGetDataSuccess(List<Shang> datas, boolean isLastPage) {
        shang = datas.get(0);
        shang.setId(shangId);
        tvTitle.setText(shang.getCompanyname());
        // The image URL is the upload path plus getPic1(); string concatenation turns a null pic1
        // into a URL ending in the text null.
        header.bind("http://api.shop.example/uppic/"+shang.getPic1());
        header.setData(shang, null);
    }

    @Click(R.id.back)
    void back() {
        finish();
    }
    
    @Click(R.id.cang)
    void cang(){
    	// With flag 1, id shangId and stype 2, this sends postCommon(1, 2, shangId, userId); zan
    	// differs only in sending flag 2.
    	commonAsync(1,shangId,2);
    }
    @Click(R.id.zan)
    void zan(){
    	commonAsync(2,shangId,2);
    }
    @Click(R.id.yuyue)
    void yuyue(){
    	startFragment(YuyueFragment_.builder().sid(shangId).build(), true);
    	
    }
    
    @Background
    void commonAsync(int flag,int id,int stype){
    	try {   		
    		ApiResponse<Common> ar = api.postCommon(flag,stype,id,
    				LoginProvider.getInstance().getUserId());
    		showCommonResult(ar,null);
    	} catch (RetrofitError e) {
    		showCommonResult(null,e);
    	}
    }
    
    @UiThread
    void showCommonResult(ApiResponse<Common> ar, RetrofitError e){
    	String msg = "";
    	// Success needs no exception, a success flag and at least one result, so a successful
    	// response with an empty result list falls into the error branch.
    	if (e == null && ar.isSuccess()
    			&& ar.getResults().size() >= 1) {
    		Toast.makeText(getActivity(), ar.getMsg(), Toast.LENGTH_SHORT).show();
    	}else{
    		msg = "网络连接失败，请重试！";
    		// Without an exception the server did answer, so its own message follows the prefix
    		// instead of the network-failure text.
    		if (e==null){
    			msg = "登录失败: " + ar.getMsg();
    		}
    		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    	}
    	
    }

    @Override
    protected String getAnalyticsName() {
        return "扩展详情页";
    }
}
