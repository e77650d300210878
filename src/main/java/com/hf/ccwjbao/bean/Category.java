/*
 * Pairs a section title with an Adapter; both are fixed at construction because the class has no
 * setters.
 */
package com.hf.ccwjbao.bean;

import android.widget.Adapter;

/**
 * A titled section of CategoryAdapter with the adapter of its rows.
 */
public class Category {

	private String title;
	private Adapter adapter;

	public Category(String title, Adapter adapter) {
		this.title = title;
		this.adapter = adapter;
	}

	public String getTitle() {
		return title;
	}

	public Adapter getAdapter() {
		return adapter;
	}
}
