package policy

import com.kwai.kmp.module.update.UpgradeInfo

/** Decides whether an upgrade the update stream offers may be shown. */
interface UpgradePolicy {
    fun isAllowed(info: UpgradeInfo): Boolean
}
