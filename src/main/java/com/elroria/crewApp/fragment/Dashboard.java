/*
 * Builds the home dashboard from a payload passed in the fragment arguments. It fills the profile,
 * job count, document, technical assessment and timesheet views, and wires tiles that open other
 * screens. A collapsible job status panel keeps its choices in four string fields (status,
 * subStatus, notWorkingStatus, notWorkingSubStatus), which the switch and check box listeners keep
 * consistent. Done or the share icon validates those fields in handleAddStatusCondition and posts
 * them through callApiforAddJobStatus. A successful post opens a yes/no dialog whose listener
 * either opens the share screen or writes the chosen status back to the labels and the payload.
 * When the payload exists, a banner request runs each time the view is created, and the banner
 * appears only if a stored banner id and closed flag allow it.
 */
package com.elroria.crewApp.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.Current_Previous_HitchShowActivity;
import com.elroria.crewApp.activity.ActivityJobAlerts;
import com.elroria.crewApp.activity.JobStatusLogActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.MyDocumentActivity;
import com.elroria.crewApp.activity.MyJobsActivity;
import com.elroria.crewApp.activity.ShareJobActivity;
import com.elroria.crewApp.activity.UpdateProfileActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.banner.DashboardBannerModel;
import com.elroria.crewApp.api.homeScreenUserDataModel.HomeSrcDetailPayload;
import com.elroria.crewApp.api.jobStatus.JobStatusModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.SwitchButton;
import com.elroria.crewApp.utils.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosted only by MainActivity, which it casts to for localized text, progress display, dialogs,
 * preferences and fragment switching; it also handles its own tile clicks through the shared
 * onClick switch.
 */
