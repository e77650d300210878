/*
 * Binds one Shang into a card-style row with a full-width image, title, summary, distance and
 * counts, plus a star shown only for favourited items. bind keeps the item and adapter in fields
 * so the star's handler works on the row last bound. Tapping the star asks for confirmation;
 * confirming calls delshoucang on a background thread and, if the server accepts, swaps the star
 * image and redraws the list two seconds later.
 */
package com.hf.ccwjbao.holder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.provider.SizeProvider;
import com.hf.ccwjbao.util.UIHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import retrofit.RetrofitError;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_shangjia_item)
public class HolderShangJiaItem extends MyBaseAdapterHolder<Shang> {

	@ViewById(R.id.tv_title)
	TextView tvTitle;
	@ViewById(R.id.tv_title2)
	TextView tvTitle2;

	@ViewById(R.id.img)
	ImageView img;
	@ViewById(R.id.didiver)
	View divider;
	@ViewById(R.id.star2)
	ImageView star2;

	@ViewById(R.id.cn01)
	TextView cn01;
	@ViewById(R.id.cn02)
	TextView cn02;
	@ViewById(R.id.cn03)
	TextView cn03;
	@ViewById(R.id.cn04)
	TextView cn04;
	@ViewById(R.id.userbanner)
	LinearLayout tvUserbanner;

	private Object extra;
	private int position;
	private Shang item;
	private BaseAdapter adapter;
	private List<Shang> list;

	/**
	 * Only the height, index 1, of this size is used; the image width always fills the parent.
	 */
	private int[] imgWH = SizeProvider.getInstance().getCourseSectionHeaderImageWH();
	protected ApiService api;

	private DisplayImageOptions displayImageOptions = MyApplication.getDefaultImageOptions()
			.showImageForEmptyUri(R.drawable.expansion_loading).showImageOnFail(R.drawable.expansion_loading)
			.showImageOnLoading(R.drawable.expansion_loading).build();

	public HolderShangJiaItem(Context context) {
		super(context);
		// The service is fetched from ApiClient when each holder is built.
		if (api == null) {
			api = ApiClient.getInstance().getService();
		}
	}

	@Override
	public void bind(int position, Shang t, List<Shang> list, BaseAdapter adapter, Object extra) {

		img.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
		img.getLayoutParams().height = imgWH[1];
		// Drawable alpha runs from 0 to 255, so 130 leaves the banner background about half
		// transparent.
		tvUserbanner.getBackground().setAlpha(130);
		this.extra = extra;
		this.position = position;
		item = t;
		this.adapter = adapter;
		this.list = list;

		// The picture path is appended to a fixed base URL; the loading drawable shows while
		// loading, for an empty URI and on failure.
		ImageLoader.getInstance().displayImage("http://img.example/uppic/" + t.getPic(), img, displayImageOptions);
		tvTitle.setText(t.getCompanyname());
		tvTitle2.setText(t.getSummary());
		cn01.setText("距离：" + t.getJuli());
		cn02.setText("收藏:" + t.getCang());
		cn03.setText("评论:" + t.getPinglun());
		cn04.setText("点赞:" + t.getZan());

		// Only iscang equal to 1 shows the star, so only favourited rows can reach the unfavourite
		// dialog.
		if (t.getIscang() == 1) {
			star2.setVisibility(View.VISIBLE);

		} else {
			star2.setVisibility(View.GONE);
		}
		UIHelper.setTextViewSoftLayer(tvTitle2);
		UIHelper.setTextViewSoftLayer(tvTitle);

	}

	@Click(R.id.star2)
	void star2() {
		// item is null until the first bind, so a tap before that does nothing.
		if (item != null) {
			new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("您确定取消收藏吗？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							deleteItemAsync();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
		}
	}

	@Background
	void deleteItemAsync() {
		try {
			// An unsuccessful response and a RetrofitError both return quietly, with no message
			// and no change to the row.
			if (!api.delshoucang(item.getId(), LoginProvider.getInstance().getUserId()).isSuccess()) {
				return;
			}
		} catch (RetrofitError e) {
			return;
		}
		showDeleteItemResult();

	}

	/**
	 * Runs two seconds after the server accepts the delete, then asks the adapter to redraw the list.
	 */
	@UiThread(delay = 2000)
	void showDeleteItemResult() {
		star2.setImageResource(R.drawable.icon001);
		adapter.notifyDataSetChanged();
	}

}
