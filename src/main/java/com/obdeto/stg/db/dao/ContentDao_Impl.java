/*
 * Implements ContentDao by binding SQL parameters and copying cursor rows into ContentDataType
 * objects. The constructor builds one insertion adapter that maps id, name and contents to three
 * statement parameters, and insertContentData runs it for the whole list in a single transaction.
 * getSelectedContent reads at most one row, while getAllContent reads every row in id order into a
 * list.
 */
package com.obdeto.stg.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdeto.stg.model.ContentDataType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl implements ContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfContentDataType;

  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameters 1 to 3 follow the column order in createQuery (id, name, contents); null values
    // are bound as SQL NULL, since unboxing a null id for bindLong would throw.
    this.__insertionAdapterOfContentDataType = new EntityInsertionAdapter<ContentDataType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ContentDataType`(`id`,`name`,`contents`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentDataType value) {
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
        if (value.getContents() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContents());
        }
      }
    };
  }

  // The whole list goes in one transaction: a failure on any row leaves setTransactionSuccessful
  // unreached, so endTransaction rolls every row back.
  @Override
  public void insertContentData(List<ContentDataType> contentDataTypes) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentDataType.insert(contentDataTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContentDataType getSelectedContent(int id) {
    final String _sql = "select * from ContentDataType where id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfContents = _cursor.getColumnIndexOrThrow("contents");
      final ContentDataType _result;
      // Only the first row is read; null is returned when no row has the given id.
      if(_cursor.moveToFirst()) {
        _result = new ContentDataType();
        final Integer _tmpId;
        // isNull comes first because getInt returns 0 for NULL, which would look like a real id.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setContents(_cursor.getString(_cursorIndexOfContents));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContentDataType> getAllContent() {
    final String _sql = "select * from ContentDataType ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfContents = _cursor.getColumnIndexOrThrow("contents");
      // Capacity is the row count, so the list doesn't grow while filling; no rows give an empty
      // list, never null.
      final List<ContentDataType> _result = new ArrayList<ContentDataType>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in the id
      // order the query sets.
      while(_cursor.moveToNext()) {
        final ContentDataType _item;
        _item = new ContentDataType();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setContents(_cursor.getString(_cursorIndexOfContents));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
