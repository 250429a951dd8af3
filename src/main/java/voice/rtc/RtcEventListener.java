/*
 * Lists the engine events that RtcEventDispatcher delivers to its single registered listener, with
 * the engine's own argument types passed through unchanged.
 */
package voice.rtc;

import io.agora.rtc2.IRtcEngineEventHandler;

public interface RtcEventListener {

    void onRtcError(int err);

    void onAudioVolume(IRtcEngineEventHandler.AudioVolumeInfo[] speakerList, int totalVolume);

    void onUserOffline(int uid, int reason);

    void onUserJoined(int uid, int elapsed);

    void onRemoteAudioMuted(int uid, boolean muted);

    void onRemoteVideoMuted(int uid, boolean muted);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onChannelJoined(String channel, int uid, int elapsed);
}
