/*
 * Builds one ViewPager page per Questioner, showing a Yes/No pair, a "TextNumeric" rate field or a
 * free-text answer, chosen by the question's answer type. Answers are written back into the
 * Questioner objects in list and reported to the QuestionActivity.OnItemCheckListener as they
 * change. Labels come from the context cast to BaseActivity and to QuestionActivity, so the
 * context must be both. Only the page at the last position shows the submit button, and its
 * reference is stored so that IsAllFilled, called from outside, can enable it once every answer is
 * non-empty.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.QuestionActivity;
import com.elroria.crewApp.api.jobDetail.Questioner;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DecimalDigitsInputFilter;

import java.util.ArrayList;
import java.util.List;

public class QuestionViewPagerAdapter extends PagerAdapter {

    /**
     * Reassigned on every instantiateItem call.
     */
    private LayoutInflater layoutInflater;
    AppCompatButton queanswer_btn_submit;
    List<Questioner> list;
    private Context context;
    QuestionActivity.OnItemCheckListener listener;
    private ArrayList<String> names = new ArrayList<String>();

    public QuestionViewPagerAdapter(Context context, List<Questioner> list, QuestionActivity.OnItemCheckListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A page's key is its inflated view itself, which instantiateItem returns.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the view is attached to the pager by addView at the end.
        final View view = layoutInflater.inflate(R.layout.raw_question, null);

        ConstraintLayout lyt_ToutingAnswer = view.findViewById(R.id.lyt_que_answer);
        ConstraintLayout lyt_YesNo = view.findViewById(R.id.lyt_yes_no);
        ConstraintLayout lyt_TextNumeric = view.findViewById(R.id.lyt_textNumeric);
        ConstraintLayout const_perDayRate = view.findViewById(R.id.const_perDayRate);
        TextView txt_enterPerDayRate = view.findViewById(R.id.txt_enterPerDayRate);
        TextView txt_doller = view.findViewById(R.id.txt_doller);
        EditText et_textNumeric = view.findViewById(R.id.et_textNumeric);
        et_textNumeric.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 1)});
        Button btn_textNumericSubmit = view.findViewById(R.id.btn_textNumericSubmit);
        // This cast needs a BaseActivity, while the casts below need a QuestionActivity.
        btn_textNumericSubmit.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_next));
        final AppCompatTextView txt_yes_no_question = view.findViewById(R.id.txt_yes_no_question);
        final AppCompatButton yesno_btn_no = view.findViewById(R.id.lyt_yeno_btn_no);
        final AppCompatButton yesno_btn_yes = view.findViewById(R.id.lyt_yeno_btn_yes);
        final AppCompatTextView lyt_txtQuestion = view.findViewById(R.id.que_answer_txt_question);
        final AppCompatEditText edt_question = view.findViewById(R.id.lyt_que_answer_edt_answer);
        // Only the last page's button is kept in the field, so IsAllFilled acts on the visible
        // one.
        final AppCompatButton queanswer_btn_submit = view.findViewById(R.id.lyt_que_answer_btn_sbumit);
        yesno_btn_no.setText(((QuestionActivity)context).getLocaliseString(ConstantsDynamicText.k_no));
        yesno_btn_yes.setText(((QuestionActivity)context).getLocaliseString(ConstantsDynamicText.k_yes));
        queanswer_btn_submit.setText(((QuestionActivity)context).getLocaliseString(ConstantsDynamicText.k_submit));

        // Tapping the rate box or the currency label moves focus to the numeric field.
        const_perDayRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_textNumeric.requestFocus();
            }
        });

        txt_doller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_textNumeric.requestFocus();
            }
        });

        // This watcher is registered before the saved answer is restored below, so restoring it
        // also writes to the list and notifies the listener.
        edt_question.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is stored as "" rather than null; IsAllFilled's length test treats
                // both as unanswered.
                if(edt_question.getText().toString().length() > 0){
                    list.get(position).setAnswer(edt_question.getText().toString());
                }else{
                    list.get(position).setAnswer("");
                }
                listener.ontextchanged(position,edt_question.getText().toString());
            }
        });

        et_textNumeric.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // "Next" is enabled only while the field has text; this also runs when a saved
                // answer is restored, because the watcher is registered first.
                if(s.length() > 0){
                    btn_textNumericSubmit.setEnabled(true);
                }else{
                    btn_textNumericSubmit.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // getAnswerType must be non-null; any value other than the two strings tested, ignoring
        // case, falls through to the free-text layout.
        if (list.get(position).getAnswerType().equalsIgnoreCase("Yes/No")) {
            lyt_ToutingAnswer.setVisibility(View.GONE);
            lyt_YesNo.setVisibility(View.VISIBLE);
            lyt_TextNumeric.setVisibility(View.GONE);
            txt_yes_no_question.setText(list.get(position).getQuestionTitle());

            // Repaints the saved choice; a saved answer other than Yes or No leaves both buttons
            // in their default look.
            if (list.get(position).getAnswer() != null && !list.get(position).getAnswer().isEmpty()) {
                if (list.get(position).getAnswer().equalsIgnoreCase("Yes")) {
                    // MULTIPLY tints the button's existing background with the chosen color.
                    yesno_btn_yes.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.greenprimery), PorterDuff.Mode.MULTIPLY);
                    yesno_btn_yes.setTextColor(context.getResources().getColor(R.color.white));
                    yesno_btn_no.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
                    yesno_btn_no.setTextColor(context.getResources().getColor(R.color.greenprimery));
                } else if (list.get(position).getAnswer().equalsIgnoreCase("No")) {
                    yesno_btn_no.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.greenprimery), PorterDuff.Mode.MULTIPLY);
                    yesno_btn_no.setTextColor(context.getResources().getColor(R.color.white));
                    yesno_btn_yes.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
                    yesno_btn_yes.setTextColor(context.getResources().getColor(R.color.greenprimery));
                }
            }
        } else if (list.get(position).getAnswerType().equalsIgnoreCase("TextNumeric")) {

            lyt_TextNumeric.setVisibility(View.VISIBLE);
            lyt_YesNo.setVisibility(View.GONE);
            lyt_ToutingAnswer.setVisibility(View.GONE);
            txt_enterPerDayRate.setText(list.get(position).getQuestionTitle());

            if (list.get(position).getAnswer() != null && !list.get(position).getAnswer().isEmpty()) {
                et_textNumeric.setText(list.get(position).getAnswer());
            }
        } else {
            lyt_ToutingAnswer.setVisibility(View.VISIBLE);
            lyt_TextNumeric.setVisibility(View.GONE);
            lyt_YesNo.setVisibility(View.GONE);
            if (list != null && list.get(position).getQuestionTitle() != null)
                lyt_txtQuestion.setText(list.get(position).getQuestionTitle());
            if (list.get(position).getAnswer() != null && !list.get(position).getAnswer().isEmpty()) {
                edt_question.setText(list.get(position).getAnswer());
            }
        }
        // Listeners are attached for all three layouts on every page, but only the visible layout
        // can receive taps.
        yesno_btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.get(position).setAnswer("Yes");
                yesno_btn_yes.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.greenprimery), PorterDuff.Mode.MULTIPLY);
                yesno_btn_yes.setTextColor(context.getResources().getColor(R.color.white));
                yesno_btn_no.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
                yesno_btn_no.setTextColor(context.getResources().getColor(R.color.greenprimery));
                // The boolean is true for Yes and false for No, with an empty value string.
                listener.onItemClickYESNO(position, true, "YesNo","");
            }
        });
        yesno_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.get(position).setAnswer("No");
                yesno_btn_no.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.greenprimery), PorterDuff.Mode.MULTIPLY);
                yesno_btn_no.setTextColor(context.getResources().getColor(R.color.white));
                yesno_btn_yes.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
                yesno_btn_yes.setTextColor(context.getResources().getColor(R.color.greenprimery));
                listener.onItemClickYESNO(position, false, "YesNo","");
            }
        });
        queanswer_btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the free-text field's current content along with the page position.
                listener.onItemClick(position,edt_question.getText().toString());
            }
        });

        btn_textNumericSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric value reaches the caller only here; the watcher above does not store
                // it in the list.
                listener.onItemClickYESNO(position, false, "TextNumeric",et_textNumeric.getText().toString());
            }
        });


        // INVISIBLE, not GONE, so the layout keeps the button's space on earlier pages.
        if (position < getCount()-1) {
            queanswer_btn_submit.setVisibility(View.INVISIBLE);
        } else {
            queanswer_btn_submit.setVisibility(View.VISIBLE);
            this.queanswer_btn_submit = queanswer_btn_submit;
        }
        ViewPager vp = (ViewPager) container;
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);
    }

    /**
     * The button is enabled only when every answer is non-empty. An empty list counts as all
     * filled. Before the last page is built the field is null and nothing happens.
     */
    public void IsAllFilled() {
        // Example: answers ["Yes", "", "5"] stop the loop at index 1 and disable the button;
        // ["Yes", "x"] leaves it enabled.
        boolean all_filled=true;
        for (int postion=0;postion<=list.size()-1;postion++){
            if (list.get(postion).getAnswer()==null || 0 >= list.get(postion).getAnswer().length()){
                all_filled=false;
                break;
            }
        }

        if (all_filled==true) {
            if (queanswer_btn_submit != null)
                queanswer_btn_submit.setEnabled(true);
        }else{

            if (queanswer_btn_submit != null)
                queanswer_btn_submit.setEnabled(false);
        }
    }

}
