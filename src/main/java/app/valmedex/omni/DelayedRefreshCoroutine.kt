package app.valmedex.omni

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// After a short delay, resets the edit state on the main thread if the input is still editing
internal class DelayedRefreshCoroutine(
    private val viewModel: OmniEditViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay(1000L)
        // Checked only after the one-second delay, so editing that ends within that window skips
        // the reset. Only the reset itself runs on Main.
        if (viewModel.inputViewModel.isEditing()) {
            withContext(Dispatchers.Main) {
                viewModel.resetEditState()
            }
        }
    }
}
