/*
 * Roots the greenDAO schema: it creates or drops the tables of twenty-two entity DAOs, registers
 * those DAO classes against one Database, and opens DaoSessions that share the resulting
 * configuration map. DevOpenHelper handles any version change by deleting and rebuilding
 * everything, and newDevSession chains that helper, a DaoMaster and a session together. The table
 * list, the drop list and the registration list name the same DAOs and must be kept in step when
 * an entity is added or removed.
 */
package com.cyvatix.uled.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 99): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to the base class in the constructor; with greenDAO's open helpers, a stored database
     * version below this value leads to onUpgrade.
     */
    public static final int SCHEMA_VERSION = 99;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // When ifNotExists is true, tables that already exist are skipped, so this can run against
        // a partly built database; when it is false, SQLite rejects a CREATE for any table that
        // already exists.
        DbGatewayDao.createTable(db, ifNotExists);
        DbRouterDao.createTable(db, ifNotExists);
        DbColorNodeDao.createTable(db, ifNotExists);
        DbConnectorDao.createTable(db, ifNotExists);
        DbCurtainDao.createTable(db, ifNotExists);
        DbDataChangeDao.createTable(db, ifNotExists);
        DbDeleteGroupDao.createTable(db, ifNotExists);
        DbDiyGradientDao.createTable(db, ifNotExists);
        DbDynamicDao.createTable(db, ifNotExists);
        DbEightSwitchDao.createTable(db, ifNotExists);
        DbGroupDao.createTable(db, ifNotExists);
        DbLightDao.createTable(db, ifNotExists);
        DbLogRecordDao.createTable(db, ifNotExists);
        DbMiniGatewayDao.createTable(db, ifNotExists);
        DbRegionDao.createTable(db, ifNotExists);
        DbSceneDao.createTable(db, ifNotExists);
        DbSceneActionsDao.createTable(db, ifNotExists);
        DbSensorDao.createTable(db, ifNotExists);
        DbSuperSwitchDao.createTable(db, ifNotExists);
        DbSwitchDao.createTable(db, ifNotExists);
        DbSwitchRelayDao.createTable(db, ifNotExists);
        DbUserDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // When ifExists is true, missing tables are skipped; when it is false, SQLite fails on the
        // first table that is not there.
        DbGatewayDao.dropTable(db, ifExists);
        DbRouterDao.dropTable(db, ifExists);
        DbColorNodeDao.dropTable(db, ifExists);
        DbConnectorDao.dropTable(db, ifExists);
        DbCurtainDao.dropTable(db, ifExists);
        DbDataChangeDao.dropTable(db, ifExists);
        DbDeleteGroupDao.dropTable(db, ifExists);
        DbDiyGradientDao.dropTable(db, ifExists);
        DbDynamicDao.dropTable(db, ifExists);
        DbEightSwitchDao.dropTable(db, ifExists);
        DbGroupDao.dropTable(db, ifExists);
        DbLightDao.dropTable(db, ifExists);
        DbLogRecordDao.dropTable(db, ifExists);
        DbMiniGatewayDao.dropTable(db, ifExists);
        DbRegionDao.dropTable(db, ifExists);
        DbSceneDao.dropTable(db, ifExists);
        DbSceneActionsDao.dropTable(db, ifExists);
        DbSensorDao.dropTable(db, ifExists);
        DbSuperSwitchDao.dropTable(db, ifExists);
        DbSwitchDao.dropTable(db, ifExists);
        DbSwitchRelayDao.dropTable(db, ifExists);
        DbUserDao.dropTable(db, ifExists);
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }


        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Every stored row is lost whatever the two versions are; going from 98 to 99, for
         * example, drops all twenty-two tables before onCreate builds them again.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Opens a writable database through DevOpenHelper and returns a session with the default
     * Session identity scope; any upgrade on open therefore wipes the data.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase adapter so that the
     * Database-based constructor can be reused.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registration adds a DAO's configuration to daoConfigMap, which every session built here
     * receives.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DbGatewayDao.class);
        registerDaoClass(DbRouterDao.class);
        registerDaoClass(DbColorNodeDao.class);
        registerDaoClass(DbConnectorDao.class);
        registerDaoClass(DbCurtainDao.class);
        registerDaoClass(DbDataChangeDao.class);
        registerDaoClass(DbDeleteGroupDao.class);
        registerDaoClass(DbDiyGradientDao.class);
        registerDaoClass(DbDynamicDao.class);
        registerDaoClass(DbEightSwitchDao.class);
        registerDaoClass(DbGroupDao.class);
        registerDaoClass(DbLightDao.class);
        registerDaoClass(DbLogRecordDao.class);
        registerDaoClass(DbMiniGatewayDao.class);
        registerDaoClass(DbRegionDao.class);
        registerDaoClass(DbSceneDao.class);
        registerDaoClass(DbSceneActionsDao.class);
        registerDaoClass(DbSensorDao.class);
        registerDaoClass(DbSuperSwitchDao.class);
        registerDaoClass(DbSwitchDao.class);
        registerDaoClass(DbSwitchRelayDao.class);
        registerDaoClass(DbUserDao.class);
    }
    
    /**
     * With Session scope, loaded entities are cached per session, so the same key returns the same
     * object within one session.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller choose the identity scope, for example None to turn off entity caching for
     * this session.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
