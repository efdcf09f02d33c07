/*
 * Declares the Room database over six entity tables and hands out one shared instance through
 * getDataBase, from which the DAO getters are reached.
 */
package com.obdeto.stg.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.obdeto.stg.db.dao.AntiMicrobialDao;
import com.obdeto.stg.db.dao.ContentDao;
import com.obdeto.stg.db.dao.DiseasesDao;
import com.obdeto.stg.db.dao.InfectionDao;
import com.obdeto.stg.db.dao.SubCategoryDao;
import com.obdeto.stg.db.dao.UserDao;
import com.obdeto.stg.model.AntiMicrobial;
import com.obdeto.stg.model.ContentDataType;
import com.obdeto.stg.model.InfectionDataType;
import com.obdeto.stg.model.Mixed;
import com.obdeto.stg.model.SubCategoryDataType;
import com.obdeto.stg.model.UserDataList;

@Database(entities = {UserDataList.class, InfectionDataType.class, SubCategoryDataType.class, Mixed.class, AntiMicrobial.class, ContentDataType.class}
        , version = 24, exportSchema = false)
public abstract class AppRoomDataBase extends RoomDatabase {

    // Volatile, so a thread that sees a non-null value also sees a fully built database.
    public static volatile AppRoomDataBase appRoomInstance;


    public static AppRoomDataBase getDataBase(final Context context) {

        // Double-checked locking: the unlocked check skips synchronization once the database is
        // built, and the second check inside the lock stops two threads from each building one.
        if (appRoomInstance == null) {

            synchronized (AppRoomDataBase.class) {

                if (appRoomInstance == null) {

                    // The application context is used so the singleton does not hold on to an
                    // Activity; on a schema version change without a migration, Room drops and
                    // recreates the tables, losing stored rows.
                    appRoomInstance = Room.databaseBuilder(context.getApplicationContext(),
                            AppRoomDataBase.class, "standard_treatment")

                            .fallbackToDestructiveMigration()

                            .build();
                }
            }
        }
        return appRoomInstance;
    }


    public abstract UserDao userDao();

    public abstract InfectionDao infectionDao();

    public abstract SubCategoryDao subCategoryDao();

    public abstract DiseasesDao diseasesDao();

    public abstract AntiMicrobialDao antiMicrobialDao();

    public abstract ContentDao contentDao();

}
