/*
 * Drives the FAQ category screen under Robolectric: after a sign-in it opens the activity and
 * checks how its two lists, categories and questions, change contents and visibility as the search
 * box is typed into and cleared, and as a category row is tapped. It then checks that back returns
 * to the category list.
 */
package com.elroria.crewApp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.FAQCategoryList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    /**
     * Looks the list up on whatever activity the driver shows now, so each call follows screen
     * changes.
     */
    private static RecyclerView list(AppDriver app, int id) {
        return app.current().findViewById(id);
    }

    @Test
    public void categoriesQuestionsSearchAndACategory() {
        AppDriver.signIn("home.faqlist@crew.example");
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), FAQCategoryList.class));
        RecyclerView categories = list(app, R.id.rv_categoryList);
        RecyclerView questions = list(app, R.id.rv_questionList);
        // Before any filter, both adapters are already filled: four categories and nine questions
        // in all.
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals(9, questions.getAdapter().getItemCount());

        ((EditText) app.current().findViewById(R.id.search_box)).setText("BID");
        // Settling lets the filter run before counts are read; "BID" matching the two lower-case
        // "bid" questions shows the match ignores case.
        app.settle();
        assertEquals(View.VISIBLE, questions.getVisibility());
        assertEquals(2, questions.getAdapter().getItemCount());
        String texts = app.visibleTexts();
        assertTrue(texts, texts.contains("When can I bid?") && texts.contains("Can I withdraw a bid?"));
        ((EditText) app.current().findViewById(R.id.search_box)).setText("");
        // Emptying the box must bring the category list back into view.
        app.settle();
        assertEquals(View.VISIBLE, categories.getVisibility());

        // Position 3 is the fourth and last of the four categories; the click goes to the
        // const_category view inside the row, not to the row itself.
        categories.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.const_category).performClick();
        app.settle();
        assertEquals(View.VISIBLE, questions.getVisibility());
        // Only one question belongs to that category.
        assertEquals(1, questions.getAdapter().getItemCount());
        assertTrue(app.visibleTexts().contains("Why do I not see the timesheet?"));
        // Back stays on the same activity and swaps the filtered questions for the categories
        // again.
        app.back();
        assertEquals(View.VISIBLE, categories.getVisibility());
    }
}
