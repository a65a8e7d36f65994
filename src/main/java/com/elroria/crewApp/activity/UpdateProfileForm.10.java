package com.elroria.crewApp.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.country.CountryPayload;
import com.elroria.crewApp.customDialog.WheelView;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.PermissionResultCallback;
import java.util.ArrayList;
import java.util.List;

public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback , PermissionResultCallback {





    /**
     * Parallel lists: the payload objects and the strings shown in the code picker.
     */
    List<CountryPayload> countryList = new ArrayList<>();
    List<String> countryStrList = new ArrayList<>();


    TextView txt_verify,country_code;
    /**
     * Together with mobileNoVarifiedORNot, this tracks whether the entered number still needs
     * verifying.
     */
    private boolean onClickOfNO = true;
    private int mobileNoVarifiedORNot = 0;
    ImageView iv_firstRound , iv_secondRound , iv_thirdRound , iv_firstLine, iv_secondLine ;
    ConstraintLayout con_basicInfo,con_professionalExpe, con_UploadCv;
    Button btn_Next;

    com.elroria.crewApp.api.signUpFormOne.Payload autofillData;

    /**
     * Visibility is set before the animation starts so the slide-in can be seen.
     */
    private void leftAnimationWithVisible(ConstraintLayout view) {
        Animation animation =
                AnimationUtils.loadAnimation(this, R.anim.left_in);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    private void rightAnimation(ConstraintLayout view) {
        Animation animation =
                AnimationUtils.loadAnimation(this, R.anim.right_in);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    private void openCountryCodeDialog(){
        // A one-element array lets the anonymous listeners below change the chosen code. It stays
        // "+91" if the wheel is never scrolled and no entry matches the form.
        final String[] selectedCountryCode = {"+91"};
        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateProfileForm.this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(UpdateProfileForm.this).inflate(R.layout.select_country_code, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        final TextView txt_done = (TextView) dialogView.findViewById( R.id.txt_done);
        TextView txt_country_code = (TextView) dialogView.findViewById( R.id.txt_country_code);
        txt_country_code.setText(getLocalizeString(ConstantsDynamicText.k_select_country_code));
        txt_done.setText(getLocalizeString(ConstantsDynamicText.k_done));
        final WheelView wheelView1 = (WheelView) dialogView.findViewById(R.id.wheel_one);
        wheelView1.setInitialPosition(0);
        wheelView1.setIsLoopEnabled(false);
        wheelView1.addOnLoopScrollListener(new WheelView.OnLoopScrollListener() {
            @Override
            public void onItemSelect(Object item, int position) {
                // Stores the wheel's display string as it is. The done handler keeps only its
                // first whitespace-separated token.
                selectedCountryCode[0] =  item.toString();
            }
        });
        wheelView1.setTextSize(14.0f);
        wheelView1.setItems(countryStrList);

        // preselect the country code currently shown in the form

        if(country_code.getText().toString().length()>0){
            // The index found here becomes the wheel position in countryStrList, so countryList
            // and countryStrList must hold the same countries in the same order.
            for(int i = 0; i < countryList.size(); i++){
                // The form shows the code with a leading "+" but the payload's ISD code has none,
                // so the "+" is removed before comparing. The first match wins.
                if((""+countryList.get(i).getTelephone_isd_code()).equalsIgnoreCase(country_code.getText().toString().replace("+","")))
                {
                    wheelView1.setInitialPosition(i);
                    selectedCountryCode[0] = "+"+countryList.get(i).getTelephone_isd_code();
                    break;
                }
            }
        }

        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the first token, so an entry such as a code followed by a name leaves only
                // the code. An empty string gives one empty token, not an exception.
                String[] countryCodeList = selectedCountryCode[0].split("\\s+");
                // Codes longer than five characters get the smaller 14dp text so they fit the
                // field.
                if(countryCodeList[0].length() > 5)
                    country_code.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                else
                    country_code.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);

                country_code.setText(countryCodeList[0]);

                // Verification state changes only when the autofilled profile has a phone code.
                // This needs autofillData to be loaded before Done is tapped.
                if(autofillData.getCrewUserData().getPhoneCode() != null && !autofillData.getCrewUserData().getPhoneCode().isEmpty()){
                    // Returning to the stored phone code restores the verified state. Any other
                    // code requires verification again.
                    if ((autofillData.getCrewUserData().getPhoneCode()).equals(country_code.getText().toString().replace("+",""))) {
                        txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                        mobileNoVarifiedORNot = 1;
                        onClickOfNO = false;
                    } else {
                        txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                        mobileNoVarifiedORNot = 0;
                        onClickOfNO = true;
                    }
                }

                alertDialog.dismiss();
            }
        });
    }

    private void openAutofillDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateProfileForm.this,R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(UpdateProfileForm.this).inflate(R.layout.autofill_dialog, viewGroup, false);
        TextView btn_ok = (TextView) dialogView.findViewById( R.id.txt_yes);
        TextView btn_cancel =  (TextView) dialogView.findViewById( R.id.txt_no );
        TextView txt_title =  (TextView) dialogView.findViewById( R.id.txt_title);
        TextView txt_description =  (TextView) dialogView.findViewById(R.id.txt_description);
        txt_title.setText(getLocalizeString(ConstantsDynamicText.k_get_crew));
        btn_cancel.setText(getLocalizeString(ConstantsDynamicText.k_no));
        btn_ok.setText(getLocalizeString(ConstantsDynamicText.k_yes));
        txt_description.setText(getLocalizeString(ConstantsDynamicText.k_seem_like_to_have_applied));
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width  = 400;
        wlp.height = 400;


        // Declining autofill resets the form to step one: only basic info is visible, the first
        // progress dot is running, and verification is cleared.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    con_basicInfo.setVisibility(View.VISIBLE);
                    con_professionalExpe.setVisibility(View.GONE);
                    con_UploadCv.setVisibility(View.GONE);
                    iv_firstRound.setImageResource(R.drawable.ic_progess_running);
                    iv_secondRound.setImageResource(R.drawable.ic_progress_remaining);
                    iv_thirdRound.setImageResource(R.drawable.ic_progress_remaining);
                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.light_green_9CD374));
                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.light_green_9CD374));
                        mobileNoVarifiedORNot = 0;
                        txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                        btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                        onClickOfNO = true;
                    alertDialog.dismiss();
            }
        });
        // Accepting logs an analytics event before the stored profile is filled in.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle params = new Bundle();
                params.putString("user_choose_autoFill_detail", String.valueOf(1));
                trackFirebaseEvent("User_Choose_AutoFill_Detail", params);
                setAutoFillData();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
