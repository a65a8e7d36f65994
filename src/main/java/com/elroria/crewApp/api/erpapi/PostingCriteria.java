/*
 * Wraps a list of SectionCriteriaList entries; the setter keeps the caller's list reference and
 * the getter returns that same list.
 */
package com.elroria.crewApp.api.erpapi;

import java.util.List;

public class PostingCriteria{
    private List<SectionCriteriaList> SectionCriteriaList;
    public void setSectionCriteriaList(List<SectionCriteriaList> SectionCriteriaList){
        this.SectionCriteriaList = SectionCriteriaList;
    }
    public List<SectionCriteriaList> getSectionCriteriaList(){
        return this.SectionCriteriaList;
    }

}
