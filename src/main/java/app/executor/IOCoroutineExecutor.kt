/*
 * Runs submitted Runnables as coroutines on the IO dispatcher, so code that expects a plain
 * Executor can send work to one shared scope. The dispatcher is chosen once, when the object is
 * first accessed, from ImageManager.getSampleRate(); later changes to that value have no effect.
 */
package app.executor

import app.image.manager.ImageManager
import app.startup2.LogOptFlag
import com.velbeno.image.common.log.Log
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive
import kotlinx.coroutines.SupervisorJob

object IOCoroutineExecutor : Executor {
    @JvmField
    val scope: CoroutineScope

    init {
        // A SupervisorJob keeps one failing task from cancelling the scope and the other tasks
        // launched in it.
        val context = SupervisorJob()
        // A non-positive limit means the IO dispatcher is used without a parallelism cap
        val dispatcher = if (ImageManager.getSampleRate() <= 0) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d("IOCoroutineExecutor", "Using unlimited Dispatchers.IO")
            }
            Dispatchers.IO
        } else {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d("IOCoroutineExecutor", "Using limited Dispatchers.IO")
            }
            // limitedParallelism needs a positive count, which the guard above ensures.
            Dispatchers.IO.limitedParallelism(ImageManager.getSampleRate())
        }
        scope = CoroutineScope(context.plus(dispatcher))
    }

    override fun execute(command: Runnable) {
        scope.launch {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d(
                    "IOCoroutineExecutor",
                    "pixLoader IO task running on coroutine: ${isActive}"
                )
            }
            command.run()
        }
    }
}
