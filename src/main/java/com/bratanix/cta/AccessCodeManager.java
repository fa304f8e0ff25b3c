/*
 * Keeps one pre-login result per carrier type and runs the pre-login request for whichever type it
 * is asked for. requestAccessCode records the timeout and start time, then hands off to the CM, CU
 * or CT request. Each carrier's asynchronous reply is parsed in its own handler, which stores an
 * AccessCodeInfo under key 1 (CM), 2 (CU) or 3 (CT), reports the result with its cost time and
 * passes a JSON payload to the LoginCallback. The accessor and clear methods read or drop those
 * entries by the same keys. The process id, start time and timeout are fields of the one shared
 * instance, so each new request overwrites them.
 */
package com.bratanix.cta;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.g.bratanix.GyCallBack;
import com.g.bratanix.LoginCallback;
import com.g.bratanix.b.SdkConfig;
import com.g.bratanix.d.b.DigestUtil;
import com.g.bratanix.k.Logger;
import com.unicom.xiaowo.account.shield.ResultListener;
import com.unicom.xiaowo.account.shield.UniAccountHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * AccessCode管理类
 */
public class AccessCodeManager {

    /**
     * Id of the most recent pre-login reply. Every handler regenerates it before parsing and
     * copies it into the stored AccessCodeInfo, so a later reply replaces it here but not in
     * entries already stored.
     */
    private String processId;
    /**
     * Set by requestAccessCode; each handler subtracts it from the reply time to get the costTime
     * it reports on success.
     */
    private long startTime;
    /**
     * Copied from requestAccessCode and applied only to the CT connection, read and total
     * timeouts; the CU request passes its own fixed 5000 instead.
     */
    private int timeout;

    /**
     * Keyed by operator type (1 CM, 2 CU, 3 CT). A new success for a type replaces the previous
     * entry, while a failed reply leaves the old entry in place.
     */
    private HashMap<Integer, AccessCodeInfo> accessCodes = new HashMap<Integer, AccessCodeInfo>();

    /**
     * Holder idiom: the single instance is built when the holder class is first initialised, which
     * the JVM does once.
     */
    public static class SingletonHolder {
        private static final AccessCodeManager INSTANCE = new AccessCodeManager();

        public static AccessCodeManager getInstance() {
            return INSTANCE;
        }
    }

    public static AccessCodeManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private AccessCodeManager() {
    }

