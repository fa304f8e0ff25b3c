/*
 * Keeps one sender's throttling state: an index into LEVELS, the attempts in the current window,
 * successes at the current level and two timestamps. Only the level survives restarts, stored
 * under keys that begin with prefix. The constructor reloads the stored level if it changed less
 * than three hours ago; otherwise it deletes both keys and starts at level 0. EventSender changes
 * these public fields directly and writes the keys itself whenever the level moves.
 */
package app.device;

public class DowngradeState {
    /**
     * 每一个levels为一组降级方案
     * 第一个数字为尝试次数重置的时间间隔
     * 第二个数字为回退一档降级前可累计的成功次数
     * 第三个数字为每个时间间隔内可允许的尝试次数
     */
    public static final long[][] LEVELS = new long[][]{
            new long[]{120000, 0, 12},
            new long[]{120000, 5, 1},
            new long[]{240000, 5, 1},
            new long[]{480000, 4, 1},
            new long[]{960000, 2, 1}
    };
    //降级档次缓存的有效时长，毫秒
    private static final long DOWNGRADE_DURATION = 10800000;

    //最后一次重置尝试次数的时间
    public long lastResetTime;
    //最后一次改变降级档次的时间
    public long lastLevelChangeTime;
    //当前可用的降级档次index
    public int level;
    //当前时间间隔内的尝试次数
    public int attempts;
    //当前档次下累计的成功次数
    public int successes;

    public SettingsStore store;
    public String prefix;

    public DowngradeState(String prefix, SettingsStore store) {
        this.store = store;
        this.prefix = prefix;
        //初始档次是0级（对应levels的第1组）
        this.level = 0;

        //检测10800000毫秒内是否更改周期档次
        long time = store.prefs.getLong(prefix + "downgrade_time", 0L);
        // A missing key yields time 0, so the difference is far above 10800000 and the else branch
        // runs.
        if (System.currentTimeMillis() - time < DOWNGRADE_DURATION) {
            //如果时间小于设定的降级单次有效时长，使用缓存的index
            level = this.store.prefs.getInt(this.prefix + "downgrade_index", 0);
        } else {
            // Removing stale keys keeps a later instance from reviving an expired level.
            this.store.prefs.edit().remove(this.prefix + "downgrade_time").remove(this.prefix + "downgrade_index").apply();
        }
    }

    /**
     * 降级总开关
     */
    public final boolean isDowngradeEnabled() {
        // Read on every throttling decision rather than cached, so the switch takes effect in the
        // middle of a round.
        return store.manager.isDowngradeSwitchOn();
    }

}
