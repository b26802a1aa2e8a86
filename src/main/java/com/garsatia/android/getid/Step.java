/*
 * Holds one row of an instruction list: its position, its title and its description. The
 * description is a CharSequence, so styling and links from text-array resources are kept.
 */
package com.garsatia.android.getid;

public class Step {
    int stepNumber;
    String stepTitle;
    CharSequence stepDescription;

    public Step(int stepNumber, String stepTitle, CharSequence stepDescription) {
        this.stepNumber = stepNumber;
        this.stepDescription = stepDescription;
        this.stepTitle = stepTitle;
    }

    public int getStepNumber() {
        return (stepNumber);
    }

    public String getStepTitle() {
        return (stepTitle);
    }

    public CharSequence getStepDescription() {
        return (stepDescription);
    }
}
