/*
 * Runs one upload round. It may first emit a play_session event, then packs pending events under
 * the current header and asks the throttle whether this round may post. If so, it posts every
 * stored and new pack to the built URLs, moving the downgrade level up or down from the response
 * codes. It then deletes sent rows and raises fail counts for failed rows in one database
 * transaction. It returns false only when the status is 0 or no header can be built.
 */
package app.device;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.bytedance.applog.BaseSender;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class EventSender extends BaseSender {

    /**
     * The single 10-second entry is what getIntervals hands to the base class.
     */
    public static final long[] intervals = {10 * 1000};

    /**
     * The "sender_" prefix keeps this throttle's stored keys apart from any other instance.
     */
    public DowngradeState throttle;

    public EventSender(final TrackerConfig config) {
        super(config);
        throttle = new DowngradeState("sender_", config.settings);
    }

    @Override
    public boolean send() {
        long now = System.currentTimeMillis();
        if (config.playSessionMonitor != null) {
            // A non-null bundle is sent and flushed at once, before this round packs anything.
            final Bundle bundle = config.playSessionMonitor.checkSession(now, 50000L);
            if (bundle != null) {
                SdkInitializer.sendEvent("play_session", bundle);
                SdkInitializer.flush();
            }
        }
        //组装当前待发送数据
        EventManager eventManager = config.getEventManager();
        JsonUtils jsonUtils = config.jsonUtils;
        // A status of 0 stops the round before any packing or throttling happens.
        if (jsonUtils.getStatus() == 0) {
            return false;
        }
        JSONObject header = UrlEncoder.buildJson(jsonUtils.getHeader());
        if (header == null) {
            ErrorLog.log("U SHALL NOT PASS!", null);
            return false;
        }
        // The callback gets the same header object later passed to packEvents, so its edits reach
        // the new packs.
        final HeaderCallback headerCallback = SdkInitializer.getHeaderCallback();
        if (headerCallback != null) {
            headerCallback.onHeader(header);
        }
        // This may be null, which is checked below.
        ArrayList<Event> newPacks = eventManager.packEvents(header);

        //降级策略
        boolean ok;
        if (throttle.isDowngradeEnabled()) {
            long current = System.currentTimeMillis();
            // At level 0 the window is 120000 ms with 12 attempts. The first call sees
            // lastResetTime 0 and opens a window. The next 11 calls within two minutes count up to
            // 12, and the 13th is refused until the window ends. Levels 1 to 4 allow one attempt
            // per 2, 2, 4 or 8 minutes.
            if (current - throttle.lastResetTime >= DowngradeState.LEVELS[throttle.level][0]) {
                //超过重置时间，尝试次数重置为1
                throttle.attempts = 1;
                throttle.lastResetTime = current;
                ok = true;
            } else if (throttle.attempts >= DowngradeState.LEVELS[throttle.level][2]) {
                //当前时间间隔内尝试次数已用完
                ok = false;
            } else {
                throttle.attempts++;
                ok = true;
            }
        } else {
            ok = true;
        }
        //发送旧数据
        if(ok){
            ArrayList<Event> packs = eventManager.queryPacks();
            if(newPacks != null) {
                // New packs go after stored ones, so older data is posted first.
                packs.addAll(newPacks);
            }
            if(packs.size() > 0) {
                final ArrayList<Event> sent = new ArrayList<>(packs.size());
                final ArrayList<Event> failed = new ArrayList<>(packs.size());
                // The URLs are built once per round from the raw header, not from the JSON copy.
                String[] urls = ParamBuilder.buildUrls(config, jsonUtils.getHeader(), false);
                for (Event item: packs) {
                    // A pack with no data counts as sent, so its row gets deleted.
                    if(item.data == null || item.data.length <= 0) {
                        sent.add(item);
                        continue;
                    }
                    int httpCode = UrlUtils.postData(urls, item.data, config.settings);
                    // The item that got this code and every later item go into neither list, so
                    // their rows stay untouched for a later round.
                    if(UrlUtils.shouldDowngrade(httpCode)) {
                        //升一档降级，并停止本轮发送
                        if (throttle.isDowngradeEnabled()) {
                            // The level stops at index 4; once there, only the success count
                            // resets. Storing the time and index lets a new instance within three
                            // hours resume at this level.
                            if (throttle.level < DowngradeState.LEVELS.length - 1) {
                                long time = System.currentTimeMillis();
                                throttle.level++;
                                throttle.attempts = 1;
                                throttle.successes = 0;
                                throttle.lastResetTime = time;
                                throttle.lastLevelChangeTime = time;
                                throttle.store.prefs.edit()
                                        .putLong(throttle.prefix + "downgrade_time", time)
                                        .putInt(throttle.prefix + "downgrade_index", throttle.level)
                                        .apply();
                            } else {
                                throttle.successes = 0;
                            }
                        }
                        break;
                    }
                    // Any other non-200 code marks the pack failed, and posting goes on with the
                    // next one.
                    if(httpCode != HttpURLConnection.HTTP_OK) {
                        failed.add(item);
                        continue;
                    }
                    //如果接口返回200（可能是失败，也可能是成功），也算为成功
                    if (throttle.isDowngradeEnabled()) {
                        long time = System.currentTimeMillis();
                        // At level 2, LEVELS[2][1] is 5, so five 200 replies within 30 minutes of
                        // the last level change count up to 5. The sixth drops to level 1 with
                        // successes set to 1. After 30 minutes, any 200 drops a level at once. At
                        // level 0 the limit is 0 and no level is below it, so nothing changes.
                        if (throttle.successes < DowngradeState.LEVELS[throttle.level][1]
                                && time - throttle.lastLevelChangeTime <= 1800000L) {
                            throttle.successes++;
                        } else if (throttle.level > 0) {
                            //回退一档降级
                            long changeTime = System.currentTimeMillis();
                            throttle.level--;
                            throttle.attempts = 1;
                            throttle.successes = 1;
                            throttle.lastResetTime = changeTime;
                            throttle.lastLevelChangeTime = changeTime;
                            throttle.store.prefs.edit()
                                    .putLong(throttle.prefix + "downgrade_time", changeTime)
                                    .putInt(throttle.prefix + "downgrade_index", throttle.level)
                                    .apply();
                        }
                    }
                    // Only packs created in this round get onPackSent; stored packs came from
                    // queryPacks.
                    if(newPacks != null && newPacks.contains(item)) {
                        eventManager.onPackSent(item, true, null, false);
                    }
                    sent.add(item);
                }
                if (sent.size() > 0 || failed.size() > 0) {
                    ErrorLog.log("setResult, " + sent + ", " + failed, null);
                    for (Iterator<Event> it = failed.iterator(); it.hasNext(); ) {
                        Event eventRecord = it.next();
                        // Math.abs also catches a createTime more than 864000000 ms in the future.
                        if ((Math.abs(System.currentTimeMillis() - eventRecord.createTime) > 864000000)) {
                            // 超过10天的事件直接移除
                            sent.add(eventRecord);
                            it.remove();
                        }
                    }

                    SQLiteDatabase db = null;
                    try {
                        db = eventManager.dbHelper.getWritableDatabase();
                        db.beginTransaction();
                        // A failed delete is logged here and does not stop the fail-count updates
                        // below.
                        try {
                            for (Event pack : sent) {
                                db.execSQL("DELETE FROM pack WHERE _id=?", new String[]{String.valueOf(pack.id)});
                            }
                        } catch (Throwable th) {
                            ErrorLog.log("U SHALL NOT PASS!", th);
                        }
                        for (Event pack : failed) {
                            if (pack.extra != null) {
                                eventManager.notifyPackFailed(null);
                            }
                            long eventId = pack.id;
                            // The count is raised in memory and then written to the row.
                            pack.failCount++;
                            int failCount = pack.failCount;
                            db.execSQL("UPDATE pack SET _fail=" + failCount + " WHERE _id=" + eventId);
                        }
                        // This runs only if no exception escaped the update loop; otherwise
                        // endTransaction rolls back every delete and update in this batch.
                        db.setTransactionSuccessful();
                    } catch (Throwable th2) {
                        ErrorLog.log("U SHALL NOT PASS!", th2);
                    } finally {
                        if (db != null) {
                            try {
                                db.endTransaction();
                            } catch (Exception e2) {
                                ErrorLog.log("U SHALL NOT PASS!", e2);
                            }
                        }
                    }
                }
                ErrorLog.log("sender " + sent.size() + " " + packs.size(), null);
                // True is returned whenever packs were handled, even if all of them failed.
                return true;
            }
        }
        return true;
    }

    @Override
    public long getSendInterval() {
        // The interval comes from the "batch_event_interval" preference and defaults to 30000 ms
        // when unset.
        return config.settings.prefs.getLong("batch_event_interval", 30000L);
    }

    @Override
    public String getTag() {
        return "sender";
    }

    @Override
    public long[] getIntervals() {
        return intervals;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
