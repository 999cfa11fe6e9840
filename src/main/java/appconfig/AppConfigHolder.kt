package appconfig

import android.app.Application
import android.content.Context
import app.context.AppContextHolder
import app.event.EventLogger
import config.ConfigStore

/**
 * The web and SDK layer's view of the app: its context, and the config store and event logger the
 * start hands over (null until then). [instance], [environment] and [CONFIG] name this same holder.
 */
object AppConfigHolder {
    @JvmField
    val instance: AppConfigHolder = this

    @JvmField
    val environment: AppConfigHolder = this

    @JvmField
    val CONFIG: AppConfigHolder = this

    @JvmStatic
    var configStore: ConfigStore? = null

    @JvmStatic
    var eventLogger: EventLogger? = null

    @JvmStatic
    fun getInstance(): AppConfigHolder = this

    @JvmStatic
    fun getContext(): Context = AppContextHolder.getContext()

    @JvmStatic
    fun getAppContext(): Context = AppContextHolder.getContext()

    @JvmStatic
    fun getApplication(): Application = AppContextHolder.getApplication()

    fun isDebug(): Boolean = AppContextHolder.isDebug()
}
