package com.ixbevan.privacyview;

import android.app.Activity;
import android.os.Bundle;

import com.rennolia.ddycj.nearme.gamecenter.R;

/**
 * Shows the privacy policy; Back returns to the screen that opened it.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
