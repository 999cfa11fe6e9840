package app.error2

import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows an error when the current parameters fail validation, otherwise returns the result on the main thread.
 */
suspend fun ConfirmCoroutine(vm: ValmeDexImageReferenceAreaViewModel) {
    val params = vm.params
    // Null params skip validation and go straight to confirming. The return stops a failed check
    // from also confirming.
    if (params != null && !vm.validate(params)) {
        withContext(Dispatchers.Main) {
            ShowErrorCoroutine(vm)
        }
        return
    }
    withContext(Dispatchers.Main) {
        ConfirmResultCoroutine(vm)
    }
}
