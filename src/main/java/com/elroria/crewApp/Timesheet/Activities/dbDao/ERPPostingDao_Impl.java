/*
 * Stores and reads ERPPosting records in the Erp_posting SQLite table through Room's runtime
 * helpers, implementing the ERPPostingDao interface. The constructor builds three reusable
 * statement holders over one shared RoomDatabase: an insert-or-replace, an update that finds its
 * row by posting_pos_id, and a delete-all. Each write runs its statement inside its own
 * transaction, which commits only when the statement returns normally, so a failure rolls it back.
 * The three reads run a SELECT *, find each column by name, and copy each row field by field into
 * a new ERPPosting, turning NULL text into null.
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

import com.elroria.crewApp.Timesheet.Activities.dbTables.ERPPosting;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-call state beyond the statement holders, so one instance can serve every call
 * against the given database. Room's query and transaction entry points reject calls on the main
 * thread unless the database was built to allow them, so callers normally run these methods on a
 * background thread.
 */
public final class ERPPostingDao_Impl implements ERPPostingDao {
  /**
   * Every statement here is compiled against this database and every transaction is opened on it;
   * when a caller has already opened a transaction on it, the writes below nest inside that outer
   * transaction and commit only with it.
   */
  private final RoomDatabase __db;

  /**
   * Turns one ERPPosting into one INSERT OR REPLACE; the adapter compiles its statement on first
   * use and reuses it for later inserts.
   */
  private final EntityInsertionAdapter<ERPPosting> __insertionAdapterOfERPPosting;

  /**
   * Turns one ERPPosting into one UPDATE whose target row is chosen by the object's posting
   * position id.
   */
  private final EntityDeletionOrUpdateAdapter<ERPPosting> __updateAdapterOfERPPosting;

