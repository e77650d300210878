/*
 * Shows a grid of image urls, loading each into its row's ImageView, and records which ImageView
 * and url are showing at each position. The ivs and urls lists are filled lazily in getView and
 * emptied by setList, so they only cover positions drawn since the last list was set.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picture urls; like PicAdapter it keeps ivs and urls lined up by position for the image
 * viewer.
 */
public class ImgAdapter extends BasicAdapter<String> {

    private Context context;
    private final List<ImageView> ivs = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();

    public ImgAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns the live list. Entries for positions not yet drawn are null.
     */
    public List<ImageView> getIvs() {
        return ivs;
    }

    public List<String> getUrls() {
        return urls;
    }

    @Override
    public void setList(List<String> list) {
        // A new list drops the views and urls of the old one, so the viewer never pages past it.
        ivs.clear();
        urls.clear();
        super.setList(list);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list is read without a null check, so this relies on being called only for positions
        // below getCount.
        String url = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_img, null);
        }
        ImageView img = ViewHolder.get(convertView, R.id.img);
        GlideImgManager.loadImage(context, url, img, null);

        // Pads both lists with nulls up to position so set() stays in bounds. For example, with
        // empty lists, drawing position 3 first adds four nulls (sizes 1 to 4), then fills slot 3.
        // Rows drawn in any order stay aligned by index.
        while (ivs.size() <= position) {
            ivs.add(null);
            urls.add(null);
        }
        ivs.set(position, img);
        urls.set(position, url);
        return convertView;
    }
}
