/*
 * Implements the payment interface for GameCenterSDK: doPayReq copies an order into a PayInfo and
 * starts the SDK payment, and mPayCallback reports the outcome to PayApi under the type "oppo".
 */
package com.pridarel.thirdparty.oppo;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.pridarel.pay.IPayInterface;
import com.pridarel.pay.OrderBean;
import com.pridarel.pay.PayApi;

import org.cocos2dx.lib.Cocos2dxActivity;

public class OppoPay implements IPayInterface {

    static final String PAY_TYPE = "oppo";
    private static OppoPay sInstance = null;
    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static OppoPay getInstance() {
        if (sInstance == null) {
            sInstance = new OppoPay();
        }
        return sInstance;
    }

    /**
     * The configuration is ignored, so nothing has to be set before doPayReq.
     */
    @Override
    public void initCfg(String cfg) {
    }

    @Override
    public void doPayReq(OrderBean order) {
        // The order id, an empty second field and the order's money go to the constructor; the
        // description, name and notify URL are set afterwards.
        final PayInfo payInfo = new PayInfo(order.getOrderid(), "", order.getMoney());
        payInfo.setProductDesc(order.getBody());
        payInfo.setProductName(order.getSubject());
        payInfo.setCallbackUrl(order.getNotifyUrl());

        GameCenterSDK.getInstance().doPay(Cocos2dxActivity.getContext(), payInfo, mPayCallback);
    }

    private ApiCallback mPayCallback = new ApiCallback() {
        @Override
        public void onSuccess(String result) {
            // Success is reported as errcode 0, while a failure passes the SDK's code through
            // unchanged.
            onPayResult(getType(), 0);
        }

        @Override
        public void onFailure(String msg, int code) {
            onPayResult(getType(), code);
        }
    };

    @Override
    public void onPayResult(String type, int errcode) {
        PayApi.onPayResult(type, errcode);
    }

    @Override
    public String getType() {
        return PAY_TYPE;
    }
}
