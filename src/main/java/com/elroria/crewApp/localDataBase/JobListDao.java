/*
 * Room queries over the JobListData table: reads of the whole table or by id, inserts, updates and
 * deletes matched by primary key, and filters on the applied and favourite flags.
 */
package com.elroria.crewApp.localDataBase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface JobListDao {
    @Query("SELECT * FROM JobListData")
    List<JobListData> getAll();

    @Query("SELECT * FROM JobListData WHERE jobId IN (:jobList)")
    List<JobListData> loadAllByIds(int[] jobList);

    /**
     * Uses Room's default abort strategy, so inserting a jobId that is already stored throws and
     * the call fails.
     */
    @Insert
    void insertAll(JobListData... users);

    /**
     * Both arguments are LIKE patterns, so callers add any % wildcards; returns null when no row
     * matches.
     */
    @Query("SELECT * FROM JobListData WHERE jobTitle LIKE :first AND position LIKE :last LIMIT 1")
    JobListData findByTitle(String first, String last);

    @Query("SELECT * FROM JobListData WHERE jobId = :jobId")
    JobListData getJobById(int jobId);

    @Update()
    void updateJob(JobListData jobListData);

    @Query("UPDATE JobListData SET isApplied = :isApplied WHERE jobId LIKE :jobId")
    void updateApplyStatus(boolean isApplied, int jobId);

    @Query("SELECT * FROM JobListData WHERE isApplied = :isApplied")
    List<JobListData> getAppliedJobs(boolean isApplied);

    @Query("SELECT * FROM JobListData WHERE isFavourite = :isFavourite")
    List<JobListData> getFavouritesJobs(boolean isFavourite);

    @Delete
    void delete(JobListData user);
}
