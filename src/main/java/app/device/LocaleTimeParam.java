/*
 * Writes the device's language, region and time zone into a header object: a whole-hour standard
 * offset, the zone ID and the current offset in seconds.
 */
package app.device;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class LocaleTimeParam extends JsonInfoProvider {

    public final Context context;

    public LocaleTimeParam(Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        Configuration configuration = this.context.getResources().getConfiguration();
        Locale locale = configuration.locale;
        JsonUtils.putString(header, "language", locale.getLanguage());
        TimeZone tz = TimeZone.getDefault();
        // Integer division truncates toward zero, so a +5:30 zone (19800000 ms) gives 5; daylight
        // saving is not part of the raw offset.
        int rawOffset = tz.getRawOffset() / 3600000;
        // The result is clamped to the range -12 to 12, so a +13 hour zone is reported as 12.
        if (rawOffset < -12) {
            rawOffset = -12;
        }

        if (rawOffset > 12) {
            rawOffset = 12;
        }

        header.put("timezone", rawOffset);
        JsonUtils.putString(header, "region", Locale.getDefault().getCountry());

        final Calendar now = Calendar.getInstance();
        final TimeZone tzone = now.getTimeZone();
        JsonUtils.putString(header, "tz_name", tzone.getID());
        // getOffset at the current instant includes daylight saving, so this can differ from
        // timezone by season; a +5:30 zone gives 19800.
        int offset = tzone.getOffset((new Date()).getTime()) / 1000;
        header.put("tz_offset", offset);
        return true;
    }

}
