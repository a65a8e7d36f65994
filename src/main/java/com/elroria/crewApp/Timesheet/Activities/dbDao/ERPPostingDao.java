/*
 * Room DAO for the ERP_POSTING table: inserts, updates, reads all rows, finds rows by status
 * pattern or HitchId, and clears the table.
 */
package com.elroria.crewApp.Timesheet.Activities.dbDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elroria.crewApp.Timesheet.Activities.dbTables.ERPPosting;

import java.util.List;

@Dao
public interface ERPPostingDao {

    /**
     * With the default conflict strategy, inserting a row whose key already exists throws.
     */
    @Insert
    void insertPosting(ERPPosting erpPosting);

    /**
     * LIKE treats % and _ in the argument as wildcards.
     */
    @Query("SELECT * FROM ERP_POSTING where hitch_status LIKE :s")
    List<ERPPosting> getHitchByStatus(String s);

    /**
     * Returns null when no row has this HitchId.
     */
    @Query("SELECT * FROM ERP_POSTING where HitchId=:HitchId")
    ERPPosting getHitchByID(int HitchId);

    @Query("SELECT * FROM ERP_POSTING")
    List<ERPPosting> getAllPosting();

    @Query("DELETE FROM ERP_POSTING")
    void clearTable();

    @Update
    void updateERPPOsting(ERPPosting erpPosting);

}
