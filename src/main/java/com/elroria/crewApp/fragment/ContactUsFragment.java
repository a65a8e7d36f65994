/*
 * Loads the support contact details from the server each time the view is created and puts the
 * first returned email and phone into two read-only-style fields. Tapping the email field opens a
 * mail app addressed to it, and tapping the phone field opens the dialer with the number filled
 * in. A code 3 response logs the user out the same way the job list does.
 */
package com.elroria.crewApp.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.contactUs.ContactUsBean;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsFragment extends Fragment implements View.OnClickListener {
    TextInputEditText phone;
    TextInputEditText email;
    TextView txt_getGlobalGroup;

    MainActivity mainActivity;
    ProgressBar progressBar;

    public ContactUsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        phone = view.findViewById(R.id.phone);
        email = view.findViewById(R.id.email);
        // The two fields act as tap targets; onClick picks the action by view id.
        phone.setOnClickListener(this);
        email.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progress);
        txt_getGlobalGroup = view.findViewById(R.id.txt_getGlobalGroup);
        // The heading text is read from the activity's localized strings.
        txt_getGlobalGroup.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_get_global_group));
        // Fetched on every view creation; nothing is cached between visits.
        getContactUs();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.email:
                // The mailto address is built from whatever text the field holds at tap time.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + email.getText().toString()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.phone:
                // An empty phone field is skipped so an empty tel: URI is never sent.
                if (!phone.getText().toString().equals("")) {
                    Uri number = Uri.parse("tel:" + phone.getText().toString());
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                    try {
                        startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Unlike the job requests, this call sends no auth token or time-zone parameters.
     */
    private void getContactUs() {
        APIinterface apiService =
                APIClient.getClient().create(APIinterface.class);
        Call<ContactUsBean> call = apiService.getContactUS();
        progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ContactUsBean>() {
            @Override
            public void onResponse(Call<ContactUsBean> call, Response<ContactUsBean> response) {
                progressBar.setVisibility(View.GONE);
                // Without a body the generic localized error is shown and nothing else runs.
                if (response.body() == null) {
                    Utils.showToast(mainActivity, mainActivity.getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    return;
                }
                if (response.body().getCode() == 1) {
                    // Only the first payload entry is used; an empty payload leaves both fields
                    // unchanged.
                    if (response.body().getPayload().size() > 0) {
                        email.setText(response.body().getPayload().get(0).getEmail());
                        phone.setText(response.body().getPayload().get(0).getPhone());
                    }
                } else if (response.body().getCode() == 3) {
                    // Code 3 saves the logged-out flag, opens LoginActivity and closes every
                    // activity in this task.
                    Intent startLogActivity = new Intent(mainActivity, LoginActivity.class);
                    mainActivity.app.user.isLogedout = true;
                    mainActivity.app.user.update(mainActivity);
                    mainActivity.startActivity(startLogActivity);
                    mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    mainActivity.finishAffinity();
                } else {
                    Utils.showToast(mainActivity, response.body().getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ContactUsBean> call, Throwable t) {
                // A network failure only hides the progress bar; no message is shown.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
