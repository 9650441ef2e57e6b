/*
 * Robolectric tests that call MainActivity's ad methods as the page's bridge would and check the
 * views, dialogs and page calls that follow. Each test opens a fresh game screen. Time moves only
 * through Screens.wait, which runs the main looper's queued and delayed tasks. That lets the ad
 * service's posted callbacks and the game's delayed banner reloads fire in step with the test.
 */
package com.ixbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ads as the page asks for them through MainActivity's bridge. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity game;

    @Before
    public void openGame() {
        game = Screens.game();
    }

    private View showBanner() {
        game.showBanner();
        Screens.wait(1);
        assertEquals(1, Screens.banners(game));
        // The container added last holds the ad's plain view as its first child, which is the view
        // Screens.close can tap.
        return lastAdded().getChildAt(0);
    }

    /** What OtherSdk added to the game screen last: a banner's container, or the native ad's layout. */
    private ViewGroup lastAdded() {
        ViewGroup content = Screens.content(game);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private static void closeLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content frame holds the plain ad view. Tapping its close control dismisses
        // the dialog and runs the ad's close callback.
        Screens.close(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The banner comes back `seconds` after what took it away closed, give or take a second. */
    private void assertBannerReturnsAfter(int seconds) {
        // This checks a two-second window around the expected time. For seconds = 10 the banner
        // must still be gone at 9 and back at 11.
        Screens.wait(seconds - 1);
        assertEquals(0, Screens.banners(game));
        Screens.wait(2);
        assertEquals(1, Screens.banners(game));
    }

    @Test
    public void rewardedVideoPlayedToItsEndSendsAwardsToThePage() {
        game.showReward();
        // Ten seconds passes PlainAd.PLAY_MILLIS (five seconds), so the reward fires, and the test
        // expects the game to load sendAwards into the page.
        Screens.wait(10);
        assertEquals("javascript:sendAwards()", shadowOf(Screens.page(game)).getLastLoadedUrl());
    }

    @Test
    public void closedBannerIsReplacedTenSecondsLater() {
        Screens.close(showBanner());
        assertBannerReturnsAfter(10);
    }

    @Test
    public void showingAdsAgainReplacesTheirViewsInsteadOfPilingThemUp() {
        showBanner();
        showBanner();
        // Page and two buttons make three children, plus one banner container, so the second
        // banner replaced the first rather than adding a container.
        assertEquals(4, Screens.content(game).getChildCount());

        game.showNativeAd();
        game.showNativeAd();
        Screens.wait(1);
        // The banner container stays and the two native calls add one layout between them, giving
        // five.
        assertEquals(5, Screens.content(game).getChildCount());
    }

    @Test
    public void hideBannerTakesTheBannerAway() {
        View banner = showBanner();
        game.hideBanner();
        assertEquals(null, banner.getParent());
    }

    @Test
    public void interstitialReplacesTheBannerUntilFiveSecondsAfterItCloses() {
        showBanner();
        game.showInterstitial();
        Screens.wait(1);
        assertEquals(0, Screens.banners(game));
        closeLatestDialog();
        assertBannerReturnsAfter(5);
    }

    @Test
    public void nativeAdReplacesTheBannerUntilNineSecondsAfterItCloses() {
        showBanner();
        game.showNativeAd();
        Screens.wait(1);
        assertEquals(0, Screens.banners(game));
        ViewGroup container = (ViewGroup) lastAdded().getChildAt(0);
        View template = container.getChildAt(0);
        // Expects a 320 dp square template converted to pixels. At density 1.0 that is 320 px, at
        // 2.0 it is 640 px.
        int side = Math.round(320 * game.getResources().getDisplayMetrics().density);
        assertEquals(side, template.getLayoutParams().width);
        assertEquals(side, template.getLayoutParams().height);

        Screens.close(template);
        assertBannerReturnsAfter(9);
        // After closing, the native ad's container is hidden rather than removed.
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void interstitialVideoShowsOnceReady() {
        // This is called on OtherSdk directly rather than through a method on the game.
        OtherSdk.getInstance().ShowVedioChaping(game);
        Screens.wait(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
