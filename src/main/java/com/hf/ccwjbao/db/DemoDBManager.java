package com.hf.ccwjbao.db;

/**
 * The chat's local store, closed before another user signs in to chat.
 */
public class DemoDBManager {
    private static DemoDBManager instance;

    public static synchronized DemoDBManager getInstance() {
        if (instance == null) {
            instance = new DemoDBManager();
        }
        return instance;
    }

    private DemoDBManager() {

    }

    /**
     * The chat profiles are kept in memory by DemoHelper, so no database is open here to close.
     */
    public synchronized void closeDB() {

    }
}
