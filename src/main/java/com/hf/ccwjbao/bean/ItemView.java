/*
 * Row view that shows an Item either as separate title and price fields or as one combined price
 * line, chosen by the item's image id; AndroidAnnotations inflates the layout and injects the
 * views.
 */
package com.hf.ccwjbao.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item)
public class ItemView extends RelativeLayout {

	@ViewById
	TextView tvTitle;
	@ViewById
	TextView tvDetail;
	@ViewById
	ImageView imgIcon;
	@ViewById
	TextView tvzong;
	public ItemView(Context context) {
		super(context);
	}

	/**
	 * Image id 1 uses both fields; other ids show one line, e.g. title A and price 5 give A:￥5.
	 */
	public void bind(Item item){
		if(item.getImageId() == 1){
			tvzong.setVisibility(View.GONE);
			tvTitle.setVisibility(View.VISIBLE);
			tvDetail.setVisibility(View.VISIBLE);
			tvTitle.setText(item.getTitle());
			tvDetail.setText(""+item.getPrice());
		}else {
			if(item.getTitle()==null||item.getTitle().equals("")){
				tvzong.setText("￥"+item.getPrice());
			}else {
				tvzong.setText(""+item.getTitle()+":￥"+item.getPrice());
			}
			tvTitle.setVisibility(View.GONE);
			tvDetail.setVisibility(View.GONE);
			tvzong.setVisibility(View.VISIBLE);
		}
	}

}
