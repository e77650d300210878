/*
 * Shows up to eight pictures as rounded-corner square thumbnails in a grid of four columns and at
 * most two rows, with a "+ N" overlay on the eighth cell when more are supplied. The constructor
 * builds the eight RoundedImageView slots and the overlay once. set() converts PicBeans into
 * parallel thumbnail and original URL lists, and notifyDataChanged() shows, hides and positions
 * the slots and then resizes the view height. Nothing is laid out until the first onSizeChanged();
 * from then on, set() applies new data immediately. Taps are passed to an optional Callback.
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
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆角图布局
 */
public class MyRPicLayout4 extends FrameLayout implements View.OnClickListener {
    private List<String> mThumbDataList;
    private List<String> mDataList = new ArrayList<>();

    public static final int MAX_DISPLAY_COUNT = 8;
    private final List<ImageView> iPictureList = new ArrayList<>();
    private final List<ImageView> mVisiblePictureList = new ArrayList<>();
    private final TextView tOverflowCount;
    private boolean isInit;
    private Callback mCallback;
    /**
     * Computed during field initialisation, after the superclass constructor, so resources are
     * available; the cell size is the u170 dimension and does not depend on the screen.
     */
    private final int imageSize = (int) getResources().getDimension(R.dimen.u170);
    private final int mSpace = (int) getResources().getDimension(R.dimen.u10);;
    public MyRPicLayout4(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.LayoutParams lpChildImage;
        for (int i = 0; i < MAX_DISPLAY_COUNT; i++) {
            lpChildImage = new FrameLayout.LayoutParams(imageSize, imageSize);
            RoundedImageView squareImageView = new RoundedImageView(context);
            squareImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            squareImageView.setVisibility(VISIBLE);
            squareImageView.setOnClickListener(this);
            squareImageView.setLayoutParams(lpChildImage);
            // Corner radius is the u10 dimension rounded to whole pixels, the same value on every
            // iteration.
            int radius = getResources().getDimensionPixelSize(R.dimen.u10);
            squareImageView.setCornerRadius(radius);
            addView(squareImageView);
            iPictureList.add(squareImageView);
        }
        tOverflowCount = new TextView(context);
        tOverflowCount.setTextColor(Color.WHITE);
        tOverflowCount.setTextSize(24);
        tOverflowCount.setGravity(Gravity.CENTER);
        tOverflowCount.setBackgroundColor(0x66000000);
        tOverflowCount.setVisibility(GONE);
        // Added last so it draws above every image slot.
        addView(tOverflowCount);
    }

    public void set(List<PicBean> urlList) {
        // urlList must be non-null: size() is called on it before the loop.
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
        if (mDataList == null || mDataList.size() != urlListSize) {
            // Throws on mismatched lengths; set() always adds one thumbnail and one original URL
            // per PicBean, so lists built there always match.
            throw new IllegalArgumentException("dataList.size != thumbDataList.size");
        }
        int column;
        int row;
        // Column count is always 4; rows are 2 for five or more pictures, 1 for one to four, and 0
        // for none.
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
        // For example, 10 pictures show "+ 2" on the last cell.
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
                // Translation places each slot: index 6 is column 2, row 1, so it moves 2 *
                // (imageSize + mSpace) right and one cell plus gap down.
                iPicture.setTranslationX(i % column * (imageSize + mSpace));
                iPicture.setTranslationY(i / column * (imageSize + mSpace));
            } else {
                iPicture.setVisibility(GONE);
            }
            if (i == MAX_DISPLAY_COUNT - 1) {
                // Index 7 maps to column 3, row 1, the bottom-right cell.
                tOverflowCount.setTranslationX(i % column * (imageSize + mSpace));
                tOverflowCount.setTranslationY(i / column * (imageSize + mSpace));
            }
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // For one row the height is imageSize; for two it is 2 * imageSize + mSpace.
        lp.height = imageSize * row + mSpace * (row - 1);
        setLayoutParams(lp);
    }
    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            // Passes the tapped view, the visible slots in display order, and the original-image
            // URLs.
            mCallback.onThumbPictureClick((ImageView)v, mVisiblePictureList, mDataList);
        }
    }
    public void setCallback(Callback callback) {
        mCallback = callback;
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first size change enables immediate layout in set() and applies any data stored
        // before it.
        isInit = true;
        notifyDataChanged();
    }

    public interface Callback {
        void onThumbPictureClick(ImageView tPicture, List<ImageView> imageViewList, List<String> thumbDataList);
    }
}
