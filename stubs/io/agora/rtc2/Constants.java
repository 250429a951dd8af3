// Stand-in for the Agora RTC SDK's io.agora.rtc2.Constants (role and channel profile values the app passes).
package io.agora.rtc2;

public class Constants {

    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
}
