/*
 * Shows a paged list of authors that can be filtered, with pull-to-refresh and load-more at the
 * end of the list. doRefresh resets to page 1 and, from the getLoc callback, calls getData, which
 * posts the four filter ids and the page number as JSON. A first-page response replaces the list
 * and is kept in afb, whose four menu lists feed a shared dropdown. Later pages are appended. Four
 * header buttons open that dropdown with the list chosen by typeMenu. Picking an item stores its
 * id in one filter string, hides the dropdown and refreshes.
 */
package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.home.AuthorSearchActivity;
import com.hf.ccwjbao.adapter.MAutherAdapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.bean.AFBean;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListenListView;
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

@SuppressLint("ValidFragment")
public class AuthorFragment extends BaseFragment {

	/**
	 * Set by getInstance, or taken from getActivity() in onCreateView when still null.
	 */
	private MainActivity activity;
	private MAutherAdapter adapter;
	private MenuAdapter2 adapterMenu;

	@BindView(R.id.author_pfl)
	PtrClassicFrameLayout authorPfl;
	@BindView(R.id.author_lv)
	ListenListView authorLv;
	@BindView(R.id.author_tv_dis)
	TextView authorTvDis;
	@BindView(R.id.author_bt_dis)
	LinearLayout authorBtDis;
	@BindView(R.id.author_tv_grade)
	TextView authorTvGrade;
	@BindView(R.id.author_bt_grade)
	LinearLayout authorBtGrade;
	@BindView(R.id.author_tv_list)
	TextView authorTvList;
	@BindView(R.id.author_bt_list)
	LinearLayout authorBtList;
	@BindView(R.id.author_tv_type)
	TextView authorTvType;
	@BindView(R.id.author_bt_type)
	LinearLayout authorBtType;
	@BindView(R.id.author_menu)
	ListView authorMenu;
	private List<MenuBean> listList = new ArrayList<MenuBean>();// 智能排序列表
	private List<MenuBean> listType = new ArrayList<MenuBean>();// 分类列表
	private List<MenuBean> listDis = new ArrayList<MenuBean>();// 区域列表
	@BindView(R.id.author_bg)
	LinearLayout authorBg;
	/**
	 * Response of the latest first-page load; its nearby, author_grade, intelligent and filtrate
	 * lists back the dropdown and hold each item's checked state. It stays null until the first
	 * page arrives, which is why the menu buttons test it.
	 */
	private AFBean afb;

	/**
	 * The four filter ids sent with every request; each stays empty until an item is picked from
	 * its menu.
	 */
	private String strDis = "";// 区域
	private String strGrade = "";// 等级
	private String strList = "";// 智能排序
	private String strType = "";// 分类

	/**
	 * Set when a button opens the dropdown, so the item click handler knows which afb list and
	 * filter string the clicked position belongs to.
	 */
	private int typeMenu = 1;// 1 区域 2等级 3智能排序 4分类

	/**
	 * haveMore gates load-more; page is the page number sent in the next request.
	 */
	private boolean haveMore = true;
	private int page = 1;

	/**
	 * The list held by the adapter; later pages are added to it in place, so it must stay the same
	 * instance the adapter was given.
	 */
	private List<AuthorBean> listData = new ArrayList<AuthorBean>();

	/**
	 * The activity is passed in directly rather than through arguments; a fragment recreated by
	 * the system takes it from getActivity() in onCreateView.
	 */
	public static AuthorFragment getInstance(MainActivity activity) {
		AuthorFragment fg = new AuthorFragment();
		fg.activity = activity;
		return fg;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (activity == null) {
			activity = (MainActivity) getActivity();
		}
		View view = inflater.inflate(R.layout.fragment_auther, null);
		ButterKnife.bind(this, view);
		initView();

		// Starts the first load as soon as the view exists; lazyLoadOnly below triggers the same
		// refresh again.
		doRefresh(false);
		return view;
	}

	@Override
	protected void lazyLoadOnly() {
		super.lazyLoadOnly();
		doRefresh(false);
	}

