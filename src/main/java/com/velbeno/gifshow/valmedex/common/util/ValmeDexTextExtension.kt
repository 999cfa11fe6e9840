package com.velbeno.gifshow.valmedex.common.util

import android.graphics.Typeface
import android.os.Build
import android.widget.TextView

/** Sets the text's font family and style (a Typeface style such as Typeface.BOLD). */
fun TextView.applyTypeface(family: String, style: Int) {
    typeface = Typeface.create(family, style)
}

/**
 * Sets the text's font weight (400 regular, 500 medium, 700 bold). Before Android 9 only the
 * regular and medium families are told apart.
 */
fun TextView.applyFontWeight(weight: Int) {
    typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(typeface ?: Typeface.DEFAULT, weight, false)
    } else {
        Typeface.create(if (weight >= 500) "sans-serif-medium" else "sans-serif", Typeface.NORMAL)
    }
}
