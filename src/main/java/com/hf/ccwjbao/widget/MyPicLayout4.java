/*
 * Shows up to eight pictures as square thumbnails in a fixed grid of four columns and at most two
 * rows, with a "+ N" overlay on the eighth cell when more are supplied. The constructor creates
 * all eight SquareImageView slots and the overlay. set() stores the thumbnail and original URLs,
 * and notifyDataChanged() shows, hides and positions the slots and sets the view height. Layout
 * waits for the first onSizeChanged(); after that, set() applies new data at once. Taps go to an
 * optional Callback together with the visible slots and the original URLs.
 */
package com.hf.ccwjbao.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.utils.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 4图布局
 */
public class MyPicLayout4 extends FrameLayout implements View.OnClickListener {
    private List<String> mThumbDataList;
    private List<String> mDataList = new ArrayList<>();

    public static final int MAX_DISPLAY_COUNT = 8;
    private final List<ImageView> iPictureList = new ArrayList<>();
    private final List<ImageView> mVisiblePictureList = new ArrayList<>();
    private final TextView tOverflowCount;
    private boolean isInit;
    private Callback mCallback;
    /**
     * Field initialisers run after the FrameLayout constructor has returned, so getResources() is
     * usable here; cells have the fixed u170 size instead of being derived from the screen width.
     */
    private final int imageSize = (int) getResources().getDimension(R.dimen.u170);
    private final int mSpace = (int) getResources().getDimension(R.dimen.u10);;
    public MyPicLayout4(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.LayoutParams lpChildImage;
        for (int i = 0; i < MAX_DISPLAY_COUNT; i++) {
            lpChildImage = new FrameLayout.LayoutParams(imageSize, imageSize);
            ImageView squareImageView = new SquareImageView(context);
            squareImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            squareImageView.setVisibility(VISIBLE);
            squareImageView.setOnClickListener(this);
            squareImageView.setLayoutParams(lpChildImage);
            addView(squareImageView);
            iPictureList.add(squareImageView);
        }
        tOverflowCount = new TextView(context);
        tOverflowCount.setTextColor(Color.WHITE);
        tOverflowCount.setTextSize(24);
        tOverflowCount.setGravity(Gravity.CENTER);
        tOverflowCount.setBackgroundColor(0x66000000);
        tOverflowCount.setVisibility(GONE);
        addView(tOverflowCount);
    }

    public void set(List<PicBean> urlList) {
        // Logs the incoming count; urlList must not be null, since size() is called on it.
        LogUtils.i("json--------"+urlList.size());

        mThumbDataList = new ArrayList<>();
        mDataList =  new ArrayList<>();
        for (PicBean pb: urlList){
            mThumbDataList.add(pb.getUrl());
            mDataList.add(pb.getOriginal_url());
        }

        if (isInit) {
            notifyDataChanged();
        }
    }

    public void notifyDataChanged() {
        final List<String> dataList = mThumbDataList;
        final int urlListSize = dataList != null ? mThumbDataList.size() : 0;
        // Mismatched lengths throw rather than skip; set() always fills both lists together, one
        // entry per PicBean.
        if (mDataList == null || mDataList.size() != urlListSize) {
            throw new IllegalArgumentException("dataList.size != thumbDataList.size");
        }
        int column;
        int row;
        // Rows depend only on whether there are more than four pictures: 1 to 4 give one row, and
        // 5 or more give two, so more than eight still yields two rows.
        if (urlListSize > 4) {
            row = 2;
            column = 4;
        } else if (urlListSize > 0) {
            row = 1;
            column = 4;
        } else {
            row = 0;
            column = 4;
        }
        FrameLayout.LayoutParams lpChildImage = new FrameLayout.LayoutParams(imageSize, imageSize);
        // For example, 11 pictures show "+ 3" over the last slot.
        tOverflowCount.setVisibility(urlListSize > MAX_DISPLAY_COUNT ? VISIBLE : GONE);
        tOverflowCount.setText("+ " + (urlListSize - MAX_DISPLAY_COUNT));
        tOverflowCount.setLayoutParams(lpChildImage);

        ImageView iPicture;
        mVisiblePictureList.clear();
        for (int i = 0; i < iPictureList.size(); i++) {
            iPicture = iPictureList.get(i);
            if (i < urlListSize) {
                iPicture.setVisibility(VISIBLE);
                mVisiblePictureList.add(iPicture);
                iPicture.setBackgroundResource(R.drawable.test);
                GlideImgManager.loadImage(getContext(),dataList.get(i),iPicture,null);
                // Index 5 lands at column 1 of row 1, one cell plus one gap right and down from
                // the origin.
                iPicture.setTranslationX(i % column * (imageSize + mSpace));
                iPicture.setTranslationY(i / column * (imageSize + mSpace));
            } else {
                iPicture.setVisibility(GONE);
            }
            if (i == MAX_DISPLAY_COUNT - 1) {
                // Slot 7 is column 3 of row 1, the bottom-right cell.
                tOverflowCount.setTranslationX(i % column * (imageSize + mSpace));
                tOverflowCount.setTranslationY(i / column * (imageSize + mSpace));
            }
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Two rows give 2 * imageSize + mSpace; one row gives just imageSize.
        lp.height = imageSize * row + mSpace * (row - 1);
        setLayoutParams(lp);
    }
    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            // The third argument is the original-image URL list, despite the parameter's name in
            // Callback.
            mCallback.onThumbPictureClick((ImageView)v, mVisiblePictureList, mDataList);
        }
    }
    public void setCallback(Callback callback) {
        mCallback = callback;
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Marks the view ready so that later set() calls lay out at once, then applies any data
        // already stored.
        isInit = true;
        notifyDataChanged();
    }

    public interface Callback {
        void onThumbPictureClick(ImageView tPicture, List<ImageView> imageViewList, List<String> thumbDataList);
    }
}
