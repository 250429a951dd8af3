// Stand-in for the liveness-detection SDK's com.netease.nis.alivedetected.DetectedListener: the callbacks of one
// check (see AliveDetector).
package com.netease.nis.alivedetected;

public interface DetectedListener {

    /** The engine is ready (true) or could not start (false). */
    void onReady(boolean isInitSuccess);

    /** The actions this check asks for, in order. */
    void onActionCommands(ActionType[] actionTypes);

    /** The action now awaited and its prompt. */
    void onStateTipChanged(ActionType actionType, String stateTip);

    /** The actions are done and the check's result is being fetched. */
    void onCheck();

    /** The result: passed or not, and the token the app's backend checks the result with. */
    void onPassed(boolean isPassed, String token);

    void onError(int code, String msg, String token);

    /** The actions were not done within the time-out. */
    void onOverTime();
}
