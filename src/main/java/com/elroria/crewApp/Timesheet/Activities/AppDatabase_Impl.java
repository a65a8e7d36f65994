/*
 * Builds and checks the SQLite file behind AppDatabase. createOpenHelper wraps a version-1
 * RoomOpenHelper delegate around the open helper made by the configured factory. That delegate
 * creates five data tables and room_master_table in a new file. It checks each table against a
 * hand-built TableInfo when Room asks for validation, and on open stores the database and starts
 * invalidation tracking. The same five table names are listed in createInvalidationTracker so that
 * writes through the DAOs reach observers. Each DAO getter builds its _Impl once on first use, and
 * clearAllTables empties every data table in one transaction.
 */
package com.elroria.crewApp.Timesheet.Activities;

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

import com.elroria.crewApp.Timesheet.Activities.dbDao.AttendanceDao;
import com.elroria.crewApp.Timesheet.Activities.dbDao.AttendanceDao_Impl;
import com.elroria.crewApp.Timesheet.Activities.dbDao.ERPLocationTypeDao;
import com.elroria.crewApp.Timesheet.Activities.dbDao.ERPLocationTypeDao_Impl;
import com.elroria.crewApp.Timesheet.Activities.dbDao.ERPPostingDao;
import com.elroria.crewApp.Timesheet.Activities.dbDao.ERPPostingDao_Impl;
import com.elroria.crewApp.Timesheet.Activities.dbDao.TimeSheetDao;
import com.elroria.crewApp.Timesheet.Activities.dbDao.TimeSheetDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room.databaseBuilder finds by name for AppDatabase ("contactsdb"). Written in the
 * shape of Room's generated code: its tables are the ones the checked-in DAO _Impl classes read
 * and write, with the column names and types their SQL and bind calls use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until getTimeSheetDao first runs. volatile is what makes the unlocked first check in the
  // getter safe: another thread either sees null and takes the lock, or sees a fully built DAO.
  private volatile TimeSheetDao _timeSheetDao;

  private volatile AttendanceDao _attendanceDao;

  private volatile ERPPostingDao _eRPPostingDao;

  private volatile ERPLocationTypeDao _eRPLocationTypeDao;

  // Same lazy, volatile pattern as the other DAO fields, for UserDetailDAO_Impl from this package.
  private volatile UserDetailDAO _userDetailDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate declares schema version 1. The two strings passed after it are the identity
    // hash and legacy hash that RoomOpenHelper compares with the value stored in room_master_table
    // on open. The first must stay equal to the string inserted in createAllTables. If neither
    // matches what the file holds, Room refuses to open it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Erp_posting is keyed on posting_pos_id alone, not on id. Two postings with the same
        // posting_pos_id conflict, while equal id values are allowed. INTEGER columns are NOT
        // NULL; TEXT columns may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Erp_posting` (`id` INTEGER NOT NULL, `ouid` INTEGER NOT NULL, `validation_body` TEXT, `emp_id` INTEGER NOT NULL, `mm_detail_id` INTEGER NOT NULL, `posting_pos_id` INTEGER NOT NULL, `party_id` INTEGER NOT NULL, `party_code` TEXT, `party_name` TEXT, `party_branch_id` INTEGER NOT NULL, `party_branch_code` TEXT, `party_branch_name` TEXT, `work_type_id` INTEGER NOT NULL, `work_type_code` TEXT, `work_type_name` TEXT, `hitch_si_no` INTEGER NOT NULL, `hitch_start` TEXT, `hitch_end` TEXT, `remark` TEXT, `dr_from` TEXT, `dr_to` TEXT, `doc_num` TEXT, `ref_num` TEXT, `country_id` INTEGER NOT NULL, `country_name` TEXT, `emp_code` TEXT, `emp_name` TEXT, `rotation_id` INTEGER NOT NULL, `rotation_name` TEXT, `project_id` INTEGER NOT NULL, `project_name` TEXT, `hitch_status` TEXT, `user_id` TEXT, `posting_reference_id` INTEGER NOT NULL, PRIMARY KEY(`posting_pos_id`))");
        // The key is the pair (posting_position_id, timesheet_id). The same timesheet_id under two
        // postings gives two separate rows, and only a repeat of both values conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Erp_timesheet` (`posting_position_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `timesheet_ouid` INTEGER NOT NULL, `timesheet_validation_body` TEXT, `timesheet_id` INTEGER NOT NULL, `timesheet_num` TEXT, `timesheet_date` TEXT, `emp_id` INTEGER NOT NULL, `emp_code` TEXT, `emp_name` TEXT, `doc_num` TEXT, `party_id` INTEGER NOT NULL, `party_name` TEXT, `party_branch_id` INTEGER NOT NULL, `party_branch_name` TEXT, `role_id` INTEGER NOT NULL, `role_name` TEXT, `attendance_fr_date` TEXT, `attendance_to_date` TEXT, `hitch_fr_date` TEXT, `hitch_to_date` TEXT, `timesheet_status` TEXT, `payperiod_id` INTEGER NOT NULL, `payperiod_name` TEXT, `country_id` INTEGER NOT NULL, `country_name` TEXT, `download_url` TEXT, `status_concluded` TEXT, `concluded_comment` TEXT, `concluded_comment_time` TEXT, `user_id` TEXT, PRIMARY KEY(`posting_position_id`, `timesheet_id`))");
        // uniqueNum is the only key and SQLite assigns it through AUTOINCREMENT. att_id and
        // att_posting_pos_id carry no uniqueness, so the schema lets the same attendance appear
        // more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Erp_attendance` (`uniqueNum` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `ou_id` INTEGER NOT NULL, `validation_body` TEXT, `att_version` INTEGER NOT NULL, `att_id` INTEGER NOT NULL, `att_posting_pos_id` INTEGER NOT NULL, `att_date` TEXT, `att_work_type_id` INTEGER NOT NULL, `att_work_type_subid` INTEGER NOT NULL, `att_emp_id` INTEGER NOT NULL, `att_mmdetail_id` INTEGER NOT NULL, `att_supervisor` TEXT, `att_remark` TEXT, `att_work_done` TEXT, `att_loc_id` TEXT, `att_modified_on` TEXT, `user_id` TEXT)");
        // Location types are keyed on location_id; location_sort_order is a NOT NULL integer next
        // to it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Erp_location_type` (`id` INTEGER NOT NULL, `ou_id` INTEGER NOT NULL, `validation_body` TEXT, `location_id` INTEGER NOT NULL, `location_code` TEXT, `location_name` TEXT, `location_sort_order` INTEGER NOT NULL, `location_remark` TEXT, PRIMARY KEY(`location_id`))");
        // UserDetailModel has an auto-assigned id; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetailModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dates` TEXT, `locationtype` TEXT, `sitename` TEXT, `description` TEXT, `supervisorname` TEXT)");
        // room_master_table holds the schema hash Room checks when it opens the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row always uses id 42. INSERT OR REPLACE overwrites that one row rather than adding
        // another if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8b2f1fdd3824bd628622382bb4516db')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the five data tables are dropped, not room_master_table. Room uses this for a
        // destructive migration, after which it recreates the tables with createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `Erp_posting`");
        db.execSQL("DROP TABLE IF EXISTS `Erp_timesheet`");
        db.execSQL("DROP TABLE IF EXISTS `Erp_attendance`");
        db.execSQL("DROP TABLE IF EXISTS `Erp_location_type`");
        db.execSQL("DROP TABLE IF EXISTS `UserDetailModel`");
        // mCallbacks is copied to a local and null-checked because it stays null when no
        // RoomDatabase.Callback was added to the builder.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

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
        // mDatabase is set before internalInitInvalidationTracker because the tracker works on
        // this open database. The builder's onOpen callbacks run last so they get a fully
        // initialised database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before migrations run. None of these five
        // tables is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 34 equals the number of columns added below. Each Column takes a name, a type
        // affinity, notNull, a primary key position (0 for a non-key column, 1 or more for its
        // place in the key), and a default value, null for all of these.
        final HashMap<String, TableInfo.Column> _columnsErpposting = new HashMap<String, TableInfo.Column>(34);
        _columnsErpposting.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("ouid", new TableInfo.Column("ouid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("validation_body", new TableInfo.Column("validation_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("emp_id", new TableInfo.Column("emp_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("mm_detail_id", new TableInfo.Column("mm_detail_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 here matches PRIMARY KEY(`posting_pos_id`) in the CREATE statement. Any
        // change in one must be made in the other or validation fails.
        _columnsErpposting.put("posting_pos_id", new TableInfo.Column("posting_pos_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("party_id", new TableInfo.Column("party_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("party_code", new TableInfo.Column("party_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("party_name", new TableInfo.Column("party_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("party_branch_id", new TableInfo.Column("party_branch_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("party_branch_code", new TableInfo.Column("party_branch_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("party_branch_name", new TableInfo.Column("party_branch_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("work_type_id", new TableInfo.Column("work_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("work_type_code", new TableInfo.Column("work_type_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("work_type_name", new TableInfo.Column("work_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("hitch_si_no", new TableInfo.Column("hitch_si_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("hitch_start", new TableInfo.Column("hitch_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("hitch_end", new TableInfo.Column("hitch_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("dr_from", new TableInfo.Column("dr_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("dr_to", new TableInfo.Column("dr_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("doc_num", new TableInfo.Column("doc_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("ref_num", new TableInfo.Column("ref_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("emp_code", new TableInfo.Column("emp_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("emp_name", new TableInfo.Column("emp_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("rotation_id", new TableInfo.Column("rotation_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("rotation_name", new TableInfo.Column("rotation_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("project_name", new TableInfo.Column("project_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("hitch_status", new TableInfo.Column("hitch_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpposting.put("posting_reference_id", new TableInfo.Column("posting_reference_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the table has no foreign keys and no indices; the live table has
        // to match that too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysErpposting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErpposting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErpposting = new TableInfo("Erp_posting", _columnsErpposting, _foreignKeysErpposting, _indicesErpposting);
        // TableInfo.read reads the table's columns, foreign keys and indices from the open file,
        // and equals compares them with the expected ones. Room runs this after migrations, and
        // for a new file that already held tables. A false result makes Room throw with the
        // Expected and Found text built here.
        final TableInfo _existingErpposting = TableInfo.read(db, "Erp_posting");
        if (!_infoErpposting.equals(_existingErpposting)) {
          return new RoomOpenHelper.ValidationResult(false, "Erp_posting(Erp_posting).\n"
                  + " Expected:\n" + _infoErpposting + "\n"
                  + " Found:\n" + _existingErpposting);
        }
        // 31 columns follow, matching the Erp_timesheet CREATE statement one for one.
        final HashMap<String, TableInfo.Column> _columnsErptimesheet = new HashMap<String, TableInfo.Column>(31);
        // posting_position_id holds key position 1 and timesheet_id holds position 2. This matches
        // the column order inside PRIMARY KEY(...), and TableInfo compares that order.
        _columnsErptimesheet.put("posting_position_id", new TableInfo.Column("posting_position_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("timesheet_ouid", new TableInfo.Column("timesheet_ouid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("timesheet_validation_body", new TableInfo.Column("timesheet_validation_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("timesheet_id", new TableInfo.Column("timesheet_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("timesheet_num", new TableInfo.Column("timesheet_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("timesheet_date", new TableInfo.Column("timesheet_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("emp_id", new TableInfo.Column("emp_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("emp_code", new TableInfo.Column("emp_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("emp_name", new TableInfo.Column("emp_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("doc_num", new TableInfo.Column("doc_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("party_id", new TableInfo.Column("party_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("party_name", new TableInfo.Column("party_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("party_branch_id", new TableInfo.Column("party_branch_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("party_branch_name", new TableInfo.Column("party_branch_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("role_id", new TableInfo.Column("role_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("role_name", new TableInfo.Column("role_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("attendance_fr_date", new TableInfo.Column("attendance_fr_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("attendance_to_date", new TableInfo.Column("attendance_to_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("hitch_fr_date", new TableInfo.Column("hitch_fr_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("hitch_to_date", new TableInfo.Column("hitch_to_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("timesheet_status", new TableInfo.Column("timesheet_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("payperiod_id", new TableInfo.Column("payperiod_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("payperiod_name", new TableInfo.Column("payperiod_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("download_url", new TableInfo.Column("download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("status_concluded", new TableInfo.Column("status_concluded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("concluded_comment", new TableInfo.Column("concluded_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("concluded_comment_time", new TableInfo.Column("concluded_comment_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErptimesheet.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErptimesheet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErptimesheet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErptimesheet = new TableInfo("Erp_timesheet", _columnsErptimesheet, _foreignKeysErptimesheet, _indicesErptimesheet);
        final TableInfo _existingErptimesheet = TableInfo.read(db, "Erp_timesheet");
        if (!_infoErptimesheet.equals(_existingErptimesheet)) {
          return new RoomOpenHelper.ValidationResult(false, "Erp_timesheet(Erp_timesheet).\n"
                  + " Expected:\n" + _infoErptimesheet + "\n"
                  + " Found:\n" + _existingErptimesheet);
        }
        // 18 columns follow for Erp_attendance.
        final HashMap<String, TableInfo.Column> _columnsErpattendance = new HashMap<String, TableInfo.Column>(18);
        // Key position 1 for uniqueNum. TableInfo.Column has no field for AUTOINCREMENT, so that
        // keyword is not part of this comparison.
        _columnsErpattendance.put("uniqueNum", new TableInfo.Column("uniqueNum", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("ou_id", new TableInfo.Column("ou_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("validation_body", new TableInfo.Column("validation_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("att_version", new TableInfo.Column("att_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("att_id", new TableInfo.Column("att_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("att_posting_pos_id", new TableInfo.Column("att_posting_pos_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("att_date", new TableInfo.Column("att_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("att_work_type_id", new TableInfo.Column("att_work_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("att_work_type_subid", new TableInfo.Column("att_work_type_subid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("att_emp_id", new TableInfo.Column("att_emp_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("att_mmdetail_id", new TableInfo.Column("att_mmdetail_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("att_supervisor", new TableInfo.Column("att_supervisor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("att_remark", new TableInfo.Column("att_remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("att_work_done", new TableInfo.Column("att_work_done", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("att_loc_id", new TableInfo.Column("att_loc_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("att_modified_on", new TableInfo.Column("att_modified_on", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErpattendance.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErpattendance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErpattendance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErpattendance = new TableInfo("Erp_attendance", _columnsErpattendance, _foreignKeysErpattendance, _indicesErpattendance);
        final TableInfo _existingErpattendance = TableInfo.read(db, "Erp_attendance");
        if (!_infoErpattendance.equals(_existingErpattendance)) {
          return new RoomOpenHelper.ValidationResult(false, "Erp_attendance(Erp_attendance).\n"
                  + " Expected:\n" + _infoErpattendance + "\n"
                  + " Found:\n" + _existingErpattendance);
        }
        // Eight columns follow; location_id alone carries key position 1.
        final HashMap<String, TableInfo.Column> _columnsErplocationtype = new HashMap<String, TableInfo.Column>(8);
        _columnsErplocationtype.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErplocationtype.put("ou_id", new TableInfo.Column("ou_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErplocationtype.put("validation_body", new TableInfo.Column("validation_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErplocationtype.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErplocationtype.put("location_code", new TableInfo.Column("location_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErplocationtype.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErplocationtype.put("location_sort_order", new TableInfo.Column("location_sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErplocationtype.put("location_remark", new TableInfo.Column("location_remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErplocationtype = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErplocationtype = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErplocationtype = new TableInfo("Erp_location_type", _columnsErplocationtype, _foreignKeysErplocationtype, _indicesErplocationtype);
        final TableInfo _existingErplocationtype = TableInfo.read(db, "Erp_location_type");
        if (!_infoErplocationtype.equals(_existingErplocationtype)) {
          return new RoomOpenHelper.ValidationResult(false, "Erp_location_type(Erp_location_type).\n"
                  + " Expected:\n" + _infoErplocationtype + "\n"
                  + " Found:\n" + _existingErplocationtype);
        }
        // Six columns follow, with id as the single key column.
        final HashMap<String, TableInfo.Column> _columnsUserDetailModel = new HashMap<String, TableInfo.Column>(6);
        _columnsUserDetailModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetailModel.put("dates", new TableInfo.Column("dates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetailModel.put("locationtype", new TableInfo.Column("locationtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetailModel.put("sitename", new TableInfo.Column("sitename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetailModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetailModel.put("supervisorname", new TableInfo.Column("supervisorname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetailModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDetailModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDetailModel = new TableInfo("UserDetailModel", _columnsUserDetailModel, _foreignKeysUserDetailModel, _indicesUserDetailModel);
        final TableInfo _existingUserDetailModel = TableInfo.read(db, "UserDetailModel");
        if (!_infoUserDetailModel.equals(_existingUserDetailModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UserDetailModel(UserDetailModel).\n"
                  + " Expected:\n" + _infoUserDetailModel + "\n"
                  + " Found:\n" + _existingUserDetailModel);
        }
        // Reached only when all five tables matched; the first mismatch returns earlier with that
        // table's details.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e8b2f1fdd3824bd628622382bb4516db", "24ccf86a871fb5c25b8c8be4026fbcc6");
    // The file name comes from config.name. SupportSQLiteOpenHelper treats a null name as an
    // in-memory database, as Room's in-memory builder uses.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so a builder-supplied factory replaces the default
    // framework helper here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty. The five names that follow
    // are the tables whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Erp_posting", "Erp_timesheet", "Erp_attendance", "Erp_location_type", "UserDetailModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // RoomDatabase's beginTransaction is used rather than the raw one so the invalidation
      // tracker is synced. The five deletes then commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Erp_posting`");
      _db.execSQL("DELETE FROM `Erp_timesheet`");
      _db.execSQL("DELETE FROM `Erp_attendance`");
      _db.execSQL("DELETE FROM `Erp_location_type`");
      _db.execSQL("DELETE FROM `UserDetailModel`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended in finally, so a failing DELETE rolls back every table. The WAL
      // checkpoint then copies the log into the main file. VACUUM runs only when no outer
      // transaction is still open, because SQLite rejects VACUUM inside one; a call made from
      // runInTransaction skips it.
      super.endTransaction();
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
    // Each DAO maps to an empty list: none of them needs a type converter.
    _typeConvertersMap.put(TimeSheetDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AttendanceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ERPPostingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ERPLocationTypeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserDetailDAO.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set and an empty list below tell Room there are no auto-migrations to apply.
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

  // Double-checked lazy creation. The unlocked check makes later calls cheap, and the locked check
  // ensures only one TimeSheetDao_Impl is ever built for this database.
  @Override
  public TimeSheetDao getTimeSheetDao() {
    if (_timeSheetDao != null) {
      return _timeSheetDao;
    } else {
      synchronized(this) {
        // Checked again under the lock: two threads that both saw null first would otherwise each
        // build a DAO.
        if(_timeSheetDao == null) {
          _timeSheetDao = new TimeSheetDao_Impl(this);
        }
        return _timeSheetDao;
      }
    }
  }

  @Override
  public AttendanceDao getAttendanceDao() {
    // Same double-checked creation as getTimeSheetDao, for AttendanceDao_Impl.
    if (_attendanceDao != null) {
      return _attendanceDao;
    } else {
      synchronized(this) {
        if(_attendanceDao == null) {
          _attendanceDao = new AttendanceDao_Impl(this);
        }
        return _attendanceDao;
      }
    }
  }

  @Override
  public ERPPostingDao getErpPostingDao() {
    // Same double-checked creation, for ERPPostingDao_Impl.
    if (_eRPPostingDao != null) {
      return _eRPPostingDao;
    } else {
      synchronized(this) {
        if(_eRPPostingDao == null) {
          _eRPPostingDao = new ERPPostingDao_Impl(this);
        }
        return _eRPPostingDao;
      }
    }
  }

  @Override
  public ERPLocationTypeDao getLocationTypeDao() {
    // Same double-checked creation, for ERPLocationTypeDao_Impl.
    if (_eRPLocationTypeDao != null) {
      return _eRPLocationTypeDao;
    } else {
      synchronized(this) {
        if(_eRPLocationTypeDao == null) {
          _eRPLocationTypeDao = new ERPLocationTypeDao_Impl(this);
        }
        return _eRPLocationTypeDao;
      }
    }
  }

  @Override
  public UserDetailDAO getuserdetailDao() {
    // Same double-checked creation, for UserDetailDAO_Impl; all five getters lock on this database
    // instance.
    if (_userDetailDAO != null) {
      return _userDetailDAO;
    } else {
      synchronized(this) {
        if(_userDetailDAO == null) {
          _userDetailDAO = new UserDetailDAO_Impl(this);
        }
        return _userDetailDAO;
      }
    }
  }
}
