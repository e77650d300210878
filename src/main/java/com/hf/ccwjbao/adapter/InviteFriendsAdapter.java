/*
 * Fills a ListView with invited friends, one row per UserBean in the inherited list, showing a
 * round avatar, nickname, registration date and a spend status label. Status "1" shows "已消费" in
 * grey, and any other value, null included, shows "未消费" in red.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class InviteFriendsAdapter extends BasicAdapter<UserBean> {


    private Context context;

    public InviteFriendsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Count and item lookups treat a null list as empty; getView has no such check and relies
        // on being called only for positions below getCount.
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
        UserBean ub = list.get(position);


        View view = LayoutInflater.from(context).inflate(R.layout.item_invitefriends, null);
        ImageView head = (ImageView) ViewHolder.get(view, R.id.head);
        TextView name = (TextView) ViewHolder.get(view, R.id.name);
        TextView time = (TextView) ViewHolder.get(view, R.id.time);
        TextView status = (TextView) ViewHolder.get(view, R.id.status);

        GlideImgManager.loadCircleImage(context, ub.getImage(), head);
        name.setText(ub.getNickname());
        time.setText("注册日期: " + ub.getCreate_time());
        // Comparing from the "1" literal lets a null status fall to the unspent branch without
        // throwing.
        if ("1".equals(ub.getStatus())) {
            status.setText("已消费");
            status.setTextColor(context.getResources().getColor(R.color.txt_grey2));
        } else {
            status.setText("未消费");
            status.setTextColor(context.getResources().getColor(R.color.red));
        }


        return view;
    }

}
