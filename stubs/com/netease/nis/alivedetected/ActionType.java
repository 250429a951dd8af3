// Stand-in for the liveness-detection SDK's com.netease.nis.alivedetected.ActionType: the actions a check asks of
// the person in front of the camera.
package com.netease.nis.alivedetected;

public enum ActionType {
    ACTION_STRAIGHT_AHEAD("Look straight ahead"),
    ACTION_TURN_HEAD_TO_RIGHT("Turn your head to the right"),
    ACTION_TURN_HEAD_TO_LEFT("Turn your head to the left"),
    ACTION_OPEN_MOUTH("Open your mouth"),
    ACTION_BLINK_EYES("Blink your eyes");

    private final String tip;

    ActionType(String tip) {
        this.tip = tip;
    }

    /** The prompt shown while the action is awaited. */
    public String getTip() {
        return tip;
    }
}
