package com.pridarel.pay;

import com.pridarel.api.NativeHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Called by the game's scripts. Pay modules are found by reflection, as LoginApi finds login
 * modules.
 */
public class PayApi {

    private final static String[] payClasses = {
        "com.pridarel.thirdparty.oppo.OppoPay"
    };

    private static String sCallback;

    /**
     * An unknown type, or an order that is not a JSON object with orderid and money, answers
     * errcode -1.
     */
    public static void doPayReq(String type, String order, String callback) {
        sCallback = callback;
        IPayInterface pay = getPay(type);
        OrderBean bean = null;
        try {
            bean = new OrderBean(new JSONObject(order));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (pay != null && bean != null) {
            pay.doPayReq(bean);
        } else {
            onPayResult(type, -1);
        }
    }

    /**
     * Returns null when no present module has this type; absent modules are skipped.
     */
    private static IPayInterface getPay(String type) {
        for (String clsname : payClasses) {
            try {
                IPayInterface pay = (IPayInterface) Class.forName(clsname).getMethod("getInstance").invoke(null);
                if (pay.getType().equals(type)) {
                    return pay;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static void onPayResult(String type, int errcode) {
        NativeHelper.callback2JS(sCallback, String.format("{\"type\":%s,\"errcode\":%d}", JSONObject.quote(type), errcode));
    }
}
