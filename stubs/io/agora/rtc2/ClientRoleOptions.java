// Stand-in for the Agora RTC SDK's io.agora.rtc2.ClientRoleOptions (options of a role change).
package io.agora.rtc2;

public class ClientRoleOptions {

    /** 1: low latency, 2: ultra-low latency; only read by audiences. */
    public int audienceLatencyLevel = 2;
}
