/*
 * Calls ApiCalls against the test server from BackendCase. Each call gets a Reply, and await
 * blocks in Backend.waitFor until onSuccess or onError has run. The tests walk the flows the
 * screens use: code login, adding a friend who then accepts, SOS contacts, and an order left
 * unpaid. Backend.login switches the signed-in user, so the order of the login calls decides whose
 * token each request carries.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ck.location.app.main.login.Login2Activity;
import com.ck.location.bean.BuyVipWebData;
import com.ck.location.bean.FindOrderData;
import com.ck.location.bean.MessageItem;
import com.ck.location.bean.PhoneCode;
import com.ck.location.bean.RefundData;
import com.ck.location.bean.SOSContacts;
import com.ck.location.bean.UserInfor;
import com.ck.location.bean.UserOrder;
import com.ck.location.bean.VipInfo;
import com.ck.location.bean.request.ActionMessageRequest;
import com.ck.location.bean.request.BuyVipRequest;
import com.ck.location.bean.request.LoginRequest;
import com.ck.location.bean.response.ListCareData;
import com.ck.location.bean.response.ListMessageResponse;
import com.ck.location.bean.response.UserOrderListResponse;
import com.ck.location.db.entity.UserCareFriend;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.care.ContactPicker;
import app.util.FriendStatusUtils;
import testsupport.Backend;
import testsupport.BackendCase;

/** The app's own ApiCalls, called as the screens call them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest extends BackendCase {

    static final String PHONE = "13800000001";
    static final String FRIEND = "13800000002";

    /**
     * A started activity that serves as the Context each ApiCallback needs. It is rebuilt before
     * every test.
     */
    Login2Activity activity;

    /** An ApiCallback that keeps what came back (the screens show the same in a toast). */
    static class Reply<T> extends ApiCallback<T> {
        T data;
        String error;
        /**
         * Both callbacks set done, so await returns on either outcome. data is filled on success
         * and error on failure.
         */
        boolean done;

        Reply(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(Throwable t, String errorMsg) {
            error = errorMsg;
            done = true;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Login2Activity.class).setup().get();
    }

    <T> Reply<T> reply() {
        return new Reply<>(activity);
    }

    /**
     * Waits until done is set, then returns the same Reply, so a test can read data or error in
     * one expression.
     */
    static <T> Reply<T> await(Reply<T> reply) {
        Backend.waitFor(() -> reply.done);
        return reply;
    }

    /** The request Login2Activity.login builds for a phone and a code. */
    static LoginRequest codeLogin(String phone, String code) {
        return Backend.codeLogin(phone, code, "YOUR_SIGN_SALT");
    }

    @Test
    public void codeAndLogin() {
        Reply<PhoneCode> sent = reply();
        ApiCalls.sendPhoneCode(activity, PHONE, sent);
        assertNull(await(sent).error);
        // Reads the code the server generated for this phone, which the test expects to have six
        // characters.
        String code = server.lastCode(PHONE);
        assertEquals(6, code.length());

        Reply<UserInfor> wrong = reply();
        // Picks a code that surely differs from the real one: 000000, or 111111 when 000000 is the
        // real code.
        ApiCalls.login(activity, codeLogin(PHONE, code.equals("000000") ? "111111" : "000000"), wrong);
        assertEquals("验证码错误", await(wrong).error);

        Reply<UserInfor> in = reply();
        ApiCalls.login(activity, codeLogin(PHONE, code), in);
        UserInfor user = await(in).data;
        assertEquals(PHONE, user.getName());
        // The returned token maps back to the same uid in the server's store.
        assertEquals(user.getId(), server.store().uidForToken(user.getToken()));
    }

    @Test
    public void addFriendAndSeeThemInTheCareList() {
        // The friend signs up first; the login that follows leaves PHONE as the signed-in user.
        UserInfor friend = Backend.login(server, FRIEND);
        Backend.login(server, PHONE);
        ContactPicker picker = new ContactPicker(activity, null);

        // Not a VIP yet: the app sends nothing.
        picker.sendAddRequest(FRIEND);
        assertEquals("非VIP添加临时定位的人", ShadowToast.getTextOfLatestToast());
        // The server's care list stays empty, so the refusal came from the app itself.
        assertTrue(careList().getCare_user_info().isEmpty());

        // The test's own payment; the app reloads the user as MainActivity.onResume does.
        server.markPaid(buy().getOrder_no());
        FriendStatusUtils.updateStatus(activity);
        // updateStatus loads asynchronously, so the test waits until isVip reports true.
        Backend.waitFor(FriendStatusUtils::isVip);

        // An unregistered number: the server refuses, and the toast shows the server's message.
        picker.sendAddRequest("13900000009");
        Backend.waitFor(() -> "该手机号还未注册".equals(ShadowToast.getTextOfLatestToast()));
        picker.sendAddRequest(FRIEND);
        Backend.waitFor(() -> "添加请求发送成功!".equals(ShadowToast.getTextOfLatestToast()));

        // The friend accepts the request as NoticeActivity.sendAction does.
        Backend.login(server, FRIEND);
        Reply<ListMessageResponse> inbox = reply();
        ApiCalls.fetchMessages(activity, 1, inbox);
        // The first message in the friend's inbox is the add request; its id and care_id identify
        // it in the reply.
        MessageItem request = await(inbox).data.getList().get(0);
        ActionMessageRequest accept = new ActionMessageRequest();
        accept.setMsg_id(request.getId());
        accept.setCare_id(request.getCare_id());
        accept.setIs_read(1);
        // With status 1 the request is accepted; afterwards PHONE's care list holds the friend.
        accept.setStatus(1);
        Reply<Object> accepted = reply();
        ApiCalls.sendActionMessage(activity, accept, accepted);
        assertNull(await(accepted).error);

        // Back as PHONE, so fetchCareList returns PHONE's list and not the friend's.
        Backend.login(server, PHONE);
        List<UserCareFriend> friends = careList().getCare_user_info();
        assertEquals(1, friends.size());
        assertEquals(FRIEND, friends.get(0).getUser_name());
        // care_uid is the friend's user id, as the server assigned it at sign-up.
        assertEquals(friend.getId(), friends.get(0).getCare_uid());
    }

    ListCareData careList() {
        Reply<ListCareData> list = reply();
        ApiCalls.fetchCareList(activity, list);
        return await(list).data;
    }

    @Test
    public void sosContactAddAndDelete() {
        Backend.login(server, PHONE);
        Reply<SOSContacts> added = reply();
        ApiCalls.addSosUser(activity, FRIEND, "妈妈", added);
        SOSContacts contact = await(added).data;
        assertEquals(FRIEND, contact.getPhone_num());

        Reply<SOSContacts> again = reply();
        // Adding the same phone again is refused, and the contact list still holds one entry.
        ApiCalls.addSosUser(activity, FRIEND, "妈妈", again);
        assertEquals("该联系人已存在", await(again).error);
        assertEquals(1, contacts().size());

        Reply<Object> deleted = reply();
        // Deletes by the id the server returned in the add reply.
        ApiCalls.deleteSosUser(activity, contact.getId(), deleted);
        assertNull(await(deleted).error);
        assertTrue(contacts().isEmpty());
    }

    List<SOSContacts> contacts() {
        Reply<List<SOSContacts>> list = reply();
        ApiCalls.fetchSosContacts(activity, list);
        return await(list).data;
    }

    /** Buys the first product of the list, as VipActivity.buyVip sends it. */
    BuyVipWebData buy() {
        Reply<List<VipInfo>> products = reply();
        ApiCalls.fetchVersionInfo(activity, products);
        VipInfo product = await(products).data.get(0);
        // The request carries the first product's level and id.
        BuyVipRequest request = new BuyVipRequest(product.getLevel(), 1);
        request.setVip_id(product.getId());
        Reply<BuyVipWebData> bought = reply();
        ApiCalls.buyVip(activity, request, bought);
        return await(bought).data;
    }

    @Test
    public void orderStaysUnpaid() {
        Backend.login(server, PHONE);
        BuyVipWebData order = buy();
        // The payment page is served from the test server's own URL.
        assertTrue(order.getPay_url().startsWith(server.url()));

        Reply<FindOrderData> found = reply();
        ApiCalls.findOrder(activity, order.getOrder_no(), found);
        // Without markPaid, looking the order up fails with the server's unpaid message.
        assertEquals("订单未支付", await(found).error);

        Reply<UserOrderListResponse> list = reply();
        ApiCalls.fetchOrderList(activity, 1, list);
        UserOrder listed = await(list).data.getList().get(0);
        // An unpaid order is listed with status 0, and its price reads 19.9 when turned into text.
        assertEquals(0, listed.getOrder_status());
        assertEquals("19.9", "" + listed.getOrder_price());

        Reply<RefundData> refund = reply();
        // A refund with an empty list, an empty string and a reason is refused because the order
        // is unpaid.
        ApiCalls.submitRefund(activity, listed.getId(), Collections.emptyList(), "", "不想要了", refund);
        assertEquals("只有已支付的订单可以申请退款", await(refund).error);

        Reply<UserInfor> me = reply();
        ApiCalls.fetchUserInfo(me);
        // Without payment the user's VIP level stays 0.
        assertEquals(0, await(me).data.getVip_level());
    }
}
