/*
 * Wraps a fragment FinishCallback as a Boolean ResultCallback, so delivering any result calls
 * onFinish.
 */
package com.velbeno.gifshow.valmedex.feed

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment

class CompletionCallbackAdapter<RESULT>(private val callback: ValmeDexBaseFragment.FinishCallback) :
    FenmeRexModel.ResultCallback<Boolean> {
    /**
     * The value is ignored: true and false both trigger onFinish, once per call.
     */
    override fun onResult(result: Boolean) {
        callback.onFinish()
    }
}
