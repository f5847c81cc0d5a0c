/*
 * Creates and versions the tags.db SQLite file holding two tables: tags, with a unique tname and
 * its content, and favs, with a unique fname and its type.
 */
package com.CymeFen.morefollower.liker.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class TopTagsSQLiteHelper extends SQLiteOpenHelper {
    public static final String COLUMN_CONTENT = "tcontent";
    public static final String COLUMN_FAV_ID = "_id";
    public static final String COLUMN_FAV_NAME = "fname";
    public static final String COLUMN_FAV_TYPE = "ftype";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME = "tname";
    /**
     * Because tname is unique, a second insert with an existing name fails instead of adding a
     * row.
     */
    private static final String DATABASE_CREATE = "create table IF NOT EXISTS tags(_id integer primary key autoincrement, tname text unique not null, tcontent text not null);";
    private static final String DATABASE_CREATE_FAVS = "create table IF NOT EXISTS favs(_id integer primary key autoincrement, fname text unique not null, ftype text not null);";
    private static final String DATABASE_NAME = "tags.db";
    private static final int DATABASE_VERSION = 2;
    public static final String TABLE_FAVS = "favs";
    public static final String TABLE_TAGS = "tags";

    public TopTagsSQLiteHelper(Context context) {
        // onUpgrade runs only when the number passed here rises above the stored version.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs when the database file is first created, building both tables.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
        database.execSQL(DATABASE_CREATE_FAVS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.w(TopTagsSQLiteHelper.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // Both create statements use IF NOT EXISTS, so this leaves existing tables and their rows
        // in place and only adds a table that is missing.
        onCreate(database);
    }
}
