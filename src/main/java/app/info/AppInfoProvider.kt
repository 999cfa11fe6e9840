/*
 * Supplies app and device descriptors that subclasses fill in with a context and identifiers. The
 * version name is read from the package manager once and then kept in ActivityUtil, and the short
 * version name is cut from it. The device model, OS version and locale strings are built lazily,
 * once per instance on first access. Session, trace, location and extra fields default to empty
 * strings or zero until a subclass overrides them.
 */
package app.info

import android.content.Context
import android.os.Build
import device.ActivityUtil
import java.util.Locale

abstract class AppInfoProvider {
    abstract val context: Context
    open val channelName: String get() = ActivityUtil.channel(context)

    /**
     * 版本名
     */
    open val versionName: String
        get() {
            val ctx: Context? = context
            // Stays empty when the context is missing or the package lookup fails.
            var name = ""
            if (ctx != null) {
                // 版本名只读取一次，缓存在 ActivityUtil 中
                if (ActivityUtil.cachedVersionName.isEmpty()) {
                    // A failed lookup is swallowed and an empty string is cached, and because the
                    // check above is isEmpty, the lookup is tried again on the next access.
                    try {
                        name = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
                    } catch (e: Throwable) {
                    }
                    ActivityUtil.cachedVersionName = name
                }
                name = ActivityUtil.cachedVersionName
            }
            return name
        }

    /**
     * 短版本名
     */
    open val shortVersionName: String
        get() {
            var name = versionName
            // 截取到第二个 "." 之前；找不到时保留完整版本名
            try {
                // For "1.2.3" the first dot is at 1 and the next one is at 3, giving "1.2". For
                // "1.2" the second search returns -1, so substring throws and the full name is
                // kept.
                name = name.substring(0, name.indexOf(".", name.indexOf(".") + 1))
            } catch (e: Exception) {
            }
            return name
        }

    /**
     * 应用ID
     */
    abstract val appId: String

    /**
     * 产品ID
     */
    abstract val productId: String

    /**
     * channel
     */
    abstract val appChannel: String

    /**
     * 设备类型
     */
    open val deviceType: String
        get() = "ANDROID_PHONE"
    /**
     * Built as MANUFACTURER(MODEL) from Build on first access.
     */
    open val deviceModel: String by lazy { "${Build.MANUFACTURER}(${Build.MODEL})" }
    open val osVersion: String by lazy { "ANDROID_${Build.VERSION.RELEASE}" }
    abstract val userId: String
    open val sessionId: String get() = ""
    open val traceId: String get() = ""
    /**
     * Country "US" with language "en" gives "en-us", an empty or null country gives just "en", and
     * a null locale gives "".
     */
    open val localeInfo: String by lazy {
        val locale = ActivityUtil.currentLocale(context)
        val language = locale?.language
        val country = locale?.country
        if (country.isNullOrEmpty()) {
            (language ?: "").lowercase(Locale.US)
        } else {
            "$language-$country".lowercase(Locale.US)
        }
    }
    open val latitude: Double get() = 0.0
    open val longitude: Double get() = 0.0
    open val extraInfo: String get() = ""
    open val extraParams: String get() = ""
    open val extraTag: String get() = ""

}
