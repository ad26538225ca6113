package com.daldalix.model.clientsdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REACTIVE_GROUP_ENTITY", in the shape of the other greenDAO DAOs here: the columns follow the
 * order of the ReactiveGroupEntity constructor.
 */
public class ReactiveGroupEntityDao extends AbstractDao<ReactiveGroupEntity, Long> {

    public static final String TABLENAME = "REACTIVE_GROUP_ENTITY";

    /** Properties of entity ReactiveGroupEntity, for QueryBuilder and for column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Owner = new Property(1, String.class, "key", false, "OWNER");
        public final static Property Uri = new Property(2, String.class, "description", false, "URI");
        public final static Property GroupId = new Property(3, Integer.class, "groupId", false, "GROUP_ID");
        public final static Property Count = new Property(4, Integer.class, "count", false, "COUNT");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property ReferenceId = new Property(6, String.class, "referenceId", false, "REFERENCE_ID");
        public final static Property Secret = new Property(7, String.class, "secret", false, "SECRET");
        public final static Property Token = new Property(8, String.class, "token", false, "TOKEN");
        public final static Property Mode = new Property(9, String.class, "mode", false, "MODE");
    }

    public ReactiveGroupEntityDao(DaoConfig config) {
        super(config);
    }

    public ReactiveGroupEntityDao(DaoConfig config, ClientDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REACTIVE_GROUP_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"OWNER\" TEXT," +
                "\"URI\" TEXT," +
                "\"GROUP_ID\" INTEGER," +
                "\"COUNT\" INTEGER," +
                "\"NAME\" TEXT," +
                "\"REFERENCE_ID\" TEXT," +
                "\"SECRET\" TEXT," +
                "\"TOKEN\" TEXT," +
                "\"MODE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REACTIVE_GROUP_ENTITY\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReactiveGroupEntity entity) {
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
        if (entity.groupId != null) {
            stmt.bindLong(4, entity.groupId);
        }
        if (entity.count != null) {
            stmt.bindLong(5, entity.count);
        }
        if (entity.name != null) {
            stmt.bindString(6, entity.name);
        }
        if (entity.referenceId != null) {
            stmt.bindString(7, entity.referenceId);
        }
        if (entity.secret != null) {
            stmt.bindString(8, entity.secret);
        }
        if (entity.token != null) {
            stmt.bindString(9, entity.token);
        }
        if (entity.mode != null) {
            stmt.bindString(10, entity.mode);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReactiveGroupEntity entity) {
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
        if (entity.groupId != null) {
            stmt.bindLong(4, entity.groupId);
        }
        if (entity.count != null) {
            stmt.bindLong(5, entity.count);
        }
        if (entity.name != null) {
            stmt.bindString(6, entity.name);
        }
        if (entity.referenceId != null) {
            stmt.bindString(7, entity.referenceId);
        }
        if (entity.secret != null) {
            stmt.bindString(8, entity.secret);
        }
        if (entity.token != null) {
            stmt.bindString(9, entity.token);
        }
        if (entity.mode != null) {
            stmt.bindString(10, entity.mode);
        }
    }

    @Override
    public Long getKey(ReactiveGroupEntity entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(ReactiveGroupEntity entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ReactiveGroupEntity readEntity(Cursor cursor, int offset) {
        return new ReactiveGroupEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    public void readEntity(Cursor cursor, ReactiveGroupEntity entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.key = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.description = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.groupId = cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3);
        entity.count = cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4);
        entity.name = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.referenceId = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.secret = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.token = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.mode = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected final Long updateKeyAfterInsert(ReactiveGroupEntity entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }
}
