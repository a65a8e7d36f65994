/*
 * Room database with one DAO accessor for each stored area: timesheets, attendance, ERP postings,
 * location types and user details. The getters are abstract because the concrete class Room
 * generates supplies them, and callers reach DAOs only through them.
 */
package com.elroria.crewApp.Timesheet.Activities;

import androidx.room.RoomDatabase;

import com.elroria.crewApp.Timesheet.Activities.dbDao.AttendanceDao;
import com.elroria.crewApp.Timesheet.Activities.dbDao.ERPLocationTypeDao;
import com.elroria.crewApp.Timesheet.Activities.dbDao.ERPPostingDao;
import com.elroria.crewApp.Timesheet.Activities.dbDao.TimeSheetDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract TimeSheetDao getTimeSheetDao();
    public abstract AttendanceDao getAttendanceDao();
    public abstract ERPPostingDao getErpPostingDao();
    public abstract ERPLocationTypeDao getLocationTypeDao();
    public abstract UserDetailDAO getuserdetailDao();

}
