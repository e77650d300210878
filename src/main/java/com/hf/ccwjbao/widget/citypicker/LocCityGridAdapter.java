/*
 * Fills a grid of city cells whose look depends on the type passed at construction and on each
 * cell's position. Every cell shows the city's area, and in types 1 to 3 each branch sets the
 * background, text color and icon visibility. Cells are inflated once and then reused through
 * HotCityViewHolder.
 */
package com.hf.ccwjbao.widget.citypicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CityBean;

import java.util.List;

public class LocCityGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<CityBean> mCities;
    /**
     * Chooses the styling scheme in getView. Values other than 1, 2 or 3 apply no styling, so a
     * cell keeps whatever the layout or a recycled view had.
     */
    private final int type ;
    public LocCityGridAdapter(Context context, List<CityBean> cityList,int type){
        this.mContext = context;
        this.mCities = cityList;
        this.type=type;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows no cells.
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CityBean getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotCityViewHolder viewHolder = null;
        // New cells are inflated and their child views cached in the tag; recycled cells reuse the
        // cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cp_item_gv1, parent, false);
            viewHolder = new HotCityViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv);
            viewHolder.bg = (LinearLayout) convertView.findViewById(R.id.ll);
            viewHolder.ic = (ImageView) convertView.findViewById(R.id.ic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HotCityViewHolder) convertView.getTag();
        }
        // getView is only asked for positions below getCount, so the list is non-null here.
        viewHolder.name.setText(mCities.get(position).getArea());
        switch (type){
            case 1:
                // Type 1 highlights the first cell.
                if(position==0){
                    viewHolder.bg.setBackgroundResource(R.drawable.bg_c3);
                    viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.white));
                    viewHolder.ic.setVisibility(View.GONE);
                }else {
                    viewHolder.bg.setBackgroundResource(R.drawable.bg_c1);
                    viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.txt_grey));
                    viewHolder.ic.setVisibility(View.GONE);
                }
                break;

            case 2:
                // Type 2 gives the first cell an icon and a different background, and highlights
                // the second cell.
                if(position==0){
                    viewHolder.bg.setBackgroundResource(R.drawable.bg_c2);
                    viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.txt_grey));
                    viewHolder.ic.setVisibility(View.VISIBLE);
                    viewHolder.ic.setImageResource(R.drawable.cplc1);
                }else if(position==1){
                    viewHolder.bg.setBackgroundResource(R.drawable.bg_c3);
                    viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.white));
                    viewHolder.ic.setVisibility(View.GONE);
                }else {
                    viewHolder.bg.setBackgroundResource(R.drawable.bg_c1);
                    viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.txt_grey));
                    viewHolder.ic.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Type 3 highlights the first cell and shows a second icon on it.
                if(position==0){
                    viewHolder.bg.setBackgroundResource(R.drawable.bg_c3);
                    viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.white));
                    viewHolder.ic.setVisibility(View.VISIBLE);
                    viewHolder.ic.setImageResource(R.drawable.cplc2);
                }else {
                    viewHolder.bg.setBackgroundResource(R.drawable.bg_c1);
                    viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.txt_grey));
                    viewHolder.ic.setVisibility(View.GONE);
                }
                break;
        }
        return convertView;
    }


    /**
     * Caches the three child views of a cell so that recycled cells skip findViewById.
     */
    public static class HotCityViewHolder {
        TextView name;
        LinearLayout bg;
        ImageView ic;
    }
}
