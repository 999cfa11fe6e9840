package policy

import app.context.AppContextHolder
import com.kwai.kmp.module.update.UpgradeInfo

/** The default policy: only a version newer than the installed one is offered. */
object UpgradePolicyDefaults : UpgradePolicy {
    override fun isAllowed(info: UpgradeInfo): Boolean = info.versionCode > AppContextHolder.versionCode
}
