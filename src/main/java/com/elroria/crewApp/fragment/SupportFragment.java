/*
 * A support form inside MainActivity, where the user picks one of two fixed support types, types a
 * subject and description, and submits them. Submission first rejects an empty subject or
 * description. Offline it only shows a message; online it sends the request to the email-support
 * endpoint with the authorization header. The response code decides the outcome: success clears
 * the form, 3 logs the user out to the login screen, 401 shows an authorization alert, and
 * anything else shows the server's message. A separate card opens the FAQ category list.
 */
package com.elroria.crewApp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.FAQCategoryList;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.userSupport.UserSupportBean;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onViewCreated by casting the host, so this fragment expects to run inside
     * MainActivity.
     */
    MainActivity mainActivity;

    EditText description, subject;
    ProgressBar progressBar;
    Button submit;
    Spinner spinner;
    /**
     * These strings label the spinner and are also sent as the support type; the spinner position
     * indexes this array.
     */
    String title[] = {"Tech Issue", "Training Issue"};
    CardView const_faq;

    TextInputLayout txt_description, txt_subject;
    TextView txt_supportType, txt_faq, txt_note, txt_getGlobalGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_support, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        progressBar = view.findViewById(R.id.progress);
        subject = view.findViewById(R.id.et_subject);
        description = view.findViewById(R.id.et_description);
        spinner = view.findViewById(R.id.spinner);
        submit = view.findViewById(R.id.submit);
        submit.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_submit));
        submit.setOnClickListener(this);
        // The adapter shows the title array as is, so each spinner position matches the same index
        // in title.
        ArrayAdapter aa = new ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, title);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(aa);
        // Starts on "Tech Issue".
        spinner.setSelection(0);
        txt_subject = view.findViewById(R.id.txt_subject);
        txt_description = view.findViewById(R.id.txt_description);
        txt_supportType = view.findViewById(R.id.txt_supportType);
        const_faq = view.findViewById(R.id.const_faq);
        const_faq.setOnClickListener(this);
        txt_faq = view.findViewById(R.id.txt_faq);
        txt_note = view.findViewById(R.id.txt_note);

        // Localized hints and labels are shown in upper case.
        txt_subject.setHint(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_subject_mandatory).toUpperCase());
        txt_description.setHint(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_description_star).toUpperCase());
        txt_supportType.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_support_type).toUpperCase());
        txt_getGlobalGroup = view.findViewById(R.id.txt_getGlobalGroup);
        txt_getGlobalGroup.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_get_global_group));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Both checks reject only empty text; a subject of spaces still passes.
                if (subject.getText().toString().equals("")) {
                    Utils.showToast(mainActivity, mainActivity.getLocaliseString(ConstantsDynamicText.k_enter_subject_first), Toast.LENGTH_SHORT);
                } else if (description.getText().toString().length() < 1)
                    Utils.showToast(mainActivity, mainActivity.getLocaliseString(ConstantsDynamicText.k_enter_desc_first), Toast.LENGTH_SHORT);
                else {
                    submitSupport();
                }
                break;
            case R.id.const_faq:
                Intent i = new Intent(getActivity(), FAQCategoryList.class);
                // The "from" extra tells FAQCategoryList that it was opened from support.
                i.putExtra("from", "support");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) getActivity()).hideKeyBoard();
    }

    private void submitSupport() {
        // Offline, no request is built and the form keeps its text.
        if (mainActivity.app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            // The spinner position picks the type; for example, position 1 sends "Training Issue".
            Call<UserSupportBean> call = apiInterface.emailSupport(((BaseActivity) getActivity()).getHeaderWithAuth(), title[spinner.getSelectedItemPosition()], subject.getText().toString(), description.getText().toString());
            progressBar.setVisibility(View.VISIBLE);
            call.enqueue(new Callback<UserSupportBean>() {
                @Override
                public void onResponse(Call<UserSupportBean> call, Response<UserSupportBean> response) {
                    // Stops if the fragment has been detached, so the casts and view updates below
                    // never run on a null activity.
                    if (getActivity() == null) return;
                    ((MainActivity) getActivity()).hideKeyBoard();
                    progressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        // On code 1 the server message is shown and both fields are cleared for a
                        // new request.
                        if (response.body().getCode() == 1) {
                            Utils.showToast(mainActivity, response.body().getMessage(), Toast.LENGTH_SHORT);
                            description.setText("");
                            subject.setText("");
                        } else if (response.body().getCode() == 3) {
                            // Code 3 marks the user logged out and saves that state, then opens
                            // login and finishes every activity in the task.
                            Intent intent = new Intent(mainActivity, LoginActivity.class);
                            mainActivity.app.user.isLogedout = true;
                            mainActivity.app.user.update(mainActivity);
                            startActivity(intent);
                            mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            mainActivity.finishAffinity();
                        } else if (response.body().getCode() == 401) {
                            // Code 401 hands the server message to MainActivity's authorization
                            // alert.
                            mainActivity.showOuathAlert(response.body().getMessage());
                        } else {
                            Utils.showToast(mainActivity, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        // A missing body or code shows a generic error, and the typed text stays
                        // in place.
                        Utils.showToast(mainActivity, mainActivity.getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<UserSupportBean> call, Throwable t) {
                    // A network failure hides the progress bar and shows an error message, and the
                    // typed subject and description stay in place.
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    Utils.showToast(mainActivity, mainActivity.getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Utils.showToast(mainActivity, mainActivity.getLocaliseString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }
}
