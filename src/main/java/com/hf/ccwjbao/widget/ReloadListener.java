/*
 * Reload callbacks, one each for empty, custom and error pages.
 */
package com.hf.ccwjbao.widget;

public interface ReloadListener {
	/**
	 * 空白页重新加载
	 */
	public void onEmptyReload();

	/**
	 * 自定义重新加载
	 */
	public void onCustomReload();

	/**
	 * 异常页重新加载
	 */
	public void onErrorReload();
}
