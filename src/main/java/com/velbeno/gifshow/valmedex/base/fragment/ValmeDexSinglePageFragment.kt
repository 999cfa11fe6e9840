/*
 * Hosts a single page whose class comes in the fragment arguments, builds it by reflection and
 * falls back to a loading page.
 */
package com.velbeno.gifshow.valmedex.base.fragment

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import app.valmedex.component.LoadingPage

class ValmeDexSinglePageFragment : FenmeRexFragment() {
    @Suppress("UNCHECKED_CAST")
    override fun createPage(args: Bundle?): FenmeRexPage<*> {
        return args?.let {
            // The page class needs a (LifecycleOwner, Bundle) constructor and receives this
            // fragment and the same arguments. Any failure inside the try, such as a missing
            // constructor, yields null and so a LoadingPage, as null arguments do.
            val c = it.getSerializable("component_page") as Class<FenmeRexPage<*>>
            try {
                // 获取对应的 shareKey
                val sharedKey= it.getString("shared_view_model")
                if (!sharedKey.isNullOrEmpty()) {
                    registerSharedKey(sharedKey)
                }
                val constructor = c.getConstructor(
                    LifecycleOwner::class.java,
                    Bundle::class.java
                )
                constructor.newInstance(this, it)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }?: run {
            LoadingPage(this)
        }
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

}
