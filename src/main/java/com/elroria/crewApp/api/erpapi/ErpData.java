/*
 * Holds a flat set of int, long, boolean and String values that Gson maps to and from JSON, with
 * each field bound to an exact JSON key by @SerializedName. Gson fills the fields directly during
 * deserialization. Any key missing from the JSON leaves the field's initial sentinel in place: -1
 * for numbers, null for Strings and false for booleans. Each getter and setter reads or writes one
 * field with no checks, and no field depends on another, so no call order is required. toString
 * serializes the whole object back to JSON with a fresh default Gson instance.
 */
package com.elroria.crewApp.api.erpapi;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The class relies on its implicit no-argument constructor. Gson calls that constructor before
 * filling fields, which is what runs the -1, null and false initializers. If only a constructor
 * with parameters were added, Gson would allocate instances without running any initializer.
 * Absent keys would then read as 0 and false instead of -1, and every check against -1 would stop
 * detecting a missing key.
 */
public class ErpData {

    /**
     * Key matching is exact and case-sensitive. JSON that carries "isAdmin" instead of "IsAdmin"
     * is skipped and this field stays false. A false here can therefore mean either an explicit
     * false or a missing key, and the same holds for Stale.
     */
    @SerializedName("IsAdmin")
    private boolean IsAdmin = false;
    /**
     * Flag-like values here and in IsAlreadyLogin, IsIpBasedCheckingRequired and
     * IsDeveloperEncryptionRequired are ints, so the JSON must hold a number or a numeric string
     * such as "1". A JSON true or false under these keys makes Gson throw JsonSyntaxException
     * instead of converting it, which aborts the whole parse.
     */
    @SerializedName("IsSchedulerRun")
    private int IsSchedulerRun = -1;
    /**
     * Int fields only accept whole numbers within the 32-bit range. A value such as 3000000000 or
     * 2.5 under any int key makes fromJson fail as a whole rather than skipping just this field.
     */
    @SerializedName("WorkPeriodId")
    private int WorkPeriodId = -1;
    @SerializedName("DatabaseType")
    private int DatabaseType = -1;
    @SerializedName("SourceType")
    private int SourceType = -1;
    /**
     * String fields start as null. Default Gson drops null values when writing, so toString leaves
     * every unset String key out of its output entirely.
     */
    @SerializedName("UserCode")
    private String UserCode = null;
    @SerializedName("ValidToTime")
    private String ValidToTime = null;
    @SerializedName("ConnectionDatabaseName")
    private String ConnectionDatabaseName = null;
    @SerializedName("TimeZoneDisplayName")
    private String TimeZoneDisplayName = null;
    @SerializedName("WorkDate")
    private String WorkDate = null;
    @SerializedName("ClientId")
    private int ClientId = -1;
    @SerializedName("QuantityFormat")
    private String QuantityFormat = null;
    @SerializedName("Cnonce")
    private String Cnonce = null;
    @SerializedName("FinalOffSetValue")
    private int FinalOffSetValue = -1;
    /**
     * This is the only long field, so ids above Integer.MAX_VALUE (2147483647) parse here without
     * failing. Its -1 initializer is an int literal widened to -1L.
     */
    @SerializedName("DeveloperId")
    private long DeveloperId = -1;
    @SerializedName("feBaseUri")
    private String feBaseUri = null;
    @SerializedName("SessionId")
    private String SessionId =  null;
    @SerializedName("GraceTime")
    private int GraceTime= -1;
    @SerializedName("DatabaseName")
    private String DatabaseName = null;
    @SerializedName("Method")
    private String Method = null;
    @SerializedName("MacAddress")
    private String MacAddress = null;
    @SerializedName("ValidityOfSession")
    private String ValidityOfSession = null;
    @SerializedName("ServerConfigOffset")
    private int ServerConfigOffset= -1;
    @SerializedName("Nonce")
    private String Nonce = null;
    @SerializedName("Geo")
    private String Geo = null;
    @SerializedName("ServerUniqueDetails")
    private String ServerUniqueDetails = null;
    @SerializedName("TimeZone")
    private int TimeZone = -1;
    @SerializedName("ServiceOffSet")
    private int ServiceOffSet = -1;
    @SerializedName("AppId")
    private int AppId = -1;
    @SerializedName("WorkOUId")
    private int WorkOUId = -1;
    @SerializedName("LoginEventLogId")
    private int LoginEventLogId = -1;
    /**
     * This key is separate from ConnectionDatabaseName and DatabaseName. Each of the three is
     * filled only from its own key, and nothing here copies one into another.
     */
    @SerializedName("connectionName")
    private String connectionName = null;
    @SerializedName("IsIpBasedCheckingRequired")
    private int IsIpBasedCheckingRequired = -1;
    @SerializedName("Domain")
    private String Domain = null;
    @SerializedName("Stale")
    private boolean Stale = false;
    @SerializedName("WorkFinanceBookId")
    private int WorkFinanceBookId = -1;
    @SerializedName("ServerConfigMaxValue")
    private int ServerConfigMaxValue = -1;
    @SerializedName("WorkPartyBranchId")
    private int WorkPartyBranchId = -1;
    @SerializedName("essUri")
    private String essUri = null;
    @SerializedName("ServerDate")
    private String ServerDate = null;
    @SerializedName("DeviceId")
    private int DeviceId = -1;
    @SerializedName("ServerIP")
    private String ServerIP = null;
    /**
     * The field is typed as String. Gson's String reading turns a JSON true into "true" and a
     * number such as 1 into "1", so callers must compare text rather than test a boolean.
     */
    @SerializedName("isApplicable")
    private String isApplicable = null;
    @SerializedName("ServerMachineName")
    private String ServerMachineName = null;
    @SerializedName("OuCode")
    private String OuCode = null;
    @SerializedName("serviceBaseUri")
    private String serviceBaseUri = null;
    @SerializedName("Uri")
    private String Uri = null;
    /**
     * The field is typed as String, so the JSON value must be a string, number or boolean. A
     * nested object or array under "UserCriteriaDTO" makes deserialization throw instead of
     * storing the raw JSON.
     */
    @SerializedName("UserCriteriaDTO")
    private String UserCriteriaDTO = null;
    @SerializedName("DeveloperSecretkey")
    private String DeveloperSecretkey = null;
    @SerializedName("ServerId")
    private int ServerId = -1;
    @SerializedName("ServerPopup")
    private String ServerPopup = null;
    @SerializedName("OuName")
    private String OuName = null;
    @SerializedName("DatabaseOffset")
    private int DatabaseOffset = -1;
    @SerializedName("IsAlreadyLogin")
    private int IsAlreadyLogin = -1;
    @SerializedName("ServerConfigId")
    private int ServerConfigId = -1;
    @SerializedName("UserLoginName")
    private String UserLoginName = null;
    @SerializedName("ModeOfOperation")
    private int ModeOfOperation = -1;
    @SerializedName("Realm")
    private String Realm = null;
    @SerializedName("BaseUri")
    private String BaseUri = null;
    @SerializedName("CounterOperationId")
    private int CounterOperationId = -1;
    @SerializedName("TimeFormat")
    private String TimeFormat = null;
    @SerializedName("ModeOfWorking")
    private int ModeOfWorking = -1;
    @SerializedName("UserName")
    private String UserName = null;
    @SerializedName("NounceCounter")
    private String NounceCounter = null;
    @SerializedName("CurrencyFormat")
    private String CurrencyFormat = null;
    @SerializedName("Opaque")
    private String Opaque = null;
    @SerializedName("ExpiryTime")
    private int ExpiryTime = -1;
    @SerializedName("message")
    private String message = null;
    @SerializedName("IsDeveloperEncryptionRequired")
    private int IsDeveloperEncryptionRequired = -1;
    @SerializedName("MachineIP")
    private String MachineIP = null;
    @SerializedName("RoleId")
    private int RoleId = -1;
    @SerializedName("versionNumber")
    private String versionNumber = null;
    @SerializedName("Response")
    private String Response = null;
    @SerializedName("LastLoginUsedTime")
    private String LastLoginUsedTime = null;
    @SerializedName("Qop")
    private String Qop = null;
    @SerializedName("UserCriteriaConfigId")
    private int UserCriteriaConfigId = -1;
    @SerializedName("AdminRights")
    private int AdminRights = -1;
    @SerializedName("UserId")
    private int UserId = -1;
    @SerializedName("DeveloperAccessKeyId")
    private String DeveloperAccessKeyId = null;
    @SerializedName("TimeZoneId")
    private int TimeZoneId = -1;
    @SerializedName("DateFormat")
    private String DateFormat = null;
    @SerializedName("ServerName")
    private String ServerName = null;
    @SerializedName("SelectlistOperationType")
    private String SelectlistOperationType = null;
    /**
     * Unlike WorkOUId and WorkPartyBranchId, which are ints, this id is a String. A JSON 12 is
     * stored as "12", so comparing it with int ids requires an explicit parse.
     */
    @SerializedName("WorkStoreId")
    private String WorkStoreId = null;
    @SerializedName("UserPrimaryMailId")
    private String UserPrimaryMailId = null;




