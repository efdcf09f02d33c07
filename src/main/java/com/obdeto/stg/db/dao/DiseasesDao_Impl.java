/*
 * Implements DiseasesDao by binding SQL parameters and copying cursor rows into model objects. The
 * constructor's insertion adapter maps five DiseasesDataType fields to one INSERT OR REPLACE
 * statement, which insertDiseasesData runs for a whole list inside one transaction.
 * getSelectedDiseasesList reads every disease of one infection. getSelectedDiseases reads the
 * disease and infection join into Mixed objects through the column aliases in its SELECT.
 */
package com.obdeto.stg.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdeto.stg.model.DiseasesDataType;
import com.obdeto.stg.model.Mixed;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiseasesDao_Impl implements DiseasesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDiseasesDataType;

  public DiseasesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in createQuery sets the positions bind uses: id 1, infectionId 2,
    // infectionSubtypeId 3, name 4, notes 5. OR REPLACE removes any row clashing on the primary
    // key or a unique constraint before inserting.
    this.__insertionAdapterOfDiseasesDataType = new EntityInsertionAdapter<DiseasesDataType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DiseasesDataType`(`id`,`infectionId`,`infectionSubtypeId`,`name`,`notes`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiseasesDataType value) {
        // Null boxed values are bound as NULL, since unboxing a null Integer for bindLong would
        // throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getInfectionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getInfectionId());
        }
        if (value.getInfectionSubtypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getInfectionSubtypeId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNotes());
        }
      }
    };
  }

  // One transaction for the whole list: an exception on any row skips setTransactionSuccessful, so
  // endTransaction rolls all of them back.
  @Override
  public void insertDiseasesData(List<DiseasesDataType> diseasesDataTypes) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiseasesDataType.insert(diseasesDataTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every disease whose infectionId equals the argument, in whatever order SQLite yields,
  // as the query has no ORDER BY. An infection with no diseases gives an empty list, and rows with
  // a NULL infectionId never match.
  @Override
  public List<DiseasesDataType> getSelectedDiseasesList(int infectionID) {
    final String _sql = "select * from DiseasesDataType where infectionId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, infectionID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfInfectionId = _cursor.getColumnIndexOrThrow("infectionId");
      final int _cursorIndexOfInfectionSubtypeId = _cursor.getColumnIndexOrThrow("infectionSubtypeId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      // Sized to the row count; no rows give an empty list, never null.
      final List<DiseasesDataType> _result = new ArrayList<DiseasesDataType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiseasesDataType _item;
        _item = new DiseasesDataType();
        final Integer _tmpId;
        // isNull comes first because getInt returns 0 for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpInfectionId;
        if (_cursor.isNull(_cursorIndexOfInfectionId)) {
          _tmpInfectionId = null;
        } else {
          _tmpInfectionId = _cursor.getInt(_cursorIndexOfInfectionId);
        }
        _item.setInfectionId(_tmpInfectionId);
        final Integer _tmpInfectionSubtypeId;
        if (_cursor.isNull(_cursorIndexOfInfectionSubtypeId)) {
          _tmpInfectionSubtypeId = null;
        } else {
          _tmpInfectionSubtypeId = _cursor.getInt(_cursorIndexOfInfectionSubtypeId);
        }
        _item.setInfectionSubtypeId(_tmpInfectionSubtypeId);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The Mixed fields are read by result column name, so infectionName and diseaseName resolve only
  // through the AS aliases in the query; renaming an alias makes getColumnIndexOrThrow throw.
  @Override
  public List<Mixed> getSelectedDiseases() {
    final String _sql = "SELECT  distinct diseaseInfo.id, diseaseInfo.infectionId,diseaseInfo.infectionSubtypeId ,  infectionInfo.name as infectionName,diseaseInfo.name as diseaseName\n" + 
        "                                              From DiseasesDataType as diseaseInfo\n" + 
        "                                              INNER JOIN InfectionDataType as infectionInfo\n" + 
        "                                              INNER JOIN SubCategoryDataType as subInfo\n" + 
        "                                            ON diseaseInfo.infectionId = infectionInfo.id\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The bare names id, infectionId and infectionSubtypeId work because SQLite names a
      // table-qualified result column by its column name alone.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfInfectionId = _cursor.getColumnIndexOrThrow("infectionId");
      final int _cursorIndexOfInfectionSubtypeId = _cursor.getColumnIndexOrThrow("infectionSubtypeId");
      final int _cursorIndexOfInfectionName = _cursor.getColumnIndexOrThrow("infectionName");
      final int _cursorIndexOfDiseaseName = _cursor.getColumnIndexOrThrow("diseaseName");
      final List<Mixed> _result = new ArrayList<Mixed>(_cursor.getCount());
      // Each joined row becomes one Mixed; after DISTINCT, a disease appears once per distinct
      // combination of its ids, infection name and disease name.
      while(_cursor.moveToNext()) {
        final Mixed _item;
        _item = new Mixed();
        final Integer _tmpId;
        // Same NULL-versus-0 guard as the other readers.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpInfectionId;
        if (_cursor.isNull(_cursorIndexOfInfectionId)) {
          _tmpInfectionId = null;
        } else {
          _tmpInfectionId = _cursor.getInt(_cursorIndexOfInfectionId);
        }
        _item.setInfectionId(_tmpInfectionId);
        final Integer _tmpInfectionSubtypeId;
        if (_cursor.isNull(_cursorIndexOfInfectionSubtypeId)) {
          _tmpInfectionSubtypeId = null;
        } else {
          _tmpInfectionSubtypeId = _cursor.getInt(_cursorIndexOfInfectionSubtypeId);
        }
        _item.setInfectionSubtypeId(_tmpInfectionSubtypeId);
        _item.setInfectionName(_cursor.getString(_cursorIndexOfInfectionName));
        _item.setDiseaseName(_cursor.getString(_cursorIndexOfDiseaseName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally, so both happen even if a column read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
