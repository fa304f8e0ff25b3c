package app.util;

import android.content.Context;

import com.bratanix.cta.ELoginThemeConfig;

/**
 * Builds the one-click login auth page theme. The sign-in SDK here is a stand-in with no theme
 * settings, so the default and the skin variant are the same default config.
 */
public class ThemeConfigFactory {
    public static ELoginThemeConfig create(Context context, boolean skin) {
        return new ELoginThemeConfig.Builder().build();
    }
}