    /**
     * Accessor names do not follow the field name: the pair is isAdmin/setAdmin for the field
     * IsAdmin. Gson reads and writes fields directly, never these methods, so renaming an accessor
     * does not change the JSON key.
     */
    public boolean isAdmin() {
        return IsAdmin;
    }

    /**
     * A value set here persists until overwritten. A later fromJson call creates a new object and
     * never updates this one.
     */
    public void setAdmin(boolean admin) {
        IsAdmin = admin;
    }

    /**
     * Returns -1 when the key was absent from the parsed JSON and no setter has run. Callers that
     * treat the value as 0 or 1 must also handle that third state.
     */
    public int getIsSchedulerRun() {
        return IsSchedulerRun;
    }

    /**
     * Setters store the argument as given, with no range check. Passing -1 makes the value look
     * unset again to any code that tests for the initializer.
     */
    public void setIsSchedulerRun(int isSchedulerRun) {
        IsSchedulerRun = isSchedulerRun;
    }

    public int getWorkPeriodId() {
        return WorkPeriodId;
    }

    public void setWorkPeriodId(int workPeriodId) {
        WorkPeriodId = workPeriodId;
    }

    public int getDatabaseType() {
        return DatabaseType;
    }

    public void setDatabaseType(int databaseType) {
        DatabaseType = databaseType;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getValidToTime() {
        return ValidToTime;
    }

    public void setValidToTime(String validToTime) {
        ValidToTime = validToTime;
    }

    public String getConnectionDatabaseName() {
        return ConnectionDatabaseName;
    }

    public void setConnectionDatabaseName(String connectionDatabaseName) {
        ConnectionDatabaseName = connectionDatabaseName;
    }

    public String getTimeZoneDisplayName() {
        return TimeZoneDisplayName;
    }

    public void setTimeZoneDisplayName(String timeZoneDisplayName) {
        TimeZoneDisplayName = timeZoneDisplayName;
    }

    public String getWorkDate() {
        return WorkDate;
    }

    public void setWorkDate(String workDate) {
        WorkDate = workDate;
    }

    public int getClientId() {
        return ClientId;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }

    public String getQuantityFormat() {
        return QuantityFormat;
    }

    public void setQuantityFormat(String quantityFormat) {
        QuantityFormat = quantityFormat;
    }

    public String getCnonce() {
        return Cnonce;
    }

    public void setCnonce(String cnonce) {
        Cnonce = cnonce;
    }

    public int getFinalOffSetValue() {
        return FinalOffSetValue;
    }

    public void setFinalOffSetValue(int finalOffSetValue) {
        FinalOffSetValue = finalOffSetValue;
    }

    public long getDeveloperId() {
        return DeveloperId;
    }

    public void setDeveloperId(long developerId) {
        DeveloperId = developerId;
    }

    public String getFeBaseUri() {
        return feBaseUri;
    }

    public void setFeBaseUri(String feBaseUri) {
        this.feBaseUri = feBaseUri;
    }

    /**
     * Returns null both when the JSON lacked "SessionId" and when it held an explicit JSON null,
     * because Gson assigns null to object-typed fields in the second case. Callers cannot tell the
     * two apart.
     */
    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public int getGraceTime() {
        return GraceTime;
    }

    public void setGraceTime(int graceTime) {
        GraceTime = graceTime;
    }

    public String getDatabaseName() {
        return DatabaseName;
    }

    public void setDatabaseName(String databaseName) {
        DatabaseName = databaseName;
    }

    public String getMethod() {
        return Method;
    }

    public void setMethod(String method) {
        Method = method;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String macAddress) {
        MacAddress = macAddress;
    }

    public String getValidityOfSession() {
        return ValidityOfSession;
    }

    public void setValidityOfSession(String validityOfSession) {
        ValidityOfSession = validityOfSession;
    }

    public int getServerConfigOffset() {
        return ServerConfigOffset;
    }

    public void setServerConfigOffset(int serverConfigOffset) {
        ServerConfigOffset = serverConfigOffset;
    }

    public String getNonce() {
        return Nonce;
    }

    public void setNonce(String nonce) {
        Nonce = nonce;
    }

    public String getGeo() {
        return Geo;
    }

    public void setGeo(String geo) {
        Geo = geo;
    }

    public String getServerUniqueDetails() {
        return ServerUniqueDetails;
    }

    public void setServerUniqueDetails(String serverUniqueDetails) {
        ServerUniqueDetails = serverUniqueDetails;
    }

    public int getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(int timeZone) {
        TimeZone = timeZone;
    }

    public int getServiceOffSet() {
        return ServiceOffSet;
    }

    public void setServiceOffSet(int serviceOffSet) {
        ServiceOffSet = serviceOffSet;
    }

    public int getAppId() {
        return AppId;
    }

    public void setAppId(int appId) {
        AppId = appId;
    }

    public int getWorkOUId() {
        return WorkOUId;
    }

    public void setWorkOUId(int workOUId) {
        WorkOUId = workOUId;
    }

    public int getLoginEventLogId() {
        return LoginEventLogId;
    }

    public void setLoginEventLogId(int loginEventLogId) {
        LoginEventLogId = loginEventLogId;
    }

    public String getConnectionName() {
        return connectionName;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }

    public int getIsIpBasedCheckingRequired() {
        return IsIpBasedCheckingRequired;
    }

    public void setIsIpBasedCheckingRequired(int isIpBasedCheckingRequired) {
        IsIpBasedCheckingRequired = isIpBasedCheckingRequired;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String domain) {
        Domain = domain;
    }

    public boolean isStale() {
        return Stale;
    }

    /**
     * Fields are plain and non-volatile, and setters are unsynchronized. An instance written on
     * one thread and read on another therefore needs outside locking for the new value to be
     * reliably seen.
     */
    public void setStale(boolean stale) {
        Stale = stale;
    }

    public int getWorkFinanceBookId() {
        return WorkFinanceBookId;
    }

    public void setWorkFinanceBookId(int workFinanceBookId) {
        WorkFinanceBookId = workFinanceBookId;
    }

    public int getServerConfigMaxValue() {
        return ServerConfigMaxValue;
    }

    public void setServerConfigMaxValue(int serverConfigMaxValue) {
        ServerConfigMaxValue = serverConfigMaxValue;
    }

    public int getWorkPartyBranchId() {
        return WorkPartyBranchId;
    }

    public void setWorkPartyBranchId(int workPartyBranchId) {
        WorkPartyBranchId = workPartyBranchId;
    }

    public String getEssUri() {
        return essUri;
    }

    public void setEssUri(String essUri) {
        this.essUri = essUri;
    }

    public String getServerDate() {
        return ServerDate;
    }

    public void setServerDate(String serverDate) {
        ServerDate = serverDate;
    }

    public int getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(int deviceId) {
        DeviceId = deviceId;
    }

    public String getServerIP() {
        return ServerIP;
    }

    public void setServerIP(String serverIP) {
        ServerIP = serverIP;
    }

    public String getIsApplicable() {
        return isApplicable;
    }

    public void setIsApplicable(String isApplicable) {
        this.isApplicable = isApplicable;
    }

    public String getServerMachineName() {
        return ServerMachineName;
    }

    public void setServerMachineName(String serverMachineName) {
        ServerMachineName = serverMachineName;
    }

    public String getOuCode() {
        return OuCode;
    }

    public void setOuCode(String ouCode) {
        OuCode = ouCode;
    }

    public String getServiceBaseUri() {
        return serviceBaseUri;
    }

    public void setServiceBaseUri(String serviceBaseUri) {
        this.serviceBaseUri = serviceBaseUri;
    }

    public String getUri() {
        return Uri;
    }

    public void setUri(String uri) {
        Uri = uri;
    }

    public String getUserCriteriaDTO() {
        return UserCriteriaDTO;
    }

    public void setUserCriteriaDTO(String userCriteriaDTO) {
        UserCriteriaDTO = userCriteriaDTO;
    }

    public String getDeveloperSecretkey() {
        return DeveloperSecretkey;
    }

    public void setDeveloperSecretkey(String developerSecretkey) {
        DeveloperSecretkey = developerSecretkey;
    }

    public int getServerId() {
        return ServerId;
    }

    public void setServerId(int serverId) {
        ServerId = serverId;
    }

    public String getServerPopup() {
        return ServerPopup;
    }

    public void setServerPopup(String serverPopup) {
        ServerPopup = serverPopup;
    }

    public String getOuName() {
        return OuName;
    }

    public void setOuName(String ouName) {
        OuName = ouName;
    }

    public int getDatabaseOffset() {
        return DatabaseOffset;
    }

    public void setDatabaseOffset(int databaseOffset) {
        DatabaseOffset = databaseOffset;
    }

    public int getIsAlreadyLogin() {
        return IsAlreadyLogin;
    }

    public void setIsAlreadyLogin(int isAlreadyLogin) {
        IsAlreadyLogin = isAlreadyLogin;
    }

    public int getServerConfigId() {
        return ServerConfigId;
    }

    public void setServerConfigId(int serverConfigId) {
        ServerConfigId = serverConfigId;
    }

    public String getUserLoginName() {
        return UserLoginName;
    }

    public void setUserLoginName(String userLoginName) {
        UserLoginName = userLoginName;
    }

    /**
     * Like the other int selectors, this returns whatever number the JSON held. Nothing here
     * restricts it to a known set of values or maps it to an enum.
     */
    public int getModeOfOperation() {
        return ModeOfOperation;
    }

    public void setModeOfOperation(int modeOfOperation) {
        ModeOfOperation = modeOfOperation;
    }

    public String getRealm() {
        return Realm;
    }

    public void setRealm(String realm) {
        Realm = realm;
    }

    public String getBaseUri() {
        return BaseUri;
    }

    public void setBaseUri(String baseUri) {
        BaseUri = baseUri;
    }

    public int getCounterOperationId() {
        return CounterOperationId;
    }

    public void setCounterOperationId(int counterOperationId) {
        CounterOperationId = counterOperationId;
    }

    public String getTimeFormat() {
        return TimeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        TimeFormat = timeFormat;
    }

    public int getModeOfWorking() {
        return ModeOfWorking;
    }

    public void setModeOfWorking(int modeOfWorking) {
        ModeOfWorking = modeOfWorking;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * This counter is kept as text. Nothing in this class increments or parses it, so any numeric
     * handling is up to the caller.
     */
    public String getNounceCounter() {
        return NounceCounter;
    }

    public void setNounceCounter(String nounceCounter) {
        NounceCounter = nounceCounter;
    }

    public String getCurrencyFormat() {
        return CurrencyFormat;
    }

    public void setCurrencyFormat(String currencyFormat) {
        CurrencyFormat = currencyFormat;
    }

    public String getOpaque() {
        return Opaque;
    }

    public void setOpaque(String opaque) {
        Opaque = opaque;
    }

    public int getExpiryTime() {
        return ExpiryTime;
    }

    public void setExpiryTime(int expiryTime) {
        ExpiryTime = expiryTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIsDeveloperEncryptionRequired() {
        return IsDeveloperEncryptionRequired;
    }

    public void setIsDeveloperEncryptionRequired(int isDeveloperEncryptionRequired) {
        IsDeveloperEncryptionRequired = isDeveloperEncryptionRequired;
    }

    public String getMachineIP() {
        return MachineIP;
    }

    public void setMachineIP(String machineIP) {
        MachineIP = machineIP;
    }

    public int getRoleId() {
        return RoleId;
    }

    public void setRoleId(int roleId) {
        RoleId = roleId;
    }

    /**
     * Returned exactly as received. No comparison or parsing of its parts happens here.
     */
    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public String getLastLoginUsedTime() {
        return LastLoginUsedTime;
    }

    public void setLastLoginUsedTime(String lastLoginUsedTime) {
        LastLoginUsedTime = lastLoginUsedTime;
    }

    public String getQop() {
        return Qop;
    }

    public void setQop(String qop) {
        Qop = qop;
    }

    public int getUserCriteriaConfigId() {
        return UserCriteriaConfigId;
    }

    public void setUserCriteriaConfigId(int userCriteriaConfigId) {
        UserCriteriaConfigId = userCriteriaConfigId;
    }

    public int getAdminRights() {
        return AdminRights;
    }

    public void setAdminRights(int adminRights) {
        AdminRights = adminRights;
    }

    /**
     * Returns -1 when the key was missing. A 0 appears only if the JSON actually carried 0 or a
     * setter stored it.
     */
    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getDeveloperAccessKeyId() {
        return DeveloperAccessKeyId;
    }

    public void setDeveloperAccessKeyId(String developerAccessKeyId) {
        DeveloperAccessKeyId = developerAccessKeyId;
    }

    public int getTimeZoneId() {
        return TimeZoneId;
    }

    public void setTimeZoneId(int timeZoneId) {
        TimeZoneId = timeZoneId;
    }

    /**
     * Like TimeFormat, CurrencyFormat and QuantityFormat, this returns the raw string from JSON.
     * Nothing here validates it as a pattern, so formatting code must handle null or malformed
     * values.
     */
    public String getDateFormat() {
        return DateFormat;
    }

    public void setDateFormat(String dateFormat) {
        DateFormat = dateFormat;
    }

    public String getServerName() {
        return ServerName;
    }

    public void setServerName(String serverName) {
        ServerName = serverName;
    }

    public String getSelectlistOperationType() {
        return SelectlistOperationType;
    }

    public void setSelectlistOperationType(String selectlistOperationType) {
        SelectlistOperationType = selectlistOperationType;
    }

    /**
     * Returns the id as text, for example "12" when the JSON held the number 12.
     */
    public String getWorkStoreId() {
        return WorkStoreId;
    }

    public void setWorkStoreId(String workStoreId) {
        WorkStoreId = workStoreId;
    }

    public String getUserPrimaryMailId() {
        return UserPrimaryMailId;
    }

    public void setUserPrimaryMailId(String userPrimaryMailId) {
        UserPrimaryMailId = userPrimaryMailId;
    }

    @Override
    public String toString() {
        // Feeding this output back through Gson restores the same values. Omitted Strings come
        // back as null, which matches their initializer.
        return new Gson().toJson(this);
    }
}
