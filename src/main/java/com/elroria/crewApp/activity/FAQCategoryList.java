/*
 * Shows FAQ categories in a three-column grid and switches to a vertical question list when the
 * user types in the search box or a category is picked. onCreate wires both lists and then starts
 * two Retrofit requests: getCategoryListAPI fills the grid, and getQuestionListAPI with "onCreate"
 * preloads the question adapter so that typing has something to filter. callQuestionActivity
 * refetches questions for one category with "Click" and swaps the views. Which of the two lists is
 * visible is the screen's mode, and the search watcher, the back view and the system back all read
 * or set it. Each request shows the progress bar and blocks window touches until its callback
 * clears them.
 */
package com.elroria.crewApp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.QuestionCategoryAdapter;
import com.elroria.crewApp.adapter.QuestionListAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.faq.FaqCategoryModel;
import com.elroria.crewApp.api.faq.FaqQuestionModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQCategoryList extends BaseActivity implements View.OnClickListener {

    public interface OnItemCheckListener {
        void onItemCheck(int groupPosition, int childPosition, boolean isChecked);
    }

    ProgressBar progressBar;
    EditText search_box;
    RecyclerView rv_categoryList, rv_questionList;
    Get app;
    LinearLayout mainview;
    ImageView back, iv_askMe;
    GridLayoutManager  categoryLLM;
    LinearLayoutManager questionLLM;
    QuestionCategoryAdapter questionCategoryAdapter;
    QuestionListAdapter questionListAdapter;
    /**
     * Empty list handed to the question adapter at creation; fetched questions reach the adapter
     * through updateList and are not added here.
     */
    List<FaqQuestionModel.FaqCategoryPayload.QuestionData> questionList = new ArrayList<>();
    private TextView txt_no_data;
    String jobId;
    /**
     * Overwritten in onCreate with the "from" extra, which may be null; the only reader compares
     * with the literal as receiver, so null is harmless.
     */
    private String fromactivity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        app = (Get) getApplication();
        getWindow().setStatusBarColor(ContextCompat.getColor(FAQCategoryList.this, R.color.colorPrimary));
        jobId = getIntent().getStringExtra("jobId");
        mainview = findViewById(R.id.mainview);
        setViewDirection(mainview, true);
        fromactivity = getIntent().getStringExtra("from");
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        progressBar = findViewById(R.id.progress);
        search_box = findViewById(R.id.search_box);
        iv_askMe = findViewById(R.id.iv_askMe);
        rv_questionList = findViewById(R.id.rv_questionList);
        // The question list starts hidden and the grid visible, so the screen opens in category
        // mode.
        rv_questionList.setVisibility(View.GONE);
        questionLLM = new LinearLayoutManager(FAQCategoryList.this);
        questionLLM.setOrientation(RecyclerView.VERTICAL);
        rv_questionList.setLayoutManager(questionLLM);
        txt_no_data = findViewById(R.id.txt_no_data);
        // This text is made visible only when the category request succeeds with an empty or null
        // list.
        txt_no_data.setText("No data found");
        rv_categoryList = findViewById(R.id.rv_categoryList);
        rv_categoryList.setVisibility(View.VISIBLE);
        iv_askMe.setVisibility(View.GONE);
        // Three columns per row; categories fill left to right and then wrap downward.
        categoryLLM = new GridLayoutManager(FAQCategoryList.this,3);
        categoryLLM.setOrientation(RecyclerView.VERTICAL);
        rv_categoryList.setLayoutManager(categoryLLM);
        // Created before any request so that filterdata and updateList always have a target, even
        // if the user types before the preload returns.
        questionListAdapter = new QuestionListAdapter(FAQCategoryList.this, questionList,"");
        rv_questionList.setAdapter(questionListAdapter);
        // Hides the ask-me button while the user's finger drags the question list and shows it
        // again once the list is idle or flinging.
        rv_questionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The visibility check keeps an idle event on a hidden list from showing the
                // button over the category grid.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getVisibility() == View.VISIBLE) {
                    iv_askMe.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                switch (recyclerView.getScrollState()) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        iv_askMe.setVisibility(View.VISIBLE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        iv_askMe.setVisibility(View.GONE);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        iv_askMe.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });

        // Keeps the keyboard closed on entry even though the search box is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        search_box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text puts the screen in question mode and filters the preloaded
                // questions. Clearing the box back to zero characters returns to the grid and
                // hides the ask-me button.
                if (s != null && s.length() > 0) {
                    if (questionListAdapter != null) {
                        rv_questionList.setVisibility(View.VISIBLE);
                        rv_categoryList.setVisibility(View.GONE);
                        iv_askMe.setVisibility(View.VISIBLE);
                        questionListAdapter.filterdata(s.toString());
                    }
                }else {
                    rv_questionList.setVisibility(View.GONE);
                    rv_categoryList.setVisibility(View.VISIBLE);
                    iv_askMe.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        iv_askMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Opened from "support": just close and reveal that screen again. Otherwise report
               // back to the caller with a result.
               if("support".equalsIgnoreCase(fromactivity)){
                   finish();
                   overridePendingTransition(R.anim.left_in, R.anim.right_out);
               }else{
                   MainActivity.isapicalling = true;
                   // Reuses the launching intent, so the caller gets its own extras back with
                   // "from" replaced by "FAQ".
                   Intent intent = getIntent();
                   intent.putExtra("from", "FAQ");
                   setResult(Activity.RESULT_OK, intent);
                   finish();
                   overridePendingTransition(R.anim.left_in, R.anim.right_out);
               }
            }
        });

        // Both requests start at once; each one sets and clears the touch-blocking flag on its
        // own.
        getCategoryListAPI();
        getQuestionListAPI("onCreate","");
    }


    /**
     * Success (code 1) builds a new category adapter. Code 0 and unknown codes toast the server
     * message when one is present, 401 starts re-authentication, and a missing body, payload or
     * code gives a generic error toast.
     */
    private void getCategoryListAPI() {
        APIinterface service = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        // Touches are blocked while loading; both onResponse and onFailure clear the flag so the
        // screen cannot stay frozen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Call<FaqCategoryModel> call = service.getFAQCategoriesList(getHeaderWithAuth(), "0", "100");
        call.enqueue(new Callback<FaqCategoryModel>() {
            @Override
            public void onResponse(@NonNull Call<FaqCategoryModel> call, @NonNull Response<FaqCategoryModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        try {
                            // With no categories there is nothing to browse or search, so the
                            // no-data text is shown and the search box stops taking clicks and
                            // focus.
                            if (response.body().getPayload().getData() != null && response.body().getPayload().getData().size() > 0) {
                                txt_no_data.setVisibility(View.GONE);
                                search_box.setClickable(true);
                                search_box.setFocusable(true);
                                List<FaqCategoryModel.FaqCategoryPayload.CategoryData> data = response.body().getPayload().getData();
                                // A fresh adapter replaces any earlier one on each successful
                                // response.
                                questionCategoryAdapter = new QuestionCategoryAdapter(FAQCategoryList.this, FAQCategoryList.this, data,"");
                                rv_categoryList.setAdapter(questionCategoryAdapter);
                            } else {
                                txt_no_data.setVisibility(View.VISIBLE);
                                search_box.setClickable(false);
                                search_box.setFocusable(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(FAQCategoryList.this, e.getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (response.body().getCode() == 0) {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(FAQCategoryList.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (response.body().getCode() == 401) {
                        // Google-linked users are sent to GoogleLoginActivity with request code
                        // 201 and the server message; all others get the re-auth alert from
                        // showOuathAlert.
                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                            startActivityForResult(new Intent(FAQCategoryList.this, GoogleLoginActivity.class)
                                    .putExtra("error", response.body().getMessage()), 201);
                        } else {
                            showOuathAlert(response.body().getMessage());
                        }
                    } else {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(FAQCategoryList.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    Utils.showToast(FAQCategoryList.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }
            @Override
            public void onFailure(@NonNull Call<FaqCategoryModel> call, @NonNull Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }


    /**
     * calledFrom picks what a success does. For example, callQuestionActivity("7") sends
     * ("Click","7"): three questions for category 7 switch to the list showing those three, while
     * zero questions give the "not available" toast and leave the grid up. The "onCreate" preload
     * sends an empty category id and fills the adapter silently.
     */
    private void getQuestionListAPI(String calledFrom,String category_id) {
        APIinterface service = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Call<FaqQuestionModel> call = service.getFAQQuestionList(getHeaderWithAuth(), "0", "100","",category_id);
        call.enqueue(new Callback<FaqQuestionModel>() {
            @Override
            public void onResponse(@NonNull Call<FaqQuestionModel> call, @NonNull Response<FaqQuestionModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        try {
                            // Only a user pick switches the view or warns about an empty result.
                            if(calledFrom.equalsIgnoreCase("Click")){
                                if (response.body().getPayload().getData() != null && response.body().getPayload().getData().size() > 0) {
                                    rv_questionList.setVisibility(View.VISIBLE);
                                    rv_categoryList.setVisibility(View.GONE);
                                    iv_askMe.setVisibility(View.VISIBLE);
                                    questionListAdapter.updateList(response.body().getPayload().getData());
                                }else{
                                    Utils.showToast(FAQCategoryList.this,getLocalizeString(ConstantsDynamicText.k_questions_are_not_available),Toast.LENGTH_SHORT);
                                }
                            }else{
                                // Preload path: an empty result leaves the adapter as it is, with
                                // no toast.
                                if (response.body().getPayload().getData() != null && response.body().getPayload().getData().size() > 0) {
                                    questionListAdapter.updateList(response.body().getPayload().getData());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(FAQCategoryList.this, e.getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (response.body().getCode() == 0) {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(FAQCategoryList.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (response.body().getCode() == 401) {
                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                            startActivityForResult(new Intent(FAQCategoryList.this, GoogleLoginActivity.class)
                                    .putExtra("error", response.body().getMessage()), 201);
                        } else {
                            showOuathAlert(response.body().getMessage());
                        }
                    } else {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(FAQCategoryList.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    Utils.showToast(FAQCategoryList.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }
            @Override
            public void onFailure(@NonNull Call<FaqQuestionModel> call, @NonNull Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }
    //loads the questions of the selected category
    public void callQuestionActivity(String category_id) {
        // Closes the keyboard; the switch to the question list happens later, in the "Click"
        // branch of the response.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getQuestionListAPI("Click",category_id);
    }

    @Override
    public void onClick(View v) {
        // The back view steps out one level. From questions it returns to the grid and rewinds the
        // list, so the next visit starts at the top. From the grid it closes the screen with the
        // reverse slide.
        if(v.getId()==R.id.back){
            if(rv_questionList.getVisibility()==View.VISIBLE){
                rv_questionList.setVisibility(View.GONE);
                rv_categoryList.setVisibility(View.VISIBLE);
                iv_askMe.setVisibility(View.GONE);
                rv_questionList.scrollToPosition(0);
            }else if(rv_categoryList.getVisibility()==View.VISIBLE){
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
            // Runs in either case, so the keyboard stays closed after going back to the grid.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    @Override
    public void onBackPressed() {
        // Same two-level back as the back view, but without calling super. The activity therefore
        // closes only through finish() while the grid is showing.
        if(rv_questionList.getVisibility()==View.VISIBLE){
            rv_questionList.setVisibility(View.GONE);
            rv_categoryList.setVisibility(View.VISIBLE);
            iv_askMe.setVisibility(View.GONE);
            rv_questionList.scrollToPosition(0);
        }else if(rv_categoryList.getVisibility()==View.VISIBLE){
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }
}
