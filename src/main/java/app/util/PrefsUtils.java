/*
 * Reads and writes single values in the private "share_data" SharedPreferences file, picking the
 * typed editor or getter from the runtime class of the value. put saves each change right away
 * through ApplyCompat, which uses apply when reflection finds it and otherwise a blocking commit.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PrefsUtils {
    /**
     * Types other than String, Integer, Boolean, Float and Long are stored as their toString text;
     * a null value reaches that branch and throws NullPointerException.
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences("share_data",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        ApplyCompat.applyOrCommit(editor);
    }


    /**
     * The default's type picks the getter, so it must match the stored type, or SharedPreferences
     * throws ClassCastException; any other default, including null, returns null.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("share_data",
                Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }


    public static class ApplyCompat {
        /**
         * Looked up once when the class loads; null means the editor has no apply method.
         */
        public static final Method applyMethod = findApplyMethod();

        public static void applyOrCommit(SharedPreferences.Editor editor){
            try {
                if (applyMethod != null) {
                    // apply updates the in-memory values at once and writes to disk in the
                    // background.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e){
                // fall through
            }
            // Reached when apply is missing or its reflective call threw, so the write still
            // happens, synchronously.
            editor.commit();
        }

        public static Method findApplyMethod()  {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }


    }


}
