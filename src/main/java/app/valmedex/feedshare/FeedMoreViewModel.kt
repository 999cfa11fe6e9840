/*
 * View model for a "more" panel about one asset. setWorkItem stores the item, notifies observers
 * and shows the panel. suggestWorkName opens a rename dialog through the child view model, with
 * the name cut to 20 characters and an action chosen by the item's type. Each method first calls
 * PatchProxy and returns early when it reports true.
 */
package app.valmedex.feedshare

import app.valmedex.dialog.ValmeDexDialogModel
import app.valmedex.assets.AssetItem
import app.valmedex.media.ValmeDexAsset
import app.bramevio.substringSafe
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import valmedex.feed.title.AssetDeletedEvent

class FeedMoreViewModel() : ValmeDexDialogModel() {
    @JvmField
    var workItem: ValmeDexAsset? = null
    lateinit var viewModel: RalviRiaOfAddFolderComponent.ViewModel
    @JvmField
    var pendingUpdate: Boolean = false
    @JvmField
    var visible: Boolean = false
    // Run by the panel's close button and name; by default it hides the panel.
    @JvmField
    var closeCallback: (() -> Unit)? = { setVisible(false) }

    init {
        // viewModel is assigned only here. It is lateinit, so this branch must run before
        // suggestWorkName or WorkNameConsumer touch it.
        if (!PatchProxy.applyVoid(this, FeedMoreViewModel::class.java, "1")) {
            viewModel = addChild(RalviRiaOfAddFolderComponent.ViewModel())
            registerIntentType(AssetDeletedEvent::class.java)
            registerIntentType(DetailFeedDeleteItem::class.java)
        }
    }

    fun getWorkItem(): ValmeDexAsset? {
        return workItem
    }

    fun setWorkItem(workItem: ValmeDexAsset) {
        if (PatchProxy.applyVoidOneRefs(workItem, this, FeedMoreViewModel::class.java, "8")) {
            return
        }
        this.workItem = workItem
        notifyChanged()
        setVisible(true)
    }

    fun suggestWorkName() {
        if (PatchProxy.applyVoid(this, FeedMoreViewModel::class.java, "2")) {
            return
        }
        val item = this.workItem
        // ValmeDexWorkItem is checked first. An item of neither type opens no dialog. A
        // 30-character name appears as its first 20 characters.
        if (item is ValmeDexWorkItem) {
            viewModel.showRenameDialog(item.workName.substringSafe(0, 20), CreativeRenameAction(this, item))
        } else if (item is AssetItem) {
            viewModel.showRenameDialog(item.name.substringSafe(0, 20), RenameAction(this, item))
        }
    }
}
