/*
 * Drives the main screen's safety tab under Robolectric against the test server: SOS contacts are
 * added, one is deleted and an SOS is sent, and both the tab's adapter and the server store are
 * checked. Helpers find a dialog's buttons by their shown text in a depth-first walk of the view
 * tree. They also let the main looper run a frame so freshly shown dialogs have bound their views,
 * and read list rows through their data bindings. Each test sets up logins and server data before
 * openSafeTab, then waits on the adapter or the empty view, since loads and clicks finish on later
 * looper turns.
 */
package app.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.location.app.main.login.LoginActivity;
import com.ck.location.bean.UserInfor;
import com.ck.location.db.dao.GreenDaoHelper;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ActionPanelBinding;
import app.databinding.FriendListBinding;
import app.databinding.SosContactItemBinding;
import csom.ckaa.location.R;
import server.StubStore;
import testsupport.Backend;
import testsupport.BackendCase;

/**
 * The safety tab (SafeFragment in MainActivity) against the backend stand-in: SOS contacts are added
 * by phone and from care friends, listed, deleted, and an SOS is sent to them.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeFragmentTest extends BackendCase {

    /**
     * Three distinct numbers: ME and FRIEND are logged in as users in some tests, while OTHER is
     * never logged in.
     */
    private static final String ME = "13800000001";
    private static final String FRIEND = "13900000002";
    private static final String OTHER = "13700000003";

    /**
     * Assigned from openSafeTab in each test before binding() or rows() read it.
     */
    private SafeFragment safe;

    /** Starts the main screen and switches to the 安全 tab. */
    private SafeFragment openSafeTab() {
        startMain();
        SafeFragment fragment = tab(2);
        assertTrue(fragment.isVisible());
        return fragment;
    }

    private FriendListBinding binding() {
        return (FriendListBinding) safe.binding;
    }

    /** The view showing this text (as the user finds a button), or null. */
    static View withText(View view, String text) {
        // contentEquals compares the string with any CharSequence the TextView holds, such as
        // styled text, where equals would fail on a non-String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Children are searched in order, depth first, so when two views show the same text the
        // first in the tree wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when nothing matches; callers that chain performClick then fail with a
        // NullPointerException, which points at a missing button.
        return null;
    }

    /** Lets a frame pass, so a dialog just shown has bound its views (data binding binds on a frame). */
    static void frame() {
        // Advances the main looper's clock by 20 ms and runs whatever falls due in that time,
        // which also covers delayed posts, not only tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Clicks the view that shows this text in the dialog on top. */
    static void clickInDialog(String text) {
        frame();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the last dialog created even if it is dismissed, so this check
        // catches a click aimed at a closed dialog.
        assertTrue(dialog.isShowing());
        withText(dialog.getWindow().getDecorView(), text).performClick();
        // Runs what the click posted, such as a dismiss or a request, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out and returns its rows' bindings. */
    private List<SosContactItemBinding> rows() {
        // The list is laid out first because a RecyclerView has no child views before layout; only
        // rows that fit on screen are returned.
        RecyclerView list = Backend.layout(safe.binding.mRecyclerView);
        List<SosContactItemBinding> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(DataBindingUtil.getBinding(list.getChildAt(i)));
        }
        return rows;
    }

    /** The add button, the picker's phone choice, then the phone typed and confirmed. */
    private void addByPhone(String phone) {
        // Three dialogs in turn: the add icon opens a picker, 新增联系人 there opens a text input, and
        // 确定 confirms the phone typed into et_input.
        binding().mAddIcon.performClick();
        clickInDialog("新增联系人");
        // Taken right after the picker click, the latest dialog is the input dialog that 新增联系人
        // opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText(phone);
        clickInDialog("确定");
    }

    @Test
    public void contactsAddedByPhoneAndFromCareFriendsAreListedAndOneDeleted() {
        UserInfor friend = Backend.login(server, FRIEND);
        // ME logs in after FRIEND and is the user the tab runs as; FRIEND is logged in only so it
        // exists on the server.
        UserInfor me = Backend.login(server, ME);
        StubStore store = server.store();
        // Server setup before the tab opens: ME cares for FRIEND, the care entry's id is read back
        // from the care list, an action message from FRIEND is sent against it, and the entry gets
        // the remark 妈妈. The picker and the second row later show that remark.
        store.addByPhone(me.getId(), FRIEND);
        long careId = ((JsonObject) store.getCareList(me.getId())).getAsJsonArray("care_user_info")
                .get(0).getAsJsonObject().get("id").getAsLong();
        store.sendActionMessage(friend.getId(), careId, 1, 0, 1);
        store.editCareUser(me.getId(), careId, "妈妈");

        safe = openSafeTab();
        // The care tab (shown first) stores the care list locally; the picker reads that store.
        Backend.waitFor(() -> !GreenDaoHelper.userCareFriendList(me.getId()).isEmpty());
        // The visible empty view marks the SOS list as loaded with no contacts, so the adds below
        // start from zero.
        Backend.waitFor(() -> safe.binding.mTvEmpty.getVisibility() == View.VISIBLE);

        addByPhone(OTHER);
        // The add finishes on a later turn, so the test waits on the adapter size instead of
        // asserting at once.
        Backend.waitFor(() -> safe.sosContactAdapter.getData().size() == 1);

        // From care friends: the list the care tab stored locally, by remark name.
        binding().mEmptyText.performClick();
        clickInDialog("关心的人");
        // The care dialog may not exist yet right after the click, so the wait covers both null
        // and not yet showing.
        Backend.waitFor(() -> safe.careContactDialog != null && safe.careContactDialog.isShowing());
        ListView friends = safe.careContactDialog.findViewById(R.id.list_view);
        assertEquals("妈妈", friends.getAdapter().getItem(0));
        // Position 0 picks 妈妈, the only care friend set up above.
        friends.performItemClick(null, 0, 0);
        Backend.waitFor(() -> safe.sosContactAdapter.getData().size() == 2);

        assertEquals(View.GONE, safe.binding.mTvEmpty.getVisibility());
        List<SosContactItemBinding> rows = rows();
        assertEquals(2, rows.size());
        // Rows follow the order added. OTHER came by phone with no remark, so its remark view is
        // gone; FRIEND came from care friends and shows 妈妈.
        assertEquals(OTHER, rows.get(0).mTvPhoneNum.getText().toString());
        assertEquals(View.GONE, rows.get(0).mTvRemarkName.getVisibility());
        assertEquals(FRIEND, rows.get(1).mTvPhoneNum.getText().toString());
        assertEquals("妈妈", rows.get(1).mTvRemarkName.getText().toString());
        // The store holds the same two contacts, so the adds reached the server and not only the
        // screen.
        assertEquals(2, ((List<?>) store.getSosContacts(me.getId())).size());

        // Delete the first row through its close icon and the confirm dialog (its title in the
        // binding's title view, its message in the next one).
        rows.get(0).mIvAvatar.performClick();
        frame();
        // The confirm dialog's binding is found from its 确定 button, so its title and message can
        // be read by field.
        ActionPanelBinding confirm = DataBindingUtil.findBinding(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("删除好友", confirm.titleText.getText().toString());
        assertEquals("点击确定后将删除该联系人，是否删除？", confirm.messageText.getText().toString());
        clickInDialog("确定");
        Backend.waitFor(() -> safe.sosContactAdapter.getData().size() == 1);
        // Deleting the first row leaves FRIEND, the care-friend contact, both on screen and as the
        // one contact in the store.
        assertEquals(FRIEND, safe.sosContactAdapter.getData().get(0).getPhone_num());
        assertEquals(1, ((List<?>) store.getSosContacts(me.getId())).size());
    }

    @Test
    public void sosIsRefusedWithoutContactsAndRecordedForEachContact() {
        UserInfor friend = Backend.login(server, FRIEND);
        Backend.login(server, ME);
        safe = openSafeTab();
        Backend.waitFor(() -> safe.binding.mTvEmpty.getVisibility() == View.VISIBLE);

        binding().mSosIcon.performClick();
        // With no contacts the SOS click only brings the 暂无紧急联系人 toast, and the server keeps no
        // SOS record.
        ShadowLooper.idleMainLooper();
        assertEquals("暂无紧急联系人", ShadowToast.getTextOfLatestToast());
        assertTrue(server.sosRecords().isEmpty());

        addByPhone(FRIEND);
        addByPhone(OTHER);
        Backend.waitFor(() -> safe.sosContactAdapter.getData().size() == 2);
        binding().mSosIcon.performClick();
        Backend.waitFor(() -> "SOS发送成功".equals(ShadowToast.getTextOfLatestToast()));
        List<StubStore.SosRecord> records = server.sosRecords();
        // One record per contact in the order added; the FRIEND record also carries FRIEND's user
        // id as toUid.
        assertEquals(2, records.size());
        assertEquals(FRIEND, records.get(0).phone);
        assertEquals(friend.getId(), records.get(0).toUid);
        assertEquals(OTHER, records.get(1).phone);
    }

    @Test
    public void phonesTheCodeRefusesAreNotSent() {
        UserInfor me = Backend.login(server, ME);
        safe = openSafeTab();
        Backend.waitFor(() -> safe.binding.mTvEmpty.getVisibility() == View.VISIBLE);

        // 1380000000 has ten digits and 12800000001 starts with 12; both bring the format toast,
        // and ME's own number brings 不能添加自己!. Neither the store nor the adapter gets a contact.
        addByPhone("1380000000");
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        addByPhone("12800000001");
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        addByPhone(ME);
        assertEquals("不能添加自己!", ShadowToast.getTextOfLatestToast());
        assertTrue(((List<?>) server.store().getSosContacts(me.getId())).isEmpty());
        assertEquals(0, safe.sosContactAdapter.getData().size());
    }

    @Test
    public void addingWhileLoggedOutOpensLogin() {
        safe = openSafeTab();
        ShadowActivity main = shadowOf(safe.getActivity());
        // Earlier started activities are cleared, so the next intent taken is the one the add
        // attempt starts.
        main.clearNextStartedActivities();
        addByPhone(OTHER);
        Intent started = main.getNextStartedActivity();
        assertOpens(LoginActivity.class, started);
        // With no user logged in, the add opens login and the list stays empty.
        assertEquals(0, safe.sosContactAdapter.getData().size());
    }

    @Test
    public void usageHelpOpensAndCloses() {
        safe = openSafeTab();
        binding().mIvUsage.performClick();
        frame();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertTrue(withText(help.getWindow().getDecorView(), "使用方式") != null);
        clickInDialog("确定");
        // 确定 dismisses the help dialog, which the same object then reports as no longer showing.
        assertFalse(help.isShowing());
    }
}
