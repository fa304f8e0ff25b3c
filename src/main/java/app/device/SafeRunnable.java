/*
 * Wraps a task so that an Exception it throws is printed and logged with the thread name instead
 * of escaping from run.
 */
package app.device;

import android.util.Log;

public class SafeRunnable implements Runnable {

    public final Runnable task;
    public final String stackTrace;
    public final String threadName;

    public SafeRunnable(Runnable task, String threadName) {
        this.task = task;
        this.threadName = threadName;
        // Captured at construction, so the log shows where the task was created rather than the
        // stack of the thread that ran it.
        this.stackTrace = Log.getStackTraceString(new RuntimeException("origin stacktrace"));
    }

    @Override
    public void run() {
        try {
            this.task.run();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("TrackerDr", "Thread:" + threadName + " exception\n" + stackTrace, e);
        }
    }
}
