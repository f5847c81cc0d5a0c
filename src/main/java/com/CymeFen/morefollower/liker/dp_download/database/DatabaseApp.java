/*
 * A Room database holding the UserModel table, reached through one cached instance that hands out
 * both DAO interfaces.
 */
package com.CymeFen.morefollower.liker.dp_download.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.CymeFen.morefollower.liker.dp_download.models.UserModel;

@Database(entities = {UserModel.class}, version = 1)
public abstract class DatabaseApp extends RoomDatabase {
    public static DatabaseApp databaseApp;

    public static DatabaseApp getDatabase(Context context) {
        if (databaseApp == null) {
            // Uses the application context, drops and recreates tables on a version change, which
            // loses stored users, and allows queries on the main thread.
            databaseApp = Room.databaseBuilder(context.getApplicationContext(), DatabaseApp.class, "instadp").fallbackToDestructiveMigration().allowMainThreadQueries().build();
        }
        return databaseApp;
    }

    public abstract InterfaceDaoUser userDao();
    public abstract InterfaceUserDaoSaved savedUserDao();

    public static void destroyInstance() {
        // After this, the next getDatabase call builds a fresh instance.
        databaseApp = null;
    }
}
