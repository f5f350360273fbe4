package com.pridarel.api;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Answers the game's scripts.
 */
public class NativeHelper {

    /**
     * Calls the named script function with result as its one string argument, on the GL thread.
     */
    public static void callback2JS(String callback, String result) {
        final String script = callback + "(" + JSONObject.quote(result) + ")";
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
