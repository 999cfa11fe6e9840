/*
 * Holds the child models of a list item in lists keyed by their class, and an observable selected
 * index that starts at -1. Models enter through createModel, which builds one by reflection, or
 * through addModel, which binds the model to this view model with an ActivityProvider, calls
 * createScope, stores it and dispatches OnItemModelCreated. Each method first offers the call to
 * PatchProxy and returns PatchProxy's result when it handles the call.
 */
package com.velbeno.gifshow.valmedex.base.recycleview.item

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import observable.ObservableValue
import app.valmedex.component.ActivityProvider
import app.valmedex.component.BaseViewModel

open class ValmeDexRecycleItemViewModel : BaseViewModel() {
    lateinit var modelsByClass: HashMap<Class<out FenmeRexModel>, ArrayList<FenmeRexModel>>
    lateinit var selectedIndex: ObservableValue<Int>

    init {
        if (!PatchProxy.applyVoid(this, ValmeDexRecycleItemViewModel::class.java, "1")) {
            modelsByClass = HashMap()
            // The intent type is registered here, before addModel can dispatch it.
            registerIntentType(OnItemModelCreated::class.java)
            selectedIndex = ObservableValue(-1)
        }
    }

    fun setSelectedIndex(index: Int) {
        if (PatchProxy.applyVoidInt(
                ValmeDexRecycleItemViewModel::class.java,
                "3",
                this,
                index
            )
        ) {
            return
        }

        selectedIndex.setValue(index)
    }

    fun <T : FenmeRexModel> viewModels(clazz: Class<T>): List<T>? {
        val patchProxyResult = PatchProxy.applyOneRefs(
            clazz,
            this,
            ValmeDexRecycleItemViewModel::class.java,
            "5"
        )
        if (patchProxyResult != PatchProxyResult::class.java) {
            return patchProxyResult as List<T>?
        }
        // A class that was never added yields null, not an empty list; otherwise the stored
        // ArrayList itself is returned, cast but not copied.
        return if (!modelsByClass.containsKey(clazz)) {
            null
        } else modelsByClass[clazz] as List<T>
    }

    fun <T : FenmeRexModel> addModel(clazz: Class<T>, model: T) {
        if (PatchProxy.applyVoidTwoRefs(
                clazz,
                model,
                this,
                ValmeDexRecycleItemViewModel::class.java,
                "4"
            )
        ) {
            return
        }
        if (!modelsByClass.containsKey(clazz)) {
            modelsByClass[clazz] = ArrayList()
        }
        // The provider and scope are set up before the model is stored and announced, so
        // OnItemModelCreated carries a prepared model; adding the same model twice stores it
        // twice.
        model.activityProvider = ActivityProvider(this)
        model.createScope()
        modelsByClass[clazz]?.add(model)
        dispatchIntent(OnItemModelCreated(model))
    }

    fun <T : FenmeRexModel> createModel(clazz: Class<T>): T {
        val patchProxyResult = PatchProxy.applyOneRefs(
            clazz,
            this,
            ValmeDexRecycleItemViewModel::class.java,
            "6"
        )
        if (patchProxyResult != PatchProxyResult::class.java) {
            return patchProxyResult as T
        }
        // newInstance needs an accessible no-argument constructor and throws otherwise.
        val model = clazz.newInstance()
        addModel(clazz, model)
        return model
    }

    data class OnItemModelCreated(val model: FenmeRexModel)
}
