/*
 * Robolectric tests of the launch path. The launcher intent opens LandSplashActivity, which asks
 * for permissions and shows the splash ad, then starts the agreement screen and finishes. Agreeing
 * opens the game, which loads its bundled page. The splashWithPermissions helper grants
 * permissions before setup so the splash goes straight to its ad.
 */
package com.ixbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.ixbevan.privacyview.MainActivitys;
import com.rennolia.ddycj.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's start as Android runs it: launcher, permission prompt, splash ad, agreement, game.
 * With -Drobolectric.logging=stdout the first test is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherLeadsThroughSplashAndAgreementToTheGame() throws Exception {
        // Startup is expected to have stored this application instance in OtherSdk.Myapp.
        assertSame(app, OtherSdk.Myapp);
        LandSplashActivity splash = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Robolectric does not answer permission prompts, so the test grants them and calls the
        // result callback itself.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and zero is PERMISSION_GRANTED, so every permission reads
        // as granted.
        int[] granted = new int[request.requestedPermissions.length];
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // Ten seconds covers the splash ad's five-second display.
        Screens.wait(10);
        assertTrue(splash.isFinishing());

        MainActivitys agreement = Screens.openNext(splash);
        agreement.findViewById(R.id.privacy_agree).performClick();
        MainActivity game = Screens.openNext(agreement);
        assertEquals("file:///android_asset/web/index.html", shadowOf(Screens.page(game)).getLastLoadedUrl());
    }

    private ActivityController<LandSplashActivity> splashWithPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(LandSplashActivity.class).setup();
    }

    private static void assertLeftForAgreement(LandSplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivitys.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeavesWhenTheAdFails() {
        LandSplashActivity splash = splashWithPermissions().get();
        // Any load failure is expected to move on to the agreement at once.
        splash.onAdFailed(-1, "no fill");
        assertLeftForAgreement(splash);
    }

    @Test
    public void splashDismissedWhilePausedLeavesOnResume() {
        // The splash is paused before its timed dismissal fires, and it is expected to hold off
        // leaving until resumed.
        ActivityController<LandSplashActivity> controller = splashWithPermissions().pause();
        Screens.wait(10);
        // Null shows that nothing was started while the splash was paused, even after its time ran
        // out.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.resume();
        assertLeftForAgreement(controller.get());
    }

    @Test
    public void splashSwallowsBack() {
        LandSplashActivity splash = splashWithPermissions().get();
        // Both the down and the up event are sent, so Back must be ignored whichever of them the
        // activity handles.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());
    }
}
