/*
 * Agreement screen with three buttons. Reading opens the policy screen on top of this one.
 * Agreeing starts the game and finishes this screen. Declining only finishes.
 */
package com.ixbevan.privacyview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixbevan.MainActivity;
import com.rennolia.ddycj.nearme.gamecenter.R;

/**
 * Privacy agreement shown between the splash and the game. Agreeing opens the game; declining
 * finishes, which closes the app.
 */
public class MainActivitys extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.privacy_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished here, so Back from the policy screen returns to the
                // agreement.
                startActivity(new Intent(MainActivitys.this, PrivacyPolicyActivity.class));
            }
        });
        findViewById(R.id.privacy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivitys.this, MainActivity.class));
                // Finishing after starting the game keeps the agreement off the back stack, so
                // Back from the game does not return here.
                finish();
            }
        });
        findViewById(R.id.privacy_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No activity is started, and LaunchTest checks that nothing is queued after
                // declining.
                finish();
            }
        });
    }
}
