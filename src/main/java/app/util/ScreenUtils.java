/*
 * Reads display and status bar sizes and sets the status bar colour. getScreenWidth returns the
 * full physical width where the API allows, and getStatusBarHeight tries three sources in turn,
 * stopping at the first non-zero pixel value.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Point point = new Point();
        // From API 17, getRealSize includes system decoration areas, while getSize on older
        // versions may leave them out.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
            //新方法
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            //老方法
            wm.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }

    public static int getStatusBarHeight() {
        int result = 0;
        //获取手机系统中（internal）中（R）已定义好的dimen：status_bar_height的高度
        try {
            // Reads the internal dimen id through reflection, then resolves it to pixels; any
            // failure is caught so the next source is tried.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = AppContextHolder.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //result==0表示反射未取到status_bar_height，改用资源标识符查找
        if (result == 0) {
            int resourceId = AppContextHolder.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //如果资源中确实定义了dimen：status_bar_height,则调用系统方法getDimensionPixelSize获取
                result = AppContextHolder.getResources().getDimensionPixelSize(resourceId);
            }
        }

        if (result == 0) {
            // The last resort assumes 20 dp: at a density of 2.75 this is ceil(55.0) = 55 px.
            result = (int) Math.ceil(AppContextHolder.getResources().getDisplayMetrics().density * 20);
        }
        return result;
    }

    public static void setStatusBarColor(Window window, Resources res, int colorId) {
        //修改statusbar颜色
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw system bar backgrounds, with the translucent status flag cleared,
        // for the colour set next to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(res.getColor(colorId));
    }

}
