/*
 * Defines the contract between a tab strip and the pager it follows. An IndicatorAdapter supplies
 * the tab count and the tab views, and the indicator reports taps through OnItemSelectedListener.
 * Page scroll progress comes in through onPageScrolled, which moves the ColorBar and drives
 * OnTransitionListener for each tab.
 */
package com.hf.ccwjbao.widget.main;

import android.view.View;
import android.view.ViewGroup;

/**
 * A row of tabs made by an IndicatorAdapter, with a ColorBar under the selected one. The tab
 * views are restyled through the OnTransitionListener as the selection moves.
 */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setOnTransitionListener(OnTransitionListener listener);

    void setScrollBar(ColorBar bar);

    /**
     * Selects the tab without telling the OnItemSelectedListener.
     */
    void setCurrentItem(int item);

    /**
     * @param anim whether a scrolling indicator scrolls smoothly to bring the tab into view
     */
    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    /**
     * Moves the bar and the tab styles part way from one tab to the next, as a ViewPager's page
     * scroll does; with an offset of 0 that tab becomes the current one.
     */
    void onPageScrolled(int position, float positionOffset);

    abstract class IndicatorAdapter {
        /**
         * Set by the indicator this adapter is given to and null until then, so a
         * notifyDataSetChanged call before that does nothing.
         */
        private Runnable onDataChanged;

        public abstract int getCount();

        /**
         * @param convertView the tab view made before for this position, or null
         */
        public abstract View getView(int position, View convertView, ViewGroup parent);

        /**
         * Makes the indicator get its tab views again.
         */
        public void notifyDataSetChanged() {
            if (onDataChanged != null) {
                onDataChanged.run();
            }
        }

        /**
         * This is package-private, so only indicators in this package attach to it. A later call
         * replaces the earlier callback, so the adapter serves one indicator at a time.
         */
        void setOnDataChanged(Runnable onDataChanged) {
            this.onDataChanged = onDataChanged;
        }
    }

    interface OnItemSelectedListener {
        /**
         * A tap selected another tab.
         */
        void onItemSelected(View selectItemView, int select, int preSelect);

        /**
         * A tab was tapped, whether or not taps may select.
         */
        void onItemClick(int position);
    }

    interface OnTransitionListener {
        /**
         * @param selectPercent 1 for the selected tab, 0 for the others, in between while moving
         */
        void onTransition(View view, int position, float selectPercent);
    }
}
