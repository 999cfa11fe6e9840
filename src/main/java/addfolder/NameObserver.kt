package addfolder

import androidx.lifecycle.Observer
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent

/**
 * Puts the model's folder name into the field, with the cursor at its end.
 */
class NameObserver(private val component: RalviRiaOfAddFolderComponent) : Observer<String> {
    override fun onChanged(value: String) {
        val editText = component.nameEditText
        editText.setText(value)
        editText.setSelection(editText.text.length)
    }
}
