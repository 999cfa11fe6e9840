package addfolder

import android.text.Editable
import android.text.TextWatcher
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent

/**
 * Confirm is enabled at full opacity only while the name holds non-blank text.
 */
class NameTextWatcher(private val component: RalviRiaOfAddFolderComponent) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val enabled = !s.isNullOrBlank()
        component.confirmButton.isEnabled = enabled
        component.confirmButton.alpha = if (enabled) 1f else 0.5f
    }
}
