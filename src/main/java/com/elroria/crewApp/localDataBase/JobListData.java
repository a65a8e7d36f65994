/*
 * Room entity for one job row in the JobListData table, with column names equal to the field names
 * that the JobListDao queries use.
 */
package com.elroria.crewApp.localDataBase;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "JobListData")
public class JobListData {

    @PrimaryKey
    @ColumnInfo(name = "jobId")
    public int jobId;

    @ColumnInfo(name = "rotation")
    public String rotation;

    /**
     * Room stores these flags as 0/1 integers; getFavouritesJobs and getAppliedJobs filter on
     * isFavourite and isApplied.
     */
    @ColumnInfo(name = "isFavourite")
    public boolean isFavourite;

    @ColumnInfo(name = "isInvited")
    public boolean isInvited;

    @ColumnInfo(name = "isApplied")
    public boolean isApplied;

    @ColumnInfo(name = "isAwarded")
    public boolean isAwarded;

    @ColumnInfo(name = "jobTitle")
    public String jobTitle;

    @ColumnInfo(name = "jobDescription")
    public String jobDescription;

    @ColumnInfo(name = "country")
    public String country;

    @ColumnInfo(name = "locationCity")
    public String locationCity;

    @ColumnInfo(name = "createdTime")
    public String createdTime;

    @ColumnInfo(name = "discipline")
    public String discipline;

    @ColumnInfo(name = "roleResponsibility")
    public String roleResponsibility;

    @ColumnInfo(name = "wellEnvironment")
    public String wellEnvironment;

    @ColumnInfo(name = "position")
    public String position;

    @ColumnInfo(name = "vacancy")
    public String vacancy;

    @ColumnInfo(name = "status")
    public int status;

    /**
     * Dates are held as plain strings, so any ordering or comparison on them in SQL is textual.
     */
    @ColumnInfo(name = "startDate")
    public String startDate;

    @ColumnInfo(name = "expDate")
    public String expDate;

    @ColumnInfo(name = "expBidDate")
    public String expBidDate;

    @ColumnInfo(name = "createdAt")
    public String createdAt;

    @ColumnInfo(name = "deployerJobId")
    public String deployerJobId;


}
