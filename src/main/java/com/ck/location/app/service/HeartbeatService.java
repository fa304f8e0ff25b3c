/*
 * Keeps a WebSocket heartbeat to the location server running and routes both incoming pushes and
 * outgoing location fixes. A single-thread scheduler runs heartbeatTask, which creates or
 * reconnects the client and then sends a ping. Incoming messages arrive in onSocketMessage and are
 * turned into EventBus posts or a notification. Location fixes arrive as EventBus events and are
 * sent over the socket when it is open, sent by HTTP when it is not, or stored locally with uid -1
 * when no user is logged in. A type 1 FriendMessageEvent uploads those stored points once a user
 * exists, and stops the heartbeat when none does.
 */
package com.ck.location.app.service;

import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.ck.location.application.IApplication;
import com.ck.location.base.service.BaseService;
import com.ck.location.bean.MessageJson;
import com.ck.location.bean.UserInfor;
import com.ck.location.db.dao.GreenDaoHelper;
import com.ck.location.db.entity.FriendLocation;
import com.ck.location.websocket.entity.BaseHeartbeatPing;
import com.ck.location.websocket.entity.BaseHeartbeatUp;
import com.ck.location.websocket.entity.LocationSocketUp;
import com.ck.location.websocket.entity.ReminderMessage;

import csom.ckaa.location.R;

import app.api.ApiCallback;
import app.api.ApiCalls;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import app.event.FriendMessageEvent;
import app.event.LocationUpdateEvent;

import com.ck.location.websocket.SocketUpHelper;

import app.util.JsonUtils;

import app.notification.NotificationHelper;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import com.ck.location.websocket.HeartbeatWebSocketClient;
import com.ck.location.websocket.SocketMessageListener;

import app.util.AddressUtils;
import app.util.AppContextHolder;
import app.util.AppExecutors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.enums.ReadyState;
import org.json.JSONException;
import org.json.JSONObject;

public class HeartbeatService extends BaseService implements SocketMessageListener {

    public final String TAG = HeartbeatService.class.getSimpleName();

    /**
     * Written on the main thread (onStartCommand, the type 1 handler, stopHeartbeat) and read by
     * the heartbeat thread; volatile so a running task sees the null left by stopHeartbeat.
     */
    public volatile ScheduledExecutorService scheduler;

    /**
     * Created lazily by initWebSocket and set to null by closeClient; a null value makes the next
     * heartbeat run build a fresh client.
     */
    public HeartbeatWebSocketClient webSocketClient;

    /**
     * Read once from the system property location.ws.url, with a fixed fallback; the uid query is
     * appended per connection, not stored here.
     */
    public String url = System.getProperty("location.ws.url", "wss://socket.example/wss");


    /**
     * Built on the first heartbeat run and reused, so every ping sends the same JSON.
     */
    public BaseHeartbeatPing heartbeat;
    /**
     * Both start at 0.0 and hold the last fix that passed the filters, so an identical repeat fix
     * is skipped.
     */
    public double lastLatitude;
    public double lastLongitude;
    /**
     * Reused for each offline upload; it only ever holds the newest point.
     */
    public List<LocationSocketUp> offlineLocations;//离线数据


    /**
     * Registered at construction and unregistered in onDestroy, so both onEventBus handlers
     * receive events for the whole service lifetime.
     */
    public HeartbeatService() {
        EventBus.getDefault().register(this);
    }

