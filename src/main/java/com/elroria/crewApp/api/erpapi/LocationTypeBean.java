/*
 * Holds a record with an id, an OUId, a validation string and a list of Body entries, where each
 * entry carries an id, a code, a name, a sort order and remarks. Every member is a plain field
 * with a getter and setter, with no logic or validation.
 */
package com.elroria.crewApp.api.erpapi;

import java.util.List;

public class LocationTypeBean {

    private int Id;
    private int OUId;
    private String ValidationBody;

    /**
     * Null until setBody runs. The field shares its name with the nested type, which Java allows
     * because type names and variable names are resolved separately.
     */
    private List<Body> Body;

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getId() {
        return Id;
    }

    public void setBody(List<Body> Body) {
        this.Body = Body;
    }

    /**
     * Hands back the stored list reference itself, so adding or removing entries through it
     * changes this bean's contents.
     */
    public List<Body> getBody() {
        return Body;
    }

    public void setOUId(int OUId) {
        this.OUId = OUId;
    }

    public int getOUId() {
        return OUId;
    }

    public void setValidationBody(String ValidationBody) {
        this.ValidationBody = ValidationBody;
    }

    public String getValidationBody() {
        return ValidationBody;
    }

    /**
     * Static nested, so entries can be created without an enclosing bean. SortOrder is only
     * stored, and nothing here orders the list by it.
     */
    public static class Body {
        private int Id;
        private String Code;
        private String Name;
        private int SortOrder;
        private String Remarks;

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getId() {
            return Id;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getCode() {
            return Code;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getName() {
            return Name;
        }

        public void setSortOrder(int SortOrder) {
            this.SortOrder = SortOrder;
        }

        public int getSortOrder() {
            return SortOrder;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public String getRemarks() {
            return Remarks;
        }
    }
}
