/*
 * Declares the Room access methods for AntiMicrobialDataType rows: a bulk insert that overwrites
 * clashing rows, and two single-row lookups by infection and disease, one also narrowed by
 * subtype.
 */
package com.obdeto.stg.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obdeto.stg.model.AntiMicrobialDataType;

import java.util.List;

@Dao
public interface AntiMicrobialDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAntiMicrobialData (List<AntiMicrobialDataType> agents);

    /**
     * Returns null when no row matches all three ids.
     */
    @Query("select * from AntiMicrobialDataType where  (infectionId=? and diseaseId=?) and infectionSubtypeId=? ")
    AntiMicrobialDataType getSelectedAntiMicrobialList(int infectionID,int diseasesID,int infectionSubtypeId);


    @Query("select * from AntiMicrobialDataType where infectionId=? and diseaseId=?")
    AntiMicrobialDataType getSelectedAntiMicrobial(int infectionID,int diseasesID);

}
