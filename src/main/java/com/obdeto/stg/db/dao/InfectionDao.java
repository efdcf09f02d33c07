/*
 * Declares Room access to InfectionDataType rows: a bulk insert that overwrites clashing rows and
 * a read of every infection sorted by name.
 */
package com.obdeto.stg.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obdeto.stg.model.InfectionDataType;

import java.util.List;

@Dao
public interface InfectionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertInfectionData(List<InfectionDataType> infoData);


    @Query("select * from InfectionDataType ORDER BY name")
    List<InfectionDataType> getAllInfectionList();
}
