/*
 * List row for one order: bind writes labelled order fields into the text views and keeps the
 * model, list and adapter. The delete button leads through a confirmation dialog to a server
 * delete on a background thread, after which the order is removed from the list on the UI thread.
 * Click handlers act on whatever model the last bind stored, so bind must run before any click is
 * handled.
 */
package com.hf.ccwjbao.holder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Orders;

import java.util.List;

import retrofit.RetrofitError;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_orders_item)
public class HolderOrdersItem extends MyBaseAdapterHolder<Orders> {

	/**
	 * Each row takes the service from the ApiClient singleton, and deleteItemAsync uses it.
	 */
	public HolderOrdersItem(Context context) {
        super(context);
        if (api == null) {
            api = ApiClient.getInstance().getService();
        }
    }

    protected ApiService api;
    private Orders item;
    private BaseAdapter adapter;
    private List<Orders> list;
    private int position;
    private Object extra;
    private Orders deletingItem;
    @ViewById(R.id.tv_title)
	TextView tvTitle;
    @ViewById(R.id.tv_price2)
	TextView tvPrice2;

    @ViewById(R.id.tv_uname)
	TextView tvUname;

    @ViewById(R.id.tv_pname)
	TextView tvpname;

    @ViewById(R.id.tv_companyname)
	TextView tvcompanyname;

    @ViewById(R.id.tv_state)
    TextView tvstate;
	 @ViewById(R.id.didiver)
	 View divider;
	@Override
	public void bind(int position, Orders model, List<Orders> list, BaseAdapter adapter, Object extra) {
		  this.extra = extra;
	        this.position = position;
	        this.item = model;
	        this.adapter = adapter;
	        this.list = list;
	        // Rows are reused, so every label is rewritten on each bind; for example, a price of
	        // 50 shows as 实付金额：￥50.
	        tvTitle.setText("预约号："+model.getOrdernum());
	        tvPrice2.setText("实付金额：￥"+model.getPrice());
	        tvUname.setText("手艺人："+model.getUname());
	        tvpname.setText("项目名："+model.getPname());
	        // The state text is shown as given, with no prefix.
	        tvstate.setText(model.getState());
	        tvcompanyname.setText("店铺："+model.getCompanyname());
	        
	        
	}

	
	@Click(R.id.btn_delete)
    void delete() {
        // item is null until the first bind, and in that case a click shows no dialog.
        if (item != null) {
            new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("您确定删除该订单吗？")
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
        // The row is removed only when the server accepts the delete; a refusal or a network
        // failure removes nothing.
        deletingItem = item;
        try {
            // delorder runs synchronously here; a RetrofitError, such as a network failure, is
            // caught and the user sees no message.
            if (!api.delorder(deletingItem.getId()).isSuccess()) {
                return;
            }
        } catch (RetrofitError e) {
            return;
        }
        // Calling the UI-thread method from here posts it to the main thread, where it runs 2000
        // ms later.
        showDeleteItemResult();
    }

    @UiThread(delay = 2000)
    void showDeleteItemResult() {
        // Removes the order captured when the delete started, so a rebind or list change during
        // the delay does not change which entry is removed.
        list.remove(deletingItem);
        adapter.notifyDataSetChanged();
    }

}
