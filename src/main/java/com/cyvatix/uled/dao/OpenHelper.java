/*
 * Opens the SQLite database named by the caller at DaoMaster.SCHEMA_VERSION and, when the database
 * is new, creates all greenDAO tables.
 */
package com.cyvatix.uled.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Calls {@link DaoMaster#createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
 */
public abstract class OpenHelper extends DatabaseOpenHelper {
    public OpenHelper(Context context, String name) {
        super(context, name, DaoMaster.SCHEMA_VERSION);
    }

    public OpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // false omits greenDAO's IF NOT EXISTS clause; onCreate runs only for a new database, so
        // no table exists yet.
        DaoMaster.createAllTables(db, false);
    }
}
