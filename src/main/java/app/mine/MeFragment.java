/*
 * Builds the account tab from the user held by IApplication and from row flags stored in
 * preferences, redrawing both through refreshUser on creation, on resume and whenever the tab
 * becomes visible. The header, the VIP link and the order and refund rows send a logged-out user
 * to a login screen chosen by SIM state; the other rows open their screens directly. Both row
 * lists use this fragment as their click listener. onFunctionClick matches the clicked name
 * against the same constants the rows were built from.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ck.location.app.h5.StaticH5Activity;
import com.ck.location.app.h5.VipActivity;
import com.ck.location.app.main.MainActivity;
import com.ck.location.app.main.login.Login2Activity;
import com.ck.location.app.main.login.LoginActivity;
import com.ck.location.app.main.setting.SettingActivity;
import com.ck.location.app.order.list.UserOrderActivity;
import com.ck.location.app.service.ApplyRefundActivity;
import com.ck.location.app.service.ContactServiceActivity;
import com.ck.location.application.IApplication;
import com.ck.location.bean.MeFunctionItem;
import com.ck.location.bean.UserInfor;

import csom.ckaa.location.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MineFunctionAdapter;
import app.base.BaseFragment;
import app.databinding.MainFragmentBaseBinding;
import app.imagelist.ImageListPresenter;
import app.imagelist.ImageListViewModel;
import app.listener.MineFunctionListener;
import app.util.AppContextHolder;
import app.util.ImageLoader;
import app.util.PrefsUtils;

/**
 * The "我的" tab: the user's avatar, id and VIP state, and rows to the account's screens
 * (orders, refund, customer service, help pages, settings). Rows whose server view flag is off are left
 * out. Refreshed whenever the tab is shown or the screen resumes.
 */
public class MeFragment extends BaseFragment implements ImageListPresenter, MineFunctionListener {

    /**
     * These names are both the shown row text and the keys onFunctionClick switches on, so
     * renaming one changes both.
     */
    public static final String ROW_ORDER = "我的订单";
    public static final String ROW_REFUND = "申请退款";
    public static final String ROW_SERVICE = "联系客服";
    public static final String ROW_FAQ = "常见问题";
    public static final String ROW_TUTORIAL = "使用教程";
    public static final String ROW_FEEDBACK = "意见反馈";
    public static final String ROW_SETTING = "设置";

    /**
     * Set in initView and null before it, which refreshUser checks.
     */
    public MainFragmentBaseBinding binding;
    public ImageListViewModel viewModel = new ImageListViewModel();
    /**
     * The upper list holds orders, refund and service; the lower list holds the help pages,
     * feedback and settings. refreshUser fills both.
     */
    public MineFunctionAdapter userAdapter;
    public MineFunctionAdapter functionAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (MainFragmentBaseBinding) dataBinding;
        binding.setPresenter(this);
        binding.setViewModel(viewModel);

