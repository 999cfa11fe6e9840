/*
 * Renders a vertical list of name and value rows into the root LinearLayout. Each bind removes the
 * old rows and inflates one new row per item, using the long-text layout for LONG_TEXT items and
 * the common one otherwise.
 */
package com.velbeno.gifshow.valmedex.uicomponent

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes

import app.context.AppContextHolder

import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import app.valmedex.component.BaseViewModel


import inflater.ViewInflater

class ValmeDexParamListComponent(model: ParamListModel): ValmeDexUiComponent<ValmeDexParamListComponent.ParamListModel>(model) {

    class ParamListModel : BaseViewModel() {

        val items = arrayListOf<ItemModel>()

    }

    /**
     * type starts as Common; it must be set to LONG_TEXT before binding for the long-text layout
     * to be used.
     */
    class ItemModel(val name: String, val value: String) {
        enum class Type {
            Common,// default value
            LONG_TEXT,
        }
        var type = Type.Common
    }

    /**
     * Resolved once, from the application context, when the component is built.
     */
    val titles: List<String> = listOf(AppContextHolder.getAppContext().getString(2131836779))

    override fun setupViews() {
    }

    override fun onBindModel(model: ParamListModel) {
        val paramListModel = model
        // The root view must be a LinearLayout, or this cast throws a ClassCastException.
        val paramList = getRootView() as LinearLayout
        // Clearing first keeps a rebind from adding rows twice; an empty items list leaves the
        // root empty.
        paramList.removeAllViews()
        for (index in 0 until paramListModel.items.size) {
            val view: View
            if (paramListModel.items[index].type == ItemModel.Type.LONG_TEXT) {
                view = ViewInflater.inflate(context(), R.layout.valmedex_param_item_long)
            } else {
                view = ViewInflater.inflate(context(), R.layout.valmedex_param_item)
            }
            // Rows appear in the same order as items, and each row's texts are filled in after it
            // is added.
            paramList.addView(view)
            val nameText: TextView = view.findViewById(R.id.valmedex_detail_param_name)
            val valueText: TextView = view.findViewById(R.id.valmedex_detail_param_value)
            nameText.text = paramListModel.items[index].name
            valueText.text = paramListModel.items[index].value
        }
    }

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.valmedex_param_list

    }
}
