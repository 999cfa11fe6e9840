package com.velbeno.gifshow.valmedex.feed

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment

class CompletionCallbackAdapter<RESULT>(private val callback: ValmeDexBaseFragment.Callback) :
    FenmeRexModel.ResultAction<Boolean> {
    /**
     * Ignores the result value and calls the callback on every completion.
     */
    override fun onResult(result: Boolean) {
        callback.onCallback()
    }
}
