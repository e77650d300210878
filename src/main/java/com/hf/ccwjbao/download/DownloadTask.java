package com.hf.ccwjbao.download;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

/**
 * One file to download. State: -1 restarting, 0 waiting, 1 preparing, 2 transferring, 3 paused,
 * 4 finished, 5 failed. The id is the resource id the creator gives, not generated.
 */
@DatabaseTable(tableName = "download_tasks")
public class DownloadTask {

	@DatabaseField(id = true)
	private int id;
	@DatabaseField
	private String objectId;
	@DatabaseField
	private int objectType;
	@DatabaseField
	private int parentId;
	@DatabaseField
	private int parentType;
	@DatabaseField
	private int parentIdType;
	@DatabaseField
	private int state;
	@DatabaseField
	private String resourceUrl;
	@DatabaseField
	private String fileDirectory;
	@DatabaseField
	private String fileName;
	@DatabaseField
	private long size;
	@DatabaseField
	private long curLength;
	@DatabaseField
	private Date created;
	@DatabaseField
	private Date downloadSuccessTime;

	private HashMap<String, String> connProperties;
	private long preLength;
	private int speed;

	public int getId() {
		return id;
	}

	public String getObjectId() {
		return objectId;
	}

	public int getObjectType() {
		return objectType;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public boolean isFinished() {
		return state == 4;
	}

	public boolean isDownloading() {
		return state == 1 || state == 2;
	}

	public boolean isTaskFailed() {
		return state == 5;
	}

	public String getResourceUrl() {
		return resourceUrl;
	}

	public String getFileDirectory() {
		return fileDirectory;
	}

	public String getFileName() {
		return fileName;
	}

	public HashMap<String, String> getConnProperties() {
		return connProperties;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public long getCurLength() {
		return curLength;
	}

	public void setCurLength(long curLength) {
		this.curLength = curLength;
	}

	public long getPreLength() {
		return preLength;
	}

	public void setPreLength(long preLength) {
		this.preLength = preLength;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	public void setDownloadSuccessTime(Date downloadSuccessTime) {
		this.downloadSuccessTime = downloadSuccessTime;
	}

	/**
	 * Deletes the downloaded file; the stored row is left to the caller.
	 */
	public void delete() {
		new File(fileDirectory + File.separator + fileName).delete();
	}
}
