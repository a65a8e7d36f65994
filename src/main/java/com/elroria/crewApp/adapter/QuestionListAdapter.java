/*
 * Lists FAQ questions with a title and a description collapsed to two lines and followed by a
 * clickable "Read More" that expands to the full text with "Read Less", and back again. The list
 * field holds the rows shown; filteredlist holds the full set last given to the constructor or
 * updateList, and filterdata rebuilds list from it. The static makeTextViewResizable waits for the
 * TextView's next layout pass, because line metrics exist only then, trims the text, and calls
 * addClickablePartTextViewResizable to attach a click span. That span's handler restores the full
 * text from the view's tag and calls makeTextViewResizable again in the opposite mode, so the two
 * methods alternate.
 */
package com.elroria.crewApp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.MySpannable;
import com.elroria.crewApp.api.faq.FaqQuestionModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.ViewHolder> {

    /**
     * Rows actually displayed; after filterdata this is a subset of filteredlist.
     */
    List<FaqQuestionModel.FaqCategoryPayload.QuestionData> list;
    /**
     * Unfiltered source that filterdata searches; the constructor points it at the same list
     * object as list.
     */
    private List<FaqQuestionModel.FaqCategoryPayload.QuestionData> filteredlist;
    Context context;
    Activity activity;
    
    public QuestionListAdapter(Context context, List<FaqQuestionModel.FaqCategoryPayload.QuestionData> list,
                               String str){
        this.context=context;
        this.list=list;
        this.filteredlist = list;
    }
    /**
     * Replaces both lists, so any active filter is dropped; if list is null, nothing is replaced
     * but the refresh still runs.
     */
    public void updateList(List<FaqQuestionModel.FaqCategoryPayload.QuestionData> olist){
        if (list!=null){
            list = olist;
            filteredlist = olist;

        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_faq, parent, false);
        return new QuestionListAdapter.ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull QuestionListAdapter.ViewHolder holder, int position) {

        // A null or empty title skips setText, so a recycled holder keeps its previous title.
        if (list.get(position).getTitle()!=null && !list.get(position).getTitle().isEmpty()) {
            holder.txt_faq_title.setText(list.get(position).getTitle());
        }
        if (list.get(position).getDescription()!=null && !list.get(position).getDescription().isEmpty()) {
            holder.txt_faq_desc.setText(list.get(position).getDescription());

            // Cleared so the next call stores this row's description in the tag instead of keeping
            // a recycled view's old text.
            holder.txt_faq_desc.setTag(null);
            // Collapsed mode: at most two lines plus the label.
            makeTextViewResizable(holder.txt_faq_desc, 2, "Read More", true,list.get(position).getDescription());
        }
    }

    /**
     * maxLine selects the mode: 0 keeps the first line, a positive value trims once the text
     * reaches that many lines, and -1 shows every line followed by the label. Any other case, such
     * as fewer lines than maxLine, just resets the laid-out text.
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine,
                                             final String expandText, final boolean viewMore,final String desc) {

        // The tag is written only when empty, so later toggles keep the full description set here.
        if (tv.getTag() == null) {
            tv.setTag(desc);
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        // getLayout and getLineCount are valid only after layout, hence the deferral.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {

                ViewTreeObserver obs = tv.getViewTreeObserver();
                // Removed first, because the setText calls below cause another layout pass that
                // would otherwise run this code again.
                obs.removeGlobalOnLayoutListener(this);
                if (maxLine == 0) {
                    int lineEndIndex = tv.getLayout().getLineEnd(0);
                    String text = tv.getText().subSequence(0,
                            lineEndIndex - expandText.length() + 1)
                            + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString(),Html.FROM_HTML_MODE_COMPACT), tv, maxLine,
                                    expandText, viewMore,desc), TextView.BufferType.SPANNABLE);
                } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                    // Example: if the second line ends at index 80 and the label is "Read More" (9
                    // chars), characters 0–70 are kept and " Read More" is appended. This assumes
                    // the shown lines hold at least as many characters as the label.
                    int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    String text = tv.getText().subSequence(0,
                            lineEndIndex - expandText.length())
                            + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // The text is re-parsed as HTML (compact mode) so the span below is placed on
                    // the rendered string; LinkMovementMethod, set just above, delivers taps to
                    // that span.
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString(),Html.FROM_HTML_MODE_COMPACT), tv, maxLine,
                                    expandText, viewMore,desc), TextView.BufferType.SPANNABLE);
                } else if (maxLine == -1) {
                    // Expanded mode: the text runs to the end of the last line, then " Read Less"
                    // is appended; the helper receives lineEndIndex as maxLine, but it never reads
                    // that argument.
                    int lineEndIndex = tv.getLayout().getLineEnd(
                            tv.getLayout().getLineCount() - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex) + " "
                            + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString(),Html.FROM_HTML_MODE_COMPACT), tv, lineEndIndex,
                                    expandText, viewMore,desc), TextView.BufferType.SPANNABLE);
                } else {
                    // No label is added, and the text stays as laid out.
                    int lineEndIndex = tv.getLayout().getLineEnd(
                            tv.getLayout().getLineCount() - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex)
                            + "";
                    tv.setText(text);

                }
            }
        });

    }

    /**
     * Spans the first occurrence of spanableText in the plain string; if the description itself
     * contains the label earlier, that earlier text gets the span, and if the label is absent, no
     * span is added.
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(
            final Spanned strSpanned, final TextView tv, final int maxLine,
            final String spanableText, final boolean viewMore,final String desc) {

        String str = strSpanned.toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(strSpanned);

        if (str.contains(spanableText)) {


            builder.setSpan(new MySpannable(false) {
                @Override
                public void onClick(View widget) {
                    if (viewMore) {
                        // Re-setting the same params requests a layout, giving the listener that
                        // the next call registers a pass to run in.
                        tv.setLayoutParams(tv.getLayoutParams());
                        // The full text from the tag is put back before re-measuring, so the next
                        // mode works from the whole description.
                        tv.setText(tv.getTag().toString(),
                                TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, -1, "Read Less", false, desc);

                    } else {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(),
                                TextView.BufferType.SPANNABLE);
                        tv.invalidate();

                        // The collapse label is ".. Read More" (12 chars), so the collapsed text
                        // loses 12 characters, unlike the 9 of the first bind.
                        makeTextViewResizable(tv, 2, ".. Read More", true, desc);
                    }

                }
            }, str.indexOf(spanableText), str.indexOf(spanableText)
                    + spanableText.length(), 0);
        }
        return builder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each position gets its own view type, so RecyclerView never reuses a holder from one
     * position at another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_faq_title;
        TextView txt_faq_desc;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_faq_title = (TextView) itemView.findViewById(R.id.txt_faq_title);
            txt_faq_desc = (TextView) itemView.findViewById(R.id.txt_faq_desc);

            View view = itemView.findViewById(R.id.root);
            ((BaseActivity)context).setViewDirection(view,true);
        }
    }
    /**
     * Matching is case-insensitive on title or description, with null fields treated as empty. An
     * empty query matches every row, and a null query throws. Only list changes, so each query
     * searches the full filteredlist, not the previous result.
     */
    public void filterdata(String s) {
        List<FaqQuestionModel.FaqCategoryPayload.QuestionData> namelist = new ArrayList<>();

        for (int i=0;i<filteredlist.size();i++) {
            String title = filteredlist.get(i).getTitle() == null ? "" : filteredlist.get(i).getTitle();
            String description = filteredlist.get(i).getDescription() == null ? "" : filteredlist.get(i).getDescription();
            if (title.toLowerCase().contains(s.toLowerCase()) ||description.toLowerCase().contains(s.toLowerCase()) )  {
                namelist.add(filteredlist.get(i));
            }
        }
        list = namelist ;
        notifyDataSetChanged();
    }
}
