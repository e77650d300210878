/*
 * Draws picked LocalMedia items as grid cells and reports image and delete taps to the listener as
 * a view id plus position. In image mode a trailing add cell follows the items. While binding it
 * keeps ivs and urls as parallel lists indexed like the data, so callers can read the shown
 * ImageViews and their paths through getIvs and getUrls. The mode flag is set only through
 * setList(list, isVideo).
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends BasicAdapter<LocalMedia> {

    /**
     * Kept index-aligned with the data: entry i is the ImageView last bound for item i, and urls
     * entry i is its path.
     */
    private final List<ImageView> ivs = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private Context context;
    /**
     * Receives both image and delete taps; the id argument tells them apart.
     */
    private viewOnClickListener listener;
    /**
     * Video mode shows a play badge on every cell and no add cell.
     */
    private boolean isVideo;


    public interface viewOnClickListener {
        void viewOnClick(int id, int position);
    }

    public MediaAdapter(Context context, viewOnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public List<ImageView> getIvs() {
        return ivs;
    }

    public List<String> getUrls() {
        return urls;
    }


    @Override
    public int getCount() {
        // A null or empty list gives one add cell; image mode adds a trailing add cell (3 images →
        // 4 cells); video mode shows only the items.
        return list != null && list.size() != 0 ? isVideo ? list.size() : list.size() + 1 : 1;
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
        // A fresh view is inflated on each call instead of reusing convertView, so the ImageView
        // stored in ivs is the one now on screen.
        View view = LayoutInflater.from(context).inflate(R.layout.item_media, null);
        ImageView img = ViewHolder.get(view, R.id.img);
        ImageView play = ViewHolder.get(view, R.id.play);
        ImageView delete = ViewHolder.get(view, R.id.delete);


        if (list != null && list.size() != 0) {
            if (isVideo) {
                delete.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);

                GlideImgManager.loadImage(context, item.getPath(), img, null);

                // The entry at this index is replaced rather than appended, then anything past the
                // list end is dropped; e.g. after one of three videos is removed, rebinding trims
                // ivs from 3 entries to 2.
                if (position != list.size()) {
                    if (ivs.size() > position) {
                        ivs.remove(position);
                        urls.remove(position);
                    }
                    ivs.add(position, img);
                    urls.add(position, item.getPath());
                    for (int i = ivs.size() - 1; i >= list.size(); i--) {
                        ivs.remove(i);
                        urls.remove(i);
                    }
                } else {
                    if (ivs.size() > list.size()) {
                        for (int i = ivs.size() - 1; i >= list.size(); i--) {
                            ivs.remove(i);
                            urls.remove(i);
                        }
                    }
                }
            } else {
                play.setVisibility(View.GONE);
                // Index list.size() is the add button, showing the placeholder icon with no delete
                // badge.
                if (position == list.size()) {
                    delete.setVisibility(View.GONE);
                    img.setImageResource(R.drawable.ico_add);
                } else {
                    delete.setVisibility(View.VISIBLE);
                    GlideImgManager.loadImage(context, item.getPath(), img, null);
                }
                // Replacing by index keeps ivs and urls the same length as each other and aligned
                // with the data.
                if (position != list.size()) {
                    if (ivs.size() > position) {
                        ivs.remove(position);
                        urls.remove(position);
                    }
                    ivs.add(position, img);
                    urls.add(position, item.getPath());
                } else {
                    // The add cell comes after every item, so it drops leftover entries for items
                    // removed since the last bind.
                    if (ivs.size() > list.size()) {
                        for (int i = ivs.size() - 1; i >= list.size(); i--) {
                            ivs.remove(i);
                            urls.remove(i);
                        }
                    }
                }
            }
        } else {

            delete.setVisibility(View.GONE);
            img.setImageResource(R.drawable.ico_add);
            play.setVisibility(View.GONE);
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

    /**
     * Stores the mode before delegating to the one-argument setList, so counts taken afterwards
     * use it; list must be non-null because its size is logged first.
     */
    public void setList(List<LocalMedia> list, boolean isVideo) {
        LogUtils.i("---------" + list.size());
        this.isVideo = isVideo;
        setList(list);
    }
}
