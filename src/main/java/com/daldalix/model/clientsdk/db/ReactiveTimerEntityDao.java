package com.daldalix.model.clientsdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REACTIVE_TIMER_ENTITY", in the shape of the other greenDAO DAOs here: the columns follow the
 * order of the ReactiveTimerEntity constructor.
 */
public class ReactiveTimerEntityDao extends AbstractDao<ReactiveTimerEntity, Long> {

    public static final String TABLENAME = "REACTIVE_TIMER_ENTITY";

    /** Properties of entity ReactiveTimerEntity, for QueryBuilder and for column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uri = new Property(1, String.class, "key", false, "URI");
        public final static Property Owner = new Property(2, String.class, "description", false, "OWNER");
        public final static Property DeviceId = new Property(3, String.class, "address", false, "DEVICE_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Subtitle = new Property(5, String.class, "subtitle", false, "SUBTITLE");
        public final static Property Icon = new Property(6, String.class, "icon", false, "ICON");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property Priority = new Property(8, Integer.class, "priority", false, "PRIORITY");
        public final static Property Capacity = new Property(9, Integer.class, "capacity", false, "CAPACITY");
        public final static Property Version = new Property(10, Long.class, "version", false, "VERSION");
        public final static Property Enabled = new Property(11, Boolean.class, "enabled", false, "ENABLED");
        public final static Property Note = new Property(12, String.class, "note", false, "NOTE");
        public final static Property Mode = new Property(13, String.class, "mode", false, "MODE");
        public final static Property Position = new Property(14, Integer.class, "position", false, "POSITION");
    }

    public ReactiveTimerEntityDao(DaoConfig config) {
        super(config);
    }

    public ReactiveTimerEntityDao(DaoConfig config, ClientDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REACTIVE_TIMER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"URI\" TEXT," +
                "\"OWNER\" TEXT," +
                "\"DEVICE_ID\" TEXT," +
                "\"NAME\" TEXT," +
                "\"SUBTITLE\" TEXT," +
                "\"ICON\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"PRIORITY\" INTEGER," +
                "\"CAPACITY\" INTEGER," +
                "\"VERSION\" INTEGER," +
                "\"ENABLED\" INTEGER," +
                "\"NOTE\" TEXT," +
                "\"MODE\" TEXT," +
                "\"POSITION\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REACTIVE_TIMER_ENTITY\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReactiveTimerEntity entity) {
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
        if (entity.name != null) {
            stmt.bindString(5, entity.name);
        }
        if (entity.subtitle != null) {
            stmt.bindString(6, entity.subtitle);
        }
        if (entity.icon != null) {
            stmt.bindString(7, entity.icon);
        }
        if (entity.type != null) {
            stmt.bindString(8, entity.type);
        }
        if (entity.priority != null) {
            stmt.bindLong(9, entity.priority);
        }
        if (entity.capacity != null) {
            stmt.bindLong(10, entity.capacity);
        }
        if (entity.version != null) {
            stmt.bindLong(11, entity.version);
        }
        if (entity.enabled != null) {
            stmt.bindLong(12, entity.enabled ? 1L : 0L);
        }
        if (entity.note != null) {
            stmt.bindString(13, entity.note);
        }
        if (entity.mode != null) {
            stmt.bindString(14, entity.mode);
        }
        if (entity.position != null) {
            stmt.bindLong(15, entity.position);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReactiveTimerEntity entity) {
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
        if (entity.name != null) {
            stmt.bindString(5, entity.name);
        }
        if (entity.subtitle != null) {
            stmt.bindString(6, entity.subtitle);
        }
        if (entity.icon != null) {
            stmt.bindString(7, entity.icon);
        }
        if (entity.type != null) {
            stmt.bindString(8, entity.type);
        }
        if (entity.priority != null) {
            stmt.bindLong(9, entity.priority);
        }
        if (entity.capacity != null) {
            stmt.bindLong(10, entity.capacity);
        }
        if (entity.version != null) {
            stmt.bindLong(11, entity.version);
        }
        if (entity.enabled != null) {
            stmt.bindLong(12, entity.enabled ? 1L : 0L);
        }
        if (entity.note != null) {
            stmt.bindString(13, entity.note);
        }
        if (entity.mode != null) {
            stmt.bindString(14, entity.mode);
        }
        if (entity.position != null) {
            stmt.bindLong(15, entity.position);
        }
    }

    @Override
    public Long getKey(ReactiveTimerEntity entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(ReactiveTimerEntity entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ReactiveTimerEntity readEntity(Cursor cursor, int offset) {
        return new ReactiveTimerEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0,
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
    }

    @Override
    public void readEntity(Cursor cursor, ReactiveTimerEntity entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.key = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.description = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.address = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.name = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.subtitle = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.icon = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.type = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.priority = cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8);
        entity.capacity = cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9);
        entity.version = cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10);
        entity.enabled = cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0;
        entity.note = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.mode = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.position = cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected final Long updateKeyAfterInsert(ReactiveTimerEntity entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }
}
