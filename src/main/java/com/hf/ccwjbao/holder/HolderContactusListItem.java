/*
 * Renders one ContactUSFragment.ListItem row with an icon resource, a title line and an action
 * label.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.fragment.ContactUSFragment;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_contact_us_list_item)
public class HolderContactusListItem extends MyBaseAdapterHolder<ContactUSFragment.ListItem> {
	@ViewById(R.id.img)
	ImageView img;
	@ViewById(R.id.tv_title)
	TextView tvTitle;
	@ViewById(R.id.tv_action)
	TextView tvAction;

	public HolderContactusListItem(Context context) {
		super(context);
		
	}	
	@Override
	public void bind(int position, ContactUSFragment.ListItem t, List<ContactUSFragment.ListItem> list,
			BaseAdapter adapter, Object extra) {
		img.setImageResource(t.getImgId());
		// The title and value are joined with no separator, so title "A" and value "B" display as
		// "AB". A null value would appear as the text "null".
		tvTitle.setText(t.getTitle()+t.getValue());
		tvAction.setText(t.getActionName());
	}

}
