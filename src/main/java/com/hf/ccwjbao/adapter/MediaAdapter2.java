/*
 * Shows up to four images picked for feedback, followed by an add cell until four exist. It
 * handles taps itself by calling the hosting FeedbackActivity, and a delete tap edits the backing
 * list directly. During getView it keeps ivs and urls as index-aligned lists of the bound
 * ImageViews and paths, exposed through getIvs and getUrls.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.mine.FeedbackActivity;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter2 extends BasicAdapter<LocalMedia> {

    private final List<ImageView> ivs = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private Context context;

    public MediaAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    public List<ImageView> getIvs() {
        return ivs;
    }

    public List<String> getUrls() {
        return urls;
    }


    @Override
    public int getCount() {
        // Four items give exactly 4 cells with no add cell; fewer give size + 1 (e.g. 2 → 3); none
        // gives a single add cell.
        return list != null && list.size() != 0 ? list.size() == 4 ? 4 : list.size() + 1 : 1;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        LocalMedia item = null;
        // item stays null for the add cell, where position equals list.size().
        if (list != null && list.size() > position)
            item = list.get(position);
        // A fresh view per call keeps the ImageView recorded in ivs identical to the one on
        // screen.
        View view = LayoutInflater.from(context).inflate(R.layout.item_media, null);
        ImageView img = ViewHolder.get(view, R.id.img);
        ImageView play = ViewHolder.get(view, R.id.play);
        ImageView delete = ViewHolder.get(view, R.id.delete);


        if (list != null && list.size() != 0) {
            play.setVisibility(View.GONE);
            // The add cell is drawn only after fewer than four images.
            if (position == list.size() && list.size() != 4) {
                delete.setVisibility(View.GONE);
                img.setImageResource(R.drawable.ico_add);
            } else {
                delete.setVisibility(View.VISIBLE);
                GlideImgManager.loadImage(context, item.getPath(), img, null);
            }
            // The add cell trims stale entries past the list end; every other cell replaces its
            // own entry by index.
            if (position == list.size() && position != 4) {
                if (ivs.size() > list.size()) {
                    for (int i = ivs.size() - 1; i >= list.size(); i--) {
                        ivs.remove(i);
                        urls.remove(i);
                    }
                }
            } else {
                if (ivs.size() > position) {
                    ivs.remove(position);
                    urls.remove(position);
                }
                ivs.add(position, img);
                urls.add(position, item.getPath());
            }

        } else {

            delete.setVisibility(View.GONE);
            img.setImageResource(R.drawable.ico_add);
            play.setVisibility(View.GONE);
        }
        // The context must be a FeedbackActivity, or the casts throw ClassCastException. An image
        // cell, or any cell once four exist, calls imgClick(position); the add cell calls add().
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list != null && (position < list.size() || list.size() >= 4))
                    ((FeedbackActivity) context).imgClick(position);
                else
                    ((FeedbackActivity) context).add();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is removed straight from the backing list, and notifyDataSetChanged
                // rebinds every cell, so the captured positions and the ivs/urls entries are
                // rebuilt.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
