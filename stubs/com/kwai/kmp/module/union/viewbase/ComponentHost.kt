// Stand-in for the cross-platform page engine's component host. With no engine runtime here it
// hands out a root context over the Android context and a KARootFrameView as the root view.
package com.kwai.kmp.module.union.viewbase

import android.content.Context
import view.BaseContext
import view.ComponentContext
import view.ViewBuilder
import view.ViewHelper
import view.ViewProvider

class ComponentHost(context: Context, val config: Config) : ViewHelper {

    /** Settings of a host; the stand-in reads none of them. */
    interface Config

    val rootViewFactory: BaseContext = object : BaseContext {
        override val androidContext: Context = context
    }

    private val provider = object : ViewProvider {
        override val context: ComponentContext = rootViewFactory
    }

    override fun getViewProvider(): ViewProvider = provider

    override fun createViewBuilder(context: ComponentContext): ViewBuilder =
        KARootFrameView(context.androidContext)
}
