/*
 * Declares Room access to DiseasesDataType rows: a bulk insert that overwrites clashing rows, a
 * per-infection list and a listing joined with infection names.
 */
package com.obdeto.stg.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obdeto.stg.model.DiseasesDataType;
import com.obdeto.stg.model.Mixed;

import java.util.List;

@Dao
public interface DiseasesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDiseasesData (List<DiseasesDataType> diseasesDataTypes);

    @Query("select * from DiseasesDataType where infectionId =? ")
    List<DiseasesDataType> getSelectedDiseasesList (int infectionID);


    /**
     * The SubCategoryDataType join has no condition of its own, so each disease row repeats once
     * per subcategory row and DISTINCT folds the repeats; the query returns nothing while that
     * table is empty, and drops diseases whose infectionId matches no infection.
     */
    @Query("SELECT  distinct diseaseInfo.id, diseaseInfo.infectionId,diseaseInfo.infectionSubtypeId ,  infectionInfo.name as infectionName,diseaseInfo.name as diseaseName\n" +
            "                                              From DiseasesDataType as diseaseInfo\n" +
            "                                              INNER JOIN InfectionDataType as infectionInfo\n" +
            "                                              INNER JOIN SubCategoryDataType as subInfo\n" +
            "                                            ON diseaseInfo.infectionId = infectionInfo.id\n")
    List<Mixed> getSelectedDiseases();
}
