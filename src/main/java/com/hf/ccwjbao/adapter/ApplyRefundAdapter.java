/*
 * Shows picked media thumbnails in a grid, with one extra placeholder cell after them. getCount
 * adds that cell and getView draws the icodeee drawable in the slot at index list.size(). Once
 * exactly four items are present, the count stops adding the extra cell, so the placeholder
 * disappears.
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

public class ApplyRefundAdapter extends BasicAdapter<LocalMedia> {

    public ApplyRefundAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // An empty or null list gives 1 cell (only the placeholder). Exactly 4 items gives 4 cells
        // with no placeholder. Any other size gives size + 1; for example, 2 items give 3 cells,
        // and position 2 is the placeholder.
        return (list == null || list.size() == 0) ? 1 : (list.size() == 4 ? list.size() : (list.size() + 1));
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
        // A new row is inflated on every call and convertView is ignored, so no state carries over
        // between rows.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_applyrefund, null, false);
        ImageView img = ViewHolder.get(convertView, R.id.img);
        // Four square cells share the screen width minus u110. For example, a 1080 px screen with
        // u110 = 110 px gives sides of (1080 - 110) / 4 = 242 px, since integer division drops the
        // remainder.
        int h = (ScreenUtils.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.u110)) / 4;
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) img.getLayoutParams();
        ll.height = h;
        ll.width = h;
        img.setLayoutParams(ll);
        // Position list.size() is the trailing extra cell. With a null list the only cell,
        // position 0, also takes this branch.
        if (list == null || position == list.size()) {
            img.setImageResource(R.drawable.icodeee);
        } else {
            GlideImgManager.loadImage(context, list.get(position).getPath(), img);
        }
        return convertView;
    }
}
