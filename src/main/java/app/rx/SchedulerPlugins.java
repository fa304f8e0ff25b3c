/*
 * Builds and wraps RxJava schedulers through optional, replaceable hook functions.
 * createInitScheduler either calls the callable or hands it to initSingleHandler.
 * decorateScheduler passes a ready scheduler through singleHandler. With no hook set, each falls
 * back to the plain value. Checked exceptions are rethrown unchecked, and a null scheduler fails
 * with a NullPointerException.
 */
package app.rx;

import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.Scheduler;

public final class SchedulerPlugins {
    /**
     * Volatile, so a hook set on one thread is seen by scheduler creation on any other thread.
     */
    public static volatile Function<Callable<Scheduler>, Scheduler> initSingleHandler;
    public static volatile Function<Scheduler, Scheduler> singleHandler;

    public static <T, R> R applyHandler(Function<T, R> function, T value) {
        try {
            return function.apply(value);
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    public static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> function, Callable<Scheduler> callable) {
        return Objects.requireNonNull(applyHandler(function, callable), "Scheduler Callable returned null");
    }

    public static Scheduler callSchedulerSafely(Callable<Scheduler> callable) {
        try {
            return Objects.requireNonNull(callable.call(), "Scheduler Callable returned null");
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    public static Scheduler createInitScheduler(Callable<Scheduler> callable) {
        Objects.requireNonNull(callable, "scheduler == null");
        // Read once into a local, so a concurrent reset cannot split the null check from the call.
        Function<Callable<Scheduler>, Scheduler> function = initSingleHandler;
        if (function == null) {
            return callSchedulerSafely(callable);
        }
        return applyInitHandler(function, callable);
    }

    public static Scheduler decorateScheduler(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        Function<Scheduler, Scheduler> function = singleHandler;
        if (function == null) {
            return scheduler;
        }
        return applyHandler(function, scheduler);
    }
}
