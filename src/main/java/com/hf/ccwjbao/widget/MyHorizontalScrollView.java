package com.hf.ccwjbao.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.hf.ccwjbao.adapter.HorizontalScrollViewAdapter;

/**
 * Horizontal strip of the adapter's item views. The item at the left edge is the current one:
 * it is reported when the strip first fills and whenever scrolling brings another item there.
 * Before each report or item click every item's background is reset to white, so the listener
 * only has to mark the one it gets.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {
    private final LinearLayout container;
    private CurrentImageChangeListener currentImageChangeListener;
    private OnItemClickListener onItemClickListener;
    private int currentIndex = -1;

    public MyHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setCurrentImageChangeListener(CurrentImageChangeListener currentImageChangeListener) {
        this.currentImageChangeListener = currentImageChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void initDatas(HorizontalScrollViewAdapter adapter) {
        container.removeAllViews();
        currentIndex = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, container);
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        resetBackgrounds();
                        onItemClickListener.onClick(v, position);
                    }
                }
            });
            container.addView(item);
        }
        scrollTo(0, 0);
        notifyCurrent(0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getRight() > l) {
                notifyCurrent(i);
                break;
            }
        }
    }

    private void notifyCurrent(int index) {
        if (index == currentIndex || index >= container.getChildCount()) {
            return;
        }
        currentIndex = index;
        if (currentImageChangeListener != null) {
            resetBackgrounds();
            currentImageChangeListener.onCurrentImgChanged(index, container.getChildAt(index));
        }
    }

    private void resetBackgrounds() {
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setBackgroundColor(Color.WHITE);
        }
    }

    public interface CurrentImageChangeListener {
        void onCurrentImgChanged(int position, View viewIndicator);
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
