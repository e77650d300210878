/*
 * Single callback for EmptyLoadingView, fired when its error look is tapped.
 */
package com.hf.ccwjbao.widget;

public interface Reload2Listener {
	public void onReload();
}
