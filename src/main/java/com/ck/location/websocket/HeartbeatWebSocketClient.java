/*
 * Opens a Java-WebSocket connection to the given URI and hands each text frame to the listener.
 * Open, close and error events are only logged under TAG; nothing reconnects here.
 */
package com.ck.location.websocket;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The websocket to the location server (Java-WebSocket); text frames go to the listener.
 */
public class HeartbeatWebSocketClient extends WebSocketClient {

    public static final String TAG = "HeartbeatWebSocket";

    /**
     * May be null, and then incoming text frames are dropped.
     */
    public final SocketMessageListener listener;

    public HeartbeatWebSocketClient(URI serverUri, SocketMessageListener listener) {
        super(serverUri);
        this.listener = listener;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        Log.i(TAG, "onOpen " + handshake.getHttpStatus());
    }

    @Override
    public void onMessage(String message) {
        if (listener != null) {
            listener.onSocketMessage(message);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.i(TAG, "onClose " + code + " " + reason + " remote=" + remote);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError " + ex);
    }
}