  /**
   * Holds the compiled DELETE used by clearTable; each acquire must be paired with a release so
   * the shared statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Only builds the statement holders; no SQL is compiled or run until a method first acquires a
   * statement.
   */
  public ERPPostingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfERPPosting = new EntityInsertionAdapter<ERPPosting>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row collides with a stored row on any unique or
        // primary-key constraint, the stored row is deleted and the new one inserted, so inserting
        // the same posting twice leaves one row holding the later values instead of throwing. The
        // 34 placeholders pair by position with the 34 named columns.
        return "INSERT OR REPLACE INTO `Erp_posting` (`id`,`ouid`,`validation_body`,`emp_id`,`mm_detail_id`,`posting_pos_id`,`party_id`,`party_code`,`party_name`,`party_branch_id`,`party_branch_code`,`party_branch_name`,`work_type_id`,`work_type_code`,`work_type_name`,`hitch_si_no`,`hitch_start`,`hitch_end`,`remark`,`dr_from`,`dr_to`,`doc_num`,`ref_num`,`country_id`,`country_name`,`emp_code`,`emp_name`,`rotation_id`,`rotation_name`,`project_id`,`project_name`,`hitch_status`,`user_id`,`posting_reference_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ERPPosting value) {
        // Positions 1 to 34 must follow the column order in createQuery exactly; reordering a
        // column in one place and not the other can store values under the wrong columns without
        // an error, since SQLite accepts most values in most columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOUId());
        // Text fields go through this null check because Android's bindString throws
        // IllegalArgumentException on a null value; a null property becomes SQL NULL, while an
        // empty string is stored as an empty string.
        if (value.getValidationBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValidationBody());
        }
        // Numeric properties are bound directly with bindLong and have no NULL path, so these
        // columns always receive a number.
        stmt.bindLong(4, value.getEmployeeId());
        stmt.bindLong(5, value.getMMDetailId());
        stmt.bindLong(6, value.getPostingPositionId());
        stmt.bindLong(7, value.getPartyId());
        if (value.getPartyCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPartyCode());
        }
        if (value.getPartyName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPartyName());
        }
        // Numeric ids such as party_branch_id sit between text code and name columns; the position
        // numbers, not the order of getter calls, decide where each value lands.
        stmt.bindLong(10, value.getPartyBranchId());
        if (value.getPartyBranchCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPartyBranchCode());
        }
        if (value.getPartyBranchName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPartyBranchName());
        }
        stmt.bindLong(13, value.getWorkTypeId());
        if (value.getWorkTypeCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWorkTypeCode());
        }
        if (value.getWorkTypeName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWorkTypeName());
        }
        // The column is spelled hitch_si_no here and in every query below; the read side looks it
        // up by that same name and stores it in the HitchSlNo property.
        stmt.bindLong(16, value.getHitchSlNo());
        if (value.getHitchStart() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHitchStart());
        }
        if (value.getHitchEnd() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHitchEnd());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemarks());
        }
        // dr_from and dr_to, like hitch_start and hitch_end, are stored as text exactly as the
        // getters return them; no date parsing or formatting happens here, so their format is
        // whatever the ERPPosting holds.
        if (value.getDRFrom() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDRFrom());
        }
        if (value.getDRTo() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDRTo());
        }
        if (value.getDocumentNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDocumentNumber());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getReferenceNumber());
        }
        stmt.bindLong(24, value.getCountryId());
        if (value.getCountryName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCountryName());
        }
        if (value.getEmployeeCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getEmployeeCode());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getEmployeeName());
        }
        stmt.bindLong(28, value.getRotationId());
        if (value.getRotationName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRotationName());
        }
        stmt.bindLong(30, value.getProjectId());
        if (value.getProjectName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getProjectName());
        }
        // hitch_status is stored as given, case included; getHitchByStatus later matches it with
        // LIKE, which ignores ASCII case, so "Open" and "open" are both found by the same query.
        if (value.getHitchStatus() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getHitchStatus());
        }
        // user_id is text even though most other ids are numbers, so it takes the null-checked
        // string path.
        if (value.getUserID() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getUserID());
        }
        // Binds the last of the 34 placeholders. A placeholder added to the query without a bind
        // here is left unbound, and SQLite treats an unbound parameter as NULL.
        stmt.bindLong(34, value.getPostingReferenceId());
      }
    };
    // Update adapter; the row count that its handle call reports is not passed back to callers of
    // updateERPPOsting.
    this.__updateAdapterOfERPPosting = new EntityDeletionOrUpdateAdapter<ERPPosting>(__db) {
      @Override
      public String createQuery() {
        // Every column, posting_pos_id included, is rewritten from the object, and the row is
        // chosen by posting_pos_id. Because the SET and WHERE values come from the same getter,
        // this cannot move a row to a new posting_pos_id; changing that field on the object
        // instead makes the WHERE match a different row or none. OR ABORT makes a constraint
        // failure, such as a unique column clashing with another row, undo this statement and
        // throw.
        return "UPDATE OR ABORT `Erp_posting` SET `id` = ?,`ouid` = ?,`validation_body` = ?,`emp_id` = ?,`mm_detail_id` = ?,`posting_pos_id` = ?,`party_id` = ?,`party_code` = ?,`party_name` = ?,`party_branch_id` = ?,`party_branch_code` = ?,`party_branch_name` = ?,`work_type_id` = ?,`work_type_code` = ?,`work_type_name` = ?,`hitch_si_no` = ?,`hitch_start` = ?,`hitch_end` = ?,`remark` = ?,`dr_from` = ?,`dr_to` = ?,`doc_num` = ?,`ref_num` = ?,`country_id` = ?,`country_name` = ?,`emp_code` = ?,`emp_name` = ?,`rotation_id` = ?,`rotation_name` = ?,`project_id` = ?,`project_name` = ?,`hitch_status` = ?,`user_id` = ?,`posting_reference_id` = ? WHERE `posting_pos_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ERPPosting value) {
        // Positions 1 to 34 repeat the insert binding in the same order; both lists must stay in
        // step with their queries.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOUId());
        if (value.getValidationBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValidationBody());
        }
        stmt.bindLong(4, value.getEmployeeId());
        stmt.bindLong(5, value.getMMDetailId());
        // posting_pos_id is set at position 6 from the same getter that feeds the WHERE value at
        // position 35, so the matched row keeps its value in that column.
        stmt.bindLong(6, value.getPostingPositionId());
        stmt.bindLong(7, value.getPartyId());
        if (value.getPartyCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPartyCode());
        }
        if (value.getPartyName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPartyName());
        }
        stmt.bindLong(10, value.getPartyBranchId());
        if (value.getPartyBranchCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPartyBranchCode());
        }
        if (value.getPartyBranchName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPartyBranchName());
        }
        stmt.bindLong(13, value.getWorkTypeId());
        if (value.getWorkTypeCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWorkTypeCode());
        }
        if (value.getWorkTypeName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWorkTypeName());
        }
        stmt.bindLong(16, value.getHitchSlNo());
        if (value.getHitchStart() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHitchStart());
        }
        if (value.getHitchEnd() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHitchEnd());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemarks());
        }
        if (value.getDRFrom() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDRFrom());
        }
        if (value.getDRTo() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDRTo());
        }
        if (value.getDocumentNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDocumentNumber());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getReferenceNumber());
        }
        stmt.bindLong(24, value.getCountryId());
        if (value.getCountryName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCountryName());
        }
        if (value.getEmployeeCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getEmployeeCode());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getEmployeeName());
        }
        stmt.bindLong(28, value.getRotationId());
        if (value.getRotationName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRotationName());
        }
        stmt.bindLong(30, value.getProjectId());
        if (value.getProjectName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getProjectName());
        }
        if (value.getHitchStatus() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getHitchStatus());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getUserID());
        }
        // posting_reference_id is written as a number like the other ids and read back with getInt
        // by each query method.
        stmt.bindLong(34, value.getPostingReferenceId());
        // The 35th placeholder is the WHERE value. Example: an object with posting position id 12
        // rewrites every row whose posting_pos_id is 12; with no such row nothing changes and no
        // error is raised.
        stmt.bindLong(35, value.getPostingPositionId());
      }
    };
    // DELETE with no WHERE clause empties the whole Erp_posting table and touches no other table.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Erp_posting";
        return _query;
      }
    };
  }

  /**
   * Wraps the single insert in its own transaction: setTransactionSuccessful runs only if insert
   * returns, so an exception skips it and endTransaction in the finally block rolls the insert
   * back before the exception reaches the caller.
   */
  @Override
  public void insertPosting(final ERPPosting erpPosting) {
    // Throws IllegalStateException when called from a context that inherits a suspending Room
    // transaction; the check runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfERPPosting.insert(erpPosting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update in its own transaction in the same way as insertPosting. A missing row is not
   * an error: zero rows change, the transaction still commits, and the caller gets no signal.
   */
  @Override
  public void updateERPPOsting(final ERPPosting erpPosting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object to the 35 placeholders and runs the UPDATE once.
      __updateAdapterOfERPPosting.handle(erpPosting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared DELETE before opening the transaction and releases it after endTransaction
   * in the finally block, so it is handed back even when the delete throws. On an empty table the
   * delete affects zero rows and the transaction still commits.
   */
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that count is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  /**
   * Reads every row with no ORDER BY, so the list order is whatever SQLite yields and should not
   * be relied on. An empty table gives an empty list, never null. The table name here differs in
   * case from the Erp_posting used by the writes; SQLite matches table names without regard to
   * case, so both refer to one table.
   */
  @Override
  public List<ERPPosting> getAllPosting() {
    final String _sql = "SELECT * FROM ERP_POSTING";
    // Takes a pooled query holder with no arguments; the finally block releases it back to the
    // pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // maybeCopy false keeps the plain SQLite cursor, and the null cancellation signal means the
    // query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order in which SELECT * returns them does not
      // matter; a column missing from the table makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOUId = CursorUtil.getColumnIndexOrThrow(_cursor, "ouid");
      final int _cursorIndexOfValidationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_body");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_id");
      final int _cursorIndexOfMMDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mm_detail_id");
      final int _cursorIndexOfPostingPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "posting_pos_id");
      final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(_cursor, "party_id");
      final int _cursorIndexOfPartyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "party_code");
      final int _cursorIndexOfPartyName = CursorUtil.getColumnIndexOrThrow(_cursor, "party_name");
      final int _cursorIndexOfPartyBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "party_branch_id");
      final int _cursorIndexOfPartyBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "party_branch_code");
      final int _cursorIndexOfPartyBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "party_branch_name");
      final int _cursorIndexOfWorkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type_id");
      final int _cursorIndexOfWorkTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type_code");
      final int _cursorIndexOfWorkTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type_name");
      final int _cursorIndexOfHitchSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_si_no");
      final int _cursorIndexOfHitchStart = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_start");
      final int _cursorIndexOfHitchEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_end");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDRFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_from");
      final int _cursorIndexOfDRTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_to");
      final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "doc_num");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_num");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_code");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_name");
      final int _cursorIndexOfRotationId = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_id");
      final int _cursorIndexOfRotationName = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_name");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
      final int _cursorIndexOfHitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_status");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPostingReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "posting_reference_id");
      // getCount sizes the list to the row count up front, so it does not grow while filling.
      final List<ERPPosting> _result = new ArrayList<ERPPosting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ERPPosting _item;
        final int _tmpId;
        // Integer columns are read with getInt and no null check; on Android's SQLite cursor a
        // stored NULL reads back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOUId;
        _tmpOUId = _cursor.getInt(_cursorIndexOfOUId);
        final String _tmpValidationBody;
        // Text columns go through isNull first so NULL comes back as null, which keeps a round
        // trip exact: a null property is stored as NULL and read back as null.
        if (_cursor.isNull(_cursorIndexOfValidationBody)) {
          _tmpValidationBody = null;
        } else {
          _tmpValidationBody = _cursor.getString(_cursorIndexOfValidationBody);
        }
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        final int _tmpMMDetailId;
        _tmpMMDetailId = _cursor.getInt(_cursorIndexOfMMDetailId);
        final int _tmpPostingPositionId;
        // posting_pos_id, read here, is the value getHitchByID searches on and updateERPPOsting
        // matches on.
        _tmpPostingPositionId = _cursor.getInt(_cursorIndexOfPostingPositionId);
        final int _tmpPartyId;
        _tmpPartyId = _cursor.getInt(_cursorIndexOfPartyId);
        final String _tmpPartyCode;
        if (_cursor.isNull(_cursorIndexOfPartyCode)) {
          _tmpPartyCode = null;
        } else {
          _tmpPartyCode = _cursor.getString(_cursorIndexOfPartyCode);
        }
        final String _tmpPartyName;
        if (_cursor.isNull(_cursorIndexOfPartyName)) {
          _tmpPartyName = null;
        } else {
          _tmpPartyName = _cursor.getString(_cursorIndexOfPartyName);
        }
        final int _tmpPartyBranchId;
        _tmpPartyBranchId = _cursor.getInt(_cursorIndexOfPartyBranchId);
        final String _tmpPartyBranchCode;
        if (_cursor.isNull(_cursorIndexOfPartyBranchCode)) {
          _tmpPartyBranchCode = null;
        } else {
          _tmpPartyBranchCode = _cursor.getString(_cursorIndexOfPartyBranchCode);
        }
        final String _tmpPartyBranchName;
        if (_cursor.isNull(_cursorIndexOfPartyBranchName)) {
          _tmpPartyBranchName = null;
        } else {
          _tmpPartyBranchName = _cursor.getString(_cursorIndexOfPartyBranchName);
        }
        final int _tmpWorkTypeId;
        _tmpWorkTypeId = _cursor.getInt(_cursorIndexOfWorkTypeId);
        final String _tmpWorkTypeCode;
        if (_cursor.isNull(_cursorIndexOfWorkTypeCode)) {
          _tmpWorkTypeCode = null;
        } else {
          _tmpWorkTypeCode = _cursor.getString(_cursorIndexOfWorkTypeCode);
        }
        final String _tmpWorkTypeName;
        if (_cursor.isNull(_cursorIndexOfWorkTypeName)) {
          _tmpWorkTypeName = null;
        } else {
          _tmpWorkTypeName = _cursor.getString(_cursorIndexOfWorkTypeName);
        }
        // Read from the column spelled hitch_si_no into the HitchSlNo property; the write side
        // pairs the same column with the same property.
        final int _tmpHitchSlNo;
        _tmpHitchSlNo = _cursor.getInt(_cursorIndexOfHitchSlNo);
        final String _tmpHitchStart;
        if (_cursor.isNull(_cursorIndexOfHitchStart)) {
          _tmpHitchStart = null;
        } else {
          _tmpHitchStart = _cursor.getString(_cursorIndexOfHitchStart);
        }
        final String _tmpHitchEnd;
        if (_cursor.isNull(_cursorIndexOfHitchEnd)) {
          _tmpHitchEnd = null;
        } else {
          _tmpHitchEnd = _cursor.getString(_cursorIndexOfHitchEnd);
        }
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        final String _tmpDRFrom;
        if (_cursor.isNull(_cursorIndexOfDRFrom)) {
          _tmpDRFrom = null;
        } else {
          _tmpDRFrom = _cursor.getString(_cursorIndexOfDRFrom);
        }
        final String _tmpDRTo;
        if (_cursor.isNull(_cursorIndexOfDRTo)) {
          _tmpDRTo = null;
        } else {
          _tmpDRTo = _cursor.getString(_cursorIndexOfDRTo);
        }
        final String _tmpDocumentNumber;
        if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
          _tmpDocumentNumber = null;
        } else {
          _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
        }
        final String _tmpReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
          _tmpReferenceNumber = null;
        } else {
          _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        }
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        final int _tmpRotationId;
        _tmpRotationId = _cursor.getInt(_cursorIndexOfRotationId);
        final String _tmpRotationName;
        if (_cursor.isNull(_cursorIndexOfRotationName)) {
          _tmpRotationName = null;
        } else {
          _tmpRotationName = _cursor.getString(_cursorIndexOfRotationName);
        }
        final int _tmpProjectId;
        _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        final String _tmpHitchStatus;
        if (_cursor.isNull(_cursorIndexOfHitchStatus)) {
          _tmpHitchStatus = null;
        } else {
          _tmpHitchStatus = _cursor.getString(_cursorIndexOfHitchStatus);
        }
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        final int _tmpPostingReferenceId;
        _tmpPostingReferenceId = _cursor.getInt(_cursorIndexOfPostingReferenceId);
        // The object is built only after every column of the row has been read, through the
        // no-argument constructor and one setter per column, 34 in all.
        _item = new ERPPosting();
        _item.setId(_tmpId);
        _item.setOUId(_tmpOUId);
        _item.setValidationBody(_tmpValidationBody);
        _item.setEmployeeId(_tmpEmployeeId);
        _item.setMMDetailId(_tmpMMDetailId);
        _item.setPostingPositionId(_tmpPostingPositionId);
        _item.setPartyId(_tmpPartyId);
        _item.setPartyCode(_tmpPartyCode);
        _item.setPartyName(_tmpPartyName);
        _item.setPartyBranchId(_tmpPartyBranchId);
        _item.setPartyBranchCode(_tmpPartyBranchCode);
        _item.setPartyBranchName(_tmpPartyBranchName);
        _item.setWorkTypeId(_tmpWorkTypeId);
        _item.setWorkTypeCode(_tmpWorkTypeCode);
        _item.setWorkTypeName(_tmpWorkTypeName);
        _item.setHitchSlNo(_tmpHitchSlNo);
        _item.setHitchStart(_tmpHitchStart);
        _item.setHitchEnd(_tmpHitchEnd);
        _item.setRemarks(_tmpRemarks);
        _item.setDRFrom(_tmpDRFrom);
        _item.setDRTo(_tmpDRTo);
        _item.setDocumentNumber(_tmpDocumentNumber);
        _item.setReferenceNumber(_tmpReferenceNumber);
        _item.setCountryId(_tmpCountryId);
        _item.setCountryName(_tmpCountryName);
        _item.setEmployeeCode(_tmpEmployeeCode);
        _item.setEmployeeName(_tmpEmployeeName);
        _item.setRotationId(_tmpRotationId);
        _item.setRotationName(_tmpRotationName);
        _item.setProjectId(_tmpProjectId);
        _item.setProjectName(_tmpProjectName);
        _item.setHitchStatus(_tmpHitchStatus);
        _item.setUserID(_tmpUserID);
        _item.setPostingReferenceId(_tmpPostingReferenceId);
        // One new object per row, so no ERPPosting is shared between list entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run whether the loop finishes or throws, so
      // an exception while reading still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches hitch_status with SQL LIKE, not equality: % and _ in status act as wildcards, and for
   * ASCII letters the match ignores case. For example, "open" matches stored "OPEN" and "Open" but
   * not "opened", while "open%" matches all three. Rows whose hitch_status is NULL never match.
   */
  @Override
  public List<ERPPosting> getHitchByStatus(final String status) {
    // The query names the table in capitals and the column in lower case; SQLite resolves both
    // spellings to the same table and column.
    final String _sql = "SELECT * FROM ERP_POSTING WHERE hitch_status LIKE ?";
    // One argument slot; index 1 below is that slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL, and LIKE against NULL is never true, so the result is an empty
    // list rather than an exception.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // The check sits after binding and before the query, so it throws before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // From here the reading path matches getAllPosting: columns by name, NULL text to null, one
    // new ERPPosting per row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOUId = CursorUtil.getColumnIndexOrThrow(_cursor, "ouid");
      final int _cursorIndexOfValidationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_body");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_id");
      final int _cursorIndexOfMMDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mm_detail_id");
      final int _cursorIndexOfPostingPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "posting_pos_id");
      final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(_cursor, "party_id");
      final int _cursorIndexOfPartyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "party_code");
      final int _cursorIndexOfPartyName = CursorUtil.getColumnIndexOrThrow(_cursor, "party_name");
      final int _cursorIndexOfPartyBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "party_branch_id");
      final int _cursorIndexOfPartyBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "party_branch_code");
      final int _cursorIndexOfPartyBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "party_branch_name");
      final int _cursorIndexOfWorkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type_id");
      final int _cursorIndexOfWorkTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type_code");
      final int _cursorIndexOfWorkTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type_name");
      final int _cursorIndexOfHitchSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_si_no");
      final int _cursorIndexOfHitchStart = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_start");
      final int _cursorIndexOfHitchEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_end");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDRFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_from");
      final int _cursorIndexOfDRTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_to");
      final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "doc_num");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_num");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_code");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_name");
      final int _cursorIndexOfRotationId = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_id");
      final int _cursorIndexOfRotationName = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_name");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
      final int _cursorIndexOfHitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_status");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPostingReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "posting_reference_id");
      final List<ERPPosting> _result = new ArrayList<ERPPosting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ERPPosting _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOUId;
        _tmpOUId = _cursor.getInt(_cursorIndexOfOUId);
        final String _tmpValidationBody;
        if (_cursor.isNull(_cursorIndexOfValidationBody)) {
          _tmpValidationBody = null;
        } else {
          _tmpValidationBody = _cursor.getString(_cursorIndexOfValidationBody);
        }
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        final int _tmpMMDetailId;
        _tmpMMDetailId = _cursor.getInt(_cursorIndexOfMMDetailId);
        final int _tmpPostingPositionId;
        _tmpPostingPositionId = _cursor.getInt(_cursorIndexOfPostingPositionId);
        final int _tmpPartyId;
        _tmpPartyId = _cursor.getInt(_cursorIndexOfPartyId);
        final String _tmpPartyCode;
        if (_cursor.isNull(_cursorIndexOfPartyCode)) {
          _tmpPartyCode = null;
        } else {
          _tmpPartyCode = _cursor.getString(_cursorIndexOfPartyCode);
        }
        final String _tmpPartyName;
        if (_cursor.isNull(_cursorIndexOfPartyName)) {
          _tmpPartyName = null;
        } else {
          _tmpPartyName = _cursor.getString(_cursorIndexOfPartyName);
        }
        final int _tmpPartyBranchId;
        _tmpPartyBranchId = _cursor.getInt(_cursorIndexOfPartyBranchId);
        final String _tmpPartyBranchCode;
        if (_cursor.isNull(_cursorIndexOfPartyBranchCode)) {
          _tmpPartyBranchCode = null;
        } else {
          _tmpPartyBranchCode = _cursor.getString(_cursorIndexOfPartyBranchCode);
        }
        final String _tmpPartyBranchName;
        if (_cursor.isNull(_cursorIndexOfPartyBranchName)) {
          _tmpPartyBranchName = null;
        } else {
          _tmpPartyBranchName = _cursor.getString(_cursorIndexOfPartyBranchName);
        }
        final int _tmpWorkTypeId;
        _tmpWorkTypeId = _cursor.getInt(_cursorIndexOfWorkTypeId);
        final String _tmpWorkTypeCode;
        if (_cursor.isNull(_cursorIndexOfWorkTypeCode)) {
          _tmpWorkTypeCode = null;
        } else {
          _tmpWorkTypeCode = _cursor.getString(_cursorIndexOfWorkTypeCode);
        }
        final String _tmpWorkTypeName;
        if (_cursor.isNull(_cursorIndexOfWorkTypeName)) {
          _tmpWorkTypeName = null;
        } else {
          _tmpWorkTypeName = _cursor.getString(_cursorIndexOfWorkTypeName);
        }
        final int _tmpHitchSlNo;
        _tmpHitchSlNo = _cursor.getInt(_cursorIndexOfHitchSlNo);
        final String _tmpHitchStart;
        if (_cursor.isNull(_cursorIndexOfHitchStart)) {
          _tmpHitchStart = null;
        } else {
          _tmpHitchStart = _cursor.getString(_cursorIndexOfHitchStart);
        }
        final String _tmpHitchEnd;
        if (_cursor.isNull(_cursorIndexOfHitchEnd)) {
          _tmpHitchEnd = null;
        } else {
          _tmpHitchEnd = _cursor.getString(_cursorIndexOfHitchEnd);
        }
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        final String _tmpDRFrom;
        if (_cursor.isNull(_cursorIndexOfDRFrom)) {
          _tmpDRFrom = null;
        } else {
          _tmpDRFrom = _cursor.getString(_cursorIndexOfDRFrom);
        }
        final String _tmpDRTo;
        if (_cursor.isNull(_cursorIndexOfDRTo)) {
          _tmpDRTo = null;
        } else {
          _tmpDRTo = _cursor.getString(_cursorIndexOfDRTo);
        }
        final String _tmpDocumentNumber;
        if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
          _tmpDocumentNumber = null;
        } else {
          _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
        }
        final String _tmpReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
          _tmpReferenceNumber = null;
        } else {
          _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        }
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        final int _tmpRotationId;
        _tmpRotationId = _cursor.getInt(_cursorIndexOfRotationId);
        final String _tmpRotationName;
        if (_cursor.isNull(_cursorIndexOfRotationName)) {
          _tmpRotationName = null;
        } else {
          _tmpRotationName = _cursor.getString(_cursorIndexOfRotationName);
        }
        final int _tmpProjectId;
        _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        // hitch_status, the filter column, is read back as stored, so the returned values keep
        // their own case even when status was given in a different case.
        final String _tmpHitchStatus;
        if (_cursor.isNull(_cursorIndexOfHitchStatus)) {
          _tmpHitchStatus = null;
        } else {
          _tmpHitchStatus = _cursor.getString(_cursorIndexOfHitchStatus);
        }
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        final int _tmpPostingReferenceId;
        _tmpPostingReferenceId = _cursor.getInt(_cursorIndexOfPostingReferenceId);
        _item = new ERPPosting();
        _item.setId(_tmpId);
        _item.setOUId(_tmpOUId);
        _item.setValidationBody(_tmpValidationBody);
        _item.setEmployeeId(_tmpEmployeeId);
        _item.setMMDetailId(_tmpMMDetailId);
        _item.setPostingPositionId(_tmpPostingPositionId);
        _item.setPartyId(_tmpPartyId);
        _item.setPartyCode(_tmpPartyCode);
        _item.setPartyName(_tmpPartyName);
        _item.setPartyBranchId(_tmpPartyBranchId);
        _item.setPartyBranchCode(_tmpPartyBranchCode);
        _item.setPartyBranchName(_tmpPartyBranchName);
        _item.setWorkTypeId(_tmpWorkTypeId);
        _item.setWorkTypeCode(_tmpWorkTypeCode);
        _item.setWorkTypeName(_tmpWorkTypeName);
        _item.setHitchSlNo(_tmpHitchSlNo);
        _item.setHitchStart(_tmpHitchStart);
        _item.setHitchEnd(_tmpHitchEnd);
        _item.setRemarks(_tmpRemarks);
        _item.setDRFrom(_tmpDRFrom);
        _item.setDRTo(_tmpDRTo);
        _item.setDocumentNumber(_tmpDocumentNumber);
        _item.setReferenceNumber(_tmpReferenceNumber);
        _item.setCountryId(_tmpCountryId);
        _item.setCountryName(_tmpCountryName);
        _item.setEmployeeCode(_tmpEmployeeCode);
        _item.setEmployeeName(_tmpEmployeeName);
        _item.setRotationId(_tmpRotationId);
        _item.setRotationName(_tmpRotationName);
        _item.setProjectId(_tmpProjectId);
        _item.setProjectName(_tmpProjectName);
        _item.setHitchStatus(_tmpHitchStatus);
        _item.setUserID(_tmpUserID);
        _item.setPostingReferenceId(_tmpPostingReferenceId);
        _result.add(_item);
      }
      // Returns an empty list, never null, when nothing matches.
      return _result;
    } finally {
      // Frees the cursor and the pooled statement on every exit, as in getAllPosting.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by posting_pos_id, the same column the update uses in its WHERE clause, and returns
   * at most one posting. Only the first row is read; if several rows share the value, which one
   * comes first is left to SQLite because there is no ORDER BY. No match returns null, so callers
   * must check before use.
   */
  @Override
  public ERPPosting getHitchByID(final int postingid) {
    // Equality, not LIKE, so the stored number must match exactly: a postingid of 7 finds only
    // rows holding 7.
    final String _sql = "SELECT * FROM ERP_POSTING WHERE posting_pos_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding; the comparison itself is numeric.
    _statement.bindLong(_argIndex, postingid);
    __db.assertNotSuspendingTransaction();
    // No transaction is opened for reads; the SELECT runs as one statement against the table as it
    // stands at that moment.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here even when no row would match, since every lookup happens
      // before moveToFirst.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOUId = CursorUtil.getColumnIndexOrThrow(_cursor, "ouid");
      final int _cursorIndexOfValidationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_body");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_id");
      final int _cursorIndexOfMMDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mm_detail_id");
      final int _cursorIndexOfPostingPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "posting_pos_id");
      final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(_cursor, "party_id");
      final int _cursorIndexOfPartyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "party_code");
      final int _cursorIndexOfPartyName = CursorUtil.getColumnIndexOrThrow(_cursor, "party_name");
      final int _cursorIndexOfPartyBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "party_branch_id");
      final int _cursorIndexOfPartyBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "party_branch_code");
      final int _cursorIndexOfPartyBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "party_branch_name");
      final int _cursorIndexOfWorkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type_id");
      final int _cursorIndexOfWorkTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type_code");
      final int _cursorIndexOfWorkTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type_name");
      final int _cursorIndexOfHitchSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_si_no");
      final int _cursorIndexOfHitchStart = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_start");
      final int _cursorIndexOfHitchEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_end");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDRFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_from");
      final int _cursorIndexOfDRTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_to");
      final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "doc_num");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_num");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_code");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_name");
      final int _cursorIndexOfRotationId = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_id");
      final int _cursorIndexOfRotationName = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_name");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
      final int _cursorIndexOfHitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "hitch_status");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPostingReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "posting_reference_id");
      final ERPPosting _result;
      // moveToFirst is false on an empty result, which takes the null branch below; any rows after
      // the first are never visited.
      if (_cursor.moveToFirst()) {
        // Unlike the list methods, each setter here runs right after its column is read; the
        // finished object holds the same values either way.
        _result = new ERPPosting();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpOUId;
        _tmpOUId = _cursor.getInt(_cursorIndexOfOUId);
        _result.setOUId(_tmpOUId);
        final String _tmpValidationBody;
        if (_cursor.isNull(_cursorIndexOfValidationBody)) {
          _tmpValidationBody = null;
        } else {
          _tmpValidationBody = _cursor.getString(_cursorIndexOfValidationBody);
        }
        _result.setValidationBody(_tmpValidationBody);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _result.setEmployeeId(_tmpEmployeeId);
        final int _tmpMMDetailId;
        _tmpMMDetailId = _cursor.getInt(_cursorIndexOfMMDetailId);
        _result.setMMDetailId(_tmpMMDetailId);
        final int _tmpPostingPositionId;
        _tmpPostingPositionId = _cursor.getInt(_cursorIndexOfPostingPositionId);
        _result.setPostingPositionId(_tmpPostingPositionId);
        final int _tmpPartyId;
        _tmpPartyId = _cursor.getInt(_cursorIndexOfPartyId);
        _result.setPartyId(_tmpPartyId);
        final String _tmpPartyCode;
        if (_cursor.isNull(_cursorIndexOfPartyCode)) {
          _tmpPartyCode = null;
        } else {
          _tmpPartyCode = _cursor.getString(_cursorIndexOfPartyCode);
        }
        _result.setPartyCode(_tmpPartyCode);
        final String _tmpPartyName;
        if (_cursor.isNull(_cursorIndexOfPartyName)) {
          _tmpPartyName = null;
        } else {
          _tmpPartyName = _cursor.getString(_cursorIndexOfPartyName);
        }
        _result.setPartyName(_tmpPartyName);
        final int _tmpPartyBranchId;
        _tmpPartyBranchId = _cursor.getInt(_cursorIndexOfPartyBranchId);
        _result.setPartyBranchId(_tmpPartyBranchId);
        final String _tmpPartyBranchCode;
        if (_cursor.isNull(_cursorIndexOfPartyBranchCode)) {
          _tmpPartyBranchCode = null;
        } else {
          _tmpPartyBranchCode = _cursor.getString(_cursorIndexOfPartyBranchCode);
        }
        _result.setPartyBranchCode(_tmpPartyBranchCode);
        final String _tmpPartyBranchName;
        if (_cursor.isNull(_cursorIndexOfPartyBranchName)) {
          _tmpPartyBranchName = null;
        } else {
          _tmpPartyBranchName = _cursor.getString(_cursorIndexOfPartyBranchName);
        }
        _result.setPartyBranchName(_tmpPartyBranchName);
        final int _tmpWorkTypeId;
        _tmpWorkTypeId = _cursor.getInt(_cursorIndexOfWorkTypeId);
        _result.setWorkTypeId(_tmpWorkTypeId);
        final String _tmpWorkTypeCode;
        if (_cursor.isNull(_cursorIndexOfWorkTypeCode)) {
          _tmpWorkTypeCode = null;
        } else {
          _tmpWorkTypeCode = _cursor.getString(_cursorIndexOfWorkTypeCode);
        }
        _result.setWorkTypeCode(_tmpWorkTypeCode);
        final String _tmpWorkTypeName;
        if (_cursor.isNull(_cursorIndexOfWorkTypeName)) {
          _tmpWorkTypeName = null;
        } else {
          _tmpWorkTypeName = _cursor.getString(_cursorIndexOfWorkTypeName);
        }
        _result.setWorkTypeName(_tmpWorkTypeName);
        final int _tmpHitchSlNo;
        _tmpHitchSlNo = _cursor.getInt(_cursorIndexOfHitchSlNo);
        _result.setHitchSlNo(_tmpHitchSlNo);
        final String _tmpHitchStart;
        if (_cursor.isNull(_cursorIndexOfHitchStart)) {
          _tmpHitchStart = null;
        } else {
          _tmpHitchStart = _cursor.getString(_cursorIndexOfHitchStart);
        }
        _result.setHitchStart(_tmpHitchStart);
        final String _tmpHitchEnd;
        if (_cursor.isNull(_cursorIndexOfHitchEnd)) {
          _tmpHitchEnd = null;
        } else {
          _tmpHitchEnd = _cursor.getString(_cursorIndexOfHitchEnd);
        }
        _result.setHitchEnd(_tmpHitchEnd);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _result.setRemarks(_tmpRemarks);
        final String _tmpDRFrom;
        if (_cursor.isNull(_cursorIndexOfDRFrom)) {
          _tmpDRFrom = null;
        } else {
          _tmpDRFrom = _cursor.getString(_cursorIndexOfDRFrom);
        }
        _result.setDRFrom(_tmpDRFrom);
        final String _tmpDRTo;
        if (_cursor.isNull(_cursorIndexOfDRTo)) {
          _tmpDRTo = null;
        } else {
          _tmpDRTo = _cursor.getString(_cursorIndexOfDRTo);
        }
        _result.setDRTo(_tmpDRTo);
        final String _tmpDocumentNumber;
        if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
          _tmpDocumentNumber = null;
        } else {
          _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
        }
        _result.setDocumentNumber(_tmpDocumentNumber);
        final String _tmpReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
          _tmpReferenceNumber = null;
        } else {
          _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        }
        _result.setReferenceNumber(_tmpReferenceNumber);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        _result.setCountryId(_tmpCountryId);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        _result.setCountryName(_tmpCountryName);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _result.setEmployeeCode(_tmpEmployeeCode);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _result.setEmployeeName(_tmpEmployeeName);
        final int _tmpRotationId;
        _tmpRotationId = _cursor.getInt(_cursorIndexOfRotationId);
        _result.setRotationId(_tmpRotationId);
        final String _tmpRotationName;
        if (_cursor.isNull(_cursorIndexOfRotationName)) {
          _tmpRotationName = null;
        } else {
          _tmpRotationName = _cursor.getString(_cursorIndexOfRotationName);
        }
        _result.setRotationName(_tmpRotationName);
        final int _tmpProjectId;
        _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
        _result.setProjectId(_tmpProjectId);
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        _result.setProjectName(_tmpProjectName);
        final String _tmpHitchStatus;
        if (_cursor.isNull(_cursorIndexOfHitchStatus)) {
          _tmpHitchStatus = null;
        } else {
          _tmpHitchStatus = _cursor.getString(_cursorIndexOfHitchStatus);
        }
        _result.setHitchStatus(_tmpHitchStatus);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _result.setUserID(_tmpUserID);
        final int _tmpPostingReferenceId;
        // The last column read; after this every one of the 34 properties has been set from the
        // row.
        _tmpPostingReferenceId = _cursor.getInt(_cursorIndexOfPostingReferenceId);
        _result.setPostingReferenceId(_tmpPostingReferenceId);
      } else {
        // No row with this posting_pos_id: the caller receives null, not an empty ERPPosting.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the found and not-found paths, and on any exception while reading.
      _cursor.close();
      _statement.release();
    }
  }
}
