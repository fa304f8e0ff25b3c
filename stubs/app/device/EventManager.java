// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): packs events and keeps them in the pack table. Nothing is packed here.
package app.device;

import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONObject;

import java.util.ArrayList;

public class EventManager {
    public SQLiteOpenHelper dbHelper;

    public ArrayList<Event> packEvents(JSONObject header) {
        return new ArrayList<>();
    }

    public ArrayList<Event> queryPacks() {
        return new ArrayList<>();
    }

    public void onPackSent(Event event, boolean success, Object extra, boolean retry) {
    }

    public void notifyPackFailed(Object extra) {
    }
}
