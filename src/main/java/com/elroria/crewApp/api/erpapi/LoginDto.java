/*
 * Carries the identity and working context of one ERP login session as a mutable bean: user, role,
 * app and device ids, server details, OU code and name, database settings and several flags. Every
 * field has a plain getter and setter that store and return the value unchanged, with no
 * validation or cross-field checks, so callers may fill the fields in any order. toString turns
 * the whole object into JSON with Gson.
 */
package com.elroria.crewApp.api.erpapi;

import com.google.gson.Gson;

public class LoginDto {
    /**
     * Field names start with a capital letter and are used as they stand: Gson's default naming
     * turns each field name into the JSON key, so renaming a field changes the key written by
     * toString even if its getter and setter keep their names.
     */
    private String DatabaseName = null;
    private String UserCode= null;
    /**
     * Starts at 0, unlike the other int fields except IsValidationRequired, so an unset offset
     * cannot be told apart from a real zero offset.
     */
    private int ServiceOffSet = 0;
    private String ValidToTime= null;
    private String ValidityOfSession= null;
    /**
     * Int fields default to -1 so an id that was never set can be recognised; a fresh LoginDto
     * returns -1 from getUserId(), and toString writes it out as "UserId":-1 rather than leaving
     * it out.
     */
    private int UserId= -1;
    private int ServerId= -1;
    private int RoleId= -1;
    private int AppId= -1;
    private int DeviceId= -1;
    private int WorkOUId= -1;
    private int WorkPeriodId= -1;
    private int WorkPartyBranchId= -1;
    private int DatabaseOffset= -1;
    private String UserPrimaryMailId= null;
    private String ServerName= null;
    private String ServerMachineName= null;
    private String ServerIP= null;
    private String ServerUniqueDetails= null;
    private String OuCode= null;
    private String OuName= null;
    private int DatabaseType= -1;
    private int ClientId= -1;
    private int DeveloperId= -1;
    private String DeveloperAccessKeyId= null;
    private int SourceType= -1;
    /**
     * Is-prefixed flags are ints, not booleans, and their setters accept any int, so what a value
     * other than the default means is left to the code that reads it.
     */
    private int IsDeveloperEncryptionRequired= -1;
    private int TimeZone= -1;
    private String BaseUri= null;
    private int LoginEventLogId= -1;
    /**
     * Defaults to 1, the only int field with a positive starting value, so
     * getIsValidationRequired() returns 1 on a new instance until a caller overwrites it.
     */
    private int IsValidationRequired=1;

    public int getIsValidationRequired() {
        return IsValidationRequired;
    }

    public void setIsValidationRequired(int isValidationRequired) {
        IsValidationRequired = isValidationRequired;
    }

