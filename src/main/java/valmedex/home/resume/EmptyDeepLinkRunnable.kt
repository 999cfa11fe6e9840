package valmedex.home.resume

import android.app.Activity
import android.content.Context

/**
 * Posted when a deep link carries no work, skit or creative id: nothing can be opened from the link
 * itself, so a moment later the home resume handling checks for a share code (the link's kltk or the
 * copied text) instead, as an account change does (DeepLinkJobRestarter).
 */
class EmptyDeepLinkRunnable(private val context: Context) : Runnable {
    override fun run() {
        val activity = context as? Activity ?: return
        ValmeDexHomeResumeManager.handleHomeResume(activity.intent?.data, activity)
    }
}
