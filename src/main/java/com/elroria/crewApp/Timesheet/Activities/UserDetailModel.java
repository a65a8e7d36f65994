/*
 * Room entity mapped to the UserDetailModel table: an auto-assigned integer key plus five text
 * columns, each of which may be null.
 */
package com.elroria.crewApp.Timesheet.Activities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class UserDetailModel {
    /**
     * 0 means no key has been assigned yet; on insert it becomes NULL, so SQLite picks the key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String dates;
    public String locationtype;
    public String sitename;
    public String description;
    public String supervisorname;

    /**
     * The DAO's queries build every read model through this constructor; for a new row, pass 0 as
     * id.
     */
    public UserDetailModel(int id, String dates, String locationtype, String sitename, String description,String supervisorname) {
        this.id = id;
        this.dates = dates;
        this.locationtype = locationtype;
        this.sitename = sitename;
        this.description = description;
        this.supervisorname = supervisorname;
    }


    public int getId() {
        return id;
    }

    public String getDates() {
        return dates;
    }

    public String getLocationtype() {
        return locationtype;
    }

    public String getSitename() {
        return sitename;
    }

    public String getDescription() {
        return description;
    }

    public String getSupervisorname() {
        return supervisorname;
    }
}
