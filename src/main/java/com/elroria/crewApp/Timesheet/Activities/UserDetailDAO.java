/*
 * Room data access interface for userdetail_table with insert, update, delete, and select queries.
 * Filtered lists and counts match locationtype exactly against 'SITE' or 'YARD', so these queries
 * are case-sensitive.
 */
package com.elroria.crewApp.Timesheet.Activities;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface UserDetailDAO {

    @Insert
    void insertContacts(UserDetailModel userDetailModelList);

    @Update
    void updateContacts(UserDetailModel userDetailModelList);

    @Delete
    void deleteContacts(UserDetailModel userDetailModelList);

    /**
     * Returns every row with no ordering clause, so the order is whatever the database yields.
     */
    @Query("SELECT * FROM userdetail_table")
    List<UserDetailModel> getAllUserDetais();

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT * FROM userdetail_table where  id=:id ")
    UserDetailModel getItemById(int id);

    @Query("SELECT * FROM userdetail_table where locationtype='SITE'")
    List<UserDetailModel> getSiteList();

    @Query("SELECT * FROM userdetail_table where locationtype='YARD'")
    List<UserDetailModel> getYardList();

    /**
     * Counts only rows whose locationtype is exactly 'SITE'; getyardCount does the same for
     * 'YARD'.
     */
    @Query("SELECT count(*) FROM userdetail_table where locationtype='SITE'")
    int getSiteCount();

    @Query("SELECT count(*) FROM userdetail_table where locationtype='YARD'")
    int getyardCount();

}
