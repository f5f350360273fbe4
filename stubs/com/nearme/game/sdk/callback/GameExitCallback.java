// Stand-in for the OPPO game-center SDK's exit callback, called once leaving is confirmed.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {

    void exitGame();
}
