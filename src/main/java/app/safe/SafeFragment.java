/*
 * Runs the SOS screen: it lists the user's emergency contacts, adds them from a typed number or
 * from the care-friend list, deletes them after confirmation, sends an SOS, and manages a VIP
 * discount coupon popup with a countdown. initView must run first, because it creates the binding,
 * adapter and presenter that every later call uses and registers for the EventBus events that
 * onDestroy unregisters. ApiCalls success callbacks edit the adapter's list directly and then call
 * updateEmptyView. The static IApplication.isShowSafeCoupon flag and the popup tag "SafeFragment"
 * are the state shared by onResume, onHiddenChanged and the coupon events.
 */
package app.safe;

import app.databinding.FriendListBaseBinding;

import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiCallback;
import app.api.ApiCalls;
import app.sos.dialog.CareContactDialog;
import app.sos.dialog.CareFriendSelectListener;
import app.sos.dialog.DeleteContactDialog;
import app.sos.dialog.NewContactTypeDialog;
import app.sos.dialog.NewContactTypeListener;
import app.sos.dialog.SosUsageDialog;

import app.util.AppContextHolder;
import app.util.CountdownManager;
import app.util.CryptoUtils;
import app.util.DimenUtils;
import app.util.ToastUtils;

import app.popup.CouponPopup;

import com.ck.location.app.h5.VipActivity;
import com.ck.location.app.main.login.Login2Activity;
import com.ck.location.app.main.login.LoginActivity;
import com.ck.location.app.sos.CareFriendPresenter;
import com.ck.location.application.IApplication;
import com.ck.location.bean.SOSContacts;
import com.ck.location.bean.UserInfor;
import com.ck.location.db.entity.UserCareFriend;

import csom.ckaa.location.R;

import app.listener.GpsDialogListener;

import app.event.CouponDismissEvent;
import app.event.CouponVisibilityEvent;
import app.event.FriendMessageEvent;

import app.analytics.EventTracker;

import app.care2.CareFriendView;
import app.care2.SosPresenterView;

import app.dialog.PhoneInputDialog;
import app.dialog.RemarkListener;

import app.sos.SosContactAdapter;

import me.jessyan.autosize.AutoSizeConfig;

import app.sos.SosContactListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.base.BaseFragment;

/**
 * 安全
 */

public class SafeFragment extends BaseFragment implements CareFriendView, SosPresenterView, SosContactListener {

    /**
     * Created in initView. Its data list is the only contact count that sendSos and
     * updateEmptyView read, and the server callbacks add to it, remove from it or replace it.
     */
    public SosContactAdapter sosContactAdapter;
    /**
     * Cast from the base class's dataBinding in initView and null before then, so updateEmptyView
     * must not run earlier.
     */
    public FriendListBaseBinding binding;
    /**
     * This dialog field and the four below it are null until first use, then built once and
     * reused.
     */
    public NewContactTypeDialog newContactDialog;
    public DeleteContactDialog deleteContactDialog;
    public CareContactDialog careContactDialog;
    public SosUsageDialog usageDialog;
    public PhoneInputDialog phoneInputDialog;
    public CareFriendPresenter careFriendPresenter;
    /**
     * Captured when the popup layout is bound. Countdown ticks write into it and do nothing while
     * it is null.
     */
    public TextView discountTimeView;
    /**
     * A single tick listener reused across checkVipDiscount calls. It is cleared on finish, on
     * hide and on a type-1 dismiss event, so the next check builds a fresh one.
     */
    public CountdownManager.TickListener discountCallback;

    /**
     * Clearing isShowSafeCoupon after closing stops onResume, onHiddenChanged and the visibility
     * event from reopening the popup.
     */
    private void onCloseDiscountClicked(View v) {
        CouponPopup.dismiss("SafeFragment");
        IApplication.isShowSafeCoupon = false;
    }

    private void onDiscountClicked(View v) {
        openActivity(VipActivity.class);
    }

    /**
     * Passed to CouponPopup as the layout binder. It wires the close and open buttons, sets the
     * discount text and keeps the time view for the countdown.
     */
    private void bindDiscountView(SpannableString discount, View view) {
        view.findViewById(R.id.iv_vip_discount_close)
                .setOnClickListener((click) -> onCloseDiscountClicked(click));
        view.findViewById(R.id.iv_vip_discount)
                .setOnClickListener((click) -> onDiscountClicked(click));
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText(discount);
        discountTimeView = view.findViewById(R.id.tv_vip_discount_time);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safe;
    }

