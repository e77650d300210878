// Stand-in for salvage's RecyclingPagerAdapter (com.jakewharton.salvage): a PagerAdapter that hands destroyed page views back to getView, kept apart per item type.
package com.jakewharton.salvage;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final SparseArray<List<View>> scrapViews = new SparseArray<>();

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        List<View> scrap = scrapViews.get(getItemViewType(position));
        View convertView = scrap == null || scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int type = getItemViewType(position);
        List<View> scrap = scrapViews.get(type);
        if (scrap == null) {
            scrap = new ArrayList<>();
            scrapViews.put(type, scrap);
        }
        scrap.add(view);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);
}
