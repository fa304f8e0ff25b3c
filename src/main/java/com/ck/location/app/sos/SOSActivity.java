/*
 * Manages the SOS emergency-contact screen: it lists contacts held by the server, adds one from a
 * typed phone number or a stored care friend, deletes one after confirmation, and sends the SOS
 * alert. The adapter's data list is the screen's only local copy. Each successful API call changes
 * that list and then calls updateEmptyState, which switches between the RecyclerView and the empty
 * text. Every onResume reloads the list from the server and replaces the local copy. The callbacks
 * assume initData has already created contactAdapter and sosBinding.
 */
package com.ck.location.app.sos;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiCallback;
import app.api.ApiCalls;
import app.databinding.BaseContactListBinding;
import app.sos.dialog.CareContactDialog;
import app.sos.dialog.CareFriendSelectListener;
import app.sos.dialog.DeleteContactDialog;
import app.sos.dialog.NewContactTypeDialog;
import app.sos.dialog.NewContactTypeListener;
import app.util.AppContextHolder;
import app.util.CryptoUtils;
import app.util.ToastUtils;

import com.ck.location.base.activity.BaseActivity;
import com.ck.location.bean.SOSContacts;
import com.ck.location.db.entity.UserCareFriend;

import csom.ckaa.location.R;

import app.listener.GpsDialogListener;

import java.util.List;

import app.analytics.EventTracker;

import app.care2.CareFriendView;
import app.care2.SosPresenterView;
import app.base.TitleModel;

import app.dialog.PhoneInputDialog;
import app.dialog.RemarkListener;

import app.sos.SosContactAdapter;

import app.sos.SosContactListener;

/**
 * SOS 紧急联系人管理页面
 * <p>
 * 负责展示紧急联系人列表、触发新增、删除联系人，以及触发 SOS 通知发送。
 */
public class SOSActivity extends BaseActivity implements CareFriendView, SosContactListener, SosPresenterView {

    /**
     * 紧急联系人列表的适配器。
     */
    public SosContactAdapter contactAdapter;


    /**
     * 关心的人的选择对话框，首次使用时创建后复用。
     */
    public CareContactDialog friendPickDialog;

    /**
     * 用于查询"关心的人"列表的 Presenter。
     */
    public CareFriendPresenter presenter;
    /**
     * "新增联系人"菜单对话框，允许用户选择通过手机号或关心的人添加。
     */
    public NewContactTypeDialog addOptionDialog;

    /**
     * 删除联系人前的确认对话框。
     */
    public DeleteContactDialog deleteConfirmDialog;

