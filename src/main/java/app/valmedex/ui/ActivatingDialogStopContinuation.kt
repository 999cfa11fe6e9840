/*
 * Provides a coroutine body that waits five seconds and then stops the activating dialog's
 * animation; the class only forwards its scope call to the suspend function.
 */
package app.valmedex.ui

import android.graphics.drawable.Animatable
import com.velbeno.gifshow.valmedex.view.SuperCreatorActivatingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun stopActivatingAnimation(
    activationDialog: SuperCreatorActivatingDialog,
    animation: Animatable?
) {
    delay(5000)
    // Skips the stop once the dialog is no longer added, and ignores a null animation.
    if (activationDialog.isAdded) animation?.stop()
}

/** The coroutine body launched when the activating dialog's background has loaded. */
class ActivatingDialogStopContinuation(
    private val activationDialog: SuperCreatorActivatingDialog,
    private val animation: Animatable?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = stopActivatingAnimation(activationDialog, animation)
}
