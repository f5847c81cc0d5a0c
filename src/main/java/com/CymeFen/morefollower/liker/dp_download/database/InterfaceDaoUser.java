/*
 * A Room access interface for the User table: read every row, insert one or many rows, delete one
 * row by its id, or delete all rows. SQLite matches the lowercase table name case-insensitively.
 */
package com.CymeFen.morefollower.liker.dp_download.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.CymeFen.morefollower.liker.dp_download.models.UserModel;

import java.util.List;

@Dao
public interface InterfaceDaoUser {

    @Query("SELECT * FROM user")
    List<UserModel> getAll();

    @Insert
    void insert(UserModel model);

    @Delete
    void delete(UserModel model);

    @Query("DELETE FROM user")
    void deleteAll();

    @Insert
    void insertAll(UserModel... model);

}
