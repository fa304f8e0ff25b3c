/*
 * A screen that lists the people the user follows. Row 0 of the adapter is a fixed entry for the
 * user's own position, and friends fetched from the server follow it. initView builds the adapter
 * and inserts that row before anything writes to index 0. onResume then starts a single location
 * fix and a list fetch, and after one second posts message 100, which sets the empty, GIF and list
 * layouts. Taps open friend dialogs that call the edit and delete APIs, EventBus events push
 * location, message and coupon changes in, and the coupon popup shares a countdown listener with
 * its time label.
 */
package app.care;

import app.adapter.CareFriendAdapter;
import app.api.ApiCallback;
import app.api.ApiCalls;
import app.databinding.MainListBinding;
import app.location.AppPermissions;
import app.util.AddressUtils;
import app.util.AppContextHolder;
import app.util.CountdownManager;
import app.util.CryptoUtils;
import app.util.DimenUtils;
import app.util.FriendStatusUtils;
import app.util.MainThread;
import app.util.PrefsUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ck.location.app.h5.VipActivity;
import com.ck.location.app.main.login.Login2Activity;
import com.ck.location.app.main.login.LoginActivity;
import com.ck.location.app.map.friendTrack.FriendTrackActivity;
import com.ck.location.app.newFriend.AddNewFriendActivity;
import com.ck.location.app.notice.NoticeActivity;
import com.ck.location.app.remind.message.LocationReminderMessageActivity;
import com.ck.location.application.IApplication;
import com.ck.location.bean.FriendRemoveBean;
import com.ck.location.bean.UserInfor;
import com.ck.location.bean.response.ListCareData;
import com.ck.location.db.dao.GreenDaoHelper;
import com.ck.location.db.entity.UserCareFriend;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import csom.ckaa.location.R;

import app.listener.CareFriendListener;

import app.popup.CouponPopup;

import app.event.CouponDismissEvent;
import app.event.CouponVisibilityEvent;
import app.event.FriendMessageEvent;
import app.event.LocationUpdateEvent;

import app.util.JsonUtils;

import app.analytics.EventTracker;

import app.dialog.DeleteFriendDialog;
import app.dialog.FriendActionDialog;
import app.dialog.FriendActionListener;
import app.dialog.PhoneInputDialog;
import app.dialog.RemarkListener;

import app.listener.DeleteConfirmListener;

import app.rx.SchedulerUtils;

import com.bumptech.glide.Glide;

import app.base.BaseFragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the list's item listener (CareFriendListener) and as the click handler for the header
 * views. The adapter items, showingGif and the coupon fields are shared by the callbacks below.
 */
