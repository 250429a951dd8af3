// Stand-in for Geetest OneLogin's com.geetest.onelogin.listener.SecurityPhoneListener (the result
// of asking the carrier for the device's masked phone number).
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class SecurityPhoneListener {

    /** The masked number and the operator code. Does nothing unless overridden. */
    public void onSuccess(String phone, String operator) {
    }

    public abstract void onFailed(JSONObject jsonObject);
}
