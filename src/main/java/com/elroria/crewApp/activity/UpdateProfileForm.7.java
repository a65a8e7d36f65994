package com.elroria.crewApp.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import com.elroria.crewApp.api.editAllow.Payload;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.Utils;

public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {
    /**
     * The mobile watcher sets this to false while the number counts as verified and to true
     * otherwise.
     */
    private boolean onClickOfNO = true;
    EditText et_totalExperience, et_role, et_subDiscipline, et_firstname, et_lastname, et_nationality, et_mobileNo, et_roleTwo, et_subDisciplineTwo;
    TextView txt_verify;
    com.elroria.crewApp.api.signUpFormOne.Payload autofillData;
    Payload EditAllowpayload;
    /**
     * 1 while the entered number counts as verified, 0 otherwise; the mobile watcher below sets it
     * on each edit.
     */
    private int mobileNoVarifiedORNot = 0;


    /**
     * Registers focus and text listeners on the form fields; every EditText and txt_verify must
     * already be bound, since each is dereferenced here.
     */
    private void textChangeListengers() {
        et_firstname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus, surrounding whitespace is stripped; a blank field ends up
                // empty.
                String cString = "";
                if (!hasFocus) {
                    if (TextUtils.isEmpty(et_firstname.getText().toString().trim())) {
                        cString = "";
                    } else {
                        cString = et_firstname.getText().toString().trim();
                    }
                    // Writing the trimmed text back fires this field's text watcher again, so
                    // checkButtonEnableOrNot re-runs on the trimmed value; the cursor is then put
                    // at the end of it.
                    et_firstname.setText(cString);
                    et_firstname.setSelection(cString.length());
                }
                // On gaining focus, an enabled field shows the restriction message as a toast when
                // the allow flag equals "Yes" in any letter case and the message is non-empty.
                if (hasFocus) {
                    if (et_firstname.isEnabled()) {
                        if (EditAllowpayload != null && EditAllowpayload.getAllowEditFirstName() !=null && EditAllowpayload .getAllowEditFirstName().equalsIgnoreCase("Yes")) {
                            if (EditAllowpayload.getErpRestrictToastMsg() != null && !EditAllowpayload.getErpRestrictToastMsg().isEmpty()) {
                                Utils.showToast(UpdateProfileForm.this, EditAllowpayload.getErpRestrictToastMsg(), 0);
                            }
                        }
                    }
                }

            }
        });

        et_lastname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String cString = "";
                if (!hasFocus) {
                    if (TextUtils.isEmpty(et_lastname.getText().toString().trim())) {
                        cString = "";
                    } else {
                        cString = et_lastname.getText().toString().trim();
                    }
                    // Same trimming as the first name, and the write-back likewise re-triggers its
                    // text watcher.
                    et_lastname.setText(cString);
                    et_lastname.setSelection(cString.length());
                }

                // Same toast rule as the first name, keyed on the last-name flag.
                if (hasFocus) {
                    if (et_lastname.isEnabled()) {
                        if (EditAllowpayload != null  && EditAllowpayload.getAllowEditLastName() !=null &&  EditAllowpayload.getAllowEditLastName().equalsIgnoreCase("Yes")) {
                            if (EditAllowpayload.getErpRestrictToastMsg() != null && !EditAllowpayload.getErpRestrictToastMsg().isEmpty()) {
                                Utils.showToast(UpdateProfileForm.this, EditAllowpayload.getErpRestrictToastMsg(), 0);
                            }
                        }
                    }
                }

            }
        });

        // First name, last name, nationality and mobile edits re-evaluate the first section's
        // button through checkButtonEnableOrNot.
        et_firstname.addTextChangedListener(new TextWatcher() {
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


        et_lastname.addTextChangedListener(new TextWatcher() {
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

        et_nationality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkButtonEnableOrNot();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_mobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every change, programmatic setText included, so filling in the stored phone
            // while its verified flag is "1" marks the number verified at once.
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                checkButtonEnableOrNot();
                // Reset before the checks below, which overwrite it whenever crew user data
                // exists.
                onClickOfNO = true;

                // The number counts as verified only while it matches the already verified phone
                if (autofillData != null) {
                    // With autofill data present but no crew user data, just onClickOfNO is reset
                    // to true; the verified flag and the label keep their earlier values.
                    if (autofillData.getCrewUserData() != null) {
                        if ("1".equals(autofillData.getCrewUserData().getMobileVerified())) {
                            // The comparison is exact and untrimmed, so a typed number that
                            // differs from the stored phone only by spaces or formatting leaves it
                            // unverified.
                            if (autofillData.getCrewUserData().getPhone() != null &&
                                    autofillData.getCrewUserData().getPhone().equals(et_mobileNo.getText().toString())) {
                                mobileNoVarifiedORNot = 1;
                                onClickOfNO = false;
                                txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                            } else {
                                mobileNoVarifiedORNot = 0;
                                onClickOfNO = true;
                                txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                            }
                        } else {
                            if (autofillData.getCrewUserData().getMobileVerified() != null && autofillData.getCrewUserData().getMobileVerified().equals("1")) {
                                if (autofillData.getCrewUserData().getPhone() != null &&
                                        autofillData.getCrewUserData().getPhone().equals(et_mobileNo.getText().toString())) {
                                    mobileNoVarifiedORNot = 1;
                                    onClickOfNO = false;
                                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                                } else {
                                    mobileNoVarifiedORNot = 1;
                                    onClickOfNO = false;
                                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                                }
                            } else {
                                mobileNoVarifiedORNot = 0;
                                onClickOfNO = true;
                                txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                            }
                        }
                    }
                } else {
                    mobileNoVarifiedORNot = 0;
                    onClickOfNO = true;
                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                    if (autofillData != null && autofillData.getCrewUserData() != null) {
                        autofillData.getCrewUserData().setMobileVerified("0");
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Experience, role and sub-discipline edits, including the second role pair, re-evaluate
        // through checkFormTwoButtonOnOff instead.
        et_totalExperience.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_role.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkFormTwoButtonOnOff();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_subDiscipline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_roleTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_subDisciplineTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
