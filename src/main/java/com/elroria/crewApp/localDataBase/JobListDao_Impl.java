/*
 * Stores and reads job records in the local SQLite table `joblistdata` through Room, mapping the
 * 22 fields of JobListData to columns in one fixed order that every INSERT, UPDATE and row read
 * repeats. Writes go through adapter and statement objects that the constructor builds once and
 * that every later call reuses: insert, delete, full update, and a single-flag update of
 * `is_applied`. Each write runs inside its own transaction, so a failed call leaves the table as
 * it was. Each read builds a pooled RoomSQLiteQuery, binds its arguments, looks up column
 * positions by name and copies every row into a new JobListData, turning stored 0/1 integers back
 * into booleans. All methods work on the one RoomDatabase passed to the constructor and block the
 * calling thread until SQLite answers.
 */
package com.elroria.crewApp.localDataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the JobListDao contract by holding reusable statement objects tied to one database,
 * so an instance must not be shared across different RoomDatabase objects.
 */
public final class JobListDao_Impl implements JobListDao {
  /**
   * Database that owns every transaction, cursor and compiled statement used below; every method
   * runs its SQL through it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT statement, created once so that repeated inserts do not rebuild the SQL text
   * on each call.
   */
  private final EntityInsertionAdapter<JobListData> __insertionAdapterOfJobListData;

  /**
   * Reusable DELETE statement keyed only by `jobId`; it ignores all other fields of the object
   * passed in.
   */
  private final EntityDeletionOrUpdateAdapter<JobListData> __deletionAdapterOfJobListData;

  /**
   * Reusable full-row UPDATE statement that rewrites every column of the row whose `jobId`
   * matches.
   */
  private final EntityDeletionOrUpdateAdapter<JobListData> __updateAdapterOfJobListData;

