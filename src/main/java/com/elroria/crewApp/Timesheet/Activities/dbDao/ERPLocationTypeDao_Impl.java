/*
 * Implements ERPLocationTypeDao on a RoomDatabase. The insert path binds the eight fields of each
 * LocationType into an INSERT OR REPLACE statement, clearTable runs one reusable DELETE, and
 * getAllLocation maps each cursor row into a new LocationType. Each write checks
 * assertNotSuspendingTransaction, runs in its own transaction and ends it in finally, so a thrown
 * exception rolls the write back. The column list in the insert query must stay in step with bind
 * indexes 1 to 8.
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

import com.elroria.crewApp.Timesheet.Activities.dbTables.LocationType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ERPLocationTypeDao_Impl implements ERPLocationTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationType> __insertionAdapterOfLocationType;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ERPLocationTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO and reused for every insetLocations call.
    this.__insertionAdapterOfLocationType = new EntityInsertionAdapter<LocationType>(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so this names the same table as the DELETE and
        // SELECT. On a key clash, OR REPLACE deletes the old row before inserting the new one.
        return "INSERT OR REPLACE INTO `Erp_location_type` (`id`,`ou_id`,`validation_body`,`location_id`,`location_code`,`location_name`,`location_sort_order`,`location_remark`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationType value) {
        // Bind indexes start at 1. Numeric fields are bound directly, and each string field is
        // null-checked because bindString does not accept null, so bindNull stores SQL NULL
        // instead.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOUId());
        if (value.getValidationBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValidationBody());
        }
        stmt.bindLong(4, value.getLocationId());
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getSortOrder());
        if (value.getRemarks() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemarks());
        }
      }
    };
    // SharedSQLiteStatement compiles the DELETE once and hands out the same statement through
    // acquire and release.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ERP_LOCATION_TYPE";
        return _query;
      }
    };
  }

  @Override
  public void insetLocations(final List<LocationType> locationTypes) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the whole list in one transaction means either all rows of a list are stored or
    // none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationType.insert(locationTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<LocationType> getAllLocation() {
    final String _sql = "SELECT * FROM ERP_LOCATION_TYPE";
    // The 0 is the number of bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws if the
      // table lacks a column, which stops a schema mismatch from reading wrong columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOUId = CursorUtil.getColumnIndexOrThrow(_cursor, "ou_id");
      final int _cursorIndexOfValidationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_body");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "location_code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "location_sort_order");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "location_remark");
      // Sized to the row count, so an empty table yields an empty list, never null.
      final List<LocationType> _result = new ArrayList<LocationType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationType _item;
        _item = new LocationType();
        // Cursor getInt gives 0 for a NULL column and getString gives null, so nullable text
        // columns come back as null fields.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOUId(_cursor.getInt(_cursorIndexOfOUId));
        _item.setValidationBody(_cursor.getString(_cursorIndexOfValidationBody));
        _item.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setSortOrder(_cursor.getInt(_cursorIndexOfSortOrder));
        _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
