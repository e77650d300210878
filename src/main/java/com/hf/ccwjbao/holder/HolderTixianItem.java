/*
 * Fills one withdrawal row from a Tixian model. The @ViewById fields are null until the layout has
 * been inflated into the view, so bind needs an inflated instance.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.bean.Tixian;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Row of the withdrawal list. The view names are those of the order row; here tv_pname shows the
 * card number and tv_companyname the bank.
 */
@EViewGroup(R.layout.holder_tixian_item)
public class HolderTixianItem extends MyBaseAdapterHolder<Tixian> {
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

	public HolderTixianItem(Context context) {
		super(context);
	}

	/**
	 * Each text is a fixed Chinese label (application time, amount with a ￥ sign, account name,
	 * card number, bank) followed by the model value. String concatenation prints "null" for a
	 * null value, while tvstate takes getState() as it is, with no label.
	 */
	@Override
	public void bind(int position, Tixian model, List<Tixian> list, BaseAdapter adapter, Object extra) {
		tvTitle.setText("申请时间：" + model.getDtime());
		tvPrice2.setText("提现金额：￥" + model.getPrice());
		tvUname.setText("开户姓名：" + model.getUname());
		tvpname.setText("银行卡号：" + model.getBankno());
		tvcompanyname.setText("开户银行：" + model.getBank());
		tvstate.setText(model.getState());
	}

}
