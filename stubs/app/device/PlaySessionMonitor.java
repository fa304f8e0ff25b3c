// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): play-session monitor.
package app.device;

import android.os.Bundle;

public class PlaySessionMonitor {
    public Bundle checkSession(long now, long minDurationMs) {
        return null;
    }
}