	/**
	 * The page is raised before the request, so getData sends the next page number and success
	 * appends instead of replacing.
	 */
	private void loadMore(boolean dialog) {
		page++;
		getData(dialog);
	}

	/**
	 * Resets paging so the next response replaces the list; the request itself is only sent from
	 * the getLoc callback. getData gets false because any loading dialog was already shown here.
	 */
	public void doRefresh(boolean dialog) {
		haveMore = true;
		page = 1;
		if (dialog) {
			showLoading(activity);
		}
		getLoc(activity, new BaseFragment.OnLocListenner() {

			@Override
			public void onLoc() {
				getData(false);
			}
		});

	}

	private void initView() {

		adapterMenu = new MenuAdapter2(activity);
		authorMenu.setAdapter(adapterMenu);
		// The position indexes the same afb list given to adapterMenu, so it maps straight to a
		// MenuBean. All items are unchecked first, so each menu has one checked item.
		authorMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (typeMenu == 1) {
					for (MenuBean mb : afb.getNearby()) {
						mb.setCheck(false);
					}
					afb.getNearby().get(position).setCheck(true);
					authorTvDis.setText(afb.getNearby().get(position).getName());
					strDis = afb.getNearby().get(position).getId();
				} else if (typeMenu == 2) {
					for (MenuBean mb : afb.getAuthor_grade()) {
						mb.setCheck(false);
					}
					afb.getAuthor_grade().get(position).setCheck(true);
					authorTvGrade.setText(afb.getAuthor_grade().get(position)
							.getName());
					strGrade = afb.getAuthor_grade().get(position).getId();
				} else if (typeMenu == 3) {
					for (MenuBean mb : afb.getIntelligent()) {
						mb.setCheck(false);
					}
					afb.getIntelligent().get(position).setCheck(true);
					authorTvList.setText(afb.getIntelligent().get(position)
							.getName());
					strList = afb.getIntelligent().get(position).getId();
				} else {
					for (MenuBean mb : afb.getFiltrate()) {
						mb.setCheck(false);
					}
					afb.getFiltrate().get(position).setCheck(true);
					authorTvType.setText(afb.getFiltrate().get(position)
							.getName());
					strType = afb.getFiltrate().get(position).getId();
				}
				authorBg.setVisibility(View.GONE);
				// Reloads from page 1 with a loading dialog so the new filter applies to the whole
				// list.
				doRefresh(true);
			}
		});
		adapter = new MAutherAdapter(activity, new MAutherAdapter.OnBtClickListener() {
			@Override
			public void OnClick(View v, int position) {
			}
		});
		authorLv.setAdapter(adapter);
		// Builds the pull-to-refresh header from the google_colors array, with 15dp top and 10dp
		// bottom padding.
		final MaterialHeader header = new MaterialHeader(activity);
		int[] colors = getResources().getIntArray(R.array.google_colors);
		header.setColorSchemeColors(colors);
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
		header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
		header.setPtrFrameLayout(authorPfl);
		authorPfl.setPinContent(true);
		authorPfl.setHeaderView(header);
		authorPfl.addPtrUIHandler(header);
		authorPfl.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {
				// Pulling starts a refresh only when authorLv cannot scroll further up, so pulling
				// mid-list scrolls instead.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						authorLv, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				doRefresh(false);
			}
		});
		// Fires when the last row shows; once a short page has cleared haveMore, further calls do
		// nothing until the next doRefresh.
		authorLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {

			@Override
			public void doRefresh() {
				if (haveMore) {
					loadMore(true);
				}
			}

			@Override
			public void beforeRefresh() {

			}
		});

	}

	/**
	 * While the dropdown is visible, any filter button only hides it. Otherwise it loads that
	 * button's afb list, records typeMenu and shows the dropdown.
	 */
	@OnClick({ R.id.author_bt_dis, R.id.author_bt_grade, R.id.author_bt_list,
			R.id.author_bt_type, R.id.author_bt_search,R.id.author_bg })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.author_bt_search:
			Intent i = new Intent(activity, AuthorSearchActivity.class);
			startActivity(i);
			break;
		case R.id.author_bt_dis:
			if (authorBg.getVisibility() == View.VISIBLE) {
				authorBg.setVisibility(View.GONE);
			} else {
				// 数据未加载时没有菜单可显示
				if (afb == null) {
					break;
				}
				typeMenu = 1;
				adapterMenu.setList(afb.getNearby());
				authorBg.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.author_bt_grade:
			if (authorBg.getVisibility() == View.VISIBLE) {
				authorBg.setVisibility(View.GONE);
			} else {
				if (afb == null) {
					break;
				}
				typeMenu = 2;
				adapterMenu.setList(afb.getAuthor_grade());
				authorBg.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.author_bt_list:
			if (authorBg.getVisibility() == View.VISIBLE) {
				authorBg.setVisibility(View.GONE);
			} else {
				if (afb == null) {
					break;
				}
				typeMenu = 3;
				adapterMenu.setList(afb.getIntelligent());
				authorBg.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.author_bt_type:
			if (authorBg.getVisibility() == View.VISIBLE) {
				authorBg.setVisibility(View.GONE);
			} else {
				if (afb == null) {
					break;
				}
				typeMenu = 4;
				adapterMenu.setList(afb.getFiltrate());
				authorBg.setVisibility(View.VISIBLE);
			}
			break;
		// Tapping the dimmed background closes the dropdown without changing any filter.
		case R.id.author_bg:
			authorBg.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * 获取数据
	 */
	private void getData(final boolean dialog) {
		// A TreeMap iterates its keys in sorted order, so MapUtils.getjson receives the parameters
		// in a fixed order.
		Map<String, String> map = new TreeMap<String, String>();
		map.put("uuid", getUser(activity).getUuid());
		map.put("city_id", getCity(activity).getId());
		map.put("lat", GlobalConstants.LAT + "");
		map.put("lng", GlobalConstants.LNG + "");
		map.put("grade", strGrade);
		map.put("nearby", strDis);
		map.put("filtrate", strType);
		map.put("sequence", strList);
		map.put("content", "");
		map.put("page", page + "");
		String str = MapUtils.getjson(map);

		LogUtils.i("https://api.service.example/index.php?s=/WMHFriend/FriendGroup/authorList/json/" + str + "-------");
		OkGo.<AFBean> post("https://api.service.example/index.php?s=/WMHFriend/FriendGroup/authorList")// 请求方式和请求url
				.tag(this)// 请求的 tag, 主要用于取消对应的请求
				.params("json", str) // 请求需要的参数
				.execute(new OkGoCallback<AFBean>(activity, dialog, AFBean.class) {

					@Override
					public void success(AFBean result, String msg) {
						// Both completion calls run whichever gesture started the request, ending
						// the pull header and the list's load-more state.
						authorPfl.refreshComplete();
						authorLv.completeRefresh();
						dismissLoading();
						// A null or empty list ends paging and is replaced by an empty list, so
						// setList and addAll below get a list. Example: page 1 returns 20 rows, so
						// haveMore stays true; page 2 returns 7, which are appended, and haveMore
						// becomes false.
						if ((result.getAuthor_list() == null || result
								.getAuthor_list().size() < 1)) {
							haveMore = false;
							result.setAuthor_list(new ArrayList<AuthorBean>());
						} else if (result.getAuthor_list().size() < 20) {
							haveMore = false;
						}
						// Only a first-page response replaces afb, so the menus and their checked
						// states come from the latest refresh.
						if (page == 1) {
							authorLv.smoothScrollToPosition(0);
							listData = result.getAuthor_list();
							adapter.setList(listData);
							afb = result;
						} else {
							listData.addAll(result.getAuthor_list());
							adapter.notifyDataSetChanged();
						}
						dismissLoading();
					}

					@Override
					public void error(String msg) {
						// Shows the server or network message and resets the refresh views so
						// another pull or scroll can retry.
						showToast(msg);
						dismissLoading();
						authorPfl.refreshComplete();
						authorLv.completeRefresh();
					}
				});
	}

}
