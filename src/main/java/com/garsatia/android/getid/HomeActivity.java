/*
 * Sets up the main screen: a toolbar with no title, a ViewPager of instruction pages linked to a
 * row of tabs, and a banner ad. The inner pager adapter loads six groups of parallel resource
 * arrays (instructions, step titles, quick-link labels and quick-link targets) in a fixed order:
 * aadhaar, pan_card, passport, drl, voter_id, digilocker. It then builds every page fragment up
 * front, so page i is made from the i-th entry of each list. The options menu either opens
 * StatusActivity or shows a disclaimer through showAlertDialog.
 */
package com.garsatia.android.getid;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_home);

        // Sets activity to use full screen on platforms running (and later) KitKat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content draw under the status bar
            // without hiding it, and keeps the layout insets steady when system bars change.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );

            // Sets the status bar color to transparent on platforms running (and later) Lollipop.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        Toolbar getIdToolbar = (Toolbar) findViewById(R.id.getId_toolbar);
        // The toolbar becomes the action bar, so the menu inflated in onCreateOptionsMenu appears
        // on it.
        setSupportActionBar(getIdToolbar);
        // getSupportActionBar can return null, so it is checked before the title is hidden.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        ViewPager vpInstructionSets = (ViewPager) findViewById(R.id.vp_instructionSets);
        InstructionSetsPagerAdapter instructionSetsPagerAdapter =
                new InstructionSetsPagerAdapter(getSupportFragmentManager());
        // The adapter's constructor reads resources through the activity, so it can only be built
        // once onCreate is running.
        vpInstructionSets.setAdapter(instructionSetsPagerAdapter);

        TabLayout tlIdTabs = (TabLayout) findViewById(R.id.tl_idTabs);
        // One tab is created per adapter page, using getPageTitle for its text, and tab taps and
        // page swipes stay in sync.
        tlIdTabs.setupWithViewPager(vpInstructionSets);

        // Loads a banner advertisement through Admob.
        AdView homeBannerAdView = (AdView) findViewById(R.id.bannerAdView_home);
        // A default request with no extra targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();
        homeBannerAdView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch(item.getItemId()) {
            // Opens the PNR status screen as a new activity on top of this one.
            case R.id.action_pnr_status:
                Intent statusIntent = new Intent(this, StatusActivity.class);
                startActivity(statusIntent);
                break;

            // The dialog's title and text both come from string resources.
            case R.id.action_disclaimer:
                showAlertDialog(
                        getResources().getString(R.string.disclaimer),
                        getResources().getString(R.string.disclaimer_desc)
                );
                break;
        }
        // True is returned for every item, including unmatched ids, so no click is passed on to
        // the superclass.
        return true;
    }

    /**
     * Supplies one InstructionsFragment per ID type, with titles for the tabs. Every list field is
     * filled in the same order, so one index picks out matching entries across all of them.
     */
    protected class InstructionSetsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Set once in the constructor from the number of instruction sets, which is six here.
         */
        private int PAGE_COUNT;
        /**
         * This field initializer runs before the constructor body and uses the outer activity's
         * resources. Its entries become the tab titles and the fragment titles.
         */
        private String[] instructionSetTitles =getResources().getStringArray(R.array.id_names);
        private ArrayList<CharSequence[]> instructionSets = new ArrayList<CharSequence[]>();
        private ArrayList<String[]> instructionTitleSets;
        private ArrayList<String[]> quickLinkLabelSets;
        private ArrayList<String[]> quickLinkSets;
        private ArrayList<InstructionsFragment> instructionFragments;

        public InstructionSetsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

            // The order of these adds fixes the page order. The other lists below must follow the
            // same order.
            instructionSets.add(getResources().getTextArray(R.array.instructions_aadhaar));
            instructionSets.add(getResources().getTextArray(R.array.instructions_pan_card));
            instructionSets.add(getResources().getTextArray(R.array.instructions_passport));
            instructionSets.add(getResources().getTextArray(R.array.instructions_drl));
            instructionSets.add(getResources().getTextArray(R.array.instructions_voter_id));
            instructionSets.add(getResources().getTextArray(R.array.instructions_digilocker));

            // With the six adds above, PAGE_COUNT is 6.
            PAGE_COUNT = instructionSets.size();

            instructionTitleSets = new ArrayList<String[]>();
            instructionTitleSets.add(
                    getResources().getStringArray(R.array.instruction_titles_aadhaar)
            );
            instructionTitleSets.add(
                    getResources().getStringArray(R.array.instruction_titles_pan_card)
            );
            instructionTitleSets.add(
                    getResources().getStringArray(R.array.instruction_titles_passport)
            );
            instructionTitleSets.add(
                    getResources().getStringArray(R.array.instruction_titles_drl)
            );
            instructionTitleSets.add(
                    getResources().getStringArray(R.array.instruction_titles_voter_id)
            );
            instructionTitleSets.add(
                    getResources().getStringArray(R.array.instruction_titles_digilocker)
            );

            quickLinkLabelSets = new ArrayList<String[]>();
            quickLinkLabelSets.add(
                    getResources().getStringArray(R.array.quick_link_labels_aadhaar)
            );
            quickLinkLabelSets.add(
                    getResources().getStringArray(R.array.quick_link_labels_pan_card)
            );
            quickLinkLabelSets.add(
                    getResources().getStringArray(R.array.quick_link_labels_passport)
            );
            quickLinkLabelSets.add(
                    getResources().getStringArray(R.array.quick_link_labels_drl)
            );
            quickLinkLabelSets.add(
                    getResources().getStringArray(R.array.quick_link_labels_voter_id)
            );
            quickLinkLabelSets.add(
                    getResources().getStringArray(R.array.quick_link_labels_digilocker)
            );

            quickLinkSets = new ArrayList<String[]>();
            quickLinkSets.add(
                    getResources().getStringArray(R.array.quick_links_aadhaar)
            );
            quickLinkSets.add(
                    getResources().getStringArray(R.array.quick_links_pan_card)
            );
            quickLinkSets.add(
                    getResources().getStringArray(R.array.quick_links_passport)
            );
            quickLinkSets.add(
                    getResources().getStringArray(R.array.quick_links_drl)
            );
            quickLinkSets.add(
                    getResources().getStringArray(R.array.quick_links_voter_id)
            );
            quickLinkSets.add(
                    getResources().getStringArray(R.array.quick_links_digilocker)
            );

            instructionFragments = new ArrayList<InstructionsFragment>();
            // i runs over the id_names entries, so each of the four lists needs at least that many
            // entries. With six in each, fragments 0 to 5 are built.
            for(int i =0; i < instructionSetTitles.length; i++) {
                instructionFragments.add(
                        InstructionsFragment.newInstance(
                                instructionSets.get(i),
                                instructionTitleSets.get(i),
                                quickLinkLabelSets.get(i),
                                quickLinkSets.get(i),
                                instructionSetTitles[i]
                        )
                );
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Returns one of the fragments built in the constructor instead of a new one. position
            // runs from 0 to getCount() - 1.
            return (instructionFragments.get(position));
        }

        @Override
        public int getCount() {
            return (PAGE_COUNT);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the same id_names entry that was passed to the fragment at this index.
            return (instructionSetTitles[position]);
        }
    }

    /**
     * Shows a modal dialog with one button that only dismisses it.
     */
    private void showAlertDialog(String title, String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        dialogBuilder.setPositiveButton(
                "GOT IT",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel closes the dialog. No other action is taken.
                        dialog.cancel();
                    }
                }
        );
        // show() creates the dialog from the builder and displays it in one step.
        dialogBuilder.show();
    }
}
