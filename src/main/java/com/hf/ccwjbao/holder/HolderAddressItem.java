/*
 * Shows one saved delivery address as a list row. The generated AndroidAnnotations subclass
 * inflates holder_address_item and injects the three text views, and the adapter then calls bind
 * for each Address to fill in the receiver name, mobile number and address text.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.bean.Address;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_address_item)
public class HolderAddressItem extends MyBaseAdapterHolder<Address> {
	@ViewById(R.id.order_receiver_name_content)
	TextView order_receiver_name_content;
	@ViewById(R.id.order_receiver_mobile_content)
	TextView order_receiver_mobile_content;
	@ViewById(R.id.order_receiver_addr_content)
	TextView order_receiver_addr_content;
	public HolderAddressItem(Context context) {
		super(context);

	}	
	@Override
	public void bind(int position, Address t, List<Address> list,
			BaseAdapter adapter, Object extra) {

		// The views are injected after inflation, so they can be used here but are still null
		// inside the constructor.
		order_receiver_name_content.setText(t.getUname());
		order_receiver_mobile_content.setText(t.getMobile());
		order_receiver_addr_content.setText(t.getAddress());
	}

}
