/*
 * Shows a paged list of products under a fixed heading, with an extra filter that another screen
 * sets by posting a `CateEvent`. `init` registers on the EventBus and loads page 1. Each load runs
 * `getCourseAsync` on a background thread and hands the response or error to the UI thread, where
 * the base class's `showGetDataResult` processes it and `onGetDataSuccess` merges rows into
 * `courses`. A `CateEvent` replaces the key, price and order filters and reloads from page 1, so
 * the list is rebuilt rather than appended. Tapping a row opens that product's detail fragment.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.event.CateEvent;
import com.hf.ccwjbao.holder.HolderProductItem_;
import com.hf.ccwjbao.holder.PopupProductShanDetail;
import com.hf.ccwjbao.holder.PopupProductShanDetail_;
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

@EFragment(R.layout.frag_productshan)
public class ProductShanFragment extends RefreshListViewFragment<Product> implements
        OnItemClickListener {

    /**
     * Backed by `courses`, so mutating that list and then calling `notifyDataSetChanged` is how
     * the rows are refreshed.
     */
    private Adapter adapter;
    /**
     * Accumulates every page loaded so far; it is cleared only when a page-1 result arrives.
     */
    private List<Product> courses = new ArrayList<>();
    @FragmentArg
    int sid;
    @FragmentArg
    int flag;
    @FragmentArg
    String keyword;
    @ViewById(R.id.tv_cname)
    TextView tvCname;

    /**
     * `mprice`, `morder` and `mkey` are filter values sent with every request; they stay 0, 0 and
     * empty until the first `CateEvent` arrives.
     */
    int mprice = 0;
    int morder = 0;
    String mkey = "";

    @AfterViews
    void init() {
        // Registration is paired with the unregister in `onDestroy`; without it
        // `onEventMainThread` never fires.
        EventBus.getDefault().register(this);

        tvCname.setText("闪惠");
        adapter = new Adapter(getActivity(), courses, null);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        getDatas();
    }

    @Click(R.id.tv_back)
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
        // `page` 1 means a fresh load (first open or a new filter), so old rows are dropped; for
        // any later page the new rows are appended after the existing ones.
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

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because of the `onEventMainThread` naming, so fields and `page` are
     * changed on the same thread as the list.
     */
    public void onEventMainThread(final CateEvent event) {
        mkey = event.getMkey();
        mprice = event.getMprice();
        morder = event.getMorder();

        // Resetting `page` before `getDatas` makes the request fetch the first page, and makes
        // `onGetDataSuccess` clear the old rows instead of appending to them.
        page = 1;
        getDatas();
    }

    @Background
    void getCourseAsync() {

        try {
            // Blocking network call with the current `page`, `pageSize`, the `keyword` argument,
            // the app's location and city, and the three filter fields; the other arguments are
            // fixed.
            showGetCourseResultInUi(
                    api.getProduct(page, pageSize, 0, 0, keyword, 0, 2, app.getLatitude(), app.getLontitude(), mkey, mprice, morder, app.getCity()),
                    null);
        } catch (RetrofitError e) {
            // A failed request is routed to the same UI method with a null response, so the base
            // class handles both outcomes in one place.
            showGetCourseResultInUi(null, e);

        }
    }

    @UiThread
    void showGetCourseResultInUi(ApiResponse<Product> ar, RetrofitError e) {

        showGetDataResult(ar, e);
    }

    @Click(R.id.tv_cate)
    void cate() {
        PopupProductShanDetail view = PopupProductShanDetail_.build(getActivity());
        PopupWindow popupWindow = UIHelper.initPopupWindow(view);

        view.attachPopup(popupWindow);
        // Sizes the popup to the full display width and to the display height minus the status
        // bar, so it covers the screen below the status bar.
        popupWindow.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.setHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight()
                - UIHelper.getStatusBarHeight(getActivity()));
        // 背景透明度
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xbe000000));
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item through the parent's adapter rather than `courses`, and skips rows for
        // which it returns null.
        Product product = (Product) parent.getAdapter().getItem(position);
        if (product != null) {
            Fragment fragment = ExpandCourseDetailFragment_.builder().courseName(product.getPname())
                    .productId(product.getId()).product(product).flag(2).build();
            startFragment(fragment, true);
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "商品列表页";
    }

    /**
     * Row adapter whose rows are built by `HolderProductItem_`.
     */
    private class Adapter extends MyBaseAdapter<Product, MyBaseAdapterHolder<Product>> {
        public Adapter(Context c, List<Product> datas, Object extra) {
            super(c, datas, extra);
        }

        @Override
        public MyBaseAdapterHolder<Product> getHolder() {
            return HolderProductItem_.build(getContext());
        }

    }
}
