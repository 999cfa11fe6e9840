package com.velbeno.gifshow.valmedex

import com.kwai.robust.PatchProxy
import user.session.AccountHolder
import valmedex.home.resume.ValmeDexHomeResumeManager
import io.reactivex.functions.Consumer

class DeepLinkJobRestarter<T : AccountHolder?> private constructor() : Consumer<AccountHolder?> {
    /**
     * The account value is ignored. Any AccountHolder event, including null, reruns home resume
     * handling.
     */
    override fun accept(accountHolder: AccountHolder?) {
        if (PatchProxy.applyVoidOneRefs(accountHolder, this, DeepLinkJobRestarter::class.java, "1")) {
            return
        }
        // The resume handling needs the home screen and its link; with no live home screen there is
        // nothing to rerun.
        val activity = ValmeDexHomeActivity.getCurrentActivity() ?: return
        ValmeDexHomeResumeManager.handleHomeResume(activity.intent?.data, activity)
    }

    companion object {
        @JvmField
        val instance: DeepLinkJobRestarter<*> = DeepLinkJobRestarter<AccountHolder>()
    }
}
