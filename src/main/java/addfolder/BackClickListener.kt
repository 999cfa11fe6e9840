package addfolder

import android.view.View
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent

/**
 * Back closes the add-folder sheet without submitting.
 */
class BackClickListener(private val model: RalviRiaOfAddFolderComponent.ViewModel) : View.OnClickListener {
    override fun onClick(v: View) {
        model.setVisible(false)
    }
}
