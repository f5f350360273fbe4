/*
 * Checks how OppoHelper.doVerifiedInfo turns the stub SDK's verification answers into errcodes
 * sent to the onVerified script callback, read back through Scripts. Each test first creates the
 * activity so the engine context exists, then signs a player in, which resets verification to not
 * verified.
 */
package com.pridarel.thirdparty.oppo;

import static org.junit.Assert.assertEquals;

import com.nearme.game.sdk.GameCenterSDK;
import com.pridarel.AppActivity;
import com.pridarel.Scripts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OppoHelperTest {

    private final GameCenterSDK sdk = GameCenterSDK.getInstance();

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        sdk.signIn("token", "ssoid");
    }

    @Test
    public void verifiedAdultReachesTheScript() throws Exception {
        // Age "18" answers errcode 0.
        sdk.verify("18");
        OppoHelper.doVerifiedInfo("onVerified");

        assertEquals(0, Scripts.lastResult("onVerified").getInt("errcode"));
    }

    @Test
    public void verificationAnswers() throws Exception {
        // Age "17" gives 1; failure code 1012 gives -2 and 1013 gives -1, as asserted below.
        sdk.verify("17");
        OppoHelper.doVerifiedInfo("onVerified");
        assertEquals(1, Scripts.lastResult("onVerified").getInt("errcode"));

        sdk.failVerification(1012);
        OppoHelper.doVerifiedInfo("onVerified");
        assertEquals(-2, Scripts.lastResult("onVerified").getInt("errcode"));

        sdk.failVerification(1013);
        OppoHelper.doVerifiedInfo("onVerified");
        assertEquals(-1, Scripts.lastResult("onVerified").getInt("errcode"));

        // Failure code 1014 and the non-numeric age "adult" send nothing: the log count must not
        // change.
        int sent = Scripts.count();
        sdk.failVerification(1014);
        OppoHelper.doVerifiedInfo("onVerified");
        sdk.verify("adult");
        OppoHelper.doVerifiedInfo("onVerified");
        assertEquals(sent, Scripts.count());
    }
}
