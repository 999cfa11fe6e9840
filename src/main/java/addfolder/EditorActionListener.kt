package addfolder

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent

/**
 * The keyboard's done action submits like the confirm button, but only while confirm is enabled.
 */
class EditorActionListener(
    private val component: RalviRiaOfAddFolderComponent,
    private val model: RalviRiaOfAddFolderComponent.ViewModel
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE || !component.confirmButton.isEnabled) {
            return false
        }
        model.submit(v.text.toString())
        model.setVisible(false)
        return true
    }
}
