/*
 * Fills list_item_layout for each Step. The step number picks the label: step 0 shows the about
 * label plus the set's title, step 1 the eligibility label, and later steps are numbered starting
 * from 1. A recycled row view is reused when the ListView passes one in.
 */
package com.garsatia.android.getid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class StepsListAdapter extends ArrayAdapter<Step> {
    Context context;
    ArrayList<Step> stepsList;
    /**
     * The instruction set's title, used only in the label for step 0.
     */
    String id;

    public StepsListAdapter(Context context, int resource, ArrayList<Step> stepsList, String id) {
        super(context, resource, stepsList);
        this.context = context;
        this.stepsList = stepsList;
        this.id = id;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // A new row is inflated only when there is no recycled view to refill.
        if(itemView == null) {
            LayoutInflater inflater = (LayoutInflater)context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with a null parent, which is what the InflateParams suppression
            // covers. With a null root, the attach flag has no effect.
            itemView = inflater.inflate(R.layout.list_item_layout, null, true);
        }

        Step currentStep = stepsList.get(position);

        TextView tvStep = (TextView) itemView.findViewById(R.id.tv_stepNumber);
        // Only these two step numbers get fixed labels, so the text of any reused row is always
        // overwritten.
        if(currentStep.getStepNumber() == 0) {
            tvStep.setText(
                    String.format(
                            "%s %s",
                            context.getResources().getString(R.string.label_about),
                            id
                    )
            );
        } else if(currentStep.getStepNumber() == 1) {
            tvStep.setText(context.getResources().getString(R.string.label_eligibility));
        } else {
            // Subtracting 1 turns step numbers 2, 3 and so on into displayed steps 1, 2 and so on.
            // For example, step 2 becomes "<instruction_step text> 1:".
            tvStep.setText(
                    String.format(
                            "%s %d:",
                            context.getResources().getString(R.string.instruction_step),
                            (currentStep.getStepNumber() - 1)
                    )
            );
        }

        // The typeface is loaded from assets on every getView call.
        tvStep.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_condensed.ttf"));

        TextView tvInstructionTitle = (TextView) itemView.findViewById(R.id.tv_instructionTitle);
        tvInstructionTitle.setText(currentStep.getStepTitle());
        tvInstructionTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_medium.ttf"));

        TextView tvInstruction = (TextView) itemView.findViewById(R.id.tv_instruction);
        tvInstruction.setText(currentStep.getStepDescription());
        // LinkMovementMethod makes links in the description clickable inside the row.
        tvInstruction.setMovementMethod(LinkMovementMethod.getInstance());

        return (itemView);
    }
}
