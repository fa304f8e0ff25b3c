/*
 * Runs a two hour countdown whose start time is stored per user through CouponPrefs, so a later
 * start within the window resumes it instead of restarting. start() reads or resets the stored
 * start, then a Timer fires every 50 ms and posts message 1 to a Handler, which computes the time
 * left and passes it as text to the one TickListener. A shared static instance holds the running
 * manager, and it is dropped once the window lapses so getInstance() builds a fresh one.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ck.location.application.IApplication;

import java.util.Timer;
import java.util.TimerTask;

import app.dialog.CountDownDialog;

public class CountdownManager {

    public CountdownManager() {
        // The task only posts message 1, so all time math and listener calls run in handleMessage
        // on the handler's thread rather than on the Timer thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        };

        handler.attachTask(timerTask);
    }

    public Timer timer = new Timer();
    public TimerTask timerTask;
    public TickListener listener;
    /**
     * Created when the class loads; getInstance() only rebuilds it after expiry has set it to
     * null.
     */
    public static CountdownManager instance = new CountdownManager();

    public TickHandler handler = new TickHandler(this);
    public boolean isStarted = false;
    /**
     * Static so the static handler can read it through getStartTime(); holds epoch millis of the
     * current window's start, set in start().
     */
    public static long startTime;

    public static class TickHandler extends Handler {
        public CountdownManager manager;

        public TickHandler(CountdownManager manager) {
            this.manager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    long now = System.currentTimeMillis();
                    // A logged-in user gets live ticks; with no user, the handler instead saves
                    // the remaining time and the moment it was saved, then clears the listener and
                    // queued messages.
                    if (IApplication.getApplicationInstance().getUserInfor() != null) {
                        //登陆了的

                        if ((getStartTime() + 2 * 60 * 60 * 1000) - now >= 0) {
                            // Example: a start 90 minutes ago leaves 1,800,000 ms, which is sent
                            // as "00:30:00.000".
                            manager.notifyTick(TimeFormat.formatDuration(getStartTime() + 2 * 60 * 60 * 1000 - now));
                        } else {
                            // Expired after the two hour window: shows zero and resets the stored
                            // valid and tick times once, then stops ticking; the next start opens
                            // a new window on a fresh manager.
                            manager.notifyTick(TimeFormat.formatDuration(0));
                            CouponPrefs.setCouponValidTime(0);
                            CouponPrefs.setCouponTickTime(0);
                            manager.timer.cancel();
                            manager.clearListener();
                            // Only clears the shared instance if it is this manager, so a newer
                            // instance is kept.
                            if (instance == manager) {
                                instance = null;
                            }
                        }
                    } else {
                        // The remaining millis are turned into text and parsed back by the dialog
                        // before being stored, and the current time goes to couponTickTime.
                        CouponPrefs.setCouponValidTime(CountDownDialog.parseDuration(TimeFormat.formatDuration(getStartTime() + 2 * 60 * 60 * 1000 - now)));
                        CouponPrefs.setCouponTickTime(System.currentTimeMillis());
                        manager.clearListener();
                    }
                    break;
            }
        }

        public void attachTask(TimerTask task) {
        }

    }

    public static long getStartTime() {
        return startTime;
    }

    public static CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }

    /**
     * Drops the listener and every queued message on this handler; the Timer itself is not
     * cancelled here.
     */
    public final void clearListener() {
        listener = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Attaches the listener to the shared instance, then starts it; a second call while it is
     * running only swaps the listener.
     */
    public static void start(TickListener listener) {
        getInstance().setListener(listener);
        CountdownManager.getInstance().start();
    }

    public final void notifyTick(String value) {
        // onFinish fires only for the exact zero text, which the expiry branch sends, and onTick
        // still follows with that same text.
        if (TextUtils.equals(value, "00:00:00.000") && listener != null) {
            listener.onFinish();
        }
        if (listener != null) {
            listener.onTick(value);
        }
    }

    public final void start() {
        Log.d("TASK", "isStarted = " + isStarted);
        // Scheduling the same TimerTask twice makes Timer throw IllegalStateException, so a
        // started manager returns here.
        if (isStarted) {
            return;
        }
        long lastStartTime = CouponPrefs.getCouponStartTime();
        // Example: a stored start of 0 (never saved) or one more than 7,200,000 ms ago opens a new
        // window at now and saves it; any later start is resumed.
        if (System.currentTimeMillis() > lastStartTime + 2 * 60 * 60 * 1000) {
            //还未创建过倒计时，或者已经过了期
            lastStartTime = System.currentTimeMillis();
            CouponPrefs.setCouponStartTime(lastStartTime);
            startTime = lastStartTime;
        } else {
            startTime = lastStartTime;
        }

        // No initial delay, then every 50 ms, so the milliseconds part of the text changes on each
        // tick.
        timer.schedule(timerTask, 0, 50);
        isStarted = true;
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }


    public interface TickListener {
        void onFinish();

        void onTick(String tick);
    }

}
