/*
 * Shows a paged list of product comments for an item id taken from the launching Intent. Setup
 * builds the pull-to-refresh header, an image viewer that loads bitmaps through Glide, and a list
 * adapter with load-more, then starts the first refresh. Pull-down and the first load go through
 * doRefresh, which resets page to 1. Load-more goes straight to getData. Both end in getData,
 * which posts the id and page as JSON. On success, setData replaces or appends rows and moves page
 * forward. A back press goes to the image viewer first.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MallComAdapter;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideApp;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MallComActivity extends BaseActivity {

	/**
	 * This is the page the next getData call will fetch. It starts at 1, goes back to 1 on each
	 * refresh, and goes up only in setData.
	 */
	private int page = 1;
	@BindView(R.id.mallcom_pfl)
	PtrClassicFrameLayout mallcomPfl;
	@BindView(R.id.mallcom_rv)
	RecyclerView mallcomRv;

	private MallComAdapter adapter;
	private List<CommentBean> listData = new ArrayList<>();

	private String id;
	private ImageWatcher vImageWatcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set and the views are bound before super.onCreate, so the bound fields are
		// filled in by the time the base class runs.
		setContentView(R.layout.activity_mall_com);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);

		initView();
		doRefresh(true);
	}

	private void initView() {
		// getStringExtra returns null if the extra is missing, and that value is then sent as is
		// in the request map.
		id = getIntent().getStringExtra("id");

		setT("商品评价");
		MaterialHeader view = new MaterialHeader(this);
		int[] colors = getResources().getIntArray(R.array.google_colors);
		view.setColorSchemeColors(colors);
		// Here -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header is full width and only
		// as tall as it needs to be.
		view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
		view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
		view.setPtrFrameLayout(mallcomPfl);

		mallcomPfl.setPinContent(true);
		mallcomPfl.setHeaderView(view);
		mallcomPfl.addPtrUIHandler(view);
		mallcomPfl.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
				// The check uses the RecyclerView instead of the content argument, so pull-down
				// only starts when the list is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, mallcomRv, header);
			}

			@Override
			public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
				doRefresh(false);
			}
		});

		vImageWatcher = ImageWatcher.Helper.with(this)
				.setTranslucentStatus(0)
				.setOnPictureLongPressListener(null)
				.setLoader(new ImageWatcher.Loader() {
					@Override
					public void load(Context context, String url, final ImageWatcher.LoadCallback callback) {
						// Each image skips both the memory cache and the disk cache, so it is
						// fetched again every time it is viewed. The target just passes ready,
						// started and failed on to the viewer's callback.
						GlideApp.with(context)
								.asBitmap()
								.load(url)
								.skipMemoryCache(true)
								.diskCacheStrategy(DiskCacheStrategy.NONE)
								.into(new SimpleTarget<Bitmap>() {
									@Override
									public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
										callback.onResourceReady(bitmap);
									}

									@Override
									public void onLoadStarted(Drawable placeholder) {
										callback.onLoadStarted(placeholder);
									}

									@Override
									public void onLoadFailed(Drawable errorDrawable) {
										callback.onLoadFailed(errorDrawable);
									}
								});
					}
				}).create();

		mallcomRv.setLayoutManager(new LinearLayoutManager(this));
		adapter = new MallComAdapter(listData, vImageWatcher);
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				loadMore(false);
			}
		});
		mallcomRv.setAdapter(adapter);
	}

	private void loadMore(boolean isShow) {
		getData(isShow);
	}

	public void doRefresh(boolean isShow) {
		page = 1;
		// Load-more is switched off while page is reset, so a scroll to the bottom can't ask for a
		// page in the middle of a refresh. Both success and error switch it back on.
		adapter.setEnableLoadMore(false);
		if (isShow) {
			// Only the first load shows the delayed loading indicator. getData always gets false
			// from here.
			showLoadingLater();
		}
		getData(false);
	}

	private void getData(boolean isShow) {
		// A TreeMap iterates its keys in sorted order, so the map is read as id and then page.
		Map<String, String> map = new TreeMap<>();
		map.put("id", id);
		map.put("page", page + "");
		String json = MapUtils.getjson(map);
		String httpurl2 = "http://try.shop.example/index.php?s=/WMHShop/Shop/goodsComment/json/" + json;
		LogUtils.i(httpurl2);

		OkGo.<List<CommentBean>>post("http://try.shop.example/index.php?s=/WMHShop/Shop/goodsComment").
				tag(this).
				params("json", json).
				execute(new OkGoCallback<List<CommentBean>>(this, isShow, new TypeReference<List<CommentBean>>() {
				}) {
					@Override
					public void success(List<CommentBean> result, String info) {
						dismissLoading();
						mallcomPfl.refreshComplete();
						// A null result counts as an empty page, so setData closes load-more
						// instead of failing.
						if (result == null) {
							result = new ArrayList<>();
						}
						// page still holds the page that was requested, because setData raises it
						// only afterwards. Page 1 therefore means a refresh: the list is replaced
						// and load-more is switched back on.
						if (page == 1) {
							adapter.setEnableLoadMore(true);
							setData(true, result);
						} else {
							setData(false, result);
						}
					}

					@Override
					public void error(String info) {
						showToast(info);
						dismissLoading();
						// On an error page is not raised, so a retry of load-more asks for the
						// same page again.
						if (page != 1) {
							adapter.loadMoreFail();
						}
						adapter.setEnableLoadMore(true);
						mallcomPfl.refreshComplete();
					}
				});
	}

	private void setData(boolean isRefresh, List data) {
		// page goes up even when the page is empty. After the empty page the end of the list is
		// marked, so nothing asks for it again.
		page++;
		final int size = data == null ? 0 : data.size();
		if (isRefresh) {
			// On a refresh the field is pointed at the returned list, which is passed to the
			// adapter; the rows are not copied into the old list.
			listData = data;
			adapter.setNewData(listData);
		} else {
			if (size > 0) {
				adapter.addData(data);
			}
		}

		// a page shorter than 10 items means there is nothing more to load
		if (size < 10) {
			// isRefresh is passed as loadMoreEnd's gone flag. For example, 7 rows on page 1 calls
			// loadMoreEnd(true) and the footer is hidden. 4 rows on page 3 calls
			// loadMoreEnd(false) and the footer is shown. A full page of 10 rows calls
			// loadMoreComplete.
			adapter.loadMoreEnd(isRefresh);
		} else {
			adapter.loadMoreComplete();
		}
	}

	@Override
	public void onBackPressed() {
		// The viewer takes the back press while it is showing an image; only when it doesn't is
		// the activity closed.
		if (!vImageWatcher.handleBackPressed()) {
			super.onBackPressed();
		}
	}
}
