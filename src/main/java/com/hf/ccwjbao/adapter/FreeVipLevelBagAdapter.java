/*
 * Lists upgrade gift levels as an image and a name per row. Tapping a row opens
 * FreeVipGiftDetailActivity for that level, passing the level's id under the extra key "id".
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.mine.FreeVipGiftDetailActivity;
import com.hf.ccwjbao.bean.FreeVipLevelBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 升级礼包列表，点击进入该等级的礼包详情
 */
public class FreeVipLevelBagAdapter extends BasicAdapter<FreeVipLevelBean> {

    private Context context;

    public FreeVipLevelBagAdapter(Context context) {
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
        // Final so the click listener below can capture it. Each row's listener then holds the
        // bean it was bound with.
        final FreeVipLevelBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_freeviplevelbag, null);
        }
        ImageView iv = ViewHolder.get(convertView, R.id.iv);
        TextView name = ViewHolder.get(convertView, R.id.name);

        GlideImgManager.loadImage(context, bean.getFree_level_pic(), iv);
        name.setText(bean.getFree_level_name());
        // Set again on every bind, which replaces the listener left by an earlier position. A
        // recycled row therefore opens the level it now shows, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, FreeVipGiftDetailActivity.class);
                i.putExtra("id", bean.getId());
                context.startActivity(i);
            }
        });
        return convertView;
    }
}