    /**
     * Setters assign the argument directly; passing null to a String setter clears the field, and
     * that key then disappears from toString's JSON.
     */
    public void setDatabaseName(String DatabaseName){
        this.DatabaseName = DatabaseName;
    }
    public String getDatabaseName(){
        return this.DatabaseName;
    }
    public void setUserCode(String UserCode){
        this.UserCode = UserCode;
    }
    public String getUserCode(){
        return this.UserCode;
    }
    public void setValidToTime(String ValidToTime){
        this.ValidToTime = ValidToTime;
    }
    public String getValidToTime(){
        return this.ValidToTime;
    }
    public void setValidityOfSession(String ValidityOfSession){
        this.ValidityOfSession = ValidityOfSession;
    }
    public String getValidityOfSession(){
        return this.ValidityOfSession;
    }
    public void setUserId(int UserId){
        this.UserId = UserId;
    }
    public int getUserId(){
        return this.UserId;
    }
    public void setServerId(int ServerId){
        this.ServerId = ServerId;
    }
    public int getServerId(){
        return this.ServerId;
    }
    public void setRoleId(int RoleId){
        this.RoleId = RoleId;
    }
    public int getRoleId(){
        return this.RoleId;
    }
    public void setAppId(int AppId){
        this.AppId = AppId;
    }
    public int getAppId(){
        return this.AppId;
    }
    public void setDeviceId(int DeviceId){
        this.DeviceId = DeviceId;
    }
    public int getDeviceId(){
        return this.DeviceId;
    }
    public void setWorkOUId(int WorkOUId){
        this.WorkOUId = WorkOUId;
    }
    public int getWorkOUId(){
        return this.WorkOUId;
    }
    public void setWorkPeriodId(int WorkPeriodId){
        this.WorkPeriodId = WorkPeriodId;
    }
    public int getWorkPeriodId(){
        return this.WorkPeriodId;
    }
    public void setWorkPartyBranchId(int WorkPartyBranchId){
        this.WorkPartyBranchId = WorkPartyBranchId;
    }
    public int getWorkPartyBranchId(){
        return this.WorkPartyBranchId;
    }
    public void setDatabaseOffset(int DatabaseOffset){
        this.DatabaseOffset = DatabaseOffset;
    }
    public int getDatabaseOffset(){
        return this.DatabaseOffset;
    }
    public void setUserPrimaryMailId(String UserPrimaryMailId){
        this.UserPrimaryMailId = UserPrimaryMailId;
    }
    public String getUserPrimaryMailId(){
        return this.UserPrimaryMailId;
    }
    public void setServerName(String ServerName){
        this.ServerName = ServerName;
    }
    public String getServerName(){
        return this.ServerName;
    }
    public void setServerMachineName(String ServerMachineName){
        this.ServerMachineName = ServerMachineName;
    }
    public String getServerMachineName(){
        return this.ServerMachineName;
    }
    public void setServerIP(String ServerIP){
        this.ServerIP = ServerIP;
    }
    public String getServerIP(){
        return this.ServerIP;
    }
    public void setServerUniqueDetails(String ServerUniqueDetails){
        this.ServerUniqueDetails = ServerUniqueDetails;
    }
    public String getServerUniqueDetails(){
        return this.ServerUniqueDetails;
    }
    public void setOuCode(String OuCode){
        this.OuCode = OuCode;
    }
    public String getOuCode(){
        return this.OuCode;
    }
    public void setOuName(String OuName){
        this.OuName = OuName;
    }
    public String getOuName(){
        return this.OuName;
    }
    public void setDatabaseType(int DatabaseType){
        this.DatabaseType = DatabaseType;
    }
    public int getDatabaseType(){
        return this.DatabaseType;
    }
    public void setClientId(int ClientId){
        this.ClientId = ClientId;
    }
    public int getClientId(){
        return this.ClientId;
    }
    public void setDeveloperId(int DeveloperId){
        this.DeveloperId = DeveloperId;
    }
    public int getDeveloperId(){
        return this.DeveloperId;
    }
    public void setDeveloperAccessKeyId(String DeveloperAccessKeyId){
        this.DeveloperAccessKeyId = DeveloperAccessKeyId;
    }
    public String getDeveloperAccessKeyId(){
        return this.DeveloperAccessKeyId;
    }
    public void setSourceType(int SourceType){
        this.SourceType = SourceType;
    }

    public int getSourceType(){
        return this.SourceType;
    }
    public void setIsDeveloperEncryptionRequired(int IsDeveloperEncryptionRequired){
        this.IsDeveloperEncryptionRequired = IsDeveloperEncryptionRequired;
    }
    public int getIsDeveloperEncryptionRequired(){
        return this.IsDeveloperEncryptionRequired;
    }
    public void setTimeZone(int TimeZone){
        this.TimeZone = TimeZone;
    }
    public int getTimeZone(){
        return this.TimeZone;
    }
    public void setBaseUri(String BaseUri){
        this.BaseUri = BaseUri;
    }
    public String getBaseUri(){
        return this.BaseUri;
    }
    public void setLoginEventLogId(int LoginEventLogId){
        this.LoginEventLogId = LoginEventLogId;
    }
    public int getLoginEventLogId(){
        return this.LoginEventLogId;
    }

    public int getServiceOffSet() {
        return ServiceOffSet;
    }

    public void setServiceOffSet(int serviceOffSet) {
        ServiceOffSet = serviceOffSet;
    }

    /**
     * Creates a new Gson on each call and serializes every field by reflection. Default Gson skips
     * null fields, so a freshly built instance prints only its int fields, such as
     * "ServiceOffSet":0, "UserId":-1 and "IsValidationRequired":1, and none of its String fields
     * until they are set.
     */
    @Override
    public String toString() {
        Gson gson=new Gson();
        return gson.toJson(this);
    }
}
