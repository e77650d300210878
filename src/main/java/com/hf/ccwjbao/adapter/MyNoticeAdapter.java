/*
 * Shows notices as rows of title and creation time, both read from NoticeBean on every bind. No
 * click handling happens here. getItem returns the bean at a position, or null when no list is
 * set.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.NoticeBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 我的通知：标题和时间，内容在点击后的网页里显示
 */
public class MyNoticeAdapter extends BasicAdapter<NoticeBean> {

    private Context context;

    public MyNoticeAdapter(Context context) {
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
        NoticeBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mynotice, null);
        }
        TextView title = ViewHolder.get(convertView, R.id.title);
        TextView time = ViewHolder.get(convertView, R.id.time);

        // Both texts are rewritten each time, so a recycled row shows only the current notice.
        title.setText(bean.getTitle());
        time.setText(bean.getCreate_time());
        return convertView;
    }
}
