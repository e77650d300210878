/*
 * Custom view that paints a single page bitmap at the view's top-left corner whenever it draws,
 * and nothing when no bitmap is set; setBitmaps supplies the bitmap and rest clears it.
 */
package com.hf.ccwjbao.book;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TxtPageView extends View {
	private static final String TAG = "hmg";

	Bitmap mCurPageBitmap = null;
	Bitmap mNextPageBitmap = null;

	Paint mPaint;

	private Path mPath0;

	/**
	 * Builds a fresh path and fill paint and drops the bitmap, so the next draw paints nothing.
	 */
	public void rest(){
		this.mPath0=new Path();
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
		this.mCurPageBitmap=null;
	}

	public TxtPageView(Context context) {
		super(context);
		mPath0=new Path();
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
	}

	public TxtPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TxtPageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void drawCurrentPageArea(Canvas canvas, Bitmap mCurPageBitmap,
			Path mPath0) {
		if (mCurPageBitmap == null||canvas==null)
			return;
		canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
	}

	/**
	 * Does not invalidate the view; the bitmap shows at the next redraw.
	 */
	public void setBitmaps(Bitmap mCurPageBitmap) {
		this.mCurPageBitmap = mCurPageBitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(canvas!=null){
			drawCurrentPageArea(canvas, mCurPageBitmap, mPath0);
		}
	}

}
