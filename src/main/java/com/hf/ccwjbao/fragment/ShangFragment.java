/*
 * Lists shops page by page for a category id and keyword, with extra filters for key, price and
 * order. init configures the screen by flag: flag 1 hides header and footer and skips EventBus,
 * while any other value registers for CateEvent so a filter popup opened by cate can change the
 * query. getDatas runs getCourseAsync on a background thread, which hands the response or error to
 * showGetCourseResultInUi and then to the base class on the UI thread. onGetDataSuccess merges
 * each page into courses. Tapping a row opens ShangJiaDetailFragment, and gobuy2 and gobuy3 swap
 * this screen for the expand or product list with the same cid and keyword.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.event.CateEvent;
import com.hf.ccwjbao.holder.HolderShangJiaItem_;
import com.hf.ccwjbao.holder.PopupShangjia2Detail;
import com.hf.ccwjbao.holder.PopupShangjia2Detail_;
import com.hf.ccwjbao.holder.PopupShangjia3Detail;
import com.hf.ccwjbao.holder.PopupShangjia3Detail_;
import com.hf.ccwjbao.holder.PopupShangjiaDetail;
import com.hf.ccwjbao.holder.PopupShangjiaDetail_;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.util.UIHelper;

import de.greenrobot.event.EventBus;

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

@EFragment(R.layout.frag_shang)
public class ShangFragment extends RefreshListViewFragment<Shang> implements
        AdapterView.OnItemClickListener {
    @FragmentArg
    int cid;
    @FragmentArg
    String keyword;
    @ViewById(R.id.tv_cname)
    TextView tvCname;
    /**
     * Backing list for the adapter; it accumulates pages and is cleared when page 1 arrives.
     */
    private List<Shang> courses = new ArrayList<>();
    private Adapter adapter;
    @ViewById(R.id.btn_gobuy3)
    Button btn_gobuy3;
    @FragmentArg
    int flag;
    @FragmentArg
    int uid;
    //查询语句
    int mprice = 0;
    int morder = 0;
    String mkey="";
    
    @ViewById(R.id.p_head)
    RelativeLayout p_head;
    @ViewById(R.id.p_foot)
    LinearLayout p_foot;
    
    @AfterViews
    void init() {
    	
    	
        tvCname.setText(keyword);
        // In flag 1 mode the request uses the logged-in user's id, and the screen shows no header
        // or footer and receives no filter events.
        if (flag == 1) {
        	p_head.setVisibility(View.GONE);
        	p_foot.setVisibility(View.GONE);
        } else {
            EventBus.getDefault().register(this);
        }
        if (cid == 2) {
            btn_gobuy3.setText("项目");
        }
        
        adapter = new Adapter(getActivity(), courses, null);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(this);

        getDatas();
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    /**
     * EventBus calls this on the main thread for each CateEvent posted while registered. Setting
     * page to 1 before fetching makes onGetDataSuccess clear the old rows, so the list shows only
     * results for the new filter.
     */
    public void onEventMainThread(CateEvent event) {
    	mkey = event.getMkey();
    	mprice = event.getMprice();
    	morder = event.getMorder();
    	page = 1;
    	getDatas();
    }
    
    @Click(R.id.back)
    void back() {
        finish();
    }
    
    @Click(R.id.cate)
    void cate(){
    	// Only cid 1, 2 and 3 open a popup, each with its own view class; any other cid makes this
    	// button do nothing. Each popup spans the display's full width and its height minus the
    	// status bar, over a semi-transparent black background.
    	if (cid==1){
    	    PopupShangjiaDetail view = PopupShangjiaDetail_.build(getActivity());
            PopupWindow popupWindow = UIHelper.initPopupWindow(view);
            view.attachPopup(popupWindow);
            popupWindow.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());
            popupWindow.setHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight()
                    - UIHelper.getStatusBarHeight(getActivity()));
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xbe000000));
            popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);    		
    	}
    	if (cid==2){
    	    PopupShangjia2Detail view = PopupShangjia2Detail_.build(getActivity());
            PopupWindow popupWindow = UIHelper.initPopupWindow(view);
            view.attachPopup(popupWindow);
            popupWindow.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());
            popupWindow.setHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight()
                    - UIHelper.getStatusBarHeight(getActivity()));
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xbe000000));
            popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);    		
    	}
    	if (cid==3){
    	    PopupShangjia3Detail view = PopupShangjia3Detail_.build(getActivity());
            PopupWindow popupWindow = UIHelper.initPopupWindow(view);
            view.attachPopup(popupWindow);
            popupWindow.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());
            popupWindow.setHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight()
                    - UIHelper.getStatusBarHeight(getActivity()));
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xbe000000));
            popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);    		
    	}
    }
    
    @Override
    protected boolean isHidePlayer() {
        return false;
    }

    @Override
    protected void onGetDataSuccess(List<Shang> datas, boolean isLastPage) {
        super.onGetDataSuccess(datas, isLastPage);

        // Example: page 1 with 10 rows replaces the list with those 10; page 2 with 10 more rows
        // appends them, giving 20.
        if (page == 1) {
            courses.clear();
        }
        courses.addAll(datas);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void getDatas() {
        getCourseAsync();
    }

    @Background
    void getCourseAsync() {
        try {
        	// Both branches send the same query except for the user id: flag 1 uses the logged-in
        	// user from LoginProvider, and any other flag uses the uid argument.
        	if (flag==1){
        		ApiResponse<Shang> ar = api.getShang(page, pageSize, cid, 0,
        				keyword, LoginProvider.getInstance().getUserId(), app.getLatitude(),app.getLontitude(),
        				mkey,mprice,morder,app.getCity());
            showGetCourseResultInUi(ar, null);
        	}else{
        		ApiResponse<Shang> ar = api.getShang(page, pageSize, cid, 0,
        				keyword, uid, app.getLatitude(),app.getLontitude(),
        				mkey,mprice,morder,app.getCity());
        		showGetCourseResultInUi(ar, null);        		
        	}
        } catch (RetrofitError e) {
            showGetCourseResultInUi(null, e);
        }
    }

    @UiThread
    void showGetCourseResultInUi(ApiResponse<Shang> ar, RetrofitError e) {
        showGetDataResult(ar, e);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading through parent.getAdapter() keeps the position correct when the list wraps the
        // adapter, for example to add header views.
        Shang shang = (Shang) (parent.getAdapter()).getItem(position);
        if (shang != null) {
        	
        	Fragment fragment = ShangJiaDetailFragment_.builder()
        			.shangId(shang.getId()).build();
        	startFragment(fragment, true);
        }
    }

    @Click(R.id.gobuy2)
    void gobuy2() {
        // This screen is closed first, then the expand list is pushed without animation so the
        // switch looks like an in-place swap; the cast requires the host activity to be ActMain.
        finish();
        ActMain main = (ActMain) getActivity();
        main.pushFragmentNoAnimation(ExpandFragment_.builder().cid(cid).keyword(keyword).build());
    }

    @Click(R.id.gobuy3)
    void gobuy3() {
        finish();
        ActMain main = (ActMain) getActivity();
        main.pushFragmentNoAnimation(ProductFragment_.builder().cid(cid).keyword(keyword).build());
    }

    /**
     * Row adapter whose rows are HolderShangJiaItem views; the extra argument is null here.
     */
    private class Adapter extends MyBaseAdapter<Shang, MyBaseAdapterHolder<Shang>> {

        public Adapter(Context context, List<Shang> datas, Object extra) {
            super(context, datas, extra);
        }

        @Override
        public MyBaseAdapterHolder<Shang> getHolder() {
            return HolderShangJiaItem_.build(getContext());
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "商品列表页";
    }
}
