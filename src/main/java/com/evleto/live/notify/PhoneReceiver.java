/*
 * Reads the phone's call state each time this receiver fires and posts an ActionModel to
 * EventBus2: 1 when a call starts ringing or an outgoing call goes off-hook, and 2 when the line
 * goes idle. The static isRinging flag links successive broadcasts, so answering an incoming call
 * does not post 1 twice.
 */
package com.evleto.live.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.evleto.live.model.ActionModel;

import app.config.EventBus2;

/**
 * 监听来电广播事件
 */
public class PhoneReceiver extends BroadcastReceiver {
    /**
     * 判断是电话流程
     */
    private static boolean isRinging = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        //获取电话服务的状态
        TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The state comes from TelephonyManager, not from the intent extras, so it is the state at
        // the moment the broadcast is handled.
        int state = telephoneManager.getCallState();
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING://电话进来
                isRinging = true;
                EventBus2.post(new ActionModel(1));
                break;
            case TelephonyManager.CALL_STATE_IDLE://电话挂掉
                isRinging = false;
                EventBus2.post(new ActionModel(2));
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // An answered incoming call goes RINGING then OFFHOOK. isRinging is still true
                // from the ringing step, so no second 1 is posted.
                if (!isRinging) {//电话外拨
                    EventBus2.post(new ActionModel(1));
                }
                break;
        }
    }
}
