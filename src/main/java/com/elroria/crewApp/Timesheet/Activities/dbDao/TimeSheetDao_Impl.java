/*
 * Stores and reads TimeSheet rows in the SQLite table Erp_timesheet through Room, using the
 * RoomDatabase passed to the constructor. Writes go through an insert-or-replace adapter that
 * binds 31 columns, or through three reusable statements that clear the table, delete by timesheet
 * id, or set a status. Reads rebuild fresh TimeSheet objects column by column. Each write first
 * checks that no suspending transaction is active, then runs inside its own transaction that
 * either commits or rolls back. Because SQLite table names ignore case, Erp_timesheet and
 * erp_timesheet in the queries name the same table.
 */
package com.elroria.crewApp.Timesheet.Activities.dbDao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread, so callers decide which thread does the
 * database work.
 */
public final class TimeSheetDao_Impl implements TimeSheetDao {
  /**
   * Database that compiles every statement here and supplies the begin, mark-successful and end
   * calls wrapped around each write.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by both insert methods, for one entity or a list. Each execution
   * binds one TimeSheet through bind below.
   */
  private final EntityInsertionAdapter<TimeSheet> __insertionAdapterOfTimeSheet;

  /**
   * Reusable statement behind clearTable. Each acquire must be matched by a release, which
   * clearTable does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Reusable statement behind deleteByTimeSheetId. Its one placeholder is rebound on every call
   * before execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTimeSheetId;

  /**
   * Reusable statement behind updateTimesheetStatus, with placeholder 1 for the new status and 2
   * for the timesheet id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimesheetStatus;

  public TimeSheetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeSheet = new EntityInsertionAdapter<TimeSheet>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a conflict on a unique constraint delete the existing row and
        // write this one, rather than aborting. The column order fixes the bind positions:
        // posting_position_id is 1 and user_id is 31. Any column added, removed or reordered here
        // must be matched in bind.
        return "INSERT OR REPLACE INTO `Erp_timesheet` (`posting_position_id`,`id`,`timesheet_ouid`,`timesheet_validation_body`,`timesheet_id`,`timesheet_num`,`timesheet_date`,`emp_id`,`emp_code`,`emp_name`,`doc_num`,`party_id`,`party_name`,`party_branch_id`,`party_branch_name`,`role_id`,`role_name`,`attendance_fr_date`,`attendance_to_date`,`hitch_fr_date`,`hitch_to_date`,`timesheet_status`,`payperiod_id`,`payperiod_name`,`country_id`,`country_name`,`download_url`,`status_concluded`,`concluded_comment`,`concluded_comment_time`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeSheet value) {
        stmt.bindLong(1, value.getPostingPositionId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getOUId());
        // The null branch is needed because Android's SQLite bindString throws
        // IllegalArgumentException for a null value, which would fail the whole insert.
        if (value.getValidationBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValidationBody());
        }
        // timesheet_id is bound here, and deleteByTimeSheetId and updateTimesheetStatus match rows
        // on this value.
        stmt.bindLong(5, value.getTimeSheetId());
        if (value.getTimeSheetNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTimeSheetNumber());
        }
        if (value.getTimeSheetDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeSheetDate());
        }
        stmt.bindLong(8, value.getEmployeeId());
        if (value.getEmployeeCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmployeeCode());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmployeeName());
        }
        if (value.getDocumentNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDocumentNumber());
        }
        stmt.bindLong(12, value.getPartyId());
        if (value.getPartyName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPartyName());
        }
        stmt.bindLong(14, value.getPartyBranchId());
        if (value.getPartyBranchName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPartyBranchName());
        }
        stmt.bindLong(16, value.getRoleId());
        if (value.getRoleName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRoleName());
        }
        if (value.getAttendanceFromDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAttendanceFromDate());
        }
        if (value.getAttendanceToDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAttendanceToDate());
        }
        if (value.getHitchFromDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHitchFromDate());
        }
        if (value.getHitchToDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHitchToDate());
        }
        // timesheet_status at position 22 is the same column that updateTimesheetStatus later
        // overwrites in place.
        if (value.getStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStatus());
        }
        stmt.bindLong(23, value.getPayperiodId());
        if (value.getPayperiodName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPayperiodName());
        }
        stmt.bindLong(25, value.getCountryId());
        if (value.getCountryName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCountryName());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDownloadUrl());
        }
        if (value.getFinalStatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFinalStatus());
        }
        if (value.getFinalComment() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getFinalComment());
        }
        if (value.getFinalCommentTime() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFinalCommentTime());
        }
        // user_id is read from a String getter, so it is stored as text, unlike the numeric id
        // columns above.
        if (value.getUserID() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUserID());
        }
      }
    };
    // Deletes every row in the table with no condition. On an empty table it simply affects
    // nothing.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Erp_timesheet";
        return _query;
      }
    };
    // Removes every row whose timesheet_id equals the bound value. A value matching no row deletes
    // nothing and raises no error.
    this.__preparedStmtOfDeleteByTimeSheetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM erp_timesheet WHERE timesheet_id = ?";
        return _query;
      }
    };
    // Sets timesheet_status on every row with the given timesheet_id and leaves all other columns
    // unchanged.
    this.__preparedStmtOfUpdateTimesheetStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE erp_timesheet SET timesheet_status=? WHERE timesheet_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertTimeSheets(final List<TimeSheet> timeSheets) {
    // Fails with an exception if called from inside a suspending transaction, before any statement
    // is touched.
    __db.assertNotSuspendingTransaction();
    // The transaction makes a list insert all-or-nothing. If inserting the third of three rows
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back the first two. An
    // empty list commits with no rows written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeSheet.insert(timeSheets);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, whether it commits or rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertTimeSheet(final TimeSheet timeSheets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeSheet.insert(timeSheets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, so it is held for the whole write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when executeUpdateDelete throws, so
      // the next call can reuse it.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void deleteByTimeSheetId(final int timesheet_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTimeSheetId.acquire();
    // The int id is widened to long for binding. It is bound before the transaction starts, so a
    // bind failure never opens a transaction.
    _stmt.bindLong(1, timesheet_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTimeSheetId.release(_stmt);
    }
  }

  @Override
  public void updateTimesheetStatus(final String status, final int timesheetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimesheetStatus.acquire();
    int _argIndex = 1;
    // A null status is stored as SQL NULL rather than rejected, which clears the column on the
    // matched rows.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    // Index 2 is the WHERE placeholder. Swapping these indices would write the id into the status
    // and match on the status text.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timesheetId);
    __db.beginTransaction();
    try {
      // No matching timesheet_id means zero rows change, and the method still returns normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, matching the order used in clearTable and
      // deleteByTimeSheetId.
      __preparedStmtOfUpdateTimesheetStatus.release(_stmt);
    }
  }

  @Override
  public List<TimeSheet> getAllTimeSheets() {
    // Fixed query with no placeholders, which is why the statement below is acquired with zero
    // arguments.
    final String _sql = "SELECT * FROM erp_timesheet";
    // Pooled query object that must be handed back with release once the cursor is closed, as the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if any named column is missing from the result, so a schema mismatch fails before any row
      // is read.
      final int _cursorIndexOfPostingPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "posting_position_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOUId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_ouid");
      final int _cursorIndexOfValidationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_validation_body");
      final int _cursorIndexOfTimeSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_id");
      final int _cursorIndexOfTimeSheetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_num");
      final int _cursorIndexOfTimeSheetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_date");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_id");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_code");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_name");
      final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "doc_num");
      final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(_cursor, "party_id");
      final int _cursorIndexOfPartyName = CursorUtil.getColumnIndexOrThrow(_cursor, "party_name");
      final int _cursorIndexOfPartyBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "party_branch_id");
      final int _cursorIndexOfPartyBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "party_branch_name");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_name");
      final int _cursorIndexOfAttendanceFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_fr_date");
      final int _cursorIndexOfAttendanceToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_to_date");
      final int _cursorIndexOfHitchFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_fr_date");
      final int _cursorIndexOfHitchToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_to_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_status");
      final int _cursorIndexOfPayperiodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payperiod_id");
      final int _cursorIndexOfPayperiodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payperiod_name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfFinalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status_concluded");
      final int _cursorIndexOfFinalComment = CursorUtil.getColumnIndexOrThrow(_cursor, "concluded_comment");
      final int _cursorIndexOfFinalCommentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "concluded_comment_time");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // The cursor's row count sizes the list up front, so adding rows does not grow the backing
      // array.
      final List<TimeSheet> _result = new ArrayList<TimeSheet>(_cursor.getCount());
      // moveToNext starts before the first row and returns false past the last one, so an empty
      // table skips the loop entirely.
      while (_cursor.moveToNext()) {
        final TimeSheet _item;
        // A new TimeSheet is built for every row, so entries in the returned list never share
        // state.
        _item = new TimeSheet();
        // Integer columns are read with getInt and text columns with getString, mirroring the
        // bindLong and bindString split used when inserting.
        _item.setPostingPositionId(_cursor.getInt(_cursorIndexOfPostingPositionId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOUId(_cursor.getInt(_cursorIndexOfOUId));
        _item.setValidationBody(_cursor.getString(_cursorIndexOfValidationBody));
        _item.setTimeSheetId(_cursor.getInt(_cursorIndexOfTimeSheetId));
        _item.setTimeSheetNumber(_cursor.getString(_cursorIndexOfTimeSheetNumber));
        _item.setTimeSheetDate(_cursor.getString(_cursorIndexOfTimeSheetDate));
        _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _item.setEmployeeCode(_cursor.getString(_cursorIndexOfEmployeeCode));
        _item.setEmployeeName(_cursor.getString(_cursorIndexOfEmployeeName));
        _item.setDocumentNumber(_cursor.getString(_cursorIndexOfDocumentNumber));
        _item.setPartyId(_cursor.getInt(_cursorIndexOfPartyId));
        _item.setPartyName(_cursor.getString(_cursorIndexOfPartyName));
        _item.setPartyBranchId(_cursor.getInt(_cursorIndexOfPartyBranchId));
        _item.setPartyBranchName(_cursor.getString(_cursorIndexOfPartyBranchName));
        _item.setRoleId(_cursor.getInt(_cursorIndexOfRoleId));
        _item.setRoleName(_cursor.getString(_cursorIndexOfRoleName));
        _item.setAttendanceFromDate(_cursor.getString(_cursorIndexOfAttendanceFromDate));
        _item.setAttendanceToDate(_cursor.getString(_cursorIndexOfAttendanceToDate));
        _item.setHitchFromDate(_cursor.getString(_cursorIndexOfHitchFromDate));
        _item.setHitchToDate(_cursor.getString(_cursorIndexOfHitchToDate));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setPayperiodId(_cursor.getInt(_cursorIndexOfPayperiodId));
        _item.setPayperiodName(_cursor.getString(_cursorIndexOfPayperiodName));
        _item.setCountryId(_cursor.getInt(_cursorIndexOfCountryId));
        _item.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
        _item.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        _item.setFinalStatus(_cursor.getString(_cursorIndexOfFinalStatus));
        _item.setFinalComment(_cursor.getString(_cursorIndexOfFinalComment));
        _item.setFinalCommentTime(_cursor.getString(_cursorIndexOfFinalCommentTime));
        _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
        _result.add(_item);
      }
      // An empty table yields an empty list, never null.
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally keeps both from leaking when a
      // column lookup or setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TimeSheet> getTimeSheet(final int posting_position_id) {
    final String _sql = "SELECT * FROM erp_timesheet WHERE posting_position_id = ?";
    // Acquired for one argument, matching the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int parameter is widened to long for binding. Position 1 is the only placeholder.
    _statement.bindLong(_argIndex, posting_position_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookup and per-row mapping from here on repeat getAllTimeSheets exactly. A
      // column change must be made in both methods and in bind.
      final int _cursorIndexOfPostingPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "posting_position_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOUId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_ouid");
      final int _cursorIndexOfValidationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_validation_body");
      final int _cursorIndexOfTimeSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_id");
      final int _cursorIndexOfTimeSheetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_num");
      final int _cursorIndexOfTimeSheetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_date");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_id");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_code");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_name");
      final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "doc_num");
      final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(_cursor, "party_id");
      final int _cursorIndexOfPartyName = CursorUtil.getColumnIndexOrThrow(_cursor, "party_name");
      final int _cursorIndexOfPartyBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "party_branch_id");
      final int _cursorIndexOfPartyBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "party_branch_name");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_name");
      final int _cursorIndexOfAttendanceFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_fr_date");
      final int _cursorIndexOfAttendanceToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_to_date");
      final int _cursorIndexOfHitchFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_fr_date");
      final int _cursorIndexOfHitchToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_to_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_status");
      final int _cursorIndexOfPayperiodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payperiod_id");
      final int _cursorIndexOfPayperiodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payperiod_name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfFinalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status_concluded");
      final int _cursorIndexOfFinalComment = CursorUtil.getColumnIndexOrThrow(_cursor, "concluded_comment");
      final int _cursorIndexOfFinalCommentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "concluded_comment_time");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Capacity comes from the filtered row count, which is zero when no row has this posting
      // position.
      final List<TimeSheet> _result = new ArrayList<TimeSheet>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TimeSheet _item;
        _item = new TimeSheet();
        // Each column goes through the setter paired with it in getAllTimeSheets, so both reads
        // produce identical objects for the same row.
        _item.setPostingPositionId(_cursor.getInt(_cursorIndexOfPostingPositionId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOUId(_cursor.getInt(_cursorIndexOfOUId));
        _item.setValidationBody(_cursor.getString(_cursorIndexOfValidationBody));
        _item.setTimeSheetId(_cursor.getInt(_cursorIndexOfTimeSheetId));
        _item.setTimeSheetNumber(_cursor.getString(_cursorIndexOfTimeSheetNumber));
        _item.setTimeSheetDate(_cursor.getString(_cursorIndexOfTimeSheetDate));
        _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _item.setEmployeeCode(_cursor.getString(_cursorIndexOfEmployeeCode));
        _item.setEmployeeName(_cursor.getString(_cursorIndexOfEmployeeName));
        _item.setDocumentNumber(_cursor.getString(_cursorIndexOfDocumentNumber));
        _item.setPartyId(_cursor.getInt(_cursorIndexOfPartyId));
        _item.setPartyName(_cursor.getString(_cursorIndexOfPartyName));
        _item.setPartyBranchId(_cursor.getInt(_cursorIndexOfPartyBranchId));
        _item.setPartyBranchName(_cursor.getString(_cursorIndexOfPartyBranchName));
        _item.setRoleId(_cursor.getInt(_cursorIndexOfRoleId));
        _item.setRoleName(_cursor.getString(_cursorIndexOfRoleName));
        _item.setAttendanceFromDate(_cursor.getString(_cursorIndexOfAttendanceFromDate));
        _item.setAttendanceToDate(_cursor.getString(_cursorIndexOfAttendanceToDate));
        _item.setHitchFromDate(_cursor.getString(_cursorIndexOfHitchFromDate));
        _item.setHitchToDate(_cursor.getString(_cursorIndexOfHitchToDate));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setPayperiodId(_cursor.getInt(_cursorIndexOfPayperiodId));
        _item.setPayperiodName(_cursor.getString(_cursorIndexOfPayperiodName));
        _item.setCountryId(_cursor.getInt(_cursorIndexOfCountryId));
        _item.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
        _item.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        _item.setFinalStatus(_cursor.getString(_cursorIndexOfFinalStatus));
        _item.setFinalComment(_cursor.getString(_cursorIndexOfFinalComment));
        _item.setFinalCommentTime(_cursor.getString(_cursorIndexOfFinalCommentTime));
        _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
        _result.add(_item);
      }
      // An unmatched posting position returns an empty list rather than null, so callers can
      // iterate without a check.
      return _result;
    } finally {
      // Runs in finally, closing the cursor and returning the pooled query on every exit path.
      _cursor.close();
      _statement.release();
    }
  }
}
