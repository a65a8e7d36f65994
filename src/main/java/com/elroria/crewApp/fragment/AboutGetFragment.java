/*
 * Shows the About Us screen inside MainActivity, which it casts its host to and uses for localized
 * text, the shared user object and toasts. After the view is created it sets the labels and calls
 * aboutUs, which asks the server through Retrofit for the About Us entries. The first entry's HTML
 * description is rendered into the text view. A result code of 3 logs the user out and restarts at
 * the login screen, and any other code except 1 shows the server's message.
 */
package com.elroria.crewApp.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.aboutUs.AboutUsBean;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutGetFragment extends Fragment {

    MainActivity mainActivity;
    ProgressBar progressBar;
    TextView aboutText,version;
    TextView txt_getGlobalGroup;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_get, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        aboutText = (TextView) view.findViewById(R.id.text);
        version = (TextView) view.findViewById(R.id.version);
        version.setText("Version " + "");
        txt_getGlobalGroup = (TextView) view.findViewById(R.id.txt_getGlobalGroup);

        // The host must be MainActivity; the cast fails for any other activity.
        txt_getGlobalGroup.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_get_global_group));
        aboutUs();

    }


    public void aboutUs(){
        Call<AboutUsBean> call = APIClient.getClient().create(APIinterface.class).getAboutUS();
        // The spinner is shown before the request is queued, and every callback path hides it
        // again.
        progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<AboutUsBean>() {
            @Override
            public void onResponse(Call<AboutUsBean> call, Response<AboutUsBean> response) {
                progressBar.setVisibility(View.GONE);
                // A null body, as for an error status, ends handling silently after the spinner is
                // hidden.
                if(response.body() == null){
                    return;
                }
                if(response.body().getCode() == 1){
                    // An empty payload leaves the text view as the layout set it; only index 0 is
                    // used when there are several entries.
                    if(response.body().getPayload().size() > 0) {
                        // From Android N the flagged overload is used; older versions fall back to
                        // the single-argument form.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            aboutText.setText(Html.fromHtml(response.body().getPayload().get(0).getDescription(),Html.FROM_HTML_MODE_COMPACT));
                        }
                        else{
                            aboutText.setText(Html.fromHtml(response.body().getPayload().get(0).getDescription()));
                        }

                    }
                }
                else if(response.body().getCode() == 3){
                    Intent intent = new Intent(mainActivity, LoginActivity.class);
                    // The logged-out flag is saved before the login screen starts, so that screen
                    // and any later launch see the user as signed out.
                    mainActivity.app.user.isLogedout = true;
                    mainActivity.app.user.update(mainActivity);
                    mainActivity.startActivity(intent);
                    // finishAffinity closes MainActivity and the activities below it in its task,
                    // leaving the login screen on its own.
                    mainActivity.finishAffinity();
                }
                else{
                    Utils.showToast(mainActivity,response.body().getMessage(),0);
                }
            }

            @Override
            public void onFailure(Call<AboutUsBean> call, Throwable t) {
                // A network failure only logs and hides the spinner; the user gets no message and
                // the text stays unchanged.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
