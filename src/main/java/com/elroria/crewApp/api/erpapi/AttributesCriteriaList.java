/*
 * Describes one filter criterion: a field name, an operation type, a value, an in-array string and
 * a join type, plus metadata about the criterion attribute. The metadata fields carry
 * @Expose(serialize = false), so a Gson built to honour @Expose reads them from JSON but does not
 * write them. A Gson that ignores @Expose writes them like the rest.
 */
package com.elroria.crewApp.api.erpapi;

import com.google.gson.annotations.Expose;

public class AttributesCriteriaList {

		private String FieldName = null;
		/**
		 * Ints start at -1 and strings at null, so -1 marks an int that was never set, as long as
		 * real values are never -1. Gson builds this class through its implicit no-argument
		 * constructor, so these starting values also survive a JSON payload that omits the key.
		 */
		private int OperationType = -1;
		private String FieldValue = null;
		private String InArray = null;
		private int JoinType = -1;
		/**
		 * Strings left null are dropped from Gson output unless the Gson instance serialises
		 * nulls, while the -1 ints are written whenever their field is included.
		 */
		@Expose(serialize = false)
		private String CriteriaAttributeName = null;
		@Expose(serialize = false)
		private String CriteriaAttributeValue = null;
		@Expose(serialize = false)
		private int IsCompulsory = -1;
		@Expose(serialize = false)
		private int IsHeader = -1;
		@Expose(serialize = false)
		private int CriteriaAttributeType = -1;
		@Expose(serialize = false)
		private int CriteriaAttributeId = -1;
		@Expose(serialize = false)
		private int FilterType = -1;
		@Expose(serialize = false)
		private String CriteriaFieldDisplayValue = null;

		public void setFieldName(String FieldName){
			this.FieldName = FieldName;
		}

		public String getFieldName(){
			return FieldName;
		}

		public void setOperationType(int OperationType){
			this.OperationType = OperationType;
		}

		public int getOperationType(){
			return OperationType;
		}

		public void setFieldValue(String FieldValue){
			this.FieldValue = FieldValue;
		}

		public String getFieldValue(){
			return FieldValue;
		}

		public void setInArray(String InArray){
			this.InArray = InArray;
		}

		public String getInArray(){
			return InArray;
		}

		public void setJoinType(int JoinType){
			this.JoinType = JoinType;
		}

		public int getJoinType(){
			return JoinType;
		}

		public void setCriteriaAttributeName(String CriteriaAttributeName){
			this.CriteriaAttributeName = CriteriaAttributeName;
		}

		public String getCriteriaAttributeName(){
			return CriteriaAttributeName;
		}

		public void setCriteriaAttributeValue(String CriteriaAttributeValue){
			this.CriteriaAttributeValue = CriteriaAttributeValue;
		}

		public String getCriteriaAttributeValue(){
			return CriteriaAttributeValue;
		}

		public void setIsCompulsory(int IsCompulsory){
			this.IsCompulsory = IsCompulsory;
		}

		public int getIsCompulsory(){
			return IsCompulsory;
		}

		public void setIsHeader(int IsHeader){
			this.IsHeader = IsHeader;
		}

		public int getIsHeader(){
			return IsHeader;
		}

		public void setCriteriaAttributeType(int CriteriaAttributeType){
			this.CriteriaAttributeType = CriteriaAttributeType;
		}

		public int getCriteriaAttributeType(){
			return CriteriaAttributeType;
		}

		public void setCriteriaAttributeId(int CriteriaAttributeId){
			this.CriteriaAttributeId = CriteriaAttributeId;
		}

		public int getCriteriaAttributeId(){
			return CriteriaAttributeId;
		}

		public void setFilterType(int FilterType){
			this.FilterType = FilterType;
		}

		public int getFilterType(){
			return FilterType;
		}

		public void setCriteriaFieldDisplayValue(String CriteriaFieldDisplayValue){
			this.CriteriaFieldDisplayValue = CriteriaFieldDisplayValue;
		}

		public String getCriteriaFieldDisplayValue(){
			return CriteriaFieldDisplayValue;
		}
	}
