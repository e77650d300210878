/*
 * Shows a list of BannerBean images, one per row, with no text, passing each banner's image url to
 * GlideImgManager on every bind. A null list counts as empty in getCount and getItem, while
 * getView reads the list directly for valid positions.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.BannerBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 我的页面的推荐图片列表
 */
public class MineAdapter extends BasicAdapter<BannerBean> {

    private Context context;

    public MineAdapter(Context context) {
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
        // A new row is inflated only when no view is passed in for reuse. Reused rows are given
        // the new banner's image each time.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine, null);
        }
        ImageView iv = ViewHolder.get(convertView, R.id.iv);
        GlideImgManager.loadImage(context, bb.getImage(), iv, null);
        return convertView;
    }
}
