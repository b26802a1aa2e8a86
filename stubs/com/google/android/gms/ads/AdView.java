// Stand-in for the ad SDK's AdView (the ad service is not rebuilt here): a view that a layout can
// hold and that loadAd turns into a plain grey strip with the word "Ad". It makes no network call.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Unlike the library's AdView, which is a ViewGroup, this stub extends TextView.
 */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adRequest argument is ignored, whereas the library's AdView uses the request when it
     * loads an ad.
     */
    public void loadAd(AdRequest adRequest) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setText("Ad");
    }
}
