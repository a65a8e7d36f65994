/*
 * Stores, changes and reads UserDetailModel rows in a SQLite table through Room. The constructor
 * builds three statement adapters (insert, delete by id, update by id) that share one database
 * handle. Each write method wraps one adapter call in its own transaction, so a failed statement
 * leaves the table unchanged. Each read method runs a fixed SELECT, maps each cursor row onto the
 * six-argument UserDetailModel constructor, and closes the cursor and releases the pooled query in
 * a finally block. The two counters return a single COUNT(*) value, with 0 as a fallback when the
 * cursor has no row.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method blocks the calling thread until the database work is done; results are returned
 * directly rather than through observable or asynchronous types.
 */
public final class UserDetailDAO_Impl implements UserDetailDAO {
  /**
   * Handle that every adapter and query runs against; the write methods open and end their
   * transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserDetailModel> __insertionAdapterOfUserDetailModel;

  private final EntityDeletionOrUpdateAdapter<UserDetailModel> __deletionAdapterOfUserDetailModel;

  private final EntityDeletionOrUpdateAdapter<UserDetailModel> __updateAdapterOfUserDetailModel;

  public UserDetailDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a model's six fields in column order and runs one INSERT per call to insert.
    this.__insertionAdapterOfUserDetailModel = new EntityInsertionAdapter<UserDetailModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next key: a model with id
        // 0 is stored under a fresh id, while a model with id 5 is stored as 5. OR ABORT makes a
        // clash with an existing id fail the statement with an exception instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `UserDetailModel` (`id`,`dates`,`locationtype`,`sitename`,`description`,`supervisorname`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetailModel value) {
        // Positions 1 to 6 follow the column list of the query; each string field is checked so
        // that a null field is stored as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.dates == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dates);
        }
        if (value.locationtype == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.locationtype);
        }
        if (value.sitename == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sitename);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.supervisorname == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.supervisorname);
        }
      }
    };
    // Deletes only by primary key: every other field of the passed model is ignored, and an id
    // with no matching row deletes nothing.
    this.__deletionAdapterOfUserDetailModel = new EntityDeletionOrUpdateAdapter<UserDetailModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserDetailModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetailModel value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfUserDetailModel = new EntityDeletionOrUpdateAdapter<UserDetailModel>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is overwritten on the row whose id equals the model's id. A
        // model whose id matches no row changes nothing, and a constraint failure aborts the
        // statement.
        return "UPDATE OR ABORT `UserDetailModel` SET `id` = ?,`dates` = ?,`locationtype` = ?,`sitename` = ?,`description` = ?,`supervisorname` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetailModel value) {
        stmt.bindLong(1, value.id);
        if (value.dates == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dates);
        }
        if (value.locationtype == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.locationtype);
        }
        if (value.sitename == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sitename);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.supervisorname == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.supervisorname);
        }
        // Position 7 is the WHERE id; because it gets the same value as position 1, the key of the
        // updated row stays the same.
        stmt.bindLong(7, value.id);
      }
    };
  }

  @Override
  public void insertContacts(final UserDetailModel userDetailModel) {
    // Fails fast if called from inside a suspending (coroutine) transaction, which these blocking
    // methods do not support.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back before the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDetailModel.insert(userDetailModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContacts(final UserDetailModel userDetailModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one model, under the same commit-or-roll-back pattern as
      // insertContacts.
      __deletionAdapterOfUserDetailModel.handle(userDetailModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateContacts(final UserDetailModel userDetailModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern again: the UPDATE is committed only if handle returns without throwing.
      __updateAdapterOfUserDetailModel.handle(userDetailModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserDetailModel> getAllUserDetais() {
    // There is no ORDER BY, so row order is not fixed; an empty table gives an empty list, never
    // null.
    final String _sql = "SELECT * FROM UserDetailModel";
    // Takes a query object from Room's shared pool. The 0 means the SQL has no ? parameters. The
    // object must be released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copy, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfLocationtype = CursorUtil.getColumnIndexOrThrow(_cursor, "locationtype");
      final int _cursorIndexOfSitename = CursorUtil.getColumnIndexOrThrow(_cursor, "sitename");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSupervisorname = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorname");
      // Presizing to the row count avoids regrowth while the loop adds one model per row.
      final List<UserDetailModel> _result = new ArrayList<UserDetailModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserDetailModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDates;
        // getString yields null for a NULL column, so unset fields come back as null strings.
        _tmpDates = _cursor.getString(_cursorIndexOfDates);
        final String _tmpLocationtype;
        _tmpLocationtype = _cursor.getString(_cursorIndexOfLocationtype);
        final String _tmpSitename;
        _tmpSitename = _cursor.getString(_cursorIndexOfSitename);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpSupervisorname;
        _tmpSupervisorname = _cursor.getString(_cursorIndexOfSupervisorname);
        _item = new UserDetailModel(_tmpId,_tmpDates,_tmpLocationtype,_tmpSitename,_tmpDescription,_tmpSupervisorname);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is always closed and the pooled statement is
      // always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserDetailModel> getSiteList() {
    // SQLite's LIKE ignores ASCII case and the % wildcards match anywhere, so 'Site', 'site' and
    // 'Worksite' all qualify; getSiteCount, by contrast, counts only the exact value 'Site', so
    // the two can disagree.
    final String _sql = "Select * FROM USERDETAILMODEL WHERE locationtype LIKE '%site%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfLocationtype = CursorUtil.getColumnIndexOrThrow(_cursor, "locationtype");
      final int _cursorIndexOfSitename = CursorUtil.getColumnIndexOrThrow(_cursor, "sitename");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSupervisorname = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorname");
      final List<UserDetailModel> _result = new ArrayList<UserDetailModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserDetailModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDates;
        _tmpDates = _cursor.getString(_cursorIndexOfDates);
        final String _tmpLocationtype;
        _tmpLocationtype = _cursor.getString(_cursorIndexOfLocationtype);
        final String _tmpSitename;
        _tmpSitename = _cursor.getString(_cursorIndexOfSitename);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpSupervisorname;
        _tmpSupervisorname = _cursor.getString(_cursorIndexOfSupervisorname);
        _item = new UserDetailModel(_tmpId,_tmpDates,_tmpLocationtype,_tmpSitename,_tmpDescription,_tmpSupervisorname);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserDetailModel> getYardList() {
    // Same substring rule with 'yard': 'Yard', 'YARD' and 'Backyard' all match, so this list can
    // be longer than getyardCount, which needs the exact value 'Yard'.
    final String _sql = "Select * FROM USERDETAILMODEL WHERE locationtype LIKE '%yard%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfLocationtype = CursorUtil.getColumnIndexOrThrow(_cursor, "locationtype");
      final int _cursorIndexOfSitename = CursorUtil.getColumnIndexOrThrow(_cursor, "sitename");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSupervisorname = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorname");
      final List<UserDetailModel> _result = new ArrayList<UserDetailModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserDetailModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDates;
        _tmpDates = _cursor.getString(_cursorIndexOfDates);
        final String _tmpLocationtype;
        _tmpLocationtype = _cursor.getString(_cursorIndexOfLocationtype);
        final String _tmpSitename;
        _tmpSitename = _cursor.getString(_cursorIndexOfSitename);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpSupervisorname;
        _tmpSupervisorname = _cursor.getString(_cursorIndexOfSupervisorname);
        _item = new UserDetailModel(_tmpId,_tmpDates,_tmpLocationtype,_tmpSitename,_tmpDescription,_tmpSupervisorname);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserDetailModel getItemById(final int id) {
    final String _sql = "SELECT * FROM UserDetailModel WHERE id = ?";
    // One ? parameter, bound at position 1 on the next line.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfLocationtype = CursorUtil.getColumnIndexOrThrow(_cursor, "locationtype");
      final int _cursorIndexOfSitename = CursorUtil.getColumnIndexOrThrow(_cursor, "sitename");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSupervisorname = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorname");
      final UserDetailModel _result;
      // Only the first row is read; id is the primary key, so at most one row can match.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDates;
        _tmpDates = _cursor.getString(_cursorIndexOfDates);
        final String _tmpLocationtype;
        _tmpLocationtype = _cursor.getString(_cursorIndexOfLocationtype);
        final String _tmpSitename;
        _tmpSitename = _cursor.getString(_cursorIndexOfSitename);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpSupervisorname;
        _tmpSupervisorname = _cursor.getString(_cursorIndexOfSupervisorname);
        _result = new UserDetailModel(_tmpId,_tmpDates,_tmpLocationtype,_tmpSitename,_tmpDescription,_tmpSupervisorname);
      } else {
        // No row has that id: the caller gets null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSiteCount() {
    // = compares text case-sensitively under SQLite's default collation, so rows holding 'site' or
    // 'SITE' are not counted.
    final String _sql = "SELECT COUNT(*)  FROM UserDetailModel WHERE locationtype = 'Site'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so on an empty table this branch runs and reads 0; the
      // else branch is only a fallback.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getyardCount() {
    // Same as getSiteCount with the exact value 'Yard'.
    final String _sql = "SELECT COUNT(*)  FROM UserDetailModel WHERE locationtype = 'Yard'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
