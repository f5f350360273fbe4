/*
 * Sits in test scope where ThirdPartyHelper finds a helper, and turns each dispatch into one line
 * of the shared calls list so AppActivityTest can compare the exact order and arguments.
 */
package com.pridarel.thirdparty.vivo;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Test probe under a helper name that this build leaves out: it records each dispatch it gets.
 */
public class VivoHelper {

    /**
     * Static and never cleared here; AppActivityTest empties it before each test.
     */
    public static final List<String> calls = new ArrayList<>();

    public static void onLaunchCreate(Context context) { calls.add("onLaunchCreate"); }
    public static void onMainCreate(Context context) { calls.add("onMainCreate"); }
    public static void onResume(Context context) { calls.add("onResume"); }
    public static void onPause(Context context) { calls.add("onPause"); }
    public static void onStop(Context context) { calls.add("onStop"); }
    public static void onDestroy(Context context) { calls.add("onDestroy"); }
    public static void onRestart(Context context) { calls.add("onRestart"); }
    /**
     * Records the intent's action, so Intent("again") gives "onNewIntent again"; a null intent
     * would throw here.
     */
    public static void onNewIntent(Intent intent) { calls.add("onNewIntent " + intent.getAction()); }
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is not read, so a null result intent is accepted.
        calls.add("onActivityResult " + requestCode + " " + resultCode);
    }
    public static void onRequestPermissionsResult(String[] permissions, int[] grantResults, int requestCode) {
        // Records only the first permission and the first grant result, in the helper's argument
        // order, so ("p", 0, 3) gives "onRequestPermissionsResult p 0 3"; empty arrays would throw
        // ArrayIndexOutOfBoundsException.
        calls.add("onRequestPermissionsResult " + permissions[0] + " " + grantResults[0] + " " + requestCode);
    }
    /**
     * Each game-event method records its name, a space and the raw parameter, for example
     * "activeDevice a".
     */
    public static void activeDevice(String param) { calls.add("activeDevice " + param); }
    public static void registerAccount(String param) { calls.add("registerAccount " + param); }
    public static void loginSuccess(String param) { calls.add("loginSuccess " + param); }
    public static void startPay(String param) { calls.add("startPay " + param); }
    public static void paySuccess(String param) { calls.add("paySuccess " + param); }
    public static void nextDayStay(String param) { calls.add("nextDayStay " + param); }
    public static void weekStay(String param) { calls.add("weekStay " + param); }
}
