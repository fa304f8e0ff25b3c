/*
 * Runs the splash screen, and what it does depends on a stored flag that records whether the
 * privacy dialog was accepted. On the first run it shows the dialog. Only after consent does it
 * start the SDKs, push, analytics and the startup tasks, then request runtime permissions one
 * second later. Both permission callbacks open MainActivity. On later runs it starts everything at
 * once, plus HeartbeatService. It then posts jumpRunnable so the splash stays up for at least
 * three seconds counted from initViews. releaseActivity cancels that pending jump.
 */
package com.ck.location.app.main.launch;

import app.databinding.TitleBinding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.dialog.PrivacyDialog;
import app.dialog.PrivacyDialogListener;

import com.ck.location.app.main.MainActivity;
import com.ck.location.app.service.HeartbeatService;
import com.ck.location.app.staticAct.AgreementActivity;
import com.ck.location.application.IApplication;
import com.ck.location.base.activity.BaseActivity;
import com.g.bratanix.GYManager;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.umeng.message.PushAgent;

import csom.ckaa.location.R;

import app.api.ApiCalls;

import app.location.AppPermissions;

import app.util.AppContextHolder;
import app.util.MainThread;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import app.analytics.AnalyticsManager;
import app.analytics.EventTracker;

import java.util.List;

public class LaunchActivity extends BaseActivity {
    
    /**
     * This single instance is both posted and removed through MainThread. Removal only matches the
     * same object, so it must stay one field value.
     */
    public Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            callLogMessage(LaunchActivity.this, "调转下一页");
            startActivityByClass(MainActivity.class);
            callCloseActivity(LaunchActivity.this);
        }
    };
        public long startTime;

   
    @Override
    public void initViews() {
        // This must be set before checkPrivacyAndInit runs, because that method measures elapsed
        // splash time from it.
        startTime= System.currentTimeMillis();
        checkPrivacyAndInit();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        ((TitleBinding)binding).titleText.setText(AppContextHolder.getString(R.string.app_real_name));
    }
    
    public final void requestPermissions(){
        Log.d("initPermision==",Build.VERSION.SDK_INT+"---");
        String[] dynamicPermissions = AppPermissions.PERMISSIONS; 
            // Both outcomes lead to MainActivity, so the splash never waits on the user beyond
            // this request.
            XXPermissions.with(this) 
                .permission(dynamicPermissions) 
                .request(new OnPermission() { 
                @Override
                public void hasPermission(List<String> granted, boolean isAll) { 
                    // With some permissions denied, noPermission follows and opens the main screen.
                    if (isAll) {
                        startActivityByClass(MainActivity.class);
                        closeActivity();
                    }
                } 
                @Override
                public void noPermission(List<String> denied, boolean quick) { 
                    // The toast warns that features will be limited, and the app continues to the
                    // main screen anyway.
                    ToastUtils.showToast(AppContextHolder.getContext(),"权限被拒绝,功能使用将受影响");
                    startActivityByClass(MainActivity.class);
                    closeActivity();
                } 
             });  
        
}

    public final void checkPrivacyAndInit() {
        // 弹窗和后续初始化
        Log.d("channel===","-------");

        // The stored value defaults to false. Only onConfirm writes true, so a cancelled dialog
        // reappears on the next launch.
        Boolean showedPrivacyDialog=(Boolean) PrefsUtils.get(this,"showedPrivacyDialog",false);
        if (showedPrivacyDialog==false){
            showPrivacyDialog();
        }else{
            // This is the returning-user path, which repeats the startup work that onConfirm does
            // after consent.
            AnalyticsManager.getInstance().start();
            new ApiCalls.StartupTasks().execute();
            GYManager.getInstance().init(getApplicationContext());
            PrefsUtils.put(AppContextHolder.getContext(), "firstLaunchshowlist", false);
            IApplication.getInstance().getUserInfor();
            // HeartbeatService is started only on this path, not in the first-run consent flow.
            startService(new Intent( this, HeartbeatService.class)); 
            long currentTime= System.currentTimeMillis();
            long diffTime=currentTime-startTime;
            // The jump is timed so the splash lasts three seconds in total. With 1200 ms already
            // elapsed, it is posted 1800 ms later. With 3500 ms elapsed, it is posted immediately.
            if(diffTime>3000){
                MainThread.post(jumpRunnable);
            }else{
                MainThread.postDelayed(jumpRunnable, 3000-diffTime); 
            }
      }
    }
    
    public final void showPrivacyDialog() {
        // The dialog calls back into the listener below for accept, cancel and the two document
        // links.
        PrivacyDialog dialog = new PrivacyDialog(this); // 自定义弹窗类
        dialog.setListener(new PrivacyDialogListener() {
         
          @Override
          public void onConfirm() {
           // 用户同意隐私政策，进行 SDK 初始化和后续操作
            PrefsUtils.put(LaunchActivity.this,"showedPrivacyDialog",true);
            // First-run initialisation happens here, once the user agrees. This path never posts
            // jumpRunnable, so navigation comes from the permission callbacks instead.
            IApplication.getApplicationInstance().initSdk();
            IApplication.getApplicationInstance().initPush();
            IApplication.getApplicationInstance().initAnalytics(true);
            GYManager.getInstance().init(IApplication.getApplicationInstance());
            new ApiCalls.StartupTasks().execute();
            PushAgent.getInstance(LaunchActivity.this).onAppStart();
            EventTracker.trackPage(LaunchActivity.class.getSimpleName());
            AnalyticsManager.getInstance().start();
            // A no-argument Handler binds to the current thread's looper, which is the main thread
            // inside this dialog callback.
            new Handler().postDelayed(new Runnable() { 
              public void run() { 
                  requestPermissions();
              } 
            }, 1000); 
          }

          // Cancelling closes the splash without any initialisation, and the flag stays false.
          @Override
          public void onCancel() {
           // 用户选择退出
           callFinish(LaunchActivity.this);
          }
          @Override
          public void onAgreementClick() {
              // 处理用户协议点击事件
              Intent intent=new Intent(LaunchActivity.this, AgreementActivity.class);
              // AgreementActivity receives the document label in the tag extra, the same way
              // Login2Activity opens it.
              intent.putExtra("tag","用户协议");
              startIntent(intent);
          }

          @Override
          public void onPrivacyClick() {
              // 处理隐私政策点击事件
              Intent intent=new Intent(LaunchActivity.this, AgreementActivity.class);
              intent.putExtra("tag","隐私政策");
              startIntent(intent);
          }
        });
        dialog.show();
        
  }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_launch;
    }

    @Override
    public void releaseActivity() {
        super.releaseActivity();
        // A splash left before its delay ends must not open MainActivity afterwards.
        MainThread.removeCallbacks(jumpRunnable);
    }

    @Override
    public void handleIntent(Intent intent) {

    }
  /**
   * These static helpers only forward to instance methods. callFinish and callCloseActivity both
   * end in closeActivity.
   */
  public static void callFinish(LaunchActivity act) {
    act.closeActivity();
  }

  public static void callLogMessage(LaunchActivity act, String msg) {
    act.logMessage(msg);
  }

  public static void callRequestPermissions(LaunchActivity act) {
    act.requestPermissions();
  }

  public static void callCloseActivity(LaunchActivity act) {
    act.closeActivity();
  }
}
