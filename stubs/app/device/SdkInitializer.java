// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): the AppLog entry calls the sender makes.
package app.device;

import android.os.Bundle;

public class SdkInitializer {
    private static HeaderCallback headerCallback;

    public static void sendEvent(String name, Bundle params) {
    }

    public static void flush() {
    }

    public static HeaderCallback getHeaderCallback() {
        return headerCallback;
    }
}