        // Only a logged-out tap does anything; a logged-in user's tap on the header is ignored.
        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IApplication.getInstance().getUserInfor() == null)
                    openLogin();
            }
        });

        userAdapter = new MineFunctionAdapter(this);
        binding.userListView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.userListView.setAdapter(userAdapter);

        functionAdapter = new MineFunctionAdapter(this);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setAdapter(functionAdapter);

        refreshUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs by hide and show calls no onResume, so this is what redraws the tab on
        // return.
        if (!hidden)
            refreshUser();
    }

    /**
     * Draws the user (or the logged-out state) and the rows.
     */
    public void refreshUser() {
        // Returns early when called before initView has bound the layout.
        if (binding == null)
            return;
        UserInfor user = IApplication.getInstance().getUserInfor();
        if (user == null) {
            // Logged out: placeholder avatar and a login prompt. VIP count 0 and followed false
            // hide the VIP block and show the open-VIP block.
            binding.avatarView.setImageResource(R.mipmap.ic_friends_avatar_n);
            binding.userIdView.setText("点击登录");
            binding.userLevelView.setText("");
            viewModel.getVipCount().set(0);
            viewModel.getFollowed().set(false);
            viewModel.getStatusText().set("");
        } else {
            ImageLoader.loadImage(user.getAvatar(), binding.avatarView);
            binding.userIdView.setText("ID：" + user.getUser_no());
            binding.userLevelView.setText(vipLevelName(user.getVip_level()));
            // Example: vip_level 2 gives the label 半年会员, vipCount 2 (VIP block shown) and followed
            // true (open-VIP block hidden). Level 0 gives 普通用户 and keeps the open-VIP link.
            viewModel.getVipCount().set(user.getVip_level());
            viewModel.getFollowed().set(user.getVip_level() > 0);
            // A null or empty end date leaves the status blank instead of showing a bare prefix.
            viewModel.getStatusText().set(TextUtils.isEmpty(user.getVip_end()) ? "" : "会员有效期至：" + user.getVip_end());
        }

        // The flags are read again on every refresh, so a newly stored flag takes effect the next
        // time the tab is drawn.
        List<MeFunctionItem> userRows = new ArrayList<>();
        if (isRowOn("order_view_status"))
            userRows.add(new MeFunctionItem(ROW_ORDER));
        if (isRowOn("refund_view_status"))
            userRows.add(new MeFunctionItem(ROW_REFUND));
        if (isRowOn("custom_view_status"))
            userRows.add(new MeFunctionItem(ROW_SERVICE));
        userAdapter.setItems(userRows);

        List<MeFunctionItem> rows = new ArrayList<>();
        if (isRowOn("problem_view_status"))
            rows.add(new MeFunctionItem(ROW_FAQ));
        if (isRowOn("use_view_status"))
            rows.add(new MeFunctionItem(ROW_TUTORIAL));
        // Feedback and settings have no flag and always appear.
        rows.add(new MeFunctionItem(ROW_FEEDBACK));
        rows.add(new MeFunctionItem(ROW_SETTING));
        functionAdapter.setItems(rows);
    }

    /**
     * A row's server view flag (written at start-up by ApiCalls.StartupTasks); on until the server
     * turns it off.
     */
    public boolean isRowOn(String key) {
        // A missing key defaults to true, so every row shows until a flag has been stored.
        return (boolean) PrefsUtils.get(AppContextHolder.getContext(), key, true);
    }

    /**
     * Maps levels 1 to 3 to names; 0, negative and any other level read as 普通用户.
     */
    public static String vipLevelName(int vipLevel) {
        switch (vipLevel) {
            case 1:
                return "月会员";
            case 2:
                return "半年会员";
            case 3:
                return "年会员";
            default:
                return "普通用户";
        }
    }

    /**
     * Login screen by SIM state: Login2Activity without a SIM, LoginActivity otherwise.
     */
    public void openLogin() {
        // Only an absent SIM picks Login2Activity; other SIM states, such as locked or unknown, go
        // to LoginActivity.
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT)
            openActivity(Login2Activity.class);
        else
            openActivity(LoginActivity.class);
    }

    @Override
    public void onFunctionClick(String name) {
        // A switch on a null String throws NullPointerException, so null returns first. An unknown
        // name matches no case and does nothing.
        if (name == null)
            return;
        switch (name) {
            case ROW_ORDER:
                // Orders and refunds need a logged-in user; service, the help pages and settings
                // open when logged out too.
                if (IApplication.getInstance().getUserInfor() == null)
                    openLogin();
                else
                    openActivity(UserOrderActivity.class);
                break;
            case ROW_REFUND:
                if (IApplication.getInstance().getUserInfor() == null)
                    openLogin();
                else
                    openActivity(ApplyRefundActivity.class);
                break;
            case ROW_SERVICE:
                openActivity(ContactServiceActivity.class);
                break;
            case ROW_FAQ:
                openStaticH5(StaticH5Activity.TYPE_FAQ);
                break;
            case ROW_TUTORIAL:
                openStaticH5(StaticH5Activity.TYPE_TUTORIAL);
                break;
            case ROW_FEEDBACK:
                openStaticH5(StaticH5Activity.TYPE_FEEDBACK);
                break;
            case ROW_SETTING:
                openActivity(SettingActivity.class);
                break;
        }
    }

    public void openStaticH5(int type) {
        Intent intent = new Intent(activity, StaticH5Activity.class);
        // The page type travels under the extra key staticH5Type.
        intent.putExtra("staticH5Type", type);
        openIntent(intent);
    }

    /**
     * The service icon: the contact choices of the main screen (online chat, hotline...).
     */
    @Override
    public void onChatClick(View view) {
        // Inside MainActivity the contact choices appear as its dialog; hosted anywhere else, the
        // fragment opens the service page instead.
        if (activity instanceof MainActivity)
            ((MainActivity) activity).showContactDialog();
        else
            openActivity(ContactServiceActivity.class);
    }

    /**
     * The open-VIP link of a non-VIP user.
     */
    @Override
    public void onFollowClick(View view) {
        // Opening VIP needs a user, so a logged-out tap goes to login first.
        if (IApplication.getInstance().getUserInfor() == null)
            openLogin();
        else
            openActivity(VipActivity.class);
    }
}
