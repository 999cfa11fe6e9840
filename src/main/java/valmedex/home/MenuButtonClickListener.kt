/*
 * Click handler for the home page's menu button. It does nothing unless host.firstLaunch is true.
 * Otherwise it asks LoginHelper to require a login and passes a runnable. That runnable opens the
 * drawer, notifies the lazy fragment and reports the click.
 */
package valmedex.home

import android.view.View
import app.bramevio.LoginHelper
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeMainPage
import drawer.DrawerListener

class MenuButtonClickListener(val host: ValmeDexHomeMainPage) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (PatchProxy.applyVoidOneRefs(view, this, MenuButtonClickListener::class.java, "1")) {
            return
        }
        if (!host.firstLaunch) {
            return
        }
        // Whether and when this runnable runs is decided by LoginHelper.requireLogin.
        LoginHelper.INSTANCE.requireLogin(host.activity, object : Runnable {
            override fun run() {
                if (PatchProxy.applyVoid(this, javaClass, "1")) {
                    return
                }
                // 8388611 is the start gravity of the drawer
                host.mDrawLayout.openDrawer(8388611)
                // The safe cast means a fragment that doesn't implement DrawerListener is skipped;
                // the report on the next step is sent either way.
                val fragment = host.lazyFragment
                (fragment as? DrawerListener)?.onDrawerOpen()
                host.doElementClickReport("MENU_BUTTON")
            }
        })
    }

}