    /**
     * 手机号输入对话框，用于手动添加紧急联系人。
     */
    public PhoneInputDialog phoneInputDialog;
    /**
     * Set in initData from the base binding. updateEmptyState uses it to toggle the list and empty
     * views.
     */
    public BaseContactListBinding sosBinding;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_s_o_s;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout from getLayoutResId must generate a BaseContactListBinding, or this cast
        // fails.
        sosBinding = (BaseContactListBinding) binding;
        sosBinding.setHandler(this);
        sosBinding.setListViewModel(createTitleModel());
        setStatusBarMargin(sosBinding.mTitleBar.titleLayout);
        // Passing this as the view routes the presenter's results to showCareFriends.
        presenter = new CareFriendPresenter(this);
        contactAdapter = new SosContactAdapter(this);
        sosBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sosBinding.mRecyclerView.setAdapter(contactAdapter);
        contactAdapter.setContactListener(this);
        // The adapter starts empty, so the empty text shows until loadContacts succeeds.
        updateEmptyState();
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, and onSuccess replaces it entirely, so changes made
        // elsewhere show up here.
        loadContacts();
    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    /**
     * 向紧急联系人发送 SOS 通知；没有紧急联系人时仅提示。
     */
    @Override
    public void sendSos() {
        EventTracker.onEvent("sosAct_send");
        // Only the local list is checked. If loading failed or hasn't finished yet, it is empty
        // and sending is blocked with a toast.
        if (contactAdapter.getData().size() == 0) {
            ToastUtils.showToast(AppContextHolder.getContext(), "暂无紧急联系人");
            return;
        }
        // The untyped callback ignores the response body and only reports the outcome.
        ApiCalls.sendSos(this, new ApiCallback(this) {
            @Override
            public void onError(Throwable errorModel, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }

            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast(AppContextHolder.getContext(), "SOS发送成功");
            }
        });
    }

    @Override
    public void rightClick(View view) {

    }

    /**
     * 手动或通过输入框添加新的紧急联系人。
     *
     * @param phone      紧急联系人手机号。
     * @param remarkName 备注名，可为空。
     */
    public final void addContact(String phone, String remarkName) {
        // A null or empty phone returns silently, while a malformed one gets a toast.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (!CryptoUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast(AppContextHolder.getContext(), "手机号码格式错误");
            return;
        }
        logMessage("addNewSOSContact phone= " + phone + "  remarkName=" + remarkName);
        ApiCalls.addSosUser(this, phone, remarkName, new ApiCallback<SOSContacts>(this) {
            @Override
            public void onError(Throwable errorModel, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }

            @Override
            public void onSuccess(SOSContacts data) {
                ToastUtils.showToast(AppContextHolder.getContext(), "添加成功");
                // The contact returned by the server is appended without a reload or a duplicate
                // check, so duplicates are left to the server to handle.
                contactAdapter.getData().add(data);
                updateEmptyState();
            }
        });
    }

    /**
     * 通过接口删除指定联系人，成功后从列表中移除。
     *
     * @param contact 待删除的紧急联系人对象。
     */
    public final void removeContact(SOSContacts contact) {
        // The server identifies the contact by getId(). The local list changes only on success, so
        // a failed delete leaves the row in place.
        ApiCalls.deleteSosUser(this, contact.getId(), new ApiCallback(this) {
            @Override
            public void onError(Throwable errorModel, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }

            @Override
            public void onSuccess(Object data) {
                // List.remove(Object) drops the first element equal to contact. The instance
                // handed over by the adapter always matches itself.
                contactAdapter.getData().remove(contact);
                updateEmptyState();
            }
        });
    }


    /**
     * 创建头部标题模型，仅展示"一键报警"。
     */
    public final TitleModel createTitleModel() {
        TitleModel titleModel = new TitleModel();
        titleModel.getTitle().set("一键报警");
        return titleModel;
    }

    /**
     * 从接口加载紧急联系人列表，并驱动 UI 刷新。
     */
    public final void loadContacts() {
        ApiCalls.fetchSosContacts(this, new ApiCallback<List<SOSContacts>>(this) {
            @Override
            public void onError(Throwable errorModel, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }

            @Override
            public void onSuccess(List<SOSContacts> data) {
                // Clearing before addAll makes the server response replace the list rather than
                // add to it.
                contactAdapter.getData().clear();
                contactAdapter.getData().addAll(data);
                updateEmptyState();
            }
        });
    }


    /**
     * 根据列表是否为空，切换列表与空状态视图的显示。
     */
    public final void updateEmptyState() {
        // The visibility is decided from the data list's size alone. For example, deleting the
        // last contact leaves size 0, which hides the RecyclerView and shows mTvEmpty.
        if (contactAdapter.getData().size() == 0) {
            sosBinding.mRecyclerView.setVisibility(View.GONE);
            sosBinding.mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            sosBinding.mRecyclerView.setVisibility(View.VISIBLE);
            sosBinding.mTvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 读取本地保存的关心的人，结果回调到 {@link #showCareFriends(List)}。
     */
    public final void showFriendPicker() {
        // The presenter exists only after initData, so calls made before that are ignored.
        if (presenter != null) {
            presenter.deliverCareFriends(this);
        }
    }


    /**
     * 延迟初始化并展示手机号输入对话框。
     */
    public final void showPhoneInput() {
        if (phoneInputDialog == null) {
            phoneInputDialog = new PhoneInputDialog(this);
            phoneInputDialog.setRemarkListener(new RemarkListener() {
                @Override
                public void onRemarkConfirm(String phone, int size) {
                    // The dialog's size argument is unused, and a typed number is added with no
                    // remark name.
                    addContact(phone, null);
                }
            });
        }
        phoneInputDialog.show();
    }

    @Override
    public void showCareFriends(List<UserCareFriend> list) {
        // Both a null list (no signed-in user) and an empty one end in the same toast, and no
        // picker is shown.
        if (list == null || list.size() == 0) {
            ToastUtils.showToast(this, "暂无关心的人");
            return;
        }
        // The picker and its listener are created once. setFriends below refreshes the list on
        // every call.
        if (friendPickDialog == null) {
            friendPickDialog = new CareContactDialog(this);
            friendPickDialog.setListener(new CareFriendSelectListener() {
                @Override
                public void onFriendSelected(UserCareFriend friend) {
                    // The friend's user name is passed as the phone number, so it must pass
                    // CryptoUtils.isPhoneNumber or addContact rejects it with a toast.
                    addContact(friend.getUser_name(), friend.getRemark_name());
                }
            });
        }
        friendPickDialog.setFriends(list);
        friendPickDialog.show();
    }

    @Override
    public void confirmDelete(SOSContacts contact) {
        EventTracker.onEvent("sosAct_list_del");
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new DeleteContactDialog(this);
        }
        // The dialog is reused, but its listener is replaced on every call. This keeps the
        // captured contact the one just chosen instead of the first one ever picked.
        deleteConfirmDialog.setListener(new GpsDialogListener() {
            @Override
            public void onConfirm() {
                EventTracker.onEvent("sosAct_input_phone_dialog_confirm");
                // 确认后发起删除请求
                removeContact(contact);
            }

            @Override
            public void onCancel() {
                EventTracker.onEvent("sosAct_input_phone_dialog_dismiss");

            }
        });
        deleteConfirmDialog.show();
    }

    @Override
    public void showNewContactDialog() {
        EventTracker.onEvent("sosAct_add");
        // The listener captures no per-call state, so setting it once at creation is enough.
        if (addOptionDialog == null) {
            addOptionDialog = new NewContactTypeDialog(this);
            addOptionDialog.setListener(new NewContactTypeListener() {
                @Override
                public void onFromPhone() {
                    showPhoneInput();
                }

                @Override
                public void onFromCare() {
                    showFriendPicker();
                }
            });
        }
        addOptionDialog.show();
    }

    @Override
    public void showUsageDialog() {

    }
}
