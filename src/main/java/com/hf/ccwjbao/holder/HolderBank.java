/*
 * Displays one bank account row. bind copies the Bank's icon resource id, bank name, account
 * number and receiver name into the injected views.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.bean.Bank;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_bank_item)
public class HolderBank extends MyBaseAdapterHolder<Bank> {
	@ViewById(R.id.img)
	ImageView img;
	@ViewById(R.id.tv_bank_name)
	TextView tvName;
	@ViewById(R.id.tv_bank_account)
	TextView tvAccount;
	@ViewById(R.id.tv_bank_receiver)
	TextView tvReceiver;

	

	public HolderBank(Context context) {
		super(context);
		
	}

	@Override
	public void bind(int position, Bank t, List<Bank> list, BaseAdapter adapter, Object extra) {
		// The icon is a drawable resource id held by the bean rather than a remote URL, so it is
		// set directly without the image loader.
		img.setImageResource(t.getIconId());
		tvName.setText(t.getName());
		tvAccount.setText(t.getAccount());
		tvReceiver.setText(t.getReceiver());
	}


}
