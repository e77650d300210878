package com.hf.ccwjbao.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Image carousel. setData builds one page per model (an ImageView, or the given layout) and the
 * caller's XBannerAdapter fills each page; a tap on a page goes to the item click listener. Dots
 * at the bottom show the current page, and auto-play turns the pages while it is on and nobody
 * is touching the banner. setData rebuilds the children, so removeAllViews() before it is fine.
 */
public class XBanner extends RelativeLayout {
    private static final int INTERVAL = 3000;

    private XBannerAdapter mAdapter;
    private OnItemClickListener onItemClickListener;
    private OnTListener onTListener;
    private List<?> models;
    private List<String> tips;
    private int layoutResId = -1;
    private ViewPager pager;
    private LinearLayout dots;
    private TextView tipView;
    private boolean autoPlay;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (pager != null && getRealCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % getRealCount(), true);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setmAdapter(XBannerAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTListener(OnTListener onTListener) {
        this.onTListener = onTListener;
    }

    public int getRealCount() {
        return models == null ? 0 : models.size();
    }

    /**
     * Pages are ImageViews.
     */
    public void setData(List<?> models, List<String> tips) {
        setData(-1, models, tips);
    }

    /**
     * Pages are inflated from layoutResId.
     */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        this.layoutResId = layoutResId;
        this.models = models;
        this.tips = tips;
        removeCallbacks(turnPage);
        removeAllViews();

        pager = new ViewPager(getContext());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new BannerPagerAdapter());

        int pad = dp(6);
        dots = new LinearLayout(getContext());
        dots.setGravity(Gravity.CENTER_VERTICAL);
        dots.setPadding(pad, pad, pad, pad);
        LayoutParams dotsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotsLp.addRule(ALIGN_PARENT_BOTTOM);
        dotsLp.addRule(tips == null ? CENTER_HORIZONTAL : ALIGN_PARENT_RIGHT);
        addView(dots, dotsLp);
        if (getRealCount() > 1) {
            for (int i = 0; i < getRealCount(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = lp.rightMargin = dp(3);
                dots.addView(dot, lp);
            }
        }
        if (tips != null) {
            tipView = new TextView(getContext());
            tipView.setTextColor(Color.WHITE);
            tipView.setSingleLine(true);
            tipView.setPadding(pad, pad, pad, pad);
            LayoutParams tipLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            tipLp.addRule(ALIGN_PARENT_BOTTOM);
            addView(tipView, tipLp);
        } else {
            tipView = null;
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(0);
        if (autoPlay) {
            postDelayed(turnPage, INTERVAL);
        }
    }

    private void showPage(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(d);
        }
        if (tipView != null && position < tips.size()) {
            tipView.setText(tips.get(position));
        }
    }

    public void startAutoPlay() {
        autoPlay = true;
        removeCallbacks(turnPage);
        postDelayed(turnPage, INTERVAL);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(turnPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(turnPage);
                if (onTListener != null) {
                    onTListener.down();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onTListener != null) {
                    onTListener.up();
                }
                if (autoPlay) {
                    removeCallbacks(turnPage);
                    postDelayed(turnPage, INTERVAL);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View page;
            if (layoutResId == -1) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = iv;
            } else {
                page = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, position);
                    }
                }
            });
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, models.get(position), page, position);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }

    /**
     * Told when a finger goes down on the banner and when it lifts, so an enclosing pull-to-refresh
     * can stay out of a swipe.
     */
    public interface OnTListener {
        void down();

        void up();
    }
}
