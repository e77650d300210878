/*
 * Binds PicBean URLs into item_pic image cells while keeping two parallel lists, ivs and urls,
 * indexed by row position. Each getView call records the bound ImageView and its URL at that
 * position, pads any skipped positions, clears a reused view from its old slot, and trims both
 * lists to the data size. Callers read the pair through getIvs and getUrls to get the image views
 * and addresses of the visible pictures.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends BasicAdapter<PicBean> {

    private Context context;
    /**
     * Slot i holds the ImageView last bound for position i, or null when that position has not
     * been bound or its view was taken over by another position.
     */
    private final List<ImageView> ivs = new ArrayList<>();

    public List<ImageView> getIvs() {
        return ivs;
    }

    public List<String> getUrls() {
        return urls;
    }

    /**
     * Kept the same length as ivs, so index i in both lists refers to the same picture.
     */
    private final List<String> urls = new ArrayList<>();

    public PicAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        PicBean pb = list.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pic, null);
        }

        ImageView img = ViewHolder.get(convertView, R.id.img);

        GlideImgManager.loadImage(context, pb.getUrl(), img, null);
        if (position != list.size()) {
            // Fills positions skipped so far with a null view but the real URL. For example, with
            // three items and position 2 bound first, this adds the URLs of items 0 and 1, giving
            // ivs [null, null] before img is inserted at index 2.
            while (ivs.size() < position) {
                urls.add(list.get(ivs.size()).getUrl());
                ivs.add(null);
            }
            // Removes the old entry at this position so the insert below replaces it instead of
            // shifting later entries.
            if (ivs.size() > position) {
                ivs.remove(position);
                urls.remove(position);
            }
            ivs.add(position, img);
            urls.add(position, pb.getUrl());
            // A recycled convertView gives back the same ImageView for a new position, so its old
            // slot is cleared. Continuing the example, binding position 0 with that view gives
            // [img, null, img] after the insert, and this loop turns it into [img, null, null].
            for (int i = 0; i < ivs.size(); i++) {
                if (i != position && ivs.get(i) == img) {
                    ivs.set(i, null);
                }
            }
        }
        // Cuts entries beyond the current data size, for example after the list has been replaced
        // with a shorter one, keeping both lists the same length as list.
        if (ivs.size() > list.size()) {
            for (int i = ivs.size() - 1; i >= list.size(); i--) {
                ivs.remove(i);
                urls.remove(i);
            }
        }

        return convertView;
    }
}
