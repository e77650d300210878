/*
 * Callback through which a list row receives its item, position, full list and adapter.
 */
package com.hf.ccwjbao.adapter;

import android.widget.BaseAdapter;

import java.util.List;

public  interface MyBaseAdapterBindInterface<T> {

	public void bind(int position, T t, List<T> list, BaseAdapter adapter, Object anything);

}
