package com.ck.location.websocket;

/**
 * Receives each text frame of the location server's websocket.
 */
public interface SocketMessageListener {

    /**
     * Called once per text frame, on the websocket's thread. Binary frames never reach it.
     */
    void onSocketMessage(String message);
}
