package com.daldalix.model.clientsdk.db;

import android.content.Context;
import android.database.Cursor;

import io.reactivex.functions.BiConsumer;

import org.greenrobot.greendao.database.Database;

/**
 * Upgrades the schema by running each migration whose target version is above the stored version.
 */
class ClientDbOpenHelper extends DaoMaster.DaoOpenHelper {

    public static final String DATABASE_NAME = "client-db";
    /**
     * Steps must stay in ascending version order, because onUpgrade advances oldVersion as it
     * goes. A new schema version needs a new step at the end of this list.
     */
    private static final MigrationStep[] MIGRATIONS = {
            new MigrationStep(14, (db, ctx) -> {
                // Move the stored passwords into the password store and blank the column
                PasswordStore store = new PasswordStore(ctx);
                Cursor clientCursor = selectAllRows(db, "CLIENT_ADAPTER_ENTITY");

                // getColumnIndex returns -1 for a column that does not exist. The loop also
                // assumes the key and password columns are both present.
                clientCursor.moveToFirst();
                int pwIndex = clientCursor.getColumnIndex("PASSWORD");
                int serviceIndex = clientCursor.getColumnIndex(ClientAdapterEntityDao.Properties.uri.columnName);
                int cnt = clientCursor.getCount();
                for (int i = 0; i < cnt; ++i) {
                    clientCursor.moveToPosition(i);
                    store.setPasswordForKey(clientCursor.getString(serviceIndex), clientCursor.getString(pwIndex));
                }
                clientCursor.close();

                // The column is only blanked after every row has been copied, so a failure while
                // copying leaves the passwords in place.
                db.execSQL(String.format("UPDATE %s SET %s = '';", "CLIENT_ADAPTER_ENTITY", "PASSWORD"));
            }),
            new MigrationStep(15, (db, ctx) -> db.execSQL(String.format("ALTER TABLE %s ADD COLUMN '%s' TEXT;", "CLIENT_ADAPTER_ENTITY", ClientAdapterEntityDao.Properties.conditionsOverviewRanking.columnName))),
            new MigrationStep(16, (db, ctx) -> db.execSQL(String.format("ALTER TABLE %s ADD COLUMN '%s' TEXT;", "REACTIVE_TIMER_ENTITY", ReactiveTimerEntityDao.Properties.Mode.columnName))),
            new MigrationStep(17, (db, ctx) -> db.execSQL(String.format("ALTER TABLE %s ADD COLUMN '%s' INTEGER;", "REACTIVE_TIMER_ENTITY", ReactiveTimerEntityDao.Properties.Position.columnName))),
            new MigrationStep(18, (db, ctx) -> UserMessageEntityDao.createTable(db, true)),
            new MigrationStep(19, (db, ctx) -> db.execSQL(String.format("ALTER TABLE %s ADD COLUMN '%s' TEXT;", "CLIENT_ADAPTER_ENTITY", ClientAdapterEntityDao.Properties.userMessageOverviewRanking.columnName))),
            new MigrationStep(20, (db, ctx) -> MetaInfoEntityDao.createTable(db, true)),
            new MigrationStep(21, (db, ctx) -> db.execSQL(String.format("ALTER TABLE %s ADD COLUMN '%s' TEXT;", "CLIENT_ADAPTER_ENTITY", ClientAdapterEntityDao.Properties.alarmsOverviewRanking.columnName)))
    };
    private final Context context;

    ClientDbOpenHelper(Context ctx) {
        super(ctx, DATABASE_NAME);
        this.context = ctx;
    }

    private static void dropColumn(Database db, String tableName, String columnName) {

        final String sql = String.format("ALTER TABLE %s DROP COLUMN %s;", tableName, columnName);
        db.execSQL(sql);
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    private static Cursor selectAllRows(Database db, String tableName) {
        return db.rawQuery(String.format("SELECT * FROM %s;", tableName), new String[0]);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Example: upgrading from 16 to 21 skips steps 14 to 16, then runs 17 through 21 in order.
        for (final MigrationStep step : MIGRATIONS) {
            if (oldVersion >= step.version) {
                continue;
            }
            step.apply(db, context);
            oldVersion = step.version;
        }
        // If the target is above the last step, for instance 22, the upgrade fails instead of
        // leaving the schema partly updated.
        if (oldVersion < newVersion)
            throw new RuntimeException(String.format("Migration(s) missing to upgrade DB from version %s to %s!", oldVersion, newVersion));
    }

    private static class MigrationStep {
        final BiConsumer<Database, Context> migration;
        final int version;

        MigrationStep(int targetVersion, BiConsumer<Database, Context> migration) {
            this.version = targetVersion;
            this.migration = migration;
        }

        /**
         * Checked exceptions from a step are wrapped, so a failure aborts the upgrade instead of
         * being ignored.
         */
        void apply(Database db, Context ctx) {
            try {
                migration.accept(db, ctx);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }
}
