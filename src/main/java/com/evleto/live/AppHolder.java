/*
 * Application subclass that keeps one static instance and, in the main process only, sets up
 * locale, HTTP, images, effects, crash handling, activity tracking, a connectivity receiver and a
 * response cache. Two forever observers then drive deferred work. A Boolean from the config center
 * schedules or cancels a delayed status message, gated by the externally set background flag. An
 * AgreeStatus event starts the crash-report and one-login SDKs once the user has agreed.
 */
package com.evleto.live;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.http.HttpResponseCache;

import androidx.lifecycle.MutableLiveData;

import com.evleto.live.model.AgreeStatus;
import com.evleto.live.model.AnchorProfile;
import com.geetest.onelogin.OneLoginHelper;
import com.tencent.bugly.crashreport.CrashReport;

import receiver.NetworkReceiver;

import app.config.ApiConfig;
import config.ConfigCenter;
import app.config.EventBus2;
import app.config.LanguageManager;
import app.device.ChannelUtils;
import app.device.CommonUtils;
import app.device.CrashHandler;
import app.device.FileUtils;
import app.device.FrescoUtils;
import com.evleto.live.model.UserSession;
import effect.EffectManager;
import app.res.ActivityStack;
import app.socket.MessageSenderKt;

import app.event.StatusEvent;

import scheduler.Scheduler;

import task.PendingTask;

import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public class AppHolder extends Application {
    public static boolean enabled = true;
    /**
     * Assigned in onCreate before the main-process check, so every process sets it, but it stays
     * null until then.
     */
    private static AppHolder instance;
    private ActivityStack activityStack;
    /**
     * Handle of the delayed status send, kept so a later foreground signal can cancel it.
     */
    private PendingTask pendingTask;
    /**
     * Written through setBackground; onForegroundChanged schedules nothing while it is false.
     */
    private boolean background;
    private boolean speakerEnabled;
    private AnchorProfile userInfo;
    private final MutableLiveData<Boolean> foregroundState = new MutableLiveData<>();
    public HashSet<Long> roomIds = new HashSet<>();

    public static AppHolder getInstance() {
        return instance;
    }

    /**
     * Sends message code 3003 with a StatusEvent built from true; it runs only from the scheduled
     * task.
     */
    private static void sendStatusEvent() {
        MessageSenderKt.sendMessage(3003, new StatusEvent(true));
    }

    // When the app goes to the background, send the status event after a 5-minute delay;
    // coming back to the foreground cancels the pending send.
    private void onForegroundChanged(Boolean foreground) {
        // A null value is treated like foreground, so it cancels rather than schedules.
        if (foreground == null || foreground) {
            CommonUtils.cancelTask(pendingTask);
            return;
        }
        if (!background) return;
        pendingTask = Scheduler.after(5L, TimeUnit.MINUTES)
                .then(AppHolder::sendStatusEvent);
    }

    private void initPrivacySdks(AgreeStatus status) {
        // Runs for every AgreeStatus event; a refusal leaves every SDK below uninitialised.
        if (!status.isAgree()) return;
        // On the alpha channel only crash reporting is skipped; session and one-login setup still
        // run.
        if (!ChannelUtils.isChannelIn("alpha")) {
            CrashReport.setAppChannel(this, ChannelUtils.getChannel());
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        }
        UserSession.init(this);
        OneLoginHelper.with()
                .setLogEnable(false)
                .init(this)
                .register("YOUR_ONELOGIN_APP_ID", 5000);
    }

    public void finishTopActivity() {
        if (activityStack == null) return;
        activityStack.finishTop();
    }

    public Activity getTopActivity() {
        // Null until onCreate has run in the main process, because the stack is created only
        // there.
        return activityStack == null ? null : activityStack.getTop();
    }

    public long getUserIdx() {
        // Returns 0 while no profile has been set through setUserInfo; getRoomId does the same.
        if (userInfo == null) return 0;
        return userInfo.getUserIdx();
    }

    public long getRoomId() {
        if (userInfo == null) return 0;
        return userInfo.getRoomId();
    }

    @Override
    public Resources getResources() {
        // Every resource lookup made through the application passes through the locale wrapper.
        return LanguageManager.applyLocale(super.getResources());
    }

    public MutableLiveData<Boolean> getForegroundState() {
        return foregroundState;
    }

    // True when running in the process named after the application package.
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager manager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : manager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == pid) {
                // The first entry with this pid decides; a secondary process carries a suffixed
                // name and fails the comparison.
                return getApplicationInfo().packageName.equals(
                        runningAppProcessInfo.processName);
            }
        }
        return false;
    }

    public void setUserInfo(AnchorProfile userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageManager.onSystemLocaleChanged(newConfig.locale);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Other processes keep only the static instance and skip all setup below.
        if (!isMainProcess()) return;
        LanguageManager.init(this);
        ApiConfig.initHttp(this);
        FrescoUtils.initFresco(this);
        EffectManager.INSTANCE.init(this);
        CrashHandler.getInstance().init(getApplicationContext());
        // Assigned inline, so the top-activity helpers read the same stack that receives lifecycle
        // callbacks.
        registerActivityLifecycleCallbacks(this.activityStack = new ActivityStack());
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(new NetworkReceiver(), filter);
        try {
            // 128 << 20 is 134,217,728 bytes, a 128 MiB cache in the SVGA directory; a failed
            // install is only logged.
            HttpResponseCache.install(FileUtils.getCacheFile(this, "SVGA"), 128 << 20L);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ConfigCenter.getInstance().getSettings().observeForever(this::onForegroundChanged);
        EventBus2.observeForever(AgreeStatus.class, this::initPrivacySdks);
    }

    public void setForegroundState(boolean state) {
        // postValue accepts calls from any thread; observers get the value later on the main
        // thread, and rapid calls may collapse to the last one.
        foregroundState.postValue(state);
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public void setSpeakerEnabled(boolean speakerEnabled) {
        this.speakerEnabled = speakerEnabled;
    }
}
