package addfolder

import android.view.View
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent

/**
 * Looks up the back button of the add-folder sheet.
 */
class BackViewInitializer(private val component: RalviRiaOfAddFolderComponent) : () -> View {
    override fun invoke(): View = component.findViewById(R.id.valmedex_button_back)
}