  /**
   * Shared single-column UPDATE used by updateApplyStatus; it must be acquired before binding and
   * released afterwards so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateApplyStatus;

  /**
   * Only defines the SQL text and the binding rules for each statement; nothing is run against the
   * database here.
   */
  public JobListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobListData = new EntityInsertionAdapter<JobListData>(__db) {
      @Override
      public String createQuery() {
        // The 22 placeholders follow the column list left to right, so bind below must use index 1
        // for `jobId` through 22 for `created_time`; adding a column means changing the SQL and
        // the bind indices together. OR ABORT makes a constraint conflict throw rather than skip
        // or replace the row.
        return "INSERT OR ABORT INTO `joblistdata` (`jobId`,`job_title`,`start_date`,`exp_date`,`discipline`,`position`,`job_description`,`role_responsibility`,`rotation`,`location_city`,`country`,`vacancy`,`well_environment`,`exp_bid_date`,`deployer_job_id`,`status`,`is_favourite`,`is_invited`,`is_applied`,`is_awarded`,`created_at`,`created_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobListData value) {
        // The int key is widened to long because SupportSQLiteStatement has only bindLong for
        // integers.
        stmt.bindLong(1, value.jobId);
        // Each nullable String field is bound as SQL NULL when absent, because bindString does not
        // take null; this pattern repeats for every text column up to index 22.
        if (value.jobTitle == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobTitle);
        }
        if (value.startDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.startDate);
        }
        if (value.expDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.expDate);
        }
        if (value.discipline == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.discipline);
        }
        if (value.position == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.position);
        }
        if (value.jobDescription == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.jobDescription);
        }
        if (value.roleResponsibility == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.roleResponsibility);
        }
        if (value.rotation == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.rotation);
        }
        if (value.locationCity == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.locationCity);
        }
        if (value.country == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.country);
        }
        if (value.vacancy == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.vacancy);
        }
        if (value.wellEnvironment == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.wellEnvironment);
        }
        if (value.expBidDate == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.expBidDate);
        }
        if (value.deployerJobId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.deployerJobId);
        }
        // Status is a primitive int, so it can never be null and is bound directly.
        stmt.bindLong(16, value.status);
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as an integer: true becomes 1 and
        // false becomes 0, and the readers below turn any nonzero value back into true.
        _tmp = value.isFavourite ? 1 : 0;
        stmt.bindLong(17, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isInvited ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isApplied ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAwarded ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        // The two creation fields are the last text columns, at positions 21 and 22, matching the
        // end of the column list.
        if (value.createdAt == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.createdAt);
        }
        if (value.createdTime == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.createdTime);
        }
      }
    };
    this.__deletionAdapterOfJobListData = new EntityDeletionOrUpdateAdapter<JobListData>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by `jobId` alone, so a JobListData with only jobId set is enough to
        // delete a row.
        return "DELETE FROM `joblistdata` WHERE `jobId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobListData value) {
        // Only the key is bound; if no row has this jobId the statement changes nothing and raises
        // no error.
        stmt.bindLong(1, value.jobId);
      }
    };
    this.__updateAdapterOfJobListData = new EntityDeletionOrUpdateAdapter<JobListData>(__db) {
      @Override
      public String createQuery() {
        // 23 placeholders: the first 22 set every column in the same order as the INSERT, and the
        // 23rd is the WHERE key. OR ABORT makes a constraint conflict throw.
        return "UPDATE OR ABORT `joblistdata` SET `jobId` = ?,`job_title` = ?,`start_date` = ?,`exp_date` = ?,`discipline` = ?,`position` = ?,`job_description` = ?,`role_responsibility` = ?,`rotation` = ?,`location_city` = ?,`country` = ?,`vacancy` = ?,`well_environment` = ?,`exp_bid_date` = ?,`deployer_job_id` = ?,`status` = ?,`is_favourite` = ?,`is_invited` = ?,`is_applied` = ?,`is_awarded` = ?,`created_at` = ?,`created_time` = ? WHERE `jobId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobListData value) {
        // Parameter 1 writes jobId back into its own column; since parameter 23 uses the same
        // value, the key of the row never changes.
        stmt.bindLong(1, value.jobId);
        if (value.jobTitle == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobTitle);
        }
        if (value.startDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.startDate);
        }
        if (value.expDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.expDate);
        }
        if (value.discipline == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.discipline);
        }
        if (value.position == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.position);
        }
        if (value.jobDescription == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.jobDescription);
        }
        if (value.roleResponsibility == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.roleResponsibility);
        }
        if (value.rotation == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.rotation);
        }
        if (value.locationCity == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.locationCity);
        }
        if (value.country == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.country);
        }
        if (value.vacancy == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.vacancy);
        }
        if (value.wellEnvironment == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.wellEnvironment);
        }
        if (value.expBidDate == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.expBidDate);
        }
        if (value.deployerJobId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.deployerJobId);
        }
        // The flags and text fields below use the same indices and conversions as the insert
        // binding, so the two bind methods must be changed together.
        stmt.bindLong(16, value.status);
        final int _tmp;
        _tmp = value.isFavourite ? 1 : 0;
        stmt.bindLong(17, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isInvited ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isApplied ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAwarded ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.createdAt == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.createdAt);
        }
        if (value.createdTime == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.createdTime);
        }
        // Example: for jobId 42 the statement runs as SET `jobId` = 42, ... WHERE `jobId` = 42,
        // touching at most the row keyed 42.
        stmt.bindLong(23, value.jobId);
      }
    };
    this.__preparedStmtOfUpdateApplyStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes one flag column for one job without reading or rewriting the other 21 columns.
        final String _query = "UPDATE joblistdata SET is_applied = ? WHERE jobId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts any number of jobs as one unit: either every row from this call is stored or none is.
   * An empty argument list inserts nothing, but the empty transaction is still committed.
   */
  @Override
  public void insertAll(final JobListData... jobListData) {
    // Throws if this blocking call comes from a coroutine context inherited from a suspending Room
    // transaction without being inside that transaction.
    __db.assertNotSuspendingTransaction();
    // Wrapping the loop in one transaction makes it atomic. Example: with three jobs where the
    // third conflicts under OR ABORT, the exception skips setTransactionSuccessful, and
    // endTransaction rolls back the first two.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobListData.insert(jobListData);
      // Marks the transaction for commit only when every insert has returned normally; until then
      // endTransaction would roll it back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, even when insert throws, so the database is not left holding
      // an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose `jobId` equals jobListData.jobId; all other field values are ignored,
   * and a missing row is not an error.
   */
  @Override
  public void delete(final JobListData jobListData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key, runs the DELETE and returns the number of rows removed; that count
      // is discarded here.
      __deletionAdapterOfJobListData.handle(jobListData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the existing row with the same jobId. If no such row exists nothing
   * is written, and no row is inserted in its place.
   */
  @Override
  public void updateJob(final JobListData jobListData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned row count (0 or 1 for a single key) is discarded, so callers cannot tell
      // whether a row matched.
      __updateAdapterOfJobListData.handle(jobListData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets `is_applied` for one job without loading or rewriting the whole record; the other columns
   * keep their stored values.
   */
  @Override
  public void updateApplyStatus(final boolean isApplied, final int jobId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be handed back with release below, which the
    // finally block ensures.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateApplyStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean is stored as 1 or 0, matching how the insert and update adapters write the same
    // column.
    _tmp = isApplied ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Example: updateApplyStatus(true, 7) runs UPDATE joblistdata SET is_applied = 1 WHERE jobId =
    // 7; an unknown id changes no rows.
    _stmt.bindLong(_argIndex, jobId);
    // Arguments are bound before the transaction starts; only the execution itself is inside the
    // transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the shared statement is returned
      // even when the update throws.
      __preparedStmtOfUpdateApplyStatus.release(_stmt);
    }
  }

  /**
   * Returns every stored job as a new list; with no ORDER BY the row order is whatever SQLite
   * produces. An empty table gives an empty list, never null.
   */
  @Override
  public List<JobListData> getAll() {
    final String _sql = "SELECT * FROM joblistdata";
    // The query takes no arguments, so it is acquired with a bind count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the caller
    // waits for the full result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so each row is read by
      // index; a missing column throws here before any row is built.
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_date");
      final int _cursorIndexOfDiscipline = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfJobDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "job_description");
      final int _cursorIndexOfRoleResponsibility = CursorUtil.getColumnIndexOrThrow(_cursor, "role_responsibility");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "location_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfVacancy = CursorUtil.getColumnIndexOrThrow(_cursor, "vacancy");
      final int _cursorIndexOfWellEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "well_environment");
      final int _cursorIndexOfExpBidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_bid_date");
      final int _cursorIndexOfDeployerJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "deployer_job_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
      final int _cursorIndexOfIsAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_awarded");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      // The list is sized from the row count up front, so adding rows never triggers a resize.
      final List<JobListData> _result = new ArrayList<JobListData>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row remains; zero rows skip the loop entirely.
      while(_cursor.moveToNext()) {
        final JobListData _item;
        _item = new JobListData();
        // Text columns go through getString, which gives null for a stored NULL, so null fields
        // round-trip from the insert binding.
        _item.jobId = _cursor.getInt(_cursorIndexOfJobId);
        _item.jobTitle = _cursor.getString(_cursorIndexOfJobTitle);
        _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
        _item.expDate = _cursor.getString(_cursorIndexOfExpDate);
        _item.discipline = _cursor.getString(_cursorIndexOfDiscipline);
        _item.position = _cursor.getString(_cursorIndexOfPosition);
        _item.jobDescription = _cursor.getString(_cursorIndexOfJobDescription);
        _item.roleResponsibility = _cursor.getString(_cursorIndexOfRoleResponsibility);
        _item.rotation = _cursor.getString(_cursorIndexOfRotation);
        _item.locationCity = _cursor.getString(_cursorIndexOfLocationCity);
        _item.country = _cursor.getString(_cursorIndexOfCountry);
        _item.vacancy = _cursor.getString(_cursorIndexOfVacancy);
        _item.wellEnvironment = _cursor.getString(_cursorIndexOfWellEnvironment);
        _item.expBidDate = _cursor.getString(_cursorIndexOfExpBidDate);
        _item.deployerJobId = _cursor.getString(_cursorIndexOfDeployerJobId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        // Any nonzero stored value reads as true. Example: a stored 1 gives true and a stored 0
        // gives false, undoing the conversion made by bind.
        _item.isFavourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInvited);
        _item.isInvited = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsApplied);
        _item.isApplied = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAwarded);
        _item.isAwarded = _tmp_3 != 0;
        _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
        _result.add(_item);
      }
      // The result is returned from inside the try, and the finally block still runs to close the
      // cursor.
      return _result;
    } finally {
      // Closing the cursor and returning the pooled query object must happen on every path,
      // including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the jobs whose `jobId` is in the given array, even though the parameter is named
   * userIds. A null array throws NullPointerException when its length is read.
   */
  @Override
  public List<JobListData> loadAllByIds(final int[] userIds) {
    // The SQL is assembled at call time because the number of placeholders depends on the array
    // length.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM joblistdata WHERE jobId IN (");
    final int _inputSize = userIds.length;
    // Appends one comma-separated placeholder per id. Example: three ids give "IN (?,?,?)". An
    // empty array gives "IN ()", which SQLite accepts and which matches no rows, so the result is
    // an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Bind count equals the number of ids, because this query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from index 1 in array order. Duplicate ids do not repeat rows, because IN only
    // tests membership; ids with no row are skipped silently.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Rows come back in SQLite's order, not in the order of the input array.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_date");
      final int _cursorIndexOfDiscipline = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfJobDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "job_description");
      final int _cursorIndexOfRoleResponsibility = CursorUtil.getColumnIndexOrThrow(_cursor, "role_responsibility");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "location_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfVacancy = CursorUtil.getColumnIndexOrThrow(_cursor, "vacancy");
      final int _cursorIndexOfWellEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "well_environment");
      final int _cursorIndexOfExpBidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_bid_date");
      final int _cursorIndexOfDeployerJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "deployer_job_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
      final int _cursorIndexOfIsAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_awarded");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      // Presized from the number of matching rows, which can be smaller than the number of ids
      // passed in.
      final List<JobListData> _result = new ArrayList<JobListData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobListData _item_1;
        _item_1 = new JobListData();
        _item_1.jobId = _cursor.getInt(_cursorIndexOfJobId);
        _item_1.jobTitle = _cursor.getString(_cursorIndexOfJobTitle);
        _item_1.startDate = _cursor.getString(_cursorIndexOfStartDate);
        _item_1.expDate = _cursor.getString(_cursorIndexOfExpDate);
        _item_1.discipline = _cursor.getString(_cursorIndexOfDiscipline);
        _item_1.position = _cursor.getString(_cursorIndexOfPosition);
        _item_1.jobDescription = _cursor.getString(_cursorIndexOfJobDescription);
        _item_1.roleResponsibility = _cursor.getString(_cursorIndexOfRoleResponsibility);
        _item_1.rotation = _cursor.getString(_cursorIndexOfRotation);
        _item_1.locationCity = _cursor.getString(_cursorIndexOfLocationCity);
        _item_1.country = _cursor.getString(_cursorIndexOfCountry);
        _item_1.vacancy = _cursor.getString(_cursorIndexOfVacancy);
        _item_1.wellEnvironment = _cursor.getString(_cursorIndexOfWellEnvironment);
        _item_1.expBidDate = _cursor.getString(_cursorIndexOfExpBidDate);
        _item_1.deployerJobId = _cursor.getString(_cursorIndexOfDeployerJobId);
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _item_1.isFavourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInvited);
        _item_1.isInvited = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsApplied);
        _item_1.isApplied = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAwarded);
        _item_1.isAwarded = _tmp_3 != 0;
        _item_1.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item_1.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
        // Each row becomes its own JobListData; no object is reused between iterations.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one job whose title and deployer id match the given patterns, or null when none do.
   */
  @Override
  public JobListData findByTitle(final String jobTitle, final String deployerId) {
    // LIKE treats % and _ in the arguments as wildcards and by default ignores ASCII case, so
    // "driller" also matches "Driller". LIMIT 1 stops after one row, and with no ORDER BY which of
    // several matches comes back is not fixed.
    final String _sql = "SELECT * FROM joblistdata WHERE job_title LIKE ? AND deployer_job_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL; LIKE against NULL is never true, so the method then
    // returns null.
    if (jobTitle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jobTitle);
    }
    _argIndex = 2;
    if (deployerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deployerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_date");
      final int _cursorIndexOfDiscipline = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfJobDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "job_description");
      final int _cursorIndexOfRoleResponsibility = CursorUtil.getColumnIndexOrThrow(_cursor, "role_responsibility");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "location_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfVacancy = CursorUtil.getColumnIndexOrThrow(_cursor, "vacancy");
      final int _cursorIndexOfWellEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "well_environment");
      final int _cursorIndexOfExpBidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_bid_date");
      final int _cursorIndexOfDeployerJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "deployer_job_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
      final int _cursorIndexOfIsAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_awarded");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final JobListData _result;
      // moveToFirst returns false on an empty cursor, which is how the no-match case becomes a
      // null result rather than an exception.
      if (_cursor.moveToFirst()) {
        _result = new JobListData();
        _result.jobId = _cursor.getInt(_cursorIndexOfJobId);
        _result.jobTitle = _cursor.getString(_cursorIndexOfJobTitle);
        _result.startDate = _cursor.getString(_cursorIndexOfStartDate);
        _result.expDate = _cursor.getString(_cursorIndexOfExpDate);
        _result.discipline = _cursor.getString(_cursorIndexOfDiscipline);
        _result.position = _cursor.getString(_cursorIndexOfPosition);
        _result.jobDescription = _cursor.getString(_cursorIndexOfJobDescription);
        _result.roleResponsibility = _cursor.getString(_cursorIndexOfRoleResponsibility);
        _result.rotation = _cursor.getString(_cursorIndexOfRotation);
        _result.locationCity = _cursor.getString(_cursorIndexOfLocationCity);
        _result.country = _cursor.getString(_cursorIndexOfCountry);
        _result.vacancy = _cursor.getString(_cursorIndexOfVacancy);
        _result.wellEnvironment = _cursor.getString(_cursorIndexOfWellEnvironment);
        _result.expBidDate = _cursor.getString(_cursorIndexOfExpBidDate);
        _result.deployerJobId = _cursor.getString(_cursorIndexOfDeployerJobId);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _result.isFavourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInvited);
        _result.isInvited = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsApplied);
        _result.isApplied = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAwarded);
        _result.isAwarded = _tmp_3 != 0;
        _result.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
      } else {
        // Callers must check for null, since a missing job is reported this way and not by
        // throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one job by id and returns null when no row matches.
   */
  @Override
  public JobListData getJobById(final int jobId) {
    // With an integer argument, LIKE compares the text form of both sides. The digits contain no %
    // or _, so it acts as exact matching: 7 matches a stored 7 but not 17 or 70.
    final String _sql = "SELECT * FROM joblistdata WHERE jobId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_date");
      final int _cursorIndexOfDiscipline = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfJobDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "job_description");
      final int _cursorIndexOfRoleResponsibility = CursorUtil.getColumnIndexOrThrow(_cursor, "role_responsibility");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "location_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfVacancy = CursorUtil.getColumnIndexOrThrow(_cursor, "vacancy");
      final int _cursorIndexOfWellEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "well_environment");
      final int _cursorIndexOfExpBidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_bid_date");
      final int _cursorIndexOfDeployerJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "deployer_job_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
      final int _cursorIndexOfIsAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_awarded");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final JobListData _result;
      // The query has no LIMIT, but only the first row is read, so any further matches are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new JobListData();
        _result.jobId = _cursor.getInt(_cursorIndexOfJobId);
        _result.jobTitle = _cursor.getString(_cursorIndexOfJobTitle);
        _result.startDate = _cursor.getString(_cursorIndexOfStartDate);
        _result.expDate = _cursor.getString(_cursorIndexOfExpDate);
        _result.discipline = _cursor.getString(_cursorIndexOfDiscipline);
        _result.position = _cursor.getString(_cursorIndexOfPosition);
        _result.jobDescription = _cursor.getString(_cursorIndexOfJobDescription);
        _result.roleResponsibility = _cursor.getString(_cursorIndexOfRoleResponsibility);
        _result.rotation = _cursor.getString(_cursorIndexOfRotation);
        _result.locationCity = _cursor.getString(_cursorIndexOfLocationCity);
        _result.country = _cursor.getString(_cursorIndexOfCountry);
        _result.vacancy = _cursor.getString(_cursorIndexOfVacancy);
        _result.wellEnvironment = _cursor.getString(_cursorIndexOfWellEnvironment);
        _result.expBidDate = _cursor.getString(_cursorIndexOfExpBidDate);
        _result.deployerJobId = _cursor.getString(_cursorIndexOfDeployerJobId);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _result.isFavourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInvited);
        _result.isInvited = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsApplied);
        _result.isApplied = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAwarded);
        _result.isAwarded = _tmp_3 != 0;
        _result.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
      } else {
        // A missing id gives null, the same signal findByTitle uses.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every job whose stored applied flag equals the given boolean, as a new list that is
   * empty rather than null when nothing matches.
   */
  @Override
  public List<JobListData> getAppliedJobs(final boolean isApplied) {
    // The flag is compared with LIKE, so the bound 1 or 0 is matched against the text form of the
    // stored value.
    final String _sql = "SELECT * FROM joblistdata WHERE is_applied LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Example: getAppliedJobs(true) binds 1 and returns rows stored with is_applied 1;
    // getAppliedJobs(false) binds 0 and returns rows stored with 0.
    _tmp = isApplied ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_date");
      final int _cursorIndexOfDiscipline = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfJobDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "job_description");
      final int _cursorIndexOfRoleResponsibility = CursorUtil.getColumnIndexOrThrow(_cursor, "role_responsibility");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "location_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfVacancy = CursorUtil.getColumnIndexOrThrow(_cursor, "vacancy");
      final int _cursorIndexOfWellEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "well_environment");
      final int _cursorIndexOfExpBidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_bid_date");
      final int _cursorIndexOfDeployerJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "deployer_job_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
      final int _cursorIndexOfIsAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_awarded");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final List<JobListData> _result = new ArrayList<JobListData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobListData _item;
        _item = new JobListData();
        _item.jobId = _cursor.getInt(_cursorIndexOfJobId);
        _item.jobTitle = _cursor.getString(_cursorIndexOfJobTitle);
        _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
        _item.expDate = _cursor.getString(_cursorIndexOfExpDate);
        _item.discipline = _cursor.getString(_cursorIndexOfDiscipline);
        _item.position = _cursor.getString(_cursorIndexOfPosition);
        _item.jobDescription = _cursor.getString(_cursorIndexOfJobDescription);
        _item.roleResponsibility = _cursor.getString(_cursorIndexOfRoleResponsibility);
        _item.rotation = _cursor.getString(_cursorIndexOfRotation);
        _item.locationCity = _cursor.getString(_cursorIndexOfLocationCity);
        _item.country = _cursor.getString(_cursorIndexOfCountry);
        _item.vacancy = _cursor.getString(_cursorIndexOfVacancy);
        _item.wellEnvironment = _cursor.getString(_cursorIndexOfWellEnvironment);
        _item.expBidDate = _cursor.getString(_cursorIndexOfExpBidDate);
        _item.deployerJobId = _cursor.getString(_cursorIndexOfDeployerJobId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _item.isFavourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInvited);
        _item.isInvited = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsApplied);
        // The applied flag read back here is the same column the WHERE clause filtered on, so for
        // each returned row it equals the isApplied argument.
        _item.isApplied = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAwarded);
        _item.isAwarded = _tmp_4 != 0;
        _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the jobs whose favourite flag matches the argument, with the same list, ordering and
   * empty-result behaviour as getAppliedJobs.
   */
  @Override
  public List<JobListData> getFavouritesJobs(final boolean isFavourite) {
    final String _sql = "SELECT * FROM joblistdata WHERE is_favourite LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, the same encoding bind uses when rows are written, so the
    // filter finds rows stored by insertAll or updateJob.
    _tmp = isFavourite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_date");
      final int _cursorIndexOfDiscipline = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfJobDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "job_description");
      final int _cursorIndexOfRoleResponsibility = CursorUtil.getColumnIndexOrThrow(_cursor, "role_responsibility");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "location_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfVacancy = CursorUtil.getColumnIndexOrThrow(_cursor, "vacancy");
      final int _cursorIndexOfWellEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "well_environment");
      final int _cursorIndexOfExpBidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_bid_date");
      final int _cursorIndexOfDeployerJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "deployer_job_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
      final int _cursorIndexOfIsAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_awarded");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      // An empty match still yields an empty list, so callers can iterate the result without a
      // null check.
      final List<JobListData> _result = new ArrayList<JobListData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobListData _item;
        _item = new JobListData();
        _item.jobId = _cursor.getInt(_cursorIndexOfJobId);
        _item.jobTitle = _cursor.getString(_cursorIndexOfJobTitle);
        _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
        _item.expDate = _cursor.getString(_cursorIndexOfExpDate);
        _item.discipline = _cursor.getString(_cursorIndexOfDiscipline);
        _item.position = _cursor.getString(_cursorIndexOfPosition);
        _item.jobDescription = _cursor.getString(_cursorIndexOfJobDescription);
        _item.roleResponsibility = _cursor.getString(_cursorIndexOfRoleResponsibility);
        _item.rotation = _cursor.getString(_cursorIndexOfRotation);
        _item.locationCity = _cursor.getString(_cursorIndexOfLocationCity);
        _item.country = _cursor.getString(_cursorIndexOfCountry);
        _item.vacancy = _cursor.getString(_cursorIndexOfVacancy);
        _item.wellEnvironment = _cursor.getString(_cursorIndexOfWellEnvironment);
        _item.expBidDate = _cursor.getString(_cursorIndexOfExpBidDate);
        _item.deployerJobId = _cursor.getString(_cursorIndexOfDeployerJobId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _item.isFavourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInvited);
        _item.isInvited = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsApplied);
        _item.isApplied = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAwarded);
        _item.isAwarded = _tmp_4 != 0;
        _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are released here even when reading a row throws, so a failure does not
      // leave an open cursor or a pooled query held.
      _cursor.close();
      _statement.release();
    }
  }
}
