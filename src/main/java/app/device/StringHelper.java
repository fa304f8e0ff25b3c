package app.device;

import android.content.SharedPreferences;

public class StringHelper {

    /**
     * Appends both strings to the builder and returns its content.
     */
    public static String concat(StringBuilder sb, String s0, String s1) {
        // The builder is not cleared first, so anything it already holds stays in front of s0 and
        // is part of the returned string.
        sb.append(s0);
        sb.append(s1);
        return sb.toString();
    }


    /**
     * Creates a builder that starts with the given string.
     */
    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Save String data to SharedPreferences
     * @param sp         The SharedPreferences that need to be stored
     * @param key     Data key
     * @param value        Storage data
     */
    public static void putStringPref(SharedPreferences sp, String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // apply() writes asynchronously and reports no failure; the new value is visible to
        // readers of sp right away.
        editor.apply();
    }
}
