/*
 * Robolectric tests of the home screen, each starting from a fresh HomeActivity built in setUp.
 * Each test drives the tabs, the toolbar menu or a dialog through their views, then idles the main
 * looper so posted work runs before the asserts. The tab test reaches into the pager's adapter for
 * the fragment pages, and reads their rows with InstructionsFragmentTest.rowText.
 */
package com.garsatia.android.getid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        home = Robolectric.setupActivity(HomeActivity.class);
    }

    @Test
    public void tabsShowEachIdPageAndDroppedPagesComeBack() {
        // Masking the display options with DISPLAY_SHOW_TITLE and getting zero means the action
        // bar does not draw its own title.
        assertEquals(0, home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        String[] names = home.getResources().getStringArray(R.array.id_names);
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tl_idTabs);
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp_instructionSets);
        assertEquals(names.length, tabs.getTabCount());
        // Walks the tabs forward and then back again, so pages the pager may have dropped are
        // visited a second time.
        for (int step = 0; step < 2 * names.length - 1; step++) {
            // For three names the steps 0 to 4 give i = 0, 1, 2, 1, 0, since past the last tab i
            // is 2*3-2-step.
            int i = step < names.length ? step : 2 * names.length - 2 - step;
            tabs.getTabAt(i).select();
            // Without this idle the selection may not have reached the pager, and getCurrentItem
            // could still show the old page.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            assertEquals(i, pager.getCurrentItem());
            Fragment page = ((HomeActivity.InstructionSetsPagerAdapter) pager.getAdapter()).getItem(i);
            // Row 1 is read because row 0 of the list is the quick-link header.
            ListView list = (ListView) page.getView().findViewById(R.id.lv_instructions);
            assertEquals("About " + names[i],
                    InstructionsFragmentTest.rowText(list, 1, R.id.tv_stepNumber).getText().toString());
        }
    }

    private void pickMenuItem(int id) {
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.getId_toolbar);
        // performIdentifierAction returns false when no item with that id handled the call, so a
        // missing item fails here and not later.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void disclaimerShowsAndGotItCloses() {
        pickMenuItem(R.id.action_disclaimer);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.disclaimer),
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(home.getString(R.string.disclaimer_desc),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pnrStatusItemOpensStatusScreen() {
        pickMenuItem(R.id.action_pnr_status);
        // getNextStartedActivity gives the intent the shadow recorded for the menu item, without
        // running the StatusActivity it names.
        assertEquals(StatusActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
