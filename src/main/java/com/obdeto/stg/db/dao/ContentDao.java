/*
 * Declares Room access to ContentDataType rows: a bulk insert that overwrites rows clashing on a
 * key, a lookup by id and a read of all rows.
 */
package com.obdeto.stg.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obdeto.stg.model.ContentDataType;

import java.util.List;

@Dao
public interface ContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContentData (List<ContentDataType> contentDataTypes);

    /**
     * Returns null when no row has that id.
     */
    @Query("select * from ContentDataType where id =? ")
    ContentDataType getSelectedContent(int id);

    /**
     * Every chapter, in id order.
     */
    @Query("select * from ContentDataType ORDER BY id")
    List<ContentDataType> getAllContent();

}
