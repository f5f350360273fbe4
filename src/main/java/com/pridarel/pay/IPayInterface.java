package com.pridarel.pay;

/**
 * A pay module. Modules report through PayApi.onPayResult.
 */
public interface IPayInterface {

    void initCfg(String cfg);

    void doPayReq(OrderBean order);

    void onPayResult(String type, int errcode);

    String getType();
}
