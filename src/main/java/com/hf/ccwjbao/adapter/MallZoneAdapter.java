package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.BannerBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 商城首页的专区宫格
 */
public class MallZoneAdapter extends BasicAdapter<BannerBean> {

    private Context context;

    public MallZoneAdapter(Context context) {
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
        BannerBean bb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mallzone, null);
        }
        ImageView iv = ViewHolder.get(convertView, R.id.iv);
        TextView title = ViewHolder.get(convertView, R.id.title);
        GlideImgManager.loadImage(context, bb.getImage(), iv, null);
        title.setText(bb.getTitle());
        return convertView;
    }
}
