// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): base of the AppLog workers.
package com.bytedance.applog;

import app.device.TrackerConfig;

public abstract class BaseSender {
    public final TrackerConfig config;

    public BaseSender(TrackerConfig config) {
        this.config = config;
    }

    public abstract boolean send();

    public abstract long getSendInterval();

    public abstract String getTag();

    public abstract long[] getIntervals();

    public abstract boolean isEnabled();
}
