/*
 * Shows a paged list of Shang items filtered by the cid and keyword fragment arguments. Each page
 * is fetched on a background thread and handed back to the UI thread through the inherited
 * showGetDataResult. Successful pages reach onGetDataSuccess, which fills the courses list the
 * adapter draws from. Tapping a row opens that item's detail screen, and the right title button
 * replaces this screen with another listing.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.holder.HolderShangJiaItem_;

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

@EFragment(R.layout.frag_shangshan)
public class ShangShanFragment extends RefreshListViewFragment<Shang> implements AdapterView.OnItemClickListener{
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never reassigned,
     * so the adapter keeps seeing the same list.
     */
    private List<Shang> courses = new ArrayList<Shang>();
    private Adapter adapter;
    @FragmentArg
    int cid;
    @FragmentArg
    String keyword;
    @ViewById(R.id.tv_cname)
    TextView tvCname;
    @AfterViews
    void init()
    {
        tvCname.setText("闪惠");
        adapter = new Adapter(getActivity(), courses, null);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        getDatas();
    }

    @Click(R.id.title_r)
    void gobuy2()
    {
        // Closes this screen before pushing the next one, so the new listing replaces this one
        // instead of stacking on it; cid is forwarded as sid.
        finish();
        ActMain main=(ActMain)getActivity();
        main.pushFragmentNoAnimation(ProductShanFragment_.builder().sid(cid).build());
    }


    @Override
    protected boolean isHidePlayer() {
        return false;
    }

    @Override
    protected void onGetDataSuccess(List<Shang> datas, boolean isLastPage) {
        super.onGetDataSuccess(datas, isLastPage);
        // Page 1 means a fresh load or refresh, so the old rows are dropped; later pages, such as
        // page 2, are appended after what page 1 left.
        if(page == 1)courses.clear();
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
            // Runs off the UI thread; paging fields and location come from inherited members.
            ApiResponse<Shang> ar = api.getShang(page, pageSize,cid,0,keyword,0,app.getLatitude(),app.getLontitude(),"",0,0,app.getCity());
            showGetCourseResultInUi(ar, null);
        } catch (RetrofitError e) {
            // The RetrofitError is passed in place of a response, so one UI method handles both
            // outcomes.
            showGetCourseResultInUi(null, e);
        }
    }


    /**
     * Switches back to the UI thread because showGetDataResult ends up updating views.
     */
    @UiThread
    void showGetCourseResultInUi(ApiResponse<Shang> ar, RetrofitError e) {
        showGetDataResult(ar, e);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the row through the parent's adapter rather than courses; a null item opens
        // nothing.
        Shang c = (Shang) parent.getAdapter().getItem(position);
        if (c != null) {
            Fragment f=ProductMyShanFragment_.builder().sid(c.getId()).shang(c).build();
            startFragment(f, true);
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "商品列表页";
    }

    private class Adapter extends MyBaseAdapter<Shang, MyBaseAdapterHolder<Shang>> {
        public Adapter(Context context, List<Shang> datas, Object extra) {
            super(context, datas, extra);
        }
        @Override
        public MyBaseAdapterHolder<Shang> getHolder() {
            return HolderShangJiaItem_.build(getContext());
        }
    }
}
