/*
 * Posts a notification on a fixed channel, with a title, body text and a large bitmap icon, which
 * closes when tapped.
 */
package com.lordevia.api.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

public class SBNotification {
    private static final String CHANNEL_ID = "sbmessages";

    public static void showNotification(String shortMessage, String longMessage, Bitmap bitmap, Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel must exist before posting on Android 8 and later, and calling this again
        // with the same id adds no second channel.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));

        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(shortMessage)
                .setContentText(longMessage)
                .setLargeIcon(bitmap)
                .setAutoCancel(true);
        // The id is the current time in milliseconds cut to an int, so calls in different
        // milliseconds post separate notifications instead of replacing one.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
