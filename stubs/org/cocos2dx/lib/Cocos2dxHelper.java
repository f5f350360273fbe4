// Stand-in for the Cocos2d-x engine's helper: the two thread hops that this project calls.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {

    public static void runOnUiThread(Runnable runnable) {
        ((Activity) Cocos2dxActivity.getContext()).runOnUiThread(runnable);
    }

    /**
     * There is no GL thread without the engine, so the runnable runs at once.
     */
    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
