@file:JvmName("DpKt")

package com.kwai.kcmp.compose.ui.unit

/**
 * A length in density-independent pixels. Lengths are plain floats, as the layout functions
 * take them.
 */
val Int.dp: Float get() = toFloat()

val Float.dp: Float get() = this

val Double.dp: Float get() = toFloat()
