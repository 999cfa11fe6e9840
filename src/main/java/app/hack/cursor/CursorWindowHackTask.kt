/*
 * Shrinks the platform's cursor window size through reflection, at most once per process and only
 * in the main process. A shared flag is set before the work so later runs skip it. A stored
 * preference remembers a failure so later launches skip the attempt too. The current value is read
 * from a static field of CursorWindow, and that field is written only when the value falls outside
 * 0 to 512 KB.
 */
package app.hack.cursor

import android.database.CursorWindow
import app.context.AppContextHolder
import com.kwai.performance.stability.hack.HackHelper
import com.velbeno.gifshow.init.module.PltHackInitModule
import com.velbeno.utility.SystemUtil
import java.lang.reflect.Field
import prefs.EditorCompat
import app.stability.StabilityConfig
import app.stability.StabilityFlags

class CursorWindowHackTask(@JvmField val module: PltHackInitModule) : Runnable {
    override fun run() {
        // Setting StabilityFlags.enabled at once keeps a second run in the same process from
        // repeating the work.
        if (SystemUtil.isInMainProcess(AppContextHolder.context) && !StabilityFlags.enabled && !StabilityConfig.INSTANCE.isEnabled) {
            StabilityFlags.enabled = true
            val prefs = StabilityConfig.INSTANCE.prefs
            // The preference defaults to true, so the first launch tries, and it turns false only
            // after a failure below.
            if (prefs.getBoolean("cursor_window_shrink_success", true)) {
                try {
                    val newWindowSize = 512 * 1024 // 512kb
                    val currentValue = try {
                        val declaredField = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
                        declaredField.isAccessible = true
                        declaredField.get(null)
                    } catch (e: Throwable) {
                        throw HackHelper.wrapThrowable(e)
                    }
                    val actualWindowSize = currentValue as Int
                    // Only overwrite the platform value when it is outside 0..512kb
                    if (actualWindowSize < 0 || actualWindowSize > newWindowSize) {
                        try {
                            var clazz: Class<*> = CursorWindow::class.java
                            var field: Field? = null
                            // Look the field up along the class hierarchy
                            while (field == null) {
                                try {
                                    field = clazz.getDeclaredField("sCursorWindowSize")
                                } catch (e: NoSuchFieldException) {
                                    // The search climbs through superclasses, and a class with no
                                    // superclass ends it with NoSuchFieldException.
                                    clazz = clazz.superclass ?: throw NoSuchFieldException()
                                }
                            }
                            field!!.isAccessible = true
                            field.set(null, newWindowSize)
                        } catch (e: Throwable) {
                            throw HackHelper.wrapThrowable(e)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Storing false here stops later launches from trying again.
                    EditorCompat.apply(prefs.edit().putBoolean("cursor_window_shrink_success", false))
                    StabilityConfig.INSTANCE.logger.error("CursorWindowHacker", e)
                }
            }
        }
    }
}
