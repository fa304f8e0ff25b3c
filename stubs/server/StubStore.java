// Stand-in for the app's backend (the location service): its in-memory state and the work behind
// every ApiService call. No Android classes; served by StubServer (HTTP) and StubSocket (websocket).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend: users and tokens, login codes, care friends with requests,
 * locations, reminders, messages, SOS contacts, VIP orders and refunds, app settings. One lock
 * (this object) guards all of it.
 */
public class StubStore {

    /** A refused call: the envelope carries this code and message. */
    public static class StubError extends RuntimeException {
        public final int code;

        public StubError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Where pushes go (the websocket). */
    public interface Pusher {
        void push(int uid, String messageType, Object data);

        boolean isOnline(int uid);
    }

    public static final int CODE_UNAUTHORIZED = 10001;
    static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    static final String PRODUCT_NUM = "0004";

    // ---- state (field names are the app's bean field names, so Gson writes them as the app reads) ----

    static class User {
        int id;
        String user_no;
        String name;
        String avatar = "";
        int vip_level;
        String token;
        String vip_end = "";
        String vip_start = "";
        String nickname;
        boolean isVipFree;
        String h5_pay_url;
        transient String deviceToken;
        transient String mobileName;
        transient long vipEndMillis;
        transient Point last;
    }

    static class Point {
        double latitude;
        double longitude;
        String location_address;
        long location_time;
    }

    /** A care relation: uid watches care_uid once care_uid accepts. */
    static class Care {
        long id;
        int uid;
        int care_uid;
        String remark_name = "";
        int status; // 0 waiting, 1 accepted, 2 refused
    }

    static class Message {
        long id;
        int type; // 1 friend request, 2 answer to a request, 3 SOS, 4 reminder
        int from_uid;
        int to_uid;
        long care_id;
        String title;
        String message;
        int status; // requests: 0 new, 1 accepted, 2 refused
        int is_read;
        long created_at;
    }

    static class Reminder {
        long id;
        int care_id;
        double latitude;
        double longitude;
        int radius;
        String location_address;
        long location_time;
        int status;
        int is_delete;
        String remark_name;
        transient int uid;
        transient int friendUid;
        transient boolean inside;
    }

    static class RemindMessage {
        int id;
        int reminder_id;
        int uid;
        int care_id;
        String product_num = PRODUCT_NUM;
        long created_at;
        int is_read;
        String title;
        String message;
    }

    static class SosContact {
        int id;
        String phone_num;
        String product_num = PRODUCT_NUM;
        String remark_name;
        int to_uid;
        int uid;
    }

    /** One SOS sent to one contact (the stand-in's SMS gateway keeps these). */
    public static class SosRecord {
        public final int fromUid;
        public final String phone;
        public final int toUid;
        public final String text;

        SosRecord(int fromUid, String phone, int toUid, String text) {
            this.fromUid = fromUid;
            this.phone = phone;
            this.toUid = toUid;
            this.text = text;
        }
    }

    static class Product {
        int id;
        int level;
        String name;
        String price;
        int days;
        JsonObject json;
    }

    static class Order {
        long id;
        String order_no;
        double order_price; // cents
        int order_status; // 0 unpaid, 1 paid, 3 refunded, 4 refunding
        int order_type;
        String pay_no = "";
        long pay_time; // seconds
        int pay_type;
        String product_num = PRODUCT_NUM;
        long refund_id;
        double refund_price;
        String vip_end = "";
        int vip_level;
        String vip_start = "";
        transient int uid;
        transient String vipName;
        transient int days;
    }

    static class Refund {
        long refund_id;
        long order_id;
        String refund_reason;
        String refund_desc;
        List<String> images = new ArrayList<>();
    }

    static class Code {
        String code;
        long expires;
    }

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final JsonObject settings;
    final List<Product> products = new ArrayList<>();
    final String baseUrl;
    Pusher pusher;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final List<Care> cares = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final Map<Integer, List<Point>> points = new HashMap<>();
    final List<Reminder> reminders = new ArrayList<>();
    final List<RemindMessage> remindMessages = new ArrayList<>();
    final List<SosContact> sosContacts = new ArrayList<>();
    final List<SosRecord> sosRecords = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Refund> refunds = new ArrayList<>();
    int nextUserId = 10001;
    long nextId = 1;

