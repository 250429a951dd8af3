// Stand-in for the Agora RTC SDK's io.agora.rtc2.ChannelMediaOptions (options of a channel join);
// a null field keeps the engine's current setting.
package io.agora.rtc2;

public class ChannelMediaOptions {

    public Integer channelProfile;
    public Integer clientRoleType;
    public Integer audienceLatencyLevel;
}
