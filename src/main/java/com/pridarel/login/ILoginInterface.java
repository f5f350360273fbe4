package com.pridarel.login;

/**
 * A login module. Modules report through LoginApi.onLoginResult.
 */
public abstract class ILoginInterface {

    public abstract void doLoginReq(String arg);

    public abstract String getType();
}
