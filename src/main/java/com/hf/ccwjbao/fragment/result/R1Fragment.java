/*
 * Shows combined search results for one keyword in four sections, each a list view with a button
 * beside it, under a pull-to-refresh layout that depends on the scroll view sv. getData posts the
 * keyword, user, city and coordinates, and stores the reply in rb. It then shows or hides each
 * section according to whether its list is empty, and tells the host activity when all four are
 * empty. Item and button clicks read from rb by position, so they rely on the adapters holding the
 * lists that the last successful reply supplied. Binding must come before initView, and initView
 * before any getData call, since both use the bound views and adapters.
 */
package com.hf.ccwjbao.fragment.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.CreatPostsOrderActivity;
import com.hf.ccwjbao.activity.home.HomeResultActivity2;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.activity.home.WorksDetailActivity;
import com.hf.ccwjbao.adapter.PostsAdapter;
import com.hf.ccwjbao.adapter.R2Adapter;
import com.hf.ccwjbao.adapter.R4Adapter;
import com.hf.ccwjbao.adapter.R5Adapter;
import com.hf.ccwjbao.bean.ResultBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.Map;
import java.util.TreeMap;

/**
 * Lint warning suppressed because getInstance sets the activity and key fields directly; the key
 * is also kept in the arguments.
 */
@SuppressLint("ValidFragment")
public class R1Fragment extends BaseFragment implements PostsAdapter.viewOnClickListener {

