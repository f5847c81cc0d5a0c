package com.CymeFen.morefollower.liker.dp_download.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO implementation for InterfaceUserDaoSaved. It declares the same queries on the same User
 * table as InterfaceDaoUser, so InterfaceDaoUser_Impl's generated code serves both.
 */
public final class InterfaceUserDaoSaved_Impl extends InterfaceDaoUser_Impl implements InterfaceUserDaoSaved {

    public InterfaceUserDaoSaved_Impl(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
