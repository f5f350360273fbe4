/*
 * Checks LoginApi's "oppo" login through OpppLogin: a signed-in player's token and ssoid reach
 * onLogin with errcode 0, and each failure reaches it with errcode -1 and a message.
 */
package com.pridarel.thirdparty.oppo;

import static org.junit.Assert.assertEquals;

import com.nearme.game.sdk.GameCenterSDK;
import com.pridarel.AppActivity;
import com.pridarel.Scripts;
import com.pridarel.login.LoginApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpppLoginTest {

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void signedInPlayerLogsIn() throws Exception {
        // The ssoid "a b/c" comes back as "a+b%2Fc", so it is form-encoded on the way: space
        // becomes + and slash becomes %2F.
        GameCenterSDK.getInstance().signIn("tok", "a b/c");
        LoginApi.doLoginReq("oppo", "", "onLogin");

        JSONObject result = Scripts.lastResult("onLogin");
        assertEquals(0, result.getInt("errcode"));
        assertEquals("oppo", result.getString("from"));
        assertEquals("tok", result.getString("token"));
        assertEquals("a+b%2Fc", result.getString("ssoid"));
    }

    @Test
    public void loginErrors() throws Exception {
        // A null token makes the stub fail with CODE_NOT_SIGNED_IN; the message joins a prefix,
        // the code, three spaces and the SDK's reason.
        GameCenterSDK.getInstance().signIn(null, null);
        LoginApi.doLoginReq("oppo", "", "onLogin");
        JSONObject result = Scripts.lastResult("onLogin");
        assertEquals(-1, result.getInt("errcode"));
        assertEquals("登录错误:" + GameCenterSDK.CODE_NOT_SIGNED_IN + "   no player signed in", result.getString("msg"));

        // The callback is driven directly to feed bad data. Its result goes to the callback
        // LoginApi saved from the last doLoginReq, here onLogin. Text that is not JSON and JSON
        // without ssoid both give the same parameter-error message.
        OpppLogin.getInstance().getTokenAndSsoidCallback.onSuccess("not json");
        assertEquals("登录参数错误", Scripts.lastResult("onLogin").getString("msg"));

        OpppLogin.getInstance().getTokenAndSsoidCallback.onSuccess("{\"token\":\"tok\"}");
        result = Scripts.lastResult("onLogin");
        assertEquals(-1, result.getInt("errcode"));
        assertEquals("登录参数错误", result.getString("msg"));

        // An unsupported type answers -1 through the callback named in that call, onQQ.
        LoginApi.doLoginReq("qq", "", "onQQ");
        assertEquals(-1, Scripts.lastResult("onQQ").getInt("errcode"));
    }
}
