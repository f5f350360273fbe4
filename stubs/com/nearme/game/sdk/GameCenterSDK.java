// Stand-in for the OPPO game-center SDK. Sign-in, real-name verification and billing are not
// rebuilt: with nothing set no player is signed in, verification fails and every payment answers
// unpaid. A test or the start run may sign a player in and give that player an age or a
// verification failure; only a test's own call may let payments succeed. onExit has no dialog to
// show, so the player's confirmation is taken at once.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameCenterSDK {

    public static final int CODE_NOT_SIGNED_IN = 1001;
    public static final int CODE_NOT_VERIFIED = 1002;
    public static final int CODE_UNPAID = 1003;

    private static GameCenterSDK sInstance = null;

    private String token;
    private String ssoid;
    private String age;
    private int verifyFailure = CODE_NOT_VERIFIED;
    private boolean paid = false;

    public static GameCenterSDK getInstance() {
        if (sInstance == null) {
            sInstance = new GameCenterSDK();
        }
        return sInstance;
    }

    /**
     * Signs a player in, or signs out with a null token. The new player is not verified yet.
     */
    public void signIn(String token, String ssoid) {
        this.token = token;
        this.ssoid = ssoid;
        failVerification(CODE_NOT_VERIFIED);
    }

    /**
     * Verification of the signed-in player answers this age.
     */
    public void verify(String age) {
        this.age = age;
    }

    /**
     * Verification of the signed-in player fails with this code.
     */
    public void failVerification(int code) {
        this.age = null;
        this.verifyFailure = code;
    }

    /**
     * For tests only: lets doPay succeed, or answer unpaid again.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void doLogin(Context context, ApiCallback callback) {
        if (token == null) {
            callback.onFailure("no player signed in", CODE_NOT_SIGNED_IN);
        } else {
            callback.onSuccess("");
        }
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        if (token == null) {
            callback.onFailure("no player signed in", CODE_NOT_SIGNED_IN);
            return;
        }
        Map<String, String> result = new LinkedHashMap<>();
        result.put("token", token);
        result.put("ssoid", ssoid);
        callback.onSuccess(new JSONObject(result).toString());
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        if (token == null) {
            callback.onFailure("no player signed in", CODE_NOT_SIGNED_IN);
        } else if (age == null) {
            callback.onFailure("not verified", verifyFailure);
        } else {
            callback.onSuccess(age);
        }
    }

    public void doPay(Context context, PayInfo payInfo, ApiCallback callback) {
        if (paid) {
            callback.onSuccess("");
        } else {
            callback.onFailure("unpaid", CODE_UNPAID);
        }
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }
}
