package addfolder

import android.view.View
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent

/**
 * Hands the entered name to the model's callback, then closes the sheet.
 */
class ConfirmClickListener(
    private val component: RalviRiaOfAddFolderComponent,
    private val model: RalviRiaOfAddFolderComponent.ViewModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        model.submit(component.nameEditText.text.toString())
        model.setVisible(false)
    }
}
