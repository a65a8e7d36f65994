/*
 * Stores and reads Attendance records in the Erp_attendance SQLite table through Room. The
 * constructor builds four reusable statements on one RoomDatabase: an insert-or-replace, a delete
 * keyed on uniqueNum, a full-row update keyed on uniqueNum, and a delete of every row. Every write
 * method wraps its statement in its own transaction on that database, so a batch either commits as
 * a whole or is rolled back when an exception escapes. The read methods bind their filter values
 * into a pooled RoomSQLiteQuery, find each column index by name, copy cursor rows into new
 * Attendance objects through their setters, and close the cursor and release the query in a
 * finally block.
 */
package com.elroria.crewApp.Timesheet.Activities.dbDao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elroria.crewApp.Timesheet.Activities.dbTables.Attendance;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AttendanceDao against the database passed to the constructor. The only state is the
 * final handles below, which every method shares, so one instance serves repeated calls without
 * rebuilding any SQL.
 */
public final class AttendanceDao_Impl implements AttendanceDao {
  /**
   * Database that every statement and query runs against; it also owns the begin, mark-successful
   * and end transaction calls each write method makes.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement used by insertAttendance; one compiled statement is rebound and executed for
   * each element of a list.
   */
  private final EntityInsertionAdapter<Attendance> __insertionAdapterOfAttendance;

  /**
   * Delete-by-key statement used by both deleteAttendance overloads; only the uniqueNum of each
   * passed object is read.
   */
  private final EntityDeletionOrUpdateAdapter<Attendance> __deletionAdapterOfAttendance;

  /**
   * Full-row update statement used by updateAttendance, matched on uniqueNum.
   */
  private final EntityDeletionOrUpdateAdapter<Attendance> __updateAdapterOfAttendance;

