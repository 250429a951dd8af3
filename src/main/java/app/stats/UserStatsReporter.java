/*
 * Copies three user identifiers from the caller's map into a new map, sends them as a tracker
 * event, then returns the device identifier.
 */
package app.stats;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.device.DensityUtil;
import app.tracking.Tracker;
import app.util.StringUtils;

/**
 * 将用户标识交给 Tracker，并返回设备标识
 */
public class UserStatsReporter {
    /**
     * Synchronized on the class, so concurrent callers send their events one at a time.
     */
    public static synchronized String reportUser(Context context,Map<String, String> kv) {
        // A new map, so only these three keys reach the tracker, whatever else kv holds.
        Map<String, String> args=new HashMap<>();
        args.put("utdid", StringUtils.getOrDefault(kv, "utdid", ""));
        args.put("tid", StringUtils.getOrDefault(kv, "tid", ""));
        args.put("userId", StringUtils.getOrDefault(kv, "userId", ""));
        Tracker.getInstance(context).sendEvent(0,args,null);
        return DensityUtil.getDeviceId(context);
    }
}
