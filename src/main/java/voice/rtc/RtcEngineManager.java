/*
 * Keeps one process-wide RtcWorker that init creates on the application context and starts;
 * getWorker returns null until then, and because both methods lock the class, getWorker waits
 * while init runs.
 */
package voice.rtc;

import android.content.Context;

import java.lang.ref.WeakReference;

public class RtcEngineManager {
    private static RtcWorker worker;

    public static synchronized RtcWorker getWorker() {
        return worker;
    }

    public static synchronized void init(Context context, String appId) {
        while (worker == null) {
            RtcWorker rtcWorker = new RtcWorker(new WeakReference<>(context.getApplicationContext()), appId);
            worker = rtcWorker;
            rtcWorker.start();
            rtcWorker.waitUntilReady();
        }
    }
}
