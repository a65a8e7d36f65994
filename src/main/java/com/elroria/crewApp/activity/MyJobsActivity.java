/*
 * Hosts the user's job lists in four swipeable tabs and offers public helpers for sharing a job.
 * onCreate builds the tabs and links them to a ViewPager in both directions, then opens the page
 * named by the intent's "type" extra. Sharing takes two asynchronous steps. First
 * createDynamicaLink asks Firebase Dynamic Links for a short link, and once it arrives
 * doSocialShare opens the system chooser with the composed text. Both createDynamicaLink overloads
 * also store the job id in MainActivity's static jobid field, and ShareJob posts a share event to
 * the server when the device is online.
 */
package com.elroria.crewApp.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.MyJobStateFragmentAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.allJob.BidJobPayload;
import com.elroria.crewApp.api.allJob.JobPayload;
import com.elroria.crewApp.api.sharejob.ShreJobBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyJobsActivity extends BaseActivity {

    /**
     * Set from getApplication in onCreate and used by ShareJob for its online check.
     */
    public Get app;
    /**
     * Request code passed to startActivityForResult both for the chooser and for the plain share
     * intent.
     */
    public final int REQUEST_CODE_MY_PICK = 2222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_jobs);
        app = (Get) getApplication();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setText(getLocalizeString(ConstantsDynamicText.k_myjob));

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });

        // Tab order fixes the page indexes (0 applied, 1 bids, 2 awarded, 3 favorite), and the
        // intent handling below depends on this order.
        tabLayout.addTab(tabLayout.newTab().setText(getLocalizeString(ConstantsDynamicText.k_applied)));
        tabLayout.addTab(tabLayout.newTab().setText(getLocalizeString(ConstantsDynamicText.k_bids)));
        tabLayout.addTab(tabLayout.newTab().setText(getLocalizeString(ConstantsDynamicText.k_awarded)));
        tabLayout.addTab(tabLayout.newTab().setText(getLocalizeString(ConstantsDynamicText.k_favorite)));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.container);
        // The pager adapter is given the tab count, which is 4 after the additions above.
        final MyJobStateFragmentAdapter adapter = new MyJobStateFragmentAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        // Swipes update the selected tab through this listener, and the tab listener below moves
        // the pager on taps, which keeps the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The extra is matched case-insensitively; for example "bids" opens page 1, while an
        // unknown value or a missing extra opens page 0.
        String type = getIntent().getStringExtra("type");

        if (type != null) {

            if (type.equalsIgnoreCase("AppliedJob")) {
                viewPager.setCurrentItem(0);
            } else if (type.equalsIgnoreCase("Bids")) {
                viewPager.setCurrentItem(1);
            } else if (type.equalsIgnoreCase("Awarded")) {
                viewPager.setCurrentItem(2);
            } else if (type.equalsIgnoreCase("Favourite")) {
                viewPager.setCurrentItem(3);
            } else {
                viewPager.setCurrentItem(0);
            }

        } else {
            viewPager.setCurrentItem(0);
        }

    }


    /**
     * Builds a short dynamic link for the job and opens the share chooser.
     *
     * @param jobPayload
     */
    public void createDynamicaLink(JobPayload jobPayload) {

        String webSiteLink = "";

        // The static MainActivity.jobid is overwritten with this job's id, as a string, before the
        // link is built.
        if (jobPayload.getJobId() != null) {
            MainActivity.jobid = jobPayload.getJobId() + "";
        }

        if (jobPayload.getJobId() != null) {
            // The job id becomes the share_id query parameter of the web link; no web link is
            // built for a null id.
            webSiteLink = "https://careers.jobverse.example/career/jobs.php?type=2&share_id=" + jobPayload.getJobId().toString() + "&share_type=JobDetail";
        }

        // Only a success listener is attached, so the chooser opens only after Firebase returns a
        // short link; the job title serves as both the title and the description of the link
        // preview.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(webSiteLink))
                .setDomainUriPrefix("https://links.jobverse.example/")
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.elroria.crewApp").setAppStoreId("APP_STORE_ID").build()) // Set the bundle ID and App Store ID for iOS
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(jobPayload.getTitle())
                        .setDescription(jobPayload.getTitle())
                        .setImageUrl(Uri.parse(Constants.LOGO))
                        .build())
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.elroria.crewApp").setMinimumVersion(125)
                        .build()).buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        // The message is an intro line, the short link and a blank line, followed
                        // by the title, then "city,country", then the expiry, each on its own
                        // line.
                        String share_data = "Check out this job at Jobverse. Apply today" + "\n" + shortDynamicLink.getShortLink()
                                + "\n\n"
                                + jobPayload.getTitle() + " \n" + jobPayload.getCity() + "," + jobPayload.getCountry()
                                + " \nBid Expiry: " + jobPayload.getExpiryDate();
                        doSocialShare(share_data, "Check out this job at Jobverse Careers. Apply today");
                    }
                });
    }

    /**
     * Builds a short dynamic link for the bid job and opens the share chooser.
     *
     * @param bidJobPayload
     */
    public void createDynamicaLink(BidJobPayload bidJobPayload) {

        // Follows the same flow as the JobPayload overload, reading the same fields from a
        // BidJobPayload instead.
        String webSiteLink = "";

        if (bidJobPayload.getJobId() != null) {
            MainActivity.jobid = bidJobPayload.getJobId() + "";
        }

        if (bidJobPayload.getJobId() != null) {
            webSiteLink = "https://careers.jobverse.example/career/jobs.php?type=2&share_id=" + bidJobPayload.getJobId().toString() + "&share_type=JobDetail";
        }

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(webSiteLink))
                .setDomainUriPrefix("https://links.jobverse.example/")
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.elroria.crewApp").setAppStoreId("APP_STORE_ID").build()) // Set the bundle ID and App Store ID for iOS
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(bidJobPayload.getTitle())
                        .setDescription(bidJobPayload.getTitle())
                        .setImageUrl(Uri.parse(Constants.LOGO))
                        .build())
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.elroria.crewApp").setMinimumVersion(125)
                        .build()).buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        String share_data = "Check out this job at Jobverse. Apply today" + "\n" + shortDynamicLink.getShortLink()
                                + "\n\n"
                                + bidJobPayload.getTitle() + " \n" + bidJobPayload.getCity() + "," + bidJobPayload.getCountry()
                                + " \nBid Expiry: " + bidJobPayload.getExpiryDate();
                        doSocialShare(share_data, "Check out this job at Jobverse Careers. Apply today");
                    }
                });
    }


    /**
     * @desc : using this for sharing job on other's apps
     *
     * @param share_data
     * @param sub
     */
    public void doSocialShare(String share_data, String sub) {
        // A plain-text ACTION_SEND carries both a subject and a body, so receiving apps can use
        // either one.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, sub);
        share.putExtra(Intent.EXTRA_TEXT, share_data);
        share.setType("text/plain");

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated shares reuse one PendingIntent
        // aimed at ApplicationSelectorReceiver.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, new Intent(this, ApplicationSelectorReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // Static flag on Get, set to true right before another app's screen is launched.
        Get.NO_PIN_SCREEN_VIEW = true;
        // The chooser overload that takes an IntentSender exists from API 22 and reports the
        // picked app's component to the receiver; older devices send the intent directly, with no
        // chosen-app report.
        if (Build.VERSION.SDK_INT >= 22)
            startActivityForResult(Intent.createChooser(share, null, pi.getIntentSender()), REQUEST_CODE_MY_PICK);
        else
            startActivityForResult(share, REQUEST_CODE_MY_PICK);
    }

    /**
     * @desc:  reports to the server that the user has shared a job on the given platform
     */
    private void ShareJob(String jobid, String socialtype) {
        // The report is skipped entirely when app.isOnline() is false; the response body is not
        // read and a failure is only printed.
        if (app.isOnline()) {
            APIinterface apiService = APIClient.getClient().create(APIinterface.class);
            Call<ShreJobBean> call = apiService.ShareJob(getHeaderWithAuth(), jobid, socialtype);
            call.enqueue(new Callback<ShreJobBean>() {
                @Override
                public void onResponse(Call<ShreJobBean> call, Response<ShreJobBean> response) {

                }

                @Override
                public void onFailure(Call<ShreJobBean> call, Throwable t) {
                    t.printStackTrace();

                }
            });
        }
    }
}
