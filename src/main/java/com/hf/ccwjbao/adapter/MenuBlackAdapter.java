/*
 * Lists reasons as rows of content text plus a checkbox image swapped between two drawables. The
 * state comes from each bean's isChecked, a different flag from the isCheck used by the other menu
 * adapters, so the same MenuBean can be marked in one list and not in another.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 举报原因，勾选状态取自 checked
 */
public class MenuBlackAdapter extends BasicAdapter<MenuBean> {

    private Context context;

    public MenuBlackAdapter(Context context) {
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
        MenuBean mb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_menublack, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        ImageView cb = ViewHolder.get(convertView, R.id.cb);

        name.setText(mb.getContent());
        // The image is set for both states, so a recycled row that showed a ticked reason is
        // cleared when it shows an unticked one.
        cb.setImageResource(mb.isChecked() ? R.drawable.cb1 : R.drawable.cb0);
        return convertView;
    }
}
