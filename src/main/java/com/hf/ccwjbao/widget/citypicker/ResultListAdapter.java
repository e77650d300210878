/*
 * Shows each matching city's getB name in a one-TextView row, reusing convertView when the
 * ListView offers one. The list is replaced whole through changeData, which redraws; a null list
 * shows no rows.
 */
package com.hf.ccwjbao.widget.citypicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CityBean;

import java.util.List;

/**
 * Names of the cities that match a search in the city picker.
 */
public class ResultListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not final: changeData swaps in a whole new list.
     */
    private List<CityBean> cities;

    public ResultListAdapter(Context context, List<CityBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    public void changeData(List<CityBean> cities) {
        // Stores the reference as given, so later changes made to that list show on the next
        // redraw.
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public CityBean getItem(int position) {
        // No null check here; with a null list getCount is 0, so the ListView never asks for an
        // item.
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cp_item_search_result_listview, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
        name.setText(cities.get(position).getB());
        return convertView;
    }
}
