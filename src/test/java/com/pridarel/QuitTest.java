/*
 * Checks the quit path: the activity must finish and the JVM must be asked to exit with status 0.
 * The security manager installed before each test turns System.exit into a recorded status plus a
 * thrown SecurityException, so the test run is not ended; restore removes it again.
 */
package com.pridarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.pridarel.thirdparty.ThirdPartyHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuitTest {

    private Integer exitStatus;
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission lets every other check pass, so only exit is intercepted.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus = status;
                throw new SecurityException("exit " + status);
            }
        });
    }

    @After
    public void restore() {
        System.setSecurityManager(null);
    }

    @Test
    public void quitRunsTheSdkExitFlow() {
        // The SDK stub's onExit confirms at once, so the whole exit flow runs within this call,
        // which returns true for "quit".
        assertTrue(ThirdPartyHelper.handleQuitGame("quit"));

        assertTrue(activity.isFinishing());
        assertEquals(Integer.valueOf(0), exitStatus);
    }

    @Test
    public void exitKillsOnlyProcessesNamedLikeThePackage() {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadowed ActivityManager lists two processes of this app: pid 41 named exactly like
        // the package and pid 42 with a ":remote" suffix.
        shadowOf(manager).setProcesses(Arrays.asList(
                new RunningAppProcessInfo(activity.getPackageName(), 41, null),
                new RunningAppProcessInfo(activity.getPackageName() + ":remote", 42, null)));

        ThirdPartyHelper.exitGameProcess(activity);

        assertTrue(activity.isFinishing());
        // Only the exact name match is killed; pid 42 must survive even though its name starts
        // with the package name.
        assertTrue(ShadowProcess.wasKilled(41));
        assertFalse(ShadowProcess.wasKilled(42));
        assertEquals(Integer.valueOf(0), exitStatus);
    }
}
