/*
 * Robolectric tests of the first instruction page and of the arguments of every page. setUp takes
 * the pager adapter from a fresh HomeActivity and keeps the list view of page 0. The tests then
 * compare the bound rows against the Aadhaar string arrays. The list has one extra row at the top,
 * so text index n shows on list row n+1.
 */
package com.garsatia.android.getid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionsFragmentTest {
    private HomeActivity home;
    private HomeActivity.InstructionSetsPagerAdapter adapter;
    private ListView list;

    @Before
    public void setUp() {
        home = Robolectric.setupActivity(HomeActivity.class);
        adapter = (HomeActivity.InstructionSetsPagerAdapter)
                ((ViewPager) home.findViewById(R.id.vp_instructionSets)).getAdapter();
        list = (ListView) adapter.getItem(0).getView().findViewById(R.id.lv_instructions);
    }

    /** The view {@code id} of row {@code row} (row 0 is the quick-link header) as the list binds it. */
    static TextView rowText(ListView list, int row, int id) {
        // Passing a null convertView makes the adapter build a new row on every call, so each
        // lookup is bound independently of earlier ones.
        return (TextView) list.getAdapter().getView(row, null, list).findViewById(id);
    }

    @Test
    public void rowsReadAboutEligibilityThenNumberedStepsWithLinks() {
        String[] titles = home.getResources().getStringArray(R.array.instruction_titles_aadhaar);
        CharSequence[] texts = home.getResources().getTextArray(R.array.instructions_aadhaar);
        // Rows 1 and 2 carry fixed labels rather than step numbers.
        assertEquals("About Aadhaar", rowText(list, 1, R.id.tv_stepNumber).getText().toString());
        assertEquals("Eligibility", rowText(list, 2, R.id.tv_stepNumber).getText().toString());
        // Numbering starts at text index 2: texts[2] sits on row 3 and reads "Step 1:", texts[3]
        // on row 4 reads "Step 2:".
        for (int i = 2; i < texts.length; i++) {
            assertEquals("Step " + (i - 1) + ":", rowText(list, i + 1, R.id.tv_stepNumber).getText().toString());
        }
        assertEquals(titles[2], rowText(list, 3, R.id.tv_instructionTitle).getText().toString());
        TextView description = rowText(list, 3, R.id.tv_instruction);
        assertEquals(texts[2].toString(), description.getText().toString());
        // Only the first URLSpan is checked, so a description with several links passes as long as
        // the first one matches.
        URLSpan[] links = ((Spanned) description.getText()).getSpans(0, description.length(), URLSpan.class);
        assertEquals("https://uidai.gov.in", links[0].getURL());
        // LinkMovementMethod is what lets a tap on the span open its URL.
        assertTrue(description.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void headerButtonOpensItsQuickLink() {
        String[] labels = home.getResources().getStringArray(R.array.quick_link_labels_aadhaar);
        String[] links = home.getResources().getStringArray(R.array.quick_links_aadhaar);
        // The header is cast to LinearLayout, and it is expected to hold one child button per
        // label.
        LinearLayout header = (LinearLayout) list.getAdapter().getView(0, null, list);
        assertEquals(labels.length, header.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            View button = header.getChildAt(i);
            assertEquals(labels[i], ((TextView) button).getText().toString());
            button.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent from its own click.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[i], opened.getDataString());
        }
    }

    /**
     * Checks, for every page, that the arrays passed as fragment arguments under these keys pair
     * up one to one.
     */
    @Test
    public void parallelArraysLineUpForEveryId() {
        assertEquals(home.getResources().getStringArray(R.array.id_names).length, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            Bundle args = adapter.getItem(i).getArguments();
            assertEquals(args.getCharSequenceArray("instructions").length,
                    args.getStringArray("instruction-titles").length);
            assertEquals(args.getStringArray("quick-link-labels").length,
                    args.getStringArray("quick-links").length);
        }
    }
}
