package valmedex.create.entrance

import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import valmedex.create.entrance2.FirstSingletonHolder
import valmedex.create.entrance2.ValmeDexCreateEntranceBottom
import valmedex.create.entrance2.ValmeDexCreateEntranceTop
import kotlinx.coroutines.delay

class CreateEntrancePageViewModel : ValmeDexPageViewModel() {

    val primaryModel = addComponent(ValmeDexCreateEntranceTop.ViewModel2())

    val secondaryModel = addComponent(ValmeDexCreateEntranceBottom.ViewModel2())

    fun closePage() {
        // Both components receive the lifecycle intent before the page is closed.
        primaryModel.dispatchLifecycleIntent(FirstSingletonHolder)
        secondaryModel.dispatchLifecycleIntent(FirstSingletonHolder)
        launchBlock {
            // The activity finishes 500 ms after dispatch. If the activity is null by then,
            // nothing is finished.
            delay(500)
            activity?.finish()
        }
    }

    companion object
}
