/*
 * Room calls createOpenHelper once, when the database is built. The RoomOpenHelper callback it
 * returns creates joblistdata on a new file and stamps room_master_table with an identity hash,
 * which later opens check. onValidateSchema compares the live table with the expected columns.
 * onOpen hands the open database to the base class and starts the invalidation tracker, which
 * watches joblistdata so that observed queries rerun after writes. jobListDao builds the one DAO
 * on first use, and clearAllTables empties the table off the main thread.
 */
package com.elroria.crewApp.localDataBase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room.databaseBuilder finds by name for AppDatabase. Written in the shape of Room's
 * generated code: its one table is the one the checked-in JobListDao_Impl reads and writes, with
 * the column names and types its SQL and bind calls use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so that the double-checked lookup in jobListDao sees a fully built DAO from any
  // thread.
  private volatile JobListDao _jobListDao;

  // The helper returned here opens the file only when the database is first used.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1; RoomOpenHelper compares the identity stored in the file with the first
    // hash passed below and accepts the second in its place, and fails the open with an
    // IllegalStateException when neither matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This column list must stay identical to the one in onValidateSchema and to the SQL of
        // JobListDao_Impl; the INTEGER NOT NULL columns have no default, so every insert must give
        // them a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `joblistdata` (`jobId` INTEGER NOT NULL, `job_title` TEXT, `start_date` TEXT, `exp_date` TEXT, `discipline` TEXT, `position` TEXT, `job_description` TEXT, `role_responsibility` TEXT, `rotation` TEXT, `location_city` TEXT, `country` TEXT, `vacancy` TEXT, `well_environment` TEXT, `exp_bid_date` TEXT, `deployer_job_id` TEXT, `status` INTEGER NOT NULL, `is_favourite` INTEGER NOT NULL, `is_invited` INTEGER NOT NULL, `is_applied` INTEGER NOT NULL, `is_awarded` INTEGER NOT NULL, `created_at` TEXT, `created_time` TEXT, PRIMARY KEY(`jobId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row; its value must equal the identity
        // hash passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e55648250012a4523ee5b648e81b2f2c')");
      }

      // Used when Room rebuilds the file instead of migrating it; after the drop, the builder's
      // callbacks hear onDestructiveMigration.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `joblistdata`");
        // mCallbacks holds the callbacks added on the database builder and is null when there are
        // none.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, so the builder's callbacks see the fresh table.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the user callbacks run, so those
        // callbacks can already query and observe.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before migrations and removes the triggers Room keeps for FTS tables.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of joblistdata and reads the actual one with TableInfo.read; the
      // equality check covers column names, types, NOT NULL, primary key positions, foreign keys
      // and indices.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsJoblistdata = new HashMap<String, TableInfo.Column>(22);
        // Primary key position 1 makes jobId the only key column; 0 on every other column means it
        // is not part of the key.
        _columnsJoblistdata.put("jobId", new TableInfo.Column("jobId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("job_title", new TableInfo.Column("job_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("exp_date", new TableInfo.Column("exp_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("discipline", new TableInfo.Column("discipline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("job_description", new TableInfo.Column("job_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("role_responsibility", new TableInfo.Column("role_responsibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("rotation", new TableInfo.Column("rotation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("location_city", new TableInfo.Column("location_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("vacancy", new TableInfo.Column("vacancy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("well_environment", new TableInfo.Column("well_environment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("exp_bid_date", new TableInfo.Column("exp_bid_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("deployer_job_id", new TableInfo.Column("deployer_job_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true matches INTEGER NOT NULL in the create statement; the TEXT columns are
        // nullable.
        _columnsJoblistdata.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("is_favourite", new TableInfo.Column("is_favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("is_invited", new TableInfo.Column("is_invited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("is_applied", new TableInfo.Column("is_applied", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("is_awarded", new TableInfo.Column("is_awarded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoblistdata.put("created_time", new TableInfo.Column("created_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJoblistdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJoblistdata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJoblistdata = new TableInfo("joblistdata", _columnsJoblistdata, _foreignKeysJoblistdata, _indicesJoblistdata);
        final TableInfo _existingJoblistdata = TableInfo.read(db, "joblistdata");
        // On a mismatch both shapes go into the message, and RoomOpenHelper throws an
        // IllegalStateException carrying it.
        if (!_infoJoblistdata.equals(_existingJoblistdata)) {
          return new RoomOpenHelper.ValidationResult(false, "joblistdata(com.elroria.crewApp.localDataBase.JobListData).\n"
                  + " Expected:\n" + _infoJoblistdata + "\n"
                  + " Found:\n" + _existingJoblistdata);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e55648250012a4523ee5b648e81b2f2c", "93bd0b90b4af22f89f2f4ef4e2589fd6");
    // A null config.name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the database builder and creates the actual SQLite helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only joblistdata is tracked; there are no shadow FTS tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "joblistdata");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside Room's transaction, so the tracker sees the table change when it
      // ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `joblistdata`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction the checkpoint copies the write-ahead log into the main file. SQLite
      // cannot run VACUUM inside a transaction, so under a caller's enclosing transaction the file
      // is not compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so Room has none to check.
    _typeConvertersMap.put(JobListDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // No auto-migration specs and no auto migrations are declared.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public JobListDao jobListDao() {
    // The first read takes no lock; the lock is taken only while the DAO is missing, and the
    // second check inside it keeps a single DAO per database instance.
    if (_jobListDao != null) {
      return _jobListDao;
    } else {
      synchronized(this) {
        if(_jobListDao == null) {
          _jobListDao = new JobListDao_Impl(this);
        }
        return _jobListDao;
      }
    }
  }
}
