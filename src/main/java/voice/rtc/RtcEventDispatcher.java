/*
 * Turns the engine's event callbacks into calls on at most one RtcEventListener. The
 * rtcEventHandler field receives each overridden callback, logs some of them, and forwards them
 * with the same arguments to whichever listener addListener last stored. Callbacks that arrive
 * while no listener is registered are dropped, not queued. The concurrent map lets listener
 * registration and callback iteration overlap without extra locking.
 */
package voice.rtc;

import android.util.Log;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.concurrent.ConcurrentHashMap;

public class RtcEventDispatcher {
    // Only one listener is kept, always under key 0.
    private ConcurrentHashMap<Integer, RtcEventListener> listeners = new ConcurrentHashMap<>();

    /**
     * Some overrides call the base handler and some do not; onUserMuteAudio and onUserMuteVideo
     * skip it and only forward to the listener.
     */
    final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            // The loop would do nothing on an empty map anyway, so this check only returns early.
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.onAudioVolume(speakers, totalVolume);
            }
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            // The error is logged even when no listener is registered, before the empty check.
            Log.e("RTC", "error: " + err);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.onRtcError(err);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.e("RTC", "onJoinChannelSuccess uid=" + uid + " channel=" + channel);
            super.onJoinChannelSuccess(channel, uid, elapsed);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.onChannelJoined(channel, uid, elapsed);
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.onLeaveChannel(stats);
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.e("RTC", "onRejoinChannelSuccess uid=" + uid + " channel=" + channel);
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                // A rejoin goes to onChannelJoined as well, so the listener cannot tell it apart
                // from a first join.
                listener.onChannelJoined(channel, uid, elapsed);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Log.e("RTC", "onUserJoined uid=" + uid);
            super.onUserJoined(uid, elapsed);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.onRemoteAudioMuted(uid, muted);
            }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            if (listeners.isEmpty()) return;
            for (RtcEventListener listener : listeners.values()) {
                listener.onRemoteVideoMuted(uid, muted);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // This event is logged at debug level, while join and error events use the error
            // level.
            Log.d("RTC", "onUserOffline uid=" + uid);
            super.onUserOffline(uid, reason);

            if (listeners.isEmpty()) return;
            for (RtcEventListener listener : listeners.values()) {
                listener.onUserOffline(uid, reason);
            }
        }
    };

    public void addListener(RtcEventListener listener) {
        // This replaces any listener set earlier. Passing null throws NullPointerException,
        // because ConcurrentHashMap rejects null values.
        listeners.put(0, listener);
    }

    public void removeListener(RtcEventListener listener) {
        // Only removed if it is still the registered listener; a listener added since is kept.
        listeners.remove(0, listener);
    }
}
