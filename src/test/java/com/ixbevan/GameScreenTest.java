/*
 * Tests of the game screen's link with its page: WebView settings and bridge object, that the
 * bundled index.html defines the globals the game calls and calls each bridge method, and that
 * each game method loads the matching javascript: URL. It also covers navigation of the agreement
 * and policy screens.
 */
package com.ixbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.ixbevan.privacyview.MainActivitys;
import com.ixbevan.privacyview.PrivacyPolicyActivity;
import com.ixbevan.util.WebUtil;
import com.rennolia.ddycj.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The game screen, its page and bridge, and the privacy screens. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    @Test
    public void pageReachesTheGameThroughTheBridge() {
        MainActivity game = Screens.game();
        WebView page = Screens.page(game);
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertTrue(page.getSettings().getDomStorageEnabled());
        // assertSame requires the bridge object to be the activity instance itself, not a copy or
        // wrapper.
        assertSame(game, shadowOf(page).getJavascriptInterface(WebUtil.BRIDGE));
    }

    @Test
    public void pageDefinesTheCallbacksAndCallsEachBridgeMethod() throws Exception {
        String html;
        try (InputStream in = Screens.game().getAssets().open("web/index.html")) {
            // Reads the packaged asset as UTF-8. The checks below are plain substring matches, so
            // a call written as android.showReward( ) with a space would fail them.
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String global : new String[] {"sendAwards", "sendFail", "huhu_pause_game", "huhu_resume_game"}) {
            // These are the page functions the game reaches through javascript: URLs, each
            // declared with no parameters.
            assertTrue(global, html.contains("function " + global + "()"));
        }
        for (String call : new String[] {"showReward", "showBanner", "hideBanner", "showInterstitial", "showNativeAd"}) {
            // Each call is expected in the form android.showBanner().
            assertTrue(call, html.contains(WebUtil.BRIDGE + "." + call + "()"));
        }
    }

    @Test
    public void gameCallsThePageGlobals() {
        MainActivity game = Screens.game();
        Runnable[] calls = {game::sendSuccss, game::sendFail, game::pauseGame, game::resumeGame};
        String[] urls = {"javascript:sendAwards()", "javascript:sendFail()", "javascript:huhu_pause_game()",
                "javascript:huhu_resume_game()"};
        for (int i = 0; i < calls.length; i++) {
            calls[i].run();
            // wait(0) runs tasks already due on the main looper without moving time forward, in
            // case the game posts its loadUrl.
            Screens.wait(0);
            // calls and urls are paired by index, so both arrays must stay in the same order.
            assertEquals(urls[i], shadowOf(Screens.page(game)).getLastLoadedUrl());
        }
    }

    @Test
    public void agreementOpensThePolicyAndDeclineCloses() {
        MainActivitys agreement = Robolectric.buildActivity(MainActivitys.class).setup().get();
        agreement.findViewById(R.id.privacy_read).performClick();
        // getNextStartedActivity removes the intent it returns, which matters for the null check
        // below.
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(agreement).getNextStartedActivity().getComponent().getClassName());
        agreement.findViewById(R.id.privacy_disagree).performClick();
        assertTrue(agreement.isFinishing());
        // The read click's intent was already taken above, so null here means declining started
        // nothing.
        assertNull(shadowOf(agreement).getNextStartedActivity());
    }

    @Test
    public void privacyButtonShowsThePolicyAndBackReturns() throws Exception {
        MainActivity game = Screens.game();
        game.findViewById(R.id.yinsi).performClick();
        PrivacyPolicyActivity policy = Screens.openNext(game);
        TextView text = policy.findViewById(R.id.privacy_policy);
        // The policy text must match the privacy_policy string resource exactly.
        assertEquals(policy.getString(R.string.privacy_policy), text.getText().toString());
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }
}
