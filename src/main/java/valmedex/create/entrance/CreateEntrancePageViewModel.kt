/*
 * Page view model that registers a top and a bottom component model, and on close sends both the
 * same lifecycle intent before finishing the activity.
 */
package valmedex.create.entrance

import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import valmedex.create.entrance2.FirstSingletonHolder
import valmedex.create.entrance2.ValmeDexCreateEntranceBottom
import valmedex.create.entrance2.ValmeDexCreateEntranceTop
import kotlinx.coroutines.delay

class CreateEntrancePageViewModel : ValmeDexPageViewModel() {

    @JvmField
    val primaryModel = addComponent(ValmeDexCreateEntranceTop.ViewModel2())

    @JvmField
    val secondaryModel = addComponent(ValmeDexCreateEntranceBottom.ViewModel2())

    fun closePage() {
        primaryModel.dispatchLifecycleIntent(FirstSingletonHolder.INSTANCE)
        secondaryModel.dispatchLifecycleIntent(FirstSingletonHolder.INSTANCE)
        launchBlock {
            // The activity finishes 500 ms after both intents; if none is attached by then,
            // nothing is finished.
            delay(500)
            getActivity()?.finish()
        }
    }

    companion object
}
