/*
 * List row for one comment: bind shows title, content and time, and reveals the delete button only
 * for comments written by the logged-in user. Deleting asks for confirmation and calls the server
 * on a background thread. Once the call succeeds, the comment is removed from the adapter's list
 * on the UI thread two seconds later. The model, list and adapter kept by bind are what the click
 * and delete steps act on.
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
import com.hf.ccwjbao.bean.Pinglun;
import com.hf.ccwjbao.provider.LoginProvider;

import java.util.List;

import retrofit.RetrofitError;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_pinglun_item)
public class HolderPinglunItem  extends MyBaseAdapterHolder<Pinglun>  {
	 public HolderPinglunItem(Context context) {
	        super(context);
	        // The service comes from the ApiClient singleton and is used only by deleteItemAsync.
	        if (api == null) {
	            api = ApiClient.getInstance().getService();
	        }
	    }

	    protected ApiService api;
	    private Pinglun item;
	    private BaseAdapter adapter;
	    private List<Pinglun> list;
	    private int position;
	    private Object extra;
	    private Pinglun deletingItem;
	    @ViewById(R.id.tv_title)
		TextView tvTitle;

	    @ViewById(R.id.tv_content)
		TextView tvContent;
	    
	    @ViewById(R.id.tv_time)
		TextView tvTime;
	    @ViewById(R.id.btn_delete)
	    TextView btndelete;
		 @ViewById(R.id.didiver)
		 View divider;
		@Override
		public void bind(int position, Pinglun model, List<Pinglun> list, BaseAdapter adapter, Object extra) {
			 this.extra = extra;
		        this.position = position;
		        this.item = model;
		        this.adapter = adapter;
		        this.list = list;
		        tvTitle.setText(model.getTitle());
		        tvContent.setText(model.getContent());
		        tvTime.setText(model.getAddtime());
		        // Visibility is set in both branches because rows are reused; otherwise a button
		        // shown for the user's own comment would stay visible on another user's row. GONE
		        // also removes the button's space.
		        if(model.getUid() == LoginProvider.getInstance().getUserId())btndelete.setVisibility(View.VISIBLE);
		        else btndelete.setVisibility(View.GONE);
		        
		}

		
     
		 @Click(R.id.btn_delete)
	    void delete() {
	        // Before the first bind, item is null and the click does nothing.
	        if (item != null) {
	            new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("您确定删除该评论吗？")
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
	        // The local list is updated only when the server accepts the delete.
	        deletingItem = item;
	        try {
	            // delpinglun is called synchronously on the background thread; a refusal and a
	            // RetrofitError both end the method the same way, with no message shown.
	            if (!api.delpinglun(deletingItem.getId()).isSuccess()) {
	                return;
	            }
	        } catch (RetrofitError e) {
	            return;
	        }
	        showDeleteItemResult();
	    }

	    @UiThread(delay = 2000)
	    void showDeleteItemResult() {
	        // Removes the comment captured when the delete started, so a rebind or list change
	        // during the delay does not change which entry is removed.
	        list.remove(deletingItem);
	        // notifyDataSetChanged makes the list view redraw without the removed comment.
	        adapter.notifyDataSetChanged();
	    }
}