    @Override
    public void outAct(View v) {
    }

    @Override
    public void rightClick(View v) {
    }

    @Override
    public void showCareFriends(List<UserCareFriend> careFriends) {
        if (null == careFriends || careFriends.size() == 0) {
            ToastUtils.showToast(getContext(), "暂无关心的人");
            return;
        }
        if (null == careContactDialog) {
            careContactDialog = new CareContactDialog(getContext());
            careContactDialog.setListener(
                    new CareFriendSelectListener() {
                        @Override
                        public void onFriendSelected(UserCareFriend shareUser) {
                            // The friend's user name is used as the phone number and the remark
                            // name as the remark, so the pick goes through the same checks as a
                            // typed number.
                            addSosContact(shareUser.getUser_name(), shareUser.getRemark_name());
                        }
                    }
            );
        }
        // The friends are set again on every call, even when the dialog already exists, so it
        // shows the list just delivered.
        careContactDialog.setFriends(careFriends);
        careContactDialog.show();
    }

    /**
     * Checks run in a fixed order: an empty number returns silently, a malformed one gets a toast,
     * a logged-out user is sent to login, and the user's own number is refused. Only after these
     * does it call the server.
     */
    public final void addSosContact(String phone, String remark) {

        if (TextUtils.isEmpty(phone))
            return;
        if (!CryptoUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast(AppContextHolder.getContext(), "手机号码格式错误");
            return;
        }

        UserInfor userInfor = IApplication.getInstance().getUserInfor();

        //如果用户未登录
        if (null == userInfor) {
            // If no SIM card is present the user goes to Login2Activity; any other SIM state goes
            // to LoginActivity. openCareListIfLoggedIn uses the same rule.
            if (((TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE)).getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                openActivity(Login2Activity.class);
            } else {
                openActivity(LoginActivity.class);
            }
            return;
        }

        //当前用户
        String accountName = userInfor.getName();

        // Equal strings, the entered number and the logged-in account name, count as adding
        // oneself and are refused.
        if (TextUtils.equals(phone, accountName)) {
            ToastUtils.showToast(AppContextHolder.getContext(), "不能添加自己!");
            return;
        }

        log("addNewSOSContact phone= " + phone + "  remarkName=" + remark);
        ApiCalls.addSosUser(getContext(), phone, remark, new ApiCallback<SOSContacts>(getContext()) {


            @Override
            public void onError(Throwable t, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);

            }

            @Override
            public void onSuccess(SOSContacts data) {
                ToastUtils.showToast(AppContextHolder.getContext(), "添加成功");
                // Appends the record the server returned, not a locally built one, then switches
                // between the list and the empty view.
                sosContactAdapter.getData().add(data);
                updateEmptyView();
            }
        });

    }


    /**
     * The contact leaves the local list only after the server confirms. On error it stays and a
     * toast shows the message.
     */
    public final void deleteContact(SOSContacts contact) {
        ApiCalls.deleteSosUser(getContext(), contact.getId(), new ApiCallback(getContext()) {
            @Override
            public void onError(Throwable t, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }

            @Override
            public void onSuccess(Object data) {
                sosContactAdapter.getData().remove(contact);
                updateEmptyView();
            }
        });
    }

    /**
     * When logged out it returns without touching the list, so any contacts already shown stay as
     * they are.
     */
    public final void loadSosContacts() {
        if (null == IApplication.getInstance().getUserInfor())
            return;
        ApiCalls.fetchSosContacts(getContext(), new ApiCallback<List<SOSContacts>>(getContext()) {

            @Override
            public void onError(Throwable t, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }

            @Override
            public void onSuccess(List<SOSContacts> data) {
                // Clearing before addAll replaces the whole list, so repeated loads, such as on
                // each type-6 friend event, don't duplicate contacts.
                sosContactAdapter.getData().clear();
                sosContactAdapter.getData().addAll(data);
                updateEmptyView();
            }
        });
    }

    @Override
    public void showUsageDialog() {
        if (null == usageDialog) {
            usageDialog = new SosUsageDialog(getContext());
        }

        // The listener is set again on every call even though the dialog is reused. Both buttons
        // only close it.
        usageDialog.setListener(new GpsDialogListener() {
            @Override
            public void onConfirm() {
                usageDialog.dismiss();
            }

            @Override
            public void onCancel() {
                usageDialog.dismiss();
            }

        });
        usageDialog.show();
    }

    @Override
    public void sendSos() {

        EventTracker.onEvent("sosAct_send");
        // Looks only at the local list. With no contacts it shows a toast and sends no request.
        if (sosContactAdapter.getData().size() == 0) {
            ToastUtils.showToast(AppContextHolder.getContext(), "暂无紧急联系人");
            return;
        }

        ApiCalls.sendSos(getContext(),
                new ApiCallback(getContext()) {
                    @Override
                    public void onError(Throwable t, String msg) {
                        ToastUtils.showToast(AppContextHolder.getContext(), msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showToast(AppContextHolder.getContext(), "SOS发送成功");
                    }
                });

    }

    /**
     * Shows either the list or the empty text and icon, never both. Call it after every change to
     * the adapter's data.
     */
    public final void updateEmptyView() {
        if (sosContactAdapter.getData().size() == 0) {
            binding.mRecyclerView.setVisibility(View.GONE);
            binding.mTvEmpty.setVisibility(View.VISIBLE);
            binding.mIvNoContact.setVisibility(View.VISIBLE);
        } else {
            binding.mRecyclerView.setVisibility(View.VISIBLE);
            binding.mTvEmpty.setVisibility(View.GONE);
            binding.mIvNoContact.setVisibility(View.GONE);
        }
    }

    /**
     * Logged-out users are routed to login. Otherwise the presenter fetches care friends and
     * answers through showCareFriends.
     */
    public final void openCareListIfLoggedIn() {
        if (null == IApplication.getInstance().getUserInfor()) {
            if (((TelephonyManager) getActivity().
                    getSystemService(getActivity().TELEPHONY_SERVICE)).getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                openActivity(Login2Activity.class);
            } else {
                openActivity(LoginActivity.class);
            }
            return;
        }
        if (null != careFriendPresenter) {
            careFriendPresenter.deliverCareFriends(getContext());
        }
    }

    /**
     * The popup is tagged "SafeFragment" so the other methods can show, hide or dismiss it by tag.
     * It may move within x 0 to screen width and y 50dp to screen height minus 50dp, and it starts
     * 100dp left of the right edge and 180dp above the bottom. Example: on a 1080x2340 px screen
     * where 50dp is 150px, the bounds run from y 150 to 2190 and the start is (780, 1800).
     */
    public final void showDiscountPopup(SpannableString discount) {

        CouponPopup.with(context)
                .setTag("SafeFragment")
                .setLayout(R.layout.coupon_discount_view, (view) -> bindDiscountView(discount, view))
                .setBorder(0,
                        DimenUtils.dpToPx(context, 50.0F),
                        AutoSizeConfig.getInstance().getScreenWidth(),
                        AutoSizeConfig.getInstance().getScreenHeight() - DimenUtils.dpToPx(context, 50.0F))
                .setAnimator(null)
                .setLocation(AutoSizeConfig.getInstance().getScreenWidth() - DimenUtils.dpToPx(context, 100.0F),
                        AutoSizeConfig.getInstance().getScreenHeight() - DimenUtils.dpToPx(context, 180.0F))
                .show();
    }

    public final void showPhoneInputDialog() {
        if (null == phoneInputDialog) {
            phoneInputDialog = new PhoneInputDialog(getContext());
            phoneInputDialog.setRemarkListener(new RemarkListener() {
                                   @Override
                                   public void onRemarkConfirm(String phone, int length) {
                                       // A typed number has no remark, so null is passed. The
                                       // length argument is not used.
                                       addSosContact(phone, null);
                                   }
                               }
            );
        }
        phoneInputDialog.show();
    }

    /**
     * Returns at once if the activity is finishing. The popup is offered only to a logged-in user
     * whose VIP level is below 1 while vipInfo exists; in every other case it is dismissed.
     */
    public final void checkVipDiscount() {
        if (activity.isFinishing()) return;
        UserInfor infor = IApplication.getInstance().getUserInfor();
        if (infor != null && infor.getVip_level() < 1 && IApplication.vipInfo != null) {
            // An existing popup that is not showing is shown again as it is. A new one, with
            // freshly formatted discount text, is built only when no view exists under the tag.
            if (!CouponPopup.isShowing("SafeFragment")) {
                if (CouponPopup.getView("SafeFragment") != null) {
                    CouponPopup.show("SafeFragment");
                } else {
                    showDiscountPopup(AppContextHolder.formatDiscount(IApplication.vipInfo.getDiscount()));
                }
            }
            if (null == discountCallback) {
                discountCallback = new CountdownManager.TickListener() {
                    @Override
                    public void onTick(String time) {
                        if (null != discountTimeView) {
                            discountTimeView.setText(time);
                        }
                    }

                    @Override
                    public void onFinish() {
                        CouponPopup.dismiss("SafeFragment");
                        // Clearing the field lets the next check build a new listener.
                        discountCallback = null;
                    }
                };
            }
            // Called on every successful check with the same listener object whenever one already
            // exists.
            CountdownManager.start(discountCallback);
        } else {
            CouponPopup.dismiss("SafeFragment");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration comes first, so events posted while the view is being set up are not
        // missed. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        binding = (FriendListBaseBinding) dataBinding;
        binding.setHandler(this);
        // The adapter must exist before updateEmptyView and loadSosContacts, since both read its
        // data.
        sosContactAdapter = new SosContactAdapter(getContext());
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRecyclerView.setAdapter(sosContactAdapter);
        sosContactAdapter.setContactListener(this);
        careFriendPresenter = new CareFriendPresenter(this);
        updateEmptyView();
        loadSosContacts();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CouponVisibilityEvent event) {
        if (event == null)
            return;
        // Events that arrive while the fragment is not visible are ignored entirely.
        if (isVisible()) {
            if (event.isShow() && IApplication.isShowSafeCoupon) {
                checkVipDiscount();
            } else {
                // Any hide request, or a show request after the flag is already false, clears the
                // flag, so the popup stays off until something sets it true again.
                IApplication.isShowSafeCoupon = false;
                CouponPopup.dismiss("SafeFragment");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible with the flag still set runs the full check. Being hidden, or shown
        // with the flag cleared, hides the popup and drops the tick listener.
        if (!hidden && IApplication.isShowSafeCoupon) {
            checkVipDiscount();
        } else {
            CouponPopup.hide("SafeFragment");
            discountCallback = null;
        }
    }

    @Override
    public void onResume() {
        Log.e("onResume", "SafeFragment");
        super.onResume();
        // The isVisible check keeps the popup from appearing when the fragment resumes while
        // hidden behind another one.
        if (isVisible() && IApplication.isShowSafeCoupon) {
            checkVipDiscount();
        }
    }

    @Override
    public void confirmDelete(final SOSContacts contact) {
        EventTracker.onEvent("sosAct_list_del");

        if (null == deleteContactDialog) {
            deleteContactDialog = new DeleteContactDialog(getContext());
        }
        // The listener is replaced on each call because the dialog is reused. This makes confirm
        // delete the contact passed to this call, not one from an earlier request.
        deleteContactDialog.setListener(
                new GpsDialogListener() {
                    @Override
                    public void onConfirm() {
                        EventTracker.onEvent("sosAct_input_phone_dialog_confirm");
                        deleteContact(contact);
                    }

                    @Override
                    public void onCancel() {
                        EventTracker.onEvent("sosAct_input_phone_dialog_dismiss");
                    }
                }
        );

        deleteContactDialog.show();
    }

    @Override
    public void showNewContactDialog() {
        EventTracker.onEvent("sosAct_add");

        // Built once. Its two choices lead to the phone input dialog or to the care-friend list.
        if (null == newContactDialog) {
            newContactDialog = new NewContactTypeDialog(getContext());
            newContactDialog.setListener(
                    new NewContactTypeListener() {
                        @Override
                        public void onFromPhone() {
                            showPhoneInputDialog();
                        }

                        @Override
                        public void onFromCare() {
                            openCareListIfLoggedIn();
                        }
                    }
            );
        }

        newContactDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FriendMessageEvent event) {
        if (event == null)
            return;
        // Only type 6 reloads the contacts; other types are ignored.
        if (event.getType() == 6) {
            loadSosContacts();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CouponDismissEvent event) {
        if (event == null)
            return;
        // Only type 1 dismisses the popup and drops the tick listener; other types are ignored.
        if (event.getType() == 1) {
            CouponPopup.dismiss("SafeFragment");
            discountCallback = null;
        }
    }

}
