// Stand-in for Geetest OneLogin's com.geetest.onelogin.listener.AbstractOneLoginListener (the
// result of a one-tap carrier sign-in request).
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {

    /** status 200 carries the sign-in token; any other status is a failure with an errorCode. */
    public abstract void onResult(JSONObject jsonObject);
}
