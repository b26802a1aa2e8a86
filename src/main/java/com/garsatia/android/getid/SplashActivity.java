package com.garsatia.android.getid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the splash layout, then opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_splash);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Switches to the Home Activity after the splash screen has been shown for one second.
        Thread screenTime = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sleep runs off the UI thread so the splash still draws. startActivity is
                    // then posted back to the UI thread.
                    Thread.sleep(1000);
                    SplashActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent homeIntent = new Intent(
                                    SplashActivity.this, HomeActivity.class);
                            // onStart runs each time this activity becomes visible again, so each
                            // return here schedules another switch to Home.
                            startActivity(homeIntent);
                        }
                    });
                } catch (InterruptedException e) {
                    // If the thread is interrupted, Home is never opened.
                    e.printStackTrace();
                }
            }
        });
        screenTime.start();
    }
}
