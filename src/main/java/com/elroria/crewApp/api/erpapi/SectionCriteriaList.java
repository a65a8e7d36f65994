/*
 * Describes one section entry with an id, an operation type and a list of AttributesCriteriaList
 * items, and prints itself as JSON with Gson.
 */
package com.elroria.crewApp.api.erpapi;

import com.google.gson.Gson;

import java.util.List;

public class SectionCriteriaList {
    /**
     * -1 in SectionId and OperationType marks a value that was never set.
     */
    private int SectionId = -1;
    private List<AttributesCriteriaList> AttributesCriteriaList;
    private int OperationType = -1;
    public void setSectionId(int SectionId){
        this.SectionId = SectionId;
    }
    public int getSectionId(){
        return this.SectionId;
    }
    public void setAttributesCriteriaList(List<AttributesCriteriaList> AttributesCriteriaList){
        this.AttributesCriteriaList = AttributesCriteriaList;
    }
    public List<AttributesCriteriaList> getAttributesCriteriaList(){
        return this.AttributesCriteriaList;
    }
    public void setOperationType(int OperationType){
        this.OperationType = OperationType;
    }
    public int getOperationType(){
        return this.OperationType;
    }

    /**
     * Default Gson leaves out a null AttributesCriteriaList, so an unfilled entry prints as
     * {"SectionId":-1,"OperationType":-1}.
     */
    @Override
    public String toString(){
        Gson gson=new Gson();
        return gson.toJson(this);
    }
}
