/*
 * Shows one article, whose id comes from the launching intent, with its title, content blocks,
 * comments and recommended posts, plus collect, like, share and comment actions. Loading starts in
 * onCreate and again on pull-to-refresh through doRefresh. doRefresh waits for the getLoc
 * callback, and then getData posts the id, the user uuid and the coordinates. On success, getData
 * replaces the three lists, hands them to their adapters and sets the collect and like icons. The
 * click handlers read those lists and articleBean by position, so they depend on the last
 * successful load. Deleting a comment asks for confirmation in a dimming popup and reloads the
 * page once the server accepts the deletion.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.mall.MallGoodsActivity;
import com.hf.ccwjbao.adapter.ArticleContentAdapter;
import com.hf.ccwjbao.adapter.CommentAdapter;
import com.hf.ccwjbao.adapter.PostsAdapter;
import com.hf.ccwjbao.bean.ArticleBean;
import com.hf.ccwjbao.bean.ArticleContentBean;
import com.hf.ccwjbao.bean.ArticleDetailBean;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.bean.ShareBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The recommended-posts adapter reports taps on a row's child views back through viewOnClick,
 * passing the tapped view's id and the row position.
 */
public class ArticleDetailActivity extends BaseActivity implements PostsAdapter.viewOnClickListener {

	@BindView(R.id.parent)
	LinearLayout parent;
	@BindView(R.id.articledetail_sv)
	ScrollView articledetailSv;
	@BindView(R.id.articledetail_bt_back)
	ImageView articledetailBtBack;
	@BindView(R.id.articledetail_tv_title)
	TextView articledetailTvTitle;
	@BindView(R.id.articledetail_lv_contents)
	ListViewForScrollView articledetailLvContents;
	@BindView(R.id.articledetail_lv_com)
	ListViewForScrollView articledetailLvCom;
	@BindView(R.id.articledetail_lv_posts)
	ListViewForScrollView articledetailLvPosts;
	@BindView(R.id.articledetail_bt_collect)
	LinearLayout articledetailBtCollect;
	@BindView(R.id.articledetail_bt_zan)
	LinearLayout articledetailBtZan;
	@BindView(R.id.articledetail_bt_share)
	ImageView articledetailBtShare;
	@BindView(R.id.articledetail_iv_collect)
	ImageView articledetailIvCollect;
	@BindView(R.id.articledetail_iv_zan)
	ImageView articledetailIvZan;
	@BindView(R.id.articledetail_bt_com)
	LinearLayout articledetailBtCom;
	@BindView(R.id.articledetail_bt_com1)
	TextView articledetailBtCom1;
	/**
	 * Kept in a field so the button listeners built inside showDel can dismiss it; each call to
	 * showDel replaces it with a new popup.
	 */
	private PopupWindow popDelete;
	@BindView(R.id.articledetail_pfl)
	PtrClassicFrameLayout articledetailPfl;
	/**
	 * The three lists are replaced wholesale on every successful load, while their adapters are
	 * created only once, in initView.
	 */
	private List<ArticleContentBean> listContent;
	private ArticleContentAdapter adapterContent;
	private List<CommentBean> listComment;
	private CommentAdapter adapterComment;
	private List<PostsBean> listPost;
	private PostsAdapter adapterPost;

	/**
	 * Holds the post part of the last detail response; the collect and like callbacks flip its
	 * flags in place, so the next toggle reads the current state without a reload.
	 */
	private ArticleBean articleBean;
	/**
	 * Article id taken from the intent extra "id"; the detail, collect and like requests send it,
	 * and it is passed on to the comment screen.
	 */
	private String id;
	/**
	 * Stays null until the first load succeeds.
	 */
	private ShareBean shareBean;

