package voice.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.ClientRoleOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

/**
 * Owns the room's RtcEngine on a thread of its own. The engine is created when the thread starts,
 * with the dispatcher's handler; setupEngine, joinChannel and leaveChannel run on this thread in the
 * order they are called.
 */
public class RtcWorker extends Thread {
    private final WeakReference<Context> context;
    private final String appId;
    private final RtcEventDispatcher eventDispatcher = new RtcEventDispatcher();
    private final CountDownLatch ready = new CountDownLatch(1);
    private Handler handler;
    private RtcEngine rtcEngine;
    // The role the next join uses; setupEngine sets it.
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;

    public RtcWorker(WeakReference<Context> context, String appId) {
        super("RtcWorker");
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper());
        try {
            rtcEngine = RtcEngine.create(context.get(), appId, eventDispatcher.rtcEventHandler);
        } catch (Exception e) {
            Log.e("RTC", "engine not created", e);
        }
        ready.countDown();
        Looper.loop();
    }

    /** Blocks until the thread has created the engine (or failed to). */
    public void waitUntilReady() {
        boolean interrupted = false;
        while (true) {
            try {
                ready.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /** Null when the engine could not be created. */
    public RtcEngine rtcEngine() {
        return rtcEngine;
    }

    public RtcEventDispatcher eventHandler() {
        return eventDispatcher;
    }

    /** Sets the client role (1 broadcaster, 2 audience) and the audio profile of the engine. */
    public void setupEngine(int clientRole, int audioProfile) {
        runOnWorker(() -> {
            this.clientRole = clientRole;
            rtcEngine.setAudioProfile(audioProfile);
            rtcEngine.setClientRole(clientRole, new ClientRoleOptions());
        });
    }

    /** Joins channel as uid in a live-broadcasting channel, with the role from setupEngine. */
    public void joinChannel(String channel, int uid) {
        runOnWorker(() -> {
            ChannelMediaOptions options = new ChannelMediaOptions();
            options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            options.clientRoleType = clientRole;
            int res = rtcEngine.joinChannel("", channel, uid, options);
            if (res != 0) {
                Log.e("RTC", "joinChannel " + channel + ": " + RtcEngine.getErrorDescription(res));
            }
        });
    }

    public void leaveChannel() {
        runOnWorker(() -> rtcEngine.leaveChannel());
    }

    // Runs the task on this thread, after the ones queued before it; nothing runs without an engine.
    private void runOnWorker(Runnable task) {
        waitUntilReady();
        if (rtcEngine == null) {
            return;
        }
        if (Thread.currentThread() == this) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
