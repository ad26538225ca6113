/*
 * Ties the eight entity DAOs to one greenDAO database at schema version 21. The constructor
 * registers each DAO class so that newSession can build a ClientDaoSession from the shared config
 * map. createAllTables and dropAllTables run each DAO's static table statement in the same fixed
 * order. The nested helpers open the database file: DaoOpenHelper creates all tables in a new
 * file, and DevOpenHelper handles any version change by dropping and recreating them, which
 * discards every stored row.
 */
package com.daldalix.model.clientsdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * Raising this makes DevOpenHelper wipe and rebuild existing databases; for example, a file at
     * version 20 opened now triggers onUpgrade(20, 21), which drops all eight tables.
     */
    public static final int SCHEMA_VERSION = 21;

    public static void createAllTables(Database db, boolean ifNotExists) {
        ClientAdapterEntityDao.createTable(db, ifNotExists);
        ConditionCollectionEntityDao.createTable(db, ifNotExists);
        MetaInfoEntityDao.createTable(db, ifNotExists);
        ReactiveActorContainerEntityDao.createTable(db, ifNotExists);
        ReactiveDeviceEntityDao.createTable(db, ifNotExists);
        ReactiveGroupEntityDao.createTable(db, ifNotExists);
        ReactiveTimerEntityDao.createTable(db, ifNotExists);
        UserMessageEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        ClientAdapterEntityDao.dropTable(db, ifExists);
        ConditionCollectionEntityDao.dropTable(db, ifExists);
        MetaInfoEntityDao.dropTable(db, ifExists);
        ReactiveActorContainerEntityDao.dropTable(db, ifExists);
        ReactiveDeviceEntityDao.dropTable(db, ifExists);
        ReactiveGroupEntityDao.dropTable(db, ifExists);
        ReactiveTimerEntityDao.dropTable(db, ifExists);
        UserMessageEntityDao.dropTable(db, ifExists);
    }

    /**
     * Opens or creates the named file with DevOpenHelper and returns a session that uses the
     * default session-scoped identity cache.
     */
    public static ClientDaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public static abstract class DaoOpenHelper extends DatabaseOpenHelper {
        public DaoOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // The flag is false because onCreate runs only on a new file, so no table can exist
            // yet, and a clash would raise an SQL error.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends DaoMaster.DaoOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO",
                "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true because a file with an older schema may lack some of these tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Every entity DAO must be registered here; otherwise the session has no config for it and
        // DbManager.getDao cannot find it.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ClientAdapterEntityDao.class);
        registerDaoClass(ConditionCollectionEntityDao.class);
        registerDaoClass(MetaInfoEntityDao.class);
        registerDaoClass(ReactiveActorContainerEntityDao.class);
        registerDaoClass(ReactiveDeviceEntityDao.class);
        registerDaoClass(ReactiveGroupEntityDao.class);
        registerDaoClass(ReactiveTimerEntityDao.class);
        registerDaoClass(UserMessageEntityDao.class);
    }

    @Override
    public ClientDaoSession newSession() {
        // Session scope keeps one object per row within the session, so repeated loads of a row
        // return the same instance.
        return new ClientDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public ClientDaoSession newSession(IdentityScopeType type) {
        return new ClientDaoSession(db, type, daoConfigMap);
    }

}
