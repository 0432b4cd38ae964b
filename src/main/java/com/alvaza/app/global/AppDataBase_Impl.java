/*
 * Stores call-show contacts in a Room database with a single table, call_show_contact.
 * createOpenHelper wires a RoomOpenHelper delegate for schema version 1 into the configured SQLite
 * helper factory. The delegate creates, drops and validates the table, and runs registered
 * callbacks. onOpen keeps the database handle and starts the invalidation tracker, which watches
 * that one table. getCallDao lazily creates one shared DAO. clearAllTables empties the table, then
 * checkpoints and vacuums the file.
 */
package com.alvaza.app.global;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.contact.CallShowContactDao;
import app.contact.ContactRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Volatile so that the unlocked read in getCallDao sees a fully built instance that another
     * thread published.
     */
    public volatile ContactRepository callShowDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The table name listed here is the only one whose changes are tracked; the maps are empty
        // because there are no shadow tables or views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "call_show_contact");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; the two hash strings after the delegate are what Room checks the
        // stored schema identity against.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Nullability here must match onValidateSchema: id, contact_name, phone_num and
                // letter are NOT NULL, and the other three columns accept null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `call_show_contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT NOT NULL, `phone_num` TEXT NOT NULL, `letter` TEXT NOT NULL, `callShowName` TEXT, `callShowPath` TEXT, `soundType` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper below, so later
                // opens can compare the two.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '919a5427da1524d477edbddb056b093b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `call_show_contact`");
                // mCallbacks is null when no callbacks were registered; otherwise each one is told
                // of the destructive migration after the table is gone.
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDataBase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDataBase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and the tracker initialised before user callbacks run, so
                // callbacks already see a usable database.
                AppDataBase_Impl.this.mDatabase = db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears FTS sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
                // Arguments are name, SQL type, not-null flag, primary-key position and default
                // value; only id has position 1, and every other column has 0.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("contact_name", new TableInfo.Column("contact_name", "TEXT", true, 0, null, 1));
                columns.put("phone_num", new TableInfo.Column("phone_num", "TEXT", true, 0, null, 1));
                columns.put("letter", new TableInfo.Column("letter", "TEXT", true, 0, null, 1));
                columns.put("callShowName", new TableInfo.Column("callShowName", "TEXT", false, 0, null, 1));
                columns.put("callShowPath", new TableInfo.Column("callShowPath", "TEXT", false, 0, null, 1));
                columns.put("soundType", new TableInfo.Column("soundType", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("call_show_contact", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "call_show_contact");
                // Any difference in columns, types, nullability or key positions returns a failed
                // result carrying both table descriptions.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "call_show_contact(com.alvaza.app.bean.CallShowContact).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "919a5427da1524d477edbddb056b093b", "e4475a27f73d08ce016ba41c1dd5d479");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        // openHelper becomes the callback of the helper that the configured factory builds, under
        // the configured database name.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction, so the table is emptied as one unit.
            db.execSQL("DELETE FROM `call_show_contact`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Because this is in finally, the checkpoint runs even if the delete fails; VACUUM is
            // skipped while an outer transaction is still open, since SQLite cannot vacuum inside
            // one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ContactRepository getCallDao() {
        ContactRepository contactRepository;
        // Fast path without the lock; the second null check under synchronized stops two threads
        // that both saw null from each creating a DAO.
        if (this.callShowDao != null) {
            return this.callShowDao;
        }
        synchronized (this) {
            if (this.callShowDao == null) {
                this.callShowDao = new CallShowContactDao(this);
            }
            contactRepository = this.callShowDao;
        }
        return contactRepository;
    }
}
