/*
 * Lazily created singleton that stores and looks up DownloadedItem rows through the DAO taken from
 * DatabaseHelper during init, which must run before any other call. Lookups key on the pair
 * objectId and objectType; errors are printed and turned into null or an empty list instead of
 * being thrown.
 */
package com.hf.ccwjbao.dao;

import android.content.Context;

import com.hf.ccwjbao.book.DownloadedItem;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DownloadItemDao {

    private static DownloadItemDao instance;
    private DatabaseHelper databaseHelper;
    private Context context;
    private Dao<DownloadedItem, Integer> dao;

    private DownloadItemDao() {
    }

    public static DownloadItemDao getInstance() {
        if (instance == null) {
            instance = new DownloadItemDao();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        try {
            databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
            dao = databaseHelper.getDownloadItemDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first item matching both objectId and objectType, or null on no match or any
     * exception.
     */
    public DownloadedItem find(int objectID, int objectType) {
    	DownloadedItem item = null;
        try {
            item = dao.queryBuilder().where().eq("objectId", objectID).and().eq("objectType", objectType).queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
    
    public List<DownloadedItem> getAll() {
    	List<DownloadedItem> results = null;
    	try {
    		// Sorted descending by objectType, then descending by updated within each type; on
    		// SQLException the caller gets an empty list.
    		results = dao.queryBuilder().orderBy("objectType", false).orderBy("updated", false).query();
    	} catch (SQLException e) {
    		e.printStackTrace();
    		results = new ArrayList<DownloadedItem>();
    	}
    	return results;
    }

    /**
     * createOrUpdate inserts when no row has this id, otherwise overwrites that row.
     */
    public void save(DownloadedItem item){
        try {
            dao.createOrUpdate(item);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        
    }

	/**
	 * Runs the same query as find but catches only SQLException, so other runtime errors reach the
	 * caller.
	 */
	public DownloadedItem findByObjectId(int objectId, int objectType) {
		DownloadedItem item = null ;
		try {
			item = dao.queryBuilder().where().eq("objectId", objectId).and().eq("objectType", objectType).queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return item;
	}

	public void delete(DownloadedItem item) {
		try {
			dao.delete(item);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
