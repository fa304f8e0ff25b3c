package app.util;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;

/** The time texts the login signature and the coupon countdown rest on. */
@RunWith(RobolectricTestRunner.class)
public class TimeFormatTest {

    /** The signed login time is China Standard Time, the day rolled over past 16:00 UTC. */
    @Test
    public void compactStampIsChinaStandardTime() {
        // 20:30:05 UTC is 04:30:05 on the next day at UTC+8, hence 20261214043005.
        SystemClock.setCurrentTimeMillis(Instant.parse("2026-12-13T20:30:05Z").toEpochMilli());
        assertEquals("20261214043005", TimeFormat.nowCompactStamp());
    }

    /** The countdown text: hours, minutes, seconds and the milliseconds left. */
    @Test
    public void durationShowsItsMilliseconds() {
        assertEquals("00:00:01.500", TimeFormat.formatDuration(1500));
        // 3661001 ms is 1 h, 1 min, 1 s and 1 ms, each field zero-padded.
        assertEquals("01:01:01.001", TimeFormat.formatDuration(3661001));
    }
}
