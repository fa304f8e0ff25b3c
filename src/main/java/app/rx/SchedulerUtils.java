package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The background scheduler for requests that belong to no screen.
 */
public class SchedulerUtils {

    public static Scheduler defaultScheduler() {
        // io grows its thread pool as needed, so blocking network calls can wait on it without
        // starving other work.
        return Schedulers.io();
    }
}
