/*
 * Lazily built shared holder for background executors. It has a single-thread executor, which runs
 * tasks one at a time in submission order, and a fixed pool of three threads. Threads are named
 * from a prefix and a running count. A separate executor runs commands on the main thread by
 * posting them to a Handler on the main looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public class AppExecutors {
    public static AppExecutors instance;
    public static Object lock = new Object();
    public final Executor singleExecutor;
    public final Executor fixedExecutor;

    private class NamedThreadFactory implements ThreadFactory {
        private final String prefix;
        private int count = 0;

        public NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            // The count is kept per factory, so the fixed pool's threads are named fixed-1-Thread,
            // fixed-2-Thread and fixed-3-Thread.
            count++;
            //构建了一个线程
            return new Thread(r, prefix + "-" + count + "-Thread");
        }
    }

    public AppExecutors() {
        singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));
        // At most three tasks run at once; further tasks wait in the pool's queue.
        fixedExecutor = Executors.newFixedThreadPool(3, new NamedThreadFactory("fixed"));
        MainThreadExecutor mainExecutor = new MainThreadExecutor();
        ThreadPoolExecutor ex = new ScheduledThreadPoolExecutor(5,
                new NamedThreadFactory("sc"),
                new ThreadPoolExecutor.AbortPolicy());
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            // The lock is taken only while no instance exists. The second check inside it stops a
            // thread that waited on the lock from building a second instance.
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }

        return instance;
    }

    public Executor getFixedExecutor() {

        return fixedExecutor;
    }

    private static class MainThreadExecutor implements Executor {

        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Runs each command later on the main thread, in the order the commands were posted.
            handler.post(command);
        }
    }
}
