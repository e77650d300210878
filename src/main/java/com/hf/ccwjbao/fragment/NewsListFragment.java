/*
 * Shows a paged list of news items for one category id and search keyword, loaded in the
 * background and rendered by the inner adapter. init binds the list view to the shared courses
 * list, starts the first load and subscribes to the event bus, and each category event reloads
 * from page 1. A load runs getDatas → getCourseAsync on a worker thread → showGetCourseResultInUi
 * on the UI thread → the base class's showGetDataResult, and onGetDataSuccess merges each page
 * into the list. Tapping a row opens the detail screen for that item.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.News;
import com.hf.ccwjbao.event.CateEvent;
import com.hf.ccwjbao.holder.HolderNewsCourseItem_;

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

/**
 * 新闻列表页
 */

@EFragment(R.layout.frag_newslist)
public class NewsListFragment extends RefreshListViewFragment<News> implements
        AdapterView.OnItemClickListener {

    /**
     * Created in init over the courses list, so rows only change on screen after
     * notifyDataSetChanged.
     */
    private Adapter adapter;

    /**
     * Holds every loaded page in order; the adapter reads this same instance, so it is cleared and
     * refilled in place, never replaced.
     */
    private List<News> courses = new ArrayList<News>();

    @ViewById(R.id.tv_cname)
    TextView tvCname;

    @FragmentArg
    int cid;

    @FragmentArg
    String keyword;

    @AfterViews
    void init() {
        tvCname.setText("同城聚会");

        adapter = new Adapter(getActivity(), courses, null);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        getDatas();
        // onDestroy unregisters, so the bus holds no reference to this fragment after it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each CateEvent; setting page to 1 makes the next successful load
     * clear the list instead of appending to it.
     */
    public void onEventMainThread(CateEvent event) {
        page = 1;
        getDatas();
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
    protected void onGetDataSuccess(List<News> datas, boolean isLastPage) {
        super.onGetDataSuccess(datas, isLastPage);
        // Page 1 means a fresh load, so older rows are dropped; page 2, 3 and so on append after
        // the rows already shown.
        if (page == 1)
            courses.clear();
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
            // The query carries page, pageSize, the category id, the keyword and the app's current
            // city; a RetrofitError is caught and passed on as the second argument, so failures
            // reach the same UI-thread method as results.
            showGetCourseResultInUi(api.getNews(page, pageSize, cid, keyword, app.getCity()), null);
        } catch (RetrofitError e) {
            showGetCourseResultInUi(null, e);
        }
    }

    @UiThread
    void showGetCourseResultInUi(ApiResponse<News> ar, RetrofitError e) {
        showGetDataResult(ar, e);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Read through the view's adapter so the position matches what the list shows; a null item
        // opens nothing.
        News course = (News) parent.getAdapter().getItem(position);
        if (course != null) {
            Fragment fragment = NewsDetailFragment_.builder().newsTitle(course.getTitle()).newsId(course.getId()).build();
            startFragment(fragment, true);
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "新闻列表页";
    }

    private class Adapter extends MyBaseAdapter<News, MyBaseAdapterHolder<News>> {

        public Adapter(Context context, List<News> datas, Object extra) {
            super(context, datas, extra);
        }

        @Override
        public MyBaseAdapterHolder<News> getHolder() {
            return HolderNewsCourseItem_.build(getContext());
        }
    }

}
