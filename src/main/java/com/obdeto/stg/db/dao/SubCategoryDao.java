/*
 * Room DAO for the sub type table: a list insert that replaces conflicting rows, a lookup of the
 * rows whose infectionId matches, and a read of every row.
 */
package com.obdeto.stg.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obdeto.stg.model.SubCategoryDataType;

import java.util.List;

@Dao
public interface SubCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSubCategoryData(List<SubCategoryDataType> subCategoryData);

    @Query("select * from SubCategoryDataType where infectionId =? ")
    List<SubCategoryDataType> getSubCategoryInfectionList(int infectionID);

    @Query("select * from SubCategoryDataType")
    List<SubCategoryDataType> getSubCategoryList();
}
