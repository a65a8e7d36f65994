/*
 * Holds one location type as a mutable bean, with private fields, a getter and a setter for every
 * one, and no other logic. Unset ints read 0 and unset Strings read null.
 */
package com.elroria.crewApp.Timesheet.Activities.dbTables;

public class LocationType {
    private int Id;
    private int OUId;
    private String ValidationBody;
    /**
     * Unlike the other fields, locationId begins lowercase; its accessors are getLocationId and
     * setLocationId.
     */
    private int locationId;
    private String Code;
    private String Name;
    /**
     * SortOrder is only stored here; this class sorts nothing by it.
     */
    private int SortOrder;
    private String Remarks;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getOUId() {
        return OUId;
    }

    public void setOUId(int OUId) {
        this.OUId = OUId;
    }

    public String getValidationBody() {
        return ValidationBody;
    }

    public void setValidationBody(String validationBody) {
        ValidationBody = validationBody;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
