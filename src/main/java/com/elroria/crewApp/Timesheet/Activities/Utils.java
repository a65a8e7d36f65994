/*
 * Static helpers behind the timesheet screens. They format dates for display in the device zone
 * and convert between "/Date(ms)/" server strings, epoch millis and local or UTC days. They also
 * decompress Base64 gzip payloads, map ERP response beans onto local table rows, and build the
 * Gson JSON for selection criteria and the auth request map. A connectivity check, a timing logger
 * and a one-button alert dialog round it out. Two static SimpleDateFormat instances are the only
 * shared mutable state, and most date methods read through them.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amazonaws.util.Base64;
import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.dbTables.Attendance;
import com.elroria.crewApp.Timesheet.Activities.dbTables.ERPPosting;
import com.elroria.crewApp.Timesheet.Activities.dbTables.LocationType;
import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;
import com.elroria.crewApp.api.erpapi.AttendanceBean;
import com.elroria.crewApp.api.erpapi.AttributesCriteriaList;
import com.elroria.crewApp.api.erpapi.ERPListOfPostingBean;
import com.elroria.crewApp.api.erpapi.ERPUserAuthBody;
import com.elroria.crewApp.api.erpapi.ERPVerifyTokenBean;
import com.elroria.crewApp.api.erpapi.ErpData;
import com.elroria.crewApp.api.erpapi.LocationTypeBean;
import com.elroria.crewApp.api.erpapi.LoginDto;
import com.elroria.crewApp.api.erpapi.PostingCriteria;
import com.elroria.crewApp.api.erpapi.SectionCriteriaList;
import com.elroria.crewApp.api.erpapi.TimeSheetBean;
import com.elroria.crewApp.application.Get;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/**
 * Every member is static, so the class is used only as Utils.method; the two formatters and the
 * month table are its only shared state.
 */
public class Utils {

    /**
     * DATE_SEPARATOR joins whole dates or ranges, RANGE_SEPARATOR sits between the two ends of one
     * range, and MONTH_SEPARATOR joins the names built by getMonthNames.
     */
    static final String DATE_SEPARATOR = ", ";
    static final String DATE_FORMATE = "dd MMMM yyyy";
    static final String RANGE_SEPARATOR = " - ";
    static final String MONTH_SEPARATOR = ",";
    public static final String KEY_POSTINGPOSITIONID = "PostingPositionId";
    public static final String KEY_TIMESHEET_ID = "timesheet_id";
    public static final String KEY_PARTY_NAME = "hitchPartyName";
    public static final String KEY_CURRENT_HITCH = "iscurrenthitch";
    public static final String KEY_HITCH_START_DATE = "hitchstartdate";
    public static final String KEY_HITCH_END_DATE = "hitchenddate";
    public static final String KEY_EMPLOYEEID = "EmployeeId";
    public static final String KEY_MMDETAILID = "MMDetailId";
    public static final String KEY_WORKTYPEID = "WorkTypeId";
    public static final String KEY_WORKSUBTYPEID = "WorkSubTypeId";
    public static final String KEY_FINAL_STATUS = "key_final_status";
    public static final String KEY_FINAL_COMMENT = "key_final_comment";
    public static final String KEY_PREVIEW_MONTH = "key_prev_month";
    public static final String KEY_ROLE = "key_role";

    /**
     * Display pattern with full US month names, shared by every display and range formatter here
     * and by the format-then-parse step in convertServerDateToLocalDate; its zone is set once in
     * the static block below.
     */
    public static final SimpleDateFormat localDataFormate = new SimpleDateFormat(DATE_FORMATE, Locale.US);

    /**
     * Bare year-month-day pattern pinned to UTC; only convertLocalDateToServerDate uses it, to cut
     * an instant down to its UTC day.
     */
    private static SimpleDateFormat serverDateFormate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Indexed directly by Calendar.MONTH, which runs from 0 for January to 11 for December, so the
     * entries must stay in calendar order.
     */
    static String[] MONTH_ARRAY = {
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December"
    };

