// Stand-in for the Agora RTC SDK's io.agora.rtc2.IRtcEngineEventHandler: the engine's callbacks, each
// doing nothing unless overridden. RtcEngine calls them on its event thread, not the main thread.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    /** One speaker of a volume report; uid 0 is the local user. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    /** Statistics of a channel session, handed over when it is left. */
    public static class RtcStats {
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    /** state: 0 idle, 1 connecting, 2 running, 3 failure; code 0 means no error. */
    public void onChannelMediaRelayStateChanged(int state, int code) {
    }
}
