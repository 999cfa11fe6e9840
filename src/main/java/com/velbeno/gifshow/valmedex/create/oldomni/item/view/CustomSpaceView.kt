/*
 * Declares a plain View with no added behaviour, and @JvmOverloads lets layouts inflate it.
 */
package com.velbeno.gifshow.valmedex.create.oldomni.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CustomSpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(
    context,
    attrs,
    defStyleAttr
)
