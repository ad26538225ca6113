package com.daldalix.model.clientsdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REACTIVE_DEVICE_ENTITY", in the shape of the other greenDAO DAOs here: the columns follow the
 * order of the ReactiveDeviceEntity constructor.
 */
public class ReactiveDeviceEntityDao extends AbstractDao<ReactiveDeviceEntity, Long> {

    public static final String TABLENAME = "REACTIVE_DEVICE_ENTITY";

    /** Properties of entity ReactiveDeviceEntity, for QueryBuilder and for column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uri = new Property(1, String.class, "key", false, "URI");
        public final static Property Owner = new Property(2, String.class, "description", false, "OWNER");
        public final static Property DeviceId = new Property(3, String.class, "address", false, "DEVICE_ID");
        public final static Property Type = new Property(4, String.class, "kind", false, "TYPE");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property ReferenceId = new Property(6, String.class, "referenceId", false, "REFERENCE_ID");
        public final static Property Token = new Property(7, String.class, "token", false, "TOKEN");
        public final static Property Secret = new Property(8, String.class, "secret", false, "SECRET");
        public final static Property Mode = new Property(9, String.class, "mode", false, "MODE");
    }

    public ReactiveDeviceEntityDao(DaoConfig config) {
        super(config);
    }

    public ReactiveDeviceEntityDao(DaoConfig config, ClientDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REACTIVE_DEVICE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"URI\" TEXT," +
                "\"OWNER\" TEXT," +
                "\"DEVICE_ID\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"NAME\" TEXT," +
                "\"REFERENCE_ID\" TEXT," +
                "\"TOKEN\" TEXT," +
                "\"SECRET\" TEXT," +
                "\"MODE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REACTIVE_DEVICE_ENTITY\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReactiveDeviceEntity entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.key != null) {
            stmt.bindString(2, entity.key);
        }
        if (entity.description != null) {
            stmt.bindString(3, entity.description);
        }
        if (entity.address != null) {
            stmt.bindString(4, entity.address);
        }
        if (entity.kind != null) {
            stmt.bindString(5, entity.kind);
        }
        if (entity.name != null) {
            stmt.bindString(6, entity.name);
        }
        if (entity.referenceId != null) {
            stmt.bindString(7, entity.referenceId);
        }
        if (entity.token != null) {
            stmt.bindString(8, entity.token);
        }
        if (entity.secret != null) {
            stmt.bindString(9, entity.secret);
        }
        if (entity.mode != null) {
            stmt.bindString(10, entity.mode);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReactiveDeviceEntity entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.key != null) {
            stmt.bindString(2, entity.key);
        }
        if (entity.description != null) {
            stmt.bindString(3, entity.description);
        }
        if (entity.address != null) {
            stmt.bindString(4, entity.address);
        }
        if (entity.kind != null) {
            stmt.bindString(5, entity.kind);
        }
        if (entity.name != null) {
            stmt.bindString(6, entity.name);
        }
        if (entity.referenceId != null) {
            stmt.bindString(7, entity.referenceId);
        }
        if (entity.token != null) {
            stmt.bindString(8, entity.token);
        }
        if (entity.secret != null) {
            stmt.bindString(9, entity.secret);
        }
        if (entity.mode != null) {
            stmt.bindString(10, entity.mode);
        }
    }

    @Override
    public Long getKey(ReactiveDeviceEntity entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(ReactiveDeviceEntity entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ReactiveDeviceEntity readEntity(Cursor cursor, int offset) {
        return new ReactiveDeviceEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    public void readEntity(Cursor cursor, ReactiveDeviceEntity entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.key = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.description = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.address = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.kind = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.name = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.referenceId = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.token = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.secret = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.mode = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected final Long updateKeyAfterInsert(ReactiveDeviceEntity entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }
}
