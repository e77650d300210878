/*
 * List row for a favourited product: bind sizes and loads the picture, fills in name, distance,
 * price and view count, and keeps the model, list and adapter. Tapping star2 asks for
 * confirmation, then a background thread asks the server to drop the favourite for the logged-in
 * user. On success, the product is removed from the list on the UI thread after a 2000 ms delay.
 * The delete path reads the item and list set by bind, so bind must come before any click.
 */
package com.hf.ccwjbao.holder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Product;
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

@EViewGroup(R.layout.holder_productfs_item)
public class HolderProductFsItem  extends MyBaseAdapterHolder<Product> {
    protected ApiService api;
    private Product item;
    private Product deletingItem;
    private BaseAdapter adapter;
    private List<Product> list;
    private int position;
    private Object extra;
    @ViewById(R.id.tv_title)
	TextView tvTitle;

    @ViewById(R.id.tv_address)
	TextView tvAddress;

    @ViewById(R.id.img)
	ImageView img;

    /**
     * Read once per holder from SizeProvider; bind reads only the second entry, which it uses as
     * the picture height.
     */
    private int[] imgWH=SizeProvider.getInstance().getCourseSectionHeaderImageWH();
    
    @ViewById(R.id.tv_price)
	TextView tvprice;
    @ViewById(R.id.tv_num)
	TextView tvnum;
 
    @ViewById(R.id.didiver)
    View divider;
	/**
	 * The same placeholder drawable stands in while loading, on failure and for an empty URI.
	 */
	private DisplayImageOptions displayImageOptions = MyApplication.getDefaultImageOptions()
            .showImageForEmptyUri(R.drawable.expansion_loading).showImageOnFail(R.drawable.expansion_loading)
            .showImageOnLoading(R.drawable.expansion_loading).build();	    
	
	
	 public HolderProductFsItem(Context context) {
	        super(context);
	        if (api == null) {
	            api = ApiClient.getInstance().getService();
	        }
	    }

	
	@Override
	public void bind(int position, Product model, List<Product> list, BaseAdapter adapter, Object extra) {
	    // Layout params are reset on each bind so the picture spans the row width with the fixed
	    // height from imgWH[1].
	    img.getLayoutParams().width=android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        img.getLayoutParams().height=imgWH[1];
        
		  this.extra = extra;
	        this.position = position;
	        this.item = model;
	        this.adapter = adapter;
	        this.list = list;
	        // The picture URL is the fixed upload prefix followed by the model's pic name; the
	        // loader fetches it asynchronously and shows the placeholder meanwhile.
	        ImageLoader.getInstance().displayImage("http://images.example/uppic/"+model.getPic(), img, displayImageOptions);
	        tvTitle.setText(model.getPname());
	        // Distance is shown as returned by getJuli, with only a label prefix.
	        tvAddress.setText("距离:"+model.getJuli());
	        tvprice.setText("￥"+model.getPrice());
	        tvnum.setText("浏览数:"+model.getNum());
	       UIHelper.setTextViewSoftLayer(tvTitle);
	       UIHelper.setTextViewSoftLayer(tvAddress);
	}

	
	@Click(R.id.star2)
    void star2() {
        // No dialog appears before the first bind, while item is still null.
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
        // Sends both the item id and the logged-in user id; only an accepted reply changes the list.
        deletingItem = item;
        try {
            if (!api.delshoucang(deletingItem.getId(),LoginProvider.getInstance().getUserId()).isSuccess()) {
                return;
            }
        } catch (RetrofitError e) {
            return;
        }
        showDeleteItemResult();
    }

    /**
     * Removes the entry from the list and refreshes the adapter, so the row disappears at once.
     */
    @UiThread(delay = 2000)
    void showDeleteItemResult() {
        // This runs about two seconds after the background thread posts it, so the row stays on
        // screen during that delay.
        list.remove(deletingItem);
        adapter.notifyDataSetChanged();
    }

}
