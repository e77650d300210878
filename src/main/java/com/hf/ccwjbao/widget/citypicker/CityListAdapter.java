/*
 * Backs the picker's ListView with allCities.size() + 1 rows: position 0 is a header of two grids
 * built in getHeadView, and position n is allCities[n - 1]. Letter headings are not rows of their
 * own; a city row shows its heading only when its initial differs from the previous city's, so
 * allCities must already be sorted by getD for each letter to appear once. Location state arrives
 * through updateLocateState and updateP, each of which redraws the list. Every tap, whether on a
 * city, the location cell or a hot city, goes to the single OnCityClickListener.
 */
package com.hf.ccwjbao.widget.citypicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The city picker's list. Row 0 holds two grids: the located city with the recent cities (the
 * first recent one is the current city), and the hot cities. The other rows are all cities in
 * pinyin order, each first of its letter under a letter heading.
 *
 * The location cell comes first in the recent grid: without location permission it asks for it,
 * while locating it waits, after a failure a tap locates again, and after a fix it is the located
 * city, merged with the current city when they are the same.
 */
public class CityListAdapter extends BaseAdapter {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CITY = 1;

    private final Context context;
    private final List<CityBean> allCities;
    private final List<CityBean> hisCities;
    private final List<CityBean> hotCities;
    /**
     * False until updateP is called; while false the location cell asks for permission.
     */
    private boolean canLoc;
    /**
     * One of the LocateState constants; only SUCCESS together with a non-null locatedCity turns
     * the location cell into a real city.
     */
    private int locateState = LocateState.LOCATING;
    private CityBean locatedCity;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context context, List<CityBean> allCities, List<CityBean> hisCities,
                           List<CityBean> hotCities, boolean canLoc) {
        this.context = context;
        // Null lists become empty ones, so getCount and the header never have to check for null.
        this.allCities = allCities == null ? new ArrayList<CityBean>() : allCities;
        this.hisCities = hisCities == null ? new ArrayList<CityBean>() : hisCities;
        this.hotCities = hotCities == null ? new ArrayList<CityBean>() : hotCities;
        this.canLoc = canLoc;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * @param city the located city when state is LocateState.SUCCESS
     */
    public void updateLocateState(int state, CityBean city) {
        // Both are stored as given; city is read only while the state is SUCCESS.
        this.locateState = state;
        this.locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * Location permission has been granted: the location cell starts waiting for a fix.
     */
    public void updateP() {
        canLoc = true;
        locateState = LocateState.LOCATING;
        notifyDataSetChanged();
    }

    /**
     * The list row of the first city under this letter; 0 for "#", -1 for a letter no city has.
     */
    public int getLetterPosition(String letter) {
        // "#" is the index bar's top entry, which maps to the header row.
        if ("#".equals(letter)) {
            return 0;
        }
        // Linear scan for the first city with this initial; i + 1 skips the header row, so if the
        // second city in allCities is the first starting with C, "C" returns 2.
        for (int i = 0; i < allCities.size(); i++) {
            if (letter.equals(letterOf(allCities.get(i)))) {
                return i + 1;
            }
        }
        return -1;
    }

    private static String letterOf(CityBean city) {
        String pinyin = city.getD();
        // Uppercase first character of the pinyin in getD, or "#" when it is null or empty.
        return pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
    }

    @Override
    public int getCount() {
        return allCities.size() + 1;
    }

    @Override
    public CityBean getItem(int position) {
        // The header row has no CityBean of its own, so callers get null for position 0.
        return position == 0 ? null : allCities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep the header's convertView from being reused for a city row and the
        // other way round.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_CITY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row 0 returns before the city-row inflation so it always gets the header layout.
        if (position == 0) {
            return getHeadView(convertView, parent);
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cp_item_city_listview, parent, false);
        }
        TextView letterView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
        final CityBean city = allCities.get(position - 1);
        String letter = letterOf(city);
        // The heading shows on the first city and wherever the initial differs from the previous
        // city (allCities[position - 2]); all other rows hide it.
        boolean first = position == 1 || !letter.equals(letterOf(allCities.get(position - 2)));
        letterView.setVisibility(first ? View.VISIBLE : View.GONE);
        letterView.setText(letter);
        nameView.setText(city.getB());
        // A new listener on every bind captures this row's city, so a recycled view never reports
        // the city it showed before.
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries of the bundled city file only have a, b and d; area and id are what
                // the picker's caller reads.
                city.setArea(city.getB());
                city.setId(city.getA());
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(city);
                }
            }
        });
        return convertView;
    }

    private View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cp_view_city_head, parent, false);
        }
        GridViewForScrollView locGrid = (GridViewForScrollView) convertView.findViewById(R.id.gv_loc_his);
        GridViewForScrollView hotGrid = (GridViewForScrollView) convertView.findViewById(R.id.gv_hot);

        final List<CityBean> locList = new ArrayList<>();
        final boolean locCell;
        int type;
        // When the located city has the same id as the first recent city, no separate location
        // cell is added, so the grid holds only the recent cities and every cell is a city.
        if (canLoc && locateState == LocateState.SUCCESS && locatedCity != null && !hisCities.isEmpty()
                && locatedCity.getId() != null && locatedCity.getId().equals(hisCities.get(0).getId())) {
            locCell = false;
            type = 3;
        } else {
            CityBean cell;
            // Otherwise a location cell goes first: the located city after a fix, or a placeholder
            // CityBean whose area carries the label for the no-permission, failed or locating
            // state.
            if (canLoc && locateState == LocateState.SUCCESS && locatedCity != null) {
                cell = locatedCity;
            } else {
                cell = new CityBean();
                cell.setArea(!canLoc ? "开启定位" : locateState == LocateState.FAILED ? "重新定位" : "定位中...");
            }
            locList.add(cell);
            locCell = true;
            type = 2;
        }
        // Recent cities follow, so with a location cell grid position p > 0 is hisCities[p - 1].
        locList.addAll(hisCities);
        locGrid.setAdapter(new LocCityGridAdapter(context, locList, type));
        locGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onCityClickListener == null) {
                    return;
                }
                // City cells report their city; the location cell instead asks for permission,
                // locates again after a failure, or reports the located city, and in any other
                // state a tap on it does nothing.
                if (!locCell || position > 0) {
                    onCityClickListener.onCityClick(locList.get(position));
                } else if (!canLoc) {
                    onCityClickListener.onPermissionClick();
                } else if (locateState == LocateState.FAILED) {
                    onCityClickListener.onLocateClick();
                } else if (locateState == LocateState.SUCCESS && locatedCity != null) {
                    onCityClickListener.onCityClick(locatedCity);
                }
            }
        });

        // type 0: the grid cells keep the plain look of their layout
        hotGrid.setAdapter(new LocCityGridAdapter(context, hotCities, 0));
        hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(hotCities.get(position));
                }
            }
        });
        return convertView;
    }

    public interface OnCityClickListener {
        void onCityClick(CityBean cb);

        void onLocateClick();

        void onPermissionClick();
    }
}
