/*
 * Shows a merchant's detail screen. init builds the header, embeds a web page for shangId, and
 * loads the record through getDatas; the background request hands its result to the UI thread, and
 * onGetDataSuccess fills the title and header. cid 4 switches the yuyue button from the booking
 * screen to this merchant's product list. cang and zan post actions through commonAsync and report
 * through showCommonResult.
 */
package com.hf.ccwjbao.fragment;

import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Common;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.dao.ShopCartDao;
import com.hf.ccwjbao.holder.MainShangJiaHeader;
import com.hf.ccwjbao.holder.MainShangJiaHeader_;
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

@EFragment(R.layout.frag_shangjia_detail)
public class ShangJiaDetailFragment extends RefreshFragment<Shang> {
    @FragmentArg
    int shangId = 195;
    @FragmentArg
    int courseId = 195;
    @FragmentArg
    int cid = 195;
    @FragmentArg
    String courseName;

    @ViewById(R.id.tv_title)
    TextView tvTitle;
    @ViewById(R.id.head_frame)
    FrameLayout head_frame;
    @ViewById(R.id.child_frame)
    FrameLayout child_frame;
    @ViewById(R.id.yuyue)
    Button yuyue;
    
    private ShopCartDao shopcartDao;
    private Shang shang;
    private MainShangJiaHeader header;

    @AfterViews
    void init() {
    	// cid 4 relabels the button, and yuyue checks the same value so the label and the target
    	// stay in step.
    	if (cid==4){
    	yuyue.setText("商品");
    	}
    	header = MainShangJiaHeader_.build(getActivity());
    	head_frame.addView(header);
    	
    	Fragment frag = Web2Fragment_
    			.builder().url("http://api.shop.example/api/tuan2.php?act=viewshanginfo&id="+shangId).build();
    	// The page goes into child_frame2, not the child_frame view bound above, so the layout
    	// must contain that id.
    	getChildFragmentManager().beginTransaction().replace(R.id.child_frame2, frag).commit();
    	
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

    @Override
    protected void onGetDataSuccess(List<Shang> datas, boolean isLastPage) {
        // Requires a non-empty result list; the first record is taken and its id is replaced with
        // shangId, so later uses of shang carry the id this screen was opened with.
        shang = datas.get(0);
        shang.setId(shangId);
        tvTitle.setText(shang.getCompanyname());
        // This screen builds the header image from getPic().
        header.bind("http://api.shop.example/uppic/"+shang.getPic());
        header.setData(shang, null);
    }

    @Click(R.id.back)
    void back() {
        finish();
    }
    
    @Click(R.id.cang)
    void cang(){
    	// Here the parameter order is flag, stype, id, so this sends postCommon(1, 2, shangId,
    	// userId).
    	commonAsync(1,2,shangId);
    }
    @Click(R.id.zan)
    void zan(){
    	commonAsync(2,2,shangId);
    }
    @Click(R.id.yuyue)
    void yuyue(){
    	if (cid==4){
    		// For cid 4 the product list is opened with this merchant's id and flag 1; for any
    		// other cid the booking screen gets the same id.
    		startFragment(ProductFragment_.builder().sid(shangId).flag(1).build(), true);
    	}else {
    		startFragment(YuyueFragment_.builder().sid(shangId).build(), true);
    	}
    }
    
    @Background
    void commonAsync(int flag,int stype,int id){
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
    	// A response counts as success only with no exception, a success flag and at least one
    	// result. Otherwise the toast shows the network-failure text, or the prefix plus the
    	// server message when the server did answer.
    	if (e == null && ar.isSuccess()
    			&& ar.getResults().size() >= 1) {
    		Toast.makeText(getActivity(), ar.getMsg(), Toast.LENGTH_SHORT).show();
    	}else{
    		msg = "网络连接失败，请重试！";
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
