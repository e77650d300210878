/*
 * Shows a searchable, pageable goods list for the keyword passed in the launching intent, with
 * pull-to-refresh, load-more, several sort choices and a grid/list toggle. initView wires the
 * refresh header, scroll tracking and adapter. Then onCreate's doRefresh starts the first request.
 * getData posts the keyword, sort code, page and city, and its callback hands the goods to
 * setData. setData advances the page counter and either replaces or appends the adapter's data.
 * The fields type, page, showType and totalY are shared state: click handlers change type and call
 * doRefresh, and changeShowType reads totalY to restore the scroll offset after swapping layouts.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MallResultAdapter;
import com.hf.ccwjbao.bean.MallGoodsBean;
import com.hf.ccwjbao.bean.MallPageBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 *===================================================== 
 * 模块描述：商品搜索结果页面
 *===================================================== 
 */
public class MallResultActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.mallsearch_ed_search)
    TextView mallsearchEdSearch;
    @BindView(R.id.bt_menu)
    RelativeLayout btMenu;
    @BindView(R.id.mallmenu_ll)
    LinearLayout mallmenuLl;
    @BindView(R.id.mallresult_pfl)
    PtrClassicFrameLayout mallresultPfl;
    @BindView(R.id.mallresult_rv)
    RecyclerView mallresultRv;
    @BindView(R.id.tv_msg1)
    TextView tvMsg1;
    @BindView(R.id.mallmenu_tv_menu1)
    TextView mallmenuTvMenu1;
    @BindView(R.id.mallmenu_iv_menu1)
    ImageView mallmenuIvMenu1;
    @BindView(R.id.mallmenu_tv_menu2)
    TextView mallmenuTvMenu2;
    @BindView(R.id.mallmenu_iv_menu2)
    ImageView mallmenuIvMenu2;
    @BindView(R.id.mallmenu_tv_menu3)
    TextView mallmenuTvMenu3;
    @BindView(R.id.mallmenu_iv_menu3)
    ImageView mallmenuIvMenu3;
    @BindView(R.id.mallmenu_iv_menu4)
    ImageView mallmenuIvMenu4;
    @BindView(R.id.mallitemmenu_ll_menu)
    LinearLayout mallitemmenuLlMenu;
    @BindView(R.id.rl_menu)
    RelativeLayout rlMenu;
    @BindView(R.id.mallmenu_bt_menu1)
    LinearLayout mallmenuBtMenu1;
    @BindView(R.id.mallmenu_bt_menu2)
    LinearLayout mallmenuBtMenu2;
    @BindView(R.id.mallmenu_bt_menu3)
    LinearLayout mallmenuBtMenu3;
    @BindView(R.id.mallmenu_bt_menu4)
    LinearLayout mallmenuBtMenu4;
    @BindView(R.id.itemmenu_iv1)
    ImageView itemmenuIv1;
    @BindView(R.id.itemmenu_iv2)
    ImageView itemmenuIv2;
    @BindView(R.id.itemmenu_iv3)
    ImageView itemmenuIv3;
    @BindView(R.id.tv_msg2)
    TextView tvMsg2;
    @BindView(R.id.menubg)
    View menubg;
    @BindView(R.id.itemmenu_tv1)
    TextView itemmenuTv1;
    @BindView(R.id.itemmenu_tv2)
    TextView itemmenuTv2;
    @BindView(R.id.itemmenu_tv3)
    TextView itemmenuTv3;
    @BindView(R.id.itemmenu_bt1)
    LinearLayout itemmenuBt1;
    @BindView(R.id.itemmenu_bt2)
    LinearLayout itemmenuBt2;
    @BindView(R.id.itemmenu_bt3)
    LinearLayout itemmenuBt3;
    @BindView(R.id.itemmenu_bg)
    View itemmenuBg;
    /**
     * Sort code sent as select_id: 0, 3 and 7 come from the dropdown items, 5/6 and 1/2 are the
     * two directions of the second and third header buttons.
     */
    private int type = 0;
    /**
     * Last response from getData; null when the callback delivered no body.
     */
    private MallPageBean mpb;
    /**
     * Page number for the next request; reset to 1 by doRefresh and advanced only by setData, so a
     * failed request leaves it unchanged and a retry asks for the same page.
     */
    private int page = 1;
    /**
     * After each setData this is the adapter's own data list, so item clicks can look up goods by
     * adapter position.
     */
    private List<MallGoodsBean> listData = new ArrayList<>();
    private MallResultAdapter mAdapter;
    private String key;
    private int totalY = 0;// 商品列表总位移
    private int showType = 1;// 商品列表展示形式1表格模式2列表模式
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.bt1)
    LinearLayout bt1;
    @BindView(R.id.bt2)
    LinearLayout bt2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_result);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        doRefresh(true);
    }

    private void initView() {
        // The search keyword comes from the "key" extra and is reused unchanged in every request.
        key = getIntent().getStringExtra("key");
        mallsearchEdSearch.setText(key);
        mallmenuLl.setBackgroundResource(R.color.white);
        mallmenuLl.setVisibility(View.VISIBLE);
        // 头部刷新设置
        final MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        // The header is given the frame and also registered as a UI handler, so it both lays out
        // inside the frame and receives pull progress callbacks to animate.
        view.setPtrFrameLayout(mallresultPfl);
        // Pinning content keeps the list in place while the header is pulled instead of dragging
        // it down.
        mallresultPfl.setPinContent(true);
        mallresultPfl.setHeaderView(view);
        mallresultPfl.addPtrUIHandler(view);
        mallresultPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the RecyclerView rather than the passed content view, so pulling only
                // starts a refresh when the list itself is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mallresultRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // false: the pull header is already the progress indicator, so no extra loading
                // dialog is shown.
                doRefresh(false);
            }
        });
        mallresultRv.setFocusableInTouchMode(false);
        mallresultRv.setFocusable(false);
        mallresultRv.setHasFixedSize(true);
        mallresultRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulates the vertical offset in pixels, e.g. scrolls of +300 and -100 leave
                // totalY at 200; changeShowType replays this value.
                totalY += dy;
            }
        });
        // Two-column grid matches the initial showType of 1.
        mallresultRv.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MallResultAdapter(listData);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Called by the adapter when the user reaches the bottom; it requests whatever page is
            // currently stored in page.
            @Override
            public void onLoadMoreRequested() {
                loadMore(false);
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mallresultRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(MallResultActivity.this, MallGoodsActivity.class);
                // Indexes listData by position, which works because setData points listData at the
                // adapter's data.
                i.putExtra("id", listData.get(position).getGoods_id());
                startActivity(i);
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore(boolean isShow) {
        getData(isShow);
    }

    /**
     * 刷新
     */
    public void doRefresh(boolean isShow) {
        // Restarting at page 1 makes the next success path treat the response as a refresh and
        // replace the list.
        page = 1;
        mAdapter.setEnableLoadMore(false); //这里的作用是防止下拉刷新的时候还可以上拉加载
        if (isShow) {
            // Only the initial load and sort clicks pass true; the pull gesture passes false since
            // its header already shows progress.
            showLoadingLater();
        }
        // isShow is not forwarded here because the loading view has already been started by
        // showLoadingLater above.
        getData(false);
    }

    /**
     * 获取列表数据
     */
    private void getData(boolean isShow) {
        String url = "http://shop.example/index.php?s=/DemoShop/Index/searchList";
        // TreeMap keeps the request fields in sorted key order when iterated.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("content", key);
        map.put("select_id", type + "");
        map.put("page", page + "");
        // City id comes from the base activity's current city, so results depend on that selection
        // as well as the keyword.
        map.put("city_id", getCity().getId());
        String json = MapUtils.getjson(map);
        LogUtils.i(url + "/json/" + json);
        ((PostRequest) OkGo.post(url).tag(this)).params("json", json).execute(new OkGoCallback<MallPageBean>(this, isShow, MallPageBean.class) {
            @Override
            public void success(MallPageBean result, String info) {
                mpb = result;
                dismissLoading();
                // Ends the pull-to-refresh animation on every success, even when this response
                // came from a load-more.
                mallresultPfl.refreshComplete();
                if (mpb == null) {
                    // A null body on page 1 keeps the existing list; on later pages it marks
                    // load-more as failed so the footer offers a retry.
                    if (page != 1) {
                        mAdapter.loadMoreFail();
                    }
                    // Re-enables load-more that doRefresh turned off, otherwise paging would stay
                    // disabled after a refresh with no body.
                    mAdapter.setEnableLoadMore(true);
                    return;
                }
                if (mpb.getGoods() == null) {
                    // Substituting an empty list lets setData run its empty-result path, showing
                    // the empty view on a refresh.
                    mpb.setGoods(new ArrayList<MallGoodsBean>());
                }
                if (page == 1) {
                    // The message badge count only updates on the first page; it is parsed as an
                    // integer and shown in both badges when above zero.
                    if (Integer.valueOf(mpb.getMessage_count()) > 0) {
                        tvMsg1.setVisibility(View.VISIBLE);
                        tvMsg2.setVisibility(View.VISIBLE);
                        tvMsg1.setText(mpb.getMessage_count());
                        tvMsg2.setText(mpb.getMessage_count());
                    } else {
                        tvMsg1.setVisibility(View.GONE);
                        tvMsg2.setVisibility(View.GONE);
                    }
                    // Load-more is switched back on before the new first page is set, so the
                    // adapter can page from it.
                    mAdapter.setEnableLoadMore(true);
                    setData(true, mpb.getGoods());
                } else {
                    setData(false, mpb.getGoods());
                }
            }

            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
                if (page != 1) {
                    mAdapter.loadMoreFail();
                }
                mAdapter.setEnableLoadMore(true);
                mallresultPfl.refreshComplete();
            }
        });
    }

    private void setData(boolean isRefresh, List<MallGoodsBean> data) {
        // Incremented before the size check, so after page 1 returns 20 goods the next request
        // asks for page 2, and after page 2 returns 7 it ends paging with page already at 3.
        page++;
        final int size = data == null ? 0 : data.size();
        if (size > 0) {
            for (MallGoodsBean mgb : data) {
                // Each item's view type follows the current display mode, so new pages match grid
                // or list.
                mgb.setItemType(showType);
            }
        }
        if (isRefresh) {
            mAdapter.setNewData(data);
            // The empty-result view is shown only when a refresh returns no goods; an empty later
            // page leaves the list as is.
            llSb.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer than 20 goods means the server has no further page; passing isRefresh to
        // loadMoreEnd hides the end footer when even the first page was short.
        if (size < 20) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
        // Re-reads the adapter's list, because setNewData may install the passed list as the
        // adapter's data.
        listData = mAdapter.getData();
    }

    @OnClick({R.id.bt_back, R.id.bt_menu, R.id.bt1, R.id.bt2, R.id.itemmenu_bt1, R.id.itemmenu_bt2, R.id.itemmenu_bt3, R.id.itemmenu_bg, R.id.menubg, R.id.mallmenu_bt_menu1, R.id.mallmenu_bt_menu2, R.id.mallmenu_bt_menu3, R.id.mallmenu_bt_menu4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt1:
                rlMenu.setVisibility(View.GONE);
                break;
            case R.id.bt2:
                rlMenu.setVisibility(View.GONE);
                break;
            case R.id.bt_menu:
                // Opening the overlay menu first closes the sort dropdown so both are never open
                // together.
                if (mallitemmenuLlMenu.getVisibility() == View.VISIBLE) {
                    mallitemmenuLlMenu.setVisibility(View.GONE);
                }
                rlMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.itemmenu_bt1:
                // 综合排序
                type = 0;
                sortReset();
                // Shows this sort choice's label on the first header button.
                mallmenuTvMenu1.setText("\u7efc\u5408");
                mallmenuTvMenu1.setTextColor(getResources().getColor(R.color.red));
                mallmenuIvMenu1.setImageResource(R.drawable.ico_malldown_red);
                itemmenuTv1.setTextColor(getResources().getColor(R.color.red));
                itemmenuIv1.setVisibility(View.VISIBLE);
                mallitemmenuLlMenu.setVisibility(View.GONE);
                doRefresh(true);
                break;
            case R.id.itemmenu_bt2:
                // 最新上架
                type = 3;
                sortReset();
                mallmenuTvMenu1.setText("\u6700\u65b0\u4e0a\u67b6");
                mallmenuTvMenu1.setTextColor(getResources().getColor(R.color.red));
                mallmenuIvMenu1.setImageResource(R.drawable.ico_malldown_red);
                itemmenuTv2.setTextColor(getResources().getColor(R.color.red));
                itemmenuIv2.setVisibility(View.VISIBLE);
                mallitemmenuLlMenu.setVisibility(View.GONE);
                doRefresh(true);
                break;
            case R.id.itemmenu_bt3:
                // 好评最多
                type = 7;
                sortReset();
                mallmenuTvMenu1.setText("\u597d\u8bc4\u6700\u591a");
                mallmenuTvMenu1.setTextColor(getResources().getColor(R.color.red));
                mallmenuIvMenu1.setImageResource(R.drawable.ico_malldown_red);
                itemmenuTv3.setTextColor(getResources().getColor(R.color.red));
                itemmenuIv3.setVisibility(View.VISIBLE);
                mallitemmenuLlMenu.setVisibility(View.GONE);
                doRefresh(true);
                break;
            case R.id.itemmenu_bg:
                mallitemmenuLlMenu.setVisibility(View.GONE);
                break;
            case R.id.menubg:
                rlMenu.setVisibility(View.GONE);
                break;
            case R.id.mallmenu_bt_menu1:
                mallresultRv.scrollToPosition(0);
                // Scrolls to the top before toggling so the dropdown appears over the start of the
                // list.
                if (mallitemmenuLlMenu.getVisibility() == View.GONE) {
                    mallitemmenuLlMenu.setVisibility(View.VISIBLE);
                } else {
                    mallitemmenuLlMenu.setVisibility(View.GONE);
                }
                break;
            case R.id.mallmenu_bt_menu2:
                mallresultRv.scrollToPosition(0);
                // 再次点击切换排序方向
                if (type == 5) {
                    type = 6;
                    mallmenuIvMenu2.setImageResource(R.drawable.ico_sort2);
                } else {
                    type = 5;
                    // sortReset runs only when switching into this sort, clearing highlights left
                    // by any other choice.
                    sortReset();
                    mallmenuTvMenu2.setTextColor(getResources().getColor(R.color.red));
                    mallmenuIvMenu2.setImageResource(R.drawable.ico_sort1);
                }
                doRefresh(true);
                break;
            case R.id.mallmenu_bt_menu3:
                mallresultRv.scrollToPosition(0);
                // 再次点击切换排序方向
                if (type == 1) {
                    type = 2;
                    mallmenuIvMenu3.setImageResource(R.drawable.ico_sort2);
                } else {
                    type = 1;
                    sortReset();
                    mallmenuTvMenu3.setTextColor(getResources().getColor(R.color.red));
                    mallmenuIvMenu3.setImageResource(R.drawable.ico_sort1);
                }
                doRefresh(true);
                break;
            case R.id.mallmenu_bt_menu4:
                changeShowType();
                break;
            default:
                break;
        }
    }

    /**
     * 排序重置
     */
    private void sortReset() {
        // Returns all header buttons and dropdown items to grey with default icons and hides the
        // dropdown check marks; callers then highlight the chosen one.
        mallmenuTvMenu1.setTextColor(getResources().getColor(R.color.txt_grey));
        mallmenuTvMenu2.setTextColor(getResources().getColor(R.color.txt_grey));
        mallmenuTvMenu3.setTextColor(getResources().getColor(R.color.txt_grey));
        mallmenuIvMenu1.setImageResource(R.drawable.ico_malldown_grey);
        mallmenuIvMenu2.setImageResource(R.drawable.ico_sort0);
        mallmenuIvMenu3.setImageResource(R.drawable.ico_sort0);
        itemmenuTv1.setTextColor(getResources().getColor(R.color.txt_grey));
        itemmenuTv2.setTextColor(getResources().getColor(R.color.txt_grey));
        itemmenuTv3.setTextColor(getResources().getColor(R.color.txt_grey));
        itemmenuIv1.setVisibility(View.GONE);
        itemmenuIv2.setVisibility(View.GONE);
        itemmenuIv3.setVisibility(View.GONE);
    }

    /**
     * 切换商品列表展示形式
     */
    private void changeShowType() {
        // The offset is captured before swapping layouts, since scrollToPosition and scrollBy
        // below change totalY through the scroll listener.
        final int y = totalY;
        if (showType == 1) {
            mallresultRv.setLayoutManager(new LinearLayoutManager(this));
            for (MallGoodsBean mgb : listData) {
                // Item view types must match the new mode before the adapter is rebuilt, or rows
                // would render with the old layout.
                mgb.setItemType(2);
            }
            // A fresh adapter is built on the same list, so the click and load-more listeners
            // below must be attached again.
            mAdapter = new MallResultAdapter(listData);
            mallresultRv.setAdapter(mAdapter);
            showType = 2;
            mallmenuIvMenu4.setImageResource(R.drawable.ico_mallgrid);
        } else {
            mallresultRv.setLayoutManager(new GridLayoutManager(this, 2));
            for (MallGoodsBean mgb : listData) {
                mgb.setItemType(1);
            }
            mAdapter = new MallResultAdapter(listData);
            mallresultRv.setAdapter(mAdapter);
            showType = 1;
            mallmenuIvMenu4.setImageResource(R.drawable.ico_malllist);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(MallResultActivity.this, MallGoodsActivity.class);
                i.putExtra("id", listData.get(position).getGoods_id());
                startActivity(i);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore(false);
            }
        });
        // Jump to the top and zero the counter, then scroll by the saved pixels; the listener then
        // adds them back, e.g. a saved 1200 returns totalY to the distance actually scrolled.
        mallresultRv.scrollToPosition(0);
        totalY = 0;
        mallresultRv.scrollBy(0, y);
    }
}
