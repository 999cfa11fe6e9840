package com.velbeno.gifshow.valmedex.base.recycleview.item

import android.view.View
import app.valmedex.component.FenmeRex
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import listitem.ItemModel

/**
 * A row of a recycle list: the adapter binds it to one item at a position, and rebinds it to
 * another item when the row is reused.
 */
abstract class ValmeDexRecycleItemComponent<VM : FenmeRexModel, T : ItemModel>(
    viewModel: VM
) : ValmeDexUiComponent<VM>(viewModel) {

    enum class Status {
        Created, BindData, Released;

        fun isValidStatus(): Boolean {
            return this == BindData
        }
    }

    /**
     * Gives the row's current position in the data list, headers not counted.
     */
    fun interface PositionGetter {
        fun get(): Int
    }

    @JvmField
    var positionGetter: PositionGetter? = null

    var status = Status.Created

    var data: T? = null

    /**
     * Follows the adapter position while the row is attached; -1 before the first bind.
     */
    var position: Int = -1
        get() = positionGetter?.get() ?: field
        set(value) {
            val changed = field != value
            field = value
            if (changed) {
                onPositionChanged(value)
            }
        }

    /**
     * Binds the item to this row.
     */
    abstract fun bindItem(item: T, position: Int)

    fun bind(item: T, position: Int) {
        data = item
        this.position = position
        status = Status.BindData
        bindItem(item, position)
        onBind()
    }

    fun isBound(): Boolean {
        return status == Status.BindData
    }

    fun hasShown(): Boolean {
        return shown
    }

    fun getItemView(): View {
        return getRootView()
    }

    fun getChildComponents(): Map<Int, FenmeRex<*>> {
        return inflatedComponents
    }

    /**
     * Binds every child component's model again.
     */
    fun bindChildComponents() {
        inflatedComponents.values.forEach {
            it.observeData()
        }
    }

    /**
     * Frees what the row shows while it is hidden; a later bind fills it again.
     */
    fun release() {
        status = Status.Released
        onRecycle()
    }

    /**
     * Runs after each bind.
     */
    open fun onBind() {
    }

    open fun onPositionChanged(position: Int) {
    }

    /**
     * Runs when the row's view is recycled or released.
     */
    open fun onRecycle() {
    }

    open fun onAttach() {
    }

    /**
     * Runs once the row has come into view after a load.
     */
    open fun onComponentReady() {
    }

    /**
     * Runs when this row becomes the list's selected item.
     */
    open fun onSelected() {
    }

    /**
     * Runs when another row takes the selection from this one.
     */
    open fun onUnselected() {
    }
}
