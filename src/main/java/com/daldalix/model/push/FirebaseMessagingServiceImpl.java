/*
 * Receives push messages and shows each as a high-priority alarm notification. onCreate prepares
 * one shared notification builder, registering an alarm channel on Android O and later, and gets
 * the app model; onMessageReceived then reads the JSON under the message's aps data entry, drops
 * the message if no stored profile matches its vid and user, and otherwise fills title, text and a
 * tap intent opening that profile's user messages screen. New push tokens are handed to
 * NetworkStateMonitor.
 */
package com.daldalix.model.push;

import com.daldalix.resources.R;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import logging.util.Log;

import com.daldalix.BaseApp;
import com.daldalix.model.AppModel;
import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.NetworkStateMonitor;
import com.daldalix.ui.MainActivity;
import com.daldalix.ui.base.SessionScreenBase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

public class FirebaseMessagingServiceImpl extends FirebaseMessagingService {

    private static final String APS_KEY = "aps";
    private static final String META_INFO_KEY = "meta_info";
    private static final String VID_KEY = "vid";
    private static final String USER_KEY = "user";
    private static final String ALERT_KEY = "alert";

    /**
     * Set on both the channel and the builder, so the same pattern is used before and after
     * Android O.
     */
    private static final long[] VIBRATION_PATTERN = new long[]{100, 50, 50, 50, 10};


    private AppModel profileRepository;

    private String alarmChannelId;
    private String userMessagesChannelId;

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManagerCompat;

    /**
     * Only usable on Android O and later, where a notification is posted to a registered channel
     * id.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private NotificationCompat.Builder createAlarmChannel() {
        NotificationChannel mChannel = new NotificationChannel(alarmChannelId, "Alarms", NotificationManager.IMPORTANCE_HIGH);
        mChannel.setDescription("Alarms");
        mChannel.enableLights(true);
        mChannel.setVibrationPattern(VIBRATION_PATTERN);
        mChannel.enableVibration(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(mChannel);
        return new NotificationCompat.Builder(this, alarmChannelId);
    }

    private void logMessage(RemoteMessage remoteMessage) {
        Log.info("Push message:");
        Log.info("- from............%s", remoteMessage.getFrom());
        Log.info("- data:");
        Map<String, String> data = remoteMessage.getData();
        for (String key : data.keySet()) {
            Log.info("  > %s: %s", key, data.get(key));
        }
    }

    /**
     * Every notification uses id 1024, so a new message replaces one still shown instead of
     * stacking; synchronized because the shared builder is mutated on each call.
     */
    private synchronized void showNotification(@Nullable PendingIntent pendingIntent, String title, String text) {
        this.notificationManagerCompat.notify(1024, notificationBuilder
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent)
                .build());
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Defaults used when the payload cannot be parsed: the fixed title, empty text and no tap
        // intent.
        String title = "GFA 4";
        String content = "";
        PendingIntent pendingIntent = null;
        try {
            String apsString = remoteMessage.getData().get(APS_KEY);
            JSONObject apsJson = new JSONObject(apsString);
            JSONObject meta = apsJson.getJSONObject(META_INFO_KEY);
            String vid = meta.getString(VID_KEY);
            String externalUserId = meta.getString(USER_KEY);
            // Messages for profiles not stored on this device are logged and never shown.
            if (profileRepository.getRoomController().findProfile(vid, externalUserId) == null) {
                Log.warn("No profile for %s@%s -- ignoring notification!", externalUserId, vid);
                return;
            }
            String message = apsJson.getString(ALERT_KEY);
            // Strips a sender prefix: when an @ appears after the first character and a colon
            // comes at least two characters later, only the trimmed text after the colon is kept,
            // e.g. "a@b: Door open" becomes "Door open".
            int p = message.indexOf("@");
            if (p > 0) {
                int q = message.indexOf(":");
                if (q > p + 1) {
                    message = message.substring(q + 1).trim();
                }
            }
            content = message;
            title = getString(R.string.alarms_title_notification, externalUserId);
            pendingIntent = MainActivity.buildIntentFor("user_messages", SessionScreenBase.createArguments(vid, externalUserId), this);

        } catch (Exception e) {
            Log.error(e, "Could not process push notification");
            logMessage(remoteMessage);
        }
        // Separate try so display errors are logged apart from payload errors.
        try {
            showNotification(pendingIntent, title, content);
        } catch (Exception e) {
            Log.error(e, "Displaying a notification failed");
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        NetworkStateMonitor.broadcastPushToken(token, this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Channel ids come from the app name, e.g. prefix "x" gives "x.alarms".
        String prefix = BaseApp.getInstance().getAppName();
        alarmChannelId = prefix + ".alarms";
        userMessagesChannelId = prefix + ".user_messages";
        this.notificationManagerCompat = NotificationManagerCompat.from(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = createAlarmChannel();
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }
        // These settings stay on the shared builder for every later notification; showNotification
        // only changes title, text, ticker, style and intent.
        notificationBuilder.setSmallIcon(R.drawable.ic_warning)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCategory(Notification.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVibrate(VIBRATION_PATTERN);
        this.profileRepository = DefaultAppModel.getInstance(this);
    }
}
