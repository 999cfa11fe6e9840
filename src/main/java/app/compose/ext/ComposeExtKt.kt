package app.compose.ext

import app.compose.foundation.clickable
import app.imageurl.AppLog
import com.kwai.kcmp.compose.ui.Modifier2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Compose 通用扩展函数文件
 */

/**
 * Modifier 扩展：点击时在主线程协程中记录日志并执行 task
 *
 * @param task 点击事件回调
 * @return 添加了点击事件的 Modifier
 */
fun Modifier2.clickOnUI(
    task: () -> Unit
): Modifier2 {
    return this.clickable {
        // Each click starts a coroutine in a fresh scope that nothing cancels. The task runs after
        // the click callback returns, not inside it.
        CoroutineScope(Dispatchers.Main).launch {
            AppLog.log("click detected")
            task()
        }
    }
}
