/*
 * Maps ClientAdapterEntity objects to the CLIENT_ADAPTER_ENTITY SQLite table for greenDAO.
 * Properties, createTable, both bindValues overloads and both readEntity overloads share one
 * column order, so a field with Property ordinal n is bound at statement index n+1 and read at
 * cursor column offset+n. On insert, bindValues writes the entity's fields; when no id was bound,
 * SQLite picks the row id and updateKeyAfterInsert copies it back into the entity. Rows become
 * objects either freshly through the constructor or in place through setters.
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
 * DAO for table "CLIENT_ADAPTER_ENTITY".
 */
public class ClientAdapterEntityDao extends AbstractDao<ClientAdapterEntity, Long> {

    /**
     * Table name, matching the quoted identifier used in createTable and dropTable.
     */
    public static final String TABLENAME = "CLIENT_ADAPTER_ENTITY";

    /**
     * Properties of entity ClientAdapterEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only id is a primary key, stored in column _id; ordinals 0 to 18 follow the column order
         * of createTable, e.g. NAME is ordinal 5 and the sixth column.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property uri = new Property(1, String.class, "uri", false, "URI");
        public final static Property vid = new Property(2, String.class, "vid", false, "VID");
        public final static Property user = new Property(3, String.class, "user", false, "USER");
        public final static Property host = new Property(4, String.class, "host", false, "HOST");
        public final static Property name = new Property(5, String.class, "name", false, "NAME");
        public final static Property session = new Property(6, String.class, "session", false, "SESSION");
        public final static Property apiToken = new Property(7, String.class, "apiToken", false, "API_TOKEN");
        public final static Property mode = new Property(8, String.class, "mode", false, "MODE");
        public final static Property iconIdentifier = new Property(9, String.class, "iconIdentifier", false, "ICON_IDENTIFIER");
        public final static Property dashboardRankings = new Property(10, String.class, "dashboardRankings", false, "DASHBOARD_RANKINGS");
        public final static Property roomOverviewRankings = new Property(11, String.class, "roomOverviewRankings", false, "ROOM_OVERVIEW_RANKINGS");
        public final static Property sceneListRanking = new Property(12, String.class, "sceneListRanking", false, "SCENE_LIST_RANKING");
        public final static Property timerListRanking = new Property(13, String.class, "timerListRanking", false, "TIMER_LIST_RANKING");
        public final static Property heaterOverviewRanking = new Property(14, String.class, "heaterOverviewRanking", false, "HEATER_OVERVIEW_RANKING");
        public final static Property heaterScheduleOverviewRanking = new Property(15, String.class, "heaterScheduleOverviewRanking", false, "HEATER_SCHEDULE_OVERVIEW_RANKING");
        public final static Property conditionsOverviewRanking = new Property(16, String.class, "conditionsOverviewRanking", false, "CONDITIONS_OVERVIEW_RANKING");
        public final static Property userMessageOverviewRanking = new Property(17, String.class, "userMessageOverviewRanking", false, "USER_MESSAGE_OVERVIEW_RANKING");
        public final static Property alarmsOverviewRanking = new Property(18, String.class, "alarmsOverviewRanking", false, "ALARMS_OVERVIEW_RANKING");
    }


    /**
     * Builds the DAO from a configuration alone, with no session attached.
     */
    public ClientAdapterEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above but also hands greenDAO the owning ClientDaoSession.
     */
    public ClientAdapterEntityDao(DaoConfig config, ClientDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing; URI, VID and USER are the
        // only NOT NULL columns.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLIENT_ADAPTER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URI\" TEXT NOT NULL ," + // 1: uri
                "\"VID\" TEXT NOT NULL ," + // 2: vid
                "\"USER\" TEXT NOT NULL ," + // 3: user
                "\"HOST\" TEXT," + // 4: host
                "\"NAME\" TEXT," + // 5: name
                "\"SESSION\" TEXT," + // 6: session
                "\"API_TOKEN\" TEXT," + // 7: apiToken
                "\"MODE\" TEXT," + // 8: mode
                "\"ICON_IDENTIFIER\" TEXT," + // 9: iconIdentifier
                "\"DASHBOARD_RANKINGS\" TEXT," + // 10: dashboardRankings
                "\"ROOM_OVERVIEW_RANKINGS\" TEXT," + // 11: roomOverviewRankings
                "\"SCENE_LIST_RANKING\" TEXT," + // 12: sceneListRanking
                "\"TIMER_LIST_RANKING\" TEXT," + // 13: timerListRanking
                "\"HEATER_OVERVIEW_RANKING\" TEXT," + // 14: heaterOverviewRanking
                "\"HEATER_SCHEDULE_OVERVIEW_RANKING\" TEXT," + // 15: heaterScheduleOverviewRanking
                "\"CONDITIONS_OVERVIEW_RANKING\" TEXT," + // 16: conditionsOverviewRanking
                "\"USER_MESSAGE_OVERVIEW_RANKING\" TEXT," + // 17: userMessageOverviewRanking
                "\"ALARMS_OVERVIEW_RANKING\" TEXT);"); // 18: alarmsOverviewRanking
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLIENT_ADAPTER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClientAdapterEntity entity) {
        // Clearing resets every parameter to NULL, so an index skipped below stores SQL NULL
        // rather than a value left from an earlier use of the statement.
        stmt.clearBindings();
 
        // A null id is left unbound, letting SQLite assign the INTEGER PRIMARY KEY on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Indices 2 to 4 feed the NOT NULL columns URI, VID and USER from getKey, getSessionKey
        // and getUser and are bound without a check, so these getters must not return null;
        // Android's bindString rejects a null argument.
        stmt.bindString(2, entity.getKey());
        stmt.bindString(3, entity.getSessionKey());
        stmt.bindString(4, entity.getUser());
 
        // Every later field is bound only when non-null; getDescription goes to index 5, the HOST
        // column, and a null leaves it NULL.
        String hardwareReference = entity.getDescription();
        if (hardwareReference != null) {
            stmt.bindString(5, hardwareReference);
        }
 
        // getName and getSession keep their own columns, NAME at index 6 and SESSION at index 7.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String session = entity.getSession();
        if (session != null) {
            stmt.bindString(7, session);
        }
 
        // getDiscoveryToken is bound at index 8, the API_TOKEN column, and getMode at index 9,
        // MODE.
        String uri = entity.getDiscoveryToken();
        if (uri != null) {
            stmt.bindString(8, uri);
        }
 
        String mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(9, mode);
        }
 
        // getToken fills index 10, the ICON_IDENTIFIER column, and getOwnerId index 11,
        // DASHBOARD_RANKINGS.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
 
        String passId = entity.getOwnerId();
        if (passId != null) {
            stmt.bindString(11, passId);
        }
 
        // getExtra1 to getExtra8 fill indices 12 to 19, which are the columns
        // ROOM_OVERVIEW_RANKINGS through ALARMS_OVERVIEW_RANKING in Property order.
        String orderString1 = entity.getExtra1();
        if (orderString1 != null) {
            stmt.bindString(12, orderString1);
        }
 
        String orderString2 = entity.getExtra2();
        if (orderString2 != null) {
            stmt.bindString(13, orderString2);
        }

        String orderString3 = entity.getExtra3();
        if (orderString3 != null) {
            stmt.bindString(14, orderString3);
        }

        String orderString4 = entity.getExtra4();
        if (orderString4 != null) {
            stmt.bindString(15, orderString4);
        }

        String orderString5 = entity.getExtra5();
        if (orderString5 != null) {
            stmt.bindString(16, orderString5);
        }

        String orderString6 = entity.getExtra6();
        if (orderString6 != null) {
            stmt.bindString(17, orderString6);
        }

        String orderString7 = entity.getExtra7();
        if (orderString7 != null) {
            stmt.bindString(18, orderString7);
        }

        String orderString8 = entity.getExtra8();
        if (orderString8 != null) {
            stmt.bindString(19, orderString8);
        }
    }

    /**
     * Same index mapping as the SQLiteStatement overload, written against greenDAO's database
     * abstraction; a change to one overload has to be repeated in the other or the two paths store
     * different columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ClientAdapterEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Here too the three NOT NULL values are bound without a null check.
        stmt.bindString(2, entity.getKey());
        stmt.bindString(3, entity.getSessionKey());
        stmt.bindString(4, entity.getUser());
 
        String hardwareReference = entity.getDescription();
        if (hardwareReference != null) {
            stmt.bindString(5, hardwareReference);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String session = entity.getSession();
        if (session != null) {
            stmt.bindString(7, session);
        }
 
        String uri = entity.getDiscoveryToken();
        if (uri != null) {
            stmt.bindString(8, uri);
        }
 
        String mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(9, mode);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
 
        String passId = entity.getOwnerId();
        if (passId != null) {
            stmt.bindString(11, passId);
        }
 
        String orderString1 = entity.getExtra1();
        if (orderString1 != null) {
            stmt.bindString(12, orderString1);
        }
 
        String orderString2 = entity.getExtra2();
        if (orderString2 != null) {
            stmt.bindString(13, orderString2);
        }

        String orderString3 = entity.getExtra3();
        if (orderString3 != null) {
            stmt.bindString(14, orderString3);
        }

        String orderString4 = entity.getExtra4();
        if (orderString4 != null) {
            stmt.bindString(15, orderString4);
        }

        String orderString5 = entity.getExtra5();
        if (orderString5 != null) {
            stmt.bindString(16, orderString5);
        }

        String orderString6 = entity.getExtra6();
        if (orderString6 != null) {
            stmt.bindString(17, orderString6);
        }

        String orderString7 = entity.getExtra7();
        if (orderString7 != null) {
            stmt.bindString(18, orderString7);
        }

        String orderString8 = entity.getExtra8();
        if (orderString8 != null) {
            stmt.bindString(19, orderString8);
        }
    }

    /**
     * Null-tolerant: a null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(ClientAdapterEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null; reports false while the id is unset, as before the first
     * insert.
     */
    @Override
    public boolean hasKey(ClientAdapterEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Constant true, marking instances as mutable, which the setter-based readEntity and
     * updateKeyAfterInsert below depend on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public ClientAdapterEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order starting at offset, so one cursor row can
        // carry several entities side by side; e.g. with offset 4 the id comes from column 4 and
        // USER from column 7. Columns 1 to 3 are read without an isNull check since the table
        // declares them NOT NULL.
        ClientAdapterEntity entity = new ClientAdapterEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // uri
            cursor.getString(offset + 2), // vid
            cursor.getString(offset + 3), // user
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // host
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // session
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // apiToken
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // iconIdentifier
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dashboardRankings
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // roomOverviewRankings
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sceneListRanking
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // timerListRanking
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // heaterOverviewRanking
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // heaterScheduleOverviewRanking
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // conditionsOverviewRanking
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // userMessageOverviewRanking
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // alarmsOverviewRanking
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClientAdapterEntity entity, int offset) {
        // Refills an existing instance from the same columns as the constructor path; e.g.
        // offset+10 goes to setOwnerId, the field bindValues writes to index 11.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.getString(offset + 1));
        entity.setSessionKey(cursor.getString(offset + 2));
        entity.setUser(cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSession(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUri(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOwnerId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Columns offset+11 to offset+18 go to setExtra1 through setExtra8.
        entity.setExtra1(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExtra2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExtra3(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExtra4(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExtra5(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExtra6(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExtra7(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExtra8(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }
     
    /**
     * Receives the row id SQLite assigned to the insert and stores it in the entity, so a later
     * update or delete with this entity finds its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ClientAdapterEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Reads just the primary key at offset, returning null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
