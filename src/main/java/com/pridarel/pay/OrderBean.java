package com.pridarel.pay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order as the game's scripts send it; money is the amount in the unit the pay module takes.
 */
public class OrderBean {

    private String orderid;
    private int money;
    private String subject;
    private String body;
    private String notifyUrl;

    public OrderBean(JSONObject json) throws JSONException {
        orderid = json.getString("orderid");
        money = json.getInt("money");
        subject = json.optString("subject");
        body = json.optString("body");
        notifyUrl = json.optString("notifyUrl");
    }

    public String getOrderid() {
        return orderid;
    }

    public int getMoney() {
        return money;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }
}
