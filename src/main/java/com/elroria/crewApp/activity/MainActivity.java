/*
 * Hosts the signed-in or guest main screen and switches its sections in one fragment container,
 * driven by a map of menu entries keyed by section name. onCreate may first hand off to a target
 * that a push or a shared link left in the prefs, and only when it stays does it inflate the
 * layout and open the first section. openFragment records currentFragment before any work, and the
 * asynchronous home load later checks that name so a late reply cannot replace another tab. Both
 * yes/no dialogs return through onYesItemClick, told apart by their tag, and the notification
 * count is refreshed from the user object, the home reply and a broadcast registered only while
 * the screen is resumed.
 */
package com.elroria.crewApp.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.allJob.JobPayload;
import com.elroria.crewApp.api.homeScreenUserDataModel.HomeScreenUserDataModel;
import com.elroria.crewApp.api.homeScreenUserDataModel.HomeSrcDetailPayload;
import com.elroria.crewApp.api.loginApi.LoginBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.fragment.AboutGetFragment;
import com.elroria.crewApp.fragment.ContactUsFragment;
import com.elroria.crewApp.fragment.Dashboard;
import com.elroria.crewApp.fragment.HomeFragment;
import com.elroria.crewApp.fragment.PrivacyPolicyFragment;
import com.elroria.crewApp.fragment.SupportFragment;
import com.elroria.crewApp.fragment.TermsConditionFragment;
import com.elroria.crewApp.userData.User;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen: a bottom menu of the home dashboard, the job search and the help pages, with
 * log-out. Extra Constants.FROM "search" opens it for a guest, who only searches jobs and reads
 * the help pages. At start it opens the job or the notifications a push or a shared link stored
 * in the notification_click/job_id prefs.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, CommonDialogListener {

    /** Set by the launch; cleared when the timesheet is opened. */
    public static boolean firsttime = false;
    /**
     * Set by the FAQ list when it sends the user on to the support form: coming back, the home
     * data is not reloaded because the support form replaces the home tab.
     */
    public static boolean isapicalling = false;
    /** The job whose link was shared last. */
    public static String jobid = "";

    /**
     * Each name serves as the menu map key, as the entry view's tag and as the fragment manager
     * tag, so onClick can hand a tapped entry's tag straight to openFragment.
     */
    public static final String HOME = "Home";
    public static final String SEARCH_JOB = "SearchJob";
    public static final String SUPPORT = "Support";
    public static final String CONTACT_US = "ContactUs";
    public static final String ABOUT_US = "AboutUs";
    public static final String PRIVACY_POLICY = "PrivacyPolicy";
    public static final String TERMS_CONDITION = "TermsCondition";

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the FAQ result
     * apart from the bid and Google sign-in results.
     */
    private static final int REQUEST_FAQ = 301;
    private static final int REQUEST_BID = 101;
    private static final int REQUEST_GOOGLE_LOGIN = 201;
    /**
     * The action notificationReceiver listens for; from API 33 it is registered as not exported,
     * so only broadcasts from inside the app reach it.
     */
    private static final String NOTIFICATION_ACTION = "com.elroria.android.notification";
    /**
     * Passed to commonDialogYesNo and handed back to onYesItemClick, which uses them to tell the
     * login prompt from the log-out prompt.
     */
    private static final String TAG_LOGIN = "Login";
    private static final String TAG_LOGOUT = "Logout";

    public ImageButton ib_lesson;
    private TextView txt_title, txt_notification;
    private ProgressBar progress;
    /**
     * A LinkedHashMap keeps the order of the addMenu calls, so restyling in openFragment walks the
     * entries in menu order; lookups by section name give the entry to select.
     */
    private final Map<String, TextView> menu = new LinkedHashMap<>();
    private TextView menu_logout;
    /**
     * Never null once onCreate has run, so isGuest needs no null check.
     */
    private String from = "";
    /**
     * Empty until the first openFragment; onClick, onRestart, showDashboard and onActivityResult
     * all compare against it.
     */
    private String currentFragment = "";

    /** A push arrived: the count on the notifications entry follows it. */
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showNotificationCount();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch without the extra gets null here, which is replaced by the empty string just
        // below.
        from = getIntent().getStringExtra(Constants.FROM);
        if (from == null) {
            from = "";
        }
        // Runs before setContentView: when it returns true the activity is finishing and no views
        // exist, which is why onResume, onPause and the progress helpers check for null. A guest
        // never consumes the stored target.
        if (!isGuest() && openNotificationTarget()) {
            return;
        }
        setContentView(R.layout.activity_main);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setViewDirection(findViewById(R.id.root), true);

        txt_title = findViewById(R.id.txt_title);
        progress = findViewById(R.id.progress);
        ib_lesson = findViewById(R.id.ib_lesson);
        ib_lesson.setOnClickListener(this);
        txt_notification = findViewById(R.id.txt_notification);
        txt_notification.setOnClickListener(this);

        // The order of these calls sets the order of the menu map.
        addMenu(HOME, R.id.menu_home, ConstantsDynamicText.k_home);
        addMenu(SEARCH_JOB, R.id.menu_search, ConstantsDynamicText.k_search_jobs);
        addMenu(SUPPORT, R.id.menu_support, ConstantsDynamicText.k_support);
        addMenu(CONTACT_US, R.id.menu_contact, ConstantsDynamicText.k_contact_us);
        addMenu(ABOUT_US, R.id.menu_about, ConstantsDynamicText.k_aboutget);
        addMenu(PRIVACY_POLICY, R.id.menu_privacy, ConstantsDynamicText.k_privacy_policy);
        addMenu(TERMS_CONDITION, R.id.menu_terms, ConstantsDynamicText.k_terms_condition);
        menu_logout = findViewById(R.id.menu_logout);
        menu_logout.setText(getLocaliseString(ConstantsDynamicText.k_logout));
        menu_logout.setOnClickListener(this);

        if (isGuest()) {
            // A guest has no dashboard, support form, notifications or session to end.
            menu.get(HOME).setVisibility(View.GONE);
            menu.get(SUPPORT).setVisibility(View.GONE);
            menu_logout.setVisibility(View.GONE);
            txt_notification.setVisibility(View.GONE);
            openFragment(SEARCH_JOB);
        } else {
            // Shows the count already kept on app.user; the home reply may update it a moment
            // later.
            showNotificationCount();
            openFragment(HOME);
        }
    }

    private boolean isGuest() {
        // The match ignores case, so "Search" or "SEARCH" also marks a guest.
        return from.equalsIgnoreCase("search");
    }

    private void addMenu(String name, int id, String key) {
        TextView item = findViewById(id);
        item.setText(getLocaliseString(key));
        // The tag is what lets onClick send a tap on any menu entry to openFragment without
        // checking ids.
        item.setTag(name);
        item.setOnClickListener(this);
        menu.put(name, item);
    }

    /**
     * Opens what a push or a shared link left in the prefs, once. A job opens as a deep link (its
     * back leads to a new main screen), so this screen closes: true is returned then.
     */
    private boolean openNotificationTarget() {
        // Both values are read before either is cleared, since clearing happens right after the
        // check.
        String target = app.user.getStringPrefsValue(this, "notification_click");
        String jobId = app.user.getStringPrefsValue(this, "job_id");
        if (isNullOrEmpty(target)) {
            return false;
        }
        // Cleared before anything opens, so each stored target opens at most once, even when the
        // job id fails to parse.
        app.user.setStringPrefsValue(this, "notification_click", "");
        app.user.setStringPrefsValue(this, "job_id", "");
        // For example, target "JobDetail" with job_id " 42 " is trimmed and parsed to 42L as the
        // long extra "jobId". A non-number is logged and falls through to return false, so the
        // main screen is built as usual.
        if (target.equalsIgnoreCase("JobDetail") && !isNullOrEmpty(jobId)) {
            try {
                Intent intent = new Intent(this, JobDetailActivity.class);
                intent.putExtra("jobId", Long.parseLong(jobId.trim()));
                intent.putExtra(Constants.FROM, "deeplink");
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
                return true;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (target.equalsIgnoreCase("NotificationDetail")) {
            // The notifications screen opens on top of this one, and false lets the main screen
            // build beneath it so back returns here.
            startActivity(new Intent(this, NotificationsActivity.class));
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null only when onCreate returned early, in which case there is no count to show or keep
        // up to date.
        if (txt_notification != null) {
            showNotificationCount();
            IntentFilter filter = new IntentFilter(NOTIFICATION_ACTION);
            // The flag argument exists from API 33; older versions take the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(notificationReceiver, filter);
            }
        }
    }

    @Override
    protected void onPause() {
        if (txt_notification != null) {
            // Uses the same null check as onResume, so a receiver is only unregistered when it was
            // registered.
            unregisterReceiver(notificationReceiver);
        }
        super.onPause();
    }

    /** Back from another screen: the dashboard's figures are loaded again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is consumed here, so only this one return skips the reload.
        if (isapicalling) {
            isapicalling = false;
        } else if (HOME.equals(currentFragment)) {
            getHomeScreenUserData();
        }
    }

    private void showNotificationCount() {
        String text = getLocaliseString(ConstantsDynamicText.k_notification);
        // With notifCount 3 the label becomes "<localised label> (3)"; zero or less shows the bare
        // label.
        if (app.user.notifCount > 0) {
            text = text + " (" + app.user.notifCount + ")";
        }
        txt_notification.setText(text);
    }

    // ---- Members the fragments and adapters call ----------------------------------------------

    public String getLocaliseString(String key) {
        // Forwards to getLocalizeString inherited from the base activity.
        return getLocalizeString(key);
    }

    public void viewProgress() {
        // progress is null when onCreate returned before inflating the layout.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one of the sections (HOME, SEARCH_JOB, SUPPORT, CONTACT_US, ABOUT_US,
     * PRIVACY_POLICY, TERMS_CONDITION). The home tab first loads its data from the server.
     */
    public void openFragment(String name) {
        TextView item = menu.get(name);
        // Unknown names do nothing, and a guest cannot reach home or support even when a fragment
        // asks for them.
        if (item == null || (isGuest() && (HOME.equals(name) || SUPPORT.equals(name)))) {
            return;
        }
        // Set before the switch so that showDashboard, which checks this name, accepts the reply
        // of the load started below.
        currentFragment = name;
        // Every entry is restyled: the selected one in the primary colour and bold, all the others
        // in textDark and normal weight.
        for (TextView entry : menu.values()) {
            boolean selected = entry == item;
            entry.setTextColor(ContextCompat.getColor(this, selected ? R.color.colorPrimary : R.color.textDark));
            entry.setTypeface(null, selected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
        // The title copies the entry's already localised text.
        txt_title.setText(item.getText());
        hideKeyBoard();
        // The home and search tabs show the video button themselves.
        ib_lesson.setVisibility(View.GONE);
        switch (name) {
            case HOME:
                // Returns without placing a fragment: showDashboard places the dashboard once the
                // reply arrives, fails or the device is offline.
                getHomeScreenUserData();
                return;
            case SEARCH_JOB:
                // Raised each time the search tab opens; onActivityResult also raises it when a
                // result arrives while another tab shows.
                app.requiredReload = true;
                // The job list gets "search" for a guest and "" for a signed-in user.
                showFragment(HomeFragment.newInstance(isGuest() ? "search" : ""), name);
                break;
            case SUPPORT:
                showFragment(new SupportFragment(), name);
                break;
            case CONTACT_US:
                showFragment(new ContactUsFragment(), name);
                break;
            case ABOUT_US:
                showFragment(new AboutGetFragment(), name);
                break;
            case PRIVACY_POLICY:
                showFragment(new PrivacyPolicyFragment(), name);
                break;
            case TERMS_CONDITION:
                showFragment(new TermsConditionFragment(), name);
                break;
        }
    }

    private void showFragment(Fragment fragment, String tag) {
        // A finishing or destroyed activity takes no new fragment, so late server replies are
        // dropped here.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Server replies may arrive while the screen is in the background.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commitAllowingStateLoss();
    }

    /** The FAQ list; its "ask me" comes back here and opens the support form. */
    public void startFAQ() {
        // The result comes back through onActivityResult with REQUEST_FAQ.
        startActivityForResult(new Intent(this, FAQCategoryList.class), REQUEST_FAQ);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /** A guest tried something that needs an account: the message of key, then log in or not. */
    public void openAutofillDialog(String key) {
        // Yes opens LoginActivity through TAG_LOGIN; no does nothing, as onNoItemClick is empty.
        commonDialogYesNo(this, this, getLocaliseString(key), TAG_LOGIN, true);
    }

    /** Whether the banner has started on the given day: its start date is that day or earlier. */
    public boolean isGreterBanner(String startDate, Date date) {
        // A start of day D parses to midnight of D, so any date on D or later is not before it and
        // gives true; an unreadable start gives false.
        Date start = parseServerDay(startDate);
        return start != null && !start.after(date);
    }

    /** Whether the banner still runs on the given day: its end date is that day or later. */
    public boolean isLessBanner(String endDate, Date date) {
        // An unreadable or missing end date means the banner is not running.
        Date end = parseServerDay(endDate);
        if (end == null) {
            return false;
        }
        // The parsed end is midnight at the start of its day; moving to midnight of the next day
        // makes the whole end day count. For example, end day E and a date at 23:59 on E is before
        // midnight of E+1, so true; midnight of E+1 itself gives false.
        Calendar dayAfter = Calendar.getInstance();
        dayAfter.setTime(end);
        dayAfter.add(Calendar.DAY_OF_MONTH, 1);
        return date.before(dayAfter.getTime());
    }

    /** The day of a server date "yyyy-MM-dd" (a time after it is ignored); null when unreadable. */
    private Date parseServerDay(String value) {
        try {
            // parse reads from the start of the text and ignores what follows, so a value with a
            // time after the date still yields its day; a null value throws NullPointerException,
            // caught below.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Builds a short link to the job and opens the share chooser with it.
     */
    public void createDynamicaLink(JobPayload jobPayload) {
        String webSiteLink = "";
        if (jobPayload.getJobId() != null) {
            // Stores the id of the job being shared, as text, in the static field.
            jobid = jobPayload.getJobId() + "";
            // The link carries the job id as share_id with share type JobDetail, the same target
            // name openNotificationTarget handles.
            webSiteLink = "https://careers.jobverse.example/career/jobs.php?type=2&share_id=" + jobPayload.getJobId().toString() + "&share_type=JobDetail";
        }
        // Building the short link is asynchronous, and the chooser opens only from the success
        // listener.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(webSiteLink))
                .setDomainUriPrefix("https://links.jobverse.example/")
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.elroria.crewApp").setAppStoreId("APP_STORE_ID").build())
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
                        // The message holds the short link, then title, city and country, and the
                        // expiry date from the payload.
                        String share_data = "Check out this job at Jobverse. Apply today" + "\n" + shortDynamicLink.getShortLink()
                                + "\n\n"
                                + jobPayload.getTitle() + " \n" + jobPayload.getCity() + "," + jobPayload.getCountry()
                                + " \nBid Expiry: " + jobPayload.getExpiryDate();
                        doSocialShare(share_data, "Check out this job at Jobverse Careers. Apply today");
                    }
                });
    }

    private void doSocialShare(String share_data, String sub) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, sub);
        share.putExtra(Intent.EXTRA_TEXT, share_data);
        share.setType("text/plain");
        // The chooser tells ApplicationSelectorReceiver which app was picked.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, new Intent(this, ApplicationSelectorReceiver.class), flags);
        Get.NO_PIN_SCREEN_VIEW = true;
        // createChooser with an IntentSender exists from API 22; older versions send the plain
        // intent without a chooser.
        if (Build.VERSION.SDK_INT >= 22) {
            startActivity(Intent.createChooser(share, null, pi.getIntentSender()));
        } else {
            startActivity(share);
        }
    }

    // ---- Home data -----------------------------------------------------------------------------

    /** Loads the dashboard's data and shows the dashboard with it (without it when that fails). */
    private void getHomeScreenUserData() {
        // Offline, the dashboard still opens, just without data.
        if (!app.isOnline()) {
            Utils.showToast(this, getLocaliseString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
            showDashboard(null);
            return;
        }
        viewProgress();
        // A new service proxy is created from APIClient.getClient() for each load.
        APIinterface apiService = APIClient.getClient().create(APIinterface.class);
        Call<HomeScreenUserDataModel> call = apiService.getHomeScreenUserData(getHeaderWithAuth());
        call.enqueue(new Callback<HomeScreenUserDataModel>() {
            @Override
            public void onResponse(Call<HomeScreenUserDataModel> call, Response<HomeScreenUserDataModel> response) {
                // Retrofit on Android runs these callbacks on the main thread, so views are
                // changed directly.
                hideProgress();
                // The reply code picks the branch: no body or code shows a generic error, 1 is
                // success, 3 means logged out, 401 needs sign-in again, and anything else shows
                // the server's message.
                if (response.body() == null || response.body().getCode() == null) {
                    Utils.showToast(MainActivity.this, getLocaliseString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    showDashboard(null);
                } else if (response.body().getCode() == 1) {
                    HomeSrcDetailPayload payload = response.body().getPayload();
                    // The count changes only when the reply carries it; it is stored with update
                    // and shown at once.
                    if (payload != null && payload.getUserData() != null && payload.getUserData().getUnread_cnt() != null) {
                        app.user.notifCount = payload.getUserData().getUnread_cnt();
                        app.user.update(MainActivity.this);
                        showNotificationCount();
                    }
                    showDashboard(payload);
                } else if (response.body().getCode() == 3) {
                    // Code 3 marks the user as logged out, stores it, opens login and closes every
                    // activity of the task.
                    app.user.isLogedout = true;
                    app.user.update(MainActivity.this);
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finishAffinity();
                } else if (response.body().getCode() == 401) {
                    // Users who signed in with Google sign in again through GoogleLoginActivity,
                    // whose OK result reloads the home data; others get showOuathAlert. No
                    // dashboard is placed in either case.
                    if (app.user.social_platform.equalsIgnoreCase("google")) {
                        startActivityForResult(new Intent(MainActivity.this, GoogleLoginActivity.class)
                                .putExtra("error", response.body().getMessage()), REQUEST_GOOGLE_LOGIN);
                    } else {
                        showOuathAlert(response.body().getMessage());
                    }
                } else {
                    Utils.showToast(MainActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    showDashboard(null);
                }
            }

            @Override
            public void onFailure(Call<HomeScreenUserDataModel> call, Throwable t) {
                t.printStackTrace();
                hideProgress();
                // A failed call still places an empty dashboard, so the home tab is not left
                // blank.
                Utils.showToast(MainActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
                showDashboard(null);
            }
        });
    }

    private void showDashboard(HomeSrcDetailPayload payload) {
        // The user may have moved to another tab while the data was on its way.
        if (HOME.equals(currentFragment)) {
            // A null payload builds the dashboard without data; from is passed along with it.
            showFragment(Dashboard.newInstance(from, payload), HOME);
        }
    }

    // ---- Results and dialogs -------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored, including a cancel.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The FAQ result only opens support when it carries the extra from equal to "FAQ".
        if (requestCode == REQUEST_FAQ && data != null && "FAQ".equals(data.getStringExtra("from"))) {
            openFragment(SUPPORT);
        } else if (requestCode == REQUEST_BID || requestCode == REQUEST_GOOGLE_LOGIN) {
            // A bid was placed from the job list, or the session was renewed: reload what shows.
            if (HOME.equals(currentFragment)) {
                getHomeScreenUserData();
            } else {
                app.requiredReload = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menu_logout) {
            commonDialogYesNo(this, this, getLocaliseString(ConstantsDynamicText.k_are_you_sure_logout), TAG_LOGOUT, true);
        } else if (v.getId() == R.id.txt_notification) {
            startActivity(new Intent(this, NotificationsActivity.class));
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (v.getId() == R.id.ib_lesson) {
            startActivity(new Intent(this, VIdeoAct.class));
        } else if (v.getTag() instanceof String && !v.getTag().equals(currentFragment)) {
            openFragment((String) v.getTag());
        }
    }

    @Override
    public void onYesItemClick(String tag) {
        if (TAG_LOGIN.equals(tag)) {
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (TAG_LOGOUT.equals(tag)) {
            logout();
        }
    }

    @Override
    public void onNoItemClick(String tag) {
    }

    /**
     * Ends the session: a social sign-in only on the device, any other through the server first.
     */
    private void logout() {
        // A stored social token means the session ends on the device only, with no server call.
        if (!isNullOrEmpty(app.user.social_token)) {
            clearUserAndOpenLogin();
            return;
        }
        viewProgress();
        APIinterface apiService = APIClient.getClient().create(APIinterface.class);
        Call<LoginBean> call = apiService.getLogout(getHeaderWithAuth());
        call.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                hideProgress();
                if (response.body() == null || response.body().getCode() == null) {
                    Utils.showToast(MainActivity.this, getLocaliseString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                } else if (response.body().getCode() == 1 || response.body().getCode() == 3) {
                    Utils.showToast(MainActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    clearUserAndOpenLogin();
                } else if (response.body().getCode() == 401) {
                    // On 401 the alert is shown and the local session stays.
                    showOuathAlert(response.body().getMessage());
                } else {
                    Utils.showToast(MainActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                t.printStackTrace();
                hideProgress();
                Utils.showToast(MainActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    private void clearUserAndOpenLogin() {
        // The stored user is removed, then re-read, and only then are the PIN and logged-out flag
        // set and saved, so the login screen finds them.
        app.user.remove(this);
        // A fresh read drops the session fields remove() leaves on the old object.
        app.user = new User(this);
        app.user.pin_number = "";
        app.user.isLogedout = true;
        app.user.update(this);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts login on an empty back stack, and finishAffinity closes
        // the activities left in this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        finishAffinity();
    }
}
