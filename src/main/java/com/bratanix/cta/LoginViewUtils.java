/*
 * Collects static helpers for the login screen and for reporting pre-login results. Resource ids
 * are looked up by name at runtime. The privacy text is assembled from four-part groups with
 * clickable clause spans, and window bars and dialog size are adjusted according to API level.
 * Results are packed into JSONObjects and handed to a LoginCallback with a fixed code per method.
 * AccessCodeManager calls the success and error reporters after each carrier reply. The class has
 * no fields, so no state carries over between calls.
 */
package com.bratanix.cta;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.g.bratanix.LoginCallback;
import com.g.bratanix.k.Logger;
import com.g.bratanix.view.ELoginWebActivity;

import org.json.JSONObject;

public class LoginViewUtils {

    public static int dpToPx(Context context, float dp) {
        // Multiplies by screen density and adds 0.5 before truncating, which rounds to the nearest
        // pixel: 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    /**
     * 获取drawable 资源id，避免R问题
     *
     * @param resName 资源名称
     */
    public static int getDrawableResId(Context context, String resName) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // getIdentifier returns 0 when no resource of that name exists in the package, so callers
        // receive 0 rather than an exception.
        return context.getResources().getIdentifier(resName, "drawable", appInfo.packageName);
    }

    /**
     * 获取layout 资源id，避免R问题
     *
     * @param resName 资源名称
     */
    public static int getLayoutResId(Context context, String resName) {
        // Uses the context's package name, while the drawable and id lookups use the application
        // info's package name.
        return context.getResources().getIdentifier(resName, "layout", context.getPackageName());
    }

