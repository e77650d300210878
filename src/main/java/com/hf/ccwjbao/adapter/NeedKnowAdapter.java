/*
 * Turns NeedKnowBean entries into rows that pair a title with its content text, both set from the
 * bean on every bind. A null list yields zero rows and a null item, and getView expects a list and
 * a valid position.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.NeedKnowBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 购买须知：标题和内容
 */
public class NeedKnowAdapter extends BasicAdapter<NeedKnowBean> {

    private Context context;

    public NeedKnowAdapter(Context context) {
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
        NeedKnowBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_needknow, null);
        }
        TextView title = ViewHolder.get(convertView, R.id.title);
        TextView content = ViewHolder.get(convertView, R.id.content);

        // Both fields are overwritten on each bind, so a reused row never mixes one entry's title
        // with another entry's content.
        title.setText(bean.getTitle());
        content.setText(bean.getContent());
        return convertView;
    }
}
