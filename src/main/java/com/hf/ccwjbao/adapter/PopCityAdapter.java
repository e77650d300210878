/*
 * Lists CityBean entries by their b text in item_popcity rows and colours each row by its checked
 * flag. The selection lives only in the beans, so changing the highlight means changing a bean's
 * checked flag and rebinding.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 省市区选择弹窗的列表，选中的地区标红
 */
public class PopCityAdapter extends BasicAdapter<CityBean> {

    private Context context;

    public PopCityAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityBean cb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popcity, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        name.setText(cb.getB());
        // Both branches set a colour, so a recycled row that was highlighted turns back to
        // txt_grey when its new bean is unchecked.
        name.setTextColor(context.getResources().getColor(cb.isChecked() ? R.color.main : R.color.txt_grey));
        return convertView;
    }
}
