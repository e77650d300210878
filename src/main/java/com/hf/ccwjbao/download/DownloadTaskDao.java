/*
 * Wraps an ORMLite Dao for DownloadTask rows behind a lazily created singleton. init must run
 * before any other method, because it fetches the Dao from the DatabaseHelper; until then, or if
 * that fetch throws, every query dereferences a null dao. Each method catches SQLException, prints
 * it and returns a fallback (null, false or an empty list) instead of propagating.
 */
package com.hf.ccwjbao.download;

import android.content.Context;

import com.hf.ccwjbao.dao.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Use this class to access a database
 */
@SuppressWarnings("ConstantConditions")
public class DownloadTaskDao {

    private static DownloadTaskDao downloadTaskDao;

    private Context context;
    private Dao<DownloadTask, Integer> dao;

    /**
     * Created on first call; later calls return the same instance.
     */
    public static DownloadTaskDao getInstance() {
        if (downloadTaskDao == null) {
            downloadTaskDao = new DownloadTaskDao();
        }
        return downloadTaskDao;
    }

    private DownloadTaskDao() {

    }

    public void init(Context context) {
        this.context = context;
        try {
            DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
            dao = databaseHelper.getDownloadTaskDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * ORMLite inserts the row when its id is absent from the table, otherwise updates it.
     */
    public void createOrUpdate(DownloadTask app) {
        try {
            dao.createOrUpdate(app);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when no row has this id and when the query fails.
     */
    public DownloadTask get(int id) {
        DownloadTask download = null;
        try {
            download = dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return download;
    }

    /**
     * Matches on both objectId and objectType; returns the first match or null.
     */
    public DownloadTask get(String objectId, int objectType) {
        DownloadTask downloadTask = null;
        try {
            downloadTask = dao.queryBuilder().where().eq("objectId", objectId).and().eq("objectType", objectType)
                    .queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return downloadTask;
    }

    /**
     * Counts rows with this id; any count above zero yields true, and a query error yields false.
     */
    public Boolean isExist(int id) {
        Boolean isExist = false;
        try {
            long count = dao.queryBuilder().where().eq("id", id).countOf();
            if (count > 0) {
                isExist = true;
            } else {
                isExist = false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return isExist;
    }

    public void update(DownloadTask app) {
        try {
            dao.update(app);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(int id) {
        try {
            dao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads rows whose state is not 4, ordered by id ascending, and keeps only those not finished.
     * Example: rows with states 1, 4 and 2, where the state-2 row is finished, yield just the
     * state-1 row. Kept tasks get state 3 on the in-memory object only; nothing is written back.
     */
    public List<DownloadTask> getAllDownload() {
        List<DownloadTask> itemlist = new ArrayList<DownloadTask>();
        try {
            List<DownloadTask> list = dao.queryBuilder().orderBy("id", true)
                    .where()
                    .ne("state", 4)
                    .query();

            for (DownloadTask app : list) {
                if (!app.isFinished()) {
                    app.setState(3);
                    itemlist.add(app);
                }
            }
            return itemlist;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return itemlist;
    }

    /**
     * Returns tasks with state 4 whose parentId and parentType both match, ordered by id; empty
     * list on error.
     */
    public List<DownloadTask> getDownloadedTask(int parentId, int parentType) {
        List<DownloadTask> downloadTaskList;
        try {
            downloadTaskList = dao.queryBuilder().orderBy("id", true)
                    .where()
                    .eq("state", 4)
                    .and()
                    .eq("parentId", parentId)
                    .and()
                    .eq("parentType", parentType)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
            downloadTaskList = new ArrayList<>();
        }
        return downloadTaskList;
    }

    /**
     * Returns tasks in any state matching parentId and the parentIdType column, ordered by id;
     * empty list on error.
     */
    public List<DownloadTask> getAllTasks(int parentId, int parentType) {
        List<DownloadTask> downloadTaskList;
        try {
            downloadTaskList = dao.queryBuilder().orderBy("id", true)
                    .where()
                    .eq("parentId", parentId)
                    .and()
                    .eq("parentIdType", parentType)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
            downloadTaskList = new ArrayList<>();
        }
        return downloadTaskList;
    }
}
