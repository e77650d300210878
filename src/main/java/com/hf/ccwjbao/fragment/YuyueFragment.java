/*
 * Paged product list that loads Product items through the shared refresh-list base class and shows
 * them with a holder-based adapter. init configures the header and back button, binds the adapter
 * and click listener to lv, then calls getDatas, which runs getCourseAsync on a background thread.
 * That call sends the current page, page size, sid, keyword, location and city to the API, and the
 * response or error goes to showGetDataResult on the UI thread. onGetDataSuccess then merges each
 * page into courses, and a tapped row opens that product's detail screen.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.holder.HolderProductYuyueItem_;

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

@EFragment(R.layout.frag_yuyue)
public class YuyueFragment extends RefreshListViewFragment<Product> implements
        AdapterView.OnItemClickListener {

    @ViewById(R.id.btn_top_out)
    Button top_out;
    @FragmentArg
    int sid;

    @FragmentArg
    String keyword;
    @ViewById(R.id.tv_cname)
    TextView tvCname;

    @FragmentArg
    int flag;
    @ViewById(R.id.p_head)
    RelativeLayout p_head;
    private List<Product> courses = new ArrayList<Product>();
    private Adapter adapter;

    @AfterViews
    void init() {
        // A flag of 1 hides the p_head header; any other value keeps the layout's default.
        if (flag == 1) {
            p_head.setVisibility(View.GONE);
        }
        // Only the back button's visibility depends on sid; both branches set the same title text.
        if (sid > 0) {
            top_out.setVisibility(View.VISIBLE);
            tvCname.setText("预约");
        } else {
            top_out.setVisibility(View.GONE);
            tvCname.setText("预约");
        }

        adapter = new Adapter(getActivity(), courses, null);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        getDatas();
    }

    @Click(R.id.btn_top_out)
    void back() {
        finish();
    }

    @Override
    protected boolean isHidePlayer() {
        return false;
    }

    @Override
    protected void onGetDataSuccess(List<Product> datas, boolean isLastPage) {
        super.onGetDataSuccess(datas, isLastPage);
        // Page 1 means a fresh load, so old rows are cleared before appending. For example,
        // loading page 2 after page 1 keeps the first page's rows and adds the new ones.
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
            // page and pageSize come from the base class, so each call fetches whichever page they
            // currently point to.
            ApiResponse<Product> res = api.getProduct(page, pageSize, sid, 0,
                    keyword, 0,1, 
                    app.getLatitude(), app.getLontitude(),"",0,0,app.getCity());
            showGetCourseResultInUi(res, null);
        } catch (RetrofitError e) {
            showGetCourseResultInUi(null, e);
        }
    }

    @UiThread
    void showGetCourseResultInUi(ApiResponse<Product> ar, RetrofitError e) {
        showGetDataResult(ar, e);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // the list may wrap the adapter (e.g. with headers), so go through the generic interface
        Product course = (Product) parent.getAdapter().getItem(position);

        // A null item is skipped, so no detail screen opens for it.
        if (course != null) {

            Fragment fragment = ExpandCourseDetailFragment_.builder()
                    .courseName(course.getPname()).productId(course.getId())
                    .build();
            startFragment(fragment, true);
        }

    }

    @Click(R.id.search)
    void search() {
        // The cast requires the host activity to be ActMain; any other host throws
        // ClassCastException here.
        ActMain rmain = (ActMain) getActivity();
        rmain.pushFragment(SearchFragment_.builder().build());
    }

    @Click(R.id.goto_store2)
    void gobuy2() {
    }

    @Click(R.id.goto_store1)
    void gobuy1() {
    }

    private class Adapter extends
            MyBaseAdapter<Product, MyBaseAdapterHolder<Product>> {

        public Adapter(Context context, List<Product> datas, Object extra) {
            super(context, datas, extra);
        }

        @Override
        public MyBaseAdapterHolder<Product> getHolder() {
            // Each row view comes from a new HolderProductYuyueItem_ built on the adapter's
            // context.
            return HolderProductYuyueItem_.build(getContext());
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "商品列表页";
    }
}
