/*
 * Hosts the game as a Cocos2d-x activity and hands each lifecycle step, new intent and activity or
 * permission result to ThirdPartyHelper. Every override runs the engine's own handling first and
 * forwards afterwards, so the helpers see events in the order the system delivers them.
 * AppActivityTest checks that order.
 */
package com.pridarel;

import android.content.Intent;
import android.os.Bundle;

import com.pridarel.thirdparty.ThirdPartyHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity: it forwards its lifecycle to the third-party helpers.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helpers get the activity only after super.onCreate has returned.
        ThirdPartyHelper.onMainCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ThirdPartyHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ThirdPartyHelper.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ThirdPartyHelper.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThirdPartyHelper.onDestroy(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ThirdPartyHelper.onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the intent is forwarded, without the activity.
        ThirdPartyHelper.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdPartyHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper takes the arguments in a different order from the framework: permissions,
        // grant results, then request code.
        ThirdPartyHelper.onRequestPermissionsResult(permissions, grantResults, requestCode);
    }
}
