package addfolder

import android.widget.EditText
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent

/**
 * Looks up the folder name field of the add-folder sheet.
 */
class NameEditTextInitializer(private val component: RalviRiaOfAddFolderComponent) : () -> EditText {
    override fun invoke(): EditText = component.findViewById(R.id.valmedex_edit_fold_name)
}
