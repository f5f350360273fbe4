/*
 * Checks that PayApi passes an "oppo" order to the OPPO pay module and that the result reaches the
 * onPay callback with the type echoed. The stub's paid flag lives on a shared singleton, so start
 * resets it to unpaid before each test.
 */
package com.pridarel.thirdparty.oppo;

import static org.junit.Assert.assertEquals;

import com.nearme.game.sdk.GameCenterSDK;
import com.pridarel.AppActivity;
import com.pridarel.Scripts;
import com.pridarel.pay.PayApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OppoPayTest {

    /**
     * Holds every field OrderBean reads; orderid and money are the two it requires.
     */
    private static final String ORDER =
            "{\"orderid\":\"o1\",\"money\":600,\"subject\":\"gems\",\"body\":\"60 gems\",\"notifyUrl\":\"http://localhost/n\"}";

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        GameCenterSDK.getInstance().setPaid(false);
    }

    @Test
    public void payAnswersTheScript() throws Exception {
        // While unpaid, the stub fails with CODE_UNPAID, and that code, not -1, comes back as
        // errcode.
        PayApi.doPayReq("oppo", ORDER, "onPay");
        JSONObject result = Scripts.lastResult("onPay");
        assertEquals("oppo", result.getString("type"));
        assertEquals(GameCenterSDK.CODE_UNPAID, result.getInt("errcode"));

        GameCenterSDK.getInstance().setPaid(true);
        PayApi.doPayReq("oppo", ORDER, "onPay");
        assertEquals(0, Scripts.lastResult("onPay").getInt("errcode"));
    }

    @Test
    public void badRequestsAnswerMinusOne() throws Exception {
        // An unknown type and an order that is not JSON both answer -1, each with the requested
        // type echoed.
        PayApi.doPayReq("alipay", ORDER, "onPay");
        JSONObject result = Scripts.lastResult("onPay");
        assertEquals("alipay", result.getString("type"));
        assertEquals(-1, result.getInt("errcode"));

        PayApi.doPayReq("oppo", "not json", "onPay");
        result = Scripts.lastResult("onPay");
        assertEquals("oppo", result.getString("type"));
        assertEquals(-1, result.getInt("errcode"));
    }
}
