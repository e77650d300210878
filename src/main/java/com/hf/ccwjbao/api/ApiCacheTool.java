/*
 * Stores and reads back Java-serialized objects as one file per key under an api_cached folder in
 * the app's private files directory. init must run first to set that folder. Saving creates the
 * folder when needed. Reading deletes the file and returns null on any failure, so a corrupt or
 * incompatible entry is dropped rather than read again.
 */
package com.hf.ccwjbao.api;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ApiCacheTool {

	private static final String DEFAULT_PATH = "/api_cached";
	private static String cachePath;
	private long expiredTime = 0L;

	public static void init(Context context) {
		cachePath = context.getFilesDir().getAbsolutePath() + DEFAULT_PATH;
	}

	public static Object getResultFromCache(String cacheKey) {
		ObjectInputStream oin = null;
		try {
			oin = new ObjectInputStream(new FileInputStream(new File(cachePath, cacheKey)));
			return oin.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			ApiCacheTool.deleteCache(cacheKey);
			return null;
		} finally {
			try {
				if (oin != null)
					oin.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	public static <T> T getResultFromCache1(String cacheKey) {
		Object o = getResultFromCache(cacheKey);
		// The cast is unchecked; a stored object of a different type fails only where the caller
		// assigns the result.
		return o == null ? null : (T) o;
	}

	public static void deleteCache(String cacheKey) {
		(new File(cachePath, cacheKey)).delete();
	}

	public static boolean saveResultToCache(String cacheKey, Object obj) {
		ObjectOutputStream out = null;
		try {
			File dir = new File(cachePath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			out = new ObjectOutputStream(new FileOutputStream(new File(dir, cacheKey)));
			out.writeObject(obj);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}
}
