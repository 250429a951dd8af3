package task;

import android.os.Handler;

/**
 * An action posted to a handler to run later (see scheduler.Scheduler). cancel() takes it off the
 * queue; once it has run, cancel() does nothing.
 */
public final class PendingTask implements Runnable {

    private final Handler handler;
    private final Runnable action;

    public PendingTask(Handler handler, Runnable action) {
        this.handler = handler;
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }
}
