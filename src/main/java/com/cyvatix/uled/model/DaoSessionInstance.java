package com.cyvatix.uled.model;

import android.content.Context;

import com.cyvatix.uled.dao.DaoMaster;
import com.cyvatix.uled.dao.DaoSession;

/**
 * Holds the app's one greenDAO session. The Application opens it at start with {@link #open};
 * everything else reaches the tables through {@link #getInstance()}.
 */
public class DaoSessionInstance {
    /** File name of the app's SQLite database. */
    private static final String DATABASE_NAME = "uled.db";

    private static DaoSession daoSession;

    private DaoSessionInstance() {
    }

    /**
     * Opens the database through DaoMaster.DevOpenHelper (a schema version change drops every
     * table) and starts a new session. Opening again closes the previous database first.
     */
    public static synchronized void open(Context context) {
        if (daoSession != null) {
            daoSession.getDatabase().close();
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DATABASE_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /** The open session; throws if the Application has not opened it yet. */
    public static DaoSession getInstance() {
        if (daoSession == null) {
            throw new IllegalStateException("DaoSessionInstance.open(context) has not been called");
        }
        return daoSession;
    }
}
