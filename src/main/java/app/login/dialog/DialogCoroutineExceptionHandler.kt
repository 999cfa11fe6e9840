/*
 * Logs any exception that escapes a coroutine whose context carries this element, so the failure
 * ends as a log line instead of going to the thread's default uncaught-exception handling.
 * DialogHandler builds it with the standard handler key and adds it to its background scope.
 */
package app.login.dialog

import com.kwai.robust.PatchProxy
import com.velbeno.utility.KLogger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常处理器
 * 用于捕获协程中未处理的异常
 */
class DialogCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * 处理协程异常
     * @param context 协程上下文
     * @param throwable 异常信息
     */
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        if (PatchProxy.applyVoidTwoRefs(
                context,
                throwable,
                this,
                DialogCoroutineExceptionHandler::class.java,
                "1"
            )
        ) {
            return
        }
        // The exception is only logged here and is not rethrown.
        KLogger.c("Coroutine", "协程未捕获异常: $throwable")
    }
}
