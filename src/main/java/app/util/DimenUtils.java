package app.util;

import android.content.Context;

/**
 * dp conversions.
 */
public class DimenUtils {

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * A dimen resource in dp (callers convert it to px with dpToPx).
     */
    public static float getDimension(int dimenRes) {
        return AppContextHolder.getResources().getDimension(dimenRes)
                / AppContextHolder.getResources().getDisplayMetrics().density;
    }
}
