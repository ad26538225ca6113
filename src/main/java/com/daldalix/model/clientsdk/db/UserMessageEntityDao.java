/*
 * Maps UserMessageEntity objects to the USER_MESSAGE_ENTITY table for greenDAO. The Properties
 * list fixes each column's index and name. createTable, both bindValues overloads and readEntity
 * must follow that same order, and each statement bind position is one higher than the property
 * index. greenDAO calls bindValues to write rows, readEntity to build objects from cursors, and
 * updateKeyAfterInsert to give the new row id back to the entity.
 */
package com.daldalix.model.clientsdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserMessageEntityDao extends AbstractDao<UserMessageEntity, Long> {

    public static final String TABLENAME = "USER_MESSAGE_ENTITY";

    /** Properties of entity UserMessageEntity.<br/>
      Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * Index 0 is the _id column; the true argument marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessageId = new Property(1, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property Uri = new Property(2, String.class, "uri", false, "URI");
        public final static Property ClientUri = new Property(3, String.class, "clientUri", false, "CLIENT_URI");
        /**
         * A primitive long, matching the NOT NULL column that createTable declares.
         */
        public final static Property TimestampMillis = new Property(4, long.class, "timestampMillis", false, "TIMESTAMP_MILLIS");
        public final static Property Message = new Property(5, String.class, "message", false, "MESSAGE");
        public final static Property IsRead = new Property(6, boolean.class, "isRead", false, "IS_READ");
        public final static Property MessageType = new Property(7, String.class, "messageType", false, "MESSAGE_TYPE");
    }



    public UserMessageEntityDao(DaoConfig config) {
        super(config);
    }
    
    public UserMessageEntityDao(DaoConfig config, ClientDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MESSAGE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MESSAGE_ID\" TEXT," + // 1: messageId
                "\"URI\" TEXT," + // 2: uri
                "\"CLIENT_URI\" TEXT," + // 3: clientUri
                "\"TIMESTAMP_MILLIS\" INTEGER NOT NULL ," + // 4: timestampMillis
                "\"MESSAGE\" TEXT," + // 5: message
                "\"IS_READ\" INTEGER NOT NULL ," + // 6: isRead
                "\"MESSAGE_TYPE\" TEXT);"); // 7: messageType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserMessageEntity entity) {
        // Clearing first means that any value skipped below is bound as SQL NULL rather than kept
        // from the previous row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Without an id, the _id slot stays NULL, so SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }
 
        // The accessors fill the columns in property order: getKey2 into MESSAGE_ID, getKey into
        // URI, getTitle into CLIENT_URI, getPayload into MESSAGE, isEnabled into IS_READ and
        // getSource into MESSAGE_TYPE.
        String key2 = entity.getKey2();
        if (key2 != null) {
            stmt.bindString(2, key2);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        // Position 5 is TIMESTAMP_MILLIS (property index 4); it is always bound, to match its NOT
        // NULL column.
        stmt.bindLong(5, entity.getTimestamp());
 
        String payload = entity.getPayload();
        if (payload != null) {
            stmt.bindString(6, payload);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0.
        stmt.bindLong(7, entity.isEnabled() ? 1L: 0L);
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(8, source);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserMessageEntity entity) {
        // Same binding as the SQLiteStatement overload, written against greenDAO's statement
        // wrapper; the two overloads must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key2 = entity.getKey2();
        if (key2 != null) {
            stmt.bindString(2, key2);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getTimestamp());
 
        String payload = entity.getPayload();
        if (payload != null) {
            stmt.bindString(6, payload);
        }
        stmt.bindLong(7, entity.isEnabled() ? 1L: 0L);
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(8, source);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserMessageEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserMessageEntity entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for this entity, which save() relies
        // on for rows that already have an id.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public UserMessageEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, 0 for a plain query, and
        // column offset + i holds property i. Nullable columns become null, and IS_READ reads back
        // true for any non-zero value, so a stored 1 gives true.
        UserMessageEntity entity = new UserMessageEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // messageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uri
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // clientUri
            cursor.getLong(offset + 4), // timestampMillis
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // message
            cursor.getShort(offset + 6) != 0, // isRead
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // messageType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserMessageEntity entity, int offset) {
        // Refreshes an existing object in place from the same column layout, using its setters.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimestamp(cursor.getLong(offset + 4));
        entity.setPayload(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEnabled(cursor.getShort(offset + 6) != 0);
        entity.setSource(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserMessageEntity entity, long rowId) {
        // Copying the generated row id into the entity makes later saves update this row rather
        // than insert a new one; for example, if SQLite assigns row 42 on insert, getId() then
        // returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
}
