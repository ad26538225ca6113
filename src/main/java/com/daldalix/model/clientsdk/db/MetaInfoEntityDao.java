package com.daldalix.model.clientsdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "META_INFO_ENTITY", in the shape of the other greenDAO DAOs here: the columns follow the
 * order of the MetaInfoEntity constructor.
 */
public class MetaInfoEntityDao extends AbstractDao<MetaInfoEntity, Long> {

    public static final String TABLENAME = "META_INFO_ENTITY";

    /** Properties of entity MetaInfoEntity, for QueryBuilder and for column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ObjectUri = new Property(1, String.class, "objectUri", false, "OBJECT_URI");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
    }

    public MetaInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public MetaInfoEntityDao(DaoConfig config, ClientDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"META_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"OBJECT_URI\" TEXT," +
                "\"NAME\" TEXT," +
                "\"VALUE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_INFO_ENTITY\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaInfoEntity entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.objectUri != null) {
            stmt.bindString(2, entity.objectUri);
        }
        if (entity.name != null) {
            stmt.bindString(3, entity.name);
        }
        if (entity.value != null) {
            stmt.bindString(4, entity.value);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaInfoEntity entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.objectUri != null) {
            stmt.bindString(2, entity.objectUri);
        }
        if (entity.name != null) {
            stmt.bindString(3, entity.name);
        }
        if (entity.value != null) {
            stmt.bindString(4, entity.value);
        }
    }

    @Override
    public Long getKey(MetaInfoEntity entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(MetaInfoEntity entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public MetaInfoEntity readEntity(Cursor cursor, int offset) {
        return new MetaInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, MetaInfoEntity entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.objectUri = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.value = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected final Long updateKeyAfterInsert(MetaInfoEntity entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }
}
