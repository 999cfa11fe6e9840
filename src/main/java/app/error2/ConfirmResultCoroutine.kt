/*
 * Passes the view model's params back to the calling activity as the "result_data" extra with
 * RESULT_OK, finishes that activity, then hides the state model's view.
 */
package app.error2

import android.app.Activity
import android.content.Intent
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel

suspend fun ConfirmResultCoroutine(vm: ValmeDexImageReferenceAreaViewModel) {
    val intent = Intent()
    vm.params?.let {
        intent.putExtra("result_data", it)
        vm.getActivity()?.let { activity ->
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
    // This runs even when params or the activity is null, so the view is hidden on every path.
    vm.stateModel.isVisible = false
}
