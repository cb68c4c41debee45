// Stand-in for the unpublished-here Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud):
// keeps the push token, tells a Marketing Cloud push from others and shows one as a notification.
// Written from the app's calls only.
package com.salesforce.marketingcloud.messages.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class PushMessageManager {

    /** Data keys of a Marketing Cloud push: message id, sender id ("SFMC"), title and text. */
    public static final String KEY_MESSAGE_ID = "_m";
    public static final String KEY_SENDER_ID = "_sid";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ALERT = "alert";
    public static final String CHANNEL_ID = "marketing_cloud";
    private static final String KEY_PUSH_TOKEN = "push_token";

    private final Context context;
    private final SharedPreferences prefs;

    public PushMessageManager(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        Map<String, String> data = message != null ? message.getData() : null;
        return data != null && (data.containsKey(KEY_MESSAGE_ID) || "SFMC".equals(data.get(KEY_SENDER_ID)));
    }

    public void setPushToken(String token) {
        prefs.edit().putString(KEY_PUSH_TOKEN, token).apply();
    }

    public String getPushToken() {
        return prefs.getString(KEY_PUSH_TOKEN, null);
    }

    /**
     * Shows a Marketing Cloud push as a notification that opens the app.
     * @return false, and nothing shown, for any other message
     */
    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        Map<String, String> data = message.getData();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Marketing",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        String title = data.get(KEY_TITLE);
        if (title == null) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(data.get(KEY_ALERT))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(data.get(KEY_ALERT)))
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        String id = data.get(KEY_MESSAGE_ID);
        manager.notify(id != null ? id.hashCode() : (int) System.currentTimeMillis(), builder.build());
        return true;
    }
}
