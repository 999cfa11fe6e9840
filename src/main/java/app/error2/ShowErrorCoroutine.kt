/*
 * Hides the state model's view, then shows a toast with the generic error message string.
 */
package app.error2

import com.kwai.kling.R
import app.exception.AppContext
import app.toast2.ToastFactory
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel

suspend fun ShowErrorCoroutine(vm: ValmeDexImageReferenceAreaViewModel) {
    vm.stateModel.isVisible = false
    ToastFactory.make(AppContext.getString(R.string.omni_error_message))
}
