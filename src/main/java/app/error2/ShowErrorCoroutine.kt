package app.error2

import app.exception.AppContext
import app.toast2.ToastFactory
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel

suspend fun ShowErrorCoroutine(vm: ValmeDexImageReferenceAreaViewModel) {
    // Hides the panel before showing the error toast.
    vm.stateModel.isVisible = false
    ToastFactory.make(AppContext.getString(2131833199))
}
