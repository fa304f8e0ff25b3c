/*
 * Wraps an i0_2 core for a bound service: the constructor builds it, onCreate initialises it,
 * onBind applies Intent extras and hands out a Messenger over core.k, and onDestroy posts message
 * 11 to that handler. onCreate and onDestroy log any Throwable through m0_2.g, while onBind lets
 * exceptions reach the caller.
 */
package app.rpc;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;
import com.loc.i0_2;
import com.loc.m0_2;
import com.loc.o0_2;
import com.loc.p0_2;
import com.loc.q0_2;
import com.loc.r0_2;

/**
 * <pre>  服务核心：处理 onCreate、onBind、onDestroy</pre>
 */
public final class ServiceBinder {
    public i0_2 core = null;
    public Context context = null;
    public Messenger messenger = null;

    // 向核心 Handler 发送消息 11
    public final void onDestroy() {
        try {
            if (this.core != null) {
                this.core.k.sendEmptyMessage(11);
            }
        } catch (Throwable e) {
            m0_2.g(e, "ApsServiceCore", "onDestroy");
        }
    }

    // 读取 Intent 参数，返回 Messenger 的 Binder 给调用方
    public final IBinder onBind(Intent intent) {
        // 读取 Intent 中携带的配置
        String token = intent.getStringExtra("a");
        if (!TextUtils.isEmpty(token)) {
            q0_2.f(core.l, token);
        }

        // Stored and passed on even when null or empty, unlike the "a" and "d" extras.
        String pkgName = intent.getStringExtra("b");
        core.c = pkgName;
        p0_2.c(pkgName);

        String devId = intent.getStringExtra("d");
        if (!TextUtils.isEmpty(devId)) {
            r0_2.u(devId);
        }

        String anti = intent.getStringExtra("as");
        // Only the exact string "true" posts message 9, 100 ms later, and only if the handler
        // exists.
        if ("true".equals(anti) && core.k != null) {
            core.k.sendEmptyMessageDelayed(9, 100L);
        }

        // Each bind replaces the stored Messenger, so messages from every client go to core.k.
        messenger = new Messenger(core.k);
        return messenger.getBinder();
    }

    public final void onCreate() {
        try {
            i0_2.A();
            core.q = o0_2.z();
            core.r = o0_2.h();
            core.d();
        } catch (Throwable t) {
            m0_2.g(t, "ApsServiceCore", "onCreate");
        }
    }

    public ServiceBinder(Context context) {
        this.context = context.getApplicationContext();
        core = new i0_2(this.context);
    }
}
