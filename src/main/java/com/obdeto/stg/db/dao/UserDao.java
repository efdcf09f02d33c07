package com.obdeto.stg.db.dao;

import androidx.room.Dao;

/**
 * DAO of the UserDataList table; no screen queries it yet.
 */
@Dao
public interface UserDao {
}
