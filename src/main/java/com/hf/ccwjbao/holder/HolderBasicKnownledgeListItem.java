/*
 * Shows one Knowledge entry as a single-text row. bind writes only its title into the injected
 * view, which exists once the generated subclass has inflated holder_basic_knowledge_list_item.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.bean.Knowledge;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_basic_knowledge_list_item)
public class HolderBasicKnownledgeListItem extends
		MyBaseAdapterHolder<Knowledge> {
	@ViewById(R.id.tv_title)
	TextView tvTitle;
	public HolderBasicKnownledgeListItem(Context context) {
		super(context);
		
	}
	@Override
	public void bind(int position, Knowledge t, List<Knowledge> list,
			BaseAdapter adapter, Object extra) {
		tvTitle.setText(t.getTitle());
	}


}
