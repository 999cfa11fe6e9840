package com.velbeno.gifshow.valmedex.uicomponent

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes

import app.context.AppContextHolder

import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel

import componentbase.ComponentItem
import app.valmedex.component.BaseViewModel


import layoutinflater.KLingLayoutInflater

/**
 * Renders each ItemModel as a name/value row inside the root LinearLayout.
 */
class ValmeDexParamListComponent(model: ParamListModel): ComponentItem(model) {

    class ParamListModel : BaseViewModel() {

        val items = arrayListOf<ItemModel>()

    }

    class ItemModel(val name: String, val value: String) {
        enum class Type {
            Common,// default value
            LONG_TEXT,
        }
        var type = Type.Common
    }

    /**
     * Read from the app resources when the component is constructed.
     */
    val titles: List<String> = listOf(AppContextHolder.getAppContext().getString(2131836779))

    override fun initView() {
    }

    override fun onBindData(model: FenmeRexModel) {
        val paramListModel = model as ParamListModel
        val paramList = getRootView() as LinearLayout
        // Clears rows from the previous bind so rebinding does not duplicate them.
        paramList.removeAllViews()
        for (index in 0 until paramListModel.items.size) {
            val view: View
            // LONG_TEXT items use their own row layout; every other type uses the common one.
            if (paramListModel.items[index].type == ItemModel.Type.LONG_TEXT) {
                view = KLingLayoutInflater.inflate(getContext(), 2131558824)
            } else {
                view = KLingLayoutInflater.inflate(getContext(), 2131558823)
            }
            paramList.addView(view)
            val nameText: TextView = view.findViewById(R.id.valmedex_detail_param_name)
            val valueText: TextView = view.findViewById(R.id.valmedex_detail_param_value)
            nameText.text = paramListModel.items[index].name
            valueText.text = paramListModel.items[index].value
        }
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return 2131558822

    }
}
