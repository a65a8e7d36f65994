/*
 * Holds a user sign-in and session payload as a mutable object graph: an outer object carrying an
 * Id, an OUId, a ValidationBody string and a nested Body with dozens of user, server, time-zone,
 * format and challenge values. Callers fill and read both levels only through plain getters and
 * setters, which store and return values unchanged with no validation, conversion or derived
 * fields. No call order is required, and nothing is shared between instances. The toString methods
 * at both levels hand the whole object to a Gson instance from Utils, so the string form is JSON
 * built from the fields rather than from the accessors.
 */
package com.elroria.crewApp.api.erpapi;

import com.elroria.crewApp.Timesheet.Activities.Utils;

/**
 * Wrapper whose only non-trivial state is the Body reference. Id and OUId have no initializers and
 * so start at Java's default 0, unlike the -1 defaults inside Body.
 */
public class ERPUserAuthBody {
    /**
     * Static nested type, so a Body can be created and passed around without an outer instance.
     * Each value lives in a private field declared at the end of the class with a getter and
     * setter pair, and every setter overwrites the field with no checks.
     */
    public static class Body {

        /**
         * Cnonce, Nonce, Opaque, Qop, Stale, Realm, Domain, Uri, Response, Method and
         * NounceCounter share their names with HTTP digest authentication directives. This class
         * only stores them and computes none of them; Response is not derived from the others.
         */
        public void setCnonce(String Cnonce) {
            this.Cnonce = Cnonce;
        }
        public String getCnonce() {
            return Cnonce;
        }

        public void setNonce(String Nonce) {
            this.Nonce = Nonce;
        }
        public String getNonce() {
            return Nonce;
        }

        public void setOpaque(String Opaque) {
            this.Opaque = Opaque;
        }
        public String getOpaque() {
            return Opaque;
        }

        public void setQop(String Qop) {
            this.Qop = Qop;
        }
        public String getQop() {
            return Qop;
        }

        /**
         * Stale is a primitive boolean, so it can never be null and reads false until set. It is
         * exposed as getStale rather than an is-prefixed getter.
         */
        public void setStale(boolean Stale) {
            this.Stale = Stale;
        }
        public boolean getStale() {
            return Stale;
        }

        public void setRealm(String Realm) {
            this.Realm = Realm;
        }
        public String getRealm() {
            return Realm;
        }

        public void setDomain(String Domain) {
            this.Domain = Domain;
        }
        public String getDomain() {
            return Domain;
        }

        public void setUserCode(String UserCode) {
            this.UserCode = UserCode;
        }
        public String getUserCode() {
            return UserCode;
        }

        public void setUri(String Uri) {
            this.Uri = Uri;
        }
        public String getUri() {
            return Uri;
        }

        public void setResponse(String Response) {
            this.Response = Response;
        }
        public String getResponse() {
            return Response;
        }

        public void setMethod(String Method) {
            this.Method = Method;
        }
        public String getMethod() {
            return Method;
        }

        /**
         * The counter is kept as a String rather than a number, so any formatting or padding must
         * be done by whoever sets it.
         */
        public void setNounceCounter(String NounceCounter) {
            this.NounceCounter = NounceCounter;
        }
        public String getNounceCounter() {
            return NounceCounter;
        }

        public void setDatabaseName(String DatabaseName) {
            this.DatabaseName = DatabaseName;
        }
        public String getDatabaseName() {
            return DatabaseName;
        }

        /**
         * ValidToTime, like WorkDate, ServerDate and LastLoginUsedTime further down, is a plain
         * String. Nothing here parses or compares it, so its format is whatever the setter
         * received.
         */
        public void setValidToTime(String ValidToTime) {
            this.ValidToTime = ValidToTime;
        }
        public String getValidToTime() {
            return ValidToTime;
        }

