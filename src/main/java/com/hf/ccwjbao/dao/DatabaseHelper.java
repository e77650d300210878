/*
 * Manages the SQLite file data.db through OrmLite: it creates the tables for five entity classes,
 * rebuilds them when the version changes, and hands out one cached DAO per entity. The DAO wrapper
 * singletons obtain this helper through OpenHelperManager and then call the matching getter, so
 * the wrappers share the DAOs cached here until close clears them.
 */
package com.hf.ccwjbao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.hf.ccwjbao.book.Bookmark;
import com.hf.ccwjbao.book.DownloadedItem;
import com.hf.ccwjbao.book.ShopCart;
import com.hf.ccwjbao.download.DownloadTask;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.media.music.Music;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    // name of the database file
    public static final String DATABASE_NAME = "data.db";
    // any time you make changes to your database objects, you may have to
    // increase the database version
    private static final int   DATABASE_VERSION = 5;

    /**
     * Each DAO is created on first request by the getters below and reset to null by close.
     */
    private Dao<Bookmark, Integer>     bookMarkDao = null;
    private Dao<ShopCart, Integer>     ShopCartDao = null;
    private Dao<DownloadTask, Integer> downloadTaskDao = null;
    private Dao<DownloadedItem, Integer> downloadedItemDao = null;
    private Dao<Music, Integer> musicDao = null;
    private Context                    context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public SQLiteDatabase getReadableDatabase(){
        return super.getReadableDatabase();
    }
    
    @Override
    public SQLiteDatabase getWritableDatabase(){
        return super.getWritableDatabase();
    }
    
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    /**
     * This is called when the database is first created. Creates the tables
     * that store the data.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DownloadTask.class);
            TableUtils.createTable(connectionSource, DownloadedItem.class);
            TableUtils.createTable(connectionSource, Bookmark.class);
            TableUtils.createTable(connectionSource, ShopCart.class);
            TableUtils.createTable(connectionSource, Music.class);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "创建数据库失败！", e);
            e.printStackTrace();
        }
    }

    /**
     * This is called when the database version number is higher. Drops all
     * tables and creates them again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    	// The version numbers are ignored: any upgrade drops all five tables, with ignoreErrors
    	// true so an absent table does not abort the step, and then recreates them through
    	// onCreate.
    	try {
    		TableUtils.dropTable(connectionSource, DownloadTask.class, true);
    		TableUtils.dropTable(connectionSource, DownloadedItem.class, true);
    		TableUtils.dropTable(connectionSource, Bookmark.class, true);
    		TableUtils.dropTable(connectionSource, ShopCart.class, true);
    		TableUtils.dropTable(connectionSource, Music.class, true);
            // Reached only when all drops succeed; if one throws, the tables already dropped are
            // not recreated here.
            onCreate(db, connectionSource);

        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "更新数据库失败！", e);
            e.printStackTrace();
        }
    }

	/**
	 * Clears the cached DAOs after the base close so the getters build new ones through getDao if
	 * the helper is used again.
	 */
	@Override
	public void close() {
		super.close();
		bookMarkDao = null;
		ShopCartDao = null;
		downloadTaskDao = null;
		downloadedItemDao = null;
		musicDao = null;
	}

	/**
	 * Each getter caches the result of getDao on its first call and returns that same instance
	 * until close.
	 */
	public Dao<DownloadTask, Integer> getDownloadTaskDao() throws SQLException {
    	if(downloadTaskDao == null){
    		downloadTaskDao = getDao(DownloadTask.class); 
    	}
    	
    	return downloadTaskDao;
    }

    public Dao<Bookmark, Integer> getBookmarkDao() throws SQLException {
        if (bookMarkDao == null) {
            bookMarkDao = getDao(Bookmark.class);
        }
        return bookMarkDao;
    }
    
    public Dao<ShopCart, Integer> getShopCartDao() throws SQLException {
        if (ShopCartDao == null) {
            ShopCartDao = getDao(ShopCart.class);
        }
        return ShopCartDao;
    }
    
    public Dao<DownloadedItem, Integer> getDownloadItemDao() throws SQLException {
        if (downloadedItemDao == null) {
        	downloadedItemDao = getDao(DownloadedItem.class);
        }
        return downloadedItemDao;
    }
    
    public Dao<Music, Integer> getMusicDao() throws SQLException {
    	if(musicDao ==null) {
    		musicDao = getDao(Music.class);
    	}
    	
    	return musicDao;
    }
}