	/**
	 * A single full-screen image viewer, built in initView and shared with PostsAdapter.
	 */
	private ImageWatcher vImageWatcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set and the views are bound before super.onCreate runs, so the bound
		// fields already exist while the base class's onCreate executes.
		setContentView(R.layout.activity_articledetail);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		initView();
		// The first load shows the loading indicator; pull-to-refresh later calls
		// doRefresh(false), so only the header animation shows then.
		doRefresh(true);
	}

	private void initView() {
		id=getIntent().getStringExtra("id");
		// The header is registered both as the header view and as a UI handler so it follows the
		// pull progress; -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
		final MaterialHeader view = new MaterialHeader(this);
		int[] colors = getResources().getIntArray(R.array.google_colors);
		view.setColorSchemeColors(colors);
		view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
		view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
		view.setPtrFrameLayout(articledetailPfl);
		// Pinning keeps the content in place while the header is pulled down over it.
		articledetailPfl.setPinContent(true);
		articledetailPfl.setHeaderView(view);
		articledetailPfl.addPtrUIHandler(view);
		articledetailPfl.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// A pull only starts a refresh when the ScrollView is already scrolled to its top,
				// so the ScrollView is checked rather than the content view passed in.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, articledetailSv, header);
			}

			@Override
			public void onRefreshBegin(final PtrFrameLayout frame) {
				doRefresh(false);
			}
		});

		// The loader hands each URL to Glide as a bitmap request and forwards its start, ready and
		// failure events to ImageWatcher's callback; the null long-press listener set here is
		// replaced just below.
		vImageWatcher = ImageWatcher.Helper.with(this)
				.setTranslucentStatus(0) // 参数是状态栏高度， 可以为 0
				.setOnPictureLongPressListener(null)
				.setLoader(new ImageWatcher.Loader() {
					@Override
					public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
						Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
							@Override
							public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
								lc.onResourceReady(resource);
							}

							@Override
							public void onLoadStarted(Drawable placeholder) {
								lc.onLoadStarted(placeholder);
							}

							@Override
							public void onLoadFailed(Drawable errorDrawable) {
								lc.onLoadFailed(errorDrawable);
							}
						});
					}
				}).create();
		vImageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
			@Override
			public void onPictureLongPress(ImageView v, String url, int pos) {
				// The bitmap shown in the long-pressed view is handed to showSave.
				Bitmap bm = ((BitmapDrawable) v.getDrawable()).getBitmap();
				showSave(vImageWatcher, bm);
			}
		});

		adapterContent = new ArticleContentAdapter(this);
		articledetailLvContents.setAdapter(adapterContent);
		// Tapping a content row acts only for type "4" rows; rows of any other type do nothing.
		articledetailLvContents.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//商品类型点击
				if ("4".equals(listContent.get(position).getType())) {
					Intent i = new Intent(ArticleDetailActivity.this, MallGoodsActivity.class);
					i.putExtra("id", listContent.get(position).getGoods_id());
					startActivity(i);
				}
			}
		});

		// The "com" button opens the comment screen aimed at that comment, with its author's uuid
		// as the reply target and a hint naming them. "reply" opens the same screen with only pid
		// set, and "del" asks for confirmation before deleting.
		adapterComment = new CommentAdapter(this, new CommentAdapter.viewOnClickListener() {
			@Override
			public void viewOnClick(int vid, int position) {
				switch (vid) {
					case R.id.com: {
						Intent i = new Intent(ArticleDetailActivity.this, AllArticleCommentActivity.class);
						i.putExtra("id", id);
						// Reads the comment count from articleBean, so these handlers assume a
						// load has completed.
						i.putExtra("num", articleBean.getComment_count());
						i.putExtra("touuid", listComment.get(position).getFrom_uuid());
						i.putExtra("pid", listComment.get(position).getId());
						i.putExtra("type", 1);
						i.putExtra("hint", "评论 " + listComment.get(position).getNickname());
						startActivity(i);
						break;
					}
					case R.id.reply: {
						Intent i = new Intent(ArticleDetailActivity.this, AllArticleCommentActivity.class);
						i.putExtra("id", id);
						i.putExtra("num", articleBean.getComment_count());
						i.putExtra("pid", listComment.get(position).getId());
						i.putExtra("type", 1);
						startActivity(i);
						break;
					}
					case R.id.del:
						showDel(listComment.get(position).getId());

						break;
				}
			}
		});
		articledetailLvCom.setAdapter(adapterComment);

		// This activity is passed as the click listener, together with the shared image viewer.
		adapterPost = new PostsAdapter(this, this, vImageWatcher);
		articledetailLvPosts.setAdapter(adapterPost);
	}

	/**
	 * The id parameter is the comment's id and hides the article id field inside this method.
	 */
	private void showDel(final String id) {
		View contentView = LayoutInflater.from(ArticleDetailActivity.this).inflate(R.layout.pop_delete, null);
		TextView info = contentView.findViewById(R.id.info);
		info.setText("确定删除本条评论?");
		TextView bt1 = contentView.findViewById(R.id.bt1);
		bt1.setText("取消");
		TextView bt2 = contentView.findViewById(R.id.bt2);
		bt2.setText("确定");
		bt1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popDelete.dismiss();
			}
		});
		bt2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popDelete.dismiss();
				doDel(id);
			}
		});
		popDelete = new android.widget.PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popDelete.setFocusable(true);
		// A background drawable is set alongside setOutsideTouchable, so a tap outside the popup
		// dismisses it.
		popDelete.setBackgroundDrawable(new BitmapDrawable());
		popDelete.setOutsideTouchable(true);
		popDelete.setTouchable(true);
		popDelete.setAnimationStyle(R.style.popwindow_anim_center);
		// Dims the whole window to an alpha of 0.4 while the popup is up; onDismiss sets it back
		// to 1, so the window returns to normal whether the popup closes by button or by an
		// outside tap.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setAttributes(lp);
		popDelete.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
			}
		});
		// Centred over the root layout.
		popDelete.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	/**删除评论*/
	private void doDel(String id) {
		// The indicator shown here is cleared by getData's success callback after the reload, or
		// cleared directly below if the delete fails.
		showLoading();
		// A TreeMap iterates its keys in sorted order, so MapUtils.getjson always receives the
		// parameters in the same order.
		Map<String, String> map = new TreeMap<>();
		map.put("id", id);
		String params = MapUtils.getjson(map);
		LogUtils.i("http://api.example/index.php?s=/WMHFriend/Currency/delPostComment" + "/json/" + params);
		// All parameters travel as one "json" form field; the reply body is read as a plain String
		// because only success or failure matters here.
		OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/Currency/delPostComment").tag(this).params("json", params).execute(new OkGoCallback<String>(this, false, String.class) {
			@Override
			public void success(String result, String info) {
				// A successful delete reloads the whole page without a second loading indicator.
				doRefresh(false);
			}

			@Override
			public void error(String info) {
				dismissLoading();
				showToast(info);
			}
		});
	}

	/**
	 * isShow only decides whether the loading indicator appears; the fetch itself always waits for
	 * getLoc to call back.
	 */
	private void doRefresh(boolean isShow) {
		if (isShow) {
			showLoading();
		}
		getLoc(new OnLocListenner() {
			@Override
			public void onLoc() {
				// The fetch runs only after the location step, so getData reads
				// GlobalConstants.LAT and LNG after getLoc has called back.
				getData(false);
			}
		});
	}

	private void getData(boolean isShow) {
		Map<String, String> map = new TreeMap<>();
		map.put("id", id);
		map.put("uuid", getUser_2().getUuid());
		map.put("lat", GlobalConstants.LAT + "");
		map.put("lng", GlobalConstants.LNG + "");
		String params = MapUtils.getjson(map);
		LogUtils.i("http://api.example/index.php?s=/WMHFriend/indexSearch/postDetail" + "/json/" + params);
		OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/indexSearch/postDetail").tag(this).params("json", params).execute(new OkGoCallback<ArticleDetailBean>(this, isShow, ArticleDetailBean.class) {
			@Override
			public void success(ArticleDetailBean result, String info) {
				// Both the loading indicator and the pull header are stopped before any state is
				// replaced.
				dismissLoading();
				articledetailPfl.refreshComplete();
				shareBean=result.getShare();
				articleBean=result.getPost();
				articledetailTvTitle.setText(articleBean.getTitle());
				// Only "1" shows the filled icon; any other value shows the empty one.
				if ("1".equals(articleBean.getIs_collect())) {
					articledetailIvCollect.setImageResource(R.drawable.ico_collected);
				} else {
					articledetailIvCollect.setImageResource(R.drawable.ico_collect);
				}
				if ("1".equals(articleBean.getIs_praise())) {
					articledetailIvZan.setImageResource(R.drawable.ico_zan_checked);
				} else {
					articledetailIvZan.setImageResource(R.drawable.ico_zan);
				}
				listContent = articleBean.getContents();
				listComment = result.getComment();
				listPost = result.getRecommend();
				// The fields and the adapters hold the same lists, so a position passed to a click
				// handler indexes the row the user sees.
				adapterContent.setList(listContent);
				adapterComment.setList(listComment);
				adapterPost.setList(listPost);
			}

			@Override
			public void error(String info) {
				// On failure the earlier data stays on screen and only the indicators are cleared.
				showToast(info);
				dismissLoading();
				articledetailPfl.refreshComplete();
			}
		});
	}

	@OnClick({R.id.articledetail_bt_back, R.id.articledetail_bt_share, R.id.articledetail_bt_com, R.id.articledetail_bt_collect,
			R.id.articledetail_bt_zan, R.id.articledetail_bt_com1})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.articledetail_bt_back:
				finish();
				break;
			case R.id.articledetail_bt_share:
				// Share does nothing until a load has supplied shareBean.
				if (shareBean != null) {
					showShare(articledetailPfl, shareBean.getTitle(), shareBean.getContent(),
							shareBean.getPic(), shareBean.getUrl());
				}
				break;
			// Both comment buttons open the full comment list with no reply target.
			case R.id.articledetail_bt_com1:
			case R.id.articledetail_bt_com: {
				Intent i = new Intent(ArticleDetailActivity.this, AllArticleCommentActivity.class);
				i.putExtra("id", id);
				i.putExtra("num", articleBean.getComment_count());
				startActivity(i);
				break;
			}
			case R.id.articledetail_bt_collect:
				// Once the server accepts the change, the local flag flips between "1" and "2";
				// for example, "1" becomes "2" and the empty collect icon is shown.
				changeCollect(id, "7", new OnCollectListenner() {
					@Override
					public void success() {
						if ("1".equals(articleBean.getIs_collect())) {
							articleBean.setIs_collect("2");
							articledetailIvCollect.setImageResource(R.drawable.ico_collect);
						} else {
							articleBean.setIs_collect("1");
							articledetailIvCollect.setImageResource(R.drawable.ico_collected);
						}
					}
				});
				break;
			case R.id.articledetail_bt_zan:
				// Same pattern as collect: "1" becomes "2" with the empty like icon, and any other
				// value becomes "1" with the checked icon.
				changeZan(id, "7", new OnZanListenner() {
					@Override
					public void success() {
						if ("1".equals(articleBean.getIs_praise())) {
							articleBean.setIs_praise("2");
							articledetailIvZan.setImageResource(R.drawable.ico_zan);
						} else {
							articleBean.setIs_praise("1");
							articledetailIvZan.setImageResource(R.drawable.ico_zan_checked);
						}
					}
				});
				break;
		}
	}

	/**
	 * Here id is the tapped view's id, not the article id field, which it hides.
	 */
	@Override
	public void viewOnClick(int id, int position) {
		switch (id) {
			case R.id.head: {
				Intent i = new Intent(ArticleDetailActivity.this, AutherActivity.class);
				i.putExtra("id", listPost.get(position).getUuid());
				startActivity(i);
				break;
			}
			case R.id.care: {
				changeCare(listPost.get(position).getUuid(), new OnCareListenner() {
					@Override
					public void success() {
						// Flips only this row's follow flag between "1" and "0", then redraws the
						// list.
						listPost.get(position).setIs_follow("1".equals(listPost.get(position).getIs_follow()) ? "0" : "1");
						adapterPost.notifyDataSetChanged();
					}
				});
				break;
			}
			case R.id.btcom: {
				Intent i = new Intent(ArticleDetailActivity.this, WorksDetailActivity.class);
				i.putExtra("id", listPost.get(position).getId());
				startActivity(i);
				break;
			}
			case R.id.btzan: {
				// The count is adjusted before the flag is flipped, because the branch reads the
				// old flag; for example, a flag of "1" with praises "12" gives praises "11" and a
				// flag of "0".
				changeZan(listPost.get(position).getId(), "9", new OnZanListenner() {
					@Override
					public void success() {
						if ("1".equals(listPost.get(position).getIs_praises())) {
							listPost.get(position).setPraises((Integer.valueOf(listPost.get(position).getPraises()) - 1) + "");
						} else {
							listPost.get(position).setPraises((Integer.valueOf(listPost.get(position).getPraises()) + 1) + "");
						}
						listPost.get(position).setIs_praises("1".equals(listPost.get(position).getIs_praises()) ? "0" : "1");
						adapterPost.notifyDataSetChanged();
					}
				});
				break;
			}
			case R.id.btshop: {
				Intent i = new Intent(ArticleDetailActivity.this, ShopDetailActivity.class);
				i.putExtra("id", listPost.get(position).getShop_id());
				startActivity(i);
				break;
			}
			case R.id.goods1:
				// Both goods buttons start the same order screen with the post's goods_id, and
				// only after checkUser(true) returns true.
				if(checkUser(true)) {
					Intent i = new Intent(ArticleDetailActivity.this, CreatPostsOrderActivity.class);
					i.putExtra("id", listPost.get(position).getGoods_id());
					startActivity(i);
				}
				break;
			case R.id.goods2bt:
				if(checkUser(true)) {
					Intent i = new Intent(ArticleDetailActivity.this, CreatPostsOrderActivity.class);
					i.putExtra("id", listPost.get(position).getGoods_id());
					startActivity(i);
				}
				break;
		}
	}

}
