package settingitem

import android.widget.TextView
import app.helper.ResUtils
import app.valmedex.component.BaseViewModel
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent

/**
 * The first row of the settings list's second group, shown as a setting row; the list puts its
 * click listener on the row's root view.
 */
class SettingSecondaryComponent(model: Model) : ValmeDexUiComponent<SettingSecondaryComponent.Model>(model) {

    class Model : BaseViewModel()

    override fun getLayoutRes(): Int {
        return R.layout.valmedex_setting_item_layout
    }

    override fun onBindModel(model: Model) {
    }

    /** Shows the app's current language, as the drawer's language row. */
    override fun setupViews() {
        findViewById<TextView>(R.id.valmedex_setting_item_name).text =
            ResUtils.getCurKwaiLanguageShowName(R.string.slide_setting_kcmp_language_name)
    }
}
