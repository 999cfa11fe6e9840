/*
 * Sets a TextView's typeface from a numeric font weight by choosing a system sans-serif family and
 * style.
 */
package com.velbeno.gifshow.valmedex.common.util

import android.graphics.Typeface
import android.widget.TextView
import app.insets.BoldTypefaceAction
import app.insets.FakeBoldAction
import app.insets.SemiboldFontAction

fun TextView.applyTypeface(name: String, style: Int) {
    typeface = Typeface.create(name, style)
}

fun TextView.applyFontWeight(weight: Int) {
    val ctx = context

    when (weight) {
        100 -> applyTypeface("sans-serif-thin", Typeface.NORMAL)

        200, 300 -> applyTypeface("sans-serif-light", Typeface.NORMAL)

        400 -> applyTypeface("sans-serif", Typeface.NORMAL)

        500 -> applyTypeface("sans-serif-medium", Typeface.NORMAL)

        600 -> {
            // Try each approach in turn until one succeeds
            val handlers = listOf(
                SemiboldFontAction(this, ctx),
                BoldTypefaceAction(this),
                FakeBoldAction(this)
            )
            for (action in handlers) {
                // Only a result of true stops the loop; false or null moves on to the next action.
                if (action() == true) break
            }
        }

        700 -> applyTypeface("sans-serif", Typeface.BOLD)

        800, 900 -> applyTypeface("sans-serif-black", Typeface.NORMAL)

        else -> when {
            weight < 400 -> applyTypeface("sans-serif-light", Typeface.NORMAL)
            weight > 700 -> applyTypeface("sans-serif-black", Typeface.NORMAL)
            else -> applyTypeface("sans-serif", Typeface.NORMAL)
        }
    }
}
