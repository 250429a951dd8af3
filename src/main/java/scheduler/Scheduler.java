package scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import task.PendingTask;

/**
 * Runs an action once on the main thread after a delay: {@code Scheduler.after(5, MINUTES).then(action)}.
 * The returned task cancels it (CommonUtils.cancelTask).
 */
public final class Scheduler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final long delayMillis;

    private Scheduler(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public static Scheduler after(long delay, TimeUnit unit) {
        return new Scheduler(unit.toMillis(delay));
    }

    public PendingTask then(Runnable action) {
        PendingTask task = new PendingTask(MAIN, action);
        MAIN.postDelayed(task, delayMillis);
        return task;
    }
}
