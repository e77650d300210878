/*
 * Binds a list of BannerBean items to rows showing an image, a name and an action label, with the
 * label text picked by one shared VIP flag. Each row's image height is derived from the screen
 * width, so every row keeps the same aspect ratio on any device.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.BannerBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class VipActAdapter extends BasicAdapter<BannerBean> {

    /**
     * Shared by every row; decides which of the two label strings tv2 shows.
     */
    private boolean isVip;

    public boolean isVip() {
        return isVip;
    }

    /**
     * Only stores the flag; rows already on screen keep their old label until the adapter is
     * redrawn, because nothing here calls notifyDataSetChanged.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public VipActAdapter(Context context) {
        super(context);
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
        final BannerBean bb = list.get(position);

        View view = LayoutInflater.from(context).inflate(R.layout.item_vipact, null);
        ImageView iv = (ImageView) ViewHolder.get(view, R.id.iv);
        TextView tv1 = (TextView) ViewHolder.get(view, R.id.tv1);
        TextView tv2 = (TextView) ViewHolder.get(view, R.id.tv2);

        ViewGroup.LayoutParams ll = iv.getLayoutParams();
        // Height is width times 38/71, multiplied first so integer division drops only the
        // remainder: a 1080 px wide screen gives 1080*38 = 41040, and 41040/71 = 578 px.
        ll.height = ScreenUtils.getScreenWidth() * 38 / 71;
        iv.setLayoutParams(ll);
        GlideImgManager.loadImage(context, bb.getImage(), iv);
        tv1.setText(bb.getName());

        if (isVip) tv2.setText("点击使用");
        else tv2.setText("开通领取");

        return view;
    }
}
