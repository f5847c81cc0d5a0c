/*
 * The concrete Room database behind DatabaseApp: it builds the SQLite open helper for the single
 * User table and lazily creates one instance of each DAO implementation. Opening goes through
 * RoomOpenHelper, whose delegate creates the table on first use, drops it when a destructive
 * migration runs, and compares the live table with the expected columns after a migration. On
 * open, the delegate stores the connection and starts invalidation tracking before it calls any
 * registered callbacks. Both DAOs get this database, so they share its connection and
 * transactions.
 */
package com.CymeFen.morefollower.liker.dp_download.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class DatabaseApp_Impl extends DatabaseApp {
    private volatile InterfaceDaoUser _interfaceDaoUser;
    private volatile InterfaceUserDaoSaved _interfaceUserDaoSaved;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty, and only User is watched
        // for change notifications.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker((RoomDatabase) this, hashMap, hashMap2, "User");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's version 1 must match the @Database version. The two strings passed after
        // the delegate are the schema hashes that RoomOpenHelper checks against room_master_table
        // when the database opens.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The column names and types here must agree with validateMigration and with the
                // DAO's bind order. id is the autoincrement key, and the two flag columns are NOT
                // NULL integers.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `User` (`createdDate` TEXT, `description` TEXT, `dp` TEXT, `hd_dp` TEXT, `hd_dp2` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_private` INTEGER NOT NULL, `is_verified` INTEGER NOT NULL, `name` TEXT, `user_id` TEXT, `username` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema hash that later opens compare against.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'efa15cf79939c45abca37388c5e0874d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only User is dropped here, and createAllTables rewrites room_master_table when
                // it runs again.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `User`");

            }

            // Called when the database is created; notifies the registered callbacks
            @Override
            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (DatabaseApp_Impl.this.mCallbacks != null) {
                    int size = DatabaseApp_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DatabaseApp_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is saved before invalidation tracking starts, because the tracker
                // works on this database.
                DatabaseApp_Impl.this.mDatabase = supportSQLiteDatabase;
                DatabaseApp_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (DatabaseApp_Impl.this.mCallbacks != null) {
                    int size = DatabaseApp_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DatabaseApp_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Checks that the existing User table matches the expected schema
            @Override
            protected void validateMigration(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The expected schema has 11 columns, each with its type, not-null flag and
                // primary-key position, and only id has position 1.
                HashMap hashMap = new HashMap(11);
                hashMap.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0));
                hashMap.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                hashMap.put("dp", new TableInfo.Column("dp", "TEXT", false, 0));
                hashMap.put("hd_dp", new TableInfo.Column("hd_dp", "TEXT", false, 0));
                hashMap.put("hd_dp2", new TableInfo.Column("hd_dp2", "TEXT", false, 0));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0));
                hashMap.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", true, 0));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                hashMap.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
                hashMap.put("username", new TableInfo.Column("username", "TEXT", false, 0));
                // No foreign keys or indices are expected.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);

                TableInfo tableInfo = new TableInfo("User", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "User");
                // Any difference, such as a missing column or a changed type, stops the open and
                // puts both the expected and the found schema in the message.
                if (!tableInfo.equals(read)) {
                    throw new IllegalStateException("Migration didn't properly handle User(com.CymeFen.morefollower.liker.dp_download.models.UserModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
            }
        }, "efa15cf79939c45abca37388c5e0874d", "321d7a6919777742bbe7bc5abad32e30");
        // Uses whatever helper factory the builder configured, with this database's name and
        // RoomOpenHelper as the callback.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback((SupportSQLiteOpenHelper.Callback) roomOpenHelper).build());
    }

    @Override
    public void clearAllTables() {
        // This must run off the main thread, even though the builder allows other queries there.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deleting inside a transaction makes the wipe all-or-nothing.
            writableDatabase.execSQL("DELETE FROM `User`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint flushes the log first. VACUUM then shrinks the file, but it is
            // skipped while an outer transaction is still open, because SQLite refuses VACUUM
            // inside a transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InterfaceUserDaoSaved savedUserDao() {
        InterfaceUserDaoSaved interfaceUserDaoSaved;
        // Double-checked lazy creation: the volatile read skips the lock once the field is set,
        // and the second check inside synchronized stops two threads from each creating a DAO.
        if (this._interfaceUserDaoSaved != null) {
            return this._interfaceUserDaoSaved;
        }
        synchronized (this) {
            if (this._interfaceUserDaoSaved == null) {
                this._interfaceUserDaoSaved = new InterfaceUserDaoSaved_Impl(this);
            }
            interfaceUserDaoSaved = this._interfaceUserDaoSaved;
        }
        return interfaceUserDaoSaved;
    }

    @Override
    public InterfaceDaoUser userDao() {
        InterfaceDaoUser interfaceDaoUser;
        // Same double-checked lazy creation as savedUserDao.
        if (this._interfaceDaoUser != null) {
            return this._interfaceDaoUser;
        }
        synchronized (this) {
            if (this._interfaceDaoUser == null) {
                this._interfaceDaoUser = new InterfaceDaoUser_Impl(this);
            }
            interfaceDaoUser = this._interfaceDaoUser;
        }
        return interfaceDaoUser;
    }
}
