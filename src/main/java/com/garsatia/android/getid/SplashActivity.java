package com.garsatia.android.getid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the splash layout, then opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {
    private Thread screenTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_splash);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Switches to the Home Activity after the splash screen has been shown for one second.
        screenTime = new Thread(new Runnable() {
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
                            // The splash is finished so that Back from Home leaves the app.
                            startActivity(homeIntent);
                            finish();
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

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving during the splash's second cancels the switch; onStart schedules it again.
        screenTime.interrupt();
    }
}
