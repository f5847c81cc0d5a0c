/*
 * Implements InterfaceDaoUser on the Room database passed in, turning UserModel objects into User
 * rows and back again. The constructor builds three reusable statement holders once: an insertion
 * adapter that binds all eleven columns, a deletion adapter keyed by id, and a shared DELETE
 * statement for clearing the table. Each write runs in a database transaction that ends in
 * finally, so an exception before setTransactionSuccessful rolls the work back. getAll reads
 * through a cursor and maps each row by column name.
 */
package com.CymeFen.morefollower.liker.dp_download.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.CymeFen.morefollower.liker.dp_download.models.UserModel;

import java.util.ArrayList;
import java.util.List;

public class InterfaceDaoUser_Impl implements InterfaceDaoUser {
    private final RoomDatabase db;
    private final EntityInsertionAdapter __insertionAdapterOfUserModel;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserModel;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public InterfaceDaoUser_Impl(RoomDatabase roomDatabase) {
        db = roomDatabase;
        __insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>((RoomDatabase) roomDatabase) {

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserModel userModel) {
                // Null text fields go through bindNull, because the platform's bindString rejects
                // a null value.
                if (userModel.getCreatedDate() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userModel.getCreatedDate());
                }
                if (userModel.getDescription() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userModel.getDescription());
                }
                if (userModel.getDp() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, userModel.getDp());
                }
                if (userModel.getHd_dp() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, userModel.getHd_dp());
                }
                if (userModel.getHd_dp2() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, userModel.getHd_dp2());
                }
                // id fills placeholder 6, which the query wraps in nullif(?, 0). An id of 0
                // becomes NULL, so SQLite assigns the next autoincrement value (for example 5 when
                // the largest id so far is 4). Any other id is inserted as given.
                supportSQLiteStatement.bindLong(6, (long) userModel.getId());
                // Flags are stored as 1 or 0, and getAll reads any non-zero value back as true.
                supportSQLiteStatement.bindLong(7, userModel.isIs_private() ? 1 : 0);
                supportSQLiteStatement.bindLong(8, userModel.isIs_verified() ? 1 : 0);
                if (userModel.getName() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, userModel.getName());
                }
                if (userModel.getUser_id() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, userModel.getUser_id());
                }
                if (userModel.getUsername() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, userModel.getUsername());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure, such as a repeated id, undo this statement
                // and throw. The placeholder order must match the bind indexes above.
                return "INSERT OR ABORT INTO `User`(`createdDate`,`description`,`dp`,`hd_dp`,`hd_dp2`,`id`,`is_private`,`is_verified`,`name`,`user_id`,`username`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?,?)";
            }
        };
        __deletionAdapterOfUserModel = new EntityDeletionOrUpdateAdapter<UserModel>((RoomDatabase) roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserModel userModel) {
                // Only the primary key is bound, so a delete matches by id alone, and a model
                // whose id matches no row deletes nothing.
                supportSQLiteStatement.bindLong(1, (long) userModel.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `User` WHERE `id` = ?";
            }
        };
        // Shared between calls, so deleteAll can reuse one compiled statement through acquire and
        // release.
        __preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM user";
            }
        };
    }

    @Override
    public void insert(UserModel model) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            __insertionAdapterOfUserModel.insert(model);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(UserModel userModel) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            __deletionAdapterOfUserModel.handle(userModel);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it returns to the holder even if the delete throws.
        SupportSQLiteStatement acquire = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public List<UserModel> getAll() {
        // A pooled query with no bind arguments, released in finally after the cursor closes.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, acquire, false);
        try {
            // Columns are found by name, so the mapping does not depend on the column order of
            // SELECT *, and a missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "createdDate");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dp");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hd_dp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "hd_dp2");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "is_private");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "is_verified");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "username");
            // Sized to the row count up front, so an empty table gives an empty list rather than
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                UserModel userModel = new UserModel();
                // NULL text columns come back as null strings on the model.
                userModel.setCreatedDate(query.getString(columnIndexOrThrow));
                userModel.setDescription(query.getString(columnIndexOrThrow2));
                userModel.setDp(query.getString(columnIndexOrThrow3));
                userModel.setHd_dp(query.getString(columnIndexOrThrow4));
                userModel.setHd_dp2(query.getString(columnIndexOrThrow5));
                userModel.setId(query.getInt(columnIndexOrThrow6));
                // Any non-zero value is true, so the 1 written by bind reads back as true.
                userModel.setIs_private(query.getInt(columnIndexOrThrow7) != 0);
                userModel.setIs_verified(query.getInt(columnIndexOrThrow8) != 0);
                userModel.setName(query.getString(columnIndexOrThrow9));
                userModel.setUser_id(query.getString(columnIndexOrThrow10));
                userModel.setUsername(query.getString(columnIndexOrThrow11));
                arrayList.add(userModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertAll(UserModel... userModelArr) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All models go in under one transaction, so if any row fails (say, on a duplicate
            // id), none of them is kept.
            __insertionAdapterOfUserModel.insert((Object[]) userModelArr);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
