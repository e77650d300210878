package com.hf.ccwjbao.book;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One stored mark per object, found by objectId and objectType.
 */
@DatabaseTable(tableName = "bookmarks")
public class Bookmark {

	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private int objectId;
	@DatabaseField
	private int objectType;
}
