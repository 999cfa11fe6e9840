package app.bramevio

import app.feed.ToastHelper
import com.kwai.robust.PatchProxy
import api.ResponseWrapper

class ErrorDetailRunnable(private val wrapper: ResponseWrapper<*>) : Runnable {
    override fun run() {
        if (!PatchProxy.applyVoid(
                this,
                ErrorDetailRunnable::class.java,
                "1"
            )
        ) {
            // Shows the wrapper's errorDetail text; ValmeDexRequestUtil posts this to the main
            // thread.
            ToastHelper.INSTANCE.showSuccessToast(wrapper.errorDetail)
        }
    }
}
