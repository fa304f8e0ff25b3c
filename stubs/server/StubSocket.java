// Stand-in for the app's backend: its websocket (wss://socket.example/wss?uid=<id> in the app),
// speaking HeartbeatService's protocol: answers pings, stores location messages, pushes
// friend requests, friend locations, reminders and SOS as the state changes.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class StubSocket extends WebSocketServer implements StubStore.Pusher {
    final StubStore store;
    final CountDownLatch started = new CountDownLatch(1);
    final Map<Integer, Set<WebSocket>> connections = new ConcurrentHashMap<>();

    public StubSocket(InetSocketAddress address, StubStore store) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    static int uidOf(String resource) {
        int q = resource == null ? -1 : resource.indexOf('?');
        if (q < 0) {
            return -1;
        }
        for (String pair : resource.substring(q + 1).split("&")) {
            if (pair.startsWith("uid=")) {
                try {
                    return Integer.parseInt(pair.substring(4));
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        int uid = uidOf(handshake.getResourceDescriptor());
        if (!store.isUser(uid)) {
            conn.close(4001, "unknown uid");
            return;
        }
        conn.setAttachment(uid);
        connections.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(conn);
        System.out.println("[stub ws] open uid=" + uid);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Integer uid = conn.getAttachment();
        if (uid != null && connections.containsKey(uid)) {
            connections.get(uid).remove(conn);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Integer uid = conn.getAttachment();
        if (uid == null) {
            return;
        }
        JsonObject message;
        try {
            message = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String type = message.has("message_type") ? message.get("message_type").getAsString() : "";
        if ("heart_message".equals(type)) {
            JsonObject pong = new JsonObject();
            pong.addProperty("message_type", "heart_message");
            pong.addProperty("message", "pong");
            conn.send(pong.toString());
        } else if ("location_message".equals(type)) {
            StubParams p = new StubParams(message);
            store.addLocation(uid, p.dbl("latitude"), p.dbl("longitude"), p.str("location_address"), p.lng("location_time"));
            JsonObject data = new JsonObject();
            data.addProperty("latitude", p.dbl("latitude"));
            data.addProperty("longitude", p.dbl("longitude"));
            data.addProperty("location_time", p.lng("location_time"));
            conn.send(envelope(uid, "location_message", data));
        }
    }

    String envelope(int uid, String type, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("message_type", type);
        out.addProperty("uid", String.valueOf(uid));
        out.add("data", store.gson.toJsonTree(data));
        return out.toString();
    }

    @Override
    public void push(int uid, String messageType, Object data) {
        Set<WebSocket> set = connections.get(uid);
        if (set == null) {
            return;
        }
        String text = envelope(uid, messageType, data);
        for (WebSocket conn : set) {
            if (conn.isOpen()) {
                conn.send(text);
            }
        }
    }

    @Override
    public boolean isOnline(int uid) {
        Set<WebSocket> set = connections.get(uid);
        if (set != null) {
            for (WebSocket conn : set) {
                if (conn.isOpen()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[stub ws] error: " + ex);
        if (conn == null) {
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
