/*
 * Lays out a list of pictures as a grid of square thumbnails, with a "+ N" overlay when there are
 * more pictures than slots. The constructor reads the column count, display limit, spacing, corner
 * radius and side margin from XML attributes, and sizes each cell from the screen width. It then
 * creates every image slot and the overlay once. set() stores the thumbnail and original URLs, but
 * only notifyDataChanged() lays the grid out, and set() calls it only after the first
 * onSizeChanged() has marked the view as initialised. Data given before layout is therefore
 * applied when the size first arrives. Taps are forwarded to an optional Callback.
 */
package com.hf.ccwjbao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MyPicLayout extends FrameLayout implements View.OnClickListener {
    private List<String> mThumbDataList;
    private List<String> mDataList;

    /**
     * Shared by every instance and overwritten by each constructor with its own attribute value,
     * so it holds the limit of the most recently constructed layout.
     */
    public static int MAX_DISPLAY_COUNT = 9;
    private int maxDisplayCount = 9;
    private final List<ImageView> iPictureList = new ArrayList<>();
    private final List<ImageView> mVisiblePictureList = new ArrayList<>();
    private final TextView tOverflowCount;
    private boolean isInit;
    private Callback mCallback;
    private final int imageSize;
    private int mSpace;
    private int numColumns;
    private int radius = 0;
    public MyPicLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        // Needs initAttrs() to have run, since numColumns and totalSpace come from it; for
        // example, a 1080 px screen, 60 px totalSpace and 3 columns give (1080 - 60) / 3 = 340 px
        // cells.
        imageSize = (ScreenUtils.getScreenWidth() - totalSpace) / numColumns;
        FrameLayout.LayoutParams lpChildImage;
        // Every slot is created once, up front. Later data changes only show, hide and move these
        // views, so a list never shows more than maxDisplayCount pictures.
        for (int i = 0; i < maxDisplayCount; i++) {
            lpChildImage = new FrameLayout.LayoutParams(imageSize, imageSize);
            RoundedImageView squareImageView = new RoundedImageView(context);
            squareImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            squareImageView.setVisibility(VISIBLE);
            squareImageView.setOnClickListener(this);
            squareImageView.setLayoutParams(lpChildImage);
            squareImageView.setCornerRadius(radius);
            addView(squareImageView);
            iPictureList.add(squareImageView);
        }
        // Added after the image slots so the FrameLayout draws it on top of them.
        tOverflowCount = new TextView(context);
        tOverflowCount.setTextColor(Color.WHITE);
        tOverflowCount.setTextSize(24);
        tOverflowCount.setGravity(Gravity.CENTER);
        tOverflowCount.setBackgroundColor(0x66000000);
        tOverflowCount.setVisibility(GONE);
        addView(tOverflowCount);
    }
    private int totalSpace;
    private void initAttrs(final AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MyPicLayout);
        // attribute indices within R.styleable.MyPicLayout
        maxDisplayCount = ta.getInteger(1, 9);
        MAX_DISPLAY_COUNT = maxDisplayCount;
        numColumns = ta.getInteger(0, 3);
        int distance = (int) getResources().getDimension(R.dimen.u10);
        mSpace = (int) ta.getDimension(2, distance);
        radius = (int) ta.getDimension(4, 0);
        // Horizontal space taken from the screen width before it is divided into columns; it
        // defaults to the u60 dimension.
        totalSpace = (int) ta.getDimension(3, (int) getResources().getDimension(R.dimen.u60));
        ta.recycle();
    }

    /**
     * Splits each PicBean into its thumbnail URL (getUrl) and original URL, keeping both lists
     * index-aligned; a null list throws at the loop.
     */
    public void set(List<PicBean> urlList) {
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
        // Before set() has run, mDataList is null, so a size change lays nothing out and simply
        // returns; differing lengths also return without changing anything.
        if (mDataList == null || mDataList.size() != urlListSize) {
            return;
        }
        final int column = numColumns;;
        // Ceiling division: 5 pictures in 3 columns give 5 / 3 = 1, plus 1 for the remainder, so 2
        // rows.
        int row = urlListSize / column;
        if (urlListSize % column > 0) {
            row++;
        }
        FrameLayout.LayoutParams lpChildImage = new FrameLayout.LayoutParams(imageSize, imageSize);
        // Shown only when there are more URLs than slots; for example, 12 URLs with 9 slots shows
        // "+ 3".
        tOverflowCount.setVisibility(urlListSize > maxDisplayCount ? VISIBLE : GONE);
        tOverflowCount.setText("+ " + (urlListSize - maxDisplayCount));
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
                // Every child sits at the top-left of the FrameLayout, so translation alone places
                // it: index 4 with 3 columns goes to column 1, row 1, one cell plus one gap right
                // and down.
                iPicture.setTranslationX(i % column * (imageSize + mSpace));
                iPicture.setTranslationY(i / column * (imageSize + mSpace));
            } else {
                iPicture.setVisibility(GONE);
            }
            // The overlay takes the position of the last slot and covers the final visible
            // picture.
            if (i == maxDisplayCount - 1) {
                tOverflowCount.setTranslationX(i % column * (imageSize + mSpace));
                tOverflowCount.setTranslationY(i / column * (imageSize + mSpace));
            }
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Rows of cells plus the gaps between them: 2 rows give 2 * imageSize + mSpace.
        lp.height = imageSize * row + mSpace * (row - 1);
        setLayoutParams(lp);
    }
    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            // The third argument is mDataList, the original-image URLs, passed alongside the
            // visible slots in index order.
            mCallback.onThumbPictureClick((ImageView)v, mVisiblePictureList, mDataList);
        }
    }
    public void setCallback(Callback callback) {
        mCallback = callback;
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // From the first size change on, set() lays out immediately, and every later size change
        // lays out again.
        isInit = true;
        notifyDataChanged();
    }

    public interface Callback {
        void onThumbPictureClick(ImageView tPicture, List<ImageView> imageViewList, List<String> thumbDataList);
    }
}
