/*
 * Hosts the main tab screen and drives a chain of upsell dialogs for logged-in users whose VIP
 * level is below 1. initData sets up the tab host, counts launches and asks for location
 * permission, and the permission result schedules checkTask, which re-posts itself every 2 s until
 * the care list has loaded and then shows a care dialog or requests plan info. Plan info from the
 * server picks entries with level 3, stores them in IApplication.vipInfo and sets the shared
 * IApplication coupon flags or shows offer dialogs. FriendMessageEvents of type 5 and 6 stop the
 * task or restart the heartbeat service and reload offers. initViews reads tabHostBinding, which
 * is set in initData, so initData has to run first.
 */
package com.ck.location.app.main;

import app.api.ApiCallback;
import app.api.ApiCalls;
import app.care.CareFragment;
import app.chat.ChatSdk;
import app.chatconfig.ChatConfig;
import app.databinding.TabHostBinding;
import app.dialog.SpecialDiscountDialog;
import app.dialog.VipDialog;
import app.event.CouponVisibilityEvent;
import app.event.FriendMessageEvent;
import app.sos.dialog.LocationPermissionDialog;
import app.listener.GpsDialogListener;
import com.ck.location.app.main.MainView;
import app.location.AppPermissions;
import app.dialog.CareDialog;
import app.dialog.ContactDialog;
import app.dialog.ContactDialogListener;
import app.dialog.CountDownDialog;
import app.util.AppContextHolder;
import app.util.FriendStatusUtils;
import app.util.MainThread;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.ck.location.app.h5.StaticH5Activity;
import com.ck.location.app.h5.VipActivity;
import com.ck.location.app.service.HeartbeatService;
import com.ck.location.application.IApplication;
import com.ck.location.base.activity.BaseActivity;
import com.ck.location.bean.UserInfor;
import com.ck.location.bean.VipInfo;
import com.ck.location.db.entity.UserCareFriend;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import csom.ckaa.location.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MainView {


    /**
     * Assigned in initData from the base binding; every tab operation goes through it, so code
     * using it must run after initData.
     */
    private TabHostBinding tabHostBinding;

    /**
     * type chooses what onNewIntent does when an existing instance is reused. from is the caller's
     * simple class name and is only added when the caller is a BaseActivity. tag is added only
     * when it is non-empty.
     */
    public static void launch(Context context, int type, int index, String tag) {
        Intent i = new Intent(context, MainActivity.class);
        i.putExtra("type", type);
        i.putExtra("index", index);
        if (context instanceof BaseActivity) {
            i.putExtra("from", ((BaseActivity) context).getClass()
                    .getSimpleName());
        }
        if (!TextUtils.isEmpty(tag)) {
            i.putExtra("tag", tag);
        }
        // CLEAR_TOP with SINGLE_TOP reuses a running instance: activities above it close, and the
        // extras arrive through onNewIntent rather than a fresh onCreate.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

    /**
     * Built by startOnlineService and null until then; onActivityResult checks for that.
     */
    private ChatSdk supportService;

    /**
     * The dialog and its listener are built on the first call and reused on later ones.
     */
    public void showContactDialog() {
        if (contactDialog == null) {
            contactDialog = new ContactDialog(this);
            contactDialog.setListener(new ContactDialogListener() {
                @Override
                public void onOnlineService() {
                    startOnlineService();
                }

                @Override
                public void onFeedback() {
                    startActivity(new Intent(MainActivity.this, StaticH5Activity.class).putExtra("staticH5Type", StaticH5Activity.TYPE_FEEDBACK));
                }

                @Override
                public void onPhoneService() {
                    // Dials the number stored under contact_service, or the built-in default when
                    // no number has been saved.
                    callPhone((String)PrefsUtils.get(
                            AppContextHolder.getContext(),
                            "contact_service",
                            "0000-00000000"));
                }

                @Override
                public void onComplaint() {

                }

            }, MainActivity.this);
        }
        contactDialog.show();
    }

    private ContactDialog contactDialog;
    private LocationPermissionDialog gpsDialog;
    /**
     * Care dialog texts parsed by checkTask from the importance_dialog preference: index 0 is the
     * body and index 1 the tip. onResume reads them again when the dialog was put off.
     */
    List<String> importanceContent;
    /**
     * Kept in a field so onResume can tell whether the countdown offer has been shown and then
     * closed.
     */
    CountDownDialog countDownDialog;

    /**
     * Does nothing for a null user or a VIP level of 1 or above. Both buttons set the same four
     * IApplication flags, close the dialog and open VipActivity; onUseCoupon also posts
     * CouponVisibilityEvent(true) first.
     */
    private void showCountDown(String discount, String price, String original_price) {
        UserInfor user = IApplication.getInstance().getUserInfor();
        if (user != null && user.getVip_level() < 1) {//未开通VIP
            Log.d("showCuntDown==", "------");
            countDownDialog = new CountDownDialog(this, discount, price, original_price);
            countDownDialog.setListener(new CountDownDialog.CountDownListener() {
                @Override
                public void onUseCoupon() {
                    EventBus.getDefault().post(new CouponVisibilityEvent(true));
                    IApplication.isShowCountDown = false;
                    IApplication.isShowCoupon = true;
                    IApplication.isShowSafeCoupon = true;
                    IApplication.privacyAgreed = true;
                    countDownDialog.dismiss();
                    final Intent vipIntent = new Intent(MainActivity.this, VipActivity.class);
                    startIntent(vipIntent);
                }

                @Override
                public void onOpenVip() {
                    IApplication.isShowCountDown = false;
                    IApplication.isShowCoupon = true;
                    IApplication.isShowSafeCoupon = true;
                    IApplication.privacyAgreed = true;
                    countDownDialog.dismiss();
                    final Intent vipIntent = new Intent(MainActivity.this, VipActivity.class);
                    startIntent(vipIntent);
                }
            });
            // The offer is shown from a network callback, so the activity may already be closing;
            // isFinishing keeps the dialog from being shown on a closing window.
            if (!isFinishing()) {
                countDownDialog.show();
            }
        }

    }

    /**
     * Requires a logged-in user, whose user_no serves as both the chat user name and the user id.
     * Each call builds and starts a new ChatSdk and replaces supportService, so only the latest
     * instance receives onActivityResult.
     */
    public void startOnlineService() {
        UserInfor user = IApplication.getInstance().getUserInfor();
        if (user == null) {
            ToastUtils.showToast(AppContextHolder.getContext(), "请先登录");
            return;
        }
        ChatConfig config = new ChatConfig();
        config.setEnabled(false);
        supportService = new ChatSdk.ChatSdkBuilder()
                .setAccessId("YOUR_ACCESS_ID")
                .setUserName(user.getUser_no())
                .setUserId(user.getUser_no())
                .setConfig(config).build();
        supportService.start(this);


    }

    /**
     * Adds one tab per MainTab constant in declaration order, so tab index 0 is CARE. The tab id
     * and the key argument are both the tab text, which the tab change listener compares against.
     */
    @Override
    public void initViews() {
        for (MainTab tab : MainTab.values()) {
            TabHost.TabSpec tabSpec = tabHostBinding.tabHost.newTabSpec(tab.getTabTx());
            tabSpec.setIndicator(createTabView(tab));
            Bundle bundle = new Bundle();
            bundle.putString("key", tab.getTabTx());
            tabHostBinding.tabHost.addTab(tabSpec, tab.getFragment()
                    .getClass(), bundle);
        }

    }

    /**
     * EventBus throws if the same subscriber registers twice, so this registration has to stay
     * paired with the unregister in onDestroy.
     */
    @Override
    public void handleIntent(Intent intent) {
        EventBus.getDefault().register(this);
        setNoTitle(true);
        setTransparentStatusBarEnabled(true);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Guards loadVipInfo so that the VIP offer request is made at most once per activity instance,
     * whether checkTask or a type 6 event triggers it.
     */
    private boolean vipInfoRequested = false;

    /**
     * After the tab host is set up, the permission result does the same work whether or not
     * permission is granted, apart from a toast on denial. On the first result ever it only clears
     * firstLaunch. Later it schedules checkTask: after 2 s when a user is logged in, at once
     * otherwise.
     */
    @Override
    public void initData(Bundle bundle) {
        tabHostBinding = (TabHostBinding) binding;
        tabHostBinding.setTabState(this);
        // Binds the tab host to the fragment manager and the content container; tabs can be added
        // only after this.
        tabHostBinding.tabHost.setup(getApplicationContext(), this.getSupportFragmentManager(), R.id.tabost_content);
        tabHostBinding.tabHost.getTabWidget()
                .setDividerDrawable(null);

        setupTabListener();

        String[] permissions =  AppPermissions.LOCATION_PERMISSIONS;

        // The counter is kept across starts: the first start stores 1 and the next one 2.
        // loadCouponInfo treats any count above 1 as a repeat launch.
        int launchCount = (int) PrefsUtils.get(this, "launch_count", 0);
        launchCount++;
        PrefsUtils.put(this, "launch_count", launchCount);
        Log.i("LaunchinitView", " initView put  launchCount=  " + launchCount);

        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // firstLaunch defaults to true, so the first result only flips it to false
                        // and skips checkTask; checkTask runs from the next launch on.
                        boolean firstLaunch = (boolean) PrefsUtils.get(AppContextHolder.getContext(), "firstLaunch", true);
                        if (firstLaunch) {//第一次
                            PrefsUtils.put(AppContextHolder.getContext(), "firstLaunch", false);
                        } else {
                            UserInfor userInfor = IApplication.getInstance().getUserInfor();
                            if (userInfor != null) {
                                MainThread.postDelayed(checkTask, 2000);
                            } else {
                                MainThread.post(checkTask);
                            }

                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        ToastUtils.showToast(AppContextHolder.getContext(), "位置权限被拒绝," + "功能使用将受影响");
                        boolean firstLaunch = (boolean) PrefsUtils.get(AppContextHolder.getContext(), "firstLaunch", true);
                        if (firstLaunch) {//第一次
                            PrefsUtils.put(AppContextHolder.getContext(), "firstLaunch", false);
                        } else {
                            UserInfor userInfor = IApplication.getInstance().getUserInfor();
                            if (userInfor != null) {
                                MainThread.postDelayed(checkTask, 2000);
                            } else {
                                MainThread.post(checkTask);
                            }

                        }
                    }
                });
        // Runs as soon as the permission request is sent, without waiting for its result.
        UserInfor userInfor = IApplication.getInstance().getUserInfor();
        if (userInfor != null && userInfor.getVip_level() < 1) {//未开通VIP
            loadCouponInfo();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper exists only after startOnlineService has run, so results that arrive earlier are
        // not forwarded.
        if (supportService != null)
            supportService.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A new care dialog is made only while this is null, and it is reset only in onDestroy, so the
     * care dialog appears at most once per activity instance.
     */
    private CareDialog careDialog = null;

    @Override
    public void onDestroy() {
        // Dismisses and cancels so the dialog window is not left attached to the activity being
        // destroyed.
        if (careDialog != null) {
            careDialog.dismiss();
            careDialog.cancel();
            careDialog = null;
        }
        EventBus.getDefault().unregister(this);
        // Drops any pending checkTask so it cannot run after the activity is gone.
        MainThread.removeCallbacks(checkTask);
        super.onDestroy();
    }


    /**
     * Delivered on the main thread. Type 5 stops polling and clears all four IApplication flags.
     * Type 6 starts HeartbeatService if it is not running, selects tab 0 (CARE) and, for a non-VIP
     * user, reloads the coupon info and requests the VIP offer once. Other types are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FriendMessageEvent evt) {
        Log.d("onEventBus===", "" + evt.getType());
        if (evt.getType() == 5) {
            MainThread.removeCallbacks(checkTask);
            IApplication.isShowCountDown = false;
            IApplication.privacyAgreed = false;
            IApplication.isShowSafeCoupon = false;
            IApplication.isShowCoupon = false;
        } else if (evt.getType() == 6) {
            // The service is looked up by its class name written as a string, which must be kept
            // in step with HeartbeatService's package and name.
            if (!AppContextHolder.isServiceRunning(this, "com.ck.location.app.service.HeartbeatService")) {
                Intent srv = new Intent(this, HeartbeatService.class);
                startService(srv);
            }
            tabHostBinding.tabHost.setCurrentTab(0);
            UserInfor userInfor = IApplication.getInstance().getUserInfor();
            if (userInfor != null && userInfor.getVip_level() < 1) {//未开通VIP
                loadCouponInfo();
                if (!vipInfoRequested) {
                    vipInfoRequested = true;
                    loadVipInfo();
                }

            }
        }

    }

    /**
     * setIntent makes getIntent return the new intent. Type 1 switches to the tab at index,
     * defaulting to 0. Type 2 starts online support only when from equals PaySuccessActivity. Any
     * other type, including a missing one read as 0, is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int type = getIntent().getIntExtra("type", 0);
        String from = getIntent().getStringExtra("from");
        switch (type) {
            case 1:
                int index = getIntent().getIntExtra("index", 0);
                tabHostBinding.tabHost.setCurrentTab(index);
                break;
            case 2:
                if (TextUtils.equals(from, "PaySuccessActivity")) {
                    startOnlineService();
                }
                break;

        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        FriendStatusUtils.updateStatus(MainActivity.this);
        // Shows the care dialog put off by checkTask when the coupon flag was set. This runs only
        // after the countdown dialog exists and is closed; once shown, it clears the pending flag
        // and, as checkTask does, marks the dialog shown for this install.
        if (countDownDialog != null && !countDownDialog.isShowing() && pendingCareDialog) {
            if (importanceContent != null && importanceContent.size() > 1) {
                if (careFriends != null && !careFriends.isEmpty()) {

                    // Body text at 0 and tip at 1. The most recently added care friend is used.
                    showCareDialog(importanceContent.get(0), careFriends.get(careFriends.size() - 1), importanceContent.get(1));
                    PrefsUtils.put(AppContextHolder.getContext(), "importance_view_status", false);
                    pendingCareDialog = false;
                }
            }
        }
    }

    /**
     * Tab ids are the MainTab texts, so checkLocation runs only when the CARE or LOCATION tab is
     * chosen; the other two tabs only log.
     */
    private TabHost.OnTabChangeListener createTabChangeListener() {
        return new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                Log.d("locationDialog===", "tabId-----" + tabId);
                if (TextUtils.equals("首页", tabId) || TextUtils.equals("位置", tabId)) {

                    checkLocation();
                }
            }
        };
    }


    /**
     * Dials at once when CALL_PHONE is granted. Otherwise it only requests the permission with
     * request code 1 and does not dial.
     */
    private void callPhone(String phoneNumber) {
        if (XXPermissions.isHasPermission(this, Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }

    /**
     * When the GPS provider is off, shows a dialog whose confirm button opens the system location
     * settings. When it is on, requests location permission again and shows a toast on denial. The
     * dialog instance is reused, but its listener is replaced on every call.
     */
    private void checkLocation() {
        LocationManager locationManager = (LocationManager) MainActivity.this.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {//关闭了

            if (gpsDialog == null) {
                gpsDialog = new LocationPermissionDialog(this);
            }
            gpsDialog.setListener(new GpsDialogListener() {
                @Override
                public void onConfirm() {
                    gpsDialog.dismiss();
                    final Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startIntent(intent);
                }

                @Override
                public void onCancel() {
                    gpsDialog.dismiss();
                }
            });
            Log.d("locationDialog===", "MainActivity-----");
            // Guards against showing the dialog while the activity is closing.
            if (!isFinishing()) {
                gpsDialog.show();
            }

        } else {
            String[] permissions = AppPermissions.LOCATION_PERMISSIONS;

            XXPermissions.with(this)
                    .permission(permissions)
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean all) {

                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            ToastUtils.showToast(AppContextHolder.getContext(), "位置权限被拒绝," + "功能使用将受影响");
                        }
                    });

        }
    }

    /**
     * Inflates one tab indicator and fills in the tab's icon and text.
     */
    private View createTabView(MainTab mainTab) {
        View view = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.layout_main_tab, null);
        TextView tabTxTv = view.findViewById(R.id.tv_tab_tx);
        ImageView tabIcon = view.findViewById(R.id.iv_tab_icon);
        tabIcon.setImageDrawable(AppContextHolder.getDrawable(mainTab.getTabImgId()));
        tabTxTv.setText(mainTab.getTabTx());
        return view;
    }

    // Polls until the care list has been requested, then decides which VIP dialog to show.
    private Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            // When checkStatus returns false the task is not re-posted, so polling stops there.
            if (FriendStatusUtils.checkStatus(MainActivity.this, false)) {
                Log.i("MainActivity", "isRequest-->" + CareFragment.careListLoaded);

                // careListLoaded is a static flag on CareFragment; until it becomes true, the else
                // branch re-posts this task every 2 s.
                if (CareFragment.careListLoaded) {

                    careFriends = CareFragment.careUsers;
                    // Defaults to true and is set to false once the care dialog has been shown, so
                    // the dialog appears once per install.
                    boolean importanceDialogShow = (boolean) PrefsUtils.get(AppContextHolder.getContext(), "importance_view_status", true);
                    UserInfor userInfor = IApplication.getInstance().getUserInfor();
                    if (userInfor != null && userInfor.getVip_level() < 1 //未开通VIP
                            && careFriends != null && !careFriends.isEmpty()) { //添加了关注好友

                        Log.i("MainActivity", "importanceDialogShow-->" + importanceDialogShow);
                        if (importanceDialogShow) {

                            // With coupon_view_status true, the care dialog is put off to onResume
                            // through pendingCareDialog, and the early return also skips the VIP
                            // request below.
                            boolean couponViewStatus = (boolean) PrefsUtils.get(MainActivity.this, "coupon_view_status", false);
                            Log.i("MainActivity", "couponViewStatus-->" + couponViewStatus);
                            String content = (String) PrefsUtils.get(AppContextHolder.getContext(), "importance_dialog", "");

                            Gson gson = new Gson();
                            importanceContent = gson.fromJson(content, new TypeToken<List<String>>() {
                            }.getType());

                            if (couponViewStatus) {
                                pendingCareDialog = true;
                                return;
                            }
                            Log.i("MainActivity", "content-->" + content);
                            // If the stored texts hold fewer than two entries, the care dialog is
                            // skipped and control falls through to the VIP request below.
                            if (importanceContent != null && importanceContent.size() > 1 && !isFinishing()) {
                                showCareDialog(importanceContent.get(0), careFriends.get(careFriends.size() - 1),importanceContent.get(1));

                                PrefsUtils.put(AppContextHolder.getContext(), "importance_view_status", false);
                                if (!vipInfoRequested) {
                                    vipInfoRequested = true;
                                    loadVipInfo();
                                }
                                return;
                            }

                        }

                    }
                    // Reached when no care dialog was shown: the user has no care friends, has
                    // already seen the dialog, or the stored texts are unusable.
                    if (!vipInfoRequested && userInfor != null && userInfor.getVip_level() < 1) {
                        vipInfoRequested = true;
                        loadVipInfo();
                    }
                    MainThread.removeCallbacks(checkTask);
                } else {
                    // Removing the task before posting it keeps only one pending copy.
                    MainThread.removeCallbacks(checkTask);
                    MainThread.postDelayed(checkTask, 2000);
                }
            }
        }
    };
    /**
     * Replaced with a new instance each time a VipDialog is closed.
     */
    SpecialDiscountDialog discountDialog;

    /**
     * Each plan entry with level 3 is stored in IApplication.vipInfo and gets its own VipDialog;
     * closing that dialog opens a SpecialDiscountDialog. Failures are only logged.
     */
    private void loadVipInfo() {
        ApiCalls.fetchVersionInfo(this, new ApiCallback<List<VipInfo>>(this, false) {
            @Override
            public void onSuccess(List<VipInfo> success) {

                for (VipInfo info : success) {
                    Log.i("vipInfo ", "info" + info.toString());
                    if (info.getLevel() == 3) {
                        IApplication.vipInfo = info;
                        final VipDialog vipDialog = new VipDialog(MainActivity.this, info);
                        vipDialog.show();
                        vipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                                discountDialog = new SpecialDiscountDialog(MainActivity.this);
                                discountDialog.show();
                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Log.i("vipInfo ", "onFailure " + errorMsg);

            }
        });
    }

    /**
     * Makes the same request as loadVipInfo but mostly sets flags. With coupon_view_status true it
     * sets isShowCountDown, clears the other three flags and shows the countdown offer with the
     * plan's prices. Otherwise it sets the reverse from the second launch on; for example,
     * launch_count 1 leaves the flags as they are and 2 sets them.
     */
    private void loadCouponInfo() {
        ApiCalls.fetchVersionInfo(this, new ApiCallback<List<VipInfo>>(MainActivity.this, false) {
            @Override
            public void onSuccess(List<VipInfo> success) {

                for (VipInfo info : success) {
                    Log.i("vipInfo ", "info" + info.toString());
                    if (info.getLevel() == 3) {
                        IApplication.vipInfo = info;

                        boolean couponStatus = (boolean) PrefsUtils.get(MainActivity.this, "coupon_view_status", false);
                        if (couponStatus) {
                            IApplication.isShowCountDown = true;
                            IApplication.isShowCoupon = false;
                            IApplication.isShowSafeCoupon = false;
                            IApplication.privacyAgreed = false;

                            showCountDown(info.getDiscount(), info.getPrice(), info.getOriginal_price());
                        } else {
                            int launchCount = (int) PrefsUtils.get(MainActivity.this, "launch_count", 0);
                            if (launchCount > 1) {
                                IApplication.isShowCountDown = false;
                                IApplication.isShowCoupon = true;
                                IApplication.isShowSafeCoupon = true;
                                IApplication.privacyAgreed = true;
                            }

                        }

                    }
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Log.i("vipInfo ", "onFailure " + errorMsg);

            }
        });


    }

    /**
     * Taken from CareFragment.careUsers by checkTask; the care dialog names the last friend in the
     * list.
     */
    protected List<UserCareFriend> careFriends;
    /**
     * Set when checkTask puts off the care dialog because coupon_view_status is true; onResume
     * clears it after showing the dialog.
     */
    protected boolean pendingCareDialog;

    /**
     * Shows nothing when the friend is null, when the content or tip is null or empty, or when a
     * care dialog already exists. The dialog's open-VIP button starts VipActivity.
     */
    private void showCareDialog(String  content, UserCareFriend item, String tip) {
        if (item != null && content != null && !TextUtils.isEmpty(content) && tip != null && !TextUtils.isEmpty(tip) && careDialog == null) {

            careDialog = new CareDialog(this, content, item.getUser_name(), tip, new CareDialog.CareDialogListener() {
                @Override
                public void onOpenVip() {
                    startActivityByClass(VipActivity.class);
                }
            });
            careDialog.show();
        }

    }

    /**
     * Called from initData once the tab host has been set up.
     */
    public void setupTabListener() {
        tabHostBinding.tabHost.setOnTabChangedListener(createTabChangeListener());

    }
}
