/*
 * Wraps the OrmLite DAO for Bookmark rows in a lazily created singleton. Callers must run init
 * with a Context first, which fetches the shared DatabaseHelper and its Bookmark DAO; get and save
 * then use that DAO and print, rather than throw, any error.
 */
package com.hf.ccwjbao.dao;

import android.content.Context;

import com.hf.ccwjbao.book.Bookmark;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

public class BookmarkDao {

    private static BookmarkDao instance;
    private DatabaseHelper databaseHelper;
    private Context context;
    private Dao<Bookmark, Integer> dao;

    private BookmarkDao() {
    }

    /**
     * Not synchronized; the first caller creates the instance, later callers receive the same one.
     */
    public static BookmarkDao getInstance() {
        if (instance == null) {
            instance = new BookmarkDao();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        try {
            databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
            dao = databaseHelper.getBookmarkDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row whose objectId and objectType both match, or null when none does or
     * the query fails.
     */
    public Bookmark get(int uid ,int objectID,int objectType) {
        Bookmark bookmark = null;
        try {
            QueryBuilder<Bookmark, Integer> qb = dao.queryBuilder();
            bookmark = qb
                    .where()
                    .eq("objectId", objectID)
                    .and()
                    .eq("objectType", objectType)
                    .queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bookmark;
    }

    /**
     * createOrUpdate updates the row with the same id if one exists, otherwise inserts it.
     */
    public void save(Bookmark bookmark){
        try {
            dao.createOrUpdate(bookmark);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
    }

}
