/*
 * Posts high-priority, auto-cancelling notifications. Each call first makes sure its channel
 * exists and takes a fresh id from a static counter, so earlier notifications stay in the shade.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Shows the app's system notifications (a friend's reminder hit, from the location server),
 * creating their channel first.
 */
public class NotificationHelper {

    public static final String CHANNEL_ID = "location_reminder";
    public static final String CHANNEL_NAME = "位置提醒";

    /**
     * Shared by every instance; ids run 1000, 1001 and so on, so a new notification never replaces
     * an earlier one.
     */
    private static int notificationId = 1000;

    public void createChannel(Context context, String channelId) {
        // Channels exist only from Android O on; older devices rely on the builder's priority
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A channel is created only once; an existing one is left as it is. Every channel id
            // passed in gets the same visible name.
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }

    public void showNotification(Context context, String channelId, String title, String text, int smallIcon, int largeIcon, PendingIntent contentIntent) {
        createChannel(context, channelId);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // Without an intent, tapping only dismisses the notification, through auto-cancel.
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        try {
            NotificationManagerCompat.from(context).notify(notificationId++, builder.build());
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS not granted: nothing is shown.
        }
    }
}
