package com.velbeno.gifshow.util.shortcut

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import app.exception.ShortcutUtil

/**
 * Told by the launcher when a shortcut asked for by requestPinShortcut has been pinned; keeps its
 * id as the last shortcut created.
 */
class ShortcutCreateBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val shortcutId = intent.getStringExtra(KEY_SHORTCUT_ID) ?: return
        ShortcutUtil.lastShortcutId = shortcutId
    }

    companion object {
        private const val KEY_SHORTCUT_ID = "shortcut_id"
        private const val KEY_SHORTCUT_NAME = "shortcut_name"

        /** The sender the launcher calls back through once the shortcut with this id is pinned. */
        fun createIntentSender(context: Context, shortcutId: String?, name: String?): IntentSender {
            val intent = Intent(context, ShortcutCreateBroadcastReceiver::class.java)
                .putExtra(KEY_SHORTCUT_ID, shortcutId)
                .putExtra(KEY_SHORTCUT_NAME, name)
            return PendingIntent.getBroadcast(
                context, shortcutId.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ).intentSender
        }
    }
}
