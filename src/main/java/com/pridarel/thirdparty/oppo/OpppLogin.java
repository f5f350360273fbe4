/*
 * Logs in through GameCenterSDK in two steps: doLoginReq signs in, and on success
 * getTokenAndSsoidCallback fetches the token and ssoid. The SDK's JSON result is extended and
 * passed to LoginApi.onLoginResult. Every failure, including an unreadable result, goes through
 * errorCallback with errcode -1.
 */
package com.pridarel.thirdparty.oppo;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.pridarel.login.ILoginInterface;
import com.pridarel.login.LoginApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class OpppLogin extends ILoginInterface {

    private static OpppLogin sInstance = null;
    public static OpppLogin getInstance() {
        if (sInstance == null) {
            sInstance = new OpppLogin();
        }
        return sInstance;
    }

    private void errorCallback(int errcode, String msg) {
        // JSONObject.quote escapes msg and wraps it in quotes, so SDK messages containing quotes
        // still give valid JSON.
        LoginApi.onLoginResult(String.format(
            "{ \"errcode\":%d, \"msg\":%s}",
            errcode, JSONObject.quote(msg)
        ));
    }
    
    ApiCallback getTokenAndSsoidCallback = new ApiCallback() {
        @Override
        public void onSuccess(String result) {
            try {
                JSONObject json = new JSONObject(result);
                // Only ssoid is rewritten, URL-encoded as UTF-8. errcode 0 and from "oppo" are
                // added, and the other fields of the SDK result are kept.
                String ssoid = URLEncoder.encode(json.getString("ssoid"), "UTF-8");
                json.put("errcode", 0);
                json.put("from", getType());
                json.put("ssoid", ssoid);
                LoginApi.onLoginResult(json.toString());
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Reached only when the result is not JSON or lacks ssoid, because the success path
            // returns early.
            errorCallback(-1, "登录参数错误");
        }
        @Override
        public void onFailure(String msg, int code) {
            errorCallback(-1, "登录错误:"+code+"   "+msg);
        }
    };

    @Override
    public void doLoginReq(String arg) {
        GameCenterSDK.getInstance().doLogin(Cocos2dxActivity.getContext(), new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                // The token and ssoid are requested only after doLogin succeeds; a login failure
                // reports directly without this second call.
                GameCenterSDK.getInstance().doGetTokenAndSsoid(getTokenAndSsoidCallback);
            }
            @Override
            public void onFailure(String msg, int code) {
                errorCallback(-1, "登录错误:"+code+"   "+msg);
            }
        });
    }

    @Override
    public String getType() {
        return "oppo";
    }
}
