package com.pridarel.login;

import com.pridarel.api.NativeHelper;

import org.json.JSONObject;

/**
 * Called by the game's scripts. Login modules are found by reflection, as ThirdPartyHelper finds
 * its helpers, so a build holds only the modules it needs.
 */
public class LoginApi {

    private final static String[] loginClasses = {
        "com.pridarel.thirdparty.oppo.OpppLogin"
    };

    private static String sCallback;

    public static void doLoginReq(String type, String arg, String callback) {
        sCallback = callback;
        ILoginInterface login = getLogin(type);
        if (login != null) {
            login.doLoginReq(arg);
        } else {
            onLoginResult(String.format("{ \"errcode\":%d, \"msg\":%s}", -1, JSONObject.quote("不支持的登录方式:" + type)));
        }
    }

    /**
     * Returns null when no present module has this type; absent modules are skipped.
     */
    private static ILoginInterface getLogin(String type) {
        for (String clsname : loginClasses) {
            try {
                ILoginInterface login = (ILoginInterface) Class.forName(clsname).getMethod("getInstance").invoke(null);
                if (login.getType().equals(type)) {
                    return login;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static void onLoginResult(String result) {
        NativeHelper.callback2JS(sCallback, result);
    }
}
