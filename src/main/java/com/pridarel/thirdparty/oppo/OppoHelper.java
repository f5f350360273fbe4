/*
 * Connects the game's quit flow and real-name age check to GameCenterSDK. handleQuitGame shows the
 * SDK exit flow on the UI thread and claims the quit; the SDK then calls mQuitCallback, which ends
 * the process. doVerifiedInfo stores a JS callback name in veriCallbackStr and starts
 * verification, and apiCallback turns the SDK result into an errcode/msg JSON that
 * verifiedInfoCallback sends to that name.
 */
package com.pridarel.thirdparty.oppo;

import android.app.Activity;
import android.text.TextUtils;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.pridarel.api.NativeHelper;
import com.pridarel.thirdparty.ThirdPartyHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class OppoHelper {

    /**
     * Called by the SDK once leaving is confirmed. It ends the process through ThirdPartyHelper,
     * using the current Cocos activity.
     */
    private static GameExitCallback mQuitCallback = new GameExitCallback() {
        @Override
        public void exitGame() {
            ThirdPartyHelper.exitGameProcess((Activity)Cocos2dxActivity.getContext());
        }
    };

    /**
     * Returns true at once, before the user confirms, so ThirdPartyHelper stops searching and the
     * exit itself is left to the SDK callback.
     */
    public static boolean handleQuitGame(String msg) {
        Cocos2dxHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameCenterSDK.getInstance().onExit((Activity)Cocos2dxActivity.getContext(), mQuitCallback);
            }
        });

        return true;
    }

    /**
     * Set by doVerifiedInfo and read by verifiedInfoCallback, so a later request replaces the
     * target of an earlier one.
     */
    private static String veriCallbackStr;
    static ApiCallback apiCallback = new ApiCallback() {
        @Override
        public void onSuccess(String arg) {
            try {
                // arg is read as an age: "17" gives errcode 1 and "18" gives 0. A non-numeric arg
                // throws, is printed, and sends no callback.
                int age = Integer.parseInt(arg);
                if (age < 18) {
                    verifiedInfoCallback(1, "已实名认证但未成年");
                } else {
                    verifiedInfoCallback(0, "实名认证成功");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(String reason, int resultCode) {
            // Only result code 1012 (errcode -2) and result code 1013 (errcode -1) reach the
            // callback; any other failure sends nothing.
            if (resultCode == 1012) {
                verifiedInfoCallback(-2, "实名认证失败，可以继续游戏");
            } else if (resultCode == 1013) {
                verifiedInfoCallback(-1, "实名认证失败，退出游戏");
            }
        }
    };

    private static void verifiedInfoCallback(int errcode, String msg) {
        if (!TextUtils.isEmpty(veriCallbackStr)) {
            // msg goes into the JSON without escaping, so it must hold no quotes or backslashes.
            String jsonStr = String.format("{\"errcode\":%d,\"msg\":\"%s\"}", errcode, msg);
            NativeHelper.callback2JS(veriCallbackStr, jsonStr);
        }
    }

    public static void doVerifiedInfo(String callback) {
        veriCallbackStr = callback;
        Cocos2dxHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameCenterSDK.getInstance().doGetVerifiedInfo(apiCallback);
            }
        });
    }
}
