/*
 * Drives AppActivity through Robolectric and checks that ThirdPartyHelper relays each lifecycle
 * step and game event to the VivoHelper probe, in order. The probe's calls list is static, so
 * clearProbe empties it before each test, or one test's entries would leak into the next test's
 * expected list.
 */
package com.pridarel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pridarel.thirdparty.ThirdPartyHelper;
import com.pridarel.thirdparty.vivo.VivoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Before
    public void clearProbe() {
        VivoHelper.calls.clear();
    }

    @Test
    public void lifecycleReachesHelpers() {
        // AppActivity never calls onLaunchCreate, so the test calls it here to make it the first
        // entry.
        ThirdPartyHelper.onLaunchCreate(null);
        // setup() runs create, start and resume, which records onMainCreate and onResume;
        // AppActivity does not override onStart, so start adds nothing.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        activity.onActivityResult(7, 1, null);
        activity.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        // restart between stop and start records onRestart; start again adds no entry.
        controller.pause().stop().restart().start().resume();
        controller.newIntent(new Intent("again"));
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList("onLaunchCreate", "onMainCreate", "onResume",
                "onActivityResult 7 1", "onRequestPermissionsResult p 0 3",
                "onPause", "onStop", "onRestart", "onResume",
                "onNewIntent again",
                "onPause", "onStop", "onDestroy"), VivoHelper.calls);
    }

    @Test
    public void gameEventsReachHelpers() {
        // Game events go straight to ThirdPartyHelper, not through the activity, and each argument
        // is recorded after the method name.
        ThirdPartyHelper.activeDevice("a");
        ThirdPartyHelper.registerAccount("b");
        ThirdPartyHelper.loginSuccess("c");
        ThirdPartyHelper.startPay("d");
        ThirdPartyHelper.paySuccess("e");
        ThirdPartyHelper.nextDayStay("f");
        ThirdPartyHelper.weekStay("g");

        assertEquals(Arrays.asList("activeDevice a", "registerAccount b", "loginSuccess c",
                "startPay d", "paySuccess e", "nextDayStay f", "weekStay g"), VivoHelper.calls);
    }
}