    /**
     * 获取style 资源id，避免R问题
     *
     * @param resName 资源名称
     */
    public static int getStyleResId(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "style", context.getPackageName());
    }

    /**
     * 获取id 资源id，避免R问题
     *
     * @param resName 资源名称
     */
    public static int getIdResId(Context context, String resName) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        return context.getResources().getIdentifier(resName, "id", appInfo.packageName);
    }

    /**
     * The span covers the whole text, from 0 to its length. text and url are captured, so a click
     * reports and opens the values given at creation.
     */
    private static SpannableString createClickableClause(final String text, final String url, final ELoginThemeConfig.Builder builder, final Context context) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Every click is first reported to PrivacyManager; a page is opened here only when
                // the builder asks for the built-in web activity, and otherwise nothing more
                // happens in this method.
                PrivacyManager.getInstance().onPrivacyClick(text , url);

                // 如果使用了本地处理协议点击
                if (builder.isUseNormalWebActivity()) {
                    try {
                        ELoginWebActivity.start(context, url, text);
                    } catch (Throwable e) {
                        Logger.logError(e.toString());
                        Logger.logThrowable(e);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                try {
                    // Replaces the default link styling with the clause color, no underline and
                    // the clause typeface.
                    ds.setColor(builder.getClauseColor());
                    ds.setUnderlineText(false);
                    ds.setTypeface(builder.getPrivacyClauseTextViewTypeface());
                } catch (Throwable e) {
                    Logger.logThrowable(e);
                }

            }

        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 设置一键登录页面协议条款显示信息
     *
     * @param privacyTextView TextView
     * @param clauseName      协议名称
     * @param clauseUrl       协议URL
     *
     */
    public static void setClauseText(TextView privacyTextView, String clauseName, String clauseUrl, final ELoginThemeConfig.Builder builder, final Context context) {
        try {
            privacyTextView.setTypeface(builder.getPrivacyClauseBaseTextViewTypeface());
            privacyTextView.setLineSpacing(8, 1);
            // LinkMovementMethod is what lets a TextView deliver taps to ClickableSpans; without
            // it the clauses would not respond.
            privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
            //去掉点击事件后的高亮
            privacyTextView.setHighlightColor(Color.TRANSPARENT);
            // Tracks whether the clause passed in as clauseName/clauseUrl has been inserted. It
            // goes in once: at the first group that lacks a name or url, or in place of the last
            // group's clause if every group is complete.
            boolean hasClauseAdd = false;

            String[] clauseTexts = builder.getClauseTextStrings();

            // 如果文本信息为空，使用默认配置
            if (clauseTexts == null || (clauseTexts.length) / 4 == 0) {
                clauseTexts = new String[]{
                        builder.getPrivacyTextViewTv1(), builder.getClause_name(), builder.getClause_url(), builder.getPrivacyTextViewTv2(),
                        null, builder.getClause_name_two(), builder.getClause_url_two(), builder.getPrivacyTextViewTv3(),
                        null, builder.getClause_name_three(), builder.getClause_url_three(), builder.getPrivacyTextViewTv4()};
            }

            // 每4项一组：前置文本、协议名称、协议URL、后置文本
            for (int i = 0; i < clauseTexts.length / 4; i++) {
                int index = i * 4;
                if (!TextUtils.isEmpty(clauseTexts[index])) {
                    // Every piece is appended, so any text already in the view stays in front of
                    // it.
                    privacyTextView.append(clauseTexts[index]);
                }
                if (!TextUtils.isEmpty(clauseTexts[index + 1]) && !TextUtils.isEmpty(clauseTexts[index + 2])) {
                    // With three complete groups, groups 0 and 1 show their own clauses and group
                    // 2 shows clauseName in place of its own.
                    if (!hasClauseAdd && i == (clauseTexts.length / 4 - 1)) {
                        privacyTextView.append(createClickableClause(clauseName, clauseUrl, builder, context));
                    } else {
                        privacyTextView.append(createClickableClause(clauseTexts[index + 1], clauseTexts[index + 2], builder, context));
                    }
                } else {
                    // With the defaults and an empty second clause name, group 1 gets the
                    // passed-in clause. If the third name is also empty, group 2 reaches the
                    // return after its prefix is appended, so its suffix (Tv4) never appears.
                    if (!hasClauseAdd) {
                        hasClauseAdd = true;
                        privacyTextView.append(createClickableClause(clauseName, clauseUrl, builder, context));
                    } else {
                        return;
                    }

                }

                if (!TextUtils.isEmpty(clauseTexts[index + 3])) {
                    privacyTextView.append(clauseTexts[index + 3]);
                }
            }

        } catch (Throwable e) {
            Logger.logError(e.toString());
            Logger.logThrowable(e);
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColors(Integer statusColor, Integer navColor, Activity activity) {

        try {
            // Below KitKat the window is left unchanged.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return;
            }
            // A null color leaves that bar as it is; the other one is still applied.
            if (statusColor == null && navColor == null) {
                return;
            }
            Window window = activity.getWindow();

            // On Lollipop and later, the translucent flags are cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added, which the window needs before
            // setStatusBarColor and setNavigationBarColor take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // Starts from the current visibility flags so that earlier bits, such as the light
                // status bar, are kept.
                int flag = window.getDecorView().getSystemUiVisibility();
                flag |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

                // 状态栏颜色为0时，布局延伸到状态栏区域
                boolean extendIntoBar = statusColor != null && statusColor == 0;

                if (extendIntoBar) {
                    flag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                }

                // 导航栏颜色为0时，布局延伸到导航栏区域
                extendIntoBar = navColor != null && navColor == 0;
                if (extendIntoBar) {
                    flag |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                }

                // A color of 0 both sets the extend flag and paints the bar transparent; a
                // non-zero color keeps the layout clear of the bar.
                window.getDecorView().setSystemUiVisibility(flag);
                if (statusColor != null) {
                    window.setStatusBarColor(statusColor);
                }
                if (navColor != null) {
                    window.setNavigationBarColor(navColor);
                }

            } else {
                // On KitKat only a color of 0 has an effect, making the bar translucent; other
                // colors are ignored because the bar color setters exist only from Lollipop.
                if (statusColor != null && statusColor == 0) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                if (navColor != null && navColor == 0) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setLightStatusBar(boolean isLight, Activity activity) {
        try {
            // On M and later this sets or clears only the light-status-bar bit and keeps every
            // other visibility flag; earlier versions are left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = activity.getWindow();
                int flag = window.getDecorView().getSystemUiVisibility();
                if (isLight) {
                    flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                window.getDecorView().setSystemUiVisibility(flag);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置Dialog 位置
     */
    public static void setDialogLayout(Activity activity, int width, int height, int offsetX, int offsetY, boolean isBottom) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width and height are given in dp and converted, while the offsets are used as raw
            // pixels: a width of 300 at density 3 becomes 900 px.
            attributes.width = dpToPx(activity.getApplicationContext(), width);
            attributes.height = dpToPx(activity.getApplicationContext(), height);
            attributes.x = offsetX;
            // With isBottom the gravity becomes BOTTOM and offsetY is ignored; otherwise y is set
            // but the existing gravity is kept.
            if (isBottom) {
                attributes.gravity = Gravity.BOTTOM;
            } else {
                attributes.y = offsetY;
            }
            window.setAttributes(attributes);

        } catch (Throwable e) {
            Logger.logError("设置主题失败:" + e.toString());
        }
    }

    /**
     * 上报主动取号结果
     *
     * @param callback       回调
     * @param msg            提示信息
     * @param processId      标识
     * @param operatorType   运营商类型
     * @param errorCode      错误码
     * @param metadata       其他详细信息
     */
    public static void reportLoginResult(LoginCallback callback, Object msg, String processId, String operatorType, String errorCode, JSONObject metadata) {
        // Sends the failure payload with code 30007. A failing put is only logged, so the callback
        // still receives whatever fields were added before it.
        JSONObject result = new JSONObject();

        try {
            result.put("msg", msg);
            result.put("process_id", processId);
            result.put("operatorType", operatorType);
            result.put("clienttype", "1");
            result.put("errorCode", errorCode);
            // In org.json a null value removes the key instead of storing null, so a null metadata
            // leaves no "metadata" entry.
            result.put("metadata", metadata);
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        if (callback != null) {
            callback.onFailure(30007, result.toString());
        }
    }

    /**
     * 上报主动取号结果
     *
     * @param callback        回调
     */
    public static void reportAccessCode(LoginCallback callback, String processId, String accessCode, String phone, int operatorType) {
        // Success payload sent with code 30000. Here operatorType is the numeric type, while the
        // other reports send a carrier name such as "CM".
        JSONObject result = new JSONObject();

        try {
            result.put("process_id", processId);
            result.put("accessCode", accessCode);
            result.put("phone", phone);
            result.put("operatorType", operatorType);

        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        if (callback != null) {
            callback.onSuccess(30000, result.toString());
        }
    }

    public static JSONObject buildCostTimeJson(long time) {
        // Wraps a millisecond duration as {"costTime": time}; AccessCodeManager passes the reply
        // time minus the request start time.
        JSONObject costJson = new JSONObject();
        try {
            costJson.put("costTime", time);
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        return costJson;
    }

    public static void reportLoginFailure(LoginCallback callback, String errorCode, String msg, String processId, JSONObject metadata, String operator) {
        // Has the same field set as the other failure payloads but is sent with code 30006.
        JSONObject result = new JSONObject();
        try {
            result.put("errorCode", errorCode);
            result.put("msg", msg);
            result.put("process_id", processId);
            result.put("metadata", metadata);
            result.put("operatorType", operator);
            result.put("clienttype", "1");
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        if (callback != null) {
            callback.onFailure(30006, result.toString());
        }
    }

    public static void reportLoginError(LoginCallback callback, String msg, String processId, String operatorType, String errorCode, JSONObject metadata) {
        // Code 30005 is what AccessCodeManager sends when a carrier replies with a non-success
        // result: msg carries the carrier's own result code and errorCode carries the mapped code.
        JSONObject result = new JSONObject();

        try {
            result.put("msg", msg);
            result.put("process_id", processId);
            result.put("operatorType", operatorType);
            result.put("clienttype", "1");
            result.put("errorCode", errorCode);
            result.put("metadata", metadata);
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        if (callback != null) {
            callback.onFailure(30005, result.toString());
        }
    }


    /**
     * 上报主动取号结果
     *
     * @param callback        回调
     * @param resultCode      结果码
     */
    public static void reportAccessCodeInfo(LoginCallback callback, String resultCode, String processId, String operatorType, String accessCode, String number, long expireTime) {
        // Success payload sent with code 30000 after a pre-login result is stored. clienttype is
        // the number 1 here but the string "1" in the failure payloads, and expireTime is the
        // absolute expiry in milliseconds.
        JSONObject result = new JSONObject();

        try {
            result.put("msg", resultCode);
            result.put("process_id", processId);
            result.put("operatorType", operatorType);
            result.put("clienttype", 1);
            result.put("accessCode", accessCode);
            result.put("number", number);
            result.put("expireTime", expireTime);
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        if (callback != null) {
            callback.onSuccess(30000, result.toString());
        }
    }

    public static String getOperatorName(int operatorType) {
        // Returns "UNKNOW" for any type other than 1, 2 or 3.
        if (operatorType == 3) {
            return "CT";
        } else if (operatorType == 2) {
            return "CU";
        } else if (operatorType == 1) {
            return "CM";
        }
        return "UNKNOW";
    }

    public static String getOperatorCode(int operator) {
        // Same mapping as getOperatorName, except that unmatched values give an empty string.
        switch (operator) {
            case 1:
                return "CM";
            case 2:
                return "CU";
            case 3:
                return "CT";
            default:
                return "";
        }
    }


}
