// Stand-in for AndroidAutoSize's AutoSizeConfig (screen adaptation, not served by any registry):
// reports the screen size and the density the device started with; no adaptation is done.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    private DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public float getInitDensity() {
        return metrics().density;
    }
}
