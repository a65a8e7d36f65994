/*
 * Room DAO for the Attendance table. It reads rows by hitch, date, month and year, yard or site,
 * and it lists rows with a nonzero Total and IsSbb of 0. Inserts skip rows that clash with
 * existing ones, while updates and deletes match rows by primary key. Most reads group by Date,
 * HitchId, TimesheetId and HRMSJEId, so each such combination comes back once.
 */
package com.elroria.crewApp.Timesheet.Activities.dbDao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elroria.crewApp.Timesheet.Activities.dbTables.Attendance;

import java.util.List;

@Dao
public interface AttendanceDao {

    /**
     * For columns outside the GROUP BY, SQLite takes their values from an arbitrary row of each
     * group, so duplicate rows collapse to one. Results come newest date first.
     */
    @Query("SELECT * FROM Attendance where HitchId=:HitchId group by Date,HitchId,TimesheetId,HRMSJEId order by Date desc")
    List<Attendance> getAttendanceForHitch(int HitchId);

    /**
     * LIMIT 1 returns a single row even when several hitches share the date, and Room returns null
     * when none match.
     */
    @Query("SELECT * FROM Attendance WHERE Date=:date limit 1")
    Attendance getAttendanceByDate(String date);

    /**
     * IGNORE silently drops any row whose key clashes with a stored row, so existing attendance is
     * never overwritten here; changes must go through updateAttendance.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAttendance(List<Attendance> attendanceList);

    @Query("SELECT * FROM Attendance WHERE Date=:date and HitchId=:hitchId and CrewId=:crewId " +
            "and YardId=:yardId and OUId=:OUId group by Date,HitchId,TimesheetId,HRMSJEId order by Date desc")
    List<Attendance> getYardList(String date, int OUId, int hitchId, int crewId, int yardId);

    @Query("SELECT * FROM Attendance WHERE Date=:date and HitchId=:hitchId and CrewId=:crewId " +
            "and SiteId=:siteId and OUId=:OUId group by Date,HitchId,TimesheetId,HRMSJEId order by Date desc")
    List<Attendance> getSiteList(String date, int OUId, int hitchId, int crewId, int siteId);

    @Update
    void updateAttendance(Attendance attendance);



    @Query("SELECT * FROM Attendance where Month=:month and Year=:year and OUId=:OUId and HitchId=:hitchId group by Date,HitchId,TimesheetId,HRMSJEId order by Date desc")
    List<Attendance> getAttendance(int OUId,int month,int year,int hitchId);



    @Query("DELETE FROM ATTENDANCE")
    void clearTable();

    /**
     * Orders by ascending date, oldest first, unlike the other grouped reads.
     */
    @Query("SELECT * FROM Attendance where Total!=0 and IsSbb=0 group by Date,HitchId,TimesheetId,HRMSJEId order by Date")
    List<Attendance> getUnSubmittedAttendance();

    /**
     * Same filter as the overload above, limited to one hitch.
     */
    @Query("SELECT * FROM Attendance where Total!=0 and HitchId=:hitchId and IsSbb=0 group by Date,HitchId,TimesheetId,HRMSJEId order by Date")
    List<Attendance> getUnSubmittedAttendance(int hitchId);

    /**
     * Rows are matched by primary key, and entries with no stored match are ignored.
     */
    @Delete
    void deleteAttendance(List<Attendance> attendances);


    @Delete
    void deleteAttendance(Attendance attendances);
}
