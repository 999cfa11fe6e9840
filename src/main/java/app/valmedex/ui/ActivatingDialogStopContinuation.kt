package app.valmedex.ui

import android.graphics.drawable.Animatable
import com.velbeno.gifshow.valmedex.view.SuperCreatorActivatingDialog
import kotlinx.coroutines.delay

internal suspend fun stopActivatingAnimation(
    activationDialog: SuperCreatorActivatingDialog,
    animation: Animatable?
) {
    // Lets the animation run five seconds, then stops it only if the dialog is still added.
    delay(5000)
    if (activationDialog.isAdded) animation?.stop()
}
