/*
 * Room DAO for the TIMESHEET table. It reads sheets by ou_id or all at once, inserts one or many
 * with replacement on key clash, deletes by timesheet_id or wholesale, and changes only the status
 * column of one sheet.
 */
package com.elroria.crewApp.Timesheet.Activities.dbDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;

import java.util.List;

@Dao
public interface TimeSheetDao {

    @Query("SELECT * FROM TIMESHEET WHERE ou_id=:ouId")
    List<TimeSheet> getTimeSheet(int ouId);

    @Query("SELECT * FROM TIMESHEET")
    List<TimeSheet> getAllTimeSheets();

    /**
     * REPLACE deletes any stored row with a clashing key before inserting, so the stored sheet is
     * fully overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTimeSheet(TimeSheet timeSheet);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTimeSheets(List<TimeSheet> timeSheet);

    @Query("DELETE FROM TIMESHEET")
    void clearTable();

    @Query("Delete from TIMESHEET where timesheet_id=:timeSheetId")
    void deleteByTimeSheetId(int timeSheetId);

    /**
     * Only status changes and other columns keep their values; an unknown timesheetId updates
     * nothing and raises no error.
     */
    @Query("Update TIMESHEET SET status=:status where timesheet_id=:timesheetId")
    void updateTimesheetStatus(String status, int timesheetId);

}
