/*
 * Runs crew sign-up through two flows on one screen. In the email/password flow, the register
 * button validates the input and may ask for confirmation when a different timesheet email is
 * stored. It then posts form one through signUpFormOne. On success it stores the returned id,
 * token and step, may wipe the local timesheet tables and opens OTP verification. In the two-page
 * flow, getMasterData fills the dropdowns, getAllId turns picks into ids, and onClick moves
 * between pages and calls signup, which ends in a congratulation popup. The master-data lists, the
 * selected ids and the Room database are state shared across these steps.
 */
package com.elroria.crewApp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.room.Room;

import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.AppDatabase;
import com.elroria.crewApp.adapter.CountryListAdapter;
import com.elroria.crewApp.adapter.DescplineListAdapter;
import com.elroria.crewApp.adapter.NationListAdapter;
import com.elroria.crewApp.adapter.RoleListAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.masterData.Country;
import com.elroria.crewApp.api.masterData.Descipline;
import com.elroria.crewApp.api.masterData.MasterDataBean;
import com.elroria.crewApp.api.masterData.Nationality;
import com.elroria.crewApp.api.masterData.Position;
import com.elroria.crewApp.api.signUpFormOne.RegistrationFormOneModel;
import com.elroria.crewApp.api.signupApi.SignupBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Utils;
import com.elroria.crewApp.utils.Validation;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.elroria.crewApp.utils.ConstantsDynamicText.*;

/**
 * Implements View.OnClickListener so the next, submit and back views of the two-page form share
 * one onClick; every other clickable view gets its own anonymous listener in onCreate.
 */