        /**
         * Integer setters accept any int, including negative values. Because every int field in
         * Body starts at -1 instead of 0, an untouched field can be told apart from one explicitly
         * set to 0.
         */
        public void setUserId(int UserId) {
            this.UserId = UserId;
        }
        public int getUserId() {
            return UserId;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
        public String getUserName() {
            return UserName;
        }

        public void setServerId(int ServerId) {
            this.ServerId = ServerId;
        }
        public int getServerId() {
            return ServerId;
        }

        public void setServerConfigId(int ServerConfigId) {
            this.ServerConfigId = ServerConfigId;
        }
        public int getServerConfigId() {
            return ServerConfigId;
        }

        public void setValidityOfSession(String ValidityOfSession) {
            this.ValidityOfSession = ValidityOfSession;
        }
        public String getValidityOfSession() {
            return ValidityOfSession;
        }

        public void setMachineIP(String MachineIP) {
            this.MachineIP = MachineIP;
        }
        public String getMachineIP() {
            return MachineIP;
        }

        public void setRoleId(int RoleId) {
            this.RoleId = RoleId;
        }
        public int getRoleId() {
            return RoleId;
        }

        public void setDeviceId(int DeviceId) {
            this.DeviceId = DeviceId;
        }
        public int getDeviceId() {
            return DeviceId;
        }

        public void setAppId(int AppId) {
            this.AppId = AppId;
        }
        public int getAppId() {
            return AppId;
        }

        public void setBaseUri(String BaseUri) {
            this.BaseUri = BaseUri;
        }
        public String getBaseUri() {
            return BaseUri;
        }

        public void setWorkOUId(int WorkOUId) {
            this.WorkOUId = WorkOUId;
        }
        public int getWorkOUId() {
            return WorkOUId;
        }

        public void setWorkPeriodId(int WorkPeriodId) {
            this.WorkPeriodId = WorkPeriodId;
        }
        public int getWorkPeriodId() {
            return WorkPeriodId;
        }

        public void setWorkPartyBranchId(int WorkPartyBranchId) {
            this.WorkPartyBranchId = WorkPartyBranchId;
        }
        public int getWorkPartyBranchId() {
            return WorkPartyBranchId;
        }

        public void setWorkStoreId(int WorkStoreId) {
            this.WorkStoreId = WorkStoreId;
        }
        public int getWorkStoreId() {
            return WorkStoreId;
        }

        public void setWorkDate(String WorkDate) {
            this.WorkDate = WorkDate;
        }
        public String getWorkDate() {
            return WorkDate;
        }

        public void setModeOfOperation(int ModeOfOperation) {
            this.ModeOfOperation = ModeOfOperation;
        }
        public int getModeOfOperation() {
            return ModeOfOperation;
        }

        public void setTimeZoneId(int TimeZoneId) {
            this.TimeZoneId = TimeZoneId;
        }
        public int getTimeZoneId() {
            return TimeZoneId;
        }

        /**
         * TimeZone is an int, held separately from TimeZoneId and TimeZoneDisplayName. The three
         * fields are never kept consistent with one another by this class.
         */
        public void setTimeZone(int TimeZone) {
            this.TimeZone = TimeZone;
        }
        public int getTimeZone() {
            return TimeZone;
        }

        public void setTimeZoneDisplayName(String TimeZoneDisplayName) {
            this.TimeZoneDisplayName = TimeZoneDisplayName;
        }
        public String getTimeZoneDisplayName() {
            return TimeZoneDisplayName;
        }

        public void setServiceOffSet(int ServiceOffSet) {
            this.ServiceOffSet = ServiceOffSet;
        }
        public int getServiceOffSet() {
            return ServiceOffSet;
        }

        public void setDatabaseOffset(int DatabaseOffset) {
            this.DatabaseOffset = DatabaseOffset;
        }
        public int getDatabaseOffset() {
            return DatabaseOffset;
        }

        /**
         * FinalOffSetValue is stored, not computed: a Body with ServiceOffSet 30 and
         * DatabaseOffset 60 still reports -1 here until this setter is called. Callers that need
         * the combined offset must set it themselves.
         */
        public void setFinalOffSetValue(int FinalOffSetValue) {
            this.FinalOffSetValue = FinalOffSetValue;
        }
        public int getFinalOffSetValue() {
            return FinalOffSetValue;
        }

        public void setDatabaseType(int DatabaseType) {
            this.DatabaseType = DatabaseType;
        }
        public int getDatabaseType() {
            return DatabaseType;
        }

        public void setUserCriteriaConfigId(int UserCriteriaConfigId) {
            this.UserCriteriaConfigId = UserCriteriaConfigId;
        }
        public int getUserCriteriaConfigId() {
            return UserCriteriaConfigId;
        }

        public void setClientId(int ClientId) {
            this.ClientId = ClientId;
        }
        public int getClientId() {
            return ClientId;
        }

        public void setSourceType(int SourceType) {
            this.SourceType = SourceType;
        }
        public int getSourceType() {
            return SourceType;
        }

        /**
         * The parameter, the field and the type all read UserCriteriaDTO. Java resolves the name
         * by position, so in a declaration it is the type, and after this it is the field.
         */
        public void setUserCriteriaDTO(UserCriteriaDTO UserCriteriaDTO) {
            this.UserCriteriaDTO = UserCriteriaDTO;
        }
        public UserCriteriaDTO getUserCriteriaDTO() {
            return UserCriteriaDTO;
        }

        public void setUserPrimaryMailId(String UserPrimaryMailId) {
            this.UserPrimaryMailId = UserPrimaryMailId;
        }
        public String getUserPrimaryMailId() {
            return UserPrimaryMailId;
        }

        public void setConnectionDatabaseName(String ConnectionDatabaseName) {
            this.ConnectionDatabaseName = ConnectionDatabaseName;
        }
        public String getConnectionDatabaseName() {
            return ConnectionDatabaseName;
        }

        public void setDateFormat(String DateFormat) {
            this.DateFormat = DateFormat;
        }
        public String getDateFormat() {
            return DateFormat;
        }

        public void setCurrencyFormat(String CurrencyFormat) {
            this.CurrencyFormat = CurrencyFormat;
        }
        public String getCurrencyFormat() {
            return CurrencyFormat;
        }

        public void setTimeFormat(String TimeFormat) {
            this.TimeFormat = TimeFormat;
        }
        public String getTimeFormat() {
            return TimeFormat;
        }

        public void setQuantityFormat(String QuantityFormat) {
            this.QuantityFormat = QuantityFormat;
        }
        public String getQuantityFormat() {
            return QuantityFormat;
        }

        public void setUserLoginName(String UserLoginName) {
            this.UserLoginName = UserLoginName;
        }
        public String getUserLoginName() {
            return UserLoginName;
        }

        /**
         * IsAdmin is a boolean, while AdminRights below is a separate int. Neither is derived from
         * the other, so they can disagree if only one is set.
         */
        public void setIsAdmin(boolean IsAdmin) {
            this.IsAdmin = IsAdmin;
        }
        public boolean getIsAdmin() {
            return IsAdmin;
        }

        public void setAdminRights(int AdminRights) {
            this.AdminRights = AdminRights;
        }
        public int getAdminRights() {
            return AdminRights;
        }

        public void setLoginEventLogId(int LoginEventLogId) {
            this.LoginEventLogId = LoginEventLogId;
        }
        public int getLoginEventLogId() {
            return LoginEventLogId;
        }

        public void setModeOfWorking(int ModeOfWorking) {
            this.ModeOfWorking = ModeOfWorking;
        }
        public int getModeOfWorking() {
            return ModeOfWorking;
        }

        public void setGeo(String Geo) {
            this.Geo = Geo;
        }
        public String getGeo() {
            return Geo;
        }

        public void setServerDate(String ServerDate) {
            this.ServerDate = ServerDate;
        }
        public String getServerDate() {
            return ServerDate;
        }

        public void setServerPopup(String ServerPopup) {
            this.ServerPopup = ServerPopup;
        }
        public String getServerPopup() {
            return ServerPopup;
        }

        public void setMacAddress(String MacAddress) {
            this.MacAddress = MacAddress;
        }
        public String getMacAddress() {
            return MacAddress;
        }

        /**
         * IsSchedulerRun and IsAlreadyLogin are ints rather than booleans, so any int is accepted.
         * They read -1 until set, not 0 or 1.
         */
        public void setIsSchedulerRun(int IsSchedulerRun) {
            this.IsSchedulerRun = IsSchedulerRun;
        }
        public int getIsSchedulerRun() {
            return IsSchedulerRun;
        }

        public void setIsAlreadyLogin(int IsAlreadyLogin) {
            this.IsAlreadyLogin = IsAlreadyLogin;
        }
        public int getIsAlreadyLogin() {
            return IsAlreadyLogin;
        }

        public void setCounterOperationId(int CounterOperationId) {
            this.CounterOperationId = CounterOperationId;
        }
        public int getCounterOperationId() {
            return CounterOperationId;
        }

        public void setServerMachineName(String ServerMachineName) {
            this.ServerMachineName = ServerMachineName;
        }
        public String getServerMachineName() {
            return ServerMachineName;
        }

        public void setServerName(String ServerName) {
            this.ServerName = ServerName;
        }
        public String getServerName() {
            return ServerName;
        }

        public void setServerIP(String ServerIP) {
            this.ServerIP = ServerIP;
        }
        public String getServerIP() {
            return ServerIP;
        }

        public void setServerUniqueDetails(String ServerUniqueDetails) {
            this.ServerUniqueDetails = ServerUniqueDetails;
        }
        public String getServerUniqueDetails() {
            return ServerUniqueDetails;
        }

        public void setOuCode(String OuCode) {
            this.OuCode = OuCode;
        }
        public String getOuCode() {
            return OuCode;
        }

        public void setOuName(String OuName) {
            this.OuName = OuName;
        }
        public String getOuName() {
            return OuName;
        }

        public void setSelectlistOperationType(int SelectlistOperationType) {
            this.SelectlistOperationType = SelectlistOperationType;
        }
        public int getSelectlistOperationType() {
            return SelectlistOperationType;
        }

        public void setLastLoginUsedTime(String LastLoginUsedTime) {
            this.LastLoginUsedTime = LastLoginUsedTime;
        }
        public String getLastLoginUsedTime() {
            return LastLoginUsedTime;
        }

        /**
         * ExpiryTime and GraceTime are plain ints with no unit attached. No expiry check is made
         * against them anywhere in this class.
         */
        public void setExpiryTime(int ExpiryTime) {
            this.ExpiryTime = ExpiryTime;
        }
        public int getExpiryTime() {
            return ExpiryTime;
        }

        public void setGraceTime(int GraceTime) {
            this.GraceTime = GraceTime;
        }
        public int getGraceTime() {
            return GraceTime;
        }

        public void setDeveloperId(int DeveloperId) {
            this.DeveloperId = DeveloperId;
        }
        public int getDeveloperId() {
            return DeveloperId;
        }

        public void setDeveloperAccessKeyId(String DeveloperAccessKeyId) {
            this.DeveloperAccessKeyId = DeveloperAccessKeyId;
        }
        public String getDeveloperAccessKeyId() {
            return DeveloperAccessKeyId;
        }

        public void setDeveloperSecretkey(String DeveloperSecretkey) {
            this.DeveloperSecretkey = DeveloperSecretkey;
        }
        public String getDeveloperSecretkey() {
            return DeveloperSecretkey;
        }

        public void setServerConfigOffset(int ServerConfigOffset) {
            this.ServerConfigOffset = ServerConfigOffset;
        }
        public int getServerConfigOffset() {
            return ServerConfigOffset;
        }

        public void setServerConfigMaxValue(int ServerConfigMaxValue) {
            this.ServerConfigMaxValue = ServerConfigMaxValue;
        }
        public int getServerConfigMaxValue() {
            return ServerConfigMaxValue;
        }

        public void setWorkFinanceBookId(int WorkFinanceBookId) {
            this.WorkFinanceBookId = WorkFinanceBookId;
        }
        public int getWorkFinanceBookId() {
            return WorkFinanceBookId;
        }

        public void setSessionId(String SessionId) {
            this.SessionId = SessionId;
        }
        public String getSessionId() {
            return SessionId;
        }

        /**
         * Both Is...Required values are ints like the other flags. Storing one here does not
         * switch on any behaviour in this class; it is only carried along for readers of the
         * object.
         */
        public void setIsIpBasedCheckingRequired(int IsIpBasedCheckingRequired) {
            this.IsIpBasedCheckingRequired = IsIpBasedCheckingRequired;
        }
        public int getIsIpBasedCheckingRequired() {
            return IsIpBasedCheckingRequired;
        }

        public void setIsDeveloperEncryptionRequired(int IsDeveloperEncryptionRequired) {
            this.IsDeveloperEncryptionRequired = IsDeveloperEncryptionRequired;
        }
        public int getIsDeveloperEncryptionRequired() {
            return IsDeveloperEncryptionRequired;
        }

        /**
         * Gson serializes fields by reflection, so the JSON keys follow the capitalized field
         * names as mapped by whatever naming policy the Utils instance uses. Renaming a field
         * changes the output even though the accessors stay the same. The nested UserCriteriaDTO
         * is serialized inside the same JSON.
         */
        @Override
        public String toString() {
            // A fresh Body would print UserId as -1 and Stale as false. Whether its null Strings
            // appear as keys depends on the Gson settings Utils provides, since default Gson
            // leaves null fields out.
            return Utils.getGsonForNullValuePrint().toJson(this);
        }

        /**
         * Field initializers give every String null, every boolean false and every int -1. When an
         * instance is built through the implicit no-argument constructor, as Gson does for this
         * nested class, these defaults are in place before any values are copied in.
         */
        private String Cnonce = null;
        private String Nonce = null;
        private String Opaque = null;
        private String Qop = null;
        private boolean Stale = false;
        private String Realm = null;
        private String Domain = null;
        private String UserCode = null;
        private String Uri = null;
        private String Response = null;
        private String Method = null;
        private String NounceCounter = null;
        private String DatabaseName = null;
        private String ValidToTime = null;
        /**
         * UserId is the first of the -1 defaults. Code that reads a Body before it is filled will
         * see -1 here, not 0.
         */
        private int UserId = -1;
        private String UserName = null;
        private int ServerId = -1;
        private int ServerConfigId = -1;
        private String ValidityOfSession = null;
        private String MachineIP = null;
        private int RoleId = -1;
        private int DeviceId = -1;
        private int AppId = -1;
        private String BaseUri = null;
        private int WorkOUId = -1;
        private int WorkPeriodId = -1;
        private int WorkPartyBranchId = -1;
        private int WorkStoreId = -1;
        private String WorkDate = null;
        private int ModeOfOperation = -1;
        private int TimeZoneId = -1;
        private int TimeZone = -1;
        private String TimeZoneDisplayName = null;
        private int ServiceOffSet = -1;
        private int DatabaseOffset = -1;
        private int FinalOffSetValue = -1;
        private int DatabaseType = -1;
        private int UserCriteriaConfigId = -1;
        private int ClientId = -1;
        private int SourceType = -1;
        /**
         * Only a reference is held, so changes made to the UserCriteriaDTO object after it is set
         * are visible through getUserCriteriaDTO.
         */
        private UserCriteriaDTO UserCriteriaDTO = null;
        private String UserPrimaryMailId = null;
        private String ConnectionDatabaseName = null;
        private String DateFormat = null;
        private String CurrencyFormat = null;
        private String TimeFormat = null;
        private String QuantityFormat = null;
        private String UserLoginName = null;
        private boolean IsAdmin = false;
        private int AdminRights = -1;
        private int LoginEventLogId = -1;
        private int ModeOfWorking = -1;
        private String Geo = null;
        private String ServerDate = null;
        private String ServerPopup = null;
        private String MacAddress = null;
        private int IsSchedulerRun = -1;
        private int IsAlreadyLogin = -1;
        private int CounterOperationId = -1;
        private String ServerMachineName = null;
        private String ServerName = null;
        private String ServerIP = null;
        private String ServerUniqueDetails = null;
        private String OuCode = null;
        private String OuName = null;
        private int SelectlistOperationType = -1;
        private String LastLoginUsedTime = null;
        private int ExpiryTime = -1;
        private int GraceTime = -1;
        private int DeveloperId = -1;
        private String DeveloperAccessKeyId = null;
        /**
         * Declared as a plain String like the other fields, so it is included in the JSON that
         * toString produces, along with SessionId and the rest.
         */
        private String DeveloperSecretkey = null;
        private int ServerConfigOffset = -1;
        private int ServerConfigMaxValue = -1;
        private int WorkFinanceBookId = -1;
        private String SessionId = null;
        private int IsIpBasedCheckingRequired = -1;
        /**
         * Last field of Body; any new field added here is picked up automatically by toString
         * because Gson reads all fields.
         */
        private int IsDeveloperEncryptionRequired = -1;
    }

