/*
 * Supplies the concrete Room database for six tables by building the SQLite open helper, whose
 * callback creates, drops and checks the version 1 schema, and by handing out DAO objects on
 * demand. On open, the callback stores the connection in mDatabase and starts invalidation
 * tracking before any user callbacks see it. The tracker watches the same six table names the
 * schema creates, so observers learn of writes to any of them. clearAllTables empties every table
 * in one transaction, then checkpoints the write-ahead log and vacuums the file. Each DAO is
 * created lazily under a lock on this and is built with this database, so all of them share one
 * open helper.
 */
package com.obdeto.stg.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obdeto.stg.db.dao.AntiMicrobialDao;
import com.obdeto.stg.db.dao.AntiMicrobialDao_Impl;
import com.obdeto.stg.db.dao.ContentDao;
import com.obdeto.stg.db.dao.ContentDao_Impl;
import com.obdeto.stg.db.dao.DiseasesDao;
import com.obdeto.stg.db.dao.DiseasesDao_Impl;
import com.obdeto.stg.db.dao.InfectionDao;
import com.obdeto.stg.db.dao.InfectionDao_Impl;
import com.obdeto.stg.db.dao.SubCategoryDao;
import com.obdeto.stg.db.dao.SubCategoryDao_Impl;
import com.obdeto.stg.db.dao.UserDao;
import com.obdeto.stg.db.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AppRoomDataBase_Impl extends AppRoomDataBase {
  /**
   * Cached DAO, null until userDao() first runs; volatile so a thread reading it outside the lock
   * sees a fully built instance once another thread has published it.
   */
  private volatile UserDao _userDao;

  /**
   * Cached like _userDao, created on the first infectionDao() call.
   */
  private volatile InfectionDao _infectionDao;

  /**
   * Cached like _userDao, created on the first diseasesDao() call.
   */
  private volatile DiseasesDao _diseasesDao;

  /**
   * Cached like _userDao, created on the first antiMicrobialDao() call.
   */
  private volatile AntiMicrobialDao _antiMicrobialDao;

  /**
   * Cached like _userDao, created on the first subCategoryDao() call.
   */
  private volatile SubCategoryDao _subCategoryDao;

  /**
   * Cached like _userDao, created on the first contentDao() call.
   */
  private volatile ContentDao _contentDao;

  /**
   * Wraps the schema logic in a RoomOpenHelper callback and passes it to whatever helper factory
   * the configuration carries, so the SQLite implementation is chosen outside this class.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the first hash passed after the delegate is the same
    // string createAllTables writes into room_master_table, so the stored and expected identities
    // can be compared on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps each CREATE harmless on a file that already has the table; only
        // UserDataList uses AUTOINCREMENT, so SQLite never reuses its ids after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDataList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fullname` TEXT, `institution` TEXT, `desgination` TEXT, `mobile` TEXT, `bmdcNo` TEXT, `username` TEXT, `createdAt` TEXT, `updatedAt` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InfectionDataType` (`id` INTEGER NOT NULL, `name` TEXT, `notes` TEXT, `status` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiseasesDataType` (`id` INTEGER NOT NULL, `infectionId` INTEGER, `infectionSubtypeId` INTEGER, `name` TEXT, `notes` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AntiMicrobialDataType` (`id` INTEGER NOT NULL, `infectionId` INTEGER, `infectionSubtypeId` INTEGER, `diseaseId` INTEGER, `causativeAgent` TEXT, `preferredAccess` TEXT, `preferredWatch` TEXT, `preferredReserve` TEXT, `alternativeAccess` TEXT, `alternativeWatch` TEXT, `alternativeReserve` TEXT, `subtypeCasuativeAgent` TEXT, `subtypePreferred` TEXT, `subtypeAlternative` TEXT, `notes` TEXT, `deletedAt` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        // Unlike the other tables, the id column here lacks NOT NULL; validateMigration expects
        // notNull false for it, so the two must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategoryDataType` (`id` INTEGER, `infectionId` INTEGER, `name` TEXT, `notes` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentDataType` (`id` INTEGER NOT NULL, `name` TEXT, `contents` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table holds the schema identity in a single row with id 42; INSERT OR
        // REPLACE overwrites that row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7adf05518a4b373b8c0e957bc6f263c3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserDataList`");
        _db.execSQL("DROP TABLE IF EXISTS `InfectionDataType`");
        _db.execSQL("DROP TABLE IF EXISTS `DiseasesDataType`");
        _db.execSQL("DROP TABLE IF EXISTS `AntiMicrobialDataType`");
        _db.execSQL("DROP TABLE IF EXISTS `SubCategoryDataType`");
        _db.execSQL("DROP TABLE IF EXISTS `ContentDataType`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Order matters: the connection is stored first so base-class calls see it, and tracking
        // is set up on it before user onOpen callbacks receive the same connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 9 equals the number of columns put below; the map is keyed by column name.
        final HashMap<String, TableInfo.Column> _columnsUserDataList = new HashMap<String, TableInfo.Column>(9);
        _columnsUserDataList.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserDataList.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0));
        _columnsUserDataList.put("institution", new TableInfo.Column("institution", "TEXT", false, 0));
        _columnsUserDataList.put("desgination", new TableInfo.Column("desgination", "TEXT", false, 0));
        _columnsUserDataList.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
        _columnsUserDataList.put("bmdcNo", new TableInfo.Column("bmdcNo", "TEXT", false, 0));
        _columnsUserDataList.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsUserDataList.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsUserDataList.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDataList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDataList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDataList = new TableInfo("UserDataList", _columnsUserDataList, _foreignKeysUserDataList, _indicesUserDataList);
        // The comparison covers columns, foreign keys and indices together, so an extra index in
        // the file fails it just as a missing column would.
        final TableInfo _existingUserDataList = TableInfo.read(_db, "UserDataList");
        // On mismatch the message prints both expected and found schemas, which shows exactly
        // which column or flag differs.
        if (! _infoUserDataList.equals(_existingUserDataList)) {
          throw new IllegalStateException("Migration didn't properly handle UserDataList(com.obdeto.stg.model.UserDataList).\n"
                  + " Expected:\n" + _infoUserDataList + "\n"
                  + " Found:\n" + _existingUserDataList);
        }
        // Four columns; status is a nullable INTEGER, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsInfectionDataType = new HashMap<String, TableInfo.Column>(4);
        _columnsInfectionDataType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsInfectionDataType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsInfectionDataType.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsInfectionDataType.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInfectionDataType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInfectionDataType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInfectionDataType = new TableInfo("InfectionDataType", _columnsInfectionDataType, _foreignKeysInfectionDataType, _indicesInfectionDataType);
        final TableInfo _existingInfectionDataType = TableInfo.read(_db, "InfectionDataType");
        if (! _infoInfectionDataType.equals(_existingInfectionDataType)) {
          throw new IllegalStateException("Migration didn't properly handle InfectionDataType(com.obdeto.stg.model.InfectionDataType).\n"
                  + " Expected:\n" + _infoInfectionDataType + "\n"
                  + " Found:\n" + _existingInfectionDataType);
        }
        // infectionId and infectionSubtypeId are plain nullable integers; no foreign keys are
        // expected, so the file must not declare any either.
        final HashMap<String, TableInfo.Column> _columnsDiseasesDataType = new HashMap<String, TableInfo.Column>(5);
        _columnsDiseasesDataType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDiseasesDataType.put("infectionId", new TableInfo.Column("infectionId", "INTEGER", false, 0));
        _columnsDiseasesDataType.put("infectionSubtypeId", new TableInfo.Column("infectionSubtypeId", "INTEGER", false, 0));
        _columnsDiseasesDataType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDiseasesDataType.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiseasesDataType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiseasesDataType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiseasesDataType = new TableInfo("DiseasesDataType", _columnsDiseasesDataType, _foreignKeysDiseasesDataType, _indicesDiseasesDataType);
        final TableInfo _existingDiseasesDataType = TableInfo.read(_db, "DiseasesDataType");
        if (! _infoDiseasesDataType.equals(_existingDiseasesDataType)) {
          throw new IllegalStateException("Migration didn't properly handle DiseasesDataType(com.obdeto.stg.model.DiseasesDataType).\n"
                  + " Expected:\n" + _infoDiseasesDataType + "\n"
                  + " Found:\n" + _existingDiseasesDataType);
        }
        // 18 entries, one for each column in the AntiMicrobialDataType CREATE statement; adding a
        // column means updating both places.
        final HashMap<String, TableInfo.Column> _columnsAntiMicrobialDataType = new HashMap<String, TableInfo.Column>(18);
        _columnsAntiMicrobialDataType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAntiMicrobialDataType.put("infectionId", new TableInfo.Column("infectionId", "INTEGER", false, 0));
        _columnsAntiMicrobialDataType.put("infectionSubtypeId", new TableInfo.Column("infectionSubtypeId", "INTEGER", false, 0));
        _columnsAntiMicrobialDataType.put("diseaseId", new TableInfo.Column("diseaseId", "INTEGER", false, 0));
        _columnsAntiMicrobialDataType.put("causativeAgent", new TableInfo.Column("causativeAgent", "TEXT", false, 0));
        _columnsAntiMicrobialDataType.put("preferredAccess", new TableInfo.Column("preferredAccess", "TEXT", false, 0));
        _columnsAntiMicrobialDataType.put("preferredWatch", new TableInfo.Column("preferredWatch", "TEXT", false, 0));
        _columnsAntiMicrobialDataType.put("preferredReserve", new TableInfo.Column("preferredReserve", "TEXT", false, 0));
        _columnsAntiMicrobialDataType.put("alternativeAccess", new TableInfo.Column("alternativeAccess", "TEXT", false, 0));
        _columnsAntiMicrobialDataType.put("alternativeWatch", new TableInfo.Column("alternativeWatch", "TEXT", false, 0));
        _columnsAntiMicrobialDataType.put("alternativeReserve", new TableInfo.Column("alternativeReserve", "TEXT", false, 0));
        _columnsAntiMicrobialDataType.put("subtypeCasuativeAgent", new TableInfo.Column("subtypeCasuativeAgent", "TEXT", false, 0));
        _columnsAntiMicrobialDataType.put("subtypePreferred", new TableInfo.Column("subtypePreferred", "TEXT", false, 0));
        _columnsAntiMicrobialDataType.put("subtypeAlternative", new TableInfo.Column("subtypeAlternative", "TEXT", false, 0));
        _columnsAntiMicrobialDataType.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsAntiMicrobialDataType.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0));
        _columnsAntiMicrobialDataType.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsAntiMicrobialDataType.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAntiMicrobialDataType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAntiMicrobialDataType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAntiMicrobialDataType = new TableInfo("AntiMicrobialDataType", _columnsAntiMicrobialDataType, _foreignKeysAntiMicrobialDataType, _indicesAntiMicrobialDataType);
        final TableInfo _existingAntiMicrobialDataType = TableInfo.read(_db, "AntiMicrobialDataType");
        if (! _infoAntiMicrobialDataType.equals(_existingAntiMicrobialDataType)) {
          throw new IllegalStateException("Migration didn't properly handle AntiMicrobialDataType(com.obdeto.stg.model.AntiMicrobialDataType).\n"
                  + " Expected:\n" + _infoAntiMicrobialDataType + "\n"
                  + " Found:\n" + _existingAntiMicrobialDataType);
        }
        final HashMap<String, TableInfo.Column> _columnsSubCategoryDataType = new HashMap<String, TableInfo.Column>(4);
        // notNull false with key position 1: the key column may hold null here, matching the
        // CREATE at the top of the class.
        _columnsSubCategoryDataType.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsSubCategoryDataType.put("infectionId", new TableInfo.Column("infectionId", "INTEGER", false, 0));
        _columnsSubCategoryDataType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSubCategoryDataType.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubCategoryDataType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubCategoryDataType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubCategoryDataType = new TableInfo("SubCategoryDataType", _columnsSubCategoryDataType, _foreignKeysSubCategoryDataType, _indicesSubCategoryDataType);
        final TableInfo _existingSubCategoryDataType = TableInfo.read(_db, "SubCategoryDataType");
        if (! _infoSubCategoryDataType.equals(_existingSubCategoryDataType)) {
          throw new IllegalStateException("Migration didn't properly handle SubCategoryDataType(com.obdeto.stg.model.SubCategoryDataType).\n"
                  + " Expected:\n" + _infoSubCategoryDataType + "\n"
                  + " Found:\n" + _existingSubCategoryDataType);
        }
        // Three columns; contents is a nullable TEXT column like the rest.
        final HashMap<String, TableInfo.Column> _columnsContentDataType = new HashMap<String, TableInfo.Column>(3);
        _columnsContentDataType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsContentDataType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsContentDataType.put("contents", new TableInfo.Column("contents", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentDataType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentDataType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentDataType = new TableInfo("ContentDataType", _columnsContentDataType, _foreignKeysContentDataType, _indicesContentDataType);
        final TableInfo _existingContentDataType = TableInfo.read(_db, "ContentDataType");
        if (! _infoContentDataType.equals(_existingContentDataType)) {
          throw new IllegalStateException("Migration didn't properly handle ContentDataType(com.obdeto.stg.model.ContentDataType).\n"
                  + " Expected:\n" + _infoContentDataType + "\n"
                  + " Found:\n" + _existingContentDataType);
        }
      }
    }, "7adf05518a4b373b8c0e957bc6f263c3", "adc552df32c6daa96db7162bade20db6");
    // The database file name comes from the configuration; with a null name
    // SupportSQLiteOpenHelper opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory decides the concrete helper; it is returned unopened, and the callback runs when
    // a database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose writes notify observers; a new table must be added here as well as to
    // the schema, or queries on it will not refresh.
    return new InvalidationTracker(this, "UserDataList","InfectionDataType","DiseasesDataType","AntiMicrobialDataType","SubCategoryDataType","ContentDataType");
  }

  /**
   * Must not run on the main thread; assertNotMainThread throws there unless the builder allowed
   * main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so either every table is emptied or, if any delete
      // throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserDataList`");
      _db.execSQL("DELETE FROM `InfectionDataType`");
      _db.execSQL("DELETE FROM `DiseasesDataType`");
      _db.execSQL("DELETE FROM `AntiMicrobialDataType`");
      _db.execSQL("DELETE FROM `SubCategoryDataType`");
      _db.execSQL("DELETE FROM `ContentDataType`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception; without setTransactionSuccessful the transaction is rolled
      // back here.
      super.endTransaction();
      // A FULL checkpoint moves write-ahead log pages into the main file before VACUUM; the
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already had one
      // open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // The second null check inside the lock stops two racing threads from each building a
      // UserDao_Impl; only the first one stores its instance.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public InfectionDao infectionDao() {
    if (_infectionDao != null) {
      return _infectionDao;
    } else {
      synchronized(this) {
        if(_infectionDao == null) {
          _infectionDao = new InfectionDao_Impl(this);
        }
        return _infectionDao;
      }
    }
  }

  @Override
  public DiseasesDao diseasesDao() {
    if (_diseasesDao != null) {
      return _diseasesDao;
    } else {
      synchronized(this) {
        if(_diseasesDao == null) {
          _diseasesDao = new DiseasesDao_Impl(this);
        }
        return _diseasesDao;
      }
    }
  }

  @Override
  public AntiMicrobialDao antiMicrobialDao() {
    if (_antiMicrobialDao != null) {
      return _antiMicrobialDao;
    } else {
      synchronized(this) {
        if(_antiMicrobialDao == null) {
          _antiMicrobialDao = new AntiMicrobialDao_Impl(this);
        }
        return _antiMicrobialDao;
      }
    }
  }

  @Override
  public SubCategoryDao subCategoryDao() {
    if (_subCategoryDao != null) {
      return _subCategoryDao;
    } else {
      synchronized(this) {
        if(_subCategoryDao == null) {
          _subCategoryDao = new SubCategoryDao_Impl(this);
        }
        return _subCategoryDao;
      }
    }
  }

  @Override
  public ContentDao contentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }
}
