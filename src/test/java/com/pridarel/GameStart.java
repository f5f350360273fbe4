package com.pridarel;

import com.nearme.game.sdk.GameCenterSDK;
import com.pridarel.login.LoginApi;
import com.pridarel.pay.PayApi;
import com.pridarel.thirdparty.oppo.OppoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: it does the host's part (the activity's lifecycle, a signed-in player)
 * and makes the calls that the game's scripts make. What reaches the script side is printed.
 * Run it with: mvn -B test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        GameCenterSDK.getInstance().signIn("token-1", "player 1");
        GameCenterSDK.getInstance().verify("20");

        LoginApi.doLoginReq("oppo", "", "onLogin");
        OppoHelper.doVerifiedInfo("onVerified");
        PayApi.doPayReq("oppo", "{\"orderid\":\"order-1\",\"money\":600,\"subject\":\"60 gems\","
                + "\"body\":\"60 gems\",\"notifyUrl\":\"http://localhost/notify\"}", "onPay");

        controller.pause().stop().restart().start().resume().pause().stop().destroy();
    }
}
