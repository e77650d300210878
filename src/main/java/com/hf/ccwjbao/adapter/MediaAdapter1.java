/*
 * Shows picked images in a grid, followed by an add cell while there are three or fewer. Image and
 * delete taps go to the listener as a view id plus position. During getView it rebuilds ivs and
 * urls as index-aligned lists of the bound ImageViews and their paths, which getIvs and getUrls
 * expose.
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
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter1 extends BasicAdapter<LocalMedia> {

    private final List<ImageView> ivs = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private Context context;
    private viewOnClickListener listener;


    public interface viewOnClickListener {
        void viewOnClick(int id, int position);
    }

    public MediaAdapter1(Context context, viewOnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // 0 items → 1 cell (add only); 3 → 4; 4 → 4, so the add cell disappears once more than
        // three images are picked.
        return list != null && list.size() != 0 ? list.size() > 3 ? list.size() : list.size() + 1 : 1;
    }

    public List<ImageView> getIvs() {
        return ivs;
    }

    public List<String> getUrls() {
        return urls;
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_media1, null);
        ImageView img = ViewHolder.get(view, R.id.img);
        ImageView delete = ViewHolder.get(view, R.id.delete);
        if (list != null && list.size() != 0) {
            // position equals the list size only for the trailing add cell.
            if (position == list.size()) {
                delete.setVisibility(View.GONE);
                img.setImageResource(R.drawable.ico_add);
            } else {
                delete.setVisibility(View.VISIBLE);
                GlideImgManager.loadImage(context, item.getPath(), img, null);
            }
            // Entries are replaced at the same index so ivs and urls stay aligned with the list;
            // the last item or the add cell trims any surplus.
            if (position != list.size()) {
                if (ivs.size() > position) {
                    ivs.remove(position);
                    urls.remove(position);
                }
                ivs.add(position, img);
                urls.add(position, item.getPath());
            }
            // Trimming runs on the last real item as well as on the add cell, so it still happens
            // when no add cell is drawn; e.g. when the list shrinks from 5 to 4 items, binding
            // position 3 removes the entry at index 4.
            if (position >= list.size() - 1) {
                if (ivs.size() > list.size()) {
                    for (int i = ivs.size() - 1; i >= list.size(); i--) {
                        ivs.remove(i);
                        urls.remove(i);
                    }
                }
            }
        } else {
            delete.setVisibility(View.GONE);
            img.setImageResource(R.drawable.ico_add);
        }
        // Both taps pass the position captured at bind time, and listener must be non-null when a
        // tap arrives.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(), position);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(), position);
            }
        });
        return view;
    }
}
