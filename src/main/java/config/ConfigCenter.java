package config;

import androidx.lifecycle.MutableLiveData;

/**
 * App-wide state shared between the application and its activities. The settings value is whether
 * the app is in the foreground: true once an activity is started, false when the last one stops
 * (set by app.res.ActivityStack, on the main thread). It holds no value until the first activity
 * starts.
 */
public class ConfigCenter {

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    private final MutableLiveData<Boolean> settings = new MutableLiveData<>();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<Boolean> getSettings() {
        return settings;
    }
}
