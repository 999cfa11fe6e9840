package app.error2

import app.exception.AppContext
import app.toast2.ToastUtil
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel

suspend fun ShowErrorCoroutine(vm: ValmeDexImageReferenceAreaViewModel) {
    // Hides the panel before showing the error toast.
    vm.stateModel.isVisible = false
    ToastUtil.toast(AppContext.getString(2131833199))
}
