/*
 * Robolectric tests of the game's calls to the game center service. Before each test,
 * GameCenterSDK.getInstance is mocked statically to return a Mockito spy, so the game receives the
 * spy and its calls can be verified. The spy is built in the field initializer, before the static
 * mock exists, from the real instance. The static mock must be closed after each test, or the next
 * mockStatic on the same thread fails.
 */
package com.ixbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.rennolia.ddycj.nearme.gamecenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;
import java.util.Iterator;
import java.util.function.Consumer;

/** The game-center jobs, watched through a spy on the service; its answers are the test's own. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {
    private final GameCenterSDK center = spy(GameCenterSDK.getInstance());
    private MockedStatic<GameCenterSDK> service;
    private MainActivity game;

    @Before
    public void openGame() {
        service = mockStatic(GameCenterSDK.class);
        service.when(GameCenterSDK::getInstance).thenReturn(center);
        game = Screens.game();
    }

    @After
    public void closeService() {
        service.close();
    }

    @Test
    public void loginAndRealNameCheckRunAtGameStart() {
        // Both calls happen during activity setup inside Screens.game, before any test code runs.
        verify(center).doLogin(eq(game), any());
        verify(center).doGetVerifiedInfo(any());
    }

    @Test
    public void moreGamesButtonOpensTheGameCenter() {
        game.findViewById(R.id.moreGames).performClick();
        verify(center).jumpLeisureSubject();
    }

    @Test
    public void backOnTheGameAsksTheGameCenterToConfirmExit() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Lets posted work run so that the confirm dialog can appear.
        Screens.wait(1);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void confirmedExitFinishesTheGameBeforeTheProcessEnds() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.wait(1);
        // Turns the game's System.exit into an exception, so the test's own process goes on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.wait(1);
            // This line is reached only if neither the click nor one second of queued work called
            // System.exit.
            fail("the process was not ended");
        } catch (SecurityException expected) {
            // isFinishing being true when exit is refused shows that finish ran before the exit
            // call.
            assertTrue(game.isFinishing());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @SafeVarargs
    private final void realNameCheck(Consumer<ApiCallback>... answers) {
        Iterator<Consumer<ApiCallback>> next = Arrays.asList(answers).iterator();
        doAnswer(call -> {
            next.next().accept(call.getArgument(0));
            return null;
        }).when(center).doGetVerifiedInfo(any());
        // Clears earlier toasts, so a null latest toast means this check showed none.
        ShadowToast.reset();
        OtherSdk.getInstance().ShiMing(game);
    }

    @Test
    public void realNameCheckAnswers() {
        // An answer of 17 gives the underage toast and 18 gives the adult one, so the age line
        // falls between them.
        realNameCheck(callback -> callback.onSuccess("17"));
        assertEquals("已实名但未成年", ShadowToast.getTextOfLatestToast());

        realNameCheck(callback -> callback.onSuccess("18"));
        assertEquals("已实名且已成年，尽情玩游戏吧", ShadowToast.getTextOfLatestToast());

        // An answer that is not a number shows no toast.
        realNameCheck(callback -> callback.onSuccess("verified"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Code 1012 shows a toast and lets play go on, so the game must not finish.
        realNameCheck(callback -> callback.onFailure("failed", 1012));
        assertEquals("实名认证失败，但还可以继续玩游戏", ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());

        // Code 1013 makes the game ask again, so the second answer, an adult age, decides the
        // final toast.
        realNameCheck(callback -> callback.onFailure("failed", 1013), callback -> callback.onSuccess("20"));
        assertTrue(ShadowToast.showedToast("实名认证失败，请重新认证"));
        assertEquals("已实名且已成年，尽情玩游戏吧", ShadowToast.getTextOfLatestToast());
        // Once at game start, once for each check above, and the 1013 check's second ask.
        verify(center, times(7)).doGetVerifiedInfo(any());

        // Code 1004 shows no toast.
        realNameCheck(callback -> callback.onFailure("failed", 1004));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
