package com.pridarel;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

/**
 * Reads what reached the game's scripts from the engine stand-in's log.
 */
public class Scripts {

    public static int count() {
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).size();
    }

    /**
     * The result last handed to the named script function, or null.
     */
    public static JSONObject lastResult(String callback) throws Exception {
        JSONObject result = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            if (item.msg.startsWith(callback + "(") && item.msg.endsWith(")")) {
                String arg = item.msg.substring(callback.length() + 1, item.msg.length() - 1);
                result = new JSONObject(new JSONArray("[" + arg + "]").getString(0));
            }
        }
        return result;
    }
}
