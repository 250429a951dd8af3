// Stand-in for the Agora RTC SDK's io.agora.rtc2.RtcEngine (the real-time audio/video engine, a media
// server client whose native libraries are built for Android's linker and can't load on this JVM).
// One engine a process, as in the SDK. It takes the calls the app makes and answers them as the SDK does
// on a device where nobody else is in the channel: a join succeeds with onJoinChannelSuccess, a leave
// ends with onLeaveChannel, a media relay goes connecting then running and back to idle when stopped;
// capture, preview, camera, torch, mute and role calls succeed. No remote user ever joins, so
// onUserJoined and the remote video callbacks never come. Callbacks run on the engine's event thread.
// Nothing is captured: the local preview view is described instead (its content description names the
// camera in use, the torch and the microphone, and the channel being published to).
package io.agora.rtc2;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;

import io.agora.rtc2.video.ChannelMediaRelayConfiguration;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class RtcEngine {

    private static final int ERR_INVALID_ARGUMENT = 2;
    private static final int ERR_NOT_READY = 3;
    private static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    private static final int ERR_INVALID_APP_ID = 101;

    private static final int RELAY_STATE_IDLE = 0;
    private static final int RELAY_STATE_CONNECTING = 1;
    private static final int RELAY_STATE_RUNNING = 2;
    private static final int RELAY_OK = 0;

    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "agora-rtc-events");
        thread.setDaemon(true);
        return thread;
    });
    private final Random uids = new Random();

    private String channel;
    private boolean relaying;
    private View localView;
    private boolean backCamera;
    private boolean torchOn;
    private boolean audioMuted;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * Returns the process's engine, creating it first; a second call before destroy returns the same
     * engine, which keeps its first handler. An empty App ID is refused, as the SDK refuses it.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (instance != null) {
            return instance;
        }
        if (context == null) {
            throw new Exception("RtcEngine.create: context is null");
        }
        if (appId == null || appId.isEmpty()) {
            throw new Exception(getErrorDescription(ERR_INVALID_APP_ID));
        }
        instance = new RtcEngine(handler);
        return instance;
    }

    /** Drops the process's engine; the callbacks already posted still run. */
    public static synchronized void destroy() {
        if (instance == null) {
            return;
        }
        instance.events.shutdown();
        instance = null;
    }

    public static String getErrorDescription(int error) {
        switch (Math.abs(error)) {
            case 0:
                return "no error";
            case ERR_INVALID_ARGUMENT:
                return "invalid argument";
            case ERR_NOT_READY:
                return "not ready";
            case ERR_JOIN_CHANNEL_REJECTED:
                return "join channel rejected: already in a channel";
            case ERR_INVALID_APP_ID:
                return "invalid App ID";
            default:
                return "error " + Math.abs(error);
        }
    }

    /** A view for setupRemoteVideo/setupLocalVideo to draw into. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private void post(Runnable callback) {
        if (handler == null) {
            return;
        }
        try {
            events.execute(callback);
        } catch (RejectedExecutionException destroyed) {
            // A destroyed engine sends no more callbacks.
        }
    }

    /**
     * Joins channelId; uid 0 lets the engine pick one. The handler gets onJoinChannelSuccess with the
     * channel and the uid. Joining while in a channel is rejected (-17).
     */
    public synchronized int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) {
            return -ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return -ERR_JOIN_CHANNEL_REJECTED;
        }
        String joined = channelId;
        int joinedUid = uid != 0 ? uid : 1 + uids.nextInt(Integer.MAX_VALUE - 1);
        long start = SystemClock.elapsedRealtime();
        channel = joined;
        describeLocal();
        post(() -> handler.onJoinChannelSuccess(joined, joinedUid, (int) (SystemClock.elapsedRealtime() - start)));
        return 0;
    }

    /** Leaves the channel (ending a running relay); the handler gets onLeaveChannel. */
    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        if (relaying) {
            relaying = false;
            post(() -> handler.onChannelMediaRelayStateChanged(RELAY_STATE_IDLE, RELAY_OK));
        }
        channel = null;
        describeLocal();
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        post(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    /** Starts or updates relaying this channel to the configured ones; needs a joined channel. */
    public synchronized int startOrUpdateChannelMediaRelay(ChannelMediaRelayConfiguration configuration) {
        if (configuration == null || configuration.getDestChannelMediaInfos().isEmpty()) {
            return -ERR_INVALID_ARGUMENT;
        }
        if (channel == null) {
            return -ERR_NOT_READY;
        }
        if (!relaying) {
            relaying = true;
            post(() -> handler.onChannelMediaRelayStateChanged(RELAY_STATE_CONNECTING, RELAY_OK));
        }
        post(() -> handler.onChannelMediaRelayStateChanged(RELAY_STATE_RUNNING, RELAY_OK));
        return 0;
    }

    public synchronized int stopChannelMediaRelay() {
        if (relaying) {
            relaying = false;
            post(() -> handler.onChannelMediaRelayStateChanged(RELAY_STATE_IDLE, RELAY_OK));
        }
        return 0;
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        return role == Constants.CLIENT_ROLE_BROADCASTER || role == Constants.CLIENT_ROLE_AUDIENCE ? 0 : -ERR_INVALID_ARGUMENT;
    }

    public int setAudioProfile(int profile) {
        return 0;
    }

    public int enableExtension(String provider, String extension, boolean enable) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return config == null ? -ERR_INVALID_ARGUMENT : 0;
    }

    /** Accepts the view the local preview goes to; nothing is captured here, so it only gets a description. */
    public synchronized int setupLocalVideo(VideoCanvas canvas) {
        localView = canvas == null ? null : canvas.view;
        describeLocal();
        return 0;
    }

    /** Accepts the view a remote user's video goes to (null unbinds it). */
    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    /** Switches between the front camera (the one capture starts with) and the back camera. */
    public synchronized int switchCamera() {
        backCamera = !backCamera;
        torchOn = torchOn && backCamera;
        describeLocal();
        return 0;
    }

    /** The torch lights only with the back camera, as on a phone; -1 (failed) with the front one. */
    public synchronized int setCameraTorchOn(boolean isOn) {
        if (isOn && !backCamera) {
            return -1;
        }
        torchOn = isOn;
        describeLocal();
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        audioMuted = muted;
        describeLocal();
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        return 0;
    }

    /** Accepted; there is no audio to measure here, so no volume reports are sent. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return interval < 0 ? -ERR_INVALID_ARGUMENT : 0;
    }

    /** The local preview's description: camera, torch, microphone and the channel published to. */
    private void describeLocal() {
        View view = localView;
        if (view == null) {
            return;
        }
        String text = (backCamera ? "back camera" : "front camera") + ", torch " + (torchOn ? "on" : "off")
                + ", microphone " + (audioMuted ? "muted" : "on")
                + (channel != null ? ", publishing to " + channel : "");
        view.post(() -> view.setContentDescription(text));
    }

    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        return 0;
    }
}
