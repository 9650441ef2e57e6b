/*
 * Runs OtherSdk's Init and then InitAD when the application starts.
 */
package com.ixbevan;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OtherSdk.getInstance().Init(this);
        OtherSdk.getInstance().InitAD(this);
    }
}
