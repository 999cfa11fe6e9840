package addfolder

import android.widget.TextView
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent

/**
 * Looks up the title of the add-folder sheet.
 */
class TitleViewInitializer(private val component: RalviRiaOfAddFolderComponent) : () -> TextView {
    override fun invoke(): TextView = component.findViewById(R.id.valmedex_folder_edit_title)
}
