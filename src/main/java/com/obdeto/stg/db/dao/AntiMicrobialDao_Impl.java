/*
 * Implements AntiMicrobialDao by binding SQL parameters and copying cursor columns into
 * AntiMicrobialDataType objects. The insertion adapter is built once in the constructor and turns
 * each entity into the 18 parameters of one INSERT OR REPLACE statement. insertAntiMicrobialData
 * runs that statement for a whole list inside one transaction. The two lookups bind their int
 * arguments, run the query and copy the first matching row into a new entity, or return null. Both
 * readers map the same 18 columns, so a column added to the table has to be added to createQuery,
 * bind and both readers.
 */
package com.obdeto.stg.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdeto.stg.model.AntiMicrobialDataType;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AntiMicrobialDao_Impl implements AntiMicrobialDao {
  // Database that every query and transaction here runs against; the insertion adapter is created
  // on the same instance.
  private final RoomDatabase __db;

  // Created once in the constructor and reused for every insert, so its statement text is prepared
  // from one place.
  private final EntityInsertionAdapter __insertionAdapterOfAntiMicrobialDataType;

  // Builds the adapter against the same database, so inserts share its connection and the
  // transaction opened in insertAntiMicrobialData.
  public AntiMicrobialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAntiMicrobialDataType = new EntityInsertionAdapter<AntiMicrobialDataType>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the 1-based positions that bind uses: id is 1, infectionId 2,
        // infectionSubtypeId 3, diseaseId 4, and so on up to updatedAt at 18. OR REPLACE deletes
        // any existing row that clashes on the primary key or a unique constraint before
        // inserting, so inserting a record whose key already exists overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `AntiMicrobialDataType`(`id`,`infectionId`,`infectionSubtypeId`,`diseaseId`,`causativeAgent`,`preferredAccess`,`preferredWatch`,`preferredReserve`,`alternativeAccess`,`alternativeWatch`,`alternativeReserve`,`subtypeCasuativeAgent`,`subtypePreferred`,`subtypeAlternative`,`notes`,`deletedAt`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AntiMicrobialDataType value) {
        // Example: an entity with id null and infectionId 4 binds NULL at position 1 and 4 at
        // position 2.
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
        // A null infectionSubtypeId is stored as NULL, and such a row can never satisfy the
        // equality test in getSelectedAntiMicrobialList.
        if (value.getInfectionSubtypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getInfectionSubtypeId());
        }
        if (value.getDiseaseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDiseaseId());
        }
        // Positions 5 to 18 are text columns that follow the same null-or-value pattern; they must
        // stay in step with createQuery.
        if (value.getCausativeAgent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCausativeAgent());
        }
        if (value.getPreferredAccess() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreferredAccess());
        }
        if (value.getPreferredWatch() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreferredWatch());
        }
        if (value.getPreferredReserve() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPreferredReserve());
        }
        if (value.getAlternativeAccess() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAlternativeAccess());
        }
        if (value.getAlternativeWatch() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAlternativeWatch());
        }
        if (value.getAlternativeReserve() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlternativeReserve());
        }
        if (value.getSubtypeCasuativeAgent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubtypeCasuativeAgent());
        }
        if (value.getSubtypePreferred() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubtypePreferred());
        }
        if (value.getSubtypeAlternative() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubtypeAlternative());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNotes());
        }
        // The three timestamps are stored as the text given; nothing here parses or checks them.
        if (value.getDeletedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeletedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUpdatedAt());
        }
      }
    };
  }

  // All rows go in one transaction: setTransactionSuccessful is reached only after every row is
  // inserted, so an exception on any row makes endTransaction roll back the whole list. An empty
  // list commits an empty transaction.
  @Override
  public void insertAntiMicrobialData(List<AntiMicrobialDataType> agents) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAntiMicrobialDataType.insert(agents);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committing if marked successful and
      // rolling back otherwise.
      __db.endTransaction();
    }
  }

  // Returns a single entity: the first row where infection, disease and subtype ids all match, or
  // null if none do. Rows with a NULL infectionSubtypeId never match here, while
  // getSelectedAntiMicrobial can return them.
  @Override
  public AntiMicrobialDataType getSelectedAntiMicrobialList(int infectionID, int diseasesID,
      int infectionSubtypeId) {
    final String _sql = "select * from AntiMicrobialDataType where  (infectionId=? and diseaseId=?) and infectionSubtypeId=? ";
    // Takes a pooled statement sized for three arguments; it has to be released in finally so it
    // goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Positions are 1-based and follow the order of ? in _sql. Example: arguments (2, 5, 1) select
    // infectionId=2, diseaseId=5, infectionSubtypeId=1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, infectionID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, diseasesID);
    _argIndex = 3;
    _statement.bindLong(_argIndex, infectionSubtypeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are looked up by name once before reading; getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks any of these 18 columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfInfectionId = _cursor.getColumnIndexOrThrow("infectionId");
      final int _cursorIndexOfInfectionSubtypeId = _cursor.getColumnIndexOrThrow("infectionSubtypeId");
      final int _cursorIndexOfDiseaseId = _cursor.getColumnIndexOrThrow("diseaseId");
      final int _cursorIndexOfCausativeAgent = _cursor.getColumnIndexOrThrow("causativeAgent");
      final int _cursorIndexOfPreferredAccess = _cursor.getColumnIndexOrThrow("preferredAccess");
      final int _cursorIndexOfPreferredWatch = _cursor.getColumnIndexOrThrow("preferredWatch");
      final int _cursorIndexOfPreferredReserve = _cursor.getColumnIndexOrThrow("preferredReserve");
      final int _cursorIndexOfAlternativeAccess = _cursor.getColumnIndexOrThrow("alternativeAccess");
      final int _cursorIndexOfAlternativeWatch = _cursor.getColumnIndexOrThrow("alternativeWatch");
      final int _cursorIndexOfAlternativeReserve = _cursor.getColumnIndexOrThrow("alternativeReserve");
      final int _cursorIndexOfSubtypeCasuativeAgent = _cursor.getColumnIndexOrThrow("subtypeCasuativeAgent");
      final int _cursorIndexOfSubtypePreferred = _cursor.getColumnIndexOrThrow("subtypePreferred");
      final int _cursorIndexOfSubtypeAlternative = _cursor.getColumnIndexOrThrow("subtypeAlternative");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deletedAt");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final AntiMicrobialDataType _result;
      // Only the first row is read; if several rows share the three ids, the query has no ORDER
      // BY, so SQLite decides which one comes back.
      if(_cursor.moveToFirst()) {
        _result = new AntiMicrobialDataType();
        final Integer _tmpId;
        // isNull is checked first because getInt returns 0 for a NULL column, which would look
        // like a real id of 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpInfectionId;
        if (_cursor.isNull(_cursorIndexOfInfectionId)) {
          _tmpInfectionId = null;
        } else {
          _tmpInfectionId = _cursor.getInt(_cursorIndexOfInfectionId);
        }
        _result.setInfectionId(_tmpInfectionId);
        final Integer _tmpInfectionSubtypeId;
        if (_cursor.isNull(_cursorIndexOfInfectionSubtypeId)) {
          _tmpInfectionSubtypeId = null;
        } else {
          _tmpInfectionSubtypeId = _cursor.getInt(_cursorIndexOfInfectionSubtypeId);
        }
        _result.setInfectionSubtypeId(_tmpInfectionSubtypeId);
        final Integer _tmpDiseaseId;
        if (_cursor.isNull(_cursorIndexOfDiseaseId)) {
          _tmpDiseaseId = null;
        } else {
          _tmpDiseaseId = _cursor.getInt(_cursorIndexOfDiseaseId);
        }
        _result.setDiseaseId(_tmpDiseaseId);
        // Text columns need no null check: getString gives null for a NULL column, and that null
        // is stored on the entity.
        _result.setCausativeAgent(_cursor.getString(_cursorIndexOfCausativeAgent));
        _result.setPreferredAccess(_cursor.getString(_cursorIndexOfPreferredAccess));
        _result.setPreferredWatch(_cursor.getString(_cursorIndexOfPreferredWatch));
        _result.setPreferredReserve(_cursor.getString(_cursorIndexOfPreferredReserve));
        _result.setAlternativeAccess(_cursor.getString(_cursorIndexOfAlternativeAccess));
        _result.setAlternativeWatch(_cursor.getString(_cursorIndexOfAlternativeWatch));
        _result.setAlternativeReserve(_cursor.getString(_cursorIndexOfAlternativeReserve));
        _result.setSubtypeCasuativeAgent(_cursor.getString(_cursorIndexOfSubtypeCasuativeAgent));
        _result.setSubtypePreferred(_cursor.getString(_cursorIndexOfSubtypePreferred));
        _result.setSubtypeAlternative(_cursor.getString(_cursorIndexOfSubtypeAlternative));
        _result.setNotes(_cursor.getString(_cursorIndexOfNotes));
        _result.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
        _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
        _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
      } else {
        // No match gives null rather than an empty entity, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both happen even if reading
      // a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads rows the same way as the three-id lookup, but without the subtype condition, so rows
  // with any or a NULL infectionSubtypeId qualify. When one infection and disease have several
  // subtypes, only the first row SQLite yields comes back.
  @Override
  public AntiMicrobialDataType getSelectedAntiMicrobial(int infectionID, int diseasesID) {
    final String _sql = "select * from AntiMicrobialDataType where infectionId=? and diseaseId=?";
    // Pooled statement sized for two arguments, bound in ? order: infectionID at 1, diseasesID at
    // 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, infectionID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, diseasesID);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same 18 column lookups as the three-id reader; both must change together with the table.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfInfectionId = _cursor.getColumnIndexOrThrow("infectionId");
      final int _cursorIndexOfInfectionSubtypeId = _cursor.getColumnIndexOrThrow("infectionSubtypeId");
      final int _cursorIndexOfDiseaseId = _cursor.getColumnIndexOrThrow("diseaseId");
      final int _cursorIndexOfCausativeAgent = _cursor.getColumnIndexOrThrow("causativeAgent");
      final int _cursorIndexOfPreferredAccess = _cursor.getColumnIndexOrThrow("preferredAccess");
      final int _cursorIndexOfPreferredWatch = _cursor.getColumnIndexOrThrow("preferredWatch");
      final int _cursorIndexOfPreferredReserve = _cursor.getColumnIndexOrThrow("preferredReserve");
      final int _cursorIndexOfAlternativeAccess = _cursor.getColumnIndexOrThrow("alternativeAccess");
      final int _cursorIndexOfAlternativeWatch = _cursor.getColumnIndexOrThrow("alternativeWatch");
      final int _cursorIndexOfAlternativeReserve = _cursor.getColumnIndexOrThrow("alternativeReserve");
      final int _cursorIndexOfSubtypeCasuativeAgent = _cursor.getColumnIndexOrThrow("subtypeCasuativeAgent");
      final int _cursorIndexOfSubtypePreferred = _cursor.getColumnIndexOrThrow("subtypePreferred");
      final int _cursorIndexOfSubtypeAlternative = _cursor.getColumnIndexOrThrow("subtypeAlternative");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deletedAt");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final AntiMicrobialDataType _result;
      // First row only; no ORDER BY fixes which.
      if(_cursor.moveToFirst()) {
        _result = new AntiMicrobialDataType();
        final Integer _tmpId;
        // Same NULL-versus-0 guard as above.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpInfectionId;
        if (_cursor.isNull(_cursorIndexOfInfectionId)) {
          _tmpInfectionId = null;
        } else {
          _tmpInfectionId = _cursor.getInt(_cursorIndexOfInfectionId);
        }
        _result.setInfectionId(_tmpInfectionId);
        final Integer _tmpInfectionSubtypeId;
        if (_cursor.isNull(_cursorIndexOfInfectionSubtypeId)) {
          _tmpInfectionSubtypeId = null;
        } else {
          _tmpInfectionSubtypeId = _cursor.getInt(_cursorIndexOfInfectionSubtypeId);
        }
        _result.setInfectionSubtypeId(_tmpInfectionSubtypeId);
        final Integer _tmpDiseaseId;
        if (_cursor.isNull(_cursorIndexOfDiseaseId)) {
          _tmpDiseaseId = null;
        } else {
          _tmpDiseaseId = _cursor.getInt(_cursorIndexOfDiseaseId);
        }
        _result.setDiseaseId(_tmpDiseaseId);
        _result.setCausativeAgent(_cursor.getString(_cursorIndexOfCausativeAgent));
        _result.setPreferredAccess(_cursor.getString(_cursorIndexOfPreferredAccess));
        _result.setPreferredWatch(_cursor.getString(_cursorIndexOfPreferredWatch));
        _result.setPreferredReserve(_cursor.getString(_cursorIndexOfPreferredReserve));
        _result.setAlternativeAccess(_cursor.getString(_cursorIndexOfAlternativeAccess));
        _result.setAlternativeWatch(_cursor.getString(_cursorIndexOfAlternativeWatch));
        _result.setAlternativeReserve(_cursor.getString(_cursorIndexOfAlternativeReserve));
        _result.setSubtypeCasuativeAgent(_cursor.getString(_cursorIndexOfSubtypeCasuativeAgent));
        _result.setSubtypePreferred(_cursor.getString(_cursorIndexOfSubtypePreferred));
        _result.setSubtypeAlternative(_cursor.getString(_cursorIndexOfSubtypeAlternative));
        _result.setNotes(_cursor.getString(_cursorIndexOfNotes));
        _result.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
        _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
        _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
      } else {
        // No matching row gives null.
        _result = null;
      }
      return _result;
    } finally {
      // Released in finally for the same reason as above.
      _cursor.close();
      _statement.release();
    }
  }
}
