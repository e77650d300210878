package com.hf.ccwjbao.book;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * A downloaded course or knowledge item, listed newest first within its objectType.
 */
@DatabaseTable(tableName = "downloaded_items")
public class DownloadedItem {

	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private int objectId;
	@DatabaseField
	private int objectType;
	@DatabaseField
	private String title;
	@DatabaseField
	private String desc;
	@DatabaseField
	private String picUrl3;
	@DatabaseField
	private Date updated;

	public int getObjectId() {
		return objectId;
	}

	public int getObjectType() {
		return objectType;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getPicUrl3() {
		return picUrl3;
	}
}