    /**
     * Id is a primitive int, so an unset wrapper reports 0 and cannot express absence.
     */
    public void setId(int Id) {
        this.Id = Id;
    }
    public int getId() {
        return Id;
    }

    /**
     * Stores the given Body reference as-is; passing null clears it, and later edits to the passed
     * Body show through getBody because no copy is made.
     */
    public void setBody(ERPUserAuthBody.Body Body) {
        this.Body = Body;
    }
    public ERPUserAuthBody.Body getBody() {
        return Body;
    }

    /**
     * OUId sits on the wrapper, separate from Body's WorkOUId and OuCode. The class does not keep
     * these consistent.
     */
    public void setOUId(int OUId) {
        this.OUId = OUId;
    }
    public int getOUId() {
        return OUId;
    }

    /**
     * ValidationBody is an opaque String kept beside Body; nothing here builds it from Body or
     * checks it against Body.
     */
    public void setValidationBody(String ValidationBody) {
        this.ValidationBody = ValidationBody;
    }
    public String getValidationBody() {
        return ValidationBody;
    }

    /**
     * Serializes the wrapper, including the nested Body, in one pass with the same Gson instance.
     * The nested Body is therefore rendered as a JSON object rather than through its own toString.
     */
    @Override
    public String toString() {
        return Utils.getGsonForNullValuePrint().toJson(this);
    }

    /**
     * Null until setBody is called, so getBody can return null on a freshly created wrapper.
     */
    private ERPUserAuthBody.Body Body;
    /**
     * No initializer, so Id reads 0 until set. Gson fills this from the matching key when the
     * object is deserialized.
     */
    private int Id;
    private int OUId;
    private String ValidationBody;
}
