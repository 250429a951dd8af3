package app.res;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import config.ConfigCenter;

/**
 * The app's live activities, oldest first, kept through the application's lifecycle callbacks.
 * It also tells ConfigCenter when the app comes to the foreground (the first activity started)
 * and when it goes to the background (the last one stopped, not for a configuration change).
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    /** The most recently created activity that is not destroyed yet, or null. */
    public Activity getTop() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishTop() {
        Activity top = getTop();
        if (top != null) {
            top.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            ConfigCenter.getInstance().getSettings().setValue(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0 && !activity.isChangingConfigurations()) {
            ConfigCenter.getInstance().getSettings().setValue(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
