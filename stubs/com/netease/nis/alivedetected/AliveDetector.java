// Stand-in for the liveness-detection SDK's com.netease.nis.alivedetected.AliveDetector: the engine that prompts
// for face and head actions on the camera preview and, once it has seen them, gets the check's token from the
// vendor's service, for the app's backend to verify. No camera or vendor service is reachable here: the stand-in
// plays a person in front of the camera who does each prompted action in turn (one every ACTION_MS), so a started
// check passes with a fresh token, unless the time-out is shorter than the actions take. Callbacks arrive on the
// main thread; stopDetect cancels a running check.
package com.netease.nis.alivedetected;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class AliveDetector {

    static final long ACTION_MS = 400;

    private static final AliveDetector INSTANCE = new AliveDetector();
    private static final ActionType[] ACTIONS = {
            ActionType.ACTION_STRAIGHT_AHEAD, ActionType.ACTION_BLINK_EYES, ActionType.ACTION_OPEN_MOUTH};

    private final Handler main = new Handler(Looper.getMainLooper());
    private NISCameraPreview preview;
    private String businessId;
    private DetectedListener listener;
    private long timeoutMs = 2 * 60 * 1000L;

    private AliveDetector() {
    }

    public static AliveDetector getInstance() {
        return INSTANCE;
    }

    public void init(Context context, NISCameraPreview cameraPreview, String businessId) {
        this.preview = cameraPreview;
        this.businessId = businessId;
    }

    public void setDetectedListener(DetectedListener detectedListener) {
        this.listener = detectedListener;
    }

    public void setTimeOut(long timeout) {
        this.timeoutMs = timeout;
    }

    public void setDebugMode(boolean isDebug) {
    }

    public void setSensitivity(int sensitivity) {
    }

    public void startDetect() {
        main.removeCallbacksAndMessages(null);
        DetectedListener l = listener;
        if (l == null) return;
        if (preview == null || businessId == null || businessId.isEmpty()) {
            main.post(() -> l.onReady(false));
            return;
        }
        main.post(() -> {
            l.onReady(true);
            l.onActionCommands(ACTIONS.clone());
        });
        long done = ACTION_MS * ACTIONS.length;
        for (int i = 0; i < ACTIONS.length && ACTION_MS * i < timeoutMs; i++) {
            ActionType action = ACTIONS[i];
            main.postDelayed(() -> l.onStateTipChanged(action, action.getTip()), ACTION_MS * i);
        }
        if (done > timeoutMs) {
            main.postDelayed(l::onOverTime, timeoutMs);
            return;
        }
        main.postDelayed(l::onCheck, done);
        main.postDelayed(() -> l.onPassed(true, UUID.randomUUID().toString().replace("-", "")), done + ACTION_MS);
    }

    public void stopDetect() {
        main.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopDetect();
        listener = null;
        preview = null;
    }
}
