/*
 * Maps ConditionCollectionEntity objects to the four-column CONDITION_COLLECTION_ENTITY table for
 * greenDAO, where Property ordinal n is statement index n+1 and cursor column offset+n. Every
 * column is nullable, so both bindValues overloads bind each field only when it is set and both
 * readEntity overloads check isNull for every column.
 */
package com.daldalix.model.clientsdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONDITION_COLLECTION_ENTITY".
 */
public class ConditionCollectionEntityDao extends AbstractDao<ConditionCollectionEntity, Long> {

    public static final String TABLENAME = "CONDITION_COLLECTION_ENTITY";

    /**
     * Properties of entity ConditionCollectionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id maps to _id, the primary key; the entity's getKey and getValue fill URI and
         * CLIENT_URI.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property uri = new Property(1, String.class, "uri", false, "URI");
        public final static Property clientUri = new Property(2, String.class, "clientUri", false, "CLIENT_URI");
        public final static Property name = new Property(3, String.class, "name", false, "NAME");
    }


    public ConditionCollectionEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ConditionCollectionEntityDao(DaoConfig config, ClientDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is inserted only when ifNotExists is true; no column carries a NOT NULL
        // constraint.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONDITION_COLLECTION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URI\" TEXT," + // 1: uri
                "\"CLIENT_URI\" TEXT," + // 2: clientUri
                "\"NAME\" TEXT);"); // 3: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONDITION_COLLECTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConditionCollectionEntity entity) {
        // clearBindings resets every parameter to NULL, so any field skipped below is stored as
        // SQL NULL; e.g. an entity with only a name binds just index 4, and with no id SQLite
        // assigns the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    /**
     * Mirrors the SQLiteStatement overload index for index; both must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ConditionCollectionEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    /**
     * Returns null for a null entity rather than throwing.
     */
    @Override
    public Long getKey(ConditionCollectionEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; false while the id is still unset.
     */
    @Override
    public boolean hasKey(ConditionCollectionEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public ConditionCollectionEntity readEntity(Cursor cursor, int offset) {
        // A row with every column NULL yields an entity with four null fields.
        ConditionCollectionEntity entity = new ConditionCollectionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uri
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // clientUri
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConditionCollectionEntity entity, int offset) {
        // Updates an existing instance in place; offset+1 goes to setKey and offset+2 to setValue,
        // matching bind indices 2 and 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    /**
     * Copies the row id SQLite assigned into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ConditionCollectionEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    /**
     * Only the _id column at offset is read.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
}
