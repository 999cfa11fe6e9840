package settingitem

import android.widget.TextView
import app.valmedex.component.BaseViewModel
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent

/**
 * The first row of the settings list, shown as a setting row; the list puts its click listener on
 * the row's root view.
 */
class SettingPrimaryComponent(model: Model) : ValmeDexUiComponent<SettingPrimaryComponent.Model>(model) {

    class Model : BaseViewModel()

    override fun getLayoutRes(): Int {
        return R.layout.valmedex_setting_item_layout
    }

    override fun onBindModel(model: Model) {
    }

    override fun setupViews() {
        findViewById<TextView>(R.id.valmedex_setting_item_name).setText(R.string.valmedex_setting_credits)
    }
}