    public StubStore(JsonObject settings, JsonArray productList, String baseUrl) {
        this.settings = settings;
        this.baseUrl = baseUrl;
        for (JsonElement element : productList) {
            JsonObject json = element.getAsJsonObject();
            Product product = new Product();
            product.id = json.get("id").getAsInt();
            product.level = json.get("level").getAsInt();
            product.name = json.get("name").getAsString();
            product.price = json.get("price").getAsString();
            product.days = json.has("days") ? json.get("days").getAsInt() : 31;
            product.json = json;
            products.add(product);
        }
    }

    void setPusher(Pusher pusher) {
        this.pusher = pusher;
    }

    // ---- helpers ----

    static StubError error(int code, String message) {
        return new StubError(code, message);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static <T> List<T> page(List<T> all, int pageId, int pageSize) {
        int size = pageSize > 0 ? pageSize : 10;
        int from = (Math.max(pageId, 1) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static <T> List<T> filter(List<T> all, Predicate<T> predicate) {
        List<T> out = new ArrayList<>();
        for (T t : all) {
            if (predicate.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    void push(int uid, String type, Object data) {
        if (pusher != null) {
            pusher.push(uid, type, data);
        }
    }

    User user(int uid) {
        User user = users.get(uid);
        if (user == null) {
            throw error(CODE_UNAUTHORIZED, "登录已失效，请重新登录");
        }
        return user;
    }

    User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.name.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    String displayName(User user, String remark) {
        return remark != null && !remark.isEmpty() ? remark : user.name;
    }

    // ---- auth ----

    /** The user id for a token ("Bearer " already stripped), or -1. */
    public synchronized int uidForToken(String token) {
        Integer uid = token == null ? null : tokens.get(token);
        return uid == null ? -1 : uid;
    }

    public synchronized boolean isUser(int uid) {
        return users.containsKey(uid);
    }

    // ---- login ----

    public synchronized Object sendCode(String phone, int type) {
        if (!isPhone(phone)) {
            throw error(1001, "手机号码格式不正确");
        }
        Code code = new Code();
        code.code = String.format("%06d", random.nextInt(1000000));
        code.expires = System.currentTimeMillis() + settings.get("code_valid_seconds").getAsLong() * 1000L;
        codes.put(phone, code);
        lastCodes.put(phone, code.code);
        System.out.println("[stub sms] to " + phone + ": 验证码 " + code.code + " (type " + type + ")");
        return new JsonObject();
    }

    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized Object login(StubParams p) {
        String name = p.str("name");
        String code = p.str("code");
        int mobileType = p.integer("mobile_type");
        String currentTime = p.str("current_time");
        String sign = p.str("sign");
        if (!isPhone(name)) {
            throw error(1001, "手机号码格式不正确");
        }
        if (currentTime.isEmpty() || sign.isEmpty()) {
            throw error(1003, "签名错误");
        }
        boolean signed = false;
        for (JsonElement salt : settings.getAsJsonArray("sign_salts")) {
            String expected = md5("current_time=" + currentTime + "&mobile_type=" + mobileType + "&name=" + name + salt.getAsString());
            signed |= expected.equalsIgnoreCase(sign);
        }
        if (!signed) {
            throw error(1003, "签名错误");
        }
        if (mobileType == 1) {
            // One-tap login: the carrier's token and the SDK user id stand in for the code.
            if (p.str("token").isEmpty() || p.str("gyuid").isEmpty()) {
                throw error(1004, "一键登录校验失败");
            }
        } else {
            Code sent = codes.get(name);
            if (sent == null || sent.expires < System.currentTimeMillis()) {
                throw error(1002, "验证码已失效，请重新获取");
            }
            if (!sent.code.equals(code)) {
                throw error(1002, "验证码错误");
            }
            codes.remove(name);
        }
        User user = userByPhone(name);
        if (user == null) {
            user = new User();
            user.id = nextUserId++;
            user.user_no = "LC" + user.id;
            user.name = name;
            user.nickname = name.substring(0, 3) + "****" + name.substring(7);
            user.h5_pay_url = baseUrl + "pay/";
            users.put(user.id, user);
        }
        if (user.token != null) {
            tokens.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user.id);
        return userInfo(user);
    }

    JsonObject userInfo(User user) {
        if (user.vip_level > 0 && user.vipEndMillis < System.currentTimeMillis()) {
            user.vip_level = 0;
        }
        return gson.toJsonTree(user).getAsJsonObject();
    }

    public synchronized Object getUserInfo(int uid) {
        return userInfo(user(uid));
    }

    public synchronized Object getByToken(String token) {
        int uid = uidForToken(token != null && token.startsWith("Bearer ") ? token.substring(7) : token);
        if (uid < 0) {
            throw error(CODE_UNAUTHORIZED, "登录已失效，请重新登录");
        }
        return userInfo(user(uid));
    }

    public synchronized Object uploadDeviceToken(int uid, String deviceToken, String mobileName) {
        User user = user(uid);
        user.deviceToken = deviceToken;
        user.mobileName = mobileName;
        return new JsonObject();
    }

    /** Closes the account: the user, their token, friends, reminders, contacts go. */
    public synchronized Object closeAccount(int uid) {
        User user = user(uid);
        tokens.remove(user.token);
        users.remove(uid);
        cares.removeIf(c -> c.uid == uid || c.care_uid == uid);
        reminders.removeIf(r -> r.uid == uid || r.friendUid == uid);
        sosContacts.removeIf(s -> s.uid == uid);
        for (SosContact contact : sosContacts) {
            if (contact.to_uid == uid) {
                contact.to_uid = 0;
            }
        }
        messages.removeIf(m -> m.to_uid == uid);
        points.remove(uid);
        return new JsonObject();
    }

    public synchronized Object queryPhone(String phone) {
        if (!isPhone(phone)) {
            throw error(1001, "手机号码格式不正确");
        }
        JsonObject segments = settings.getAsJsonObject("phone_segments");
        JsonObject out = new JsonObject();
        out.addProperty("phone_num", phone);
        String prefix = phone.substring(0, 3);
        out.addProperty("operator", segments.has(prefix) ? segments.get(prefix).getAsString() : "");
        out.addProperty("registered", userByPhone(phone) != null ? 1 : 0);
        return out;
    }

    // ---- care friends ----

    Care careOf(int uid, long careId) {
        for (Care care : cares) {
            if (care.id == careId && care.uid == uid) {
                return care;
            }
        }
        throw error(2004, "好友不存在");
    }

    Care careBetween(int uid, int careUid) {
        for (Care care : cares) {
            if (care.uid == uid && care.care_uid == careUid) {
                return care;
            }
        }
        return null;
    }

    Message addMessage(int type, int from, int to, long careId, String title, String text) {
        Message message = new Message();
        message.id = nextId++;
        message.type = type;
        message.from_uid = from;
        message.to_uid = to;
        message.care_id = careId;
        message.title = title;
        message.message = text;
        message.created_at = System.currentTimeMillis();
        messages.add(message);
        return message;
    }

    public synchronized Object addByPhone(int uid, String phone) {
        User me = user(uid);
        if (!isPhone(phone)) {
            throw error(1001, "手机号码格式不正确");
        }
        User friend = userByPhone(phone);
        if (friend == null) {
            throw error(2001, "该手机号还未注册");
        }
        if (friend.id == uid) {
            throw error(2002, "不能添加自己");
        }
        Care care = careBetween(uid, friend.id);
        if (care != null && care.status == 1) {
            throw error(2003, "对方已是你的好友");
        }
        if (care != null && care.status == 0) {
            throw error(2003, "已发送过请求，请等待对方同意");
        }
        if (care == null) {
            care = new Care();
            care.id = nextId++;
            care.uid = uid;
            care.care_uid = friend.id;
            cares.add(care);
        }
        care.status = 0;
        Message message = addMessage(1, uid, friend.id, care.id, "好友请求", me.name + "请求查看你的位置");
        push(friend.id, "user_add_message", message);
        return new JsonObject();
    }

    JsonObject friendRow(Care care) {
        User friend = users.get(care.care_uid);
        JsonObject row = new JsonObject();
        row.addProperty("id", care.id);
        row.addProperty("user_id", care.uid);
        row.addProperty("care_uid", care.care_uid);
        row.addProperty("user_name", friend.name);
        row.addProperty("remark_name", care.remark_name);
        row.addProperty("avatar", friend.avatar);
        row.addProperty("status", care.status);
        boolean accepted = care.status == 1;
        row.addProperty("is_online", accepted && pusher != null && pusher.isOnline(friend.id) ? 1 : 0);
        if (accepted && friend.last != null) {
            row.addProperty("latitude", friend.last.latitude);
            row.addProperty("longitude", friend.last.longitude);
            row.addProperty("location_address", friend.last.location_address);
            row.addProperty("location_time", friend.last.location_time);
        }
        return row;
    }

    int unread(int uid) {
        return filter(messages, m -> m.to_uid == uid && m.is_read == 0).size()
                + filter(remindMessages, m -> m.uid == uid && m.is_read == 0).size();
    }

    public synchronized Object getCareList(int uid) {
        user(uid);
        JsonArray list = new JsonArray();
        for (Care care : filter(cares, c -> c.uid == uid)) {
            list.add(friendRow(care));
        }
        JsonObject out = new JsonObject();
        out.addProperty("unread_num", unread(uid));
        out.add("care_user_info", list);
        return out;
    }

    public synchronized Object getPage(int uid, int pageId, int pageSize) {
        user(uid);
        List<Care> mine = filter(cares, c -> c.uid == uid);
        JsonArray list = new JsonArray();
        for (Care care : page(mine, pageId, pageSize)) {
            list.add(friendRow(care));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", mine.size());
        out.add("list", list);
        return out;
    }

    public synchronized Object editCareUser(int uid, long careId, String remark) {
        user(uid);
        careOf(uid, careId).remark_name = remark == null ? "" : remark;
        return new JsonObject();
    }

    public synchronized Object deleteCareUser(int uid, long careId) {
        user(uid);
        Care care = careOf(uid, careId);
        cares.remove(care);
        reminders.removeIf(r -> r.care_id == care.id);
        return new JsonObject();
    }

    /** Whether the user may look at this friend: status 0 yes, 1 waiting, 2 refused, 3 no friend. */
    public synchronized Object getById(int uid, int careUid) {
        user(uid);
        JsonObject out = new JsonObject();
        Care care = careBetween(uid, careUid);
        if (careUid == uid || care != null && care.status == 1) {
            out.addProperty("status", 0);
            out.addProperty("message", "");
        } else if (care != null && care.status == 0) {
            out.addProperty("status", 1);
            out.addProperty("message", "对方还未同意你的请求");
        } else if (care != null) {
            out.addProperty("status", 2);
            out.addProperty("message", "对方拒绝了你的请求");
        } else {
            out.addProperty("status", 3);
            out.addProperty("message", "对方不是你的好友");
        }
        return out;
    }

    /** Answers a friend request (status 1 accept, 2 refuse) and/or marks a message read. */
    public synchronized Object sendActionMessage(int uid, long careId, int isRead, long msgId, int status) {
        User me = user(uid);
        Message message = null;
        for (Message m : messages) {
            if (m.to_uid == uid && (msgId != 0 ? m.id == msgId : m.type == 1 && m.care_id == careId && m.status == 0)) {
                message = m;
            }
        }
        if (message == null) {
            throw error(2005, "消息不存在");
        }
        if (isRead == 1) {
            message.is_read = 1;
        }
        if (message.type == 1 && (status == 1 || status == 2)) {
            if (message.status != 0) {
                throw error(2006, "该请求已处理");
            }
            Care care = null;
            for (Care c : cares) {
                if (c.id == message.care_id) {
                    care = c;
                }
            }
            if (care == null || care.care_uid != uid) {
                throw error(2004, "好友不存在");
            }
            message.status = status;
            message.is_read = 1;
            care.status = status;
            Message answer = addMessage(2, uid, care.uid, care.id, "请求结果",
                    me.name + (status == 1 ? "同意了你的请求" : "拒绝了你的请求"));
            answer.status = status;
            push(care.uid, "user_action_message", answer);
        }
        return new JsonObject();
    }

    public synchronized Object getMessages(int uid, int pageId) {
        user(uid);
        List<Message> mine = filter(messages, m -> m.to_uid == uid);
        Collections.reverse(mine);
        List<Message> shown = page(mine, pageId, 10);
        JsonObject out = new JsonObject();
        out.addProperty("total", mine.size());
        out.addProperty("unread_num", unread(uid));
        out.add("list", gson.toJsonTree(shown));
        for (Message m : shown) {
            m.is_read = 1;
        }
        return out;
    }

    // ---- locations ----

    /** Stores one point for the user, then runs the reminders and tells the watchers. */
    public synchronized void addLocation(int uid, double latitude, double longitude, String address, long time) {
        User user = users.get(uid);
        if (user == null) {
            return;
        }
        Point point = new Point();
        point.latitude = latitude;
        point.longitude = longitude;
        point.location_address = address;
        point.location_time = time > 0 ? time : System.currentTimeMillis();
        points.computeIfAbsent(uid, k -> new ArrayList<>()).add(point);
        if (user.last == null || point.location_time >= user.last.location_time) {
            user.last = point;
        }
        for (Care care : filter(cares, c -> c.care_uid == uid && c.status == 1)) {
            JsonObject data = gson.toJsonTree(point).getAsJsonObject();
            data.addProperty("up_uid", uid);
            push(care.uid, "location_message", data);
        }
        for (Reminder reminder : filter(reminders, r -> r.friendUid == uid && r.status == 1 && r.is_delete == 0)) {
            boolean inside = distanceMeters(latitude, longitude, reminder.latitude, reminder.longitude) <= reminder.radius;
            if (inside == reminder.inside) {
                continue;
            }
            reminder.inside = inside;
            Care care = null;
            for (Care c : cares) {
                if (c.id == reminder.care_id) {
                    care = c;
                }
            }
            String who = displayName(user, care == null ? null : care.remark_name);
            RemindMessage message = new RemindMessage();
            message.id = (int) nextId++;
            message.reminder_id = (int) reminder.id;
            message.uid = reminder.uid;
            message.care_id = reminder.care_id;
            message.created_at = System.currentTimeMillis();
            message.title = inside ? "到达提醒" : "离开提醒";
            message.message = who + (inside ? "已到达" : "已离开") + reminder.location_address;
            remindMessages.add(message);
            JsonObject data = gson.toJsonTree(message).getAsJsonObject();
            data.addProperty("up_uid", uid);
            push(reminder.uid, inside ? "touch_on_reminder_message" : "touch_off_reminder_message", data);
        }
    }

    public synchronized Object uploadLocations(int uid, JsonArray list) {
        user(uid);
        if (list != null) {
            for (JsonElement element : list) {
                JsonObject o = element.getAsJsonObject();
                addLocation(uid, num(o, "latitude"), num(o, "longitude"),
                        o.has("location_address") && !o.get("location_address").isJsonNull() ? o.get("location_address").getAsString() : "",
                        o.has("location_time") ? o.get("location_time").getAsLong() : 0);
            }
        }
        return new JsonObject();
    }

    static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    /** The points of careUid: the caller's own, or those of a friend who accepted the caller's request. */
    public synchronized Object getLocationLog(int uid, int careUid, long start, long end, int pageId, int pageSize) {
        user(uid);
        Care care = careBetween(uid, careUid);
        if (careUid != uid && (care == null || care.status != 1)) {
            throw error(2007, "对方不是你的好友");
        }
        List<Point> mine = filter(points.getOrDefault(careUid, new ArrayList<>()),
                pt -> pt.location_time >= start && pt.location_time <= end);
        mine.sort((a, b) -> Long.compare(a.location_time, b.location_time));
        JsonObject out = new JsonObject();
        out.addProperty("total", mine.size());
        out.addProperty("page_id", pageId);
        out.addProperty("page_size", pageSize);
        out.add("list", gson.toJsonTree(page(mine, pageId, pageSize)));
        return out;
    }

    // ---- reminders ----

    public synchronized Object setLocationReminder(int uid, StubParams p) {
        user(uid);
        int careId = p.integer("care_id");
        long reminderId = p.lng("reminder_id");
        Reminder reminder = null;
        if (reminderId != 0) {
            for (Reminder r : reminders) {
                if (r.id == reminderId && r.uid == uid) {
                    reminder = r;
                }
            }
            if (reminder == null) {
                throw error(3003, "提醒不存在");
            }
        }
        if (p.integer("is_delete") == 1) {
            if (reminder == null) {
                throw error(3003, "提醒不存在");
            }
            reminder.is_delete = 1;
            reminders.remove(reminder);
        } else {
            Care care = careOf(uid, careId);
            if (care.status != 1) {
                throw error(3001, "对方还未同意你的请求");
            }
            if (p.integer("radius") <= 0) {
                throw error(3002, "提醒范围不正确");
            }
            if (reminder == null) {
                reminder = new Reminder();
                reminder.id = nextId++;
                reminder.uid = uid;
                reminder.location_time = System.currentTimeMillis();
                reminders.add(reminder);
            }
            reminder.care_id = careId;
            reminder.friendUid = care.care_uid;
            reminder.latitude = p.dbl("latitude");
            reminder.longitude = p.dbl("longitude");
            reminder.radius = p.integer("radius");
            reminder.location_address = p.str("location_address");
            reminder.remark_name = p.str("remark_name");
            reminder.status = p.integer("status");
            User friend = users.get(care.care_uid);
            reminder.inside = friend.last != null && distanceMeters(friend.last.latitude, friend.last.longitude,
                    reminder.latitude, reminder.longitude) <= reminder.radius;
        }
        JsonObject pushed = new JsonObject();
        pushed.addProperty("id", reminder.id);
        pushed.addProperty("care_id", reminder.care_id);
        pushed.addProperty("from_uid", uid);
        pushed.addProperty("to_uid", reminder.friendUid);
        pushed.addProperty("is_delete", reminder.is_delete);
        pushed.addProperty("radius", reminder.radius);
        pushed.addProperty("status", reminder.status);
        pushed.addProperty("latitude", reminder.latitude);
        pushed.addProperty("longitude", reminder.longitude);
        pushed.addProperty("location_address", reminder.location_address);
        push(reminder.friendUid, "set_reminder_message", pushed);
        return reminder;
    }

    public synchronized Object getReminders(int uid, int pageId) {
        user(uid);
        List<Reminder> mine = filter(reminders, r -> r.uid == uid);
        return pageId > 0 ? page(mine, pageId, 10) : mine;
    }

    public synchronized Object getRemindMessages(int uid, int pageId) {
        user(uid);
        List<RemindMessage> mine = filter(remindMessages, m -> m.uid == uid);
        Collections.reverse(mine);
        List<RemindMessage> shown = page(mine, pageId, 10);
        JsonElement out = gson.toJsonTree(shown);
        for (RemindMessage m : shown) {
            m.is_read = 1;
        }
        return out;
    }

    // ---- SOS ----

    public synchronized Object getSosContacts(int uid) {
        user(uid);
        return filter(sosContacts, s -> s.uid == uid);
    }

    public synchronized Object addSosUser(int uid, String phone, String remark) {
        User me = user(uid);
        if (!isPhone(phone)) {
            throw error(1001, "手机号码格式不正确");
        }
        if (phone.equals(me.name)) {
            throw error(4001, "不能添加自己为紧急联系人");
        }
        if (!filter(sosContacts, s -> s.uid == uid && s.phone_num.equals(phone)).isEmpty()) {
            throw error(4002, "该联系人已存在");
        }
        SosContact contact = new SosContact();
        contact.id = (int) nextId++;
        contact.uid = uid;
        contact.phone_num = phone;
        contact.remark_name = remark == null ? "" : remark;
        User other = userByPhone(phone);
        contact.to_uid = other == null ? 0 : other.id;
        sosContacts.add(contact);
        return contact;
    }

    public synchronized Object deleteSosUser(int uid, int sosId) {
        user(uid);
        if (!sosContacts.removeIf(s -> s.uid == uid && s.id == sosId)) {
            throw error(4003, "联系人不存在");
        }
        return new JsonObject();
    }

    /** Sends the SOS: a text to each contact (logged by the SMS gateway) and a push to registered ones. */
    public synchronized Object sendSos(int uid) {
        User me = user(uid);
        List<SosContact> mine = filter(sosContacts, s -> s.uid == uid);
        if (mine.isEmpty()) {
            throw error(4004, "暂无紧急联系人");
        }
        String where = me.last == null ? "未知" : me.last.location_address + " (" + me.last.latitude + "," + me.last.longitude + ")";
        String text = me.name + "发出了SOS求助，最后位置：" + where;
        for (SosContact contact : mine) {
            User other = userByPhone(contact.phone_num);
            int toUid = other == null ? 0 : other.id;
            sosRecords.add(new SosRecord(uid, contact.phone_num, toUid, text));
            System.out.println("[stub sms] to " + contact.phone_num + ": " + text);
            if (toUid != 0) {
                Message message = addMessage(3, uid, toUid, 0, "SOS求助", text);
                push(toUid, "sos_message", message);
            }
        }
        return new JsonObject();
    }

    public synchronized List<SosRecord> sosRecords() {
        return new ArrayList<>(sosRecords);
    }

    // ---- VIP, orders, refunds ----

    public synchronized Object vipProducts() {
        JsonArray out = new JsonArray();
        for (Product product : products) {
            out.add(product.json);
        }
        return out;
    }

    public synchronized Object buyVip(int uid, StubParams p) {
        user(uid);
        int vipId = p.integer("vip_id");
        int vipType = p.integer("vip_type");
        Product product = null;
        for (Product candidate : products) {
            if (vipId != 0 ? candidate.id == vipId : candidate.level == vipType) {
                product = candidate;
            }
        }
        if (product == null) {
            throw error(5001, "会员商品不存在");
        }
        int payType = p.integer("pay_type");
        long cents = Math.round(Double.parseDouble(product.price) * 100) - Math.max(0, p.integer("reduction")) * 100L;
        Order order = new Order();
        order.id = nextId++;
        order.uid = uid;
        order.order_no = "LC" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.id;
        order.order_price = Math.max(cents, 1);
        order.order_type = product.level;
        order.vip_level = product.level;
        order.pay_type = payType;
        order.vipName = product.name;
        order.days = product.days;
        orders.add(order);
        JsonObject out = new JsonObject();
        out.addProperty("order_no", order.order_no);
        out.addProperty("pay_url", baseUrl + "pay/" + order.order_no);
        out.addProperty("pay_type", payType);
        out.addProperty("order_price", String.format("%.2f", order.order_price / 100d));
        out.addProperty("vip_name", product.name);
        out.addProperty("referer", baseUrl);
        return out;
    }

    Order orderOf(int uid, String orderNo, long orderId) {
        for (Order order : orders) {
            if (order.uid == uid && (orderNo != null ? order.order_no.equals(orderNo) : order.id == orderId)) {
                return order;
            }
        }
        throw error(5003, "订单不存在");
    }

    public synchronized Object findOrder(int uid, String orderNo) {
        User user = user(uid);
        Order order = orderOf(uid, orderNo, 0);
        if (order.order_status == 0) {
            throw error(5004, "订单未支付");
        }
        JsonObject info = new JsonObject();
        info.addProperty("order_id", order.id);
        info.addProperty("order_no", order.order_no);
        info.addProperty("vip_name", order.vipName);
        info.addProperty("pay_time", formatTime(order.pay_time * 1000));
        info.addProperty("pay_type", String.valueOf(order.pay_type));
        info.addProperty("order_price", order.order_price / 100d);
        info.addProperty("vip_start", order.vip_start);
        info.addProperty("vip_end", order.vip_end);
        JsonObject out = new JsonObject();
        out.add("order", info);
        out.add("user", userInfo(user));
        return out;
    }

    public synchronized Object getOrderList(int uid, int pageId, int pageSize) {
        user(uid);
        List<Order> mine = filter(orders, o -> o.uid == uid);
        Collections.reverse(mine);
        JsonObject out = new JsonObject();
        out.addProperty("total", mine.size());
        out.add("list", gson.toJsonTree(page(mine, pageId, pageSize)));
        return out;
    }

    /** The payment provider's word that an order is paid. Only tests call this (billing stays unpaid). */
    public synchronized void markPaid(String orderNo) {
        Order order = null;
        for (Order o : orders) {
            if (o.order_no.equals(orderNo)) {
                order = o;
            }
        }
        if (order == null) {
            throw error(5003, "订单不存在");
        }
        if (order.order_status != 0) {
            return;
        }
        User user = users.get(order.uid);
        long now = System.currentTimeMillis();
        long start = user.vip_level > 0 && user.vipEndMillis > now ? user.vipEndMillis : now;
        long end = start + order.days * 24L * 3600L * 1000L;
        order.order_status = 1;
        order.pay_no = "PAY" + order.id;
        order.pay_time = now / 1000;
        order.vip_start = formatTime(start);
        order.vip_end = formatTime(end);
        user.vip_level = Math.max(user.vip_level, order.vip_level);
        if (user.vip_start.isEmpty() || user.vipEndMillis <= now) {
            user.vip_start = formatTime(start);
        }
        user.vip_end = formatTime(end);
        user.vipEndMillis = end;
    }

    public synchronized Object applyRefund(int uid, StubParams p, List<String> files) {
        user(uid);
        Order order = orderOf(uid, null, p.lng("order_id"));
        if (p.str("refund_reason").isEmpty()) {
            throw error(6001, "请选择退款原因");
        }
        if (order.order_status != 1) {
            throw error(6002, "只有已支付的订单可以申请退款");
        }
        Refund refund = new Refund();
        refund.refund_id = nextId++;
        refund.order_id = order.id;
        refund.refund_reason = p.str("refund_reason");
        refund.refund_desc = p.str("refund_desc");
        refund.images.addAll(files);
        refunds.add(refund);
        order.order_status = 4;
        order.refund_id = refund.refund_id;
        order.refund_price = order.order_price;
        return refundData(order);
    }

    JsonObject refundData(Order order) {
        JsonObject out = new JsonObject();
        out.addProperty("order_status", order.order_status);
        out.addProperty("refund_id", order.refund_id);
        return out;
    }

    public synchronized Object getRefund(int uid, long orderId, long refundId) {
        user(uid);
        Order order = orderOf(uid, null, orderId);
        if (order.refund_id == 0 || order.refund_id != refundId) {
            throw error(6003, "退款申请不存在");
        }
        return refundData(order);
    }

    /** Tests only: the refund requests received so far (order_id, refund_reason, refund_desc, images "part:file:size"). */
    public synchronized JsonArray refunds() {
        return gson.toJsonTree(refunds).getAsJsonArray();
    }

    /** For the stand-in's pay page. */
    public synchronized String orderState(String orderNo) {
        for (Order order : orders) {
            if (order.order_no.equals(orderNo)) {
                return order.vipName + " " + String.format("%.2f", order.order_price / 100d) + "元 "
                        + (order.order_status == 0 ? "未支付" : "已支付");
            }
        }
        return null;
    }

    // ---- app settings ----

    public synchronized Object appConfig(int type) {
        for (JsonElement element : settings.getAsJsonArray("app_configs")) {
            if (element.getAsJsonObject().get("type").getAsString().equals(String.valueOf(type))) {
                return element;
            }
        }
        throw error(7001, "配置不存在");
    }

    public synchronized Object appConfigs() {
        return settings.getAsJsonArray("app_configs");
    }

    public synchronized Object adverts() {
        return settings.getAsJsonArray("adverts");
    }

    public synchronized Object payButton() {
        return settings.getAsJsonObject("pay_button");
    }

    public synchronized Object appPermission() {
        return settings.getAsJsonObject("app_permission");
    }
}
