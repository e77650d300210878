/*
 * Independent static helpers for text and number formatting: half-width to full-width conversion,
 * play-time, file-size and speed strings, comma splitting, a float check and decimal rounding. No
 * state is shared between them.
 */
package com.hf.ccwjbao.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StringUtils {
	/**
	 * 全角化
	 */
	public static String ToSBC(String input) {
		if (input == null || TextUtils.isEmpty(input)) {
			return "";
		}
		// half width to full width
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// A space maps to the ideographic space 12288 instead of the general offset.
			if (c[i] == 32) {
				c[i] = (char) 12288;
				continue;
			}
			// Other ASCII characters shift by 65248 into the full-width block, e.g. 'A' (65)
			// becomes 65313.
			if (c[i] < 127)
				c[i] = (char) (c[i] + 65248);
		}
		return new String(c);
	}

	/**
	 * 音频的播放时间格式化
	 */
	public static String formatMusicPlayTime(int duration) {
		// Duration is in milliseconds, e.g. 125000 gives 2 minutes and 5 seconds, shown as
		// "02:05".
		int minute = duration / 60000;
		int second = (duration % 60000) / 1000;
		return set2char0(minute) + ":" + set2char0(second);
	}

	private static String set2char0(int num) {
		// Pads only single digits, so 100 or more minutes prints three digits.
		return num < 10 ? "0" + num : num + "";
	}

	/**
	 * 文件大小格式化
	 */
	public static String formatFileSize(long length) {
		String result = null;
		int sub_string = 0;
		if (length <= 0) {
			result = "未知大小";
		} else if (length < (1024 * 1024)) {
			sub_string = 1024;
			result = "KB";
		} else if (length < (1024 * 1024 * 1024)) {
			sub_string = 1024 * 1024;
			result = "MB";
		} else {
			sub_string = 1024 * 1024 * 1024;
			result = "GB";
		}
		if (length > 0) {
			// Up to two decimals, with trailing zeros dropped.
			DecimalFormat df = new DecimalFormat("#.##");
			float temp = (float) (length) / sub_string;
			result = df.format(temp) + result;
		}
		return result;
	}

	public static String formatDownloadSpeed(int kb) {
		String result = "";
		// The cut-off is 1000 but the divisor is 1024, e.g. 1536 becomes "1.5MB/S".
		if (kb < 1000) {
			result = kb + "KB/S";
		} else {
			DecimalFormat df = new DecimalFormat(".#");
			float temp = (float) kb / 1024;
			result = df.format(temp) + "MB/S";
		}
		return result;
	}

	/**
	 * 获得分割后的list
	 */
	public static List<String> getSplitList(String content) {
		List<String> list = new ArrayList<String>();
		if (!TextUtils.isEmpty(content)) {
			// The emptiness check also removes interior empty pieces, so "a,,b," yields [a, b].
			String[] contents = content.split(",");
			for (int i = 0; i < contents.length; i++) {
				String temp = contents[i];
				if (!TextUtils.isEmpty(temp)) {
					list.add(temp);
				}
			}
		}
		return list;
	}

	/**
	 * 判断String是否是float数字
	 */
	public static boolean isFloat(String num) {
		boolean isFloatNum = false;
		if (!TextUtils.isEmpty(num)) {
			try {
				// Accepts any form parseFloat takes, such as "1e3" or "NaN".
				Float.parseFloat(num);
				isFloatNum = true;
			} catch (Exception e) {
			}
		}
		return isFloatNum;

	}

	/**
	 * 四舍五入到指定的小数位数，null按0处理。
	 * 
	 * @param v
	 *            需要四舍五入的数字
	 * @param scale
	 *            表示需要精确到小数点以后几位。
	 * @return 四舍五入后的结果
	 */
	public static double round(Double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		BigDecimal b1;
		if (v == null)
			b1 = new BigDecimal("0.0");
		else
			b1 = new BigDecimal(Double.toString(v));

		BigDecimal b2 = new BigDecimal("1");
		// Dividing by one only applies the requested scale with half-up rounding.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