    /**
     * Returns false both when nothing is stored for the type and when the stored result is past
     * its expiry time.
     */
    public boolean isAccessCodeValid(int i) {
        try {
            AccessCodeInfo accessCodeInfo = accessCodes.get(i);
            if (accessCodeInfo != null) {
                return accessCodeInfo.isValid();
            }
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        return false;
    }

    /**
     * Returns null when no result is stored for the type.
     */
    public String getProcessIdOf(int i) {
        try {
            AccessCodeInfo accessCodeInfo = accessCodes.get(i);
            if (accessCodeInfo != null) {
                return accessCodeInfo.processId;
            }
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        return null;
    }

    /**
     * Drops key 1, the CM entry; removing an absent key does nothing.
     */
    public void clearCmResult() {
        try {
            accessCodes.remove(1);
            Logger.logWithTag("AccessCodeManager", "清除移动预登录结果");
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Returns the stored entry even after it has expired, so callers that need a usable code must
     * check isValid themselves.
     */
    public AccessCodeInfo getAccessCodeInfo(int i) {
        try {
             return accessCodes.get(i) ;
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        return null;
    }

    /**
     * Drops key 3, the CT entry.
     */
    public void clearCtResult() {
        try {
            accessCodes.remove(3);
            Logger.logWithTag("AccessCodeManager", "清除电信预登录结果");
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Drops key 2, the CU entry.
     */
    public void clearCuResult() {
        try {
            accessCodes.remove(2);
            Logger.logWithTag("AccessCodeManager", "清除联通预登录结果");
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * One carrier's pre-login result, filled only by the handlers in this class. gwAuth is set
     * only by the CT handler and stays null for CM and CU entries.
     */
    public class AccessCodeInfo {
        private String accessCode;
        private long expireTime;
        private String processId;

        // 手机号
        private String phone;
        // GW鉴权码
        private String gwAuth;

        /**
         * expireTime is an absolute wall-clock time in milliseconds. A code stored with now +
         * 3600000 is valid for one hour and is reported invalid after that.
         */
        public boolean isValid() {
            return expireTime > System.currentTimeMillis();
        }

        public String getAccessCode() {
            return accessCode;
        }


        public long getExpireTime() {
            return expireTime;
        }


        public String getPhone() {
            return phone;
        }

        public String getGwAuth() {
            return gwAuth;
        }
    }

    /**
     * Hashes the id prefix joined with the current millisecond time, so two calls within the same
     * millisecond give the same id. Returns an empty string if hashing throws.
     */
    public String generateProcessId() {
        try {
            return DigestUtil.digest((SdkConfig.getIdPrefix() + System.currentTimeMillis()).getBytes());
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        return "";
    }

    /**
     * 移动
     */
    private void requestCmPhoneInfo(final LoginCallback callback, final Context context) {
        try {
            // Runs on the application context. The reply arrives through the listener, where the
            // handler does all the parsing; the ret argument is not read.
            AuthnHelper.getInstance(context.getApplicationContext()).getPhoneInfo(AppCredentials.cmAppId, AppCredentials.cmAppKey, new TokenListener() {
                @Override
                public void onGetTokenComplete(int ret, JSONObject jsonObject) {
                    handleCmPreLogin(context, jsonObject, callback);
                }
            });
        } catch (Throwable e) {
            // Only a synchronous failure while starting the request ends up here. It is reported
            // as 10015 with an empty process id, because none has been generated yet.
            Logger.logThrowable(e);
            Logger.logError(e.getLocalizedMessage());
            callback.onFailure(10015, "接口调用异常");
            LoginReporter.reportPreLogin(false, 10015, "", e.toString());
        }
    }

    /**
     * 处理CM预登录结果
     *
     * @param jsonObject 预登录数据
     */
    private void handleCmPreLogin(Context context, JSONObject jsonObject, LoginCallback callback) {
        // The id is generated before parsing so that the failure report in the catch block also
        // carries one.
        processId = generateProcessId();
        try {
            if (jsonObject == null) {
                throw new Exception("cm login failed, error response");
            }
            Logger.logDebug("cm preLogin:" + jsonObject);

            // A missing resultCode defaults to -40101, which takes the failure branch.
            int resultCode = jsonObject.optInt("resultCode", -40101);

            if (resultCode == 103000) {
                AccessCodeInfo accessCodeInfo = new AccessCodeInfo();
                accessCodeInfo.accessCode = jsonObject.optString("accessCode");
                // No expiry is read from the CM reply; the code is treated as valid for a fixed
                // hour, 60 * 60 * 1000 = 3600000 ms.
                accessCodeInfo.expireTime = System.currentTimeMillis() + 60 * 60 * 1000;
                accessCodeInfo.processId = processId;
                // The phone is read from the SDK's private "ssoconfigs" preferences under the key
                // returned by h_2.a, and is an empty string when absent.
                String decryptPhone = context.getApplicationContext().getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE).getString(com.cmic.sso.sdk.utils.h_2.a("securityphone"), "");
                accessCodeInfo.phone = decryptPhone;
                accessCodes.put(1, accessCodeInfo);

                LoginReporter.reportPreLogin(true, String.valueOf(resultCode), processId, LoginViewUtils.buildCostTimeJson(System.currentTimeMillis() - startTime).toString());

                LoginViewUtils.reportAccessCodeInfo(callback, String.valueOf(resultCode), processId, "CM", accessCodeInfo.accessCode, accessCodeInfo.phone, accessCodeInfo.expireTime);
            } else {
                // Result 200023 maps to -20205, the same code the CT handler gives 80000 and the
                // CU handler gives a timeout message; every other result maps to -40101.
                String errorCode = resultCode == 200023 ? String.valueOf(-20205) : String.valueOf(-40101);

                LoginReporter.reportPreLogin(false, errorCode, processId, jsonObject.toString());

                LoginViewUtils.reportLoginError(callback, String.valueOf(resultCode), processId, "CM", errorCode, jsonObject);
            }
        } catch (Throwable e) {
            Logger.logThrowable(e);
            Logger.logError(e.getLocalizedMessage());

            // Any exception from parsing or reporting ends here as 10008. The callback null check
            // guards only this failure call.
            LoginReporter.reportPreLogin(false, 10008, processId, e.toString());

            // 未知错误
            if (callback != null) {
                callback.onFailure(10008, "未知错误");
            }
        }
    }

    /**
     * Adapter for the CT asynchronous reply. It forwards the raw string to handleCtPreLogin and
     * then clears its callback, so a repeated onResult would run the handler with a null callback.
     */
    public class CtPreLoginListener implements cn.com.chinatelecom.account.api.ResultListener {

        private LoginCallback callBack;

        public CtPreLoginListener(LoginCallback callback) {
            this.callBack = callback;
        }

        public void releaseCallback() {
            this.callBack = null;
            Logger.logDebug("release CtPreLoginResultImp.callBack");
        }

        @Override
        public void onResult(String s) {
            Logger.logDebug("ct requestPreLogin:" + s);
            handleCtPreLogin(s, callBack);
            releaseCallback();
        }
    }

    private void requestCtPreLogin(final LoginCallback callback) {
        try {
            CtSetting ctSetting = new CtSetting();
            // The one timeout value serves as the connection, read and total limit alike.
            ctSetting.setConnTimeout( timeout );
            ctSetting.setReadTimeout( timeout );
            ctSetting.setTotalTimeout( timeout );

            CtAuth.getInstance().requestPreLogin(ctSetting, new CtPreLoginListener(callback));
        } catch (Throwable e) {
            Logger.logThrowable(e);
            Logger.logError(e.getLocalizedMessage());
            callback.onFailure(10015, "接口调用异常");

            LoginReporter.reportPreLogin(false, 10015, "", e.toString());
        }
    }

    /**
     * 处理CT预登录结果
     *
     * @param s 预登录数据
     */
    private void handleCtPreLogin(String s, LoginCallback callback) {
        processId = generateProcessId();
        try {
            // Any missing key (result, data or a data field) throws from the strict getters and
            // takes the 10008 path, unlike the CM handler, which uses optInt with a default.
            JSONObject jsonObject = new JSONObject(s);
            int resultCode = jsonObject.getInt("result");
            if (resultCode == 0) {
                JSONObject dataJson = jsonObject.getJSONObject("data");

                AccessCodeInfo accessCodeInfo = new AccessCodeInfo();
                accessCodeInfo.accessCode = dataJson.getString("accessCode");
                // expiredTime is taken as seconds: a value of 3600 gives now + 3600000 ms.
                accessCodeInfo.expireTime = System.currentTimeMillis() + dataJson.getLong("expiredTime") * 1000;
                accessCodeInfo.processId = processId;
                accessCodeInfo.phone = dataJson.getString("number");
                accessCodeInfo.gwAuth = dataJson.getString("gwAuth");

                accessCodes.put(3, accessCodeInfo);
                LoginReporter.reportPreLogin(true, resultCode, processId, LoginViewUtils.buildCostTimeJson(System.currentTimeMillis() - startTime).toString());

                LoginViewUtils.reportAccessCodeInfo(callback, String.valueOf(resultCode), accessCodeInfo.processId, "CT", accessCodeInfo.accessCode, accessCodeInfo.phone, accessCodeInfo.expireTime);
            } else {
                // 80000 maps to -20205; any other nonzero result maps to -40301.
                String errorCode = resultCode == 80000 ? String.valueOf(-20205) : String.valueOf(-40301);

                // Failure reports carry the raw reply string as their detail.
                LoginReporter.reportPreLogin(false, errorCode, processId, s);

                LoginViewUtils.reportLoginError(callback, String.valueOf(resultCode), processId, "CT", errorCode, jsonObject);
            }
        } catch (Throwable e) {
            Logger.logThrowable(e);
            Logger.logError(e.getLocalizedMessage());

            LoginReporter.reportPreLogin(false, 10008, processId, e.toString());

            // 未知错误
            if (callback != null) {
                callback.onFailure(10008, "未知错误");
            }
        }
    }

    /**
     * 请求联通预登陆接口
     */
    private void requestCuLogin(final LoginCallback callback) {
        // Uses a fixed 5000 timeout rather than the timeout field.
        UniAccountHelper.getInstance().login(5000, new ResultListener() {
            @Override
            public void onResult(String jsonStr) {
                try {
                    processId = generateProcessId();
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String resultCode = jsonObject.optString("resultCode");
                    String resultData = jsonObject.optString("resultData");
                    String resultMsg = jsonObject.optString("resultMsg");
                    // Success needs resultCode exactly "0" and a non-empty resultData, which is
                    // itself a JSON string and is parsed a second time.
                    if (resultCode.equals("0") && !TextUtils.isEmpty(resultData)) {
                        JSONObject dataJson = new JSONObject(resultData);
                        AccessCodeInfo accessCodeInfo = new AccessCodeInfo();
                        accessCodeInfo.accessCode = dataJson.getString("accessCode");
                        long expires = dataJson.getLong("expires");
                        // The validity window is capped at 600 seconds: expires 1800 becomes 600
                        // and gives now + 600000 ms, while 300 stays 300.
                        if (expires > 600) {
                            expires = 600;
                        }
                        Logger.logDebug("expires = " + expires);
                        accessCodeInfo.expireTime = System.currentTimeMillis() + expires * 1000;
                        accessCodeInfo.processId = processId;
                        accessCodeInfo.phone = dataJson.getString("mobile");
                        accessCodes.put(2, accessCodeInfo);

                        LoginReporter.reportPreLogin(true, resultCode, processId, LoginViewUtils.buildCostTimeJson(System.currentTimeMillis() - startTime).toString());
                        LoginViewUtils.reportAccessCodeInfo(callback, resultCode, accessCodeInfo.processId, "CU", accessCodeInfo.accessCode, accessCodeInfo.phone, accessCodeInfo.expireTime);

                    } else {
                        // A resultMsg that contains the word for timeout maps to -20205; anything
                        // else, including an empty message, maps to -40201.
                        String errorCode = (!TextUtils.isEmpty(resultMsg) && resultMsg.contains("超时"))? String.valueOf(-20205) : String.valueOf(-40201);

                        // Unlike the CM and CT handlers, only the result code goes into the report
                        // detail.
                        LoginReporter.reportPreLogin(false, errorCode, processId, resultCode);

                        LoginViewUtils.reportLoginError(callback, resultCode, processId, "CU", errorCode, jsonObject);
                    }
                } catch (Throwable e) {
                    Logger.logThrowable(e);
                    Logger.logError(e.getLocalizedMessage());

                    LoginReporter.reportPreLogin(false, 10008, processId, e.toString());

                    // 未知错误
                    callback.onFailure(10008, "未知错误");
                }
            }
        });
    }

    /**
     * 根据不同运营商类型，调用不同的预登陆接口
     */
    public void requestAccessCode(int operatorType, Context context, int timeout, GyCallBack callBack) {
        // All three shared fields are written before dispatch, because the handlers read them only
        // when the reply arrives.
        this.timeout = timeout;

        Context appContext = context.getApplicationContext();
        LoginCallback callback = new LoginCallback(callBack);
        startTime = System.currentTimeMillis();

        // Types other than 1, 2 and 3 start no request, and the callback is never called.
        if (operatorType == 2) {
            requestCuLogin(callback);
        } else if (operatorType == 3) {
            requestCtPreLogin(callback);
        } else if (operatorType == 1) {
            requestCmPhoneInfo(callback, appContext);
        }
    }


}
