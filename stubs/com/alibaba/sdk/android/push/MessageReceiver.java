// Stands in for the receiver of Alibaba Cloud's push SDK (com.alibaba.sdk.android.push), which no
// registry the build uses serves. No push channel runs here, so no broadcast carries a message or
// a new notification; a tapped notification is the broadcast NOTIFICATION_OPENED, with the
// notice's title and summary extras and its extension map as the JSON text in the "ext" extra (as
// the pop-up activity's stand-in reads them), handed to onNotificationOpened.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, intent.getStringExtra("title"), intent.getStringExtra("summary"),
                    intent.getStringExtra("ext"));
        }
    }

    /** A pass-through (non-notification) message arrived. */
    public void onMessage(Context context, CPushMessage message) {
    }

    /** A notification arrived. */
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    /** The user opened a notification. */
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    /** The user opened a notification that names no action. */
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    /** A notification was removed. */
    public void onNotificationRemoved(Context context, String messageId) {
    }

    /** A notification arrived while the app was in the foreground. */
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
            int openType, String openActivity, String openUrl) {
    }

    /** Whether to show the notification now; shown unless a subclass says otherwise. */
    public boolean showNotificationNow(Context context, Map<String, String> extraMap) {
        return true;
    }
}
