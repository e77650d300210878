/*
 * Row for a product: bind sizes and loads the picture, and shows name, summary and price. It shows
 * star when istuan is 1 and star2 when iscang is 1. Tapping star2 asks for confirmation, then a
 * background call asks the server to drop the favourite for the logged-in user. On success, the UI
 * thread sets the model's iscang to 0 and refreshes two seconds later instead of removing the
 * product. The product stays in the list, and the next bind hides star2 because its flag is now 0.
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

@EViewGroup(R.layout.holder_productg_item)
public class HolderProductGItem extends MyBaseAdapterHolder<Product> {
    protected ApiService api;
    private Product item;
    private Product deletingItem;
    private BaseAdapter adapter;
    private List<Product> list;
    private int position;
    private Object extra;
    @ViewById(R.id.tv_title)
	TextView tvTitle;

    @ViewById(R.id.tv_title2)
	TextView tvTitle2;

    @ViewById(R.id.img)
	ImageView img;

    /**
     * Only the second entry, the picture height, is used by bind.
     */
    private int[] imgWH=SizeProvider.getInstance().getCourseSectionHeaderImageWH();
    
    @ViewById(R.id.tv_price)
	TextView tvprice;
    @ViewById(R.id.star)
    ImageView star;
  
  

	    @ViewById(R.id.didiver)
	    View divider;
	    
	    @ViewById(R.id.star2)
	    ImageView star2;
   
	 private DisplayImageOptions displayImageOptions = MyApplication.getDefaultImageOptions()
	            .showImageForEmptyUri(R.drawable.expansion_loading).showImageOnFail(R.drawable.expansion_loading)
	            .showImageOnLoading(R.drawable.expansion_loading).build();	    
	    
	    
	    public HolderProductGItem(Context context) {
	        super(context);
	        if (api == null) {
	            api = ApiClient.getInstance().getService();
	        }
	    }
	@Override
	public void bind(int position, Product model, List<Product> list, BaseAdapter adapter, Object extra) {
	    // Width and height are reset on each bind, giving a full-width picture of fixed height.
	    img.getLayoutParams().width=android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        img.getLayoutParams().height=imgWH[1];
		  this.extra = extra;
	        this.position = position;
	        this.item = model;
	        this.adapter = adapter;
	        this.list = list;
	        ImageLoader.getInstance().displayImage("http://images.example/uppic/"+model.getPic(), img, displayImageOptions);
	        tvTitle.setText(model.getPname());
	        tvTitle2.setText(model.getSummary());
	        // the price label prefix is built but not shown
	        String pricetap = "";
	        if(!model.getPricetap().equals("")) pricetap = String.valueOf(model.getPricetap()) + ":";
	        // Concatenating with an empty string passes text to setText whatever the price's type,
	        // so a number is never read as a resource id.
	        tvprice.setText("" + model.getPrice());
	        // Any istuan value other than 1 hides the star; both branches run on every bind
	        // because rows are reused.
	        if(model.getIstuan() == 1)star.setVisibility(View.VISIBLE);
	        else star.setVisibility(View.GONE);
	        // The drawable is cleared on each bind. After a removal, showDeleteItemResult sets
	        // icon001, and the following rebind clears it again and hides star2, since iscang is
	        // then 0.
	        star2.setImageDrawable(null);
	        if(model.getIscang()==1) star2.setVisibility(View.VISIBLE);
	        else star2.setVisibility(View.GONE);
	       UIHelper.setTextViewSoftLayer(tvTitle);
	       UIHelper.setTextViewSoftLayer(tvTitle2);
	}

	
	@Click(R.id.star2)
    void star2() {
        // item is null until the first bind, so an early click shows nothing.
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
        // Removes the favourite for the logged-in user; only an accepted request leads to the UI
        // change below.
        deletingItem = item;
        try {
            // The server call is synchronous on the background thread; a refusal or a
            // RetrofitError returns without any message.
            if (!api.delshoucang(deletingItem.getId(),LoginProvider.getInstance().getUserId()).isSuccess()) {
                return;
            }
        } catch (RetrofitError e) {
            return;
        }
        showDeleteItemResult();
    }

    /**
     * Two seconds after the request, marks the product as no longer a favourite, swaps the icon
     * and refreshes; nothing is removed from the list.
     */
    @UiThread(delay = 2000)
    void showDeleteItemResult() {
        // The model object in the list is changed in place, so the adapter's rebind reads iscang
        // as 0.
        deletingItem.setIscang(0);
        star2.setImageResource(R.drawable.icon001);
        adapter.notifyDataSetChanged();
    }
}
