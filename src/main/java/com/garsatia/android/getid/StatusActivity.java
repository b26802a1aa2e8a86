/*
 * Provides a screen for looking up a railway PNR status. It sets up a toolbar with an Up arrow,
 * applies asset fonts to two labels, and loads a banner ad. When the search key is pressed in the
 * text field, the typed PNR is appended to a fixed web address and the page is opened in another
 * app through ACTION_VIEW.
 */
package com.garsatia.android.getid;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StatusActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_status);

        Toolbar statusToolbar = (Toolbar) findViewById(R.id.status_toolbar);
        setSupportActionBar(statusToolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            // Shows the Up arrow on the toolbar and makes the home button respond to taps.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        TextView titleExtra = (TextView) findViewById(R.id.tv_titleExtra);
        // createFromAsset loads the font file from the app's assets folder.
        titleExtra.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roboto_condensed.ttf"));

        TextView pnrInstructions = (TextView) findViewById(R.id.tv_pnrInstructions);
        pnrInstructions.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roboto_medium.ttf"));

        final EditText etEnterRailwayPNR = (EditText) findViewById(R.id.et_enterRailwayPNR);
        etEnterRailwayPNR.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For any action other than search it stays false, so the keyboard's default
                // handling still runs.
                boolean handled = false;
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String baseStatusURI =
                            "http://erail.in/indian-railway-pnr-status?pnr=";
                    // Uri.encode percent-encodes the typed text so it cannot break the query. For
                    // example, "12 34" becomes "12%2034". An empty field gives the base address
                    // with an empty pnr value.
                    Uri uri = Uri.parse(baseStatusURI + Uri.encode(etEnterRailwayPNR.getText().toString()));
                    Intent searchPNRIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(searchPNRIntent);
                    handled = true;
                }

                return (handled);
            }
        });

        // Loads a banner advertisement through Admob.
        AdView statusBannerAdView = (AdView) findViewById(R.id.bannerAdView_status);
        AdRequest adRequest = new AdRequest.Builder().build();
        statusBannerAdView.loadAd(adRequest);
    }
}