    static {
        // TimeZone.getDefault() is read once when the class loads, so display formatting keeps the
        // zone the device had at that moment.
        localDataFormate.setTimeZone(TimeZone.getDefault());
        // UTC makes the day truncation in convertLocalDateToServerDate fall on UTC midnights
        // whatever the device zone is.
        serverDateFormate.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    //format to sync time of attendance
    public static String syncDateFormate(Date date) {
        // A fresh formatter per call, with no zone set, so it prints in the device default zone:
        // 24-hour time first, then day/month/year in brackets, e.g. a quarter past two in the
        // afternoon starts with "14:15 (".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm (dd/MM/yyyy)", Locale.US);
        return sdf.format(date);
    }

    /**
     * Parses text in the display pattern; on a mismatch the stack trace is printed and null is
     * returned, so callers must handle null.
     */
    static Date parseDateFrom(String datestr) {
        try {
            return localDataFormate.parse(datestr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins every date with ", " and no trailing separator, using the running index to spot the
     * last element. HashSet iteration order is unspecified, so the dates need not come out in
     * calendar order. An empty set gives "".
     */
    static String formateDate(HashSet<Date> selectedDateList) {
        StringBuilder builder = new StringBuilder();
        int size = selectedDateList.size();
        int index = 0;

        for (Date d : selectedDateList) {
            builder.append(formateDate(d));
            if (index != size - 1) {
                builder.append(DATE_SEPARATOR);
            }
            index++;
        }
        return builder.toString();
    }

    /**
     * Formats through the shared display formatter, in the zone captured at class load.
     */
    static String formateDate(Date d) {
        SimpleDateFormat sdf = localDataFormate;
        return sdf.format(d);
    }

    /**
     * Produces exactly the same text as formateDate(Date).
     */
    static String formateDate2(Date d) {
        SimpleDateFormat sdf = localDataFormate;
        return sdf.format(d);
    }

    /**
     * Returns "" unless the range and both of its ends are non-null; otherwise both ends are
     * written in the display pattern with " - " between them.
     */
    static String formateRange(SelectedRange selectedRange) {
        if (selectedRange != null && selectedRange.getStartDate() != null && selectedRange.getEndDate() != null) {
            SimpleDateFormat sdf = localDataFormate;
            return sdf.format(selectedRange.getStartDate()) + RANGE_SEPARATOR + sdf.format(selectedRange.getEndDate());
        }
        return "";
    }

    /**
     * Unlike the SelectedRange overload there is no null check, so both dates must be non-null.
     */
    static String formateRange(Date startDate,Date endDate) {
            SimpleDateFormat sdf = localDataFormate;
            return sdf.format(startDate) + RANGE_SEPARATOR + sdf.format(endDate);
    }

    /**
     * Joins each range's text with ", ". An incomplete range contributes "" but still gets its
     * separator, so a list of two incomplete ranges yields ", ". An empty list yields "".
     */
    static String formateRange(ArrayList<SelectedRange> selectedRanges) {
        StringBuilder sb = new StringBuilder();
        int size = selectedRanges.size();

        for (int i = 0; i < size; i++) {
            sb.append(formateRange(selectedRanges.get(i)));
            if (i != size - 1) {
                sb.append(DATE_SEPARATOR);
            }
        }

        return sb.toString();
    }

    /**
     * Adds up getDates().size() for every range, so a day that appears in two ranges is counted
     * once per range; an empty list gives 0.
     */
    static int numberOfDaysBetween(ArrayList<SelectedRange> selectedRanges) {
        int count = 0;
        for (SelectedRange selectedRange : selectedRanges) {
            count += selectedRange.getDates().size();
        }
        return count;
    }

    /**
     * Reports true for a network that is connected or still connecting. No active network (null
     * NetworkInfo), or any exception while asking, gives false.
     */
    public static boolean internetConnected(Context ctx) {
        ConnectivityManager connectivityMgr = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
        boolean connected = false;
        if (networkInfo != null) {
            try {
                connected = networkInfo.isConnectedOrConnecting();
            } catch (Exception e) {
            }
        }
        return connected;
    }
    /**
     * Expects Base64 text of gzip bytes holding UTF-8 text. Null or empty input, or an empty
     * decode, returns "".
     */
    public static String decompress(String compressed) {
        if (compressed == null || compressed.isEmpty()){
            return "";
        }
        byte[] compressedoo = Base64.decode(compressed);

        StringBuilder outStr = new StringBuilder();
        if (compressedoo == null || compressedoo.length == 0) {
            return "";
        }
        GZIPInputStream gis = null;
        try {
            // The GZIPInputStream constructor reads the gzip header, so bytes that are not gzip
            // fail here with an IOException before anything is appended.
            gis = new GZIPInputStream(new ByteArrayInputStream(compressedoo));
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gis, "UTF-8"));

            String line;
            // readLine strips line terminators and the loop appends without them, so a multi-line
            // payload comes back as one joined line.
            while ((line = bufferedReader.readLine()) != null) {
                outStr.append(line);
            }
        } catch (IOException e) {
            // On an IOException the method still returns whatever was appended before the failure,
            // possibly "".
            e.printStackTrace();
        } finally {
            // Only the gzip stream is closed; the reader wraps it and the byte array stream under
            // it holds no system resource.
            if (gis != null) {
                try {
                    gis.close();
                } catch (IOException ignored) {
                }
            }
        }

        return outStr.toString();
    }
    /**
     * Random UUID text, 36 characters including hyphens; updateErpData uses one per call as its
     * nonce.
     */
    public static String generateRandomUniqueNum() {
        return UUID.randomUUID().toString();
    }
    /**
     * Base64 of the string's bytes in the platform default charset; for ASCII input such as a
     * UUID, 36 bytes become 48 Base64 characters with no padding.
     */
    public static String encodeNum(String randomuniquenumber) {
        return Base64.encodeAsString(randomuniquenumber.getBytes());
    }
    /**
     * Decodes Java-style backslash escapes, then removes the quotes that sit next to JSON braces
     * and brackets. Null or empty input returns "".
     */
    public static String unescapeString(String st){
        if (st == null || st.isEmpty()){
            return "";
        }
        StringBuilder sb = new StringBuilder(st.length());

        for (int i = 0; i < st.length(); i++) {
            char ch = st.charAt(i);
            if (ch == '\\') {
                // At a trailing backslash there is no next character, so nextChar defaults to a
                // backslash and the switch emits a single backslash.
                char nextChar = (i == st.length() - 1) ? '\\' : st
                        .charAt(i + 1);
                // Octal escape?
                if (nextChar >= '0' && nextChar <= '7') {
                    // Reads one to three octal digits greedily: "\101" gives 65, the letter 'A',
                    // and "\7" gives 7. Parsing cannot fail, because every digit taken is 0 to 7,
                    // and the largest value, 0777 = 511, is cast straight to char.
                    String code = "" + nextChar;
                    i++;
                    if ((i < st.length() - 1) && st.charAt(i + 1) >= '0'
                            && st.charAt(i + 1) <= '7') {
                        code += st.charAt(i + 1);
                        i++;
                        if ((i < st.length() - 1) && st.charAt(i + 1) >= '0'
                                && st.charAt(i + 1) <= '7') {
                            code += st.charAt(i + 1);
                            i++;
                        }
                    }
                    sb.append((char) Integer.parseInt(code, 8));
                    // continue skips the shared i++ and append below, because i already points at
                    // the last octal digit consumed.
                    continue;
                }
                // A recognised escape letter replaces ch with the character it stands for; the i++
                // after the switch then steps over that letter.
                switch (nextChar) {
                    case '\\':
                        ch = '\\';
                        break;
                    case 'b':
                        ch = '\b';
                        break;
                    case 'f':
                        ch = '\f';
                        break;
                    case 'n':
                        ch = '\n';
                        break;
                    case 'r':
                        ch = '\r';
                        break;
                    case 't':
                        ch = '\t';
                        break;
                    case '\"':
                        ch = '\"';
                        break;
                    case '\'':
                        ch = '\'';
                        break;
                    // Hex Unicode: u????
                    case 'u':
                        if (i < st.length() - 5) {
                            int code = Integer.parseInt(
                                    "" + st.charAt(i + 2) + st.charAt(i + 3)
                                            + st.charAt(i + 4) + st.charAt(i + 5), 16);
                            sb.append(Character.toChars(code));
                            i += 5;
                            continue;
                        }
                        // With too few characters left, the backslash is dropped and a plain 'u'
                        // is emitted; the i++ below steps past the 'u' so it is not copied twice.
                        ch = 'u';
                        break;
                }
                i++;
            }
            sb.append(ch);
        }
        // The replacement is plain text and applies anywhere in the string: a quoted "{...}" or
        // "[...]" loses the quotes next to its brackets, so a JSON object or array that arrived as
        // a string value becomes raw JSON.
        return sb.toString().replace("\"{","{").replace("}\"","}").replace("\"[","[").replace("]\"","]");
    }

    /**
     * Gson that writes null fields as JSON null instead of leaving them out.
     */
    public static Gson getGsonForNullValuePrint(){
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        return builder.create();
    }

    /**
     * Produces one TimeSheet per Body entry. The envelope's Id, OUId and ValidationBody are
     * repeated on every row, and the postingPositionId comes from the caller, not from the
     * response. A null bean or body gives null; an empty body gives an empty list.
     */
    public static List<TimeSheet> convert(TimeSheetBean bean, int postingPositionId){
        if (bean == null || bean.getBody() == null){
            return null;
        }
        List<TimeSheetBean.Body> beans = bean.getBody();
        List<TimeSheet> listSheet = new ArrayList<>();
        for (TimeSheetBean.Body b : beans) {
            TimeSheet t = new TimeSheet();
            t.setPostingPositionId(postingPositionId);
            t.setId(bean.getId());
            t.setOUId(bean.getOUId());
            t.setValidationBody(bean.getValidationBody());
            t.setTimeSheetId(b.getTimeSheetId());
            t.setTimeSheetNumber(b.getTimeSheetNumber());
            t.setTimeSheetDate(b.getTimeSheetDate());
            t.setEmployeeId(b.getEmployeeId());
            t.setEmployeeCode(b.getEmployeeCode());
            t.setEmployeeName(b.getEmployeeName());
            t.setDocumentNumber(b.getDocumentNumber());
            t.setPartyId(b.getPartyId());
            t.setPartyName(b.getPartyName());
            t.setPartyBranchId(b.getPartyBranchId());
            t.setPartyBranchName(b.getPartyBranchName());
            t.setRoleId(b.getRoleId());
            t.setRoleName(b.getRoleName());
            t.setAttendanceFromDate(b.getAttendanceFromDate());
            t.setAttendanceToDate(b.getAttendanceToDate());
            t.setHitchFromDate(b.getHitchFromDate());
            t.setHitchToDate(b.getHitchToDate());
            t.setStatus(b.getStatus());
            t.setPayperiodId(b.getPayperiodId());
            t.setPayperiodName(b.getPayperiodName());
            t.setCountryId(b.getCountryId());
            t.setCountryName(b.getCountryName());
            // Download URLs are joined with commas and no spaces, so ["a","b"] becomes "a,b". A
            // null or empty list stores "", so the column is never null.
            List<String> downloadarr=b.getDownloadUrl();
            StringBuilder downloadUrl= new StringBuilder();
            if(downloadarr!=null && !downloadarr.isEmpty()){
                int k=0;
                for(k=0;k<downloadarr.size();k++){
                    if(k>0) {
                        downloadUrl.append(",");
                    }
                    downloadUrl.append(downloadarr.get(k));
                }
                t.setDownloadUrl(downloadUrl.toString());
            }else
                t.setDownloadUrl("");

            // Only the first history entry feeds the final status, comment and comment time; when
            // the list is null or empty those fields keep whatever default TimeSheet gives them.
            List<TimeSheetBean.CrewTimesheetActivitiHistoryDTO> activitiList = b.getCrewTimesheetActivitiHistoryDTOs();
            if (activitiList != null) {
                if (activitiList.size() > 0) {
                    t.setFinalStatus(activitiList.get(0).getSTATUS());
                    t.setFinalComment(activitiList.get(0).getCOMMENT());
                    t.setFinalCommentTime(activitiList.get(0).getCOMMENTTIME());
                }
            }
            listSheet.add(t);
        }

        return listSheet;
    }

    /**
     * Lists every month touched from the start through the end inclusive, using a Locale.US
     * calendar in the device default zone. If the end falls before the start month, only the start
     * month is returned.
     */
    static String getMonthNames(long startdate, long enddate){
         StringBuilder sba = new StringBuilder();
         Calendar c1 = Calendar.getInstance(Locale.US);
         c1.setTime(new Date(startdate));
         sba.append(MONTH_ARRAY[c1.get(Calendar.MONTH)]);
         Calendar c2 = Calendar.getInstance(Locale.US);
         c2.setTime(new Date(enddate));
         // Steps month by month from the start month up to the end month, comparing year and month.
         // March to May gives "March,April,May"; the same month gives one name.
         c1.set(Calendar.DAY_OF_MONTH, 1);
         // Pinning the day to 1 keeps a month step from overflowing a short month. Without it,
         // stepping from the 31st into a 30-day month would spill into the following month and
         // skip a name. Comparing the year first lets a December-to-January span keep stepping
         // across the year boundary.
         while(c1.get(Calendar.YEAR) < c2.get(Calendar.YEAR)
                 || (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) < c2.get(Calendar.MONTH))) {
             // The Calendar is lenient by default, so setting MONTH to 12 rolls over to January of
             // the next year; e.g. November through February of the next year gives
             // "November,December,January,February".
             c1.set(Calendar.MONTH, c1.get(Calendar.MONTH) + 1);
             sba.append(MONTH_SEPARATOR);
             sba.append(MONTH_ARRAY[c1.get(Calendar.MONTH)]);
         }
         return sba.toString();
    }
    /**
     * Month name of the instant as seen in the device default zone.
     */
    static String getMonthName(long date){
        Calendar c = Calendar.getInstance(Locale.US);
        c.setTime(new Date(date));
        return MONTH_ARRAY[c.get(Calendar.MONTH)];
    }

    /**
     * Strips the "/Date(" and ")/" wrappers and parses what is left, so "/Date(1583366400000)/"
     * gives 1583366400000. Null or empty gives 0. Any other content, such as a zone suffix like
     * "+0530" inside the brackets, leaves non-digits, and Long.valueOf throws a
     * NumberFormatException that is not caught.
     */
    static long getMillisFromServerDateString(String serverDateString){
       if (serverDateString == null || serverDateString.length() == 0){
           return  0;
       }
        String temp = serverDateString.replace("/Date(","");
        String temp2 = temp.replace(")/","");
        return Long.valueOf(temp2);
   }

    /**
     * Inverse of getMillisFromServerDateString: 0 becomes "/Date(0)/", and a round trip through
     * both methods returns the same millis.
     */
    static String convertMillisToserverDateString(long dateVale){
        String returnString = "";
        String dateStr = "/Date(";
        String dateEnd = ")/";
        returnString = dateStr+String.valueOf(dateVale)+dateEnd;
        return returnString;
    }

    /**
     * Produces one LocationType per Body entry. The envelope Id, OUId and ValidationBody are
     * repeated on every row, while the body's own id is stored as LocationId. A null bean or body
     * gives null; an empty body gives an empty list.
     */
    public static List<LocationType> convert(LocationTypeBean bean){
        if (bean == null || bean.getBody() == null){
            return null;
        }
        List<LocationTypeBean.Body> beans = bean.getBody();
        List<LocationType> locationTypes = new ArrayList<>();
        if (beans != null && beans.size() > 0){
            for (LocationTypeBean.Body b : beans){
                LocationType t = new LocationType();
                t.setId(bean.getId());
                t.setOUId(bean.getOUId());
                t.setValidationBody(bean.getValidationBody());
                t.setLocationId(b.getId());
                t.setCode(b.getCode());
                t.setName(b.getName());
                t.setSortOrder(b.getSortOrder());
                t.setRemarks(b.getRemarks());
                locationTypes.add(t);
            }
        }
        return locationTypes;
    }
    /**
     * Copies the session and user fields from the auth body, plus the connection name and base URI
     * from ErpData, and always sets IsValidationRequired to 1. data must be non-null, because its
     * connection name is read before the null check.
     */
    public static LoginDto createLoginDto(ErpData data,ERPUserAuthBody.Body uncompType ) {
        LoginDto lDto = new LoginDto();
        lDto.setDatabaseName(data.getConnectionName());
        if (uncompType == null) {
            // With a null auth body a fresh, empty LoginDto is returned, so the database name set
            // just above is not carried into the result.
            return new LoginDto();
        }
        lDto.setUserCode(uncompType.getUserCode());
        lDto.setValidToTime(uncompType.getValidToTime());
        lDto.setValidityOfSession(uncompType.getValidityOfSession());
        lDto.setUserId(uncompType.getUserId());
        lDto.setServerId(uncompType.getServerId());
        lDto.setRoleId(uncompType.getRoleId());
        lDto.setAppId(uncompType.getAppId());
        lDto.setDeviceId(uncompType.getDeviceId());
        lDto.setWorkOUId(uncompType.getWorkOUId());
        lDto.setWorkPeriodId(uncompType.getWorkPeriodId());
        lDto.setWorkPartyBranchId(uncompType.getWorkPartyBranchId());
        lDto.setDatabaseOffset(uncompType.getDatabaseOffset());
        lDto.setUserPrimaryMailId(uncompType.getUserPrimaryMailId());
        lDto.setServerName(uncompType.getServerName());
        lDto.setServerMachineName(uncompType.getServerMachineName());
        lDto.setServerIP(uncompType.getServerIP());
        lDto.setServerUniqueDetails(uncompType.getServerUniqueDetails());
        lDto.setOuCode(uncompType.getOuCode());
        lDto.setOuName(uncompType.getOuName());
        lDto.setDatabaseType(uncompType.getDatabaseType());
        lDto.setClientId(uncompType.getClientId());
        lDto.setDeveloperId(uncompType.getDeveloperId());
        lDto.setDeveloperAccessKeyId(uncompType.getDeveloperAccessKeyId());
        lDto.setSourceType(uncompType.getSourceType());
        lDto.setIsDeveloperEncryptionRequired(uncompType.getIsDeveloperEncryptionRequired());
        lDto.setTimeZone(uncompType.getTimeZone());
        lDto.setBaseUri(data.getServiceBaseUri());
        lDto.setLoginEventLogId(uncompType.getLoginEventLogId());
        lDto.setIsValidationRequired(1);
        lDto.setServiceOffSet(uncompType.getServiceOffSet());
        return lDto;
    }

    /**
     * Unlike the timesheet and location converters, an empty body also returns null. Rows whose
     * DailyAttendanceId is 0 are skipped, and each kept row is logged as JSON.
     */
    public static List<Attendance> convert(AttendanceBean bean){
        if (bean == null || bean.getBody() == null || bean.getBody().isEmpty()){
            return null;
        }
        List<Attendance> list = new ArrayList<>();
        for (AttendanceBean.Body b : bean.getBody()){
            if (b.getDailyAttendanceId() != 0) {
                Attendance at = new Attendance();
                at.setId(bean.getId());
                at.setOUId(bean.getOUId());
                at.setValidationBody(bean.getValidationBody());
                at.setDailyAttendanceVersion(b.getDailyAttendanceVersion());
                at.setDailyAttendanceId(b.getDailyAttendanceId());
                at.setPostingPositionId(b.getPostingPositionId());
                // The server date goes to millis, then through
                // CustomDateAdapter.convertDateDbToDevice2, and is wrapped back into "/Date(ms)/",
                // so the stored string holds the converted instant rather than the received one. A
                // null or empty date enters that conversion as millis 0.
                Date d = CustomDateAdapter.convertDateDbToDevice2(Utils.getMillisFromServerDateString(b.getDailyAttendanceAttendanceDate()));
                long datelong = d.getTime();
                at.setDailyAttendanceAttendanceDate(Utils.convertMillisToserverDateString(datelong));
                at.setWorkTypeId(b.getWorkTypeId());
                at.setWorkSubTypeId(b.getWorkSubTypeId());
                at.setEmployeeId(b.getEmployeeId());
                at.setMMDetailId(b.getMMDetailId());
                at.setDailyAttendanceSupervisor(b.getDailyAttendanceSupervisor());
                at.setDailyAttendanceRemarks(b.getDailyAttendanceRemarks());
                at.setDailyAttendanceWorkDone(b.getDailyAttendanceWorkDone());
                at.setDailyAttendanceLocation(b.getDailyAttendanceLocation());
                at.setDailyAttendanceModifiedOn(b.getDailyAttendanceModifiedOn());
                Log.e("attendance",new Gson().toJson(at).toString());
                list.add(at);
            }
        }
        return list;
    }
    /**
     * Same filtering and field copy as convert(AttendanceBean), but the attendance date string is
     * stored exactly as received.
     */
    public static List<Attendance> convert2(AttendanceBean bean){
        if (bean == null || bean.getBody() == null || bean.getBody().isEmpty()){
            return null;
        }
        List<Attendance> list = new ArrayList<>();
        for (AttendanceBean.Body b : bean.getBody()){
            if (b.getDailyAttendanceId() != 0) {
                Attendance at = new Attendance();
                at.setId(bean.getId());
                at.setOUId(bean.getOUId());
                at.setValidationBody(bean.getValidationBody());
                at.setDailyAttendanceVersion(b.getDailyAttendanceVersion());
                at.setDailyAttendanceId(b.getDailyAttendanceId());
                at.setPostingPositionId(b.getPostingPositionId());
                at.setDailyAttendanceAttendanceDate(b.getDailyAttendanceAttendanceDate());
                at.setWorkTypeId(b.getWorkTypeId());
                at.setWorkSubTypeId(b.getWorkSubTypeId());
                at.setEmployeeId(b.getEmployeeId());
                at.setMMDetailId(b.getMMDetailId());
                at.setDailyAttendanceSupervisor(b.getDailyAttendanceSupervisor());
                at.setDailyAttendanceRemarks(b.getDailyAttendanceRemarks());
                at.setDailyAttendanceWorkDone(b.getDailyAttendanceWorkDone());
                at.setDailyAttendanceLocation(b.getDailyAttendanceLocation());
                at.setDailyAttendanceModifiedOn(b.getDailyAttendanceModifiedOn());
                Log.e("attendance",new Gson().toJson(at).toString());
                list.add(at);
            }
        }
        return list;
    }

    /**
     * Shifts the instant by the difference between the two zones' offsets, both taken at the
     * original instant: result = t − oldOffset + newOffset. From UTC to a +05:30 zone this adds
     * 19,800,000 ms. A daylight-saving change between t and the result is not taken into account,
     * because both offsets are read at t.
     */
    public static Calendar changeTimezoneOfDate(Date dateToBeUpdated, TimeZone oldTimezone, TimeZone newTimezone) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTime(dateToBeUpdated);

        long dateToBeUpdatedMillis = calendar.getTimeInMillis();
        long newUTCMillis = (dateToBeUpdatedMillis - oldTimezone.getOffset(dateToBeUpdatedMillis)) + newTimezone.getOffset(dateToBeUpdatedMillis);

        Calendar newTime = Calendar.getInstance(Locale.US);
        newTime.setTimeInMillis(newUTCMillis);
        return newTime;
    }

