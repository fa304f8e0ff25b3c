/*
 * Abstract Service base that gives subclasses a log tag from their class name and a logger that
 * skips empty messages.
 */
package com.ck.location.base.service;

import android.app.Service;
import android.text.TextUtils;

import app.util.Logger;

public abstract class BaseService extends Service {
    public final String tag = getClass().getSimpleName();

    public void logMessage(String msg) {
        if (!TextUtils.isEmpty(msg))
            Logger.infoWithTag(tag, msg);
    }

}