public class RegistrationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These four lists start empty and are replaced only by a successful master-data response;
     * item clicks index into them by position to read ids.
     */
    List<Country> countryList = new ArrayList<>();
    List<Nationality> nationalityList = new ArrayList<>();
    List<Position> jobCategoryList = new ArrayList<>();
    List<Descipline> jobDesciplineList = new ArrayList<>();
    /**
     * Zero means nothing has been picked yet. isFirstValidate and isSecondValidate reject any
     * value <= 0, so text typed into a dropdown without choosing a suggestion fails validation.
     */
    public int countryId = 0, nationId = 0, positionId = 0, descplineId = 0;
    EditText mobile, dob, email, et_password, et_confirmPass, et_email;
    EditText name;
    RelativeLayout backView;
    CountryCodePicker countryCode;
    TextView termsText, txt_noaccount, register;
    ProgressBar progressBar;
    TextInputLayout txtInputEmail, txtInputPassword, txtInputConfirmPassword;
    private TextView txt_mobilehint, txttitle;
    ImageView regiBack;
    Button next, btn_registerNow;
    LinearLayout firstLayout, secondLayout;
    AutoCompleteTextView countryTextView, nationTextView, roleTextView, desclTextView;
    CheckBox checkBox;
    /**
     * Compiled from DATE_PATTERN in onCreate, so isDateValidate must not run before onCreate;
     * matcher is overwritten on each isDateValidate call.
     */
    private Pattern pattern;
    private Matcher matcher;
    private CountryListAdapter countryAdapter;
    private NationListAdapter nationListAdapter;
    private RoleListAdapter roleListAdapter;
    private DescplineListAdapter descplineListAdapter;
    Get app;
    /**
     * Opened in onCreate and closed in onDestroy; signUpFormOne clears four of its tables after a
     * successful form one when the email changes.
     */
    private AppDatabase database;
    AppEventsLogger logger;
    /**
     * Answers the timesheet-email confirmation dialog: yes continues with signUpFormOne, no
     * re-enables the register button that the tap disabled.
     */
    CommonDialogListener listenerYesNO;
    // The password hint toast is shown only once, shared by both password fields
    private boolean focus = true;
    /**
     * FireBase
     */
    Trace trace;

    /**
     * Binds views, localizes labels and wires listeners, then starts the master-data request and
     * attaches the birth-date mask and dropdown id listeners. The view lookups must come before
     * getAllId, dobValidation and intilize, which all use those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        regiBack = findViewById(R.id.regBack);
        app = (Get) getApplication();
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        logger = AppEventsLogger.newLogger(this);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        countryTextView = (AutoCompleteTextView) findViewById(R.id.country);
        nationTextView = (AutoCompleteTextView) findViewById(R.id.nationality);
        txt_mobilehint = (TextView) findViewById(R.id.txt_mobilehint);
        countryCode = (CountryCodePicker) findViewById(R.id.ccp);
        txttitle = (TextView) findViewById(R.id.txttitle);

        roleTextView = (AutoCompleteTextView) findViewById(R.id.role);
        desclTextView = (AutoCompleteTextView) findViewById(R.id.desclipne);
        name = (EditText) findViewById(R.id.name);
        email = (EditText) findViewById(R.id.email);
        mobile = (EditText) findViewById(R.id.mobile);
        dob = (EditText) findViewById(R.id.dob);
        termsText = (TextView) findViewById(R.id.terms_text);
        // allowMainThreadQueries lets clearTable run directly in the Retrofit callback on the main
        // thread; fallbackToDestructiveMigration rebuilds tables, losing their rows, when the
        // schema version changes without a migration.
        database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "contactsdb")
                .allowMainThreadQueries().fallbackToDestructiveMigration()
                .build();
        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String alertType) {
                signUpFormOne();
            }

            @Override
            public void onNoItemClick(String alertType) {
                btn_registerNow.setEnabled(true);
            }
        };
        setViewDirection(findViewById(R.id.root), true);
        txt_noaccount = (TextView) findViewById(R.id.txt_noaccount);
        register = (TextView) findViewById(R.id.register);
        btn_registerNow = (Button) findViewById(R.id.btn_registerNow);
        txtInputEmail = (TextInputLayout) findViewById(R.id.txtInputEmail);
        txtInputPassword = (TextInputLayout) findViewById(R.id.txtInputPassword);
        txtInputConfirmPassword = (TextInputLayout) findViewById(R.id.txtInputConfirmPassword);
        et_email = (EditText) findViewById(R.id.et_email);
        et_password = (EditText) findViewById(R.id.et_password);
        et_confirmPass = (EditText) findViewById(R.id.et_confirmPass);
        txtInputEmail.setHint(getLocalizeString(k_email).toUpperCase());
        txtInputPassword.setHint(getLocalizeString(k_password).toUpperCase());
        txtInputConfirmPassword.setHint(getLocalizeString(k_confirm_pass).toUpperCase());
        btn_registerNow.setText(getLocalizeString(k_register_now));
        txt_noaccount.setText(getLocalizeString(k_Already_have_account));
        register.setText(getCapsSentences(getLocalizeString(k_log_in)));
        // Points the inherited edit and prefs holders at the Language preferences file.
        edit = getSharedPreferences("Language", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("Language", MODE_PRIVATE);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
                // CLEAR_TOP together with CLEAR_TASK starts login as the root of a new task,
                // removing this screen and everything beneath it; finish then ends this instance
                // as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
        // Both password listeners share the focus flag, so whichever field gains focus first shows
        // the password rule toast and the other then stays silent.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && focus) {
                    Utils.showToast(RegistrationActivity.this, getLocalizeString(k_password_validation), 0);
                    focus = false;
                }
            }
        });
        et_confirmPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && focus) {
                    Utils.showToast(RegistrationActivity.this, getLocalizeString(k_password_validation), 0);
                    focus = false;
                }
            }
        });
        // Checks run in a fixed order and stop at the first failure: email present, email format,
        // password present, letter and number content, password rule, then matching confirmation.
        btn_registerNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
/**
 *  Firebase Event for submitting form 1
 */
                Bundle bundle = new Bundle();
                // This analytics event is logged on every tap, before any validation, so it counts
                // attempts rather than successful submissions.
                bundle.putString("registered_form1", String.valueOf(1));
                trackFirebaseEvent("User_Registered_Form1", bundle);

                // Disabled at once to block repeat taps while checks and the request run. Every
                // failing branch below re-enables it, as do the failing paths in signUpFormOne and
                // the dialog's no answer.
                btn_registerNow.setEnabled(false);
                if (!et_email.getText().toString().isEmpty()) {
                    if (validEmail(et_email.getText().toString().trim())) {
                        if (!et_password.getText().toString().isEmpty()) {
                            if (checkContainLetterNumber(et_password.getText().toString())) {
                                if (Validation.validPassword(et_password.getText().toString())) {
                                    if (et_password.getText().toString().equals(et_confirmPass.getText().toString())) {
                                        // TimesheetData keeps the email of the last timesheet
                                        // user. If one is stored and differs from the entered
                                        // email (ignoring case), the dialog asks first, because a
                                        // successful signUpFormOne will then wipe the local
                                        // timesheet tables.
                                        SharedPreferences sharedPref = getSharedPreferences("TimesheetData", MODE_PRIVATE);
                                        String emailtext = sharedPref.getString("email", "");
                                        if (!emailtext.equalsIgnoreCase("") && !emailtext.equalsIgnoreCase(et_email.getText().toString())) {
                                            commonDialogYesNo(RegistrationActivity.this, listenerYesNO, getLocalizeString(k_timesheet_login_alert), "login", true);
                                        } else {
                                            signUpFormOne();

                                        }

                                    } else {
                                        btn_registerNow.setEnabled(true);
                                        Utils.showToast(RegistrationActivity.this, getLocalizeString(k_valid_confirm_pass), 0);
                                    }
                                } else {
                                    btn_registerNow.setEnabled(true);
                                    Utils.showToast(RegistrationActivity.this, getLocalizeString(k_password_should_minimum), 0);
                                }
                            } else {
                                // checkContainLetterNumber belongs to the base class; this branch
                                // only re-enables the button and shows no toast of its own.
                                btn_registerNow.setEnabled(true);
                            }

                        } else {
                            btn_registerNow.setEnabled(true);
                            Utils.showToast(RegistrationActivity.this, getLocalizeString(k_password_validation), 0);
                        }
                    } else {
                        btn_registerNow.setEnabled(true);
                        Utils.showToast(RegistrationActivity.this, getLocalizeString(k_valid_email), 0);
                    }
                } else {
                    btn_registerNow.setEnabled(true);
                    Utils.showToast(RegistrationActivity.this, getLocalizeString(k_enter_email), 0);
                }
            }
        });
        // Views of the two-page form: next, submit and back all route to this class's onClick.
        firstLayout = (LinearLayout) findViewById(R.id.first_layout);
        secondLayout = (LinearLayout) findViewById(R.id.second_layout);
        next = (Button) findViewById(R.id.next_btn);
        next.setText(getLocalizeString(k_next));
        Button submit = (Button) findViewById(R.id.submit_btn);
        submit.setText(getLocalizeString(k_submit));
        progressBar = findViewById(R.id.progress);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        backView = (RelativeLayout) findViewById(R.id.back);
        next.setOnClickListener(this);
        submit.setOnClickListener(this);
        backView.setOnClickListener(this);
        pattern = Pattern.compile(DATE_PATTERN);
        // Starts the asynchronous master-data load. dobValidation and getAllId only attach
        // listeners, so the order against the load does not matter; ids are resolved when the user
        // later picks an item.
        getMasterData();
        dobValidation();
        getAllId();

        // The agreement text gets two link spans at fixed character offsets, 8 to 26 for terms and
        // 30 to the end for privacy. Rewording or translating that resource changes which
        // characters become links. A string shorter than 30 characters makes setSpan throw.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.agreement));
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only underlines; since super is not called, the default link colour is not
                // applied to the span.
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegistrationActivity.this, TermsAndConditionActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        };
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegistrationActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        };
        spannableString.setSpan(clickableSpan, 8, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanPrivacy, 30, getResources().getString(R.string.agreement).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsText.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
        // would not respond.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        intilize();

        // Strips every space from the password as it is typed. setText re-enters afterTextChanged,
        // but the second pass finds no spaces and stops. For example, typing "ab c" becomes "abc"
        // with the cursor at 3.
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String enteredText = s.toString();
                String newString = enteredText.replaceAll(" ", "");
                if (!s.toString().equals(newString)) {
                    et_password.setText(newString);
                    et_password.setSelection(newString.length());
                }
            }
        });

        // Same space stripping for the confirmation field, so both values are compared without
        // spaces in the register check.
        et_confirmPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String enteredText = s.toString();
                String newString = enteredText.replaceAll(" ", "");
                if (!s.toString().equals(newString)) {
                    et_confirmPass.setText(newString);
                    et_confirmPass.setSelection(newString.length());
                }
            }
        });
    }

    /**
     * Applies localized hints, the title and the next label to the two-page form; it runs after
     * the views are bound in onCreate.
     */
    private void intilize() {
        setViewDirection(findViewById(R.id.root), true);
        email.setHint(getLocalizeString(k_email));
        txttitle.setText(getLocalizeString(k_register));
        txt_mobilehint.setHint(getLocalizeString(k_mobile));

        name.setHint(getLocalizeString(k_fullname));
        countryTextView.setHint(getLocalizeString(k_country));
        nationTextView.setHint(getLocalizeString(k_nationality));
        next.setText(getLocalizeString(k_next));

    }

    /**
     * Requires the whole string to match the platform email pattern; the register handler trims
     * before calling this.
     */
    private boolean validEmail(String em) {
        return Patterns.EMAIL_ADDRESS.matcher(em).matches();
    }

    /**
     * Requests the country, nationality, position and discipline lists in one call. Only code 1
     * with a non-null payload and code fills the adapters and lists. Each part is applied only if
     * present, so a missing part keeps its earlier value.
     */
    private void getMasterData() {
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        Call<MasterDataBean> masterDataBeanCall = apIinterface.getMasterData();
        masterDataBeanCall.enqueue(new Callback<MasterDataBean>() {
            @Override
            public void onResponse(Call<MasterDataBean> call, Response<MasterDataBean> response) {
                // A null body, payload or code gives the generic error toast; with no code the 1
                // and 401 checks below cannot run.
                if(response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null){

                    if (response.body().getCode() == 1) {
                        /**
                         * Country masterData
                         */
                        if (response.body().getPayload().getCountry() != null) {
                            countryAdapter = new CountryListAdapter(RegistrationActivity.this, R.layout.custom_list_item, response.body().getPayload().getCountry());
                            // Threshold 1 makes suggestions appear after the first typed
                            // character.
                            countryTextView.setThreshold(1);
                            countryTextView.setAdapter(countryAdapter);
                        }
                        /**
                         * Nationality masterData
                         */
                        if (response.body().getPayload().getNationality() != null) {
                            nationListAdapter = new NationListAdapter(RegistrationActivity.this, R.layout.custom_list_item, response.body().getPayload().getNationality());
                            nationTextView.setThreshold(1);
                            nationTextView.setAdapter(nationListAdapter);
                        }
                        /**
                         * Position masterData
                         */
                        if (response.body().getPayload().getPosition() != null) {
                            roleListAdapter = new RoleListAdapter(RegistrationActivity.this, R.layout.custom_list_item, response.body().getPayload().getPosition());
                            roleTextView.setThreshold(1);
                            roleTextView.setAdapter(roleListAdapter);
                        }
                        /**
                         * Discipline masterData
                         */
                        if (response.body().getPayload().getDescipline() != null) {
                            descplineListAdapter = new DescplineListAdapter(RegistrationActivity.this, R.layout.custom_list_item, response.body().getPayload().getDescipline());
                            desclTextView.setThreshold(1);
                            desclTextView.setAdapter(descplineListAdapter);
                        }
                        // The same payload lists are kept in fields so getAllId's item clicks can
                        // map a clicked position back to an id.
                        if (response.body().getPayload().getCountry() != null) {
                            countryList = response.body().getPayload().getCountry();
                        }
                        if (response.body().getPayload().getNationality() != null) {
                            nationalityList = response.body().getPayload().getNationality();
                        }
                        if (response.body().getPayload().getPosition() != null) {
                            jobCategoryList = response.body().getPayload().getPosition();
                        }
                        if (response.body().getPayload().getDescipline() != null) {
                            jobDesciplineList = response.body().getPayload().getDescipline();
                        }
                    } else if (response.body().getCode() == 401) {
                        // Code 401 hands the server message to the base class authentication
                        // alert; any other code shows the message as a toast.
                        showOuathAlert(response.body().getMessage());
                    } else {
                        Utils.showToast(RegistrationActivity.this, response.body().getMessage(), 0);
                    }
                }else{
                    Utils.showToast(RegistrationActivity.this, getLocalizeString(k_somthing_went_wrong), 0);
                }

            }

            @Override
            public void onFailure(Call<MasterDataBean> call, Throwable t) {
                t.printStackTrace();
                // Network or parsing failure: the stack trace is printed and the throwable's
                // message is shown, and the dropdowns stay without adapters.
                Utils.showToast(RegistrationActivity.this, t.getMessage(), 0);
            }
        });
    }

    /**
     * Each dropdown's item click copies the id at the clicked position in its master-data list
     * into its id field. This relies on the adapter position matching the index in that list. An
     * empty list leaves the id unchanged, 0 at first.
     */
    private void getAllId() {
        /**
         * Set Country ID
         */
        countryTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (countryList != null && countryList.size() > 0) {
                    countryId = countryList.get(position).getId();
                }
                Log.e("AllIDTAG", String.valueOf(countryId));
            }
        });
        /**
         * Set Nation ID
         */
        nationTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (nationalityList != null && nationalityList.size() > 0) {
                    nationId = nationalityList.get(position).getId();
                }
            }
        });
        /**
         * Set Position id
         */
        roleTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (jobCategoryList != null && jobCategoryList.size() > 0) {
                    positionId = jobCategoryList.get(position).getId();
                }
            }
        });
        /**
         * Set Discipline ID
         */
        desclTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (jobDesciplineList != null && jobDesciplineList.size() > 0) {
                    descplineId = jobDesciplineList.get(position).getId();
                }
            }
        });
    }

    /**
     * Sends the two-page form. The birth date has its slashes turned into dashes, so 12/03/1990 is
     * sent as 12-03-1990. The picker's country code goes without any plus sign next to the raw
     * mobile text, along with the four picked ids and device details.
     */
    private void signup() {
        String format = dob.getText().toString();
        String fnewdate = format.replace("/", "-");
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        String countryCodeNew = countryCode.getSelectedCountryCode();
        String mobileNumber = countryCodeNew.replace("+","");
        Call<SignupBean> signupCall = apIinterface.signup(name.getText().toString(), mobileNumber, mobile.getText().toString(), email.getText().toString()
                , countryId, nationId, positionId, descplineId, "", fnewdate, "APP", app.user.gcmRegId, Utils.getDeviceName(), Build.MODEL != null ? Build.MODEL : "", Utils.getOSName());
        signupCall.enqueue(new Callback<SignupBean>() {
            @Override
            public void onResponse(Call<SignupBean> call, Response<SignupBean> response) {
                progressBar.setVisibility(View.GONE);
                // The progress bar is hidden first in both callbacks. Success shows the popup and
                // logs the registration under the entered email; a 401 code raises the
                // authentication alert; other codes show the server message.
                if(response != null && response.body() != null && response.body().getCode() != null){
                    if (response.body().getCode() == 1) {
                        /**
                         * Show Success Dialog
                         */
                        showPopup();
                        /** * Crew User Registered*/
                       logGet_Crew_User_RegisteredEvent(email.getText().toString());
                    } else if (response.body().getCode() == 401) {
                        showOuathAlert(response.body().getMessage());
                    } else{
                        Utils.showToast(RegistrationActivity.this, response.body().getMessage(), 0);
                    }
                }else{
                    Utils.showToast(getApplicationContext(), getLocalizeString(k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<SignupBean> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Utils.showToast(getApplicationContext(), t.getMessage(), 0);
            }
        });

    }


    /**
     * Sets an error on every failing field first, so the user sees all problems at once, then
     * re-checks the same conditions for the result. Rules: name at least 3 characters, mobile
     * exactly 10 characters, valid email, and a picked country and nationality. For example, a
     * 9-digit mobile gets an error and returns false even when all else passes.
     */
    private boolean isFirstValidate() {
        if (name.getText().toString().length() < 3) {
            name.setError(getLocalizeString(k_valid_name));
        }
        if (mobile.getText().toString().length() != 10) {
            mobile.setError(getLocalizeString(k_valid_mobile));
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
            email.setError(getLocalizeString(k_valid_email));
        }
        if (countryId <= 0) {
            countryTextView.setError(getLocalizeString(k_valid_country));
        }
        if (nationId <= 0) {
            nationTextView.setError(getLocalizeString(k_valid_nationality));
        }
        if (name.getText().toString().length() < 3 || mobile.getText().toString().length() != 10
                || !Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches() || countryId <= 0 || nationId <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Same pattern for page two: role and discipline must be picked from suggestions, and the
     * birth date must pass isDateValidate.
     */
    private boolean isSecondValidate() {
        if (positionId <= 0) {
            roleTextView.setError(getLocalizeString(k_valid_role));
        }
        if (descplineId <= 0) {
            desclTextView.setError(getLocalizeString(k_valid_discipline));
        }
        if (!isDateValidate(dob.getText().toString())) {
            dob.setError(getLocalizeString(k_valid_dob));
        }
        if (!isDateValidate(dob.getText().toString()) || positionId <= 0 || descplineId <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Masks the birth-date field as DD/MM/YYYY while typing. Digits and dots are kept, missing
     * positions are filled from the DDMMYYYY template, and once 8 characters exist they are
     * clamped to a real date before the slashes go in.
     */
    private void dobValidation() {
        TextWatcher tw = new TextWatcher() {
            // Last text this watcher wrote. Comparing against it stops the dob.setText call below
            // from formatting its own output again.
            private String current = "";
            private String ddmmyyyy = "DDMMYYYY";
            private Calendar cal = Calendar.getInstance(Locale.US);


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    String clean = s.toString().replaceAll("[^\\d.]", "");
                    String cleanC = current.replaceAll("[^\\d.]", "");

                    int cl = clean.length();
                    // The cursor moves one place right for each slash before it. With 4 digits, i
                    // takes 2 and 4, so sel goes from 4 to 6, just after "12/03/".
                    int sel = cl;
                    for (int i = 2; i <= cl && i < 6; i += 2) {
                        sel++;
                    }
                    //Fix for pressing delete next to a forward slash
                    if (clean.equals(cleanC)) sel--;

                    // For example, digits 1203 become 1203YYYY here and then 12/03/YYYY below; the
                    // letters keep the length at 8 so the substrings stay in range.
                    if (clean.length() < 8) {
                        clean = clean + ddmmyyyy.substring(clean.length());
                    } else {

                        // With 8 characters the month is clamped to at most 12, the year to
                        // 1900..2100 and the day to the month's last day. For example, 31022013
                        // becomes 28/02/2013.
                        int day = Integer.parseInt(clean.substring(0, 2));
                        int mon = Integer.parseInt(clean.substring(2, 4));
                        int year = Integer.parseInt(clean.substring(4, 8));

                        mon = mon > 12 ? 12 : mon;
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, mon - 1);
                        year = (year < 1900) ? 1900 : (year > 2100) ? 2100 : year;
                        cal.set(Calendar.YEAR, year);
                        // ^ first set year for the line below to work correctly
                        //with leap years - otherwise, date e.g. 29/02/2012
                        //would be automatically corrected to 28/02/2012

                        day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;
                        clean = String.format("%02d%02d%02d", day, mon, year);
                    }

                    clean = String.format("%s/%s/%s", clean.substring(0, 2),
                            clean.substring(2, 4),
                            clean.substring(4, 8));

                    // sel can drop to -1 when the field is cleared, or exceed the text, so it is
                    // kept within 0 and the text length.
                    sel = sel < 0 ? 0 : sel;
                    current = clean;
                    dob.setText(current);
                    dob.setSelection(sel < current.length() ? sel : current.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        };
        dob.addTextChangedListener(tw);
    }

    /**
     * Day 1-31 and month 1-12, each with an optional leading zero, and year 1900-2099, joined by
     * slashes. The mask's unfinished "12/03/YYYY" therefore fails.
     */
    private static final String DATE_PATTERN =
            "(0?[1-9]|[12][0-9]|3[01])/(0?[1-9]|1[012])/((19|20)\\d\\d)";


    /**
     * Checks the format first, then calendar rules the regex cannot express: day 31 in April,
     * June, September or November, and February days. February allows 29 when the year divides by
     * 4, so 29/02/2012 is true and 29/02/2013 is false; 30 and 31 are always rejected.
     */
    public boolean isDateValidate(final String date) {

        matcher = pattern.matcher(date);

        if (matcher.matches()) {

            // reset then find runs the match again from the start so the day, month and year
            // groups can be read.
            matcher.reset();

            if (matcher.find()) {

                String day = matcher.group(1);
                String month = matcher.group(2);
                int year = Integer.parseInt(matcher.group(3));

                // Month is compared as text, so both the padded and unpadded forms are listed; day
                // is only compared as "31", the one form the mask produces.
                if (day.equals("31") &&
                        (month.equals("4") || month.equals("6") || month.equals("9") ||
                                month.equals("11") || month.equals("04") || month.equals("06") ||
                                month.equals("09"))) {
                    return false; // only 1,3,5,7,8,10,12 has 31 days
                } else if (month.equals("2") || month.equals("02")) {
                    //leap year
                    if (year % 4 == 0) {
                        if (day.equals("30") || day.equals("31")) {
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        if (day.equals("29") || day.equals("30") || day.equals("31")) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // Next shows page two only after isFirstValidate passes. Submit needs isSecondValidate and
        // the agreement checkbox. Back returns from page two to page one, and otherwise closes the
        // screen.
        switch (v.getId()) {
            case R.id.next_btn:
                if (isFirstValidate()) {
                    firstLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.submit_btn:
                if (isSecondValidate()) {
                    if (checkBox.isChecked()) {
                        signup();
                    } else {
                        Utils.showToast(this, "Please accept the Service agreement and Privacy Policy first.", 0);
                    }
                }
                break;
            case R.id.back:
                if (secondLayout.getVisibility() == View.VISIBLE) {
                    secondLayout.setVisibility(View.GONE);
                    firstLayout.setVisibility(View.VISIBLE);
                } else {
                    finish();
                    overridePendingTransition(R.anim.left_in, R.anim.right_out);
                }
                break;
        }
    }

    /**
     * Shows a full-screen translucent dialog with localized thanks and review text; its close icon
     * dismisses it and finishes this screen.
     */
    private void showPopup() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.congratulation_popup);

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        dialog.getWindow().setAttributes(wmlp);
        ImageView close = (ImageView) dialog.findViewById(R.id.close);
        TextView jobSubmit = (TextView) dialog.findViewById(R.id.job_submit);
        TextView congrats = (TextView) dialog.findViewById(R.id.congrats);
        congrats.setText(getLocalizeString(k_thanks_for_reg));
        jobSubmit.setText(getLocalizeString(k_request_submited_under_review));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }

    /**
     * Sends the email/password form and, on success, stores the user id, auth token and current
     * step before moving to OTP verification. When offline it shows a toast and enables the
     * button again.
     */
    private void signUpFormOne() {
        if (app.isOnline()) {
            APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
            progressBar.setVisibility(View.VISIBLE);
            // FLAG_NOT_TOUCHABLE blocks touches on the window while the request runs; both
            // callbacks clear it, and the offline branch never sets it.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // The email is sent trimmed; the password and confirmation go as typed, already
            // stripped of spaces by the watchers.
            Call<RegistrationFormOneModel> signupCall = apIinterface.signInFormOne(getHeader(), "0", et_email.getText().toString().trim(), et_password.getText().toString(), et_confirmPass.getText().toString(), app.user.gcmRegId, "ANDROID", Utils.getDeviceName(), Build.MODEL != null ? Build.MODEL : "", Utils.getOSName());
            signupCall.enqueue(new Callback<RegistrationFormOneModel>() {
                @Override
                public void onResponse(Call<RegistrationFormOneModel> call, Response<RegistrationFormOneModel> response) {
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if(response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() !=null) {
                        // Errors while handling the body, such as a non-numeric id in
                        // Integer.parseInt, land in the catch, which re-enables the button and
                        // shows the exception text.
                        try {
                            if (response.body().getCode() == 1) {
                                // Each value is stored only if present, so a missing token or step
                                // leaves the earlier stored value in place.
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getId() != null) {
                                    app.user.id = Integer.parseInt(response.body().getPayload().getCrewUserData().getId());
                                }
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getAuthToken() != null) {
                                    app.user.setStringPrefsValue(RegistrationActivity.this, "auth_token", response.body().getPayload().getCrewUserData().getAuthToken());
                                }
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null) {
                                    app.user.setStringPrefsValue(RegistrationActivity.this, "CURRENT_STEP", response.body().getPayload().getCrewUserData().getCurrentStep().toString());
                                }

                                SharedPreferences sharedPref = getSharedPreferences("TimesheetData", MODE_PRIVATE);
                                String emailtext = sharedPref.getString("email", "");
                                // This is true also when no timesheet email is stored at all. The
                                // attendance, ERP posting, location type and timesheet tables are
                                // then wiped; errors are printed and do not stop navigation.
                                if (!emailtext.equalsIgnoreCase(et_email.getText().toString())) {
                                    try {
                                        database.getAttendanceDao().clearTable();
                                        database.getErpPostingDao().clearTable();
                                        database.getLocationTypeDao().clearTable();
                                        database.getTimeSheetDao().clearTable();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                /** * Crew User Registered*/
                                logGet_Crew_User_RegisteredEvent(et_email.getText().toString());
                                // Opens OTP verification with act "login", the entered email and
                                // the whole payload as serializable autofill data, then finishes
                                // this screen so back does not return to the form.
                                Intent intent = new Intent(RegistrationActivity.this, OtpVerifyActivity.class);
                                intent.putExtra("act", "login");
                                intent.putExtra("email", et_email.getText().toString());
                                Bundle b1 = new Bundle();
                                b1.putSerializable("autofillData", response.body().getPayload());
                                intent.putExtras(b1);
                                startActivity(intent);
                                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                                finish();
                            } else if (response.body().getCode() == 401) {
                                showOuathAlert(response.body().getMessage());
                                btn_registerNow.setEnabled(true);
                            } else {
                                btn_registerNow.setEnabled(true);
                                Utils.showToast(RegistrationActivity.this, response.body().getMessage(), 0);
                            }
                        } catch (Exception e) {
                            btn_registerNow.setEnabled(true);
                            Utils.showToast(RegistrationActivity.this, e.toString(), 0);
                        }
                    }else {
                        btn_registerNow.setEnabled(true);
                        Utils.showToast(RegistrationActivity.this, getLocalizeString(k_somthing_went_wrong), 0);
                    }

                }

                @Override
                public void onFailure(Call<RegistrationFormOneModel> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    btn_registerNow.setEnabled(true);
                    Utils.showToast(RegistrationActivity.this, t.toString(), 0);
                }
            });
        } else {
            btn_registerNow.setEnabled(true);
            Utils.showToast(getApplicationContext(), getLocalizeString(k_offline_connect_to_internet), 0);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide after the default back handling closes the screen.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * firebase
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new trace is created on each resume and stopped in onPause, so every visible period is
        // timed separately.
        trace = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form1");
        trace.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The try keeps an error from stopping the trace from breaking onPause; the exception is
        // only printed.
        try {
            trace.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the Room database opened in onCreate before the base class teardown.
        database.close();
        super.onDestroy();
    }

    /** * Crew User Registered*/
    public void logGet_Crew_User_RegisteredEvent(String userID) {
        Bundle parameters = new Bundle();
        parameters.putString("User_ID", userID);
        logger.logEvent("Get_Crew_User_Registered", parameters);
    }

}