    /**
     * Null or empty input returns null. Otherwise the millis are shifted by the UTC-to-device
     * offset and then formatted in the display zone; in a +05:30 zone the instant moves 5.5 hours
     * later before formatting.
     */
    public static String convertServerDateToLocalDateDisplay(String dateString) {
        if (dateString != null && !dateString.isEmpty()) {
            long milliString = getMillisFromServerDateString(dateString);
            Date s = new Date(0);
            s.setTime(milliString);
            Calendar calendar = changeTimezoneOfDate(s, TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
            return localDataFormate.format(calendar.getTime());
        }
        return null;
    }

    /**
     * Same shift as the display variant. The format-then-parse round trip through the display
     * pattern then drops the time of day, leaving local midnight of the shown day. A
     * ParseException prints its stack trace and returns null.
     */
    public static Date convertServerDateToLocalDate(String dateString) {
        if (dateString == null || dateString.isEmpty()) {
            return null;
        }
        long milliString = getMillisFromServerDateString(dateString);
        Date s = new Date(0);
        s.setTime(milliString);
        Calendar calendar = changeTimezoneOfDate(s, TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
        SimpleDateFormat sdf = localDataFormate;
        String temp = sdf.format(calendar.getTime());
        Date date = null;
        try {
            date = sdf.parse(temp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Cuts the date down to its UTC day by printing year-month-day in UTC and parsing it back,
     * which gives that day's 00:00 UTC. For non-negative millis m this equals m − (m mod
     * 86,400,000); e.g. 259,200,000 + 36,000,000 ms returns "/Date(259200000)/". startDate must be
     * non-null.
     */
    public static String convertLocalDateToServerDate(Date startDate) {

        Log.i("Utils", "Local Date for attendance " + startDate.toString());
        SimpleDateFormat sdf = serverDateFormate;

        String date = sdf.format(startDate);
        Log.i("Utils", "UTC Date for attendance " + date);
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.i("Utils", "Date for attendance " + d.toString());
        return Utils.convertMillisToserverDateString(d.getTime());
    }

    /**
     * Serialises the attendance rows with nulls kept, leaving out the envelope and bookkeeping
     * fields listed in the strategy below.
     */
    public static String createAttendance(List<Attendance> list) {
        GsonBuilder g = new GsonBuilder();
        g.serializeNulls();
        ExclusionStrategy strategy = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {

                // Names are matched exactly and case-sensitively against declared Java field
                // names, on every class Gson walks, not just Attendance; renaming a field changes
                // whether it is sent.
                switch (f.getName()) {
                    case "Id":
                        return true;
                    case "ValidationBody":
                        return true;
                    case "OUId":
                        return true;
                    case "uniqueNum":
                        return true;
                    case "DailyAttendanceModifiedOn":
                        return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
        g.addSerializationExclusionStrategy(strategy);
        Gson gs = g.create();
        String att = gs.toJson(list);
        Log.i("Utils", "Attedanace String= " + att);
        return att;
    }

    //used to find the index of locationType from the array
    public static int findIndexForLoc(String[] locTypes, String loc){
        if (locTypes == null || locTypes.length == 0){
            return 0;
        }
        for (int i = 0 ; i < locTypes.length;i++){
            if (loc.equalsIgnoreCase(locTypes[i])){
                return i;
            }
        }
        return 0;
    }
    public static String getLocationName(List<LocationType> locations, int locId){
        if (locations == null || locations.isEmpty()){
            return "";
        }
        for (LocationType t : locations){
            if (t.getLocationId() == locId){
                return t.getName();
            }
        }
        return "";
    }

    /**
     * Builds one section holding three attributes in this order: PostingPositionId, FromDate and
     * ToDate. The numeric operation and join codes are passed through exactly as written.
     */
    public static String createGetTimeSheetCriteria(ERPPosting posting){
        PostingCriteria pc = new PostingCriteria();
        ArrayList<SectionCriteriaList> sectionList = new ArrayList<>();
        SectionCriteriaList sl = new SectionCriteriaList();
        sl.setSectionId(0);
        sl.setOperationType(0);

        ArrayList<AttributesCriteriaList> list = new ArrayList<>();
        AttributesCriteriaList postingLc = new AttributesCriteriaList();
        postingLc.setFieldName("PostingPositionId");
        postingLc.setFieldValue(String.valueOf(posting.getPostingPositionId()));
        postingLc.setOperationType(1);
        postingLc.setInArray(null);
        postingLc.setJoinType(2);
        list.add(postingLc);

        AttributesCriteriaList startLc = new AttributesCriteriaList();
        startLc.setFieldName("FromDate");
        String startDate = posting.getHitchStart();
        Log.i("Utils", "StartDate= " + startDate);
        // Hitch start: server string to millis, then CustomDateAdapter.convertDateDbToDevice2,
        // then whole seconds by integer division, so 1583366400999 ms becomes 1583366400. An empty
        // hitch string enters the conversion as millis 0.
        long startDateinDevice = Utils.getMillisFromServerDateString(startDate);
        Date d1 = CustomDateAdapter.convertDateDbToDevice2(startDateinDevice);
        long startEpoc = d1.getTime() / 1000;
        startLc.setFieldValue(String.valueOf(startEpoc));
        startLc.setOperationType(10);
        startLc.setInArray(null);
        startLc.setJoinType(2);
        list.add(startLc);

        AttributesCriteriaList endLc = new AttributesCriteriaList();
        endLc.setFieldName("ToDate");
        String endDate = posting.getHitchEnd();
        Log.i("Utils", "EndDate= " + endDate);
        long endDateinDevice = Utils.getMillisFromServerDateString(endDate);
        Date d2 = CustomDateAdapter.convertDateDbToDevice2(endDateinDevice);
        // Hitch end goes through the same millis, device-conversion and seconds steps as the
        // start.
        long endEpoc = d2.getTime() / 1000;
        endLc.setFieldValue(String.valueOf(endEpoc));
        endLc.setOperationType(11);
        endLc.setInArray(null);
        endLc.setJoinType(2);
        list.add(endLc);

        sl.setAttributesCriteriaList(list);
        sectionList.add(sl);
        pc.setSectionCriteriaList(sectionList);

        GsonBuilder g = new GsonBuilder();
        g.serializeNulls();
        // These eight names are left out of the criteria JSON. Every criteria builder in this
        // class uses the same list, so a change here has to be repeated in the others to keep the
        // payloads alike.
        ExclusionStrategy strategy = new ExclusionStrategy() {

            @Override
            public boolean shouldSkipField(FieldAttributes f) {

                switch (f.getName()) {
                    case "CriteriaAttributeId":
                        return true;
                    case "CriteriaFieldDisplayValue":
                        return true;
                    case "CriteriaAttributeName":
                        return true;
                    case "IsHeader":
                        return true;
                    case "FilterType":
                        return true;
                    case "CriteriaAttributeType":
                        return true;
                    case "CriteriaAttributeValue":
                        return true;
                    case "IsCompulsory":
                        return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
        g.addSerializationExclusionStrategy(strategy);
        Gson gs = g.create();
        String att = gs.toJson(pc);
        Log.i("Utils", "Get TimeSheet Selection = " + att);
        return att;
    }
    /**
     * Same JSON shape as the posting overload, but the dates skip CustomDateAdapter and are only
     * cut from millis to seconds: "/Date(1583366400000)/" gives "1583366400", and an empty string
     * gives "0".
     */
    public static String createGetTimeSheetCriteria(int erpPostingid,String strStartDate, String strEndDate){
        PostingCriteria pc = new PostingCriteria();
        ArrayList<SectionCriteriaList> sectionList = new ArrayList<>();
        SectionCriteriaList sl = new SectionCriteriaList();
        sl.setSectionId(0);
        sl.setOperationType(0);

        ArrayList<AttributesCriteriaList> list = new ArrayList<>();
        AttributesCriteriaList postingLc = new AttributesCriteriaList();
        postingLc.setFieldName("PostingPositionId");
        postingLc.setFieldValue(String.valueOf(erpPostingid));
        postingLc.setOperationType(1);
        postingLc.setInArray(null);
        postingLc.setJoinType(2);
        list.add(postingLc);

        AttributesCriteriaList startLc = new AttributesCriteriaList();
        startLc.setFieldName("FromDate");
        Log.i("Utils", "StartDate= " + strStartDate);
        long startDateinDevice = Utils.getMillisFromServerDateString(strStartDate);
        long startEpoc = startDateinDevice/ 1000;
        startLc.setFieldValue(String.valueOf(startEpoc));
        startLc.setOperationType(10);
        startLc.setInArray(null);
        startLc.setJoinType(2);
        list.add(startLc);

        AttributesCriteriaList endLc = new AttributesCriteriaList();
        endLc.setFieldName("ToDate");
        Log.i("Utils", "EndDate= " + strEndDate);
        long endDateinDevice = Utils.getMillisFromServerDateString(strEndDate);
        long endEpoc = endDateinDevice/ 1000;
        endLc.setFieldValue(String.valueOf(endEpoc));
        endLc.setOperationType(11);
        endLc.setInArray(null);
        endLc.setJoinType(2);
        list.add(endLc);

        sl.setAttributesCriteriaList(list);
        sectionList.add(sl);
        pc.setSectionCriteriaList(sectionList);

        GsonBuilder g = new GsonBuilder();
        g.serializeNulls();
        // Same exclusion list as the other criteria builders.
        ExclusionStrategy strategy = new ExclusionStrategy() {

            @Override
            public boolean shouldSkipField(FieldAttributes f) {

                switch (f.getName()) {
                    case "CriteriaAttributeId":
                        return true;
                    case "CriteriaFieldDisplayValue":
                        return true;
                    case "CriteriaAttributeName":
                        return true;
                    case "IsHeader":
                        return true;
                    case "FilterType":
                        return true;
                    case "CriteriaAttributeType":
                        return true;
                    case "CriteriaAttributeValue":
                        return true;
                    case "IsCompulsory":
                        return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
        g.addSerializationExclusionStrategy(strategy);
        Gson gs = g.create();
        String att = gs.toJson(pc);
        Log.i("Utils", "Get TimeSheet Selection = " + att);
        return att;
    }

    /**
     * Fills the caller's map in place, overwriting any existing keys. It copies ErpData from the
     * token payload under fixed key names, then adds per-call nonce values, the authenticate URI
     * and fixed flags. The token payload and appPointer.user must be non-null.
     */
    public static void updateErpData( HashMap<String, Object> getPostingListData, ERPVerifyTokenBean mErpVerifyTokenBean,Get appPointer){
        ErpData data = mErpVerifyTokenBean.getTokenPayLoad().getErpData();

                    getPostingListData.put("IsAdmin",data.isAdmin());
                    getPostingListData.put("WorkPeriodId",data.getWorkPeriodId());
                    getPostingListData.put("DatabaseType",data.getDatabaseType());
                    getPostingListData.put("SourceType",data.getSourceType());
                    getPostingListData.put("UserCode",data.getUserCode());
                    getPostingListData.put("ValidToTime",data.getValidToTime());
                    getPostingListData.put("ConnectionDatabaseName",data.getConnectionDatabaseName());
                    getPostingListData.put("TimeZoneDisplayName",data.getTimeZoneDisplayName());
                    getPostingListData.put("WorkDate",data.getWorkDate());
                    getPostingListData.put("ClientId",data.getClientId());
                    getPostingListData.put("QuantityFormat",data.getQuantityFormat());
                    getPostingListData.put("FinalOffSetValue",data.getFinalOffSetValue());
                    getPostingListData.put("DeveloperId",data.getDeveloperId());
                    getPostingListData.put("feBaseUri",data.getFeBaseUri());
                    getPostingListData.put("SessionId",data.getSessionId());
                    getPostingListData.put("GraceTime",data.getGraceTime());
                    getPostingListData.put("DatabaseName",data.getDatabaseName());
                    getPostingListData.put("MacAddress",data.getMacAddress());
                    getPostingListData.put("ValidityOfSession",data.getValidityOfSession());
                    getPostingListData.put("ServerConfigOffset",data.getServerConfigOffset());
                    getPostingListData.put("Nonce",data.getNonce());
                    getPostingListData.put("Geo",data.getGeo());
                    getPostingListData.put("ServerUniqueDetails",data.getServerUniqueDetails());
                    getPostingListData.put("TimeZone",data.getTimeZone());
                    getPostingListData.put("ServiceOffSet",data.getServiceOffSet());
                    getPostingListData.put("WorkOUId",data.getWorkOUId());
                    getPostingListData.put("LoginEventLogId",data.getLoginEventLogId());
                    getPostingListData.put("connectionName",data.getConnectionName());
                    getPostingListData.put("IsIpBasedCheckingRequired",data.getIsIpBasedCheckingRequired());
                    getPostingListData.put("Domain",data.getDomain());
                    getPostingListData.put("Stale",data.isStale());
                    getPostingListData.put("WorkFinanceBookId",data.getWorkFinanceBookId());
                    getPostingListData.put("ServerConfigMaxValue",data.getServerConfigMaxValue());
                    getPostingListData.put("WorkPartyBranchId",data.getWorkPartyBranchId());
                    getPostingListData.put("essUri",data.getEssUri());
                    getPostingListData.put("ServerDate",data.getServerDate());
                    getPostingListData.put("ServerIP",data.getServerIP());
                    getPostingListData.put("isApplicable",data.getIsApplicable());
                    getPostingListData.put("ServerMachineName",data.getServerMachineName());
                    getPostingListData.put("OuCode",data.getOuCode());
                    getPostingListData.put("serviceBaseUri",data.getServiceBaseUri());
                    getPostingListData.put("UserCriteriaDTO",data.getUserCriteriaDTO());
                    getPostingListData.put("DeveloperSecretkey",data.getDeveloperSecretkey());
                    getPostingListData.put("ServerId",data.getServerId());
                    getPostingListData.put("ServerPopup",data.getServerPopup());
                    getPostingListData.put("OuName",data.getOuName());
                    getPostingListData.put("DatabaseOffset",data.getDatabaseOffset());
                    getPostingListData.put("IsAlreadyLogin",data.getIsAlreadyLogin());
                    getPostingListData.put("ServerConfigId",data.getServerConfigId());
                    getPostingListData.put("UserLoginName",data.getUserLoginName());
                    getPostingListData.put("ModeOfOperation",data.getModeOfOperation());
                    getPostingListData.put("Realm",data.getRealm());
                    getPostingListData.put("CounterOperationId",data.getCounterOperationId());
                    getPostingListData.put("TimeFormat",data.getTimeFormat());
                    getPostingListData.put("ModeOfWorking",data.getModeOfWorking());
                    getPostingListData.put("UserName",data.getUserName());
                    getPostingListData.put("CurrencyFormat",data.getCurrencyFormat());
                    getPostingListData.put("Opaque",data.getOpaque());
                    getPostingListData.put("ExpiryTime",data.getExpiryTime());
                    getPostingListData.put("message",data.getMessage());
                    getPostingListData.put("MachineIP",data.getMachineIP());
                    getPostingListData.put("RoleId",data.getRoleId());
                    getPostingListData.put("versionNumber",data.getVersionNumber());
                    getPostingListData.put("Response",data.getResponse());
                    getPostingListData.put("LastLoginUsedTime",data.getLastLoginUsedTime());
                    getPostingListData.put("Qop",data.getQop());
                    getPostingListData.put("UserCriteriaConfigId",data.getUserCriteriaConfigId());
                    getPostingListData.put("AdminRights",data.getAdminRights());
                    getPostingListData.put("UserId",data.getUserId());
                    getPostingListData.put("DeveloperAccessKeyId",data.getDeveloperAccessKeyId());
                    getPostingListData.put("TimeZoneId",data.getTimeZoneId());
                    getPostingListData.put("DateFormat",data.getDateFormat());
                    getPostingListData.put("ServerName",data.getServerName());
                    getPostingListData.put("SelectlistOperationType",data.getSelectlistOperationType());
                    getPostingListData.put("WorkStoreId",data.getWorkStoreId());
                    getPostingListData.put("UserPrimaryMailId",data.getUserPrimaryMailId());
                    getPostingListData.put("Method","POST");
                    // A new UUID is generated per call as NounceCounter, and Cnonce is its Base64,
                    // so within one call the two always correspond.
                    String nounceNumber = generateRandomUniqueNum();
                    Log.i("Utils","NounceCounter value="+nounceNumber);
                    getPostingListData.put("NounceCounter",nounceNumber);
                    String cNounceNumber = encodeNum(nounceNumber);
                    Log.i("Utils","Cnonce value="+cNounceNumber);
                    getPostingListData.put("Cnonce",cNounceNumber);
                    // Token choice: a non-empty social_token wins, otherwise a non-empty authToken
                    // is used, otherwise the token is "".
                    String fcmToken = "";
                    if(appPointer.user.authToken != null && appPointer.user.authToken.length() > 0) {
                        fcmToken = appPointer.user.authToken;
                    }
                    String access_token = fcmToken;
                    if( appPointer.user.social_token != null && appPointer.user.social_token.length() > 0 ) {
                        access_token = appPointer.user.social_token;
                    }
                    // The base URI, connection name and chosen token are concatenated into the
                    // query string exactly as held, with no URL encoding applied.
                    getPostingListData.put("Uri",data.getServiceBaseUri()+"/fws/User.svc/Authenticate/User/GetGlobal/?ConnectionName="+data.getConnectionName()+"&AccessToken="+access_token);
                    // These values are fixed and are written on every call, whatever ErpData
                    // holds.
                    getPostingListData.put("AppId",-1);
                    getPostingListData.put("DeviceId",-1);
                    getPostingListData.put("BaseUri",data.getServiceBaseUri());
                    getPostingListData.put("IsSchedulerRun",1);
                    getPostingListData.put("IsDeveloperEncryptionRequired",1);
    }

    /*Create the String from Postrincriteria and return*/
    public static String createSelectionCriteria(String searchKey,Get appPointer) {
        PostingCriteria pc = new PostingCriteria();
        ArrayList<SectionCriteriaList> sectionList = new ArrayList<>();
        SectionCriteriaList sl = new SectionCriteriaList();
        sl.setSectionId(0);
        sl.setOperationType(0);
        ArrayList<AttributesCriteriaList> list = new ArrayList<>();
        AttributesCriteriaList employeeId = new AttributesCriteriaList();
        employeeId.setFieldName("EmployeeId");
        employeeId.setFieldValue(String.valueOf(appPointer.user.mErpAuthUser.getUncompressData().getBody().getUserId()));
        employeeId.setOperationType(1);
        employeeId.setInArray(null);
        employeeId.setJoinType(2);
        list.add(employeeId);

        if (searchKey != null && !searchKey.isEmpty()) {
            AttributesCriteriaList searchQuery = new AttributesCriteriaList();
            searchQuery.setFieldName("SearchQuery");
            searchQuery.setFieldValue(searchKey);
            searchQuery.setOperationType(1);
            searchQuery.setInArray(null);
            searchQuery.setJoinType(2);
            list.add(searchQuery);
        }

        sl.setAttributesCriteriaList(list);
        sectionList.add(sl);
        pc.setSectionCriteriaList(sectionList);

        GsonBuilder g = new GsonBuilder();
        g.serializeNulls();
        // Same exclusion list as the other criteria builders.
        ExclusionStrategy strategy = new ExclusionStrategy() {

            @Override
            public boolean shouldSkipField(FieldAttributes f) {

                switch (f.getName()) {
                    case "CriteriaAttributeId":
                        return true;
                    case "CriteriaFieldDisplayValue":
                        return true;
                    case "CriteriaAttributeName":
                        return true;
                    case "IsHeader":
                        return true;
                    case "FilterType":
                        return true;
                    case "CriteriaAttributeType":
                        return true;
                    case "CriteriaAttributeValue":
                        return true;
                    case "IsCompulsory":
                        return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
        g.addSerializationExclusionStrategy(strategy);
        Gson gs = g.create();
        String att = gs.toJson(pc);
        Log.i("Utils", "Selection = " + att);
        return att;
    }

    /**
     * Mutates the given ERPPosting by copying the listed body fields onto it; fields not listed
     * keep their current values, and nothing is returned.
     */
    public static void prepareRowofPost(ERPPosting erpPosting,ERPListOfPostingBean.Body mPosting) {
        erpPosting.setCountryId(mPosting.getCountryId());
        erpPosting.setCountryName(mPosting.getCountryName());
        erpPosting.setReferenceNumber(mPosting.getReferenceNumber());
        erpPosting.setDocumentNumber(mPosting.getDocumentNumber());
        erpPosting.setDRFrom(mPosting.getDRFrom());
        erpPosting.setDRTo(mPosting.getDRTo());
        erpPosting.setEmployeeCode(mPosting.getEmployeeCode());
        erpPosting.setEmployeeId(mPosting.getEmployeeId());
        erpPosting.setEmployeeName(mPosting.getEmployeeName());
        erpPosting.setHitchEnd(mPosting.getHitchEnd());
        erpPosting.setHitchSlNo(mPosting.getHitchSlNo());
        erpPosting.setHitchStart(mPosting.getHitchStart());
        erpPosting.setHitchStatus(mPosting.getHitchStatus());
        erpPosting.setMMDetailId(mPosting.getMMDetailId());
        erpPosting.setPartyBranchCode(mPosting.getPartyBranchCode());
        erpPosting.setPartyBranchId(mPosting.getPartyBranchId());
        erpPosting.setPartyBranchName(mPosting.getPartyBranchName());
        erpPosting.setPartyCode(mPosting.getPartyCode());
        erpPosting.setPartyId(mPosting.getPartyId());
        erpPosting.setPartyName(mPosting.getPartyName());
        erpPosting.setPostingPositionId(mPosting.getPostingPositionId());
        erpPosting.setPostingReferenceId(mPosting.getPostingReferenceId());
        erpPosting.setProjectId(mPosting.getProjectId());
        erpPosting.setProjectName(mPosting.getProjectName());
        erpPosting.setRemarks(mPosting.getRemarks());
        erpPosting.setRotationId(mPosting.getRotationId());
        erpPosting.setRotationName(mPosting.getRotationName());
        erpPosting.setWorkTypeCode(mPosting.getWorkTypeCode());
        erpPosting.setWorkTypeId(mPosting.getWorkTypeId());
        erpPosting.setWorkTypeName(mPosting.getWorkTypeName());


    }

    /**
     * Two attributes: Type "1" with operation 5, and PostingPositionId with operation 1. Type is
     * added first, so it comes first in the JSON array.
     */
    public static String timeSheetCriteria(int postingPositionId){
        PostingCriteria pc = new PostingCriteria();
        ArrayList<SectionCriteriaList> sectionList = new ArrayList<>();
        SectionCriteriaList sl = new SectionCriteriaList();
        sl.setSectionId(0);
        sl.setOperationType(0);

        ArrayList<AttributesCriteriaList> list = new ArrayList<>();
        AttributesCriteriaList postingPosition = new AttributesCriteriaList();
        postingPosition.setFieldName("PostingPositionId");
        postingPosition.setFieldValue(String.valueOf(postingPositionId));
        postingPosition.setOperationType(1);
        postingPosition.setInArray(null);
        postingPosition.setJoinType(2);

        AttributesCriteriaList typeAttribute = new AttributesCriteriaList();
        typeAttribute.setFieldName("Type");
        typeAttribute.setFieldValue("1");
        typeAttribute.setOperationType(5);
        typeAttribute.setInArray(null);
        typeAttribute.setJoinType(2);
        list.add(typeAttribute);
        list.add(postingPosition);
        sl.setAttributesCriteriaList(list);
        sectionList.add(sl);
        pc.setSectionCriteriaList(sectionList);

        GsonBuilder g = new GsonBuilder();
        g.serializeNulls();
        // Same exclusion list as the other criteria builders.
        ExclusionStrategy strategy = new ExclusionStrategy() {

            @Override
            public boolean shouldSkipField(FieldAttributes f) {

                switch (f.getName()) {
                    case "CriteriaAttributeId":
                        return true;
                    case "CriteriaFieldDisplayValue":
                        return true;
                    case "CriteriaAttributeName":
                        return true;
                    case "IsHeader":
                        return true;
                    case "FilterType":
                        return true;
                    case "CriteriaAttributeType":
                        return true;
                    case "CriteriaAttributeValue":
                        return true;
                    case "IsCompulsory":
                        return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
        g.addSerializationExclusionStrategy(strategy);
        Gson gs = g.create();
        String att = gs.toJson(pc);
        Log.i("Utils", "time sheet Selection = " + att);
        return att;
    }

    /**
     * Logs the elapsed time as seconds.tenths. Seconds wrap modulo 60, so whole minutes are
     * dropped: 2,345 ms logs "2.3" and 61,500 ms logs "1.5".
     */
    public static void takentime(Long start, Long end, String type) {
        int delaytime = (int) (end - start);
        int sec = (int) TimeUnit.MILLISECONDS.toSeconds(end - start);
        sec %= 60;
        int millisecond = (delaytime) % 1000 / 100;
        Log.e("Start time | ENd time", start + "  |  ENdtime = " + end);
        Log.e("Time taken", type + " = " + sec + "." + millisecond);
    }

    /**
     * Shows a modal alert from dialog_alert with msg in its title view. Back presses and outside
     * touches are ignored, so only a tap on the lincross view dismisses it. context must be a
     * running Activity.
     */
    public static void displayTimeSheetSentDialog(Activity context, String msg) {
        final Dialog delDialog = new Dialog(context);
        delDialog.getWindow();
        delDialog.setCanceledOnTouchOutside(false);
        delDialog.setCancelable(false);
        // requestWindowFeature has to come before setContentView; Android rejects a window feature
        // request after content has been added.
        delDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Colour 0 is fully transparent, so only what the layout draws itself is visible.
        delDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        delDialog.setContentView(R.layout.dialog_alert);
        FrameLayout lincross = (FrameLayout) delDialog.findViewById(R.id.lincross);
        TextView msg_txt = (TextView) delDialog.findViewById(R.id.title);
        msg_txt.setText(msg);
        lincross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delDialog.dismiss();
            }
        });
        delDialog.show();
    }

}
