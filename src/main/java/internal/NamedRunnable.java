/*
 * Runs subclass work under a formatted thread name and then puts the thread's previous name back.
 */
package internal;

import okhttp3.internal.Util;

/**
 * Runnable implementation which always sets its thread name.
 */
public abstract class NamedRunnable implements Runnable {
    public final String name;

    public NamedRunnable(String format, Object... args) {
        this.name = Util.format(format, args);
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(name);
        try {
            execute();
        } finally {
            // Being in finally, the old name is restored even when execute throws, so the thread
            // never keeps this task's name.
            Thread.currentThread().setName(oldName);
        }
    }

    public abstract void execute();
}
