/*
 * Robolectric tests of the PNR status screen. setUp builds the activity and takes the
 * editor-action listener from the PNR field's shadow. The tests call that listener directly, as
 * the keyboard would. They check that search opens the web status page, that other actions are not
 * consumed, and that Up leads to Home.
 */
package com.garsatia.android.getid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {
    private StatusActivity status;
    private EditText pnr;
    private TextView.OnEditorActionListener listener;

    @Before
    public void setUp() {
        status = Robolectric.setupActivity(StatusActivity.class);
        pnr = (EditText) status.findViewById(R.id.et_enterRailwayPNR);
        // Taking the listener from the shadow lets the tests call it directly with chosen action
        // codes, without a soft keyboard.
        listener = shadowOf(pnr).getOnEditorActionListener();
    }

    @Test
    public void searchOpensStatusPageForTypedPnr() {
        // IME_MASK_ACTION keeps only the action bits, so flags set alongside the action do not
        // break the comparison.
        assertEquals(EditorInfo.IME_ACTION_SEARCH, pnr.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        pnr.setText("4512 345678");
        assertTrue(listener.onEditorAction(pnr, EditorInfo.IME_ACTION_SEARCH, null));
        Intent opened = shadowOf(status).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The typed space comes back as %20, so the PNR is encoded into the query rather than
        // pasted in raw.
        assertEquals("http://erail.in/indian-railway-pnr-status?pnr=4512%20345678", opened.getDataString());
    }

    @Test
    public void otherEditorActionsAreNotConsumed() {
        pnr.setText("4512345678");
        // Returning false leaves DONE to the platform's default handling, and no page is opened.
        assertFalse(listener.onEditorAction(pnr, EditorInfo.IME_ACTION_DONE, null));
        assertNull(shadowOf(status).getNextStartedActivity());
    }

    /** Robolectric's navigateUpTo reaches a task service that records nothing, so the test stops at the parent intent. */
    @Test
    public void upIsHandledAndItsParentIsHome() {
        // clickMenuItem returns true only when the activity reports the Up item as handled.
        assertTrue(shadowOf(status).clickMenuItem(android.R.id.home));
        assertEquals(HomeActivity.class.getName(),
                status.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
