/*
 * Stores and reads infection sub types for Room. insertSubCategoryData writes a list through one
 * insertion adapter inside a transaction. Both read methods acquire a pooled statement, bind any
 * argument and pass it to the shared query helper. That helper maps the cursor to
 * SubCategoryDataType objects, then closes the cursor and releases the statement.
 */
package com.obdeto.stg.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdeto.stg.model.SubCategoryDataType;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written Room DAO for SubCategoryDataType; the column order in the insert must match bind().
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubCategoryDao_Impl implements SubCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSubCategoryDataType;

  public SubCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCategoryDataType = new EntityInsertionAdapter<SubCategoryDataType>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the placeholder numbers used in bind: id is 1, infectionId 2,
        // name 3 and notes 4.
        return "INSERT OR REPLACE INTO `SubCategoryDataType`(`id`,`infectionId`,`name`,`notes`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategoryDataType value) {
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNotes());
        }
      }
    };
  }

  @Override
  public void insertSubCategoryData(List<SubCategoryDataType> subCategoryData) {
    // Either every row of the list is stored or, if one insert throws, none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubCategoryDataType.insert(subCategoryData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SubCategoryDataType> getSubCategoryInfectionList(int infectionID) {
    final String _sql = "select * from SubCategoryDataType where infectionId =? ";
    // The second argument is the number of placeholders; acquire returns a pooled statement, which
    // the query helper releases.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: infectionID 3 is bound to placeholder 1, and the query returns every row whose
    // infectionId is 3, in no set order. Rows with a NULL infectionId never match, and an id with
    // no rows gives an empty list.
    _statement.bindLong(_argIndex, infectionID);
    return query(_statement);
  }

  @Override
  public List<SubCategoryDataType> getSubCategoryList() {
    final String _sql = "select * from SubCategoryDataType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  // Both queries read whole rows, so one mapping serves them; the statement is released here.
  private List<SubCategoryDataType> query(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfInfectionId = _cursor.getColumnIndexOrThrow("infectionId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final List<SubCategoryDataType> _result = new ArrayList<SubCategoryDataType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubCategoryDataType _item;
        _item = new SubCategoryDataType();
        final Integer _tmpId;
        // isNull is checked before getInt because getInt reads NULL as 0, which would look like a
        // real id.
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
        // getString already returns null for a NULL column, so the text columns need no check.
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs even if the mapping throws, so the statement goes back to the pool and the
      // cursor never stays open.
      _cursor.close();
      _statement.release();
    }
  }
}
