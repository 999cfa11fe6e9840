/*
 * Connects the character design views to the page model. setupViews attaches the listeners once,
 * and onBindModel rebuilds the character rows, option labels and price from the page model each
 * time the design model binds. User input goes back as calls: row taps to selectItem, prompt edits
 * to setPrompt, option taps to the params controller's choose, Close to a finish-only Submit, and
 * Generate to PublishTaskAction.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.valmedex.component.BaseViewModel
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import designitem.DesignItem
import magazine.MagazineRowAdapter

/**
 * The character design page's content: Close and the title on top, the description, the user's
 * characters (a tap takes one in or out of the references), the options (a tap moves an option to
 * its next choice), and the price beside Generate.
 */
class CharacterDesignComponent(private val pageModel: ValmeDexCharacterDesignViewModel) :
    ValmeDexUiComponent<BaseViewModel>(pageModel.designModel) {

    /**
     * Positions index the list filtered to DesignItem, the same filter onBindModel builds the rows
     * from, so row n is item n. An out-of-range position does nothing, and a tap asks for the
     * opposite of the item's current selection.
     */
    private val adapter = MagazineRowAdapter { position ->
        pageModel.items.filterIsInstance<DesignItem>().getOrNull(position)?.let { pageModel.selectItem(it.id, !it.selected) }
    }

    override fun getLayoutRes(): Int = R.layout.valmedex_character_design_component

    override fun setupViews() {
        findViewById<TextView>(R.id.valmedex_character_design_close).setOnClickListener {
            pageModel.dispatchEvent(ValmeDexCharacterDesignViewModel.Action.Submit(true, null))
        }
        val list = findViewById<RecyclerView>(R.id.valmedex_character_design_list)
        list.layoutManager = LinearLayoutManager(context())
        list.adapter = adapter
        val prompt = findViewById<EditText>(R.id.valmedex_character_design_prompt)
        // The text is set before the watcher is added, so seeding the field does not call
        // setPrompt back.
        prompt.setText(pageModel.prompt)
        prompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                pageModel.setPrompt(s?.toString().orEmpty())
            }
        })
        findViewById<TextView>(R.id.valmedex_character_design_generate).setOnClickListener {
            PublishTaskAction(pageModel).invoke()
        }
    }

    override fun onBindModel(model: BaseViewModel) {
        adapter.rows = pageModel.items.filterIsInstance<DesignItem>().map { MagazineRowAdapter.Row(it.name, it.selected) }
        val options = findViewById<LinearLayout>(R.id.valmedex_character_design_options)
        options.removeAllViews()
        val controller = pageModel.getParamsController()
        for (group in controller.groups) {
            // With no recommended match the first choice is shown, and with no choices only the
            // group name is shown.
            val chosen = group.choices.firstOrNull { it.id == group.recommend } ?: group.choices.firstOrNull()
            val option = TextView(context())
            option.text = "${group.name}: ${chosen?.name.orEmpty()}"
            option.setTextColor(0xFFFFFFFF.toInt())
            option.setPadding(0, 0, 48, 0)
            option.setOnClickListener {
                if (group.choices.isNotEmpty()) {
                    // Wraps to the start: with 3 choices and the shown one at index 2, (2+1)%3
                    // picks index 0. A null chosen gives indexOf -1, so index 0 is picked.
                    val next = group.choices[(group.choices.indexOf(chosen) + 1) % group.choices.size]
                    controller.choose(group.id, next.id)
                }
            }
            options.addView(option, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val price = controller.price
        // A null price leaves the field empty, and otherwise the value divided by 100 goes into
        // the format string.
        findViewById<TextView>(R.id.valmedex_character_design_price).text =
            if (price == null) "" else getString(R.string.pickers_character_design_price).format(price / 100)
    }
}