    /**
     * Host activity, set by getInstance or taken from getActivity in onCreateView when the system
     * recreated the fragment. Every adapter, intent and navigation call uses it.
     */
    private HomeResultActivity2 activity;
    /**
     * Search text, sent as the content parameter.
     */
    private String key;
    @BindView(R.id.lv1)
    ListViewForScrollView lv1;
    @BindView(R.id.bt1)
    LinearLayout bt1;
    @BindView(R.id.lv2)
    ListViewForScrollView lv2;
    @BindView(R.id.bt2)
    LinearLayout bt2;
    @BindView(R.id.lv3)
    ListViewForScrollView lv3;
    @BindView(R.id.bt3)
    LinearLayout bt3;
    @BindView(R.id.lv4)
    ListViewForScrollView lv4;
    @BindView(R.id.bt4)
    LinearLayout bt4;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.pfl)
    PtrClassicFrameLayout pfl;
    /**
     * adapter2 feeds lv1 (goods), adapter3 feeds lv2 (friends), adapter4 feeds lv3 (shops) and
     * adapter5 feeds lv4 (authors). Each adapter's number is one higher than its list's number.
     */
    private R2Adapter adapter2;
    private PostsAdapter adapter3;
    private R4Adapter adapter4;
    private R5Adapter adapter5;
    /**
     * Last successful reply. It is null until the first success, replaced on each later success
     * and left unchanged by an error, and the click handlers index the lists it currently holds.
     */
    private ResultBean rb;

    /**
     * activity and key are set as fields; the key is also stored in the arguments, and a fragment
     * the system recreates takes both back in onCreateView.
     */
    public static R1Fragment getInstance(HomeResultActivity2 activity, String key) {
        R1Fragment fragment = new R1Fragment();
        fragment.activity = activity;
        fragment.key = key;
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields set by getInstance are lost when the system rebuilds the fragment with its
        // no-argument constructor, so they are restored here from the host and the arguments.
        if (activity == null) {
            activity = (HomeResultActivity2) getActivity();
        }
        if (key == null && getArguments() != null) {
            key = getArguments().getString("key");
        }
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_r1, null);
        // ButterKnife.bind fills the @BindView fields from this view, and it must come before
        // initView, which uses them.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void lazyLoadOnly() {
        // Loads with isShow true, whereas a pull-to-refresh reload passes false.
        super.lazyLoadOnly();
        getData(true);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        MaterialHeader view = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // The header spans the full width (-1 is MATCH_PARENT) with wrapped height (-2 is
        // WRAP_CONTENT), and has 15 dp top and 10 dp bottom padding. setPtrFrameLayout and
        // addPtrUIHandler link the header and the frame both ways, so the header can follow pull
        // progress.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(pfl);
        // Pinned content stays still while the header slides down over it.
        pfl.setPinContent(true);
        pfl.setHeaderView(view);
        pfl.addPtrUIHandler(view);
        pfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View customContent, View header) {
                // Tests sv rather than the frame's own content view, so a pull starts a refresh
                // only when the scroll view is already at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, sv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData(false);
            }
        });

        adapter2 = new R2Adapter(activity);
        lv1.setAdapter(adapter2);

        adapter3 = new PostsAdapter(activity, this, activity.getImageWatcher());
        lv2.setAdapter(adapter3);

        adapter4 = new R4Adapter(activity);
        lv3.setAdapter(adapter4);
        lv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(activity, ShopDetailActivity.class);
                // Position i indexes rb's shop list, which is the same list handed to adapter4 in
                // the success callback.
                intent.putExtra("id", rb.getShop().get(i).getId());
                startActivity(intent);
            }
        });

        adapter5 = new R5Adapter(activity);
        lv4.setAdapter(adapter5);
    }

    /**
     * 网络请求
     */
    public void getData(boolean isShow) {
        // A TreeMap keeps the keys sorted, so they reach MapUtils.getjson in the order city_id,
        // content, lat, lng, type, uuid.
        Map<String, String> param = new TreeMap<>();
        param.put("content", key);
        // Every request from this fragment sends type "1".
        param.put("type", "1");
        param.put("uuid", getUser(activity).getUuid());
        param.put("city_id", getCity(activity).getId());
        param.put("lat", GlobalConstants.LAT + "");
        param.put("lng", GlobalConstants.LNG + "");
        String params = MapUtils.getjson(param);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/IndexSearch/searchList/json/" + params + "-------");
        // tag(this) marks the request with this fragment, so OkGo can cancel it by tag.
        OkGo.post("http://api.example/index.php?s=/WMHFriend/IndexSearch/searchList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<ResultBean>(activity, isShow, ResultBean.class) {
                    @Override
                    public void success(ResultBean result, String info) {
                        // The refresh header is closed first, whether or not any section has data.
                        pfl.refreshComplete();
                        rb = result;
                        // i counts the sections that came back null or empty. For example, if
                        // goods and shops are empty while friends and authors are not, i ends at 2
                        // and the activity gets noData(false).
                        int i = 0;
                        if (result.getGoods() != null && result.getGoods().size() >= 1) {
                            lv1.setVisibility(View.VISIBLE);
                            bt1.setVisibility(View.VISIBLE);
                            adapter2.setList(result.getGoods());
                        } else {
                            // An empty section is hidden without clearing its adapter, so the old
                            // rows stay in the adapter while the section is hidden.
                            lv1.setVisibility(View.GONE);
                            bt1.setVisibility(View.GONE);
                            i++;
                        }
                        if (result.getFriends() != null && result.getFriends().size() >= 1) {
                            lv2.setVisibility(View.VISIBLE);
                            bt2.setVisibility(View.VISIBLE);
                            adapter3.setList(result.getFriends());
                        } else {
                            lv2.setVisibility(View.GONE);
                            bt2.setVisibility(View.GONE);
                            i++;
                        }
                        if (result.getShop() != null && result.getShop().size() >= 1) {
                            lv3.setVisibility(View.VISIBLE);
                            bt3.setVisibility(View.VISIBLE);
                            adapter4.setList(result.getShop());
                        } else {
                            lv3.setVisibility(View.GONE);
                            bt3.setVisibility(View.GONE);
                            i++;
                        }
                        if (result.getAuthor() != null && result.getAuthor().size() >= 1) {
                            lv4.setVisibility(View.VISIBLE);
                            bt4.setVisibility(View.VISIBLE);
                            adapter5.setList(result.getAuthor());
                        } else {
                            lv4.setVisibility(View.GONE);
                            bt4.setVisibility(View.GONE);
                            i++;
                        }
                        // The activity gets noData(true) only when all four sections are empty (i
                        // == 4).
                        if (i == 4) {
                            R1Fragment.this.activity.noData(true);
                        } else {
                            R1Fragment.this.activity.noData(false);
                        }
                    }

                    @Override
                    public void error(String info) {
                        // On failure, rb and the lists keep the previous reply, and the refresh
                        // header is closed so the user can pull again.
                        R1Fragment.this.showToast(info);
                        pfl.refreshComplete();
                    }
                });
    }

    @OnClick({R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4})
    public void onViewClicked(View view) {
        // bt1 maps to 2, bt2 to 1, bt3 to 3 and bt4 to 4.
        switch (view.getId()) {
            case R.id.bt1:
                activity.skip(2);
                break;
            case R.id.bt2:
                activity.skip(1);
                break;
            case R.id.bt3:
                activity.skip(3);
                break;
            case R.id.bt4:
                activity.skip(4);
                break;
        }
    }

    @Override
    public void viewOnClick(int whichView, int position) {
        Intent intent;
        switch (whichView) {
            case R.id.head:
                intent = new Intent(activity, AutherActivity.class);
                intent.putExtra("id", rb.getFriends().get(position).getUuid());
                startActivity(intent);
                break;
            case R.id.care:
                // After a follow change succeeds, the whole search is reloaded with isShow true,
                // which refreshes every section rather than just the one row.
                activity.changeCare(rb.getFriends().get(position).getUuid(), new BaseActivity.OnCareListenner() {
                    @Override
                    public void success() {
                        getData(true);
                    }
                });
                break;
            case R.id.btzan:
                activity.changeZan(rb.getFriends().get(position).getId(), "9", new BaseActivity.OnZanListenner() {
                    @Override
                    public void success() {
                        // The like is toggled locally. The count changes first, using the old
                        // is_praises to choose the direction, and only then is the flag flipped;
                        // reversing these two steps would move the count the wrong way. For
                        // example, praises "5" with is_praises "0" becomes "6" with "1".
                        if ("1".equals(rb.getFriends().get(position).getIs_praises())) {
                            rb.getFriends().get(position).setPraises((Integer.valueOf(rb.getFriends().get(position).getPraises()) - 1) + "");
                        } else {
                            rb.getFriends().get(position).setPraises((Integer.valueOf(rb.getFriends().get(position).getPraises()) + 1) + "");
                        }
                        rb.getFriends().get(position).setIs_praises("1".equals(rb.getFriends().get(position).getIs_praises()) ? "0" : "1");
                        // notifyDataSetChanged redraws lv2 from the same list objects, which were
                        // changed in place.
                        adapter3.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.btcom:
                intent = new Intent(activity, WorksDetailActivity.class);
                intent.putExtra("id", rb.getFriends().get(position).getId());
                startActivity(intent);
                break;
            case R.id.btshop:
                intent = new Intent(activity, ShopDetailActivity.class);
                intent.putExtra("id", rb.getFriends().get(position).getShop_id());
                startActivity(intent);
                break;
            case R.id.goods1:
                // checkUser(true) gates ordering, and when it returns false nothing is opened
                // here.
                if (activity.checkUser(true)) {
                    intent = new Intent(activity, CreatPostsOrderActivity.class);
                    intent.putExtra("id", rb.getFriends().get(position).getGoods_id());
                    startActivity(intent);
                }
                break;
            case R.id.goods2bt:
                // goods2bt opens the same order screen with the same goods id as goods1.
                if (activity.checkUser(true)) {
                    intent = new Intent(activity, CreatPostsOrderActivity.class);
                    intent.putExtra("id", rb.getFriends().get(position).getGoods_id());
                    startActivity(intent);
                }
                break;
        }
    }
}
