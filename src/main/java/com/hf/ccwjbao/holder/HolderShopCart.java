/*
 * Binds one ShopCart row with name, price, quantity, spec, freight and image, and lets the user
 * change the quantity or delete the row. Each change is written through ShopCartDao, the adapter
 * redraws, and calculate totals the cart from the DAO into a TextView owned by the host Activity.
 * bind must run before any click, since the handlers use the item, position, list and adapter it
 * stores.
 */
package com.hf.ccwjbao.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.book.ShopCart;
import com.hf.ccwjbao.dao.ShopCartDao;
import com.hf.ccwjbao.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_shopcart_item)
public class HolderShopCart extends MyBaseAdapterHolder<ShopCart> {

	@ViewById(R.id.cart_single_product_name_new)
	TextView txt_name;
	@ViewById(R.id.cart_single_product_price)
	TextView txt_price;
	/**
	 * Not injected; the constructor finds it in the Activity's own view tree.
	 */
	TextView txt_total_price;

	@ViewById(R.id.cart_single_product_et_num)
	TextView count;
	@ViewById(R.id.cart_xinghao)
	TextView xinghao;
	@ViewById(R.id.cart_yunfei)
	TextView yunfei;

	@ViewById(R.id.cart_single_product_image)
	ImageView img;
	CheckBox cbselect;
	private Object extra;
	private int position;
	private ShopCart item;
	private BaseAdapter adapter;
	private List<ShopCart> list;

	private DisplayImageOptions displayImageOptions;

	public HolderShopCart(Context context) {
		super(context);
		// The context is cast to Activity here and below, so building this holder with any other
		// context throws ClassCastException.
		pd = new ProgressDialog((Activity) context);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage("正在删除中，请稍等...");
		pd.setCancelable(false);
		pd.setCanceledOnTouchOutside(false);

		// R.id.btn_heji must already be in the Activity's layout when the holder is built, or this
		// field stays null.
		txt_total_price = (TextView) ((Activity) context).findViewById(R.id.btn_heji);

		displayImageOptions = MyApplication.getDefaultImageOptions().showImageForEmptyUri(R.drawable.expansion_loading)
				.showImageOnFail(R.drawable.expansion_loading).showImageOnLoading(R.drawable.expansion_loading).build();
	}

	@Override
	public void bind(int position, ShopCart t, List<ShopCart> list, BaseAdapter adapter, Object extra) {
		this.extra = extra;
		this.position = position;
		item = t;
		this.adapter = adapter;
		this.list = list;
		txt_name.setText(t.getProductName());
		txt_price.setText(t.getProductPrice() + "");
		count.setText(t.getProductNum() + "");
		xinghao.setText(t.getSguige());
		yunfei.setText("运费:￥"+t.getYunfei());
		ImageLoader.getInstance().displayImage("http://img.example/uppic/" + t.getProductPic(), img, displayImageOptions);

	}

	private ProgressDialog pd;

	@UiThread
	void showProgressDialog() {
		pd.show();
	}

	@Click(R.id.cart_add)
	void add() {
		AddItem();
	}

	@Click(R.id.cart_reduce)
	void reduce() {
		ReduceItem();
	}

	@Background
	void deleteItemAsync() {
		showDeleteItemResult();

	}

	@UiThread(delay = 2000)
	void showDeleteItemResult() {
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		ShopCartDao.getInstance().delete(item);
		list.remove(position);
		adapter.notifyDataSetChanged();
	}

	void DeleteItem() {
		ShopCartDao.getInstance().delete(item);
		// The index is the position from the last bind, so the list must not have shifted since
		// then.
		list.remove(position);
		adapter.notifyDataSetChanged();
		calculate();
	}

	void AddItem() {
		item.setProductNum(item.getProductNum() + 1);
		ShopCartDao.getInstance().save(item);
		adapter.notifyDataSetChanged();
		calculate();
	}

	void ReduceItem() {
		// Quantity stops at 1: pressing reduce at 1 leaves the item, the DAO and the total
		// unchanged.
		if (item.getProductNum() > 1) {
			item.setProductNum(item.getProductNum() - 1);
			ShopCartDao.getInstance().save(item);
			adapter.notifyDataSetChanged();
			calculate();
		}
	}

	public void calculate() {
		double totalPrice = 0;
		// Totals the rows from getLastestCart(10L), not the adapter's list; for example 12.5 × 2
		// plus 3.0 × 1 gives 28.0 before it is passed to StringUtils.round with 1.
		List<ShopCart> list = ShopCartDao.getInstance().getLastestCart(10L);
		for (ShopCart x : list) {
			totalPrice += x.getProductPrice() * (x.getProductNum());
		}
		txt_total_price.setText("应付金额:：" + StringUtils.round(totalPrice,1) + "元");
	}

	@Click(R.id.cart_single_product_delete)
	void delete() {
		
		if (item != null) {
			// Only the positive button deletes, and it runs DeleteItem at once on the UI thread.
			new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("您确定删除吗？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							DeleteItem();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
		}

	}
}
