/*
 * Base LinearLayout for list rows that implement the bind callback. The constructors only pass
 * through to LinearLayout, with the three- and four-argument forms marked for newer API levels.
 * The default bind does nothing, so subclasses override it to fill the row from the given item.
 */
package com.hf.ccwjbao.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

public abstract class MyBaseAdapterHolder<T> extends LinearLayout implements MyBaseAdapterBindInterface<T>{

	public MyBaseAdapterHolder(Context context) {
		super(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public MyBaseAdapterHolder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public MyBaseAdapterHolder(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MyBaseAdapterHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bind(int p,T data,List<T> dataList,BaseAdapter adapter,Object another) {

	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
	}

}
