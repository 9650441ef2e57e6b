// Stand-in for the game-center service: a plain replacement that lets the app run without the real SDK.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
