/*
 * Stores and reads infection categories for Room. The constructor builds one insertion adapter
 * that pairs an INSERT OR REPLACE statement with a bind method. insertInfectionData runs that
 * adapter over a whole list inside one transaction. getAllInfectionList maps every row of the
 * table back into InfectionDataType objects, sorted by name.
 */
package com.obdeto.stg.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdeto.stg.model.InfectionDataType;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written Room DAO for InfectionDataType; the column order in the insert must match bind().
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InfectionDao_Impl implements InfectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInfectionDataType;

  public InfectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInfectionDataType = new EntityInsertionAdapter<InfectionDataType>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key deletes the stored row and writes
        // this one, so inserting rows again updates them instead of failing.
        return "INSERT OR REPLACE INTO `InfectionDataType`(`id`,`name`,`notes`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InfectionDataType value) {
        // Placeholders are 1-based and follow the column list above. A null boxed field is bound
        // as SQL NULL because unboxing it would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotes());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStatus());
        }
      }
    };
  }

  @Override
  public void insertInfectionData(List<InfectionDataType> infoData) {
    // All rows share one transaction. If any insert throws, endTransaction runs without
    // setTransactionSuccessful, so every row of the list is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInfectionDataType.insert(infoData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InfectionDataType> getAllInfectionList() {
    // There is no filter, so every row comes back, ordered by name with SQLite's default
    // case-sensitive collation; an empty table yields an empty list.
    final String _sql = "select * from InfectionDataType ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final List<InfectionDataType> _result = new ArrayList<InfectionDataType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InfectionDataType _item;
        _item = new InfectionDataType();
        final Integer _tmpId;
        // Cursor.getInt returns 0 for NULL, so this null check keeps a missing id or status from
        // turning into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when a column lookup or the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
