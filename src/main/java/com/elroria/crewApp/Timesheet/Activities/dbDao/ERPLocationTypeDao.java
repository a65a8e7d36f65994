/*
 * Room DAO for the ERP_LOCATION_TYPE table. It reads every row, bulk-inserts a list in which a row
 * with a clashing key replaces the stored one, and deletes all rows.
 */
package com.elroria.crewApp.Timesheet.Activities.dbDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elroria.crewApp.Timesheet.Activities.dbTables.LocationType;

import java.util.List;

@Dao
public interface ERPLocationTypeDao {



    @Query("SELECT * FROM ERP_LOCATION_TYPE")
    List<LocationType> getAllLocation();

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void insetLocations(List<LocationType> locationTypes);


    @Query("DELETE FROM ERP_LOCATION_TYPE")
    void clearTable();

}
