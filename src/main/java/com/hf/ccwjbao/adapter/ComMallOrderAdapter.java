/*
 * Grid adapter for picked images (LocalMedia) that adds an add-image cell after the chosen
 * pictures until four are held. getCount decides whether that extra cell exists, and getView
 * treats the position equal to the list size as that cell. Every cell is drawn as a square sized
 * from the screen width.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

public class ComMallOrderAdapter extends BasicAdapter<LocalMedia> {

    public ComMallOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // A null or empty list gives 1 (only the add cell), exactly 4 images give 4 with no add
        // cell, and any other size gives size plus 1; for example, 2 images give 3 cells.
        int count = (list == null || list.size() == 0) ? 1 : (list.size() == 4) ? 4 : list.size() + 1;
        return count;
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

        View view = LayoutInflater.from(context).inflate(R.layout.item_applyrefund, null);
        ImageView img = ViewHolder.get(view, R.id.img);

        // The side is the screen width minus the u110 dimension, split into four equal columns.
        int h = (ScreenUtils.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.u110)) / 4;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = h;// 控件的高强制设
        linearParams.width = h;// 控件的宽强制设
        img.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        if (list != null && position != list.size()) {
            GlideImgManager.loadImage(context, list.get(position).getPath(), img);
        } else {
            img.setImageResource(R.drawable.ico_addimggg);
        }

        return view;
    }
}