  /**
   * Shared delete-all statement for clearTable; every acquire() must be paired with a release() so
   * the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Only SQL text and binding rules are set up here; nothing touches the database until a DAO
   * method runs, so building this object is cheap.
   */
  public AttendanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttendance = new EntityInsertionAdapter<Attendance>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key is replaced, not rejected. nullif(?,
        // 0) stores NULL when uniqueNum is 0, so a new record left at 0 lets the table assign its
        // key. Example: uniqueNum 0 inserts a fresh row; uniqueNum 7 with a row 7 already present
        // replaces row 7. The 18 placeholders follow the column list in order.
        return "INSERT OR REPLACE INTO `Erp_attendance` (`uniqueNum`,`id`,`ou_id`,`validation_body`,`att_version`,`att_id`,`att_posting_pos_id`,`att_date`,`att_work_type_id`,`att_work_type_subid`,`att_emp_id`,`att_mmdetail_id`,`att_supervisor`,`att_remark`,`att_work_done`,`att_loc_id`,`att_modified_on`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attendance value) {
        // Slot 1 feeds the nullif(?, 0) expression, so a uniqueNum of 0 here becomes NULL in the
        // table.
        stmt.bindLong(1, value.getUniqueNum());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getOUId());
        // A null Java string is bound as SQL NULL. bindString on Android rejects a null argument,
        // so every nullable text field takes this branch check.
        if (value.getValidationBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValidationBody());
        }
        // Numeric fields are bound with bindLong and have no null branch; each is written exactly
        // as the getter returns it.
        stmt.bindLong(5, value.getDailyAttendanceVersion());
        stmt.bindLong(6, value.getDailyAttendanceId());
        stmt.bindLong(7, value.getPostingPositionId());
        // The date is stored as text, so its format is whatever the caller put in;
        // getAttendanceByDate later matches it with LIKE, which depends on that format.
        if (value.getDailyAttendanceAttendanceDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDailyAttendanceAttendanceDate());
        }
        // Slots 9 to 12 hold the four ids that getAttendance, getSiteList and getYardList filter
        // on.
        stmt.bindLong(9, value.getWorkTypeId());
        stmt.bindLong(10, value.getWorkSubTypeId());
        stmt.bindLong(11, value.getEmployeeId());
        stmt.bindLong(12, value.getMMDetailId());
        if (value.getDailyAttendanceSupervisor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDailyAttendanceSupervisor());
        }
        if (value.getDailyAttendanceRemarks() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDailyAttendanceRemarks());
        }
        if (value.getDailyAttendanceWorkDone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDailyAttendanceWorkDone());
        }
        if (value.getDailyAttendanceLocation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDailyAttendanceLocation());
        }
        if (value.getDailyAttendanceModifiedOn() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDailyAttendanceModifiedOn());
        }
        // Last column; slot 18 is the final placeholder in the insert, so no value is left
        // unbound.
        if (value.getUserID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserID());
        }
      }
    };
    // Deletes by uniqueNum alone. Every other field of the passed object is ignored, so an
    // Attendance holding only the right key still removes the full row.
    this.__deletionAdapterOfAttendance = new EntityDeletionOrUpdateAdapter<Attendance>(__db) {
      @Override
      public String createQuery() {
        // When no row has the bound uniqueNum, the statement changes nothing and raises no error.
        return "DELETE FROM `Erp_attendance` WHERE `uniqueNum` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attendance value) {
        // The same key the update adapter uses in its WHERE clause.
        stmt.bindLong(1, value.getUniqueNum());
      }
    };
    // Rewrites all 18 columns of the row whose uniqueNum matches the object. Fields left null or 0
    // on the object overwrite the stored values, so callers should pass a complete record, such as
    // one loaded by a read method here.
    this.__updateAdapterOfAttendance = new EntityDeletionOrUpdateAdapter<Attendance>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; updateAttendance
        // then skips setTransactionSuccessful, so the transaction rolls back. The 19th placeholder
        // is the WHERE key. SET writes uniqueNum back with the same value it matches on, so the
        // key never changes. A uniqueNum with no matching row updates nothing.
        return "UPDATE OR ABORT `Erp_attendance` SET `uniqueNum` = ?,`id` = ?,`ou_id` = ?,`validation_body` = ?,`att_version` = ?,`att_id` = ?,`att_posting_pos_id` = ?,`att_date` = ?,`att_work_type_id` = ?,`att_work_type_subid` = ?,`att_emp_id` = ?,`att_mmdetail_id` = ?,`att_supervisor` = ?,`att_remark` = ?,`att_work_done` = ?,`att_loc_id` = ?,`att_modified_on` = ?,`user_id` = ? WHERE `uniqueNum` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attendance value) {
        // Slots 1 to 18 mirror the insert binding exactly; any column change has to be made in
        // both adapters.
        stmt.bindLong(1, value.getUniqueNum());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getOUId());
        if (value.getValidationBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValidationBody());
        }
        stmt.bindLong(5, value.getDailyAttendanceVersion());
        stmt.bindLong(6, value.getDailyAttendanceId());
        stmt.bindLong(7, value.getPostingPositionId());
        if (value.getDailyAttendanceAttendanceDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDailyAttendanceAttendanceDate());
        }
        stmt.bindLong(9, value.getWorkTypeId());
        stmt.bindLong(10, value.getWorkSubTypeId());
        stmt.bindLong(11, value.getEmployeeId());
        stmt.bindLong(12, value.getMMDetailId());
        if (value.getDailyAttendanceSupervisor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDailyAttendanceSupervisor());
        }
        if (value.getDailyAttendanceRemarks() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDailyAttendanceRemarks());
        }
        if (value.getDailyAttendanceWorkDone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDailyAttendanceWorkDone());
        }
        if (value.getDailyAttendanceLocation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDailyAttendanceLocation());
        }
        if (value.getDailyAttendanceModifiedOn() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDailyAttendanceModifiedOn());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserID());
        }
        // Slot 19 binds uniqueNum a second time for the WHERE clause. Without it the statement
        // would run with that parameter unbound and match no row.
        stmt.bindLong(19, value.getUniqueNum());
      }
    };
    // A SharedSQLiteStatement with no parameters, so one compiled statement can be acquired, run
    // and released on every clearTable call.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so ERP_ATTENDANCE names the same table as the
        // `Erp_attendance` used by the adapters.
        final String _query = "DELETE FROM ERP_ATTENDANCE";
        return _query;
      }
    };
  }

  @Override
  public void insertAttendance(final List<Attendance> attendanceList) {
    // Room check run before any blocking database call; it throws instead of starting this
    // transaction when the calling context conflicts with a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are written in list order. Two elements with the same non-zero uniqueNum both
      // succeed, and because of OR REPLACE the later one is what stays stored.
      __insertionAdapterOfAttendance.insert(attendanceList);
      // This must be the last step in the try. endTransaction commits only when this flag is set
      // and otherwise rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed even when the insert throws; otherwise the
      // database would stay inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAttendance(final Attendance attendanceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the object's uniqueNum and runs the delete once.
      __deletionAdapterOfAttendance.handle(attendanceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAttendance(final List<Attendance> attendanceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reuses one compiled statement and rebinds it for each element.
      __deletionAdapterOfAttendance.handleMultiple(attendanceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAttendance(final Attendance attendanceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An OR ABORT constraint failure surfaces as an exception here, skipping the next line so
      // endTransaction rolls back.
      __updateAdapterOfAttendance.handle(attendanceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the release in finally has to run on every path or
    // later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows; this method drops it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is not handed to another caller while this
      // transaction is still open.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<Attendance> getSiteList(String subWorkTypeId, int posid, int wid, int eid, int mid) {
    final String _sql = "Select * FROM ERP_ATTENDANCE WHERE att_work_type_subid != ? AND att_posting_pos_id = ? AND att_work_type_id = ? AND att_emp_id = ? AND att_mmdetail_id = ?";
    // Takes a query from Room's pool sized for 5 parameters; release() in the finally below
    // returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null subWorkTypeId cannot go through bindString, so it is bound as SQL NULL; see the
    // method comment for the effect on results.
    if (subWorkTypeId == null) {
      _statement.bindNull( _argIndex);
    } else {
      _statement.bindString(_argIndex,subWorkTypeId);
    }
    _argIndex = 2;
    // Slots 2 to 5 follow the order of the WHERE clause: posting position, work type, employee,
    // then the mmdetail id.
    _statement.bindLong( _argIndex, posid);
    _argIndex = 3;
    _statement.bindLong( _argIndex, wid);
    _argIndex = 4;
    _statement.bindLong( _argIndex, eid);
    _argIndex = 5;
    _statement.bindLong( _argIndex, mid);
    // Same blocking-call check as the write methods, run before the query opens a cursor.
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means the query takes no
    // cancellation signal; the cursor must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, not by position, so SELECT * keeps working if the table's
      // column order differs. A missing column name throws IllegalArgumentException before any row
      // is read.
      final int _cursorIndexOfUniqueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNum");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOUId = CursorUtil.getColumnIndexOrThrow(_cursor, "ou_id");
      final int _cursorIndexOfValidationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_body");
      final int _cursorIndexOfDailyAttendanceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "att_version");
      final int _cursorIndexOfDailyAttendanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_id");
      final int _cursorIndexOfPostingPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_posting_pos_id");
      final int _cursorIndexOfDailyAttendanceAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_date");
      final int _cursorIndexOfWorkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_id");
      final int _cursorIndexOfWorkSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_subid");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_emp_id");
      final int _cursorIndexOfMMDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_mmdetail_id");
      final int _cursorIndexOfDailyAttendanceSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "att_supervisor");
      final int _cursorIndexOfDailyAttendanceRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "att_remark");
      final int _cursorIndexOfDailyAttendanceWorkDone = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_done");
      final int _cursorIndexOfDailyAttendanceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "att_loc_id");
      final int _cursorIndexOfDailyAttendanceModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "att_modified_on");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Presized with the row count; no matching rows gives an empty list, never null.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and stops
      // after the last.
      while(_cursor.moveToNext()) {
        final Attendance _item;
        // A fresh object per row; no Attendance is shared between list entries.
        _item = new Attendance();
        // Integer columns are read with getInt, so stored values are taken as Java ints.
        _item.setUniqueNum(_cursor.getInt(_cursorIndexOfUniqueNum));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOUId(_cursor.getInt(_cursorIndexOfOUId));
        final String _tmpValidationBody;
        // Text columns go straight into the setters, with no trimming or parsing of the stored
        // strings.
        _tmpValidationBody = _cursor.getString(_cursorIndexOfValidationBody);
        _item.setValidationBody(_tmpValidationBody);
        _item.setDailyAttendanceVersion(_cursor.getInt(_cursorIndexOfDailyAttendanceVersion));
        _item.setDailyAttendanceId(_cursor.getInt(_cursorIndexOfDailyAttendanceId));
        _item.setPostingPositionId(_cursor.getInt(_cursorIndexOfPostingPositionId));
        final String _tmpDailyAttendanceAttendanceDate;
        _tmpDailyAttendanceAttendanceDate = _cursor.getString(_cursorIndexOfDailyAttendanceAttendanceDate);
        _item.setDailyAttendanceAttendanceDate(_tmpDailyAttendanceAttendanceDate);
        _item.setWorkTypeId(_cursor.getInt(_cursorIndexOfWorkTypeId));
        _item.setWorkSubTypeId(_cursor.getInt(_cursorIndexOfWorkSubTypeId));
        _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _item.setMMDetailId(_cursor.getInt(_cursorIndexOfMMDetailId));
        final String _tmpDailyAttendanceSupervisor;
        _tmpDailyAttendanceSupervisor = _cursor.getString(_cursorIndexOfDailyAttendanceSupervisor);
        _item.setDailyAttendanceSupervisor(_tmpDailyAttendanceSupervisor);
        final String _tmpDailyAttendanceRemarks;
        _tmpDailyAttendanceRemarks = _cursor.getString(_cursorIndexOfDailyAttendanceRemarks);
        _item.setDailyAttendanceRemarks(_tmpDailyAttendanceRemarks);
        final String _tmpDailyAttendanceWorkDone;
        _tmpDailyAttendanceWorkDone = _cursor.getString(_cursorIndexOfDailyAttendanceWorkDone);
        _item.setDailyAttendanceWorkDone(_tmpDailyAttendanceWorkDone);
        final String _tmpDailyAttendanceLocation;
        _tmpDailyAttendanceLocation = _cursor.getString(_cursorIndexOfDailyAttendanceLocation);
        _item.setDailyAttendanceLocation(_tmpDailyAttendanceLocation);
        final String _tmpDailyAttendanceModifiedOn;
        _tmpDailyAttendanceModifiedOn = _cursor.getString(_cursorIndexOfDailyAttendanceModifiedOn);
        _item.setDailyAttendanceModifiedOn(_tmpDailyAttendanceModifiedOn);
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _item.setUserID(_tmpUserID);
        // Rows are added in cursor order; the SQL has no ORDER BY, so callers should not rely on
        // any particular ordering.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query then released; both run even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Attendance> getYardList(String subWorkTypeId, int posid, int wid, int eid, int mid) {
    final String _sql = "Select * FROM ERP_ATTENDANCE WHERE att_work_type_subid = ? AND att_posting_pos_id = ? AND att_work_type_id = ? AND att_emp_id = ? AND att_mmdetail_id = ?";
    // Five parameters, matching the five placeholders; a different count would leave slots unbound
    // or out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Null becomes SQL NULL, so no row can match.
    if (subWorkTypeId == null) {
      _statement.bindNull( _argIndex);
    } else {
      _statement.bindString(_argIndex,subWorkTypeId);
    }
    _argIndex = 2;
    _statement.bindLong( _argIndex, posid);
    _argIndex = 3;
    _statement.bindLong( _argIndex, wid);
    _argIndex = 4;
    _statement.bindLong( _argIndex, eid);
    _argIndex = 5;
    _statement.bindLong( _argIndex, mid);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without copying it; the finally below closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNum");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOUId = CursorUtil.getColumnIndexOrThrow(_cursor, "ou_id");
      final int _cursorIndexOfValidationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_body");
      final int _cursorIndexOfDailyAttendanceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "att_version");
      final int _cursorIndexOfDailyAttendanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_id");
      final int _cursorIndexOfPostingPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_posting_pos_id");
      final int _cursorIndexOfDailyAttendanceAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_date");
      final int _cursorIndexOfWorkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_id");
      final int _cursorIndexOfWorkSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_subid");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_emp_id");
      final int _cursorIndexOfMMDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_mmdetail_id");
      final int _cursorIndexOfDailyAttendanceSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "att_supervisor");
      final int _cursorIndexOfDailyAttendanceRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "att_remark");
      final int _cursorIndexOfDailyAttendanceWorkDone = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_done");
      final int _cursorIndexOfDailyAttendanceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "att_loc_id");
      final int _cursorIndexOfDailyAttendanceModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "att_modified_on");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Empty when nothing matches, never null.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendance _item;
        _item = new Attendance();
        _item.setUniqueNum(_cursor.getInt(_cursorIndexOfUniqueNum));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOUId(_cursor.getInt(_cursorIndexOfOUId));
        final String _tmpValidationBody;
        _tmpValidationBody = _cursor.getString(_cursorIndexOfValidationBody);
        _item.setValidationBody(_tmpValidationBody);
        _item.setDailyAttendanceVersion(_cursor.getInt(_cursorIndexOfDailyAttendanceVersion));
        _item.setDailyAttendanceId(_cursor.getInt(_cursorIndexOfDailyAttendanceId));
        _item.setPostingPositionId(_cursor.getInt(_cursorIndexOfPostingPositionId));
        final String _tmpDailyAttendanceAttendanceDate;
        _tmpDailyAttendanceAttendanceDate = _cursor.getString(_cursorIndexOfDailyAttendanceAttendanceDate);
        _item.setDailyAttendanceAttendanceDate(_tmpDailyAttendanceAttendanceDate);
        _item.setWorkTypeId(_cursor.getInt(_cursorIndexOfWorkTypeId));
        _item.setWorkSubTypeId(_cursor.getInt(_cursorIndexOfWorkSubTypeId));
        _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _item.setMMDetailId(_cursor.getInt(_cursorIndexOfMMDetailId));
        final String _tmpDailyAttendanceSupervisor;
        _tmpDailyAttendanceSupervisor = _cursor.getString(_cursorIndexOfDailyAttendanceSupervisor);
        _item.setDailyAttendanceSupervisor(_tmpDailyAttendanceSupervisor);
        final String _tmpDailyAttendanceRemarks;
        _tmpDailyAttendanceRemarks = _cursor.getString(_cursorIndexOfDailyAttendanceRemarks);
        _item.setDailyAttendanceRemarks(_tmpDailyAttendanceRemarks);
        final String _tmpDailyAttendanceWorkDone;
        _tmpDailyAttendanceWorkDone = _cursor.getString(_cursorIndexOfDailyAttendanceWorkDone);
        _item.setDailyAttendanceWorkDone(_tmpDailyAttendanceWorkDone);
        final String _tmpDailyAttendanceLocation;
        _tmpDailyAttendanceLocation = _cursor.getString(_cursorIndexOfDailyAttendanceLocation);
        _item.setDailyAttendanceLocation(_tmpDailyAttendanceLocation);
        final String _tmpDailyAttendanceModifiedOn;
        _tmpDailyAttendanceModifiedOn = _cursor.getString(_cursorIndexOfDailyAttendanceModifiedOn);
        _item.setDailyAttendanceModifiedOn(_tmpDailyAttendanceModifiedOn);
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _item.setUserID(_tmpUserID);
        _result.add(_item);
      }
      // The list holds one new Attendance per matching row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Attendance getAttendanceByDate(String date) {
    final String _sql = "SELECT * FROM Erp_attendance WHERE att_date LIKE ?";
    // One parameter for the single LIKE placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date is bound as SQL NULL; LIKE NULL is never true, so the method then returns null.
    if (date == null) {
      _statement.bindNull( _argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    // The whole result set is queried even though only its first row is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNum");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOUId = CursorUtil.getColumnIndexOrThrow(_cursor, "ou_id");
      final int _cursorIndexOfValidationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_body");
      final int _cursorIndexOfDailyAttendanceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "att_version");
      final int _cursorIndexOfDailyAttendanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_id");
      final int _cursorIndexOfPostingPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_posting_pos_id");
      final int _cursorIndexOfDailyAttendanceAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_date");
      final int _cursorIndexOfWorkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_id");
      final int _cursorIndexOfWorkSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_subid");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_emp_id");
      final int _cursorIndexOfMMDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_mmdetail_id");
      final int _cursorIndexOfDailyAttendanceSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "att_supervisor");
      final int _cursorIndexOfDailyAttendanceRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "att_remark");
      final int _cursorIndexOfDailyAttendanceWorkDone = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_done");
      final int _cursorIndexOfDailyAttendanceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "att_loc_id");
      final int _cursorIndexOfDailyAttendanceModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "att_modified_on");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Assigned exactly once on each branch below, which is why it can be final.
      final Attendance _result;
      // Only the first row is read. With several matching dates, which row comes first is not
      // fixed, because the SQL has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new Attendance();
        _result.setUniqueNum(_cursor.getInt(_cursorIndexOfUniqueNum));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setOUId(_cursor.getInt(_cursorIndexOfOUId));
        final String _tmpValidationBody;
        _tmpValidationBody = _cursor.getString(_cursorIndexOfValidationBody);
        _result.setValidationBody(_tmpValidationBody);
        _result.setDailyAttendanceVersion(_cursor.getInt(_cursorIndexOfDailyAttendanceVersion));
        _result.setDailyAttendanceId(_cursor.getInt(_cursorIndexOfDailyAttendanceId));
        _result.setPostingPositionId(_cursor.getInt(_cursorIndexOfPostingPositionId));
        final String _tmpDailyAttendanceAttendanceDate;
        _tmpDailyAttendanceAttendanceDate = _cursor.getString(_cursorIndexOfDailyAttendanceAttendanceDate);
        _result.setDailyAttendanceAttendanceDate(_tmpDailyAttendanceAttendanceDate);
        _result.setWorkTypeId(_cursor.getInt(_cursorIndexOfWorkTypeId));
        _result.setWorkSubTypeId(_cursor.getInt(_cursorIndexOfWorkSubTypeId));
        _result.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _result.setMMDetailId(_cursor.getInt(_cursorIndexOfMMDetailId));
        final String _tmpDailyAttendanceSupervisor;
        _tmpDailyAttendanceSupervisor = _cursor.getString(_cursorIndexOfDailyAttendanceSupervisor);
        _result.setDailyAttendanceSupervisor(_tmpDailyAttendanceSupervisor);
        final String _tmpDailyAttendanceRemarks;
        _tmpDailyAttendanceRemarks = _cursor.getString(_cursorIndexOfDailyAttendanceRemarks);
        _result.setDailyAttendanceRemarks(_tmpDailyAttendanceRemarks);
        final String _tmpDailyAttendanceWorkDone;
        _tmpDailyAttendanceWorkDone = _cursor.getString(_cursorIndexOfDailyAttendanceWorkDone);
        _result.setDailyAttendanceWorkDone(_tmpDailyAttendanceWorkDone);
        final String _tmpDailyAttendanceLocation;
        _tmpDailyAttendanceLocation = _cursor.getString(_cursorIndexOfDailyAttendanceLocation);
        _result.setDailyAttendanceLocation(_tmpDailyAttendanceLocation);
        final String _tmpDailyAttendanceModifiedOn;
        _tmpDailyAttendanceModifiedOn = _cursor.getString(_cursorIndexOfDailyAttendanceModifiedOn);
        _result.setDailyAttendanceModifiedOn(_tmpDailyAttendanceModifiedOn);
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _result.setUserID(_tmpUserID);
      } else {
        // No matching row gives null rather than an empty Attendance, so callers must check for
        // null.
        _result = null;
      }
      // Either the first matching row or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Attendance> getAttendance(int postId, int wid, int eid, int mid) {
    final String _sql = "SELECT * FROM ERP_ATTENDANCE WHERE att_posting_pos_id = ? AND att_work_type_id = ? AND att_emp_id = ? AND att_mmdetail_id = ?";
    // Four parameters: posting position, work type, employee and mmdetail id, bound in that order
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong( _argIndex, postId);
    _argIndex = 2;
    _statement.bindLong( _argIndex, wid);
    _argIndex = 3;
    _statement.bindLong( _argIndex, eid);
    _argIndex = 4;
    _statement.bindLong( _argIndex, mid);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor that the finally below closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNum");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOUId = CursorUtil.getColumnIndexOrThrow(_cursor, "ou_id");
      final int _cursorIndexOfValidationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_body");
      final int _cursorIndexOfDailyAttendanceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "att_version");
      final int _cursorIndexOfDailyAttendanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_id");
      final int _cursorIndexOfPostingPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_posting_pos_id");
      final int _cursorIndexOfDailyAttendanceAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_date");
      final int _cursorIndexOfWorkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_id");
      final int _cursorIndexOfWorkSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_subid");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_emp_id");
      final int _cursorIndexOfMMDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_mmdetail_id");
      final int _cursorIndexOfDailyAttendanceSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "att_supervisor");
      final int _cursorIndexOfDailyAttendanceRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "att_remark");
      final int _cursorIndexOfDailyAttendanceWorkDone = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_done");
      final int _cursorIndexOfDailyAttendanceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "att_loc_id");
      final int _cursorIndexOfDailyAttendanceModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "att_modified_on");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // An empty list, not null, when nothing matches.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendance _item;
        _item = new Attendance();
        _item.setUniqueNum(_cursor.getInt(_cursorIndexOfUniqueNum));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOUId(_cursor.getInt(_cursorIndexOfOUId));
        final String _tmpValidationBody;
        _tmpValidationBody = _cursor.getString(_cursorIndexOfValidationBody);
        _item.setValidationBody(_tmpValidationBody);
        _item.setDailyAttendanceVersion(_cursor.getInt(_cursorIndexOfDailyAttendanceVersion));
        _item.setDailyAttendanceId(_cursor.getInt(_cursorIndexOfDailyAttendanceId));
        _item.setPostingPositionId(_cursor.getInt(_cursorIndexOfPostingPositionId));
        final String _tmpDailyAttendanceAttendanceDate;
        _tmpDailyAttendanceAttendanceDate = _cursor.getString(_cursorIndexOfDailyAttendanceAttendanceDate);
        _item.setDailyAttendanceAttendanceDate(_tmpDailyAttendanceAttendanceDate);
        _item.setWorkTypeId(_cursor.getInt(_cursorIndexOfWorkTypeId));
        _item.setWorkSubTypeId(_cursor.getInt(_cursorIndexOfWorkSubTypeId));
        _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _item.setMMDetailId(_cursor.getInt(_cursorIndexOfMMDetailId));
        final String _tmpDailyAttendanceSupervisor;
        _tmpDailyAttendanceSupervisor = _cursor.getString(_cursorIndexOfDailyAttendanceSupervisor);
        _item.setDailyAttendanceSupervisor(_tmpDailyAttendanceSupervisor);
        final String _tmpDailyAttendanceRemarks;
        _tmpDailyAttendanceRemarks = _cursor.getString(_cursorIndexOfDailyAttendanceRemarks);
        _item.setDailyAttendanceRemarks(_tmpDailyAttendanceRemarks);
        final String _tmpDailyAttendanceWorkDone;
        _tmpDailyAttendanceWorkDone = _cursor.getString(_cursorIndexOfDailyAttendanceWorkDone);
        _item.setDailyAttendanceWorkDone(_tmpDailyAttendanceWorkDone);
        final String _tmpDailyAttendanceLocation;
        _tmpDailyAttendanceLocation = _cursor.getString(_cursorIndexOfDailyAttendanceLocation);
        _item.setDailyAttendanceLocation(_tmpDailyAttendanceLocation);
        final String _tmpDailyAttendanceModifiedOn;
        _tmpDailyAttendanceModifiedOn = _cursor.getString(_cursorIndexOfDailyAttendanceModifiedOn);
        _item.setDailyAttendanceModifiedOn(_tmpDailyAttendanceModifiedOn);
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _item.setUserID(_tmpUserID);
        _result.add(_item);
      }
      // Rows are returned in cursor order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Attendance> getUnSubmittedAttendance() {
    final String _sql = "SELECT * FROM Erp_attendance WHERE id != 0";
    // Zero parameters: the filter is a constant in the SQL, so nothing is bound before the query
    // runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the other reads; the cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNum");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOUId = CursorUtil.getColumnIndexOrThrow(_cursor, "ou_id");
      final int _cursorIndexOfValidationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_body");
      final int _cursorIndexOfDailyAttendanceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "att_version");
      final int _cursorIndexOfDailyAttendanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_id");
      final int _cursorIndexOfPostingPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_posting_pos_id");
      final int _cursorIndexOfDailyAttendanceAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_date");
      final int _cursorIndexOfWorkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_id");
      final int _cursorIndexOfWorkSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_subid");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_emp_id");
      final int _cursorIndexOfMMDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_mmdetail_id");
      final int _cursorIndexOfDailyAttendanceSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "att_supervisor");
      final int _cursorIndexOfDailyAttendanceRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "att_remark");
      final int _cursorIndexOfDailyAttendanceWorkDone = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_done");
      final int _cursorIndexOfDailyAttendanceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "att_loc_id");
      final int _cursorIndexOfDailyAttendanceModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "att_modified_on");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Presized from the cursor; empty when every stored id is 0.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendance _item;
        _item = new Attendance();
        _item.setUniqueNum(_cursor.getInt(_cursorIndexOfUniqueNum));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOUId(_cursor.getInt(_cursorIndexOfOUId));
        final String _tmpValidationBody;
        _tmpValidationBody = _cursor.getString(_cursorIndexOfValidationBody);
        _item.setValidationBody(_tmpValidationBody);
        _item.setDailyAttendanceVersion(_cursor.getInt(_cursorIndexOfDailyAttendanceVersion));
        _item.setDailyAttendanceId(_cursor.getInt(_cursorIndexOfDailyAttendanceId));
        _item.setPostingPositionId(_cursor.getInt(_cursorIndexOfPostingPositionId));
        final String _tmpDailyAttendanceAttendanceDate;
        _tmpDailyAttendanceAttendanceDate = _cursor.getString(_cursorIndexOfDailyAttendanceAttendanceDate);
        _item.setDailyAttendanceAttendanceDate(_tmpDailyAttendanceAttendanceDate);
        _item.setWorkTypeId(_cursor.getInt(_cursorIndexOfWorkTypeId));
        _item.setWorkSubTypeId(_cursor.getInt(_cursorIndexOfWorkSubTypeId));
        _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _item.setMMDetailId(_cursor.getInt(_cursorIndexOfMMDetailId));
        final String _tmpDailyAttendanceSupervisor;
        _tmpDailyAttendanceSupervisor = _cursor.getString(_cursorIndexOfDailyAttendanceSupervisor);
        _item.setDailyAttendanceSupervisor(_tmpDailyAttendanceSupervisor);
        final String _tmpDailyAttendanceRemarks;
        _tmpDailyAttendanceRemarks = _cursor.getString(_cursorIndexOfDailyAttendanceRemarks);
        _item.setDailyAttendanceRemarks(_tmpDailyAttendanceRemarks);
        final String _tmpDailyAttendanceWorkDone;
        _tmpDailyAttendanceWorkDone = _cursor.getString(_cursorIndexOfDailyAttendanceWorkDone);
        _item.setDailyAttendanceWorkDone(_tmpDailyAttendanceWorkDone);
        final String _tmpDailyAttendanceLocation;
        _tmpDailyAttendanceLocation = _cursor.getString(_cursorIndexOfDailyAttendanceLocation);
        _item.setDailyAttendanceLocation(_tmpDailyAttendanceLocation);
        final String _tmpDailyAttendanceModifiedOn;
        _tmpDailyAttendanceModifiedOn = _cursor.getString(_cursorIndexOfDailyAttendanceModifiedOn);
        _item.setDailyAttendanceModifiedOn(_tmpDailyAttendanceModifiedOn);
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _item.setUserID(_tmpUserID);
        _result.add(_item);
      }
      // The caller receives fresh Attendance objects; changing them does not change the table
      // until updateAttendance or insertAttendance writes them back.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Attendance> getUnSubmittedAttendance(int postid) {
    final String _sql = "SELECT * FROM Erp_attendance WHERE id != 0 AND att_posting_pos_id = ?";
    // One parameter, the posting position id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong( _argIndex, postid);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor that the finally below closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNum");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOUId = CursorUtil.getColumnIndexOrThrow(_cursor, "ou_id");
      final int _cursorIndexOfValidationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_body");
      final int _cursorIndexOfDailyAttendanceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "att_version");
      final int _cursorIndexOfDailyAttendanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_id");
      final int _cursorIndexOfPostingPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_posting_pos_id");
      final int _cursorIndexOfDailyAttendanceAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_date");
      final int _cursorIndexOfWorkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_id");
      final int _cursorIndexOfWorkSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_subid");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_emp_id");
      final int _cursorIndexOfMMDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_mmdetail_id");
      final int _cursorIndexOfDailyAttendanceSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "att_supervisor");
      final int _cursorIndexOfDailyAttendanceRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "att_remark");
      final int _cursorIndexOfDailyAttendanceWorkDone = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_done");
      final int _cursorIndexOfDailyAttendanceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "att_loc_id");
      final int _cursorIndexOfDailyAttendanceModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "att_modified_on");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Empty list, not null, when no row passes both conditions.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendance _item;
        _item = new Attendance();
        _item.setUniqueNum(_cursor.getInt(_cursorIndexOfUniqueNum));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOUId(_cursor.getInt(_cursorIndexOfOUId));
        final String _tmpValidationBody;
        _tmpValidationBody = _cursor.getString(_cursorIndexOfValidationBody);
        _item.setValidationBody(_tmpValidationBody);
        _item.setDailyAttendanceVersion(_cursor.getInt(_cursorIndexOfDailyAttendanceVersion));
        _item.setDailyAttendanceId(_cursor.getInt(_cursorIndexOfDailyAttendanceId));
        _item.setPostingPositionId(_cursor.getInt(_cursorIndexOfPostingPositionId));
        final String _tmpDailyAttendanceAttendanceDate;
        _tmpDailyAttendanceAttendanceDate = _cursor.getString(_cursorIndexOfDailyAttendanceAttendanceDate);
        _item.setDailyAttendanceAttendanceDate(_tmpDailyAttendanceAttendanceDate);
        _item.setWorkTypeId(_cursor.getInt(_cursorIndexOfWorkTypeId));
        _item.setWorkSubTypeId(_cursor.getInt(_cursorIndexOfWorkSubTypeId));
        _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _item.setMMDetailId(_cursor.getInt(_cursorIndexOfMMDetailId));
        final String _tmpDailyAttendanceSupervisor;
        _tmpDailyAttendanceSupervisor = _cursor.getString(_cursorIndexOfDailyAttendanceSupervisor);
        _item.setDailyAttendanceSupervisor(_tmpDailyAttendanceSupervisor);
        final String _tmpDailyAttendanceRemarks;
        _tmpDailyAttendanceRemarks = _cursor.getString(_cursorIndexOfDailyAttendanceRemarks);
        _item.setDailyAttendanceRemarks(_tmpDailyAttendanceRemarks);
        final String _tmpDailyAttendanceWorkDone;
        _tmpDailyAttendanceWorkDone = _cursor.getString(_cursorIndexOfDailyAttendanceWorkDone);
        _item.setDailyAttendanceWorkDone(_tmpDailyAttendanceWorkDone);
        final String _tmpDailyAttendanceLocation;
        _tmpDailyAttendanceLocation = _cursor.getString(_cursorIndexOfDailyAttendanceLocation);
        _item.setDailyAttendanceLocation(_tmpDailyAttendanceLocation);
        final String _tmpDailyAttendanceModifiedOn;
        _tmpDailyAttendanceModifiedOn = _cursor.getString(_cursorIndexOfDailyAttendanceModifiedOn);
        _item.setDailyAttendanceModifiedOn(_tmpDailyAttendanceModifiedOn);
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _item.setUserID(_tmpUserID);
        _result.add(_item);
      }
      // Rows come back in cursor order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Attendance> getAttendanceForHitch(int postid) {
    final String _sql = "SELECT * FROM Erp_attendance WHERE att_posting_pos_id = ?";
    // One parameter, bound with bindLong below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong( _argIndex, postid);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor that the finally below closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNum");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOUId = CursorUtil.getColumnIndexOrThrow(_cursor, "ou_id");
      final int _cursorIndexOfValidationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_body");
      final int _cursorIndexOfDailyAttendanceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "att_version");
      final int _cursorIndexOfDailyAttendanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_id");
      final int _cursorIndexOfPostingPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_posting_pos_id");
      final int _cursorIndexOfDailyAttendanceAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_date");
      final int _cursorIndexOfWorkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_id");
      final int _cursorIndexOfWorkSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_type_subid");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_emp_id");
      final int _cursorIndexOfMMDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_mmdetail_id");
      final int _cursorIndexOfDailyAttendanceSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "att_supervisor");
      final int _cursorIndexOfDailyAttendanceRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "att_remark");
      final int _cursorIndexOfDailyAttendanceWorkDone = CursorUtil.getColumnIndexOrThrow(_cursor, "att_work_done");
      final int _cursorIndexOfDailyAttendanceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "att_loc_id");
      final int _cursorIndexOfDailyAttendanceModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "att_modified_on");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Empty list, not null, when the posting position has no rows.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendance _item;
        _item = new Attendance();
        _item.setUniqueNum(_cursor.getInt(_cursorIndexOfUniqueNum));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOUId(_cursor.getInt(_cursorIndexOfOUId));
        final String _tmpValidationBody;
        _tmpValidationBody = _cursor.getString(_cursorIndexOfValidationBody);
        _item.setValidationBody(_tmpValidationBody);
        _item.setDailyAttendanceVersion(_cursor.getInt(_cursorIndexOfDailyAttendanceVersion));
        _item.setDailyAttendanceId(_cursor.getInt(_cursorIndexOfDailyAttendanceId));
        _item.setPostingPositionId(_cursor.getInt(_cursorIndexOfPostingPositionId));
        final String _tmpDailyAttendanceAttendanceDate;
        _tmpDailyAttendanceAttendanceDate = _cursor.getString(_cursorIndexOfDailyAttendanceAttendanceDate);
        _item.setDailyAttendanceAttendanceDate(_tmpDailyAttendanceAttendanceDate);
        _item.setWorkTypeId(_cursor.getInt(_cursorIndexOfWorkTypeId));
        _item.setWorkSubTypeId(_cursor.getInt(_cursorIndexOfWorkSubTypeId));
        _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _item.setMMDetailId(_cursor.getInt(_cursorIndexOfMMDetailId));
        final String _tmpDailyAttendanceSupervisor;
        _tmpDailyAttendanceSupervisor = _cursor.getString(_cursorIndexOfDailyAttendanceSupervisor);
        _item.setDailyAttendanceSupervisor(_tmpDailyAttendanceSupervisor);
        final String _tmpDailyAttendanceRemarks;
        _tmpDailyAttendanceRemarks = _cursor.getString(_cursorIndexOfDailyAttendanceRemarks);
        _item.setDailyAttendanceRemarks(_tmpDailyAttendanceRemarks);
        final String _tmpDailyAttendanceWorkDone;
        _tmpDailyAttendanceWorkDone = _cursor.getString(_cursorIndexOfDailyAttendanceWorkDone);
        _item.setDailyAttendanceWorkDone(_tmpDailyAttendanceWorkDone);
        final String _tmpDailyAttendanceLocation;
        _tmpDailyAttendanceLocation = _cursor.getString(_cursorIndexOfDailyAttendanceLocation);
        _item.setDailyAttendanceLocation(_tmpDailyAttendanceLocation);
        final String _tmpDailyAttendanceModifiedOn;
        _tmpDailyAttendanceModifiedOn = _cursor.getString(_cursorIndexOfDailyAttendanceModifiedOn);
        _item.setDailyAttendanceModifiedOn(_tmpDailyAttendanceModifiedOn);
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _item.setUserID(_tmpUserID);
        _result.add(_item);
      }
      // Each matching row is returned as its own new Attendance.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every path, including a failed
      // column lookup.
      _cursor.close();
      _statement.release();
    }
  }

}