public class Dashboard extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity() in onViewCreated and used without a null check in every later method,
     * so the fragment must be attached to a MainActivity.
     */
    private MainActivity mainActivity;
    private RelativeLayout profileImageText;

    private String type = "";
    /**
     * May be null when no payload was passed; every block that reads it checks for null first.
     * onNoItemClick updates its user data in place, so later reads by setjobStatusFromAPI see the
     * newly chosen status.
     */
    private HomeSrcDetailPayload homeUserData;
    /**
     * Assigned in onCreateView, which the framework calls before onViewCreated, where it is used
     * to record the home_visit flag.
     */
    private Get app;
    private CircleImageView img_profile;

    private TextView txt_name;
    private ConstraintLayout basicprofile, innerSetting,const_JobAlertNotification;
    private CardView card_recoJobView, card_searchJobView, lyt_timesheet,card_tech_banner;
    private TextView txt_myjobs, txt_applied, lbl_jobAlert, lbl_setting, txt_bids, txt_awarded, txt_wishlist,
            txt_searchjob, txt_totalDocCount, lbl_enableNotification, lbl_subjobAlert, lbl_myDocument, lbl_totalNumberDoc;
    private TextView txt_reco_job, txt_lbl_timesheet, txt_timesheet_view, txt_tech_evalution, txt_job_status1, txt_job_status2;
    private TextView txt_profilename, txt_descipline, txt_getid, txt_profie_complete;
    private TextView txt_tech_desg, txt_tech_lasttime;
    private SeekBar txt_profie_seekbar;
    private TextView txt_applied_count, txt_bids_count, txt_awarded_count, txt_wishlist_count, txt_searchjob_count, txt_reco_job_count, txt_viewjobstatus;
    private LinearLayout lyt_applied, lyt_bids, lyt_awarded, lyt_wishlist;
    private LinearLayout lyt_subItemWorking;
    private CheckBox rd_offhitch, rd_onhitch, rd_nonrotational, rd_openForNewJob;
    private Button btn_done;
    private SwitchButton chk_working, chk_notworking;
    private ImageView openClosedArrow, jobStatusShare;
    private TextView txt_working, txt_notworking, txt_cur_job,txt_updateProfile;
    private View view1, view2, view3, view4;
    private ConstraintLayout jobStatusSetting;
    private ConstraintLayout const_tranprentView;
    private Animation slide_down;
    private Animation slide_up;
    /**
     * True while the job status panel is expanded; the arrow click flips it, and the dialog's No
     * path sets it back to false when it collapses the panel.
     */
    private boolean isViewVisible = false;
    /**
     * Working sub status: one of On hitch, Off hitch or Non rotational while a sub status box is
     * checked, otherwise empty. It is meaningful only when status is Working.
     */
    private String subStatus = "";
    private String notWorkingSubStatus = "";
    /**
     * Either Working or empty. The Not Working switch empties it, so status and notWorkingStatus
     * are never both set by the switch listeners.
     */
    private String status = "";
    private String notWorkingStatus = "";
    /**
     * Filled from the preloaded message in a successful status post (empty when the response has
     * none) and passed to the share screen as the jobDescription extra.
     */
    private String jobDescriptionMsg = "";
    private CardView   const_faq;

    /**
     * Set to true only when both push and email flags are exactly 0, which is also when the job
     * alert toggle starts unchecked.
     */
    private Boolean defaultAction=false;
    private ToggleButton jobAlertNotiEnableSwitch;
    private ConstraintLayout const_myDocument;

    //Banner
    private ConstraintLayout lyt_bannerView;
    private ImageView iv_bannerClose;
    private TextView txt_bannerText;
    private ImageView iv_bannerImage;
    /**
     * Holds the payload of the last successful banner response; the close button stores its id so
     * a later response with the same id is not shown.
     */
    private DashboardBannerModel.DashboardBannerPayload bannerResponse;
    /**
     * Both point at the BannerData preferences file. They are opened in onViewCreated before the
     * banner request starts, because the close handler and the banner callback write through this
     * editor.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Left empty because the framework recreates fragments through a public no-argument
     * constructor; all inputs arrive through the arguments bundle set in newInstance.
     */
    public Dashboard() {

    }

    /**
     * Stores the type string and the Parcelable payload in the arguments, so they survive the
     * fragment being destroyed and recreated by the framework.
     */
    public static Dashboard newInstance(String type, HomeSrcDetailPayload homeUserData) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putParcelable("homeUserData", homeUserData);
        Dashboard fragment = new Dashboard();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application object is cast to Get here, before the layout is inflated; onViewCreated
        // depends on this field being set.
        app = (Get) getActivity().getApplicationContext();

        return inflater.inflate(R.layout.dashboard, container, false);
    }

    /**
     * Built in onViewCreated and passed to the yes/no dialog by callApiforAddJobStatus with the
     * tag ShareJob; both callbacks ignore any other tag.
     */
    private CommonDialogListener listenerYesNO;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The home_visit flag is written before the arguments are read. Any exception in this
        // block is printed and execution continues with whatever fields were assigned.
        try {
            app.user.setBoolPrefsValue(getActivity(), "home_visit", true);

            type = getArguments().getString("type");
            homeUserData = getArguments().getParcelable("homeUserData");
            mainActivity = (MainActivity) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Configures the shared image loader with memory and disk caching. It is initialized here,
        // on each view creation, before the profile photo and banner image are loaded through it.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)

                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity())
                .defaultDisplayImageOptions(defaultOptions)
                .build();
        ImageLoader.getInstance().init(config);
        img_profile = view.findViewById(R.id.img_profile);
        txt_name = view.findViewById(R.id.name_char);
        profileImageText = view.findViewById(R.id.profileImageText);


        // The banner preferences and editor must exist before getBannerAPI runs, because the
        // response callback writes the icon address through this editor.
        prefs = mainActivity.getSharedPreferences("BannerData", Context.MODE_PRIVATE);
        editor = prefs.edit();

        // The request is asynchronous. Retrofit delivers callbacks on the Android main thread, so
        // the callback can only run after this method returns, by which point the banner views
        // looked up further down are assigned.
        if (homeUserData!=null){
            getBannerAPI();
        }

        // A non-empty photo address takes priority: the photo is loaded into the round image and
        // the initials box is hidden. Otherwise initials are derived from the name, or a
        // placeholder is shown.
        if (homeUserData != null && homeUserData.getUserData() != null && homeUserData.getUserData().getProfilePhoto() != null && !homeUserData.getUserData().getProfilePhoto().isEmpty()) {
            if (img_profile != null) {
                ImageLoader.getInstance().displayImage(homeUserData.getUserData().getProfilePhoto(), img_profile);
                profileImageText.setVisibility(View.INVISIBLE);
                img_profile.setVisibility(View.VISIBLE);
            }
        } else {
            if (homeUserData!=null && homeUserData.getUserData()!=null && homeUserData.getUserData().getName()!=null && homeUserData.getUserData().getName().length()>0) {
                profileImageText.setVisibility(View.VISIBLE);
                img_profile.setVisibility(View.INVISIBLE);

                // Initials come from the first two space-separated words. For example, Jane Smith
                // gives JS. Jane alone, or Jane with a trailing space (split drops trailing empty
                // parts), gives one word and so J. Jane followed by two spaces and Smith gives an
                // empty second part, so only J is shown.
                String[] separated = homeUserData.getUserData().getName().split(" ");
                if (separated.length>1){
                    if ((separated[0]!=null && !String.valueOf(separated[0]).isEmpty()) && (separated[1] != null && !String.valueOf(separated[1]).isEmpty())) {
                        String firstChar = String.valueOf(separated[0].charAt(0));
                        String secondChar = String.valueOf(separated[1].charAt(0));
                        String setTxt = firstChar + secondChar;
                        txt_name.setText(setTxt);
                    } else if (homeUserData.getUserData().getName() != null && !homeUserData.getUserData().getName().isEmpty()){
                        String firstChar = String.valueOf(homeUserData.getUserData().getName().charAt(0));
                        txt_name.setText(firstChar);
                    }else {
                        profileImageText.setVisibility(View.GONE);
                        img_profile.setVisibility(View.VISIBLE);
                        img_profile.setImageResource(R.drawable.profile_placeholder);
                    }
                }else {
                    if (homeUserData.getUserData().getName() != null && !homeUserData.getUserData().getName().isEmpty()){
                        String firstChar = String.valueOf(homeUserData.getUserData().getName().charAt(0));
                        txt_name.setText(firstChar);
                    }
                }
            } else {
                // No photo and no usable name: the initials box is removed from layout and the
                // placeholder drawable fills the round image.
                profileImageText.setVisibility(View.GONE);
                img_profile.setVisibility(View.VISIBLE);
                img_profile.setImageResource(R.drawable.profile_placeholder);
            }
        }
        basicprofile = view.findViewById(R.id.basicprofile);
        txt_myjobs = view.findViewById(R.id.txt_myjobs);
        lyt_applied = view.findViewById(R.id.lyt_applied);
        lyt_bids = view.findViewById(R.id.lyt_bids);
        lyt_awarded = view.findViewById(R.id.lyt_awarded);
        lyt_wishlist = view.findViewById(R.id.lyt_wishlist);
        card_searchJobView = view.findViewById(R.id.card_searchJobView);
        card_recoJobView = view.findViewById(R.id.card_recoJobView);
        lyt_timesheet = view.findViewById(R.id.lyt_timesheet);
        card_tech_banner = view.findViewById(R.id.card_tech_banner);
        const_myDocument =  view.findViewById(R.id.const_myDocument);
        const_JobAlertNotification =  view.findViewById(R.id.const_JobAlertNotification);
        lbl_jobAlert =  view.findViewById(R.id.lbl_jobAlert);
        lbl_jobAlert.setText(mainActivity.getLocaliseString(ConstantsDynamicText.k_job_alert_nitification));
        lbl_enableNotification =  view.findViewById(R.id.lbl_enableNotification);
        lbl_enableNotification.setText(mainActivity.getLocaliseString(ConstantsDynamicText.k_to_enable_noti_job_alert_noti));
        lbl_myDocument =  view.findViewById(R.id.lbl_myDocument);
        lbl_myDocument.setText(mainActivity.getLocaliseString(ConstantsDynamicText.k_my_document));
        lbl_totalNumberDoc =  view.findViewById(R.id.lbl_totalNumberDoc);
        lbl_totalNumberDoc.setText(mainActivity.getLocaliseString(ConstantsDynamicText.k_total_no_document));
        txt_totalDocCount =  view.findViewById(R.id.txt_totalDocCount);
        // The toggle's label and both on/off texts are cleared, so the toggle shows no caption
        // text in either state.
        jobAlertNotiEnableSwitch =  view.findViewById(R.id.switchPermanentAddress);
        jobAlertNotiEnableSwitch.setText(null);
        jobAlertNotiEnableSwitch.setTextOn(null);
        jobAlertNotiEnableSwitch.setTextOff(null);
        innerSetting = view.findViewById(R.id.innerSetting);

        // The panel is an overlay that starts hidden. The arrow handler shows and hides it, and
        // the no-op click listener below keeps taps inside it from falling through.
        jobStatusSetting = view.findViewById(R.id.jobStatusSetting);
        jobStatusSetting.setClickable(true);

        jobStatusSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consumes clicks so they don't reach the views underneath
            }
        });
        
        
        txt_cur_job = view.findViewById(R.id.txt_cur_job);
        txt_cur_job.setText(mainActivity.getLocaliseString(ConstantsDynamicText.k_current_job_status));
        txt_job_status1 = view.findViewById(R.id.txt_job_status1);
        txt_job_status2 = view.findViewById(R.id.txt_job_status2);
        openClosedArrow = view.findViewById(R.id.openClosedArrow);
        jobStatusShare = view.findViewById(R.id.share);


        txt_working = view.findViewById(R.id.txt_working);
        txt_working.setText(mainActivity.getLocaliseString(ConstantsDynamicText.k_working));
        txt_notworking = view.findViewById(R.id.txt_notworking);
        txt_notworking.setText(mainActivity.getLocaliseString(ConstantsDynamicText.k_notworking));
        chk_working = view.findViewById(R.id.chk_working);
        chk_notworking = view.findViewById(R.id.chk_notworking);
        rd_onhitch = view.findViewById(R.id.rd_onhitch);
        rd_offhitch = view.findViewById(R.id.rd_offhitch);
        rd_nonrotational = view.findViewById(R.id.rd_nonrotational);
        rd_openForNewJob = view.findViewById(R.id.rd_openForNewJob);
        lyt_subItemWorking = view.findViewById(R.id.lyt_subItemWorking);
        const_tranprentView = view.findViewById(R.id.const_tranprentView);


        btn_done = view.findViewById(R.id.btn_done);
        btn_done.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_update_job_status));


        txt_viewjobstatus = view.findViewById(R.id.txt_viewjobstatus);
        txt_viewjobstatus.setText(mainActivity.getLocaliseString(ConstantsDynamicText.k_view_job_status_log));
        lbl_subjobAlert = view.findViewById(R.id.lbl_subjobAlert);
        lbl_subjobAlert.setText(mainActivity.getLocaliseString(ConstantsDynamicText.k_job_alert));
        lbl_setting = view.findViewById(R.id.lbl_setting);
        lbl_setting.setText(mainActivity.getLocaliseString(ConstantsDynamicText.k_setting));

        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);
        view4 = view.findViewById(R.id.view4);
        // slide_down (loaded from anim_slider_out) plays on the inner panel when it expands, and
        // slide_up when it collapses.
        slide_down = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slider_out);
        slide_up = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_up);


        const_faq = view.findViewById(R.id.const_faq);

        // Receives the result of the share question raised after a successful status post. Yes
        // opens the share screen, and No applies the new status to the on-screen labels and closes
        // the panel.
        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String from) {
                // The share icon was disabled when tapped; it is re-enabled before leaving, so it
                // works again on return.
                if (from.equalsIgnoreCase("ShareJob")) {
                    jobStatusShare.setClickable(true);
                    Intent intent = new Intent(mainActivity, ShareJobActivity.class);
                    // Because && binds tighter than ||, this reads: (Working and Non rotational)
                    // or status equals Not Working or (Not Working and Open for new job). Working
                    // with On hitch therefore sends Text. Not Working with Open for new job sends
                    // ProfileText. Not Working with no sub status sends Text, since the not
                    // working switch empties status.
                    if (status != null && status.equalsIgnoreCase("Working") && subStatus.equalsIgnoreCase("Non rotational") || ((status != null && status.equalsIgnoreCase("Not Working")) || ((notWorkingStatus != null && notWorkingStatus.equalsIgnoreCase("Not Working") && notWorkingSubStatus.equalsIgnoreCase("Open for new job"))))) {
                        intent.putExtra("type", "ProfileText");
                        Log.d("====== Job Status", "onClick: " + status + "-------" + subStatus);
                    } else {
                        Log.d("====== Job Status", "onClick: " + status + "-------" + subStatus);
                        intent.putExtra("type", "Text");
                    }

                    intent.putExtra("jobDescription", jobDescriptionMsg);
                    startActivity(intent);
                    mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }


            }

            // Runs when the user declines to share: the status the server accepted is copied to
            // both labels and into the payload, and the panel collapses.
            @Override
            public void onNoItemClick(String from) {
                if (from.equalsIgnoreCase("ShareJob")) {
                    jobStatusShare.setClickable(true);

                    // status is checked before notWorkingStatus and subStatus before
                    // notWorkingSubStatus, so the Working values win when both are filled; a dash
                    // marks a missing value.
                    if (status != null && !status.isEmpty()) {
                        txt_job_status1.setText(status);
                        if (homeUserData != null && homeUserData.getUserData() != null) {
                            homeUserData.getUserData().setJobStatus(status);
                        }
                    } else if (notWorkingStatus != null && !notWorkingStatus.isEmpty()) {
                        txt_job_status1.setText(notWorkingStatus);
                        if (homeUserData != null && homeUserData.getUserData() != null) {
                            homeUserData.getUserData().setJobStatus(notWorkingStatus);
                        }
                    } else {
                        txt_job_status1.setText("-");
                    }

                    if (subStatus != null && !subStatus.isEmpty()) {
                        txt_job_status2.setText(subStatus);
                        if (homeUserData != null && homeUserData.getUserData() != null) {
                            homeUserData.getUserData().setJobSubStatus(subStatus);
                        }
                    } else if (notWorkingSubStatus != null && !notWorkingSubStatus.isEmpty()) {
                        txt_job_status2.setText(notWorkingSubStatus);
                        if (homeUserData != null && homeUserData.getUserData() != null) {
                            homeUserData.getUserData().setJobSubStatus(notWorkingSubStatus);
                        }
                    } else {
                        txt_job_status2.setText("-");
                    }

                    // Collapses the panel the same way the arrow does: the arrow is reset,
                    // slide_up starts, and the panel is hidden only after 500 ms, so the animation
                    // can play before the view is removed.
                    isViewVisible = false;
                    openClosedArrow.setRotation(360);
                    innerSetting.startAnimation(slide_up);
                    // The Handler is created on the main thread here, so the delayed hide runs on
                    // the UI thread.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jobStatusSetting.setVisibility(View.GONE);
                            handler.removeCallbacks(null);
                        }
                    }, 500);

                }


            }
        };

        // Each of these views is dispatched by view id in this fragment's onClick switch, which
        // opens the matching screen or runs the status actions.
        basicprofile.setOnClickListener(this);
        lyt_applied.setOnClickListener(this);
        lyt_bids.setOnClickListener(this);
        lyt_awarded.setOnClickListener(this);
        lyt_wishlist.setOnClickListener(this);
        card_searchJobView.setOnClickListener(this);
        card_recoJobView.setOnClickListener(this);
        lyt_timesheet.setOnClickListener(this);
        const_myDocument.setOnClickListener(this);
        openClosedArrow.setOnClickListener(this);
        jobStatusShare.setOnClickListener(this);
        btn_done.setOnClickListener(this);
        txt_viewjobstatus.setOnClickListener(this);
        const_faq.setOnClickListener(this);

        jobAlertNotiEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        // A tap on this transparent view opens the job alerts screen with the same slide
        // transition used by the other tiles.
        const_tranprentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(getActivity(),ActivityJobAlerts.class);
                startActivity(mainIntent);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
        
        // These three boxes behave like one radio group: checking one unchecks the other two, and
        // unchecking the checked one leaves subStatus empty.
        rd_onhitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rd_onhitch.setChecked(true);
                    rd_offhitch.setChecked(false);
                    rd_nonrotational.setChecked(false);
                    // subStatus is set after the other boxes are unchecked on purpose.
                    // CompoundButton fires a listener only on a real state change, and the box
                    // being cleared runs its own listener, which empties subStatus. For example,
                    // moving from On hitch to Off hitch clears subStatus and then sets it to Off
                    // hitch.
                    subStatus = "On hitch";
                } else
                    subStatus = "";
            }
        });
        rd_offhitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rd_offhitch.setChecked(true);
                    rd_onhitch.setChecked(false);
                    rd_nonrotational.setChecked(false);
                    subStatus = "Off hitch";
                } else
                    subStatus = "";

            }
        });
        rd_nonrotational.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rd_nonrotational.setChecked(true);
                    rd_offhitch.setChecked(false);
                    rd_onhitch.setChecked(false);
                    subStatus = "Non rotational";
                } else
                    subStatus = "";
            }
        });
        // The single Not Working sub option. Calling setChecked with the state it already has does
        // not fire this listener again, so the call inside does not loop.
        rd_openForNewJob.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rd_openForNewJob.setChecked(true);
                    notWorkingSubStatus = "Open for new job";
                } else {
                    rd_openForNewJob.setChecked(false);
                    notWorkingSubStatus = "";
                }
            }
        });

        // Turning Working on resets the Working sub status, shows the sub options unchecked and
        // turns the Not Working switch off. Turning it off hides the sub options and empties
        // status and subStatus.
        chk_working.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    status = "Working";
                    notWorkingStatus = "";
                    subStatus = "";
                    lyt_subItemWorking.setVisibility(View.VISIBLE);
                    rd_onhitch.setChecked(false);
                    rd_offhitch.setChecked(false);
                    rd_nonrotational.setChecked(false);
                    chk_notworking.setChecked(false);
                } else {
                    status = "";
                    subStatus = "";
                    lyt_subItemWorking.setVisibility(View.GONE);
                    rd_onhitch.setChecked(false);
                    rd_offhitch.setChecked(false);
                    rd_nonrotational.setChecked(false);
                }
            }
        });

        // Turning Not Working on empties both Working fields and the Not Working sub status, turns
        // the Working switch off, and shows the open-for-new-job box with its divider. Turning it
        // off hides them and empties the Not Working fields.
        chk_notworking.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    status = "";
                    notWorkingStatus = "Not Working";
                    subStatus = "";
                    notWorkingSubStatus = "";
                    chk_working.setChecked(false);
                    rd_openForNewJob.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                } else {
                    notWorkingStatus = "";
                    subStatus = "";
                    notWorkingSubStatus = "";
                    rd_openForNewJob.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                }
            }
        });

        //set Localise String of all label
        txt_updateProfile =  view.findViewById(R.id.txt_updateProfile);
        txt_updateProfile.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_Update_profile));
        txt_applied = view.findViewById(R.id.txt_applied);
        txt_applied.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_applied));
        txt_bids = view.findViewById(R.id.txt_bids);
        txt_bids.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_bids));
        txt_awarded = view.findViewById(R.id.txt_awarded);
        txt_awarded.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_awarded));
        txt_wishlist = view.findViewById(R.id.txt_wishlist);
        txt_wishlist.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_wishlist));

        txt_searchjob = view.findViewById(R.id.txt_searchjob);
        txt_searchjob.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_search_jobs));
        txt_reco_job = view.findViewById(R.id.txt_reco_job);
        txt_reco_job.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_recommended_jobs));
        txt_lbl_timesheet = view.findViewById(R.id.txt_lbl_timesheet);
        txt_lbl_timesheet.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_timesheet));
        txt_timesheet_view = view.findViewById(R.id.txt_timesheet_view);
        txt_timesheet_view.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_view));
        txt_tech_evalution = view.findViewById(R.id.txt_tech_evalution);
        txt_tech_evalution.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_technical_evaluation));
        txt_myjobs.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_myjob));

        //lable name set here
        txt_profilename =  view.findViewById(R.id.txt_profilename);
        txt_descipline =  view.findViewById(R.id.txt_descipline);
        txt_getid =  view.findViewById(R.id.txt_getid);
        txt_profie_complete =  view.findViewById(R.id.txt_profie_complete);
        txt_profie_seekbar =  view.findViewById(R.id.txt_profie_seekbar);
        txt_applied_count =  view.findViewById(R.id.txt_applied_count);
        txt_bids_count =  view.findViewById(R.id.txt_bids_count);
        txt_awarded_count =  view.findViewById(R.id.txt_awarded_count);
        txt_wishlist_count =  view.findViewById(R.id.txt_wishlist_count);
        txt_searchjob_count =  view.findViewById(R.id.txt_searchjob_count);
        txt_reco_job_count =  view.findViewById(R.id.txt_reco_job_count);
        txt_tech_desg =  view.findViewById(R.id.txt_tech_desg);
        txt_tech_lasttime =  view.findViewById(R.id.txt_tech_lasttime);
        txt_tech_desg.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_technical_no_role));
        txt_tech_lasttime.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_technical_no_date));


        //Banner
        lyt_bannerView =  view.findViewById(R.id.lyt_bannerView);
        iv_bannerClose =  view.findViewById(R.id.iv_bannerClose);
        txt_bannerText =  view.findViewById(R.id.txt_bannerText);
        iv_bannerImage =  view.findViewById(R.id.iv_bannerImage);

        //Banner Dialog close
        iv_bannerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the current banner id and a closed flag. getBannerAPI shows a banner only
                // while that flag is false, and nothing in this class sets it back, so after a
                // close this class does not show a banner again.
                editor.putString(Constants.BANNER_ID, bannerResponse.getId().toString());
                editor.putBoolean(Constants.BANNER_CLOSED, true);
                editor.commit();
                editor.apply();
                lyt_bannerView.setVisibility(View.GONE);
            }
        });


        // The sub option rows start hidden; setjobStatusFromAPI below reveals whichever one
        // matches the stored status.
        lyt_subItemWorking.setVisibility(View.GONE);
        rd_openForNewJob.setVisibility(View.GONE);

        if (homeUserData != null && homeUserData.getUserData() != null) {
            if (homeUserData.getUserData().getRole() != null && !homeUserData.getUserData().getRole().isEmpty()) {
                txt_descipline.setText(homeUserData.getUserData().getRole());
            }
            if (homeUserData.getUserData().getName() != null && !homeUserData.getUserData().getName().isEmpty()) {
                txt_profilename.setText(homeUserData.getUserData().getName());
            } else {
                txt_profilename.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_fill_your_name));
            }
            // The id line is shown as a localized prefix followed by the value, and it is removed
            // from layout when the value is null or empty.
            if (homeUserData.getUserData().getGetId() != null && !homeUserData.getUserData().getGetId().isEmpty()) {
                txt_getid.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_get_id_colon) + homeUserData.getUserData().getGetId());
            } else {
                txt_getid.setVisibility(View.GONE);
            }
            // The percentage feeds both the text and the seek bar. For example, 75 shows 75
            // followed by the localized suffix and puts the bar at 75 of the default maximum of
            // 100.
            if (homeUserData.getUserData().getProfileCompleted() != null) {
                txt_profie_complete.setText(homeUserData.getUserData().getProfileCompleted() + ((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_percent_complete_profile));
                txt_profie_seekbar.setProgress(homeUserData.getUserData().getProfileCompleted());
            }
            if (homeUserData.getUserData().getDocuments_count() != null) {
                txt_totalDocCount.setText(homeUserData.getUserData().getDocuments_count().toString());
            }
            if (homeUserData.getUserData().getJobStatus() != null && !homeUserData.getUserData().getJobStatus().isEmpty()) {
                txt_job_status1.setText(homeUserData.getUserData().getJobStatus().toString());
            } else {
                txt_job_status1.setText("-");
            }

            if (homeUserData.getUserData().getJobSubStatus() != null && !homeUserData.getUserData().getJobSubStatus().isEmpty()) {
                txt_job_status2.setText(homeUserData.getUserData().getJobSubStatus().toString());
            } else {
                txt_job_status2.setText("-");
            }
            // With neither a status nor a sub status stored, the panel defaults to Not Working
            // with a localized label and the switch on. A later Done then submits Not Working with
            // an empty sub status unless the user changes it.
            if((homeUserData.getUserData().getJobStatus()==null || homeUserData.getUserData().getJobStatus().isEmpty()) && (homeUserData.getUserData().getJobSubStatus()==null || homeUserData.getUserData().getJobSubStatus().isEmpty()))
            {
                txt_job_status1.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_notworking));
                txt_job_status2.setText("-");
                chk_notworking.setChecked(true);
                notWorkingStatus = "Not Working";

            }
            // The toggle starts unchecked only when both flags are present and equal to 0. Push 0
            // with email 1, or a missing push flag, leaves it checked.
            if (homeUserData.getUserData().getIsPushEnable()!=null && homeUserData.getUserData().getIsPushEnable()==0 && homeUserData.getUserData().getIsEmailEnable()!=null && homeUserData.getUserData().getIsEmailEnable()==0){
                defaultAction=true;
                jobAlertNotiEnableSwitch.setChecked(false);
            }else {
                jobAlertNotiEnableSwitch.setChecked(true);
                defaultAction=false;
            }
            // Checks the switch and boxes that match the stored status, so the panel already
            // reflects it when first opened.
            setjobStatusFromAPI();
            // When this flag is 1, the switches, sub status boxes and Done button are disabled.
            // The panel can still be opened to view the stored status.
            if (homeUserData.getUserData().getJobStatusUpdatedByGet() != null && homeUserData.getUserData().getJobStatusUpdatedByGet() == 1) {
                disableJobStatusViews();
            }

            // The seek bar only displays progress, so touches are swallowed
            txt_profie_seekbar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

            // The timesheet tile is hidden here; the technical data block below makes the final
            // decision on its visibility.
            lyt_timesheet.setVisibility(View.GONE);
        }


        // Each count is shown by joining an empty string with the number, so only counts that are
        // present are written; absent ones keep the layout's text.
        if (homeUserData != null && homeUserData.getJobData() != null) {
            if (homeUserData.getJobData() != null && homeUserData.getJobData().getAppliedJobs() != null) {
                txt_applied_count.setText("" + homeUserData.getJobData().getAppliedJobs());
            }
            if (homeUserData.getJobData() != null && homeUserData.getJobData().getBids() != null) {
                txt_bids_count.setText("" + homeUserData.getJobData().getBids());
            }
            if (homeUserData.getJobData() != null && homeUserData.getJobData().getAwarded() != null) {
                txt_awarded_count.setText("" + homeUserData.getJobData().getAwarded());
            }
            if (homeUserData.getJobData() != null && homeUserData.getJobData().getWishList() != null) {
                txt_wishlist_count.setText("" + homeUserData.getJobData().getWishList());
            }
            if (homeUserData.getJobData() != null && homeUserData.getJobData().getSearchedJobs() != null) {
                txt_searchjob_count.setText("" + homeUserData.getJobData().getSearchedJobs());
            }
            if (homeUserData.getJobData() != null && homeUserData.getJobData().getRecomendedJobs() != null) {
                txt_reco_job_count.setText("" + homeUserData.getJobData().getRecomendedJobs());
            }
        }

        // When technical data exists, timesheet visibility comes from the user data. The tile
        // needs three things: a timesheet flag equal to Yes in any case, an erp flag beginning
        // with an upper-case Y, and a non-zero erp id. Yes, Yes and 12.0 show it; Yes, yes and
        // 12.0 do not, because startsWith is case-sensitive.
        if (homeUserData != null && homeUserData.getTechnicalData() != null) {
            if (homeUserData.getTechnicalData() != null && homeUserData.getTechnicalData().getRoleAssessedFor() != null && !homeUserData.getTechnicalData().getRoleAssessedFor().isEmpty()) {
                txt_tech_desg.setText(homeUserData.getTechnicalData().getRoleAssessedFor());
            }
            if (homeUserData.getTechnicalData() != null && homeUserData.getTechnicalData().getDateOfTechnicalAssessment() != null && !homeUserData.getTechnicalData().getDateOfTechnicalAssessment().isEmpty()) {
                txt_tech_lasttime.setText(((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_last_conducted_at) + " " + homeUserData.getTechnicalData().getDateOfTechnicalAssessment());
            }
            lyt_timesheet.setVisibility(View.GONE);
            if (homeUserData.getUserData() != null && homeUserData.getUserData().getIs_timesheet_on() != null && homeUserData.getUserData().getIs_timesheet_on().equalsIgnoreCase("Yes") && homeUserData.getUserData().getIs_erp() != null && homeUserData.getUserData().getIs_erp().startsWith("Y")) {
                // The erp id is cast to Double, so when present it must hold a Double; 0.0 counts
                // as having no id.
                if (homeUserData.getUserData().getErp_id() != null && ((Double) homeUserData.getUserData().getErp_id()).doubleValue() != 0.0) {
                    lyt_timesheet.setVisibility(View.VISIBLE);
                } else {
                    lyt_timesheet.setVisibility(View.GONE);
                }
            } else {
                lyt_timesheet.setVisibility(View.GONE);
            }

        } else {
            // Without a payload or technical data, the same rule is applied to the values saved in
            // TimesheetData preferences, as strings.
            SharedPreferences pref = getContext().getSharedPreferences("TimesheetData", Context.MODE_PRIVATE);
            String isErp = pref.getString("isErp", "");
            String erpId = pref.getString("erpId", "");
            String isTimesheet = pref.getString("isTimesheet", "");
            if (isErp != null && isTimesheet != null && isTimesheet.equalsIgnoreCase("Yes") && isErp != null && isErp.startsWith("Y")) {
                // Here only the exact text 0.0 counts as no erp id; any other saved text shows the
                // tile if the flags pass.
                if (erpId != null && !erpId.equals("0.0")) {
                    lyt_timesheet.setVisibility(View.VISIBLE);
                } else {
                    lyt_timesheet.setVisibility(View.GONE);
                }
            } else {
                lyt_timesheet.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Disables every control that can change or submit the job status. The share icon and the
     * arrow stay active.
     */
    private void disableJobStatusViews() {
        chk_working.setEnabled(false);
        chk_notworking.setEnabled(false);
        rd_onhitch.setEnabled(false);
        rd_offhitch.setEnabled(false);
        rd_nonrotational.setEnabled(false);
        rd_openForNewJob.setEnabled(false);
        btn_done.setEnabled(false);
    }

    /**
     * Shows progress and requests the banner with the authorized header. On success, the banner is
     * shown or hidden depending on the stored banner id, the closed flag, the date range and the
     * last icon address.
     */
    private void getBannerAPI() {
        APIinterface apiService = APIClient.getClient().create(APIinterface.class);
        mainActivity.viewProgress();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("status", status);
        params.put("sub_status", subStatus);

        // Only the auth header is sent with this request.
        Call<DashboardBannerModel> call = apiService.getBannerAPI(mainActivity.getHeaderWithAuth());
        call.enqueue(new Callback<DashboardBannerModel>() {
            @Override
            public void onResponse(Call<DashboardBannerModel> call, Response<DashboardBannerModel> response) {
                mainActivity.hideProgress();
                // A missing body, payload or message is treated as an error and shows a generic
                // toast, leaving the banner's visibility unchanged. A code other than 1 hides the
                // banner.
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getMessage() != null) {
                    if (response.body().getCode() == 1) {
                        bannerResponse = response.body().getPayload();
                        SharedPreferences prefs = mainActivity.getSharedPreferences("BannerData", Context.MODE_PRIVATE);
                        String bannerId = prefs.getString(Constants.BANNER_ID, "");
                        Boolean bannerClosed = prefs.getBoolean(Constants.BANNER_CLOSED, false);
                        String iconPath = prefs.getString("", "");
                        // The banner is considered only when its id differs from the id saved by
                        // the close button and the closed flag is false; otherwise it stays
                        // hidden.
                        if (!bannerId.equalsIgnoreCase(response.body().getPayload().getId().toString()) && !bannerClosed) {
                            // The start and end dates are checked against the current time using
                            // the activity's isGreterBanner and isLessBanner. In addition, the
                            // banner must have no icon, or an icon whose 480x480 address differs
                            // from the one saved last time.
                            if (mainActivity.isGreterBanner(bannerResponse.getStartDate(), Calendar.getInstance().getTime()) && mainActivity.isLessBanner(bannerResponse.getEndDate(), Calendar.getInstance().getTime())
                                    && (response.body().getPayload().getIconPath() == null || !iconPath.equalsIgnoreCase(response.body().getPayload().getIconPath().get480x480()))) {
                                // Saves the address being shown, or keeps the saved one when the
                                // payload has no icon. A banner whose image matches the saved
                                // address is then skipped by the check above on later visits.
                                editor.putString("", bannerResponse.getIconPath() != null ? bannerResponse.getIconPath().get480x480() : iconPath);
                                editor.commit();
                                editor.apply();
                                lyt_bannerView.setVisibility(View.VISIBLE);
                                // With an icon object, the 480x480 image replaces the text when
                                // its address is present; without one, or when that address is
                                // null, the banner text is shown and the image view hidden.
                                if (response.body().getPayload().getIconPath() != null) {
                                    try {
                                        if (response.body().getPayload().getIconPath().get480x480() == null) {
                                            txt_bannerText.setText(response.body().getPayload().getBannerText());
                                            txt_bannerText.setVisibility(View.VISIBLE);
                                            iv_bannerImage.setVisibility(View.GONE);
                                        } else {
                                            // Load image from service
                                            if (response.body().getPayload().getIconPath().get480x480() != null) {
                                                try {
                                                    ImageLoader.getInstance().displayImage(response.body().getPayload().getIconPath().get480x480(), iv_bannerImage);
                                                    txt_bannerText.setVisibility(View.GONE);
                                                    iv_bannerImage.setVisibility(View.VISIBLE);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    txt_bannerText.setText(response.body().getPayload().getBannerText());
                                    txt_bannerText.setVisibility(View.VISIBLE);
                                    iv_bannerImage.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A closed or already-closed banner id hides the layout.
                            lyt_bannerView.setVisibility(View.GONE);
                        }
                    } else {
                        lyt_bannerView.setVisibility(View.GONE);
                    }
                } else {
                    // A reply missing its body, payload or message shows the localized generic
                    // error.
                    Utils.showToast(getActivity(), mainActivity.getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<DashboardBannerModel> call, Throwable t) {
                // A transport failure hides the banner and toasts the exception message.
                mainActivity.hideProgress();
                // Log error here since request failed
                t.printStackTrace();
                lyt_bannerView.setVisibility(View.GONE);
                Utils.showToast(getActivity(), t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * The activity's lesson button is shown whenever this screen resumes. The share icon is
     * re-enabled because a share tap disables it until its flow ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        mainActivity.ib_lesson.setVisibility(View.VISIBLE);
        jobStatusShare.setClickable(true);
    }

    /**
     * Routes clicks by view id. Most tiles start an activity with the same slide-in transition;
     * the arrow, share and Done cases drive the job status panel.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.basicprofile:
                startActivity(new Intent(getActivity(), UpdateProfileActivity.class));
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            // The jobs tiles all open MyJobsActivity and differ only in the type extra:
            // AppliedJob, Bids, Awarded or Favourite.
            case R.id.lyt_applied: {

                Intent i = new Intent(getActivity(), MyJobsActivity.class);
                i.putExtra("type", "AppliedJob");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
            break;

            case R.id.lyt_bids: {

                Intent i = new Intent(getActivity(), MyJobsActivity.class);
                i.putExtra("type", "Bids");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
            break;

            case R.id.lyt_awarded: {

                Intent i = new Intent(getActivity(), MyJobsActivity.class);
                i.putExtra("type", "Awarded");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
            break;

            case R.id.lyt_wishlist: {

                Intent i = new Intent(getActivity(), MyJobsActivity.class);
                i.putExtra("type", "Favourite");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
            break;

            // Search swaps the host's fragment through openFragment instead of starting a new
            // activity.
            case R.id.card_searchJobView:
                ((MainActivity) getActivity()).openFragment("SearchJob");

                break;
            case R.id.lyt_timesheet:
                // The static firsttime flag on MainActivity is cleared before the timesheet screen
                // opens.
                MainActivity.firsttime = false;
                Intent intent = new Intent(getActivity(), Current_Previous_HitchShowActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);


                break;
            case R.id.const_myDocument:
                Intent intentDoc = new Intent(getActivity(), MyDocumentActivity.class);
                startActivity(intentDoc);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);

                break;

            case R.id.txt_viewjobstatus:
                startActivity(new Intent(getActivity(), JobStatusLogActivity.class));
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);

                break;

            // Toggles the panel. Opening rotates the arrow 180 degrees, slides the panel in and
            // re-applies the payload's status to the controls; closing hides it after the 500 ms
            // slide_up animation.
            case R.id.openClosedArrow:

                if (!isViewVisible) {
                    isViewVisible = true;
                    openClosedArrow.setRotation(180);
                    innerSetting.startAnimation(slide_down);
                    jobStatusSetting.setVisibility(View.VISIBLE);
                    if (homeUserData != null && homeUserData.getUserData() != null) {
                        setjobStatusFromAPI();
                    }

                } else {
                    isViewVisible = false;
                    openClosedArrow.setRotation(360);
                    innerSetting.startAnimation(slide_up);
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("==== handler", "run: Hello");
                            jobStatusSetting.setVisibility(View.GONE);
                            handler.removeCallbacks(null);
                        }
                    }, 500);
                }
                break;
            case R.id.share:
                // The icon is disabled against repeat taps. Every path that follows re-enables it:
                // each validation toast, each API outcome, and both dialog answers.
                jobStatusShare.setClickable(false);
                handleAddStatusCondition("Share");
                break;
            // Done runs the same validation and post as share. On success both show the same share
            // question, so the two buttons differ only in the tag passed along.
            case R.id.btn_done:
                handleAddStatusCondition("AddButton");
                break;
            case R.id.const_faq:
                ((MainActivity) getActivity()).startFAQ();
                break;


        }
    }

    /**
     * Preconditions: homeUserData and its user data are non-null. The sub status may be null. Any
     * Working sub status other than On hitch or Off hitch, including null, is treated as Non
     * rotational. An empty
     * or unknown status leaves the controls as they are.
     */
    private void setjobStatusFromAPI() {
        // setChecked on a sub status box fires its listener, which also sets subStatus and clears
        // the sibling boxes; the explicit assignments keep the fields right regardless of that
        // order.
        if (homeUserData.getUserData().getJobStatus() != null && homeUserData.getUserData().getJobStatus().equalsIgnoreCase("Working")) {
            chk_working.setChecked(true);
            lyt_subItemWorking.setVisibility(View.VISIBLE);
            status = "Working";
            if ("On hitch".equalsIgnoreCase(homeUserData.getUserData().getJobSubStatus())) {
                rd_onhitch.setChecked(true);
                subStatus = "On hitch";
            } else if ("Off hitch".equalsIgnoreCase(homeUserData.getUserData().getJobSubStatus())) {
                rd_offhitch.setChecked(true);
                subStatus = "Off hitch";
            } else {
                // rd_nonrotational's listener would write the same value, so setting subStatus
                // before checking the box leaves it as Non rotational.
                subStatus = "Non rotational";
                rd_nonrotational.setChecked(true);
            }
        } else if (homeUserData.getUserData().getJobStatus() != null && homeUserData.getUserData().getJobStatus().equalsIgnoreCase("Not Working")) {
            chk_notworking.setChecked(true);
            rd_openForNewJob.setVisibility(View.VISIBLE);
            notWorkingStatus = "Not Working";
            if ("Open for new job".equalsIgnoreCase(homeUserData.getUserData().getJobSubStatus())) {
                rd_openForNewJob.setChecked(true);
                notWorkingSubStatus = "Open for new job";
            }
        }
    }

    /**
     * Checks that a status is chosen before posting. Working requires a sub status; Not Working is
     * posted with whatever sub status it has, even an empty one.
     */
    private void handleAddStatusCondition(String from) {

        // Both fields empty means no switch is on. The toast ends the flow here and the share icon
        // is re-enabled.
        if (status.isEmpty() && notWorkingStatus.isEmpty()) {
            jobStatusShare.setClickable(true);
            Utils.showToast(getActivity(), "please select job status", Toast.LENGTH_SHORT);
        } else {
            // Working is checked first. For example, Working with On hitch posts (Working, On
            // hitch), while Working with no box checked only shows the sub status toast.
            if (status != null && status.equalsIgnoreCase("Working")) {
                if (!subStatus.isEmpty()) {
                    Log.d("====== Job Status", "onClick: " + status + "-------" + subStatus);
                    callApiforAddJobStatus(status, subStatus, from);

                } else {
                    jobStatusShare.setClickable(true);
                    Utils.showToast(getActivity(), "Please select working sub status", Toast.LENGTH_SHORT);

                }
            } else {
                // Any other case posts the Not Working values, for example (Not Working, Open for
                // new job) or (Not Working, empty).
                Log.d("====== Job Status", "onClick: " + notWorkingStatus + "-------" + notWorkingStatus);
                callApiforAddJobStatus(notWorkingStatus, notWorkingSubStatus, from);
            }
        }
    }

    /**
     * Posts the chosen status and sub status as a query map with the authorized header, and hides
     * the progress indicator in both callbacks.
     */
    private void callApiforAddJobStatus(String jobStatus, String SubStatus, String from) {
        APIinterface apiService = APIClient.getClient().create(APIinterface.class);
        mainActivity.viewProgress();
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("status", jobStatus);
        queryMap.put("sub_status", SubStatus);
        // The map keys status and sub_status carry the two values, and either value may be an
        // empty string.
        Call<JobStatusModel> call = apiService.addJobStatuslog(mainActivity.getHeaderWithAuth(), queryMap);
        call.enqueue(new Callback<JobStatusModel>() {
            @Override
            public void onResponse(Call<JobStatusModel> call, Response<JobStatusModel> response) {

                mainActivity.hideProgress();
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getMessage() != null) {
                    // Code 1 means the post was accepted: the preloaded message is kept for the
                    // share screen, and the share question opens with the ShareJob tag, which
                    // listenerYesNO handles.
                    if (response.body().getCode() == 1) {
                        if (response.body().getPayload().getPreloadedMessage() != null) {
                            jobDescriptionMsg = response.body().getPayload().getPreloadedMessage();
                        } else {
                            jobDescriptionMsg = "";
                        }
                        // Both the Share and AddButton sources open the identical dialog; any
                        // other source string opens nothing, and the icon stays as it was.
                        if (from.equalsIgnoreCase("Share")) {
                            jobStatusShare.setClickable(true);
                            mainActivity.commonDialogYesNoWithImage(mainActivity, listenerYesNO, mainActivity.getLocaliseString(ConstantsDynamicText.k_do_you_want_to_share_job_status), "ShareJob", false, R.drawable.job_share);
                        } else if (from.equalsIgnoreCase("AddButton")) {
                            jobStatusShare.setClickable(true);
                            mainActivity.commonDialogYesNoWithImage(mainActivity, listenerYesNO, mainActivity.getLocaliseString(ConstantsDynamicText.k_do_you_want_to_share_job_status), "ShareJob", false, R.drawable.job_share);
                        }
                    } else {
                        // A rejected post shows the server's message and re-enables the share
                        // icon; the panel and fields are left as they were, so the user can try
                        // again.
                        jobStatusShare.setClickable(true);
                        Utils.showToast(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                } else {
                    jobStatusShare.setClickable(true);
                    Utils.showToast(getActivity(), mainActivity.getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<JobStatusModel> call, Throwable t) {
                // A transport failure re-enables the share icon, hides progress, and toasts the
                // exception message.
                jobStatusShare.setClickable(true);
                mainActivity.hideProgress();
                t.printStackTrace();

                Utils.showToast(getActivity(), t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }
}
