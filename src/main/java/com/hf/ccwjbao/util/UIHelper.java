/*
 * Static helpers, each working on the Context or view passed in: sizes, popups, dialogs, and
 * intents for the browser, dialer and clipboard.
 */
package com.hf.ccwjbao.util;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

public class UIHelper {

	/**
	 * Height of the system status bar in pixels, 0 when the system gives none.
	 */
	public static int getStatusBarHeight(Context context) {
		// getIdentifier returns 0 when the system has no such resource, hence the check.
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
	}

	/**
	 * A popup around view that takes focus and closes on a touch outside; the caller sets its
	 * size and background.
	 */
	public static PopupWindow initPopupWindow(View view) {
		// This constructor gives width and height 0, which is why the caller must set the size.
		PopupWindow popupWindow = new PopupWindow(view);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		return popupWindow;
	}

	/**
	 * Draws the text view in software, so its text shadow shows on hardware-drawn windows.
	 */
	public static void setTextViewSoftLayer(TextView textView) {
		textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * An indeterminate progress dialog with message, not cancelable by touching outside; not yet
	 * shown.
	 */
	public static ProgressDialog makeProgressDialog(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setIndeterminate(true);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * Lets the system pick the app for ACTION_VIEW on url, normally a browser; with no such app
	 * startActivity throws ActivityNotFoundException.
	 */
	public static void openSystemWeb(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK lets a context that is not an Activity, such as the application, start the
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void copy(Context context, String text) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip has no label, only the text.
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
		Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Opens the dialer with the number filled in; the user places the call.
	 */
	public static void call(Context context, String phone) {
		// ACTION_DIAL needs no call permission, since nothing is dialled without the user.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
