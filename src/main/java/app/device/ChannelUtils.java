/*
 * Reports a build channel, which getChannel fixes as "official". So in this code isOfficialChannel
 * returns true, isGoogleChannel returns false, and every check goes through isChannelIn.
 */
package app.device;

public class ChannelUtils {

    private static final int DEFAULT_VALUE = 100;
    private static final String GOOGLE_CHANNEL = "google";
    private static final String OFFICIAL_CHANNEL = "official";

    public static String getChannel() {
        return OFFICIAL_CHANNEL;
    }

    /**
     * Null or empty input gives false. Otherwise the result is true when any argument equals the
     * current channel; null entries never match.
     */
    public static boolean isChannelIn(String... channels) {
        if (channels == null || channels.length == 0) {
            return false;
        }
        final String channel = getChannel();
        for (String s : channels) {
            if (channel.equals(s)) {
                return true;
            }
        }
        return false;
    }

    public static int getDefaultValue() {
        return DEFAULT_VALUE;
    }

    public static boolean isGoogleChannel() {
        return isChannelIn(GOOGLE_CHANNEL);
    }

    public static boolean isOfficialChannel() {
        return isChannelIn(OFFICIAL_CHANNEL);
    }

    public static boolean isNotGoogleChannel() {
        return !isGoogleChannel();
    }

    public static String get() {
        return getChannel();
    }
}
