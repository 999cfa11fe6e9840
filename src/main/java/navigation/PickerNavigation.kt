package navigation

import app.valmedex.component.BaseViewModel
import valmedex.picker.PickedItemManager

/**
 * Bottom navigation of the picker page. Only its model is written so far: it shares the page's
 * selection and is hidden while picking (selectionFlag) is on. The view part, which
 * ValmeDexPickerPage adds with PickerNavigation(model.navigator), has no layout in the tree yet.
 */
class PickerNavigation {

    class Navigator : BaseViewModel() {
        lateinit var selectionModel: PickedItemManager
    }
}
