/*
 * Returns the File for the path after making sure it exists on disk, failing with IOException when
 * a folder or the file cannot be made.
 */
package com.hf.ccwjbao.util;

import java.io.File;
import java.io.IOException;

public class FileUtil {

	/**
	 * Makes sure the file exists, creating its missing parent folders first when mkParentDirs is
	 * set. An existing file is kept as it is, so a paused download goes on from what it has.
	 */
	public static File createFile(String filePath, boolean mkParentDirs) throws IOException {
		File file = new File(filePath);
		File parent = file.getParentFile();
		// A bare file name has no parent, so only the file itself is created.
		if (mkParentDirs && parent != null && !parent.exists() && !parent.mkdirs()) {
			throw new IOException("cannot create folder " + parent);
		}
		if (!file.exists() && !file.createNewFile()) {
			throw new IOException("cannot create file " + filePath);
		}
		return file;
	}
}