public class CareFragment extends BaseFragment implements CareContract, CareFriendListener, View.OnClickListener {
    /**
     * Created in initRecyclerView. After initView its list holds at least the row at index 0, and
     * every rebuild below keeps that row first.
     */
    public CareFriendAdapter adapter;
    public ContactPicker contactPicker;
    public MainListBinding binding;
    public PhoneInputDialog remarkDialog;
    public FriendActionDialog friendActionDialog;
    public DeleteFriendDialog deleteFriendDialog;
    public TextView discountTimeView;
    /**
     * Null until showCouponIfNeeded creates it. It is reset to null when the countdown finishes or
     * the popup is hidden, so the next call builds a fresh listener.
     */
    public CountdownManager.TickListener couponListener;
    /**
     * Created on first use and reused for every single-shot request; onDestroy stops and destroys
     * it.
     */
    public AMapLocationClient locationClient;
    /**
     * Read only by initView to decide whether to ask for location permissions; nothing in this
     * class changes it.
     */
    public boolean needPermissionCheck = true;
    public MaterialDialog warningDialog;
    /**
     * Static, so it outlives this fragment instance; it holds the last list returned by
     * fetchCareList and is also what the background database write stores.
     */
    public static List<UserCareFriend> careUsers;
    /**
     * Set to true after a fetch finishes, whether it succeeded or failed, and never set back to
     * false here.
     */
    public static boolean careListLoaded;
    //更新列表
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // "firstLaunchshowlist" is true only until the first message 100 is handled,
                // because it is written to false further down. The first pass always shows the
                // show-gif layout, and later passes follow showingGif.
                boolean firstLaunch = (boolean) PrefsUtils.get(AppContextHolder.getContext(), "firstLaunchshowlist", true);
                Log.d("handleMessage=", firstLaunch + "1111 firstLaunch= " + firstLaunch);
                if (firstLaunch) {
                    binding.noCareLayout.setVisibility(View.VISIBLE);
                    binding.showGifLayout.setVisibility(View.VISIBLE);
                    binding.recycleContentLayout.setVisibility(View.GONE);
                    // Size 1 means only the fixed row at index 0 is present and there are no
                    // friends, so the no-care layout is shown only in that case.
                    if (adapter.getItems().size() == 1) {
                        binding.noCareLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.noCareLayout.setVisibility(View.GONE);
                    }
                    // Redraws the own-position row after the layout switch.
                    adapter.notifyItemChanged(0);
                } else {
                    if (showingGif) {
                        binding.noCareLayout.setVisibility(View.VISIBLE);
                        binding.showGifLayout.setVisibility(View.VISIBLE);
                        binding.recycleContentLayout.setVisibility(View.GONE);
                        if (adapter.getItems().size() == 1) {
                            binding.noCareLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.noCareLayout.setVisibility(View.GONE);
                        }
                    } else {
                        binding.showGifLayout.setVisibility(View.GONE);
                        binding.recycleContentLayout.setVisibility(View.VISIBLE);
                        if (adapter.getItems().size() == 1) {
                            binding.noCareLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.noCareLayout.setVisibility(View.GONE);
                        }
                    }
                    adapter.notifyItemChanged(0);
                }
                // Clearing the flag after the first pass sends every later message 100 through the
                // showingGif branch.
                PrefsUtils.put(AppContextHolder.getContext(), "firstLaunchshowlist", false);
                // The reminder layout and its text follow a stored flag rather than the
                // adapter contents.
                boolean attention_view_status = (boolean) PrefsUtils.get(AppContextHolder.getContext(), "attention_view_status", false);
                if (attention_view_status) {
                    binding.reminderLayout.setVisibility(View.VISIBLE);
                    binding.reminderText.setText(PrefsUtils.get(AppContextHolder.getContext(), "remind", "") + "");
                } else {
                    binding.reminderLayout.setVisibility(View.GONE);
                }
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_care;
    }

    /**
     * True when the show-gif layout is chosen over the recycle-content layout. onClick sets it,
     * and onStop and onHiddenChanged re-apply it.
     */
    public boolean showingGif = false;

    /**
     * The dialog is built once and reused; its message text is set on every call.
     */
    public final void showWarningDialog(String msg) {
        if (warningDialog == null) {
            warningDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
            warningDialog.setOwnerActivity((Activity) context);
            // Dialog width is 285 converted to px through AppContextHolder.dpToPx.
            warningDialog.maxWidth(null, AppContextHolder.dpToPx(285));
            warningDialog.cornerRadius(9f, null);

            // customView正文区域
            View content = LayoutInflater.from(context).inflate(R.layout.layout_dialog_content, null);

            TextView tv_title = content.findViewById(R.id.tv_title); //标题
            TextView tv_content = content.findViewById(R.id.tv_content); //内容
            TextView tv_know = content.findViewById(R.id.tv_know); //我知道了 按钮

            tv_title.setText("温馨提示");
            tv_content.setText(msg);
            tv_know.setText("知道了");
            tv_know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("materialDialg", "dismiss === ");
                    warningDialog.dismiss();
                }
            });
            DialogCustomViewExtKt.customView(warningDialog, null, content, false, true, false, false);
        }
        ((TextView) DialogCustomViewExtKt.getCustomView(warningDialog).findViewById(R.id.tv_content)).setText(msg);
        warningDialog.show();
    }

    /**
     * The dialog is created once, but a new listener is set on each call, so its three actions
     * always act on the friend passed most recently.
     */
    @Override
    public void showFriendActionDialog(UserCareFriend friend) {
        if (friendActionDialog == null) {
            friendActionDialog = new FriendActionDialog(activity);
        }
        friendActionDialog.setActionListener(new FriendActionListener() {
            @Override
            public void onRemarkClick() {
                showRemarkDialog(friend);
            }

            @Override
            public void onDeleteClick() {
                showDeleteFriendDialog(friend);
            }

            @Override
            public void onMessageClick() {
                openFriendMessage(friend);
            }
        });
        friendActionDialog.show();
    }

    /**
     * Same reuse pattern as the action dialog: one instance, with a confirm listener replaced on
     * each call so the delete targets the latest friend.
     */
    public final void showDeleteFriendDialog(UserCareFriend friend) {
        if (deleteFriendDialog == null) {
            deleteFriendDialog = new DeleteFriendDialog(activity);
        }
        deleteFriendDialog.setConfirmListener(new DeleteConfirmListener() {
            @Override
            public void onConfirm() {
                deleteFriend(friend);
            }
        });
        deleteFriendDialog.show();
    }

    public final void showCouponIfNeeded() {
        // Nothing is shown once the host activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        UserInfor userInfor = IApplication.getInstance().getUserInfor();
        // The popup is kept only for a logged-in user whose VIP level is below 1 and only while
        // vipInfo is loaded; in any other case it is dismissed and no countdown starts.
        if (userInfor == null || userInfor.getVip_level() >= 1 || IApplication.vipInfo == null) {
            CouponPopup.dismiss("CareFragment");
            return;
        }
        // An existing popup view under this tag is shown again as it is; otherwise
        // showCouponDialog builds it, and bindCouponView stores discountTimeView for the
        // countdown.
        if (!CouponPopup.isShowing("CareFragment")) {
            if (CouponPopup.getView("CareFragment") != null) {
                CouponPopup.show("CareFragment");
            } else {
                showCouponDialog(AppContextHolder.formatDiscount(IApplication.vipInfo.getDiscount()));
            }
        }
        // The listener is reused while it exists, and CountdownManager.start is called on every
        // pass with that same instance.
        if (couponListener == null) {
            couponListener = new CountdownManager.TickListener() {
                @Override
                public void onTick(String countdownText) {
                    if (discountTimeView != null) {
                        discountTimeView.setText(countdownText);
                    }
                }

                @Override
                public void onFinish() {
                    CouponPopup.dismiss("CareFragment");
                    couponListener = null;
                }
            };
        }
        CountdownManager.start(couponListener);
    }

    /**
     * Requests one fix with an address and with the location cache disabled. The listener is set
     * on every call, so a reused client keeps reporting to locationListener.
     */
    public final void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(activity.getApplicationContext());
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setLocationCacheEnable(false);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    public final void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * On each result the client is stopped first. A null result or an empty formatted address
     * schedules locationTimeoutTask after 10000 ms, which starts a new request. A non-zero error
     * code only shows a toast and does not retry. A good fix writes the time and address into row
     * 0.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            logMessage("单次定位完成");
            stopLocation();
            if (aMapLocation == null) {
                MainThread.postDelayed(locationTimeoutTask, 10000);
                return;
            }
            if (aMapLocation.getErrorCode() == 0) {
                String address = AddressUtils.formatAddress(aMapLocation);
                logMessage("定位地址：" + address);
                if (TextUtils.isEmpty(address)) {
                    MainThread.postDelayed(locationTimeoutTask, 10000);
                    return;
                }
                adapter.getItems().get(0).setLocation_time(aMapLocation.getTime());
                adapter.getItems().get(0).setLocation_address(address);
                adapter.notifyItemChanged(0);
            } else {
                ToastUtils.showToast(AppContextHolder.getContext(), "定位失败");
            }
        }
    };
    /**
     * The retry step for locationListener; onDestroy removes it, and so does a LocationUpdateEvent
     * that carries an address.
     */
    public Runnable locationTimeoutTask = new Runnable() {
        @Override
        public void run() {
            startLocation();
        }
    };

    @Override
    public void onNoticeClicked(View v) {
        EventTracker.onEvent("act_main_fragment_care_noticeMessage");
        // The notice screen opens only when the status check passes.
        if (FriendStatusUtils.checkStatus(activity, false)) {
            openActivity(NoticeActivity.class);
        }
    }

    /**
     * After the server confirms, the friend is removed from the adapter list and the local
     * database, and message 100 re-evaluates the layouts. For example, removing the last friend
     * leaves size 1, so the no-care layout is shown.
     */
    public final void deleteFriend(UserCareFriend friend) {
        // The friend id is narrowed to int for the API call.
        ApiCalls.deleteCareUser(activity, (int) friend.getId(), new ApiCallback(activity) {
            @Override
            public void onFailure(Throwable error, String message) {
                ToastUtils.showToast(AppContextHolder.getContext(), message);
            }

            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast(AppContextHolder.getContext(), "删除成功");
                adapter.getItems().remove(friend);
                GreenDaoHelper.deleteCareFriend(friend);
                handler.sendEmptyMessage(100);
            }
        });
    }

    /**
     * Only after the server accepts the remark is it copied onto the friend, redrawn at its
     * current adapter position and saved to the local database, so a failed call leaves both
     * copies unchanged.
     */
    public final void editRemark(UserCareFriend friend, String remark) {
        ApiCalls.editCareUser(activity, (int) friend.getId(), remark, new ApiCallback(activity) {
            @Override
            public void onFailure(Throwable error, String message) {
                ToastUtils.showToast(AppContextHolder.getContext(), message);
            }

            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast(AppContextHolder.getContext(), "编辑成功");
                friend.setRemark_name(remark);
                int position = adapter.getItems().indexOf(friend);
                adapter.notifyItemChanged(position);
                GreenDaoHelper.insertOrUpdateCareFriend(friend);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        binding = (MainListBinding) dataBinding;
        contactPicker = new ContactPicker(getActivity(), binding);
        contactPicker.loadServiceConfig();

        binding.setListCallbacks(this);
        binding.setListViewModel(new ListViewModel());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.toolbarLayout.getLayoutParams();
        // The toolbar's top margin is the status bar height plus dp_10 converted to px; for
        // example, a 72 px status bar and a 30 px padding give a 102 px margin.
        int padding = DimenUtils.dpToPx(AppContextHolder.getContext(), DimenUtils.getDimension(R.dimen.dp_10));
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight() + padding, 0, 0);
        binding.toolbarLayout.setLayoutParams(layoutParams);

        Glide.with(this)
                .load(R.drawable.gif_care)
                .into(binding.gifImage);

        initRecyclerView();
        bindClickListeners();

        // A blank friend object becomes the fixed own-position row when the list is empty.
        if (adapter.getItems().size() == 0) {
            UserCareFriend friend = new UserCareFriend();
            adapter.getItems().add(friend);
        }

        if (needPermissionCheck) {
            String[] permissions = AppPermissions.PERMISSIONS;
            // The scoped permission set is used when the device runs above API 28 and the app also
            // targets above API 28; otherwise the plain set is checked.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && activity.getApplicationContext().getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.P) {
                permissions = AppPermissions.PERMISSIONS_SCOPED;
            }
            if (!XXPermissions.isHasPermission(AppContextHolder.getContext(), permissions)) {
                logMessage("检查权限");
                XXPermissions.with(activity)
                        .permission(permissions)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // Location starts only when every permission is granted; a denial
                                // is logged and nothing else happens.
                                if (isAll) {
                                    startLocation();
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                logMessage("noPermission=" + quick);
                            }
                        });
            } else {
                startLocation();
            }
        }
        // When logged in, the recycle-content layout is shown at start. The no-care layout follows
        // the same rule as message 100.
        if (IApplication.getInstance().getUserInfor() != null) {
            binding.showGifLayout.setVisibility(View.GONE);
            binding.recycleContentLayout.setVisibility(View.VISIBLE);
            if (adapter.getItems().size() == 1) {
                binding.noCareLayout.setVisibility(View.VISIBLE);
            } else {
                binding.noCareLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the server for the friend's status by care_uid before opening anything. Status 0 opens
     * the track screen when type is 0, or the reminder message screen when type is 1. Statuses 1
     * to 4 show the server's message in the warning dialog, and any other status does nothing.
     */
    public final void openFriendDetail(UserCareFriend friend, int type) {
        ApiCalls.fetchById(activity, new ApiCallback<FriendRemoveBean>(activity) {
            @Override
            public void onFailure(Throwable error, String message) {
                ToastUtils.showToast(activity, message);
            }

            @Override
            public void onSuccess(FriendRemoveBean data) {
                switch (data.getStatus()) {
                    case 0:
                        if (type == 0) {
                            Intent intent = new Intent(activity, FriendTrackActivity.class);
                            intent.putExtra("userFriend", JsonUtils.toJson(friend));
                            openIntent(intent);
                        } else if (type == 1) {
                            // The new-message flag is cleared and the row redrawn before the
                            // message screen opens.
                            friend.setHasNewMessage(false);
                            adapter.notifyItemChanged(adapter.getItems().indexOf(friend));
                            Intent intent = new Intent(activity, LocationReminderMessageActivity.class);
                            intent.putExtra("userFriend", JsonUtils.toJson(friend));
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        showWarningDialog(data.getMessage());
                        break;
                    case 2:
                        showWarningDialog(data.getMessage());
                        break;
                    case 3:
                        showWarningDialog(data.getMessage());
                        break;
                    case 4:
                        showWarningDialog(data.getMessage());
                        break;
                }
            }
        }, friend.getCare_uid());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the contact-pick request is handled here; any other request code goes to the
        // superclass.
        if (requestCode == AddNewFriendActivity.REQUEST_PICK_CONTACT) {
            if (data != null) {
                Uri uri = data.getData();
                String name = null;
                String phoneNumber = null;
                ContentResolver contentResolver = getActivity().getContentResolver();
                Cursor cursor = null;
                if (uri != null) {
                    cursor = contentResolver.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                }
                if (cursor != null) {
                    // Each row overwrites name and phoneNumber, so when the query returns several
                    // rows the values from the last one are kept.
                    while (cursor.moveToNext()) {
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    cursor.close();
                }
                // The number is passed to contactPicker only when a row supplied one; the prefix
                // is stripped by CryptoUtils.removePhonePrefix first.
                if (phoneNumber != null) {
                    phoneNumber = CryptoUtils.removePhonePrefix(phoneNumber);
                    logMessage("phoneNum:" + phoneNumber);
                    contactPicker.sendAddRequest(phoneNumber);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Four entry points open the add-friend screen. The GIF and list toggles record the choice
        // in showingGif and swap the two layouts at once.
        switch (v.getId()) {
            case R.id.iv_tongxunlu:
            case R.id.tv_find:
            case R.id.tv_add_new_are:
            case R.id.ll_no_list_care:
                openActivity(AddNewFriendActivity.class);
                break;
            case R.id.iv_show_gif:
                showingGif = true;
                binding.showGifLayout.setVisibility(View.VISIBLE);
                binding.recycleContentLayout.setVisibility(View.GONE);
                break;

            case R.id.iv_show_list:
                showingGif = false;
                binding.showGifLayout.setVisibility(View.GONE);
                binding.recycleContentLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pending message 100 posts are cleared first so none runs after teardown. The EventBus
        // subscription is dropped, and the location retry is removed before the client is stopped
        // and destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        MainThread.removeCallbacks(locationTimeoutTask);
        stopLocation();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(LocationUpdateEvent event) {
        if (event == null) {
            return;
        }
        AMapLocation location = event.getLocation();
        ArrayList<UserCareFriend> list = adapter.getItems();
        if (list.size() > 0) {
            String address = AddressUtils.formatAddress(location);
            if (!TextUtils.isEmpty(address)) {
                UserCareFriend userCareFriend = list.get(0);
                userCareFriend.setLatitude(location.getLatitude());
                userCareFriend.setLongitude(location.getLongitude());
                userCareFriend.setLocation_address(address);
                userCareFriend.setLocation_time(location.getTime());
                adapter.notifyItemChanged(0);
                stopLocation();
                MainThread.removeCallbacks(locationTimeoutTask);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("careFragment","hidden = "+hidden+" isShowCoupon="+IApplication.isShowCoupon);
        if (!hidden && IApplication.isShowCoupon) {
            showCouponIfNeeded();
        } else {
            CouponPopup.hide("CareFragment");
            couponListener = null;
        }
        if (hidden) {
            if (showingGif) {
                binding.showGifLayout.setVisibility(View.VISIBLE);
                binding.recycleContentLayout.setVisibility(View.GONE);
            } else {
                binding.showGifLayout.setVisibility(View.GONE);
                binding.recycleContentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
        binding.getListViewModel().getLoading().set(IApplication.getInstance().getUserInfor() != null);
        binding.getListViewModel().getEnabled().set(binding.getListViewModel().getLoading().get() && IApplication.getInstance().getUserInfor().getVip_level() > 0);

        refreshCareList();
        // Message 100 is posted 1000 ms later, so the layout switch runs after the list request
        // has had time to return.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(100);
            }
        }, 1000);
    }

    @Override
    public void onStop() {
        if (showingGif) {
            binding.showGifLayout.setVisibility(View.VISIBLE);
            binding.recycleContentLayout.setVisibility(View.GONE);
        } else {
            binding.showGifLayout.setVisibility(View.GONE);
            binding.recycleContentLayout.setVisibility(View.VISIBLE);
        }
        super.onStop();
    }

    /**
     * These six views all route to onClick, which switches on the view id.
     */
    public final void bindClickListeners() {
        binding.showListAnimation.setOnClickListener(this);
        binding.showGifAnimation.setOnClickListener(this);
        binding.contactsIcon.setOnClickListener(this);
        binding.findText.setOnClickListener(this);
        binding.addNewText.setOnClickListener(this);
        binding.noCareLayout.setOnClickListener(this);
    }

    /**
     * Change animations are turned off, so the frequent notifyItemChanged(0) updates redraw the
     * row in place.
     */
    public final void initRecyclerView() {
        adapter = new CareFriendAdapter(context);
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        ((androidx.recyclerview.widget.SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onFriendClicked(UserCareFriend friend) {
        UserInfor userInfor = IApplication.getInstance().getUserInfor();
        if (userInfor != null) {
            if (friend.getCare_uid() == userInfor.getId()) {
                Intent intent = new Intent(activity, FriendTrackActivity.class);
                intent.putExtra("userFriend", JsonUtils.toJson(friend));
                openIntent(intent);
            } else {
                Log.e("123", friend.getUser_name());
                if (FriendStatusUtils.checkStatus(activity, true)) {
                    openFriendDetail(friend, 0);
                }
            }
        } else {
            if (((TelephonyManager) (getActivity().getSystemService(Context.TELEPHONY_SERVICE))).getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                startActivity(new Intent(getActivity(), Login2Activity.class));
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    /**
     * Always starts a location request. Logged out, row 0 is reset to care_uid 0 with no avatar,
     * and no fetch is made. Logged in, row 0 gets the user's id and avatar before the fetch, and a
     * successful fetch rebuilds the list as row 0 followed by the returned friends.
     */
    public final void refreshCareList() {
        UserInfor userInfor = IApplication.getInstance().getUserInfor();
        startLocation();
        if (userInfor == null) {
            adapter.getItems().get(0).setCare_uid(0);
            adapter.getItems().get(0).setAvatar(null);
            adapter.notifyItemChanged(0);
            return;
        }
        adapter.getItems().get(0).setCare_uid(userInfor.getId());
        adapter.getItems().get(0).setAvatar(userInfor.getAvatar());
        ApiCalls.fetchCareList(activity, new ApiCallback<ListCareData>(activity, false) {
            @Override
            public void onFailure(Throwable error, String message) {
                careListLoaded = true;
                ToastUtils.showToast(AppContextHolder.getContext(), message);
            }

            @Override
            public void onSuccess(ListCareData data) {
                Logger.info("listCareUser", data.toString());
                careListLoaded = true;
                binding.getListViewModel().getCount().set(data.getUnread_num());
                careUsers = data.getCare_user_info();
                for (UserCareFriend userCareFriend : careUsers) {
                    // Each returned friend is stamped with the current user's id before being
                    // shown and stored.
                    userCareFriend.setUser_id(IApplication.getInstance().getUserInfor().getId());
                }
                // Row 0 is held aside across clear(), so the own-position row and its location
                // data survive the rebuild.
                UserCareFriend item = adapter.getItems().get(0);
                adapter.getItems().clear();
                adapter.getItems().add(item);
                adapter.getItems().addAll(careUsers);
                adapter.notifyDataSetChanged();
                // The local table is wiped and refilled with careUsers on a background scheduler.
                // Nothing is emitted, and the stream only completes.
                Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        GreenDaoHelper.getUserCareFriendDao().deleteAll();
                        GreenDaoHelper.insertOrUpdateCareFriends(careUsers);
                        emitter.onComplete();
                    }
                })
                    .subscribeOn(SchedulerUtils.defaultScheduler()).observeOn(SchedulerUtils.defaultScheduler())
                    .subscribe();
            }
        });
        // Logs the size right away; the fetch callback has not run yet, so the rebuilt list is not
        // reflected here.
        Log.d("initRecyclerView==", adapter.getItems().size() + "");
    }

    /**
     * Delegates to refreshCareList, so onResume's two calls each start a fetch.
     */
    public final void refreshData() {
        refreshCareList();
    }


    /**
     * Same status check as a row tap, then openFriendDetail with type 1, which opens the reminder
     * messages.
     */
    public void openFriendMessage(UserCareFriend friend) {
        if (FriendStatusUtils.checkStatus(activity, true)) {
            openFriendDetail(friend, 1);
        }
    }

    /**
     * Reuses one dialog and replaces its listener on each call. Only the confirmed remark text is
     * passed on to editRemark, and the length argument is not used.
     */
    public final void showRemarkDialog(UserCareFriend friend) {
        if (remarkDialog == null) {
            remarkDialog = new PhoneInputDialog(activity);
        }
        remarkDialog.setRemarkListener(new RemarkListener() {
            @Override
            public void onRemarkConfirm(String remark, int length) {
                editRemark(friend, remark);
            }
        });
        remarkDialog.show();
    }


    /**
     * The popup's border runs the full screen width, from 50 dp below the top to 50 dp above the
     * bottom. Its start point is 100 dp in from the right and 180 dp up from the bottom. On a 1080
     * by 2340 px screen with 3 px per dp, that gives a border from y 150 to 2190 and a location of
     * (780, 1800).
     */
    public final void showCouponDialog(SpannableString discount) {
        CouponPopup.with(context)
            .setTag("CareFragment")
            .setLayout(R.layout.coupon_discount_view, contentView -> bindCouponView(discount, contentView))
            .setBorder(0, DimenUtils.dpToPx(context, 50), AutoSizeConfig.getInstance().getScreenWidth(), AutoSizeConfig.getInstance().getScreenHeight() - DimenUtils.dpToPx(context, 50))
            .setAnimator(null)
            .setLocation(AutoSizeConfig.getInstance().getScreenWidth() - DimenUtils.dpToPx(context, 100) /*左右边距*/, AutoSizeConfig.getInstance().getScreenHeight() - DimenUtils.dpToPx(context, 180) /*上下边距*/)
            .show();
    }

    /**
     * Wires the close and VIP buttons and fills in the discount text. It keeps the time label in
     * discountTimeView, which the countdown listener writes to on each tick.
     */
    private void bindCouponView(SpannableString discount, View contentView) {
        contentView.findViewById(R.id.iv_vip_discount_close).setOnClickListener(v -> {
            onCouponCloseClicked(v);
        });
        contentView.findViewById(R.id.iv_vip_discount).setOnClickListener(v -> {
            onCouponVipClicked(v);
        });
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(discount);
        discountTimeView = contentView.findViewById(R.id.tv_vip_discount_time);
    }

    /**
     * Clearing IApplication.isShowCoupon keeps onHiddenChanged and the visibility event from
     * showing the popup again while it stays false.
     */
    private void onCouponCloseClicked(View v) {
        CouponPopup.dismiss("CareFragment");
        IApplication.isShowCoupon = false;
    }

    private void onCouponVipClicked(View v) {
        openActivity(VipActivity.class);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FriendMessageEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 3) {
            binding.getListViewModel().getCount().set(binding.getListViewModel().getCount().get() + 1);
            if ("user_action_message".equals(event.getPayload())) {
                refreshCareList();
            }
        } else if (event.getType() == 4) {
            // The payload is cast to int before the adapter check, so a type 4 event needs an
            // integer payload.
            int friendId = (int) event.getPayload();
            if (adapter == null) {
                return;
            }
            ArrayList<UserCareFriend> friends = adapter.getItems();
            for (int i = 0; i < friends.size(); i++) {
                if (friends.get(i).getCare_uid() == friendId) {
                    friends.get(i).setHasNewMessage(true);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        } else if (event.getType() == 1) {
            if (IApplication.getInstance().getUserInfor() == null) {
                // 登出
                ObservableArrayList<UserCareFriend> items = adapter.getItems();
                UserCareFriend item = items.get(0);
                items.clear();
                items.add(item);
                refreshCareList();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CouponVisibilityEvent event) {
        if (event == null) {
            return;
        }
        if (isVisible()) {
            if (event.isShow() && IApplication.isShowCoupon) {
                showCouponIfNeeded();
            } else {
                IApplication.isShowCoupon = false;
                CouponPopup.dismiss("CareFragment");
                couponListener = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CouponDismissEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 1) {
            CouponPopup.dismiss("CareFragment");
            couponListener = null;
        }
    }
}
