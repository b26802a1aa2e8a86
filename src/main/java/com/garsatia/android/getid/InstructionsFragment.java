/*
 * Displays one instruction set as a list of steps, topped by a header row of quick-link buttons.
 * newInstance stores the five inputs in the arguments Bundle under string keys. onCreateView reads
 * them back into fields and inflates the layout. onViewCreated then turns them into Step rows and
 * link buttons and attaches a StepsListAdapter. Because the data lives in the arguments, it is
 * still there when the system recreates the fragment.
 */
package com.garsatia.android.getid;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class InstructionsFragment extends Fragment {
    /**
     * These array fields stay null until onCreateView copies them from the arguments.
     */
    String[] instructionTitles;
    String[] quickLinkLabels;
    String[] quickLinks;
    String title;
    CharSequence[] instructions;
    ArrayList<Button> headerButtonsList;
    ArrayList<Step> stepsList;
    ListView lvInstructions;

    // Serves as a proxy constructor taking the instructions from the Home activity to the
    // instructions fragment.
    public static InstructionsFragment newInstance(
            CharSequence[] instructions,
            String[] instructionTitles,
            String[] quickLinkLabels,
            String[] quickLinks,
            String title
    ) {
        // The keys used here must match the ones read in onCreateView.
        InstructionsFragment inFrag = new InstructionsFragment();
        Bundle instructionsPackage = new Bundle();
        instructionsPackage.putCharSequenceArray("instructions", instructions);
        instructionsPackage.putStringArray("instruction-titles", instructionTitles);
        instructionsPackage.putStringArray("quick-link-labels", quickLinkLabels);
        instructionsPackage.putStringArray("quick-links", quickLinks);
        instructionsPackage.putString("title", title);
        inFrag.setArguments(instructionsPackage);

        return (inFrag);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are set only by newInstance, so the fragment must be created through it.
        Bundle instructionsPackageArgs = getArguments();
        instructions = instructionsPackageArgs.getCharSequenceArray("instructions");
        instructionTitles = instructionsPackageArgs.getStringArray("instruction-titles");
        quickLinkLabels = instructionsPackageArgs.getStringArray("quick-link-labels");
        quickLinks = instructionsPackageArgs.getStringArray("quick-links");
        title = instructionsPackageArgs.getString("title");

        // attachToRoot is false because the ViewPager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_instructions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lvInstructions = (ListView) view.findViewById(R.id.lv_instructions);

        // Initialize fillable array lists.
        headerButtonsList = new ArrayList<Button>();
        stepsList = new ArrayList<Step>();

        // Each step's number is its index, and the adapter treats 0 and 1 as special labels.
        // instructionTitles must have at least as many entries as instructions.
        for(int i = 0; i < instructions.length; i++) {
            stepsList.add(new Step(i, instructionTitles[i], instructions[i]));
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // lvInstructions is passed only so the header gets the right layout params. It is not
        // attached here, because addHeaderView does that.
        LinearLayout headerView =
                (LinearLayout) inflater.inflate(
                        R.layout.list_header_view,
                        lvInstructions,
                        false
                );

        // Button i is paired with quickLinks[i], so quickLinks needs at least as many entries as
        // quickLinkLabels.
        for(int i = 0; i < quickLinkLabels.length; i++) {
            headerButtonsList.add(
                    i,
                    (Button) inflater.inflate(
                            R.layout.header_button,
                            headerView,
                            false
                    )
            );
            headerButtonsList.get(i).setText(quickLinkLabels[i]);
            headerButtonsList.get(i).setTypeface(
                    Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto_condensed.ttf")
            );

            // The listener is an anonymous class, which can only capture a final local, so it
            // cannot use the loop variable i.
            final int n = i;
            headerButtonsList.get(i).setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(quickLinks[n]);
                    // ACTION_VIEW on the parsed URI lets the system choose an app, such as a
                    // browser, to open the link.
                    Intent surfIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(surfIntent);
                }
            });

            headerView.addView(headerButtonsList.get(i));
        }

        // The header is added before setAdapter, which older platform versions require.
        lvInstructions.addHeaderView(headerView);

        // title is passed as the adapter's id and appears in the label of step 0.
        StepsListAdapter stepsListAdapter = new StepsListAdapter(
                getActivity(),
                R.layout.list_item_layout,
                stepsList,
                title
        );
        lvInstructions.setAdapter(stepsListAdapter);
    }
}