    /**
     * Messages are dropped while no user is logged in. Heart, system and SOS messages are handled
     * before the uid check, so an SOS is posted whatever uid it carries. Every other type needs a
     * matching uid: for example {"message_type":"set_reminder_message","uid":"12","data":"{...}"}
     * with user id 12 parses data into a ReminderMessage and posts it.
     */
    @Override
    public void onSocketMessage(String message) {
        Log.i("HeartbeatService", "onSocketMessage " + message);
        //推送消息  JSON格式
        try {
            final UserInfor userInfor = IApplication.getInstance().getUserInfor();
            if (userInfor == null) return;
            JSONObject jsonObject = new JSONObject(message);
            String messageType = jsonObject.getString("message_type");
            if (TextUtils.equals("heart_message", messageType)) {//心跳
                return;
            }
            if (TextUtils.equals("system_message", messageType)) {//系统消息
                return;
            }
            if (TextUtils.equals("sos_message", messageType)) {
                EventBus.getDefault().post(new FriendMessageEvent(3, messageType));
                return;
            }
            // uid arrives as a JSON string and is parsed before being compared with the logged-in
            // user's id.
            int uid = Integer.parseInt(jsonObject.getString("uid"));
            if (uid != userInfor.getId()) {//只处理自己的
                return;
            }
            String data = jsonObject.getString("data");
            Log.i("HeartbeatService ", "data = " + data);
            // Types not listed here are ignored without any log entry.
            switch (messageType) {
                case "location_message"://回传定位结果
                    Log.i("HeartbeatService", "HeartbeatService 上报数据成功");
                    break;
                case "set_reminder_message":// 接收闹钟数据
                    ReminderMessage reminderMessage = JsonUtils.fromJson(data, ReminderMessage.class);
                    EventBus.getDefault().post(reminderMessage);
                    break;
                case "user_add_message":
                case "user_action_message":
                case "touch_on_reminder_message":
                    EventBus.getDefault().post(new FriendMessageEvent(3, messageType));
                    break;
                case "touch_off_reminder_message"://好友关闭闹钟通知
                    MessageJson messageJson = JsonUtils.fromJson(data, MessageJson.class);
                    // Shows the text from the data payload under the app name, then posts event
                    // type 4 carrying the sender's up_uid.
                    new NotificationHelper().showNotification(AppContextHolder.getContext(), NotificationHelper.CHANNEL_ID, AppContextHolder.getString(R.string.app_real_name), messageJson.getMessage(), R.mipmap.ic_launcher, R.mipmap.ic_launcher, null);
                    EventBus.getDefault().post(new FriendMessageEvent(4, messageJson.getUp_uid()));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The finally block clears the field even when close throws, so the next heartbeat run goes
     * through initWebSocket and builds a new client.
     */
    public void closeClient() {
        try {
            if (webSocketClient != null) {
                webSocketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            webSocketClient = null;
        }
    }

    /**
     * Assumes a non-null client; initWebSocket calls it only after creating one. A fresh client
     * uses connectBlocking and a closing or closed one uses reconnectBlocking. An open client is
     * left alone. Both calls block the caller until the attempt ends.
     */
    public void connectWebSocket() {
        Log.i("HeartbeatService", "connectWebSocket");
        if (!webSocketClient.isOpen()) {
            if (webSocketClient.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                try {
                    webSocketClient.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.e(TAG, "connectWebSocket 1==" + e.getMessage());
                }
            } else if (webSocketClient.getReadyState().equals(ReadyState.CLOSING)
                    || webSocketClient.getReadyState().equals(ReadyState.CLOSED)) {
                try {
                    webSocketClient.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.e(TAG, "connectWebSocket2==" + e.getMessage());
                }
            }
        }
    }

    /**
     * Returns without a logged-in user, so no socket exists before login. An existing client is
     * reused and only connected, so a new URL takes effect only after closeClient has cleared it.
     */
    public final void initWebSocket() {
        UserInfor userInfor = IApplication.getInstance().getUserInfor();
        if (userInfor == null) {
            return;
        }
        // The uid query names the current user; url itself stays the bare address, so a later
        // user gets a socket of their own.
        String socketUrl = url + "?uid=" + userInfor.getId();
        Log.i(TAG, "socket初始化" + socketUrl);
        if (webSocketClient == null) {
            webSocketClient = new HeartbeatWebSocketClient(URI.create(socketUrl), this);
        }
        connectWebSocket();
    }

    /**
     * Behaves like connectWebSocket, but also logs an IllegalStateException from connectBlocking
     * instead of letting it end the scheduled run.
     */
    public final void reconnectWs() {
        // A client closed meanwhile (logout on the main thread) is not reconnected.
        if (webSocketClient == null) {
            return;
        }
        Log.i("HeartbeatService", "connectWebSocket 尝试重连" + Thread.currentThread().getName() + " clientState " + webSocketClient.getReadyState());
        if (!webSocketClient.isOpen()) {
            if (webSocketClient.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                try {
                    webSocketClient.connectBlocking();
                } catch (IllegalStateException e) {
                    Log.i(TAG, "reconnectWs0==" + e.getMessage());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.i(TAG, "reconnectWs1==" + e.getMessage());
                }
            } else if (webSocketClient.getReadyState().equals(ReadyState.CLOSING)
                    || webSocketClient.getReadyState().equals(ReadyState.CLOSED)) {
                try {
                    webSocketClient.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.i(TAG, "reconnectWs2==" + e.getMessage());
                }
            }
        }
    }

    /**
     * The scheduler is shut down and cleared before the client is closed; a heartbeat run already
     * under way then sees it gone and closes any client it made.
     */
    public void stopHeartbeat() {
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
        closeClient();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        // After the EventBus unregister no new events arrive; then the scheduler and socket are
        // stopped, and the location service started in onStartCommand is stopped too.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopHeartbeat();
        Intent locationService = new Intent(HeartbeatService.this, AppLocationService.class);
        stopService(locationService);
    }

    /**
     * Runs on an EventBus background thread. A fix is dropped if either coordinate is negative,
     * for example -1, or if it equals the last accepted fix.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBus(LocationUpdateEvent listenerEvent) {
        if (listenerEvent == null) return;
        Log.i("HeartbeatService", "收到定位结果 Latitude：" + listenerEvent.getLatitude() + " Longitude:" + listenerEvent.getLongitude());
        if (listenerEvent.getLatitude() < 0 || listenerEvent.getLongitude() < 0) return;// 定位结果无效
        if (listenerEvent.getLatitude() == lastLatitude && listenerEvent.getLongitude() == lastLongitude) {
            return;
        } else {
            Log.i("HeartbeatService", "HeartbeatServiceHeartbeatService收到定位结果不同");
        }
        AMapLocation location = listenerEvent.getLocation();
        // The logged-out row uses uid -1 and user_id -1, the same pair the type 1 handler later
        // queries with findUnLoginLocation(-1, -1).
        UserInfor userInfor = IApplication.getInstance().getUserInfor();
        if (userInfor == null) {
            FriendLocation friendLocation = new FriendLocation();
            friendLocation.setUid(-1);
            friendLocation.setUser_id(-1);
            friendLocation.setLatitude(location.getLatitude());
            friendLocation.setLongitude(location.getLongitude());
            friendLocation.setLocation_time(location.getTime());
            friendLocation.setLocation_address(AddressUtils.formatAddress(location));
            friendLocation.setProduct_num("0004");

            GreenDaoHelper.insertFriendLocation(friendLocation);
        } else {
            LocationSocketUp up = SocketUpHelper.buildUp(location);
            // With an open socket the point is sent at once. Otherwise it goes through the HTTP
            // offline upload, and failures are only logged.
            if (webSocketClient != null && webSocketClient.isOpen()) {//在线
                Log.i("HeartbeatService", "在线 上报数据");
                sendMessage(JsonUtils.toJson(up));
            } else {//离线上报
                Log.i("HeartbeatService", "离线 上报数据");
                if (offlineLocations == null) {
                    offlineLocations = new ArrayList<>();
                }
                // Cleared before adding, so each offline upload carries exactly one point, the
                // current one.
                offlineLocations.clear();
                offlineLocations.add(up);
                ApiCalls.uploadOfflineLocations(HeartbeatService.this, offlineLocations, new ApiCallback(HeartbeatService.this, false) {
                    @Override
                    public void onSuccess(Object o) {
                        Log.i("HeartbeatService", "HeartbeatService 离线 上报数据成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        Log.i("HeartbeatService", "HeartbeatService 离线 上报数据失败 = " + msg);
                    }
                });
            }
        }
        // Updated in every branch after the filters, including the stored and failed-upload paths,
        // so a repeat fix is not retried.
        lastLatitude = listenerEvent.getLatitude();
        lastLongitude = listenerEvent.getLongitude();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory stops the service; the system then tears it down in onDestroy (unregister,
        // stop heartbeat, stop location service).
        stopSelf();
    }

    /**
     * Starts the location service on every call. START_STICKY asks the system to restart the
     * service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent locationService = new Intent(HeartbeatService.this, AppLocationService.class);
        startService(locationService);
        Log.i("HeartbeatService", "onStartCommand");
        // The scheduler is created once even if onStartCommand repeats, and only with a logged-in
        // user; otherwise the type 1 event handler creates it when a user logs in.
        UserInfor userInfor = IApplication.getInstance().getUserInfor();
        if (scheduler == null && userInfor != null) {
            ThreadFactory namedThreadFactory = new ThreadFactoryBuilder()
                    .setNameFormat("thread-heatBeatService-%d,").build();
            scheduler = new ScheduledThreadPoolExecutor(1, namedThreadFactory);
            // First run after 3 s, then 10 s after each run ends. A blocking connect therefore
            // pushes the next run back, and the single thread keeps runs from overlapping.
            scheduler.scheduleWithFixedDelay(heartbeatTask, 3000, 10000, TimeUnit.MILLISECONDS);
        }
        return START_STICKY;
    }

    // 检查连接状态，必要时建立或重连，然后发送心跳
    public Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, " ==hart== ");
            // Only a fully closed client is reconnected here; a client that is still connecting or
            // closing is left until a later run.
            if (webSocketClient != null) {
                if (webSocketClient.isClosed()) {
                    reconnectWs();
                }
            } else {
                initWebSocket();
            }
            // Checked after connecting because stopHeartbeat can run on the main thread while this
            // thread is blocked in a connect.
            if (scheduler == null) {
                // The heartbeat was stopped while this run connected: its client is closed too.
                closeClient();
                return;
            }
            if (heartbeat == null) {
                heartbeat = new BaseHeartbeatPing();
            }
            sendMessage(JsonUtils.toJson(heartbeat));
        }
    };

    /**
     * A message sent while the socket is not open is discarded; it is not queued.
     */
    public void sendMessage(String message) {
        if (webSocketClient != null && webSocketClient.isOpen()) {
            webSocketClient.send(message);
        }
    }

    /**
     * Runs on the main thread and handles only type 1. With a user it makes sure the heartbeat is
     * scheduled, then uploads logged-out points on a pool thread. Without a user it stops the
     * heartbeat and closes the socket.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FriendMessageEvent event) {
        if (event == null) return;
        Log.i("HeartbeatService", "eventBus == " + event.getType());
        if (event.getType() == 1) {//用户变化
            Log.i("HeartbeatService", "eventBus type_user ");
            UserInfor userInfor = IApplication.getInstance().getUserInfor();
            if (userInfor != null) {
                if (scheduler == null) {
                    ThreadFactory namedThreadFactory = new ThreadFactoryBuilder()
                            .setNameFormat("onEventBus_thread-heatBeatService-%d,").build();
                    scheduler = new ScheduledThreadPoolExecutor(1, namedThreadFactory);
                    scheduler.scheduleWithFixedDelay(heartbeatTask, 3000, 10000, TimeUnit.MILLISECONDS);
                }
                AppExecutors.getInstance().getFixedExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        final List<LocationSocketUp> locationSocketUps = new ArrayList<>();
                        // Rows stored by the location handler while no user was logged in.
                        final List<FriendLocation> unLoginLocations = GreenDaoHelper.findUnLoginLocation(-1, -1);
                        for (FriendLocation friendLocation : unLoginLocations) {
                            // The loop stops at the first row with a negative coordinate, so that
                            // row and every row after it are left out of this upload.
                            if (friendLocation.getLatitude() < 0 || friendLocation.getLongitude() < 0)
                                break;
                            LocationSocketUp locationSocketUp = new LocationSocketUp("location_message");
                            // Device token and version fields come from the cached base upload, or
                            // from the defaults when none is cached.
                            BaseHeartbeatUp baseUp = SocketUpHelper.getBaseUp();
                            if (baseUp == null) {
                                baseUp = SocketUpHelper.getDefaultUp();
                            }
                            locationSocketUp.setDevice_token(baseUp.getDevice_token());
                            locationSocketUp.setVersion_code(baseUp.getVersion_code());
                            locationSocketUp.setVersion_name(baseUp.getVersion_name());

                            locationSocketUp.setLatitude(friendLocation.getLatitude());
                            locationSocketUp.setLongitude(friendLocation.getLongitude());
                            locationSocketUp.setLocation_time(friendLocation.getLocation_time());
                            locationSocketUp.setLocation_address(friendLocation.getLocation_address());
                            UserInfor userInfor = IApplication.getInstance().getUserInfor();
                            if (userInfor != null) {
                                locationSocketUp.setUserId(userInfor.getId() + "");
                                friendLocation.setUid(userInfor.getId());
                                friendLocation.setUser_id(userInfor.getId());
                            }
                            locationSocketUps.add(locationSocketUp);
                        }
                        // With no rows, or a negative first row, no request is made.
                        if (locationSocketUps.size() == 0) return;
                        ApiCalls.uploadOfflineLocations(HeartbeatService.this, locationSocketUps, new ApiCallback(HeartbeatService.this, false) {
                            @Override
                            public void onSuccess(Object o) {
                                // Only after a successful upload are the rows written back, now
                                // carrying the user's id in uid and user_id. A failed upload
                                // writes nothing back.
                                GreenDaoHelper.insertFriendLocationList(unLoginLocations);
                            }

                            @Override
                            public void onFailure(Throwable e, String msg) {
                            }
                        });
                    }
                });
            } else {
                stopHeartbeat();
            }
        }
    }
}
