/*
 * Fills a list of BannerBean rows, each one image whose height is forced to the constructor's
 * value before the picture from getPic() is loaded into it through GlideImgManager.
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
 * 活动列表，每行一张图，高度由调用方算好传入
 */
public class ActAdapter extends BasicAdapter<BannerBean> {

    private Context context;
    /**
     * Row image height in pixels, applied to the ImageView's layout params on every getView.
     */
    private int height;

    public ActAdapter(Context context, int height) {
        super(context);
        this.context = context;
        this.height = height;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_act, null);
        }
        ImageView iv = ViewHolder.get(convertView, R.id.iv);
        // Applied on each call, not only at inflation, so recycled rows keep the same fixed
        // height. setLayoutParams makes the view lay out again with it.
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.height = height;
        iv.setLayoutParams(lp);
        GlideImgManager.loadImage(context, bb.getPic(), iv, null);
        return convertView;
    }
}
