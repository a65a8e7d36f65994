/*
 * Pairs an int Id, 0 until set, with a list of SectionCriteriaList entries; like PostingCriteria
 * it stores and returns the list reference as given, without copying.
 */
package com.elroria.crewApp.api.erpapi;

import java.util.List;

public class UserCriteriaDTO{
    private int Id;
    private List<SectionCriteriaList> SectionCriteriaList;
    public void setId(int Id){
        this.Id = Id;
    }
    public int getId(){
        return this.Id;
    }
    public void setSectionCriteriaList(List<SectionCriteriaList> SectionCriteriaList){
        this.SectionCriteriaList = SectionCriteriaList;
    }
    public List<SectionCriteriaList> getSectionCriteriaList(){
        return this.SectionCriteriaList;
    }

}
