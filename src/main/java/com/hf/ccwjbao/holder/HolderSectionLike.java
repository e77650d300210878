/*
 * Binds a Section into a list row that shows only its name, with the info line kept empty.
 */
package com.hf.ccwjbao.holder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.bean.Section;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_section_like)
public class HolderSectionLike extends MyBaseAdapterHolder<Section> {

	@ViewById(R.id.tv_title)
	TextView tvTitle;
	@ViewById(R.id.tv_info)
	TextView tvInfo;
	@ViewById(R.id.divider)
	View didiver;
	
	public HolderSectionLike(Context context) {
		super(context);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void bind(int position, Section t, List<Section> list, BaseAdapter adapter, Object extra) {
		// setLayerType exists only from Honeycomb on, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			tvTitle.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		tvTitle.setText(String.format("%s", t.getName()));
		// Clearing the info line on every bind keeps it blank whatever text a reused row held
		// before.
		tvInfo.setText("");
		
	}

}
