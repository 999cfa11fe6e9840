package valmedex.home.resume

import android.content.Context
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.gifshow.valmedex.common.event.ValmeDexMainPageEvent

/**
 * Posted when a deep link carries no work, skit or creative id: nothing can be opened, so the main
 * page is sent back to its home tab.
 */
class EmptyDeepLinkRunnable(private val context: Context) : Runnable {
    override fun run() {
        RxBus.INSTANCE.post(ValmeDexMainPageEvent(ValmeDexMainPageEvent.PageType.HOME))
    }
}
