// Stand-in for the Cocos2d-x engine's script bridge. There is no script engine here, so each
// script that reaches the game's side is logged under one tag, which is how a run shows it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
