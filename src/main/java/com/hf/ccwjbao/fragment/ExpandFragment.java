/*
 * Shows a list of Shang entries, loaded one page at a time. init() sets the title, builds an
 * adapter over the authors list, and asks for the first page. getAuthorAsync queries the API on a
 * background thread and passes the response, or the RetrofitError, to showGetAuthorResultInUi.
 * That method hands both to the base class's showGetDataResult, which leads to onGetDataSuccess.
 * There the page is merged into the list and the adapter is refreshed. Tapping a row opens that
 * entry's AuthorDetailFragment, and gobuy1 and gobuy3 switch to the shop and product lists for the
 * same cid and keyword.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.holder.HolderShangItem_;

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
 * A paged list of authors (Shang entries of stype 1) for a category or keyword. With flag == 1 it
 * is a tab of the favourites screen: the header and footer are hidden and uid picks the user.
 */
@EFragment(R.layout.frag_expand)
public class ExpandFragment extends RefreshListViewFragment<Shang> implements
        AdapterView.OnItemClickListener {
    /**
     * Set from the fragment arguments; with no argument each int stays 0 and keyword stays null.
     */
    @FragmentArg
    int cid;
    @FragmentArg
    String keyword;
    @FragmentArg
    int flag;
    @FragmentArg
    int uid;

    @ViewById(R.id.tv_cname)
    TextView tvCname;
    @ViewById(R.id.p_head)
    RelativeLayout p_head;
    @ViewById(R.id.p_foot)
    LinearLayout p_foot;

    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged is enough to redraw the rows.
     */
    private List<Shang> authors = new ArrayList<>();
    private Adapter adapter;

    @AfterViews
    void init() {
        // keyword is shown as the title even when it is null, which leaves the TextView empty.
        tvCname.setText(keyword);
        if (flag == 1) {
            p_head.setVisibility(View.GONE);
            p_foot.setVisibility(View.GONE);
        }
        adapter = new Adapter(getActivity(), authors, null);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        // Starts the first load as soon as the views and the adapter are ready.
        getDatas();
    }

    @Click(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected boolean isHidePlayer() {
        return false;
    }

    @Override
    protected void onGetDataSuccess(List<Shang> datas, boolean isLastPage) {
        super.onGetDataSuccess(datas, isLastPage);
        // The first page replaces the list and later pages are appended; for example, a first page
        // of 20 followed by a second page of 20 gives 40 rows, while a refresh back to page 1
        // clears the list to the new 20.
        if (page == 1) {
            authors.clear();
        }
        authors.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void getDatas() {
        getAuthorAsync();
    }

    @Background
    void getAuthorAsync() {
        try {
            // Paging comes from the base class's page and pageSize; the location and city come
            // from app at the moment of the call.
            ApiResponse<Shang> ar = api.getShang(page, pageSize, cid, 1, keyword, uid,
                    app.getLatitude(), app.getLontitude(), "", 0, 0, app.getCity());
            // Exactly one of the two arguments is non-null: the response on success, or the error
            // when Retrofit throws.
            showGetAuthorResultInUi(ar, null);
        } catch (RetrofitError e) {
            showGetAuthorResultInUi(null, e);
        }
    }

    @UiThread
    void showGetAuthorResultInUi(ApiResponse<Shang> ar, RetrofitError e) {
        showGetDataResult(ar, e);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the parent's adapter rather than from authors, so position is taken
        // as the parent reports it.
        Shang shang = (Shang) parent.getAdapter().getItem(position);
        if (shang != null) {
            Fragment fragment = AuthorDetailFragment_.builder().shangId(shang.getId()).build();
            startFragment(fragment, true);
        }
    }

    /**
     * Like the product and shop lists, this list finishes before its sibling is pushed, so the
     * three lists swap places and keep the cid and keyword.
     */
    @Click(R.id.gobuy1)
    void gobuy1() {
        // This list is finished before the next one is pushed, so the back stack holds only one of
        // the three lists.
        finish();
        ActMain main = (ActMain) getActivity();
        main.pushFragmentNoAnimation(ShangFragment_.builder().cid(cid).keyword(keyword).build());
    }

    @Click(R.id.gobuy3)
    void gobuy3() {
        finish();
        ActMain main = (ActMain) getActivity();
        main.pushFragmentNoAnimation(ProductFragment_.builder().cid(cid).keyword(keyword).build());
    }

    private class Adapter extends MyBaseAdapter<Shang, MyBaseAdapterHolder<Shang>> {

        public Adapter(Context context, List<Shang> datas, Object extra) {
            super(context, datas, extra);
        }

        @Override
        public MyBaseAdapterHolder<Shang> getHolder() {
            return HolderShangItem_.build(getContext());
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "作者列表页";
    }
}
