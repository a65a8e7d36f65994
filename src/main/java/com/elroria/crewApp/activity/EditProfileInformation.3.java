package com.elroria.crewApp.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.country.CountryPayload;
import com.elroria.crewApp.api.editAllow.Payload;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataPayload;
import com.elroria.crewApp.customDialog.WheelView;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.List;

public class EditProfileInformation extends BaseActivity implements View.OnClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback,
        PermissionResultCallback{
    private AutoFillDataPayload profileData;
    private TextView txt_verifyEditInfo, et_countryCodeEditInfo;
    private EditText et_firstnameEditInfo, et_lastnameEditInfo, et_nationalityEditInfo, et_mobileNoEditInfo,
            et_totalExperienceEdit, et_roleProfExpeEdit,
            et_subDisciplineProfExpeEdit, et_roleTwoProfExpeEdit, et_subDisciplineTwoProfExpeEdit;
    private TextInputLayout txtInputTotalExpeEdit;
    private Payload EditAllowpayload;
    /**
     * Kept index-aligned with countryList; the country dialog walks this list's indices but reads
     * countryList at the same index.
     */
    private List<String> countryStrList = new ArrayList<>();
    private List<CountryPayload> countryList = new ArrayList<>();
    /**
     * Set opposite to mobileNoVarifiedORNot by the country dialog: false when the number counts as
     * verified.
     */
    private boolean onClickOfNO = true;
    private int mobileNoVarifiedORNot = 0;//0 is false, 1 is true
    private Button btn_doneProfExpEdit;
    /**
     * Index 0 holds the latest years selection. Entries are only ever prepended, so the list grows
     * with each scroll and each dialog opening.
     */
    private List<String> totalYears = new ArrayList<>();
    private List<String> totalMonth = new ArrayList<>();

    // Picks the MIME type from the file extension found in the decoded link
    private void viewDocument(String pdfLink) {

        if (pdfLink != null && !pdfLink.isEmpty()) {
            String pdfBaseUrl = convertBase64ToString(pdfLink);
            String thisPdfBaseUrl = convertBase64ToString(pdfLink);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String transparentSplit[] = pdfBaseUrl.split(".pdf\\?");
            String transparentjpegSplit[] = pdfBaseUrl.split(".jpeg\\?");
            String transparentpngSplit[] = pdfBaseUrl.split(".png\\?");
            String transparentjpgSplit[] = pdfBaseUrl.split(".jpg\\?");
            String transparentdocxSplit[] = pdfBaseUrl.split(".docx\\?");
            String transparentdocSplit[] = pdfBaseUrl.split(".doc\\?");
            if (transparentSplit != null && transparentSplit.length > 1) {
                intent.setDataAndType(Uri.parse(pdfBaseUrl), "application/pdf");
            } else if ((transparentjpegSplit != null && transparentjpegSplit.length > 1) ||
                    (transparentpngSplit != null && transparentpngSplit.length > 1) ||
                    (transparentjpgSplit != null && transparentjpgSplit.length > 1)) {
                intent.setDataAndType(Uri.parse(pdfBaseUrl), "image/*");
            } else if (transparentdocxSplit != null && transparentdocxSplit.length > 1) {
                String newLink = "";
                transparentdocxSplit[transparentdocxSplit.length - 1] = transparentdocxSplit[transparentdocxSplit.length - 1].replace("=", "%3D");
                transparentdocxSplit[transparentdocxSplit.length - 1] = transparentdocxSplit[transparentdocxSplit.length - 1].replace("&", "%26");

                for (int i = 0; i < transparentdocxSplit.length; i++) {
                    if (i > 0) {
                        if (i == transparentdocxSplit.length - 1) {
                            newLink = newLink + ".docx?";
                        } else {
                            newLink = newLink + ".docx?";
                        }
                    }
                    newLink = newLink + transparentdocxSplit[i];
                }

                // No MIME type is set on the .docx and .doc paths, only the decoded link.
                intent.setData(Uri.parse(thisPdfBaseUrl));

            } else if (transparentdocSplit != null && transparentdocSplit.length > 1) {
                String newLink = "";
                transparentdocSplit[transparentdocSplit.length - 1] = transparentdocSplit[transparentdocSplit.length - 1].replace("=", "%3D");
                transparentdocSplit[transparentdocSplit.length - 1] = transparentdocSplit[transparentdocSplit.length - 1].replace("&", "%26");

                for (int i = 0; i < transparentdocSplit.length; i++) {
                    if (i > 0) {
                        if (i == transparentdocSplit.length - 1) {
                            newLink = newLink + ".doc?";
                        } else {
                            newLink = newLink + ".doc?";
                        }
                    }
                    newLink = newLink + transparentdocSplit[i];
                }
                intent.setData(Uri.parse(thisPdfBaseUrl));
            }
            Intent viewDocument = Intent.createChooser(intent, "open");
            viewDocument.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(viewDocument);
        }
    }

    private void handleTextWantcher() {

        et_firstnameEditInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String trimString;
                    if (TextUtils.isEmpty(et_firstnameEditInfo.getText().toString().trim())) {
                        trimString = "";
                    } else {
                        trimString = et_firstnameEditInfo.getText().toString().trim();
                    }
                    // setText resets the cursor, so the selection is moved to the end afterwards.
                    // This also fires the text watcher, which re-checks the button.
                    et_firstnameEditInfo.setText(trimString);
                    et_firstnameEditInfo.setSelection(trimString.length());
                }
                // The restriction toast appears only when the field is enabled, the payload
                // exists, the allow flag equals "Yes" ignoring case, and the message is non-empty.
                if (hasFocus) {
                    if (et_firstnameEditInfo.isEnabled()) {
                        if (EditAllowpayload != null) {
                            if (EditAllowpayload.getAllowEditFirstName() != null && EditAllowpayload.getAllowEditFirstName().equalsIgnoreCase("Yes")) {
                                if (EditAllowpayload.getErpRestrictToastMsg() != null && !EditAllowpayload.getErpRestrictToastMsg().isEmpty()) {
                                    Utils.showToast(EditProfileInformation.this, EditAllowpayload.getErpRestrictToastMsg(), Toast.LENGTH_SHORT);
                                }
                            }
                        }

                    }

                }
            }
        });
        et_lastnameEditInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String trimString;
                    if (TextUtils.isEmpty(et_lastnameEditInfo.getText().toString().trim())) {
                        trimString = "";
                    } else {
                        trimString = et_lastnameEditInfo.getText().toString().trim();
                    }
                    et_lastnameEditInfo.setText(trimString);
                    et_lastnameEditInfo.setSelection(trimString.length());
                }
                if (hasFocus) {
                    if (et_lastnameEditInfo.isEnabled()) {
                        if (EditAllowpayload != null) {
                            if (EditAllowpayload.getAllowEditLastName() != null && EditAllowpayload.getAllowEditLastName().equalsIgnoreCase("Yes")) {
                                if (EditAllowpayload.getErpRestrictToastMsg() != null && !EditAllowpayload.getErpRestrictToastMsg().isEmpty()) {
                                    Utils.showToast(EditProfileInformation.this, EditAllowpayload.getErpRestrictToastMsg(), Toast.LENGTH_SHORT);
                                }
                            }
                        }

                    }

                }
            }
        });
        // Name, nationality and mobile fields drive the first form's button; the experience fields
        // further down drive checkFormTwoButtonOnOff.
        et_firstnameEditInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkButtonEnableOrNot();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_lastnameEditInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkButtonEnableOrNot();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_nationalityEditInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkButtonEnableOrNot();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_mobileNoEditInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkButtonEnableOrNot();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_totalExperienceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_roleProfExpeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_subDisciplineProfExpeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The second role and sub-discipline re-run the check but are not part of its condition,
        // so they never block the button.
        et_roleTwoProfExpeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_subDisciplineTwoProfExpeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The button is disabled first and re-enabled only when total experience, role and
     * sub-discipline are all non-empty. Text is not trimmed, so a single space counts as filled.
     */
    private void checkFormTwoButtonOnOff() {
        btn_doneProfExpEdit.setEnabled(false);
        if (et_totalExperienceEdit != null && !et_totalExperienceEdit.getText().toString().isEmpty()) {
            if (et_roleProfExpeEdit != null && !et_roleProfExpeEdit.getText().toString().isEmpty()) {
                if (et_subDisciplineProfExpeEdit != null && !et_subDisciplineProfExpeEdit.getText().toString().isEmpty()) {
                    btn_doneProfExpEdit.setEnabled(true);
                }
            }
        }
    }

    private void openTotalExperienceDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.total_experience_dialog, viewGroup, false);
        alertDialog.setView(dialogView);
        AlertDialog alertDialogTwo = alertDialog.create();
        // Not cancelable, so the dialog closes only through Done, which always writes a value
        // back.
        alertDialogTwo.setCancelable(false);
        alertDialogTwo.show();
        TextView txt_years = (TextView) dialogView.findViewById(R.id.txt_years);
        TextView txt_month = (TextView) dialogView.findViewById(R.id.txt_month);
        TextView txt_done = (TextView) dialogView.findViewById(R.id.txt_done);

        txt_years.setText(getLocalizeString(ConstantsDynamicText.k_years));
        txt_month.setText(getLocalizeString(ConstantsDynamicText.k_month));
        txt_done.setText(getLocalizeString(ConstantsDynamicText.k_done));

        WheelView wheel_one = dialogView.findViewById(R.id.wheel_one);
        wheel_one.setInitialPosition(0);
        wheel_one.setIsLoopEnabled(false);
        wheel_one.addOnLoopScrollListener((data,position) -> totalYears.add(0,data.toString()));
        wheel_one.setTextSize(18.0f);
        wheel_one.setItems(getYearsList());
        wheel_one.setInitialPosition(0);
        // Pre-selects the wheel on the last chosen years value. totalYears must already hold an
        // entry, because get(0) on an empty list throws IndexOutOfBoundsException.
        if(getYearsList()!=null){
            if(getYearsList().size()>0){
                for(int i = 0; i < getYearsList().size(); i++){
                    if(totalYears.get(0).equalsIgnoreCase(getYearsList().get(i).toString())){
                        wheel_one.setInitialPosition(i);
                        // Re-adding the match keeps index 0 equal to what the wheel shows when the
                        // user presses Done without scrolling.
                        totalYears.add(0, getYearsList().get(i).toString());
                        break;
                    }
                }
            }
        }


        WheelView wheel_two = dialogView.findViewById(R.id.wheel_two);
        wheel_two.setIsLoopEnabled(false);
        wheel_two.addOnLoopScrollListener((data,position) -> totalMonth.add(0,data.toString()));
        wheel_two.setTextSize(18.0f);
        wheel_two.setItems(getMonthList());
        wheel_two.setInitialPosition(0);
        if(getMonthList()!=null){
            if(getMonthList().size()>0){
                for(int i = 0; i < getMonthList().size(); i++){
                    // Same precondition as the years wheel: totalMonth must be non-empty before
                    // this dialog opens.
                    if(totalMonth.get(0).equalsIgnoreCase(getMonthList().get(i).toString())){
                        wheel_two.setInitialPosition(i);
                        totalMonth.add(0, getMonthList().get(i).toString());
                        break;
                    }
                }
            }
        }

        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero years and zero months is treated as no experience. The field is cleared,
                // which disables the Done button through its watcher, and the hint is restored in
                // upper case.
                if (totalYears.get(0).equals("0 " + getLocalizeString(ConstantsDynamicText.k_years)) && totalMonth.get(0).equals("0 " + getLocalizeString(ConstantsDynamicText.k_month))) {
                    et_totalExperienceEdit.setText("");
                    txtInputTotalExpeEdit.setHint(getLocalizeString(ConstantsDynamicText.k_total_experience).toUpperCase());
                } else {
                    // Joins both wheel values with a space. For example "2 " plus the years label
                    // and "3 " plus the month label give "2 <years> 3 <month>".
                    et_totalExperienceEdit.setText(totalYears.get(0) + " " + totalMonth.get(0));
                }

                alertDialogTwo.dismiss();
            }
        });
    }

    /**
     * A request is sent only when a country code is present and the number has at least 8
     * characters. Verify is made unclickable while the request is in flight and stays clickable on
     * local rejection. mobile must be non-null.
     */
    private void OTPVerifyclick(String mobile) {
        if (et_countryCodeEditInfo.getText().toString() != null && !et_countryCodeEditInfo.getText().toString().isEmpty()) {
            if (mobile.length() >= 8) {
                txt_verifyEditInfo.setClickable(false);
                sendOtpCodeCall(mobile);
            } else {
                txt_verifyEditInfo.setClickable(true);
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_valid_mobile), Toast.LENGTH_SHORT);
            }

        } else {
            txt_verifyEditInfo.setClickable(true);
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_select_country_code), Toast.LENGTH_SHORT);
        }


    }

    private void openCountryCodeDialog() {
        // Single-element array so the scroll lambda can overwrite it. "+91" is used when the user
        // never scrolls and no existing code matches.
        final String[] countryCode = {"+91"};
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.select_country_code, viewGroup, false);
        alertDialog.setView(dialogView);
        AlertDialog alertDialogTwo = alertDialog.create();
        alertDialogTwo.show();
        TextView txt_done = (TextView) dialogView.findViewById(R.id.txt_done);
        TextView txt_country_code = (TextView) dialogView.findViewById(R.id.txt_country_code);
        txt_country_code.setText(getLocalizeString(ConstantsDynamicText.k_select_country_code));
        txt_done.setText(getLocalizeString(ConstantsDynamicText.k_done));
        WheelView wheel_one = dialogView.findViewById(R.id.wheel_one);
        wheel_one.setIsLoopEnabled(false);
        wheel_one.addOnLoopScrollListener((data,position) -> countryCode[0] = data.toString());
        wheel_one.setTextSize(20.0f);
        wheel_one.setItems(countryStrList);
        wheel_one.setInitialPosition(0);
        // Pre-selects the country whose ISD code equals the field without its "+". For example
        // "+44" is compared as "44".
        if(et_countryCodeEditInfo.getText().toString().length()>0){
            for(int i=0; i<countryStrList.size(); i++){
                if((countryList.get(i).getTelephone_isd_code()+"").equalsIgnoreCase(et_countryCodeEditInfo.getText().toString().replace("+",""))){
                    wheel_one.setInitialPosition(i);
                    countryCode[0] = "+"+countryList.get(i).getTelephone_isd_code();
                    break;
                }
            }
        }


        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first whitespace-separated token is kept, so an entry such as "+44
                // Name" sets the field to "+44".
                String[] data = countryCode[0].split("\\s+");
                // Codes longer than 5 characters get a smaller text size. For example "+12345" (6
                // chars) uses 14dip and "+971" uses 17dip.
                if (data[0].length() > 5) {
                    et_countryCodeEditInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else {
                    et_countryCodeEditInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                }
                et_countryCodeEditInfo.setText(data[0]);
                // profileData must be non-null here. When no stored phone code exists, the
                // verified state is left unchanged.
                if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getPhoneCode() != null && !profileData.getCrewUserData().getPhoneCode().isEmpty()) {
                    // Going back to the stored code restores the verified state. Any other code
                    // requires verifying again, and mobileNoVarifiedORNot and onClickOfNO are
                    // always set as opposites.
                    if (profileData.getCrewUserData().getPhoneCode().equals(
                            et_countryCodeEditInfo.getText().toString().replace("+", ""))) {
                        txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                        mobileNoVarifiedORNot = 1;
                        onClickOfNO = false;
                    } else {
                        txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                        mobileNoVarifiedORNot = 0;
                        onClickOfNO = true;
                    }
                }
                alertDialogTwo.dismiss();
            }
        });
    }

    /**
     * The result comes back through onActivityResult under REQUEST_CODE.
     */
    private void callDetailsIntent(int REQUEST_CODE,String type, String data, boolean optionalSubORRole) {
        Intent intent = new Intent(EditProfileInformation.this, DisplayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        intent.putExtra("optionalSubORRole", optionalSubORRole);
        startActivityForResult(intent,REQUEST_CODE);
       // Called right after startActivityForResult so the slide animation applies to this
       // transition.
       overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }


}
