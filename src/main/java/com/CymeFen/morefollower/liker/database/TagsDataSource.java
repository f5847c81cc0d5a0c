/*
 * Wraps the tags database behind create, read, update and delete calls for two tables: tags rows
 * become TagItem objects and favs rows become FavTagItem objects, each built from cursor columns
 * 0, 1 and 2. open must run first to fetch the writable database into a field that every data
 * method shares, and close releases it through the helper. The create methods return the stored
 * row by querying it back by its new _id.
 */
package com.CymeFen.morefollower.liker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.CymeFen.morefollower.liker.database.object.FavTagItem;
import com.CymeFen.morefollower.liker.database.object.TagItem;

import java.util.ArrayList;
import java.util.List;

public class TagsDataSource {
    /**
     * Column order here fixes the cursor indexes the two converters read: id, then name, then
     * content or type.
     */
    private String[] allColumns = {"_id", "tname", "tcontent"};
    private String[] favColumns = {"_id", "fname", "ftype"};
    /**
     * Null until open is called; every data method dereferences it.
     */
    private SQLiteDatabase database;
    private TopTagsSQLiteHelper dbHelper;

    public TagsDataSource(Context context) {
        dbHelper = new TopTagsSQLiteHelper(context);
    }

    private FavTagItem cursorToFavTag(Cursor cursor) {
        FavTagItem favTagItem = new FavTagItem();
        favTagItem.setId(cursor.getLong(0));
        favTagItem.setName(cursor.getString(1));
        favTagItem.setType(cursor.getString(2));
        return favTagItem;
    }

    private TagItem cursorToTag(Cursor cursor) {
        TagItem tagItem = new TagItem();
        tagItem.setId(cursor.getLong(0));
        tagItem.setName(cursor.getString(1));
        tagItem.setContent(cursor.getString(2));
        return tagItem;
    }

    public void close() {
        this.dbHelper.close();
    }

    public FavTagItem createFavTag(String name, String type) throws Exception {
        ContentValues contentValues = new ContentValues();
        contentValues.put("fname", name);
        contentValues.put("ftype", type);
        try {
            // insert returns -1 rather than throwing when a row breaks a constraint, such as a
            // second fav with the same fname.
            long rowId = this.database.insert("favs", null, contentValues);
            if (rowId == -1) {
                // replace removes the clashing row and inserts a new one, so the _id changes:
                // fname a stored as _id 3 comes back as a new row with a higher id, since _id is
                // autoincrement.
                rowId = this.database.replace("favs", "ftype", contentValues);
            }
            // Reads the row back so the caller gets the stored _id along with the values.
            Cursor query = this.database.query("favs", this.favColumns, "_id = " + rowId, null, null, null, null);
            query.moveToFirst();
            FavTagItem favTagItem = cursorToFavTag(query);
            query.close();
            return favTagItem;
        } catch (Exception e) {
            throw e;
        }
    }

    public TagItem createTag(String name, String content) throws Exception {
        ContentValues contentValues = new ContentValues();
        contentValues.put("tname", name);
        contentValues.put("tcontent", content);
        Cursor query = null;
        try {
            // There is no fallback here: a duplicate tname makes insert return -1, no row matches,
            // and reading the cursor throws; the cursor is still closed below.
            query = this.database.query("tags", this.allColumns, "_id = " + this.database.insert("tags", null, contentValues), null, null, null, null);
            query.moveToFirst();
            return cursorToTag(query);
        } catch (Exception e) {
            throw e;
        } finally {
            if (query != null) query.close();
        }
    }

    public void deleteAllFavTags() {
        System.out.println("TABLE_FAVS deleted all");
        // Removes every fav row but leaves the table in place.
        this.database.execSQL("delete from favs");
    }

    public void deleteFavTag(FavTagItem favTagItem) {
        long id = favTagItem.getId();
        System.out.println("Comment deleted with id: " + id);
        // Deletes by id only; the item's other fields are not checked.
        this.database.delete("favs", "_id = " + id, null);
    }

    public void deleteTag(TagItem tagItem) {
        long id = tagItem.getId();
        System.out.println("Comment deleted with id: " + id);
        this.database.delete("tags", "_id = " + id, null);
    }

    public List<FavTagItem> getAllFavTags() {
        ArrayList<FavTagItem> arrayList = new ArrayList<>();
        Cursor query = this.database.query("favs", this.favColumns, null, null, null, null, null);
        // On an empty table moveToFirst finds no row and isAfterLast is already true, so an empty
        // list is returned.
        query.moveToFirst();
        while (!query.isAfterLast()) {
            arrayList.add(cursorToFavTag(query));
            query.moveToNext();
        }
        query.close();
        return arrayList;
    }

    public List<TagItem> getAllTags() {
        ArrayList<TagItem> arrayList = new ArrayList<>();
        Cursor query = this.database.query("tags", this.allColumns, null, null, null, null, null);
        query.moveToFirst();
        while (!query.isAfterLast()) {
            arrayList.add(cursorToTag(query));
            query.moveToNext();
        }
        query.close();
        return arrayList;
    }

    public FavTagItem getFavTagByType(String type) {
        // Matches ftype through a bound argument; the first matching row is returned, or null when
        // none matches.
        Cursor query = this.database.query("favs", this.favColumns, "ftype = ?", new String[]{type}, null, null, "ftype");
        FavTagItem favTagItem;
        query.moveToFirst();
        if (!query.isAfterLast()) {
            favTagItem = cursorToFavTag(query);
        } else {
            favTagItem = null;
        }
        query.close();
        return favTagItem;
    }

    public void open() throws SQLException {
        this.database = this.dbHelper.getWritableDatabase();
    }

    public int updateFavTag(FavTagItem object) throws Exception {
        ContentValues contentValues = new ContentValues();
        contentValues.put("fname", object.getName());
        contentValues.put("ftype", object.getType());
        try {
            // Returns the number of rows changed: 1 when the id exists, 0 when it does not, since
            // _id is the primary key.
            return this.database.update("favs", contentValues, "_id = " + object.getId(), null);
        } catch (Exception e) {
            throw e;
        }
    }

    public int updateTag(TagItem object) throws Exception {
        ContentValues contentValues = new ContentValues();
        contentValues.put("tname", object.getName());
        contentValues.put("tcontent", object.getContent());
        try {
            return this.database.update("tags", contentValues, "_id = " + object.getId(), null);
        } catch (Exception e) {
            throw e;
        }
    }
}
