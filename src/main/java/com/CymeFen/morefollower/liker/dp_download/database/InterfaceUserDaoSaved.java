/*
 * A second Room access interface with the same queries as InterfaceDaoUser. Both read and write
 * the same User table, so rows added through either one show up in the other.
 */
package com.CymeFen.morefollower.liker.dp_download.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.CymeFen.morefollower.liker.dp_download.models.UserModel;

import java.util.List;

@Dao
public interface InterfaceUserDaoSaved {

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
